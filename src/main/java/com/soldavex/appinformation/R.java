package com.soldavex.appinformation;

public final class R {
  private R() {}

  public static final class id {
    public static int app_version_constraint_layout = 2131361970;

    public static int app_version_text = 2131361971;

    public static int constraintlayout_about = 2131362177;

    public static int guideline_about_heblogoleft = 2131362630;

    public static int guideline_about_heblogoright = 2131362631;

    public static int imageview_about_heblogo = 2131362707;

    public static int label = 2131362761;

    public static int linearlayout_about_list_item = 2131362779;

    public static int listview_about = 2131362788;

    public static int update_available_button = 2131363705;

    public static int update_available_separator = 2131363706;

    public static int update_available_text = 2131363707;

    public static int value = 2131363716;

    private id() {}
  }

  public static final class layout {
    public static int fragment_app_information = 2131558499;

    public static int list_item_app_information = 2131558618;

    private layout() {}
  }

  public static final class string {
    public static int about_androidversion = 2132017187;

    public static int about_appversion = 2132017188;

    public static int about_biorequired = 2132017189;

    public static int about_company = 2132017190;

    public static int about_department = 2132017191;

    public static int about_deviceinfo = 2132017192;

    public static int about_installblocked = 2132017194;

    public static int about_manageddevice = 2132017195;

    public static int about_packagename = 2132017208;

    public static int about_pilotuser = 2132017209;

    public static int about_privacypolicy = 2132017210;

    public static int update_available_not_up_to_date = 2132019634;

    public static int update_available_up_to_date = 2132019635;

    private string() {}
  }
}
