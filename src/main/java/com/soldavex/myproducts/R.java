package com.soldavex.myproducts;

public final class R {

  private R() {}

  public static final class array {

    public static int my_products_maps_views_tabs = 2130903066;

    private array() {}
  }

  public static final class drawable {

    public static int ic_alert = 2131231044;

    public static int ic_barcode_scanner = 2131231065;

    public static int ic_central_market_pin = 2131231082;

    public static int ic_cstore_pin = 2131231100;

    public static int ic_heb_pin = 2131231140;

    public static int ic_heb_plus_pin = 2131231142;

    public static int ic_home_pin = 2131231150;

    public static int ic_joe_v_pin = 2131231156;

    public static int ic_mi_tienda_pin = 2131231184;

    public static int ic_my_products_empty = 2131231222;

    public static int ic_my_products_map = 2131231223;

    public static int ic_my_products_scanner = 2131231224;

    public static int selected_tab_background = 2131231452;

    public static int snap_pill_background = 2131231481;

    private drawable() {}
  }

  public static final class id {

    public static int action_my_products_item_detail_to_my_products_item_locations = 2131361895;

    public static int action_my_products_landing_to_my_products_location = 2131361896;

    public static int action_my_products_landing_to_my_products_scanner = 2131361897;

    public static int action_my_products_scanner_to_my_products_item_detail = 2131361898;

    public static int action_my_products_search_results_to_item_detail = 2131361899;

    public static int action_my_products_to_item_detail = 2131361900;

    public static int barrier_image_description = 2131362011;

    public static int barrier_product_info = 2131362012;

    public static int blur_view_scrim = 2131362040;

    public static int button_search = 2131362093;

    public static int card_item_location = 2131362109;

    public static int cardview_item_location = 2131362113;

    public static int cardview_uoh = 2131362122;

    public static int composeView = 2131362164;

    public static int compose_view = 2131362166;

    public static int compose_view_tab_row = 2131362169;

    public static int constraintLayout_item_details = 2131362176;

    public static int constraintlayout_item_location = 2131362189;

    public static int constraintlayout_my_products_map_list = 2131362196;

    public static int constraintlayout_myproducts_landing = 2131362197;

    public static int constraintlayout_myproducts_maps = 2131362198;

    public static int constraintlayout_myproducts_search = 2131362199;

    public static int constraintlayout_myproducts_search_results = 2131362200;

    public static int constraintlayout_uoh = 2131362220;

    public static int ebtSnapPill = 2131362361;

    public static int edittext_my_products = 2131362372;

    public static int edittext_myproducts_search = 2131362373;

    public static int edittext_myproducts_search_results = 2131362374;

    public static int empty_results_image_view = 2131362383;

    public static int empty_scanner_title_text_view = 2131362385;

    public static int empty_scanner_title_zebra_part_two_text_view = 2131362386;

    public static int empty_scanner_title_zebra_text_view = 2131362387;

    public static int fab_my_products_scanning = 2131362489;

    public static int fragment_map = 2131362543;

    public static int fragment_my_products_destination = 2131362555;

    public static int fragment_my_products_item_detail_compose_destination = 2131362556;

    public static int fragment_my_products_location_destination = 2131362557;

    public static int group_myproducts_search_results = 2131362624;

    public static int guideline_myproducts_search_results_empty = 2131362639;

    public static int imageview_item = 2131362710;

    public static int imageview_map_icon = 2131362713;

    public static int imageview_myproducts_search_results_empty = 2131362714;

    public static int imageview_product_icon = 2131362716;

    public static int item_picker_title = 2131362751;

    public static int locationLayout = 2131362794;

    public static int maps_view_pager = 2131362802;

    public static int my_products_item_locations_destination = 2131362959;

    public static int my_products_map_view_pager_destination = 2131362960;

    public static int my_products_scanner_destination = 2131362961;

    public static int my_products_search_destination = 2131362962;

    public static int my_products_search_results_destination = 2131362963;

    public static int my_products_view_items_constraint_layout = 2131362964;

    public static int myproducts_search_result_image = 2131362967;

    public static int navgraph_my_products = 2131362975;

    public static int overlappingDatesWarning = 2131363088;

    public static int product_image = 2131363146;

    public static int recyclerview_location_picker = 2131363194;

    public static int recyclerview_locations = 2131363195;

    public static int recyclerview_myproducts_search_results = 2131363196;

    public static int recyclerview_uoh_information = 2131363211;

    public static int recyclerview_uoh_information_vertical = 2131363212;

    public static int store_map_web_view = 2131363377;

    public static int swiperefreshlayout_my_products_locations = 2131363397;

