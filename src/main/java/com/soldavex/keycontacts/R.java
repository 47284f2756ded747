package com.soldavex.keycontacts;

public final class R {
  private R() { }

  public static final class drawable {
    public static int ic_actionbar_heb = 2131231041;

    private drawable() { }
  }

  public static final class id {
    public static int call_icon = 2131362098;

    public static int contact_number = 2131362225;

    public static int contact_title = 2131362227;

    public static int contacts_recycler_view = 2131362228;

    public static int header_guideline = 2131362663;

    public static int key_contacts_layout = 2131362760;

    public static int layout = 2131362764;

    public static int title = 2131363647;

    public static int title_guideline = 2131363649;

    private id() { }
  }

  public static final class layout {
    public static int fragment_key_contacts = 2131558512;

    public static int item_key_contact = 2131558579;

    private layout() { }
  }

  public static final class string {
    public static int key_contacts_header_title = 2132018015;

    private string() { }
  }
}
