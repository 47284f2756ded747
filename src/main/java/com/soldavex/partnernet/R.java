package com.soldavex.partnernet;

public final class R {
    private R() {
    }

    public static final class array {
        public static int msm_help_videos = 2130903065;
        public static int my_schedule_help_videos = 2130903067;
        public static int oauthScopes = 2130903068;
        public static int preloaded_fonts = 2130903069;

        private array() {
        }
    }

    public static final class attr {
        public static int metaButtonBarButtonStyle = 2130969663;
        public static int metaButtonBarStyle = 2130969664;

        private attr() {
        }
    }

    public static final class drawable {
        public static int action_bar_search_bg = 2131230848;
        public static int badge_background = 2131230855;
        public static int beta_pill_bg = 2131230860;
        public static int button_disabled = 2131230869;
        public static int button_enabled = 2131230870;
        public static int button_focused = 2131230871;
        public static int button_pressed = 2131230872;
        public static int default_dot = 2131230898;
        public static int dev_pill_bg = 2131230910;
        public static int dropdown_spinner_outline = 2131230916;
        public static int favorites_selector = 2131231018;
        public static int heb_button = 2131231023;
        public static int heb_pharmacy_icon = 2131231025;
        public static int ic_about_me = 2131231040;
        public static int ic_agenda = 2131231043;
        public static int ic_app_information = 2131231051;
        public static int ic_appcloud = 2131231052;
        public static int ic_availability = 2131231061;
        public static int ic_bids = 2131231067;
        public static int ic_calendar_alt = 2131231073;
        public static int ic_calendar_alt_24dp = 2131231074;
        public static int ic_checkmark = 2131231084;
        public static int ic_close = 2131231093;
        public static int ic_cloud_off_24px = 2131231098;
        public static int ic_debug = 2131231102;
        public static int ic_default_splash = 2131231103;
        public static int ic_default_splash_screen = 2131231104;
        public static int ic_error = 2131231114;
        public static int ic_favorlogo = 2131231120;
        public static int ic_feedback = 2131231121;
        public static int ic_gallery = 2131231132;
        public static int ic_history = 2131231145;
        public static int ic_idevelop = 2131231153;
        public static int ic_link = 2131231161;
        public static int ic_logout = 2131231162;
        public static int ic_magenta = 2131231168;
        public static int ic_money_bill = 2131231189;
        public static int ic_myschedulemanager = 2131231227;
        public static int ic_mytasks = 2131231228;
        public static int ic_news_tab = 2131231230;
        public static int ic_notifications = 2131231231;
        public static int ic_onepass_expiration = 2131231234;
        public static int ic_open_in_new = 2131231235;
        public static int ic_partnercast = 2131231237;
        public static int ic_partnernet = 2131231238;
        public static int ic_pov = 2131231249;
        public static int ic_qrcode = 2131231252;
        public static int ic_question_circle = 2131231253;
        public static int ic_quicklinks = 2131231254;
        public static int ic_releasenotes = 2131231255;
        public static int ic_requests = 2131231257;
        public static int ic_roster = 2131231258;
        public static int ic_settings = 2131231263;
        public static int ic_shuttle = 2131231266;
        public static int ic_side_menu_logo = 2131231267;
        public static int ic_splash_logo = 2131231274;
        public static int ic_star_favorite = 2131231276;
        public static int ic_star_unselected = 2131231277;
        public static int ic_store = 2131231280;
        public static int ic_suppliesicon = 2131231283;
        public static int ic_time_off = 2131231289;
        public static int ic_tool_divider = 2131231294;
        public static int ic_tools = 2131231296;
        public static int ic_tools_divider = 2131231297;
        public static int ic_vendorlogo = 2131231303;
        public static int ic_walking = 2131231304;
        public static int ic_warning_triangle = 2131231307;
        public static int navigation_drawer_badge_background = 2131231419;
        public static int new_pill_bg = 2131231421;
        public static int notifications_badge_background = 2131231434;
        public static int salesforce_authenticator_icon = 2131231448;
        public static int samplephoto = 2131231449;
        public static int selected_dot = 2131231451;
        public static int slack_icon = 2131231480;
        public static int tab_selector = 2131231482;
        public static int text_fading_edge = 2131231485;
        public static int thumbs_up = 2131231488;
        public static int top_shadow_gradient = 2131231491;
        public static int true_texas_bbq_icon = 2131231494;
        public static int unitedway = 2131231495;
        public static int updated_pill_bg = 2131231497;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_favorites_image = 2131361864;
        public static int action_fragment_to_webview_fragment = 2131361877;
        public static int action_fragment_tools_to_fragment_assetlookup = 2131361878;
        public static int action_fragment_tools_to_fragment_my_supplies = 2131361879;
        public static int action_fragment_tools_to_fragment_productfeedbackhistory = 2131361880;
        public static int action_fragment_tools_to_fragment_return_tool = 2131361881;
        public static int action_fragment_tools_to_fragment_servicenow = 2131361882;
        public static int action_fragment_tools_to_myschedule_2 = 2131361883;
        public static int action_item_badge = 2131361887;
        public static int action_tools_to_add_profile_photo = 2131361934;
        public static int action_tools_to_asset_transfer = 2131361935;
        public static int action_tools_to_ipm = 2131361936;
        public static int action_tools_to_ms3 = 2131361937;
        public static int action_tools_to_msm2 = 2131361938;
        public static int action_tools_to_my_products = 2131361939;
        public static int action_tools_to_profile_picture = 2131361940;
        public static int action_tools_to_qr_scanner = 2131361941;
        public static int activity_home_destination = 2131361944;
        public static int appSecurityView = 2131361969;
        public static int app_version_text_view = 2131361972;
        public static int appbarlayout_home = 2131361973;
        public static int banner = 2131362008;
        public static int bids = 2131362035;
        public static int bottomnavigationview_home = 2131362049;
        public static int button_guideline = 2131362077;
        public static int button_profile_picture_camera = 2131362090;
        public static int button_profile_picture_gallery = 2131362091;
        public static int button_profile_picture_submit = 2131362092;
        public static int cardview_shifts = 2131362118;
        public static int compose_view = 2131362166;
        public static int composeview_native_image_modal = 2131362172;
        public static int constraintlayout_profile_picture = 2131362207;
        public static int constraintlayout_side_menu_header = 2131362219;
        public static int contraintlayout_home = 2131362236;
        public static int contraintlayout_msm2_toolbar = 2131362237;
        public static int coordinatorlayout_home = 2131362239;
        public static int deeplink_alternate_location_number = 2131362267;
        public static int deeplink_appinformation = 2131362268;
        public static int deeplink_edit_profile_photo = 2131362269;
        public static int deeplink_key_contacts = 2131362270;
        public static int deeplink_notification_management = 2131362272;
        public static int deeplink_onepass_reset = 2131362273;
        public static int deeplink_partnernet = 2131362274;
        public static int deeplink_partnernet2 = 2131362275;
        public static int deeplink_partnernet2_ato_article = 2131362276;
        public static int deeplink_partnernet2_brightcove = 2131362277;
        public static int deeplink_partnernet2_menu = 2131362278;
        public static int deeplink_partnernet2_myfacility_asset = 2131362279;
        public static int deeplink_partnernet2_tab = 2131362280;
        public static int deeplink_partnernet2_tool = 2131362281;
        public static int deeplink_partnernet_ato_article = 2131362282;
        public static int deeplink_partnernet_brightcove = 2131362283;
        public static int deeplink_partnernet_menu = 2131362284;
        public static int deeplink_partnernet_myfacility_asset = 2131362285;
        public static int deeplink_partnernet_tab = 2131362286;
        public static int deeplink_partnernet_tool = 2131362287;
        public static int deeplink_pn = 2131362288;
        public static int deeplink_pn_ato_article = 2131362289;
        public static int deeplink_pn_brightcove = 2131362290;
        public static int deeplink_pn_menu = 2131362291;
        public static int deeplink_pn_myfacility_asset = 2131362292;
        public static int deeplink_pn_tab = 2131362293;
        public static int deeplink_pn_tool = 2131362294;
        public static int deeplink_pnet = 2131362295;
        public static int deeplink_pnet_ato_article = 2131362296;
        public static int deeplink_pnet_brightcove = 2131362297;
        public static int deeplink_pnet_menu = 2131362298;
        public static int deeplink_pnet_myfacility_asset = 2131362299;
        public static int deeplink_pnet_tab = 2131362300;
        public static int deeplink_pnet_tool = 2131362301;
        public static int deeplink_releasenotes = 2131362302;
        public static int default_navigation_layout = 2131362304;
        public static int drawerlayout_home = 2131362354;
        public static int empty_favorites_compose_view = 2131362382;
        public static int empty_tools_compose_view = 2131362390;
        public static int end_guideline = 2131362395;
        public static int favorite_tools_swipe_refresh_layout = 2131362494;
        public static int favorites_tools_recycler_view = 2131362495;
        public static int fragment_add_profile_photo = 2131362527;
        public static int fragment_alternate_location_destination = 2131362528;
        public static int fragment_app_information_destination = 2131362529;
        public static int fragment_debug_tools_destination = 2131362535;
        public static int fragment_key_contacts_destination = 2131362541;
        public static int fragment_my_help_desk_request_destination = 2131362554;
        public static int fragment_news_destination = 2131362564;
        public static int fragment_notification_history_destination = 2131362565;
        public static int fragment_notification_management_destination = 2131362566;
        public static int fragment_onepass_reset_instructions_destination = 2131362567;
        public static int fragment_profile_picture_destination = 2131362589;
        public static int fragment_quicklinks_destination = 2131362590;
        public static int fragment_releasenotes_destination = 2131362591;
        public static int fragment_store_help_desk_request_destination = 2131362596;
        public static int fragment_tools_destination = 2131362598;
        public static int guideline_side_menu_heb_logo_right = 2131362654;
        public static int help_desk_layout = 2131362668;
        public static int imageview_left_chevron = 2131362711;
        public static int imageview_profile_picture = 2131362718;
        public static int imageview_right_chevron = 2131362720;
        public static int imageview_side_menu_logo = 2131362724;
        public static int item_msm2_title = 2131362750;
        public static int logo = 2131362796;
        public static int menuitem_beta_signup = 2131362855;
        public static int menuitem_home_app_information = 2131362856;
        public static int menuitem_home_logout = 2131362857;
        public static int menuitem_home_partnernet = 2131362858;
        public static int menuitem_home_quicklinks = 2131362859;
        public static int menuitem_home_releasenotes = 2131362860;
        public static int menuitem_partner_tools_feedback = 2131362863;
        public static int menuitem_partnernet_website = 2131362864;
        public static int menuitem_pilot_debug_tools = 2131362866;
        public static int ms2_fragment_bids_destination = 2131362913;
        public static int ms2_fragment_requests_destination = 2131362919;
        public static int ms2_fragment_scheduledshifts_destination = 2131362921;
        public static int msm_navigation_layout = 2131362928;
        public static int msm_schedule = 2131362929;
        public static int my_help_desk_tickets = 2131362958;
        public static int my_schedule_navigation_layout = 2131362966;
        public static int nav_host_container = 2131362970;
        public static int navigation_home = 2131362992;
        public static int navigation_news_tab = 2131362997;
        public static int navigation_notification_feed_tab = 2131362998;
        public static int navigation_partnernet_desktop = 2131362999;
        public static int navigation_partnerprofile = 2131363000;
        public static int navigation_view_home = 2131363007;
        public static int news = 2131363017;
        public static int notification_badge = 2131363037;
        public static int notification_badge_layout = 2131363038;
        public static int notifications = 2131363048;
        public static int partnernet = 2131363104;
        public static int requests = 2131363228;
        public static int search_bar_compose_view = 2131363278;
        public static int servicenow_fragment_request_destination = 2131363308;
        public static int servicenow_fragment_store_request_destination = 2131363310;
        public static int shifts = 2131363318;
        public static int start_guideline = 2131363361;
        public static int start_text_guideline = 2131363371;
        public static int store_help_desk_tickets = 2131363376;
        public static int textview_date = 2131363497;
        public static int textview_day = 2131363499;
        public static int textview_profile_picture_disclaimer = 2131363560;
        public static int toolClickListener = 2131363657;
        public static int tool_category = 2131363658;
        public static int tool_constraint_layout = 2131363659;
        public static int tool_description = 2131363660;
        public static int tool_drag_handles = 2131363661;
        public static int tool_icon = 2131363662;
        public static int tool_status_message = 2131363663;
        public static int tool_title = 2131363664;
        public static int toolbar_home = 2131363665;
        public static int tools = 2131363666;
        public static int tools_recycler_view = 2131363667;
        public static int tools_swipe_refresh_layout = 2131363668;
        public static int top_tabs_compose_view = 2131363677;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_home = 2131558428;
        public static int fragment_add_profile_photo = 2131558497;
        public static int fragment_debug_tools = 2131558506;
        public static int fragment_navigation_bar = 2131558541;
        public static int fragment_profile_picture = 2131558557;
        public static int fragment_splash = 2131558566;
        public static int fragment_tools_layout = 2131558569;
        public static int header_side_menu = 2131558572;
        public static int item_msm2_custom_toolbar = 2131558582;
        public static int item_tool_favorite = 2131558601;
        public static int item_tools = 2131558602;
        public static int navigation_drawer_about_action_item = 2131558716;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_helpdesk = 2131689475;
        public static int menu_home_bottom_navigation = 2131689476;
        public static int menu_home_navigation = 2131689477;
        public static int menu_myschedule2 = 2131689479;
        public static int menu_servicenow = 2131689483;

        private menu() {
        }
    }

    public static final class navigation {
        public static int navgraph_home = 2131820549;
        public static int navigation_news_tab = 2131820563;
        public static int navigation_notifications_tab = 2131820564;

        private navigation() {
        }
    }

    public static final class string {
        public static int androidPushNotificationClientId = 2132017248;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132017539;
        public static int default_web_client_id = 2132017628;
        public static int firebase_database_url = 2132017876;
        public static int gcm_defaultSenderId = 2132017896;
        public static int google_api_key = 2132017902;
        public static int google_app_id = 2132017903;
        public static int google_crash_reporting_api_key = 2132017904;
        public static int google_storage_bucket = 2132017905;
        public static int oauthRedirectURI = 2132018770;
        public static int project_id = 2132019126;
        public static int remoteAccessConsumerKey = 2132019180;

        private string() {
        }
    }

    public static final class style {
        public static int AppBarOverlay = 2132082700;
        public static int NoActionBar = 2132083115;
        public static int PopupOverlay = 2132083131;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ButtonBarContainerTheme = {2130969663, 2130969664};
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132213771;
        public static int provider_paths = 2132213772;
        public static int servers = 2132213773;
        public static int tag_chip_xml = 2132213774;

        private xml() {
        }
    }
}
