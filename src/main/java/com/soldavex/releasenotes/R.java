package com.soldavex.releasenotes;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int fragment_release_notes = 2131558561;

        private layout() {
        }
    }

    public static final class id {
        public static int framelayout_releasenotes = 2131362606;
        public static int textview_releasenotes = 2131363565;

        private id() {
        }
    }
}
