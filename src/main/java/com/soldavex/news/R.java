package com.soldavex.news;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_play_circle = 2131231243;

        public static int test_news_photo = 2131231484;

        private drawable() {}

    }

    public static final class id {
        public static int body_truncated = 2131362041;

        public static int date = 2131362254;

        public static int feed_scroll_view = 2131362496;

        public static int news_cover_image = 2131363018;

        public static int news_recycler_view = 2131363019;

        public static int news_swipe_refresh_layout = 2131363020;

        public static int play_video_icon = 2131363118;

        public static int read_more_button = 2131363184;

        public static int stubbed_video_view = 2131363379;

        public static int title = 2131363647;

        private id() {}

    }

    public static final class layout {
        public static int fragment_news_list = 2131558543;

        public static int item_news_card = 2131558586;

        private layout() {}

    }

    public static final class string {
        public static int read_more_button_text = 2132019170;

        private string() {}

    }
}
