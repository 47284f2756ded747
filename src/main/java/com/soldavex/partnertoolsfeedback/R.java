package com.soldavex.partnertoolsfeedback;

public final class R {
    private R() {}
    public static final class drawable {
        public static int ic_heb_website = 2131231143;
        public static int ic_my_heb_app_icon = 2131231221;
        public static int ic_pnet_desktop = 2131231247;
        public static int ic_pnet_mobile = 2131231248;
        private drawable() {}
    }
    public static final class id {
        public static int access_request_text = 2131361812;
        public static int action_partner_tools_feedback_history_to_entry = 2131361903;
        public static int action_partner_tools_feedback_history_to_select_tool = 2131361904;
        public static int action_partner_tools_feedback_select_tool_to_type = 2131361905;
        public static int button_close = 2131362072;
        public static int button_create_ticket = 2131362073;
        public static int button_feedbackform_submit = 2131362076;
        public static int call_icon = 2131362098;
        public static int choose_a_rating_title = 2131362137;
        public static int choose_digital_tool_title = 2131362138;
        public static int comments_field = 2131362161;
        public static int comments_title = 2131362162;
        public static int contact_me = 2131362222;
        public static int contact_me_layout = 2131362223;
        public static int contact_me_switch = 2131362224;
        public static int contact_number_field = 2131362226;
        public static int digital_product_title = 2131362330;
        public static int fab_partner_tools_feedback_history = 2131362490;
        public static int feedback_type_title = 2131362497;
        public static int feedback_type_to_access_request = 2131362498;
        public static int feedback_type_to_help_needed = 2131362499;
        public static int feedback_type_to_overall_rating = 2131362500;
        public static int feedback_type_to_submit_suggestion = 2131362501;
        public static int fragment_access_request_destination = 2131362526;
        public static int fragment_help_needed_destination = 2131362539;
        public static int fragment_overall_rating_destination = 2131362569;
        public static int fragment_submit_suggestion_destination = 2131362597;
        public static int group_contact_me = 2131362619;
        public static int navgraph_partner_tools_feedback = 2131362978;
        public static int or_text = 2131363082;
        public static int partner_tools_feedback_entry_destination = 2131363100;
        public static int partner_tools_feedback_history_destination = 2131363101;
        public static int partner_tools_feedback_select_tool_destination = 2131363102;
        public static int partner_tools_feedback_type_destination = 2131363103;
        public static int product_icon = 2131363145;
        public static int product_layout = 2131363151;
        public static int product_text = 2131363153;
        public static int rating_bar = 2131363180;
        public static int rating_bar_constraint_layout = 2131363181;
        public static int rating_title = 2131363182;
        public static int recyclerview_partner_tools_feedback_history = 2131363200;
        public static int recyclerview_partner_tools_feedback_tools = 2131363201;
        public static int recyclerview_partner_tools_feedback_type = 2131363202;
        public static int report_issue_layout = 2131363219;
        public static int report_issue_number = 2131363220;
        public static int report_issue_text = 2131363221;
        public static int scrollview_rating = 2131363275;
        public static int selected_rating_description = 2131363295;
        public static int service_desk_options_text = 2131363304;
        public static int service_desk_type_title = 2131363305;
        public static int text_contact_me = 2131363432;
        public static int text_contact_number = 2131363433;
        public static int textview_choose_tool_label = 2131363494;
        public static int textview_date = 2131363497;
        public static int textview_feedback_type = 2131363514;
        public static int textview_my_submissions_label = 2131363535;
        public static int textview_select_feedback_type_label = 2131363600;
        public static int textview_tool = 2131363626;
        private id() {}
    }
    public static final class layout {
        public static int fragment_partner_tools_feedback_form = 2131558548;
        public static int fragment_partner_tools_feedback_history = 2131558549;
        public static int fragment_partner_tools_feedback_select_tool = 2131558550;
        public static int fragment_partner_tools_feedback_type = 2131558551;
        public static int fragment_service_desk = 2131558563;
        public static int item_digital_product = 2131558577;
        public static int item_digital_product_title = 2131558578;
        public static int item_partner_tool = 2131558590;
        public static int item_partner_tool_feedback = 2131558591;
        public static int item_partner_tool_feedback_type = 2131558592;
        public static int view_contact_me = 2131558767;
        private layout() {}
    }
    public static final class navigation {
        public static int navgraph_partner_tools_feedback = 2131820556;
        private navigation() {}
    }
    public static final class string {
        public static int digital_product_icon_desc = 2132017661;
        public static int help_desk_number = 2132017917;
        public static int partner_tools_feeback_tool_pnet_mobile = 2132018850;
        public static int partner_tools_feedback_access_request_label = 2132018851;
        public static int partner_tools_feedback_access_request_text = 2132018852;
        public static int partner_tools_feedback_access_request_title = 2132018853;
        public static int partner_tools_feedback_choose_a_rating_title = 2132018856;
        public static int partner_tools_feedback_choose_tool_label = 2132018857;
        public static int partner_tools_feedback_comments_title = 2132018858;
        public static int partner_tools_feedback_contact_me = 2132018859;
        public static int partner_tools_feedback_contact_number_title = 2132018860;
        public static int partner_tools_feedback_digital_app_feedback_title = 2132018862;
        public static int partner_tools_feedback_discard_feedback_message = 2132018864;
        public static int partner_tools_feedback_discard_feedback_title = 2132018865;
        public static int partner_tools_feedback_fab_description = 2132018866;
        public static int partner_tools_feedback_fair_rating = 2132018867;
        public static int partner_tools_feedback_good_rating = 2132018868;
        public static int partner_tools_feedback_help_label = 2132018869;
        public static int partner_tools_feedback_help_needed_title = 2132018870;
        public static int partner_tools_feedback_love_rating = 2132018872;
        public static int partner_tools_feedback_my_submissions_label = 2132018873;
        public static int partner_tools_feedback_neutral_rating = 2132018874;
        public static int partner_tools_feedback_overall_label = 2132018876;
        public static int partner_tools_feedback_rating_title = 2132018877;
        public static int partner_tools_feedback_select_type_label = 2132018878;
        public static int partner_tools_feedback_submission_complete = 2132018879;
        public static int partner_tools_feedback_submit_overall_feedback_title = 2132018880;
        public static int partner_tools_feedback_submit_suggestion_title = 2132018881;
        public static int partner_tools_feedback_suggestion_label = 2132018883;
        public static int partner_tools_feedback_tool_heb_app = 2132018884;
        public static int partner_tools_feedback_tool_heb_website = 2132018885;
        public static int partner_tools_feedback_tool_pnet_desktop = 2132018886;
        public static int partner_tools_feedback_unknown_error = 2132018887;
        public static int partner_tools_feedback_unsable_rating = 2132018888;
        private string() {}
    }
}
