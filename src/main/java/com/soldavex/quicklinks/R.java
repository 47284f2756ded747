package com.soldavex.quicklinks;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int heb_go_icon = 2131231024;

    public static int heb_pharmacy_icon = 2131231025;

    public static int my_heb_icon = 2131231418;

    public static int salesforce_authenticator_icon = 2131231448;

    public static int slack_icon = 2131231480;

    public static int true_texas_bbq_icon = 2131231494;

    private drawable() {
    }
  }

  public static final class id {
    public static int constraintlayout_quicklink_item = 2131362208;

    public static int divider_quicklink_item_bottom = 2131362341;

    public static int divider_quicklinks_header_bottom = 2131362342;

    public static int framelayout_quicklinks = 2131362604;

    public static int framelayout_quicklinks_header = 2131362605;

    public static int imageview_quicklink_item = 2131362719;

    public static int recyclerview_quicklinks = 2131363205;

    public static int textview_quicklink_description = 2131363561;

    public static int textview_quicklink_details = 2131363562;

    public static int textview_quicklinks_header = 2131363563;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_quick_links = 2131558560;

    public static int item_quicklink = 2131558596;

    public static int item_quicklinks_header = 2131558597;

    private layout() {
    }
  }

  public static final class string {
    public static int quicklinks_item_hebgo = 2132019161;

    public static int quicklinks_item_installed = 2132019162;

    public static int quicklinks_item_myheb = 2132019163;

    public static int quicklinks_item_slack = 2132019164;

    public static int quicklinks_item_truetexasbbq = 2132019165;

    private string() {
    }
  }
}
