package com.soldavex.msm2;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int add = 2131230849;
        public static int baseline_article_24 = 2131230856;
        public static int baseline_warning_24 = 2131230859;
        public static int close_xs = 2131230876;
        public static int drag_handle = 2131230915;
        public static int edit = 2131230917;
        public static int ic_break = 2131231070;
        public static int ic_break_msm2 = 2131231071;
        public static int ic_checkmark = 2131231084;
        public static int ic_checkmark_white = 2131231085;
        public static int ic_end_time = 2131231113;
        public static int ic_filter_list = 2131231123;
        public static int ic_lunch = 2131231163;
        public static int ic_lunch_msm2 = 2131231164;
        public static int ic_msm_requests = 2131231214;
        public static int ic_partner_name = 2131231236;
        public static int ic_reports = 2131231256;
        public static int ic_shift_msm2 = 2131231265;
        public static int ic_sort_end_time = 2131231268;
        public static int ic_sort_grayed_out = 2131231269;
        public static int ic_sort_partner_name = 2131231270;
        public static int ic_sort_start_time = 2131231271;
        public static int ic_sort_upcoming_time = 2131231272;
        public static int ic_start_time = 2131231278;
        public static int ic_tune = 2131231301;
        public static int ic_upcoming_time = 2131231302;
        public static int local_cafe = 2131231312;
        public static int restaurant = 2131231447;

        private drawable() {
        }
    }

    public static final class layout {
        public static int fragment_msm2 = 2131558520;
        public static int fragment_msm2_customization = 2131558521;
        public static int fragment_msm2_location = 2131558522;
        public static int fragment_msm2_main = 2131558523;
        public static int fragment_msm2_partner_details = 2131558524;
        public static int fragment_msm2_settings = 2131558525;
        public static int fragment_msm2_shift_details = 2131558526;
        public static int fragment_msm2_staffgroup = 2131558527;
        public static int item_msm2_filter = 2131558583;

        private layout() {
        }
    }

    public static final class raw {
        public static int upcoming_view_caught_up_confetti = 2131951642;

        private raw() {
        }
    }

    public static final class id {
        public static int action_msm2_to_partnerDetails = 2131361893;
        public static int action_msm2_to_shiftDetails = 2131361894;
        public static int compose_view = 2131362166;
        public static int composeview_msm2_location = 2131362170;
        public static int composeview_msm2_staffgroup = 2131362171;
        public static int constraintlayout_msm2 = 2131362192;
        public static int constraintlayout_msm2_customization = 2131362193;
        public static int constraintlayout_msm2_main = 2131362194;
        public static int constraintlayout_msm2_settings = 2131362195;
        public static int edittext_msm2_location = 2131362371;
        public static int fragment_msm2_customization_destination = 2131362547;
        public static int fragment_msm2_destination = 2131362548;
        public static int fragment_msm2_location_destination = 2131362549;
        public static int fragment_msm2_partner_details_destination = 2131362550;
        public static int fragment_msm2_settings_destination = 2131362551;
        public static int fragment_msm2_shift_details_destination = 2131362552;
        public static int fragment_msm2_staffgroup_destination = 2131362553;
        public static int linearlayout_msm2_settings_item = 2131362783;
        public static int menuitem_msm2_settings = 2131362862;
        public static int navigation_msm2 = 2131362995;
        public static int navigation_msm2_settings = 2131362996;
        public static int searchbar_msm2_location = 2131363287;
        public static int textview_msm2_filter_label = 2131363532;
        public static int textview_msm2_filter_value = 2131363533;
        public static int textview_msm2_locations_label = 2131363534;

        private id() {
        }
    }

    public static final class navigation {
        public static int navigation_msm2 = 2131820561;
        public static int navigation_msm2_settings = 2131820562;

        private navigation() {
        }
    }

    public static final class string {
        public static int msm2_action_prompt = 2132018353;
        public static int msm2_activities_setting = 2132018354;
        public static int msm2_activity_taken_dialog_body = 2132018355;
        public static int msm2_activity_taken_dialog_confirm = 2132018356;
        public static int msm2_activity_taken_dialog_title = 2132018357;
        public static int msm2_api_failure = 2132018358;
        public static int msm2_api_no_response = 2132018359;
        public static int msm2_api_response_parsing_error = 2132018360;
        public static int msm2_apply = 2132018361;
        public static int msm2_birthdate = 2132018362;
        public static int msm2_break_stepper_title = 2132018363;
        public static int msm2_buffers_break_setting = 2132018364;
        public static int msm2_buffers_lunch_setting = 2132018365;
        public static int msm2_buffers_upcoming_setting = 2132018366;
        public static int msm2_buffers_x_minutes = 2132018367;
        public static int msm2_call = 2132018368;
        public static int msm2_call_or_text_title = 2132018369;
        public static int msm2_cancel = 2132018370;
        public static int msm2_celebrations = 2132018371;
        public static int msm2_celebrations_hidden = 2132018372;
        public static int msm2_clear_all = 2132018373;
        public static int msm2_close = 2132018374;
        public static int msm2_contact_details = 2132018375;
        public static int msm2_customization_highlight_setting = 2132018376;
        public static int msm2_customization_setting = 2132018377;
        public static int msm2_date_range = 2132018378;
        public static int msm2_download_slack_action_negative = 2132018379;
        public static int msm2_download_slack_action_positive = 2132018380;
        public static int msm2_download_slack_body = 2132018381;
        public static int msm2_download_slack_title = 2132018382;
        public static int msm2_edit = 2132018383;
        public static int msm2_edit_shift = 2132018384;
        public static int msm2_email = 2132018385;
        public static int msm2_emergency_contact_details = 2132018386;
        public static int msm2_end_break_text = 2132018387;
        public static int msm2_end_lunch_text = 2132018388;
        public static int msm2_end_shift_text = 2132018389;
        public static int msm2_end_text = 2132018390;
        public static int msm2_filter = 2132018391;
        public static int msm2_hide_shift = 2132018392;
        public static int msm2_highlights = 2132018393;
        public static int msm2_lane_planning = 2132018394;
        public static int msm2_location_required_dialog_message = 2132018395;
        public static int msm2_location_required_dialog_title = 2132018396;
        public static int msm2_lunch_stepper_title = 2132018397;
        public static int msm2_multi_department_shifts_view_only_warning_text = 2132018398;
        public static int msm2_multi_department_view_warning_text = 2132018399;
        public static int msm2_multiple_departments_selected = 2132018400;
        public static int msm2_name = 2132018401;
        public static int msm2_new_task_text = 2132018402;
        public static int msm2_no_emergency_contact_info = 2132018403;
        public static int msm2_no_employee_id_error = 2132018404;
        public static int msm2_no_hidden_or_removed_shifts = 2132018405;
        public static int msm2_no_phone_number = 2132018406;
        public static int msm2_no_published_shifts = 2132018407;
        public static int msm2_no_task_preferences = 2132018408;
        public static int msm2_off_day = 2132018409;
        public static int msm2_overnight = 2132018410;
        public static int msm2_partner_details_title = 2132018411;
        public static int msm2_partner_no_email = 2132018412;
        public static int msm2_partner_schedule_day_title = 2132018413;
        public static int msm2_partner_schedule_end_title = 2132018414;
        public static int msm2_partner_schedule_start_title = 2132018415;
        public static int msm2_partner_schedule_task_title = 2132018416;
        public static int msm2_partner_schedule_total_hours = 2132018417;
        public static int msm2_phone = 2132018418;
        public static int msm2_pick_a_task = 2132018419;
        public static int msm2_preferred_phone = 2132018420;
        public static int msm2_relationship = 2132018421;
        public static int msm2_remove_shift = 2132018422;
        public static int msm2_removed = 2132018423;
        public static int msm2_save = 2132018424;
        public static int msm2_segment_active = 2132018425;
        public static int msm2_segment_end_time = 2132018426;
        public static int msm2_segment_inactive = 2132018427;
        public static int msm2_segment_start_time = 2132018428;
        public static int msm2_select_all = 2132018429;
        public static int msm2_select_an_activity_title = 2132018430;
        public static int msm2_select_call_or_text_option = 2132018431;
        public static int msm2_send_to_staffgroup_text = 2132018432;
        public static int msm2_service_anniversary = 2132018433;
        public static int msm2_settings_customization_section_title = 2132018434;
        public static int msm2_settings_customization_title = 2132018435;
        public static int msm2_settings_date_label = 2132018436;
        public static int msm2_settings_exit_tool_button_text = 2132018437;
        public static int msm2_settings_filters_label = 2132018438;
        public static int msm2_settings_location_label = 2132018439;
        public static int msm2_settings_location_title = 2132018440;
        public static int msm2_settings_location_value = 2132018441;
        public static int msm2_settings_locations_label = 2132018442;
        public static int msm2_settings_no_settings_for_location_text = 2132018443;
        public static int msm2_settings_required_dialog_message = 2132018444;
        public static int msm2_settings_required_dialog_title = 2132018445;
        public static int msm2_settings_staffgroup_label = 2132018446;
        public static int msm2_settings_staffgroup_title = 2132018447;
        public static int msm2_settings_staffgroup_value = 2132018448;
        public static int msm2_settings_staffgroups_label = 2132018449;
        public static int msm2_settings_title = 2132018450;
        public static int msm2_shift_activity_add = 2132018451;
        public static int msm2_shift_activity_add_partner_no_partners = 2132018452;
        public static int msm2_shift_activity_add_partner_no_shifts = 2132018453;
        public static int msm2_shift_activity_add_partner_title = 2132018454;
        public static int msm2_shift_activity_remove = 2132018455;
        public static int msm2_shift_details_title = 2132018456;
        public static int msm2_shift_hidden = 2132018457;
        public static int msm2_shift_hidden_description = 2132018458;
        public static int msm2_shift_hidden_hint = 2132018459;
        public static int msm2_shift_in_x_minutes = 2132018460;
        public static int msm2_shift_late_x_minutes = 2132018461;
        public static int msm2_shift_over_text = 2132018462;
        public static int msm2_shift_removed = 2132018463;
        public static int msm2_shift_removed_description = 2132018464;
        public static int msm2_shift_removed_hint = 2132018465;
        public static int msm2_shift_visibility = 2132018466;
        public static int msm2_shift_visible = 2132018467;
        public static int msm2_shift_visible_description = 2132018468;
        public static int msm2_shift_visible_hint = 2132018469;
        public static int msm2_slack = 2132018470;
        public static int msm2_slack_not_installed = 2132018471;
        public static int msm2_staffgroup_required_dialog_message = 2132018472;
        public static int msm2_staffgroup_required_dialog_title = 2132018473;
        public static int msm2_start_break_text = 2132018474;
        public static int msm2_start_lunch_text = 2132018475;
        public static int msm2_start_shift_text = 2132018476;
        public static int msm2_start_shift_text_concatenation = 2132018477;
        public static int msm2_start_task_text = 2132018478;
        public static int msm2_start_text = 2132018479;
        public static int msm2_stepper_activity_description = 2132018480;
        public static int msm2_stepper_activity_title = 2132018481;
        public static int msm2_stepper_description_breaks = 2132018482;
        public static int msm2_stepper_description_end = 2132018483;
        public static int msm2_stepper_description_lunch = 2132018484;
        public static int msm2_stepper_description_middle = 2132018485;
        public static int msm2_stepper_description_start = 2132018486;
        public static int msm2_stepper_minutes_unit = 2132018487;
        public static int msm2_tags = 2132018488;
        public static int msm2_tags_view_all_shifts_filtered_out = 2132018489;
        public static int msm2_tap_to_message = 2132018490;
        public static int msm2_task_preferences = 2132018491;
        public static int msm2_text = 2132018492;
        public static int msm2_time_settings = 2132018493;
        public static int msm2_title = 2132018494;
        public static int msm2_title_max_value = 2132018495;
        public static int msm2_unhide_shift = 2132018496;
        public static int msm2_unremove_shift = 2132018497;
        public static int msm2_upcoming_stepper_description_end = 2132018498;
        public static int msm2_upcoming_stepper_description_start = 2132018499;
        public static int msm2_upcoming_stepper_title = 2132018500;
        public static int msm2_upcoming_view_caught_up_text = 2132018501;
        public static int msm2_upcoming_view_information_additional_break_text = 2132018502;
        public static int msm2_upcoming_view_information_additional_lunch_text = 2132018503;
        public static int msm2_upcoming_view_information_beginning_text = 2132018504;
        public static int msm2_upcoming_view_information_end_text = 2132018505;
        public static int msm2_upcoming_view_information_time_settings_text = 2132018506;
        public static int msm2_upcoming_view_information_upcoming_text = 2132018507;
        public static int msm2_week_state_current_week = 2132018508;
        public static int msm2_week_state_in_two_weeks = 2132018509;
        public static int msm2_week_state_next_week = 2132018510;
        public static int msm2_wfm_details = 2132018511;
        public static int msm2_years_of_service = 2132018512;
        public static int msm_error_body = 2132018513;
        public static int msm_error_title = 2132018514;
        public static int msms2_end_shift = 2132018524;

        private string() {
        }
    }

    public static final class menu {
        public static int menu_msm2 = 2131689478;

        private menu() {
        }
    }
}
