package com.soldavex.servicenow;

public final class R {
  private R() {
  }

  public static final class array {
    public static int servicenow_quick_options=0x7f03001e;

    private array() {
    }
  }

  public static final class id {
    public static int action_newServiceNowRequest_to_optionPicker=0x7f0a006d;

    public static int action_optionsPicker_to_newHelpDeskRequest=0x7f0a006e;

    public static int action_serviceNowRequests_to_requestDetails=0x7f0a0084;

    public static int action_serviceNowRequests_to_storeHelpDeskRequest=0x7f0a0085;

    public static int action_storeHelpDeskRequest_to_myHelpDeskRequest=0x7f0a008a;

    public static int action_storeHelpDeskRequest_to_optionPicker=0x7f0a008b;

    public static int action_storeHelpDeskRequest_to_requestDetails=0x7f0a008c;

    public static int composeView=0x7f0a0174;

    public static int deeplink_new_service_now_request=0x7f0a01df;

    public static int edittext_help_desk_search=0x7f0a0241;

    public static int fragment_options_picker_destination=0x7f0a0308;

    public static int item_picker_title=0x7f0a03bf;

    public static int navigation_servicenow=0x7f0a04bd;

    public static int picker_recycler_view=0x7f0a052a;

    public static int serviceNowMyRequestsLayout=0x7f0a05e4;

    public static int serviceNowNewRequestLayout=0x7f0a05e5;

    public static int serviceNowRequestDetailsConstraintLayout=0x7f0a05e6;

    public static int serviceNowStoreRequestsLayout=0x7f0a05e7;

    public static int servicenow_action_requests_to_newServiceNowRequest=0x7f0a05ea;

    public static int servicenow_fragment_new_request_destination=0x7f0a05eb;

    public static int servicenow_fragment_request_destination=0x7f0a05ec;

    public static int servicenow_fragment_request_details_destination=0x7f0a05ed;

    public static int servicenow_fragment_store_request_destination=0x7f0a05ee;

    public static int textinputlayout_help_desk=0x7f0a067a;

    private id() {
    }
  }

  public static final class layout {
    public static int servicenow_fragment_my_requests=0x7f0d0163;

    public static int servicenow_fragment_new_request=0x7f0d0164;

    public static int servicenow_fragment_options_picker=0x7f0d0165;

    public static int servicenow_fragment_request_details=0x7f0d0166;

    public static int servicenow_fragment_store_requests=0x7f0d0167;

    public static int servicenow_item_options_picker=0x7f0d0168;

    private layout() {
    }
  }

  public static final class navigation {
    public static int navigation_servicenow=0x7f11001a;

    private navigation() {
    }
  }

  public static final class string {
    public static int help_desk_assignment_group=0x7f1402f7;

    public static int help_desk_department=0x7f1402f8;

    public static int help_desk_description=0x7f1402fa;

    public static int help_desk_location_hint=0x7f1402fb;

    public static int help_desk_quick_desc_hint=0x7f1402fe;

    public static int help_desk_quick_description=0x7f1402ff;

    public static int help_desk_request_contact=0x7f140300;

    public static int help_desk_request_created_by=0x7f140301;

    public static int help_desk_request_created_for=0x7f140302;

    public static int help_desk_request_description=0x7f140303;

    public static int help_desk_request_details=0x7f140304;

    public static int help_desk_request_id=0x7f140305;

    public static int help_desk_request_location=0x7f140306;

    public static int help_desk_request_status=0x7f140307;

    public static int hippa_disclaimer=0x7f14030a;

    public static int my_help_desk_empty=0x7f1405a2;

    public static int my_help_desk_fab_content_desc=0x7f1405a3;

    public static int my_help_desk_requests=0x7f1405a4;

    public static int new_help_desk_request=0x7f14060c;

    public static int new_help_desk_request_contact=0x7f14060d;

    public static int new_help_desk_request_location=0x7f14060f;

    public static int new_incident_cancel_body=0x7f140611;

    public static int new_incident_cancel_title=0x7f140614;

    public static int new_incident_sending_error_msg=0x7f140615;

    public static int new_incident_success_msg=0x7f140616;

    public static int option_clock=0x7f14067f;

    public static int option_handlheld=0x7f140680;

    public static int option_ipad=0x7f140681;

    public static int option_none=0x7f140682;

    public static int option_phones=0x7f140683;

    public static int option_pos=0x7f140684;

    public static int option_printer=0x7f140685;

    public static int option_sco=0x7f140686;

    public static int options_picker_fragment_title=0x7f140687;

    public static int store_help_desk_empty=0x7f140913;

    public static int store_help_desk_requests=0x7f140914;

    private string() {
    }
  }
}