    public static int textinputlayout_my_products = 2131363452;

    public static int textinputlayout_myproducts_search = 2131363453;

    public static int textinputlayout_myproducts_search_results = 2131363454;

    public static int textview_aisle_field = 2131363460;

    public static int textview_aisle_label = 2131363461;

    public static int textview_capacity_field = 2131363492;

    public static int textview_capacity_label = 2131363493;

    public static int textview_city_state_zip = 2131363495;

    public static int textview_depth_field = 2131363503;

    public static int textview_depth_label = 2131363504;

    public static int textview_description_field = 2131363505;

    public static int textview_distance = 2131363506;

    public static int textview_facings_field = 2131363512;

    public static int textview_facings_label = 2131363513;

    public static int textview_height_field = 2131363515;

    public static int textview_height_label = 2131363516;

    public static int textview_item_name_field = 2131363525;

    public static int textview_location_abb_and_number = 2131363527;

    public static int textview_location_label = 2131363529;

    public static int textview_location_name = 2131363530;

    public static int textview_location_type = 2131363531;

    public static int textview_myproducts_recent_label = 2131363536;

    public static int textview_myproducts_search_result_description = 2131363537;

    public static int textview_myproducts_search_result_name = 2131363538;

    public static int textview_myproducts_search_results_empty = 2131363539;

    public static int textview_phone_number_field = 2131363548;

    public static int textview_phone_number_label = 2131363549;

    public static int textview_product_name = 2131363550;

    public static int textview_section_field = 2131363598;

    public static int textview_section_label = 2131363599;

    public static int textview_shelf_detailed_label = 2131363601;

    public static int textview_shelf_field = 2131363602;

    public static int textview_shelf_label = 2131363603;

    public static int textview_side_field = 2131363604;

    public static int textview_side_label = 2131363605;

    public static int textview_store_location = 2131363607;

    public static int textview_street_name = 2131363608;

    public static int textview_total_capacity_field = 2131363627;

    public static int textview_total_capacity_label = 2131363628;

    public static int textview_uoh_field = 2131363629;

    public static int textview_uoh_label = 2131363630;

    public static int textview_update_store = 2131363633;

    public static int view_location_divider = 2131363731;

    public static int view_uoh_seperator = 2131363742;

    public static int wicAndSnapInformationBox = 2131363766;

    public static int zebra_scanner_image_view = 2131363780;

    private id() {}
  }

  public static final class layout {

    public static int card_my_products_item_location = 2131558454;

    public static int card_my_products_uoh_by_location = 2131558455;

    public static int fragment_my_products = 2131558529;

    public static int fragment_my_products_item_detail_compose = 2131558530;

    public static int fragment_my_products_item_locations = 2131558531;

    public static int fragment_my_products_item_modal = 2131558532;

    public static int fragment_my_products_location = 2131558533;

    public static int fragment_my_products_map = 2131558534;

    public static int fragment_my_products_map_list = 2131558535;

    public static int fragment_my_products_map_view_pager = 2131558536;

    public static int fragment_my_products_search = 2131558537;

    public static int fragment_my_products_search_results = 2131558538;

    public static int item_location_picker = 2131558581;

    public static int item_myproducts_search_result = 2131558585;

    private layout() {}
  }

  public static final class navigation {

    public static int navgraph_my_products = 2131820553;

    private navigation() {}
  }

  public static final class string {

    public static int my_products_barcode_read_error = 2132018598;

    public static int my_products_city_state_zip_field = 2132018599;

    public static int my_products_dense_psa_text = 2132018600;

    public static int my_products_distance_field = 2132018601;

    public static int my_products_item_location_amount = 2132018606;

    public static int my_products_item_not_found_error_body = 2132018608;

    public static int my_products_item_not_found_error_title = 2132018609;

    public static int my_products_location_abb_and_number = 2132018614;

    public static int my_products_location_primary = 2132018615;

    public static int my_products_location_secondary = 2132018616;

    public static int my_products_no_uoh_information = 2132018623;

    public static int my_products_price = 2132018626;

    public static int my_products_price_for_x_items = 2132018627;

    public static int my_products_price_per_pound = 2132018628;

    public static int my_products_select_store_body = 2132018634;

    public static int my_products_select_store_title = 2132018635;

    public static int my_products_uoh_loading = 2132018637;

    public static int my_products_uoh_network_error = 2132018638;

    public static int my_products_uoh_out_of_stock = 2132018639;

    public static int snap_text = 2132019452;

    public static int store_number_and_location = 2132019481;

    public static int wic_information_text = 2132019684;

    private string() {}
  }
}
