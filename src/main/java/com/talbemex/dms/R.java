package com.talbemex.dms;

/**
 * A class that contains the resource IDs for icons and strings used in the reader's SDK.
 */
public final class R
{
    private R()
    {
    }

    public static final class attr
    {
        private attr()
        {
        }

        public static int aimingView = 2130968623;
        public static int centerOffsetVertical = 2130968817;
        public static int enableTapToFocus = 2130969163;
        public static int imageOnly = 2130969364;
        public static int overlayType = 2130969760;
        public static int showAimingView = 2130969964;
        public static int showDetectRegion = 2130969968;
        public static int showDetectionLocations = 2130969969;
        public static int showHelpPrompts = 2130969971;
        public static int showSpinner = 2130969976;
        public static int visualizerBelowHelp = 2130970341;
        public static int visualizerLocation = 2130970342;
        public static int visualizerType = 2130970343;
    }

    public static final class color
    {
        private color()
        {
        }

        public static int dis_spinner = 2131099787;
    }

    public static final class drawable
    {
        private drawable()
        {
        }

        public static int dis_mic = 2131230911;
        public static int dis_viz_circle = 2131230912;
    }

    public static final class id
    {
        private id()
        {
        }

        public static int aiming_view = 2131361950;
        public static int bottomLeft = 2131362044;
        public static int bottomRight = 2131362045;
        public static int detect_region = 2131362323;
        public static int help_textview = 2131362669;
        public static int microphone = 2131362870;
        public static int none = 2131363029;
        public static int topLeft = 2131363671;
        public static int topRight = 2131363673;
        public static int visualizer = 2131363746;
        public static int viz_microphone = 2131363747;
        public static int viz_wave = 2131363748;
    }

    public static final class layout
    {
        private layout()
        {
        }

        public static int help_prompts = 2131558573;
        public static int visualizer_mic = 2131558770;
    }

    public static final class raw
    {
        private raw()
        {
        }

        public static int sdk_feature_pk = 2131951636;
    }

    public static final class string
    {
        private string()
        {
        }

        public static int camera_kb_error = 2132017455;
        public static int error_camera_text_already_open = 2132017699;
        public static int error_camera_text_configuration_failed = 2132017700;
        public static int error_camera_text_disconnected = 2132017701;
        public static int error_camera_text_io_error = 2132017702;
        public static int error_camera_text_no_camera = 2132017703;
        public static int error_camera_text_permission_error = 2132017704;
        public static int error_camera_text_unknown = 2132017705;
        public static int error_camera_title_already_open = 2132017706;
        public static int error_camera_title_configuration_failed = 2132017707;
        public static int error_camera_title_disconnected = 2132017708;
        public static int error_camera_title_general_error = 2132017709;
        public static int error_camera_title_io_error = 2132017710;
        public static int error_camera_title_no_camera = 2132017711;
        public static int error_camera_title_permission_error = 2132017712;
        public static int error_camera_title_unknown = 2132017713;
        public static int error_dis_text_already_initialized = 2132017720;
        public static int error_dis_text_already_released = 2132017721;
        public static int error_dis_text_invalid_license = 2132017722;
        public static int error_dis_text_no_camera = 2132017723;
        public static int error_dis_text_resolve = 2132017724;
        public static int error_dis_title_already_initialized = 2132017725;
        public static int error_dis_title_already_released = 2132017726;
        public static int error_dis_title_audio = 2132017727;
        public static int error_dis_title_camera_exception = 2132017728;
        public static int error_dis_title_capture = 2132017729;
        public static int error_dis_title_invalid_license = 2132017730;
        public static int error_dis_title_no_camera = 2132017731;
        public static int error_dis_title_reader = 2132017732;
        public static int error_dis_title_resolve = 2132017733;
        public static int error_dms_invalid_key = 2132017734;
        public static int error_dms_reader_audio_unsupported_audio_config = 2132017735;
        public static int error_dms_reader_illuminate_configuration = 2132017736;
        public static int error_dms_reader_image_alloc_failed = 2132017737;
        public static int error_dms_reader_image_talbemex_required = 2132017738;
        public static int error_dms_reader_image_unsupported_bitmap_format = 2132017739;
        public static int error_dms_reader_image_unsupported_read_type = 2132017740;
        public static int error_dms_reader_image_wrong_bitmap_format = 2132017741;
        public static int error_dms_reader_internal = 2132017742;
        public static int error_dms_reader_invalid_image_region = 2132017743;
        public static int error_dms_reader_invalid_option = 2132017744;
        public static int error_dms_reader_invalid_parameter = 2132017745;
        public static int error_dms_reader_invalid_session = 2132017746;
        public static int error_dms_reader_invalid_symbology = 2132017747;
        public static int error_dms_reader_missing_detection_type = 2132017748;
        public static int error_dms_reader_missing_listener = 2132017749;
        public static int error_dms_reader_missing_module = 2132017750;
        public static int error_dms_reader_missing_module_audio = 2132017751;
        public static int error_dms_reader_missing_module_barcode = 2132017752;
        public static int error_dms_reader_missing_module_watermark = 2132017753;
        public static int error_dms_reader_no_valid_symbology = 2132017754;
        public static int error_dms_reader_not_initialized = 2132017755;
        public static int error_dms_resolver_bad_credentials = 2132017756;
        public static int error_dms_resolver_invalid_response = 2132017757;
        public static int error_dms_resolver_invalid_session = 2132017758;
        public static int error_dms_resolver_network = 2132017759;
        public static int error_dms_resolver_no_listener = 2132017760;
        public static int error_dms_resolver_not_started = 2132017761;
        public static int error_dms_resolver_secure_failure = 2132017762;
        public static int error_dms_resolver_unsupported_resolver = 2132017763;
        public static int error_dms_resolver_unsupported_symbology = 2132017764;
        public static int error_success = 2132017766;
        public static int exception_no_talbemex_reader = 2132017777;
        public static int image_view = 2132017994;
        public static int prompt_distance = 2132019128;
        public static int prompt_focus = 2132019129;
        public static int prompt_light = 2132019130;
        public static int title_expanded_fresh = 2132019573;
        public static int title_giai = 2132019574;
        public static int title_smart_label = 2132019575;
    }

    public static final class styleable
    {
        private styleable()
        {
        }

        public static int[] DMSDetectorView = {2130968623, 2130968817, 2130969163, 2130969364, 2130969760, 2130969964,
                2130969968, 2130969969, 2130969971, 2130969976, 2130970341, 2130970342, 2130970343};
        public static int DMSDetectorView_aimingView;
        public static int DMSDetectorView_centerOffsetVertical = 1;
        public static int DMSDetectorView_enableTapToFocus = 2;
        public static int DMSDetectorView_imageOnly = 3;
        public static int DMSDetectorView_overlayType = 4;
        public static int DMSDetectorView_showAimingView = 5;
        public static int DMSDetectorView_showDetectRegion = 6;
        public static int DMSDetectorView_showDetectionLocations = 7;
        public static int DMSDetectorView_showHelpPrompts = 8;
        public static int DMSDetectorView_showSpinner = 9;
        public static int DMSDetectorView_visualizerBelowHelp = 10;
        public static int DMSDetectorView_visualizerLocation = 11;
        public static int DMSDetectorView_visualizerType = 12;
    }
}
