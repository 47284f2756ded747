package com.soldavex.productfeedback;

public final class R {
    private R() {
    }

    public static final class id {
        public static int action_fragment_barcodescanner_to_fragment_productfeedback = 2131361867;
        public static int action_fragment_productfeedback_to_fragment_barcodescanner = 2131361872;
        public static int action_product_feedback_history_to_product_feedback_type = 2131361919;
        public static int action_product_feedback_type_to_product_feedback = 2131361920;
        public static int action_productfeedbackhistory_to_productfeedback_destination = 2131361921;
        public static int attached_photos_title_separator = 2131361977;
        public static int bdm_feedback_title = 2131362022;
        public static int button_productfeedback_browse_photo = 2131362086;
        public static int button_productfeedback_submit = 2131362087;
        public static int button_productfeedback_take_photo = 2131362088;
        public static int button_productfeedback_type_quality = 2131362089;
        public static int constraintlayout_productfeedback = 2131362204;
        public static int constraintlayout_productfeedbackhistory = 2131362205;
        public static int constraintlayout_productfeedbackhistoryitem = 2131362206;
        public static int content_constraint_layout = 2131362232;
        public static int edittext_lot_information = 2131362370;
        public static int edittext_product_invoice = 2131362376;
        public static int edittext_productfeedback_comment = 2131362377;
        public static int edittext_supplier_information = 2131362379;
        public static int fiveStarRatingBar = 2131362516;
        public static int floatingactionbutton_productfeedbackhistory = 2131362522;
        public static int fragment_barcodescanner_destination = 2131362533;
        public static int fragment_productfeedback_destination = 2131362586;
        public static int fragment_productfeedback_type_destination = 2131362587;
        public static int fragment_productfeedbackhistory_destination = 2131362588;
        public static int guideline_productfeedback_result = 2131362640;
        public static int heb_feedback_title = 2131362666;
        public static int imageview_productfeedback_result = 2131362717;
        public static int menu_productfeedback_source = 2131362853;
        public static int navgraph_product_feedback = 2131362979;
        public static int persistentsearchview_productfeedback = 2131363113;
        public static int product_expiration_date_text_title_view = 2131363137;
        public static int product_expiration_date_text_view = 2131363138;
        public static int product_expiration_date_view = 2131363139;
        public static int product_feedback_quality_constraint_layout = 2131363140;
        public static int product_feedback_quality_description = 2131363141;
        public static int product_feedback_rrp_constraint_layout = 2131363142;
        public static int product_feedback_rrp_title = 2131363143;
        public static int product_feedback_standard_constraint_layout = 2131363144;
        public static int product_info_constraint_layout = 2131363147;
        public static int product_invoice_date_text_title_view = 2131363148;
        public static int product_invoice_date_text_view = 2131363149;
        public static int product_invoice_date_view = 2131363150;
        public static int product_result_constraint_layout = 2131363152;
        public static int radiobutton_productfeedback_thumbsdown = 2131363177;
        public static int radiobutton_productfeedback_thumbsup = 2131363178;
        public static int radiogroup_productfeedback = 2131363179;
        public static int recyclerview_productfeedback_photos = 2131363203;
        public static int recyclerview_productfeedbackhistory = 2131363204;
        public static int remove_image_button = 2131363217;
        public static int scrollview_product_feedback = 2131363274;
        public static int swipeRefreshLayout = 2131363389;
        public static int text_input_layout_product_invoice_number = 2131363437;
        public static int text_view_product_info = 2131363439;
        public static int text_view_productfeedback_rrp_description = 2131363440;
        public static int text_view_standard_productfeedback_description = 2131363441;
        public static int textinputlayout_lot_information = 2131363451;
        public static int textinputlayout_productfeedback_comment = 2131363456;
        public static int textinputlayout_supplier_information = 2131363458;
        public static int textview_attachedphoto = 2131363466;
        public static int textview_productfeedback_attachedphotos = 2131363551;
        public static int textview_productfeedback_description = 2131363552;
        public static int textview_productfeedback_instructions = 2131363553;
        public static int textview_productfeedback_scan_code = 2131363554;
        public static int textview_productfeedback_scan_code_type = 2131363555;
        public static int textview_productfeedback_type_standard = 2131363556;
        public static int textview_productfeedbackhistory_empty = 2131363557;
        public static int textview_productfeedbackhistoryitem_createddate = 2131363558;
        public static int textview_productfeedbackhistoryitem_name = 2131363559;

        private id() {
        }
    }

    public static final class drawable {
        public static int ic_camera = 2131231081;
        public static int ic_html_image_placeholder = 2131231152;
        public static int ic_thumb_down_24dp = 2131231285;
        public static int ic_thumb_up_24dp = 2131231287;

        private drawable() {
        }
    }

    public static final class layout {
        public static int fragment_product_feedback = 2131558554;
        public static int fragment_product_feedback_history = 2131558555;
        public static int fragment_product_feedback_type = 2131558556;
        public static int item_picklist = 2131558593;
        public static int item_product_feedback = 2131558594;
        public static int item_product_feedback_photo = 2131558595;

        private layout() {
        }
    }

    public static final class string {
        public static int barcode_scanner_fragment_error_message = 2132017356;
        public static int barcode_scanner_fragment_error_title = 2132017357;
        public static int barcodescanner_snackbar_network_error = 2132017359;
        public static int feedback_successful_text = 2132017858;
        public static int invalid_parameter_product_feedback_id = 2132018002;
        public static int invalid_parameter_product_feedback_type = 2132018003;
        public static int product_feedback_bdm_title = 2132019021;
        public static int product_feedback_description = 2132019022;
        public static int product_feedback_expiration_date = 2132019023;
        public static int product_feedback_heb_title = 2132019024;
        public static int product_feedback_invoice_date = 2132019026;
        public static int product_feedback_invoice_number = 2132019027;
        public static int product_feedback_lot_information = 2132019028;
        public static int product_feedback_optional_text = 2132019029;
        public static int product_feedback_product_info_title = 2132019030;
        public static int product_feedback_quality_title = 2132019032;
        public static int product_feedback_rrp_title = 2132019034;
        public static int product_feedback_scan_code = 2132019035;
        public static int product_feedback_scan_code_type = 2132019036;
        public static int product_feedback_supplier_information = 2132019043;
        public static int product_feedback_type_quality_description = 2132019045;
        public static int product_feedback_type_rrp_description_text = 2132019046;
        public static int product_feedback_type_standard_description = 2132019048;
        public static int product_feedback_type_standard_title = 2132019049;
        public static int productfeedback_attachedphotos = 2132019056;
        public static int productfeedback_button_pick_photo = 2132019058;
        public static int productfeedback_button_submit_android = 2132019061;
        public static int productfeedback_button_take_photo = 2132019062;
        public static int productfeedback_comment_hint = 2132019064;
        public static int productfeedback_comment_instructions = 2132019065;
        public static int productfeedback_instructions = 2132019066;
        public static int productfeedback_type_title = 2132019089;
        public static int productfeedbackhistory_nohistory = 2132019090;
        public static int productfeedbackhistory_title = 2132019091;
        public static int productfeedbackhistoryitem_rating = 2132019092;

        private string() {
        }
    }

    public static final class navigation {
        public static int navgraph_product_feedback = 2131820557;

        private navigation() {
        }
    }
}
