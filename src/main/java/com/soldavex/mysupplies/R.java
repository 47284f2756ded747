package com.soldavex.mysupplies;

/**
 * Wrapper class for all static resources.
 *
 **/

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static int line = 2131231310;
        public static int ic_truck = 2131231300;
        public static int thumb = 2131231486;
        public static int line_drawable = 2131231311;
        public static int thumb_drawable = 2131231487;
    }

    public static final class id {

        private id() {
        }

        public static int action_fragment_my_supplies_to_fragment_my_supplies_details = 2131361870;
        public static int averageCostTitle = 2131362006;
        public static int averageCost = 2131362005;
        public static int bottomGridGuideline = 2131362043;
        public static int centerGuideline = 2131362126;
        public static int departmentTitle = 2131362307;
        public static int department = 2131362306;
        public static int descriptionGuideStart = 2131362316;
        public static int descriptionGuideEnd = 2131362315;
        public static int description = 2131362314;
        public static int detailImage = 2131362322;
        public static int fragmentMySuppliesDetails_ContentView = 2131362525;
        public static int mySuppliesFragment_ContentView = 2131362954;
        public static int header = 2131362661;
        public static int imageGuidelineBottom = 2131362702;
        public static int itemCodeTitle = 2131362743;
        public static int itemCode = 2131362742;
        public static int itemDescriptionTitle = 2131362744;
        public static int itemMySupplies_ContentView = 2131362745;
        public static int itemPackCountTitle = 2131362746;
        public static int itemSeparator = 2131362747;
        public static int middleGridGuideline = 2131362872;
        public static int mySuppliesCardView = 2131362953;
        public static int mySuppliesSearchView = 2131362956;
        public static int mySuppliesSwipeRefreshLayout = 2131362957;
        public static int mySuppliesRecyclerView = 2131362955;
        public static int name = 2131362968;
        public static int packageCountTitle = 2131363091;
        public static int packageCount = 2131363090;
        public static int topGridGuideline = 2131363670;
        public static int unitSizeTitle = 2131363700;
        public static int unitSize = 2131363699;
        public static int fragment_my_supplies_destination = 2131362558;
        public static int fragment_my_supplies_details_destination = 2131362559;
        public static int navgraph_my_supplies = 2131362976;
    }

    public static final class layout {

        private layout() {
        }

        public static int item_my_supplies = 2131558584;
        public static int fragment_my_supplies_details = 2131558540;
        public static int fragment_my_supplies = 2131558539;
    }

    public static final class navigation {

        private navigation() {
        }

        public static int navgraph_my_supplies = 2131820554;
    }

    public static final class string {

        private string() {
        }

        public static int my_supplies_average_cost_title = 2132018656;
        public static int my_supplies_department_title = 2132018657;
        public static int my_supplies_item_code_title = 2132018658;
        public static int my_supplies_item_description_title = 2132018659;
        public static int my_supplies_item_pack_size = 2132018660;
        public static int my_supplies_search_instructions = 2132018661;
        public static int my_supplies_title = 2132018662;
        public static int my_supplies_unit_size = 2132018663;
    }
}
