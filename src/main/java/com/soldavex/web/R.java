package com.soldavex.web;

/** @noinspection ALL*/
public final class R {
  private R() {}

  public static final class id {
    public static int fragment_web_destination = 2131362600;

    public static int navgraph_web = 2131362981;

    public static int relativelayout_web = 2131363214;

    public static int swiperefreshlayout_web = 2131363400;

    public static int webview_web = 2131363754;

    private id() {}
  }

  public static final class layout {
    public static int fragment_web = 2131558570;

    private layout() {}
  }

  public static final class navigation {
    public static int navgraph_web = 2131820559;

    private navigation() {}
  }

  public static final class string {
    public static int webview_title = 2132019667;

    private string() {}
  }
}
