package com.soldavex.myfacility;

public final class R {
    private R() {
    }

    public static final class id {
        public static int button_assets = 2131362071;

        public static int fragment_myfacility_destination = 2131362560;
        public static int fragment_assetscanner_destination = 2131362532;
        public static int action_fragment_myfacility_to_fragment_assetscanner = 2131361871;
        public static int edittext_assetlookup = 2131362367;
        public static int textinputlayout_assetlookup = 2131363449;
        public static int divider_assetlookup = 2131362340;
        public static int constraintlayout_assetlookup = 2131362179;

        public static int menuitem_assetlookup_scanner = 2131362854;
        public static int navgraph_my_facility = 2131362974;

        public static int button_assetlookup_dashboard = 2131362068;
        public static int button_assetlookup_invoices = 2131362069;
        public static int button_assetlookup_workorders = 2131362070;

        private id() {
        }
    }

    public static final class menu {
        public static int menu_assetlookup = 2131689473;

        private menu() {
        }
    }

    public static final class navigation {
        public static int navgraph_my_facility = 2131820552;

        private navigation() {
        }
    }

    /**
     * View Layout.
     */
    public static final class layout {
        public static int fragment_my_facility = 2131558528;

        private layout() {
        }
    }

    /**
     * String Resources.
     */
    public static final class string {
        public static int myfacility_button_workorders = 2132018671;

        public static int invalid_parameter_my_facility_asset_id = 2132018001;
        public static int myfacility_edittext_hint = 2132018672;
        public static int myfacility_invalid_asset_scanned_body = 2132018673;
        public static int myfacility_invalid_asset_scanned_title = 2132018674;
        public static int myfacility_snackbar_error = 2132018675;

        private string() {
        }
    }
}
