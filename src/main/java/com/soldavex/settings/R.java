package com.soldavex.settings;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int blocked_text = 2131362037;

        public static int button_notification_management_test = 2131362083;

        public static int item_view = 2131362757;

        public static int no_notifications_message = 2131363025;

        public static int notification_settings_description = 2131363042;

        public static int notification_settings_title = 2131363043;

        public static int notification_source_switch = 2131363044;

        public static int notification_source_title = 2131363045;

        public static int notification_sources_disabled_recycler_view = 2131363046;

        public static int notification_sources_recycler_view = 2131363047;

        public static int notifications_disabled_layout = 2131363049;

        public static int notifications_disabled_switch = 2131363050;

        public static int notifications_disabled_text = 2131363051;

        public static int notifications_disabled_title = 2131363052;
    }

    public static final class layout {
        private layout() {
        }

        public static int fragment_notification_management = 2131558546;

        public static int item_notification_source = 2131558589;
    }

    public static final class string {
        private string() {
        }

        public static int notification_source_blocked = 2132018759;

        public static int notification_sources_empty_message = 2132018760;

        public static int notifications_disabled_title = 2132018764;

        public static int user_settings_notification_description = 2132019651;

        public static int user_settings_notification_settings_title = 2132019652;

        public static int user_settings_notifications_off_text = 2132019653;
    }
}
