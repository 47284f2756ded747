package com.soldavex.notificationhistory;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_heb_notification_error = 2131231139;
        public static int unread_notification_indicator = 2131231496;
        public static int white_button_pill = 2131231499;
    }

    public static final class id {
        private id() {}

        public static int bottom_sheet_title = 2131362048;
        public static int button_notificationaction_action = 2131362084;
        public static int cancel_button = 2131362102;
        public static int cardview_notification = 2131362115;
        public static int clear_all_button = 2131362144;
        public static int constraintlayout_notification = 2131362202;
        public static int constraintlayout_notification_history = 2131362203;
        public static int notification_actions_button = 2131363034;
        public static int notification_actions_sheet_layout = 2131363035;
        public static int notification_image_icon = 2131363039;
        public static int recyclerview_notification_actions = 2131363198;
        public static int recyclerview_notification_history = 2131363199;
        public static int swiperefreshlayout_notification_history = 2131363398;
        public static int textview_notification_datetime = 2131363544;
        public static int textview_notification_history_empty = 2131363545;
        public static int textview_notification_source = 2131363546;
        public static int textview_notification_text = 2131363547;
        public static int textview_retry_action = 2131363567;
        public static int unread_notification_indicator = 2131363703;
    }

    public static final class layout {
        private layout() {}

        public static int fragment_notification_actions_sheet = 2131558544;
        public static int fragment_notification_history = 2131558545;
        public static int item_notification = 2131558587;
        public static int item_notification_action = 2131558588;
    }

    public static final class string {
        private string() {}

        public static int msm_mark_all_as_read = 2132018520;
        public static int notification_action_error_title = 2132018751;
        public static int notification_history_action_error_body = 2132018753;
        public static int notification_history_action_success_body = 2132018754;
        public static int notification_history_empty = 2132018756;
        public static int please_select_an_action = 2132019004;
        public static int retry_action = 2132019201;
    }
}
