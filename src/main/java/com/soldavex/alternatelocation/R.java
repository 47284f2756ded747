package com.soldavex.alternatelocation;

public final class R {
  private R() {}

  public static final class id {
    public static int constraintlayout_alternate_location = 2131362178;

    public static int edittext_alternate_location_number = 2131362366;

    public static int textinputlayout_alternate_location_number = 2131363448;

    public static int textview_alternate_location_description = 2131363462;

    private id() {}
  }

  public static final class layout {
    public static int fragment_alternate_location = 2131558498;

    private layout() {}
  }

  public static final class string {
    public static int alternate_location_description_text = 2132017243;

    public static int alternate_location_hint = 2132017244;

    private string() {}
  }
}
