package com.soldavex.assettransfer;

public final class R {
	private R() {
	}

	public static final class id {
		private id() {
		}

		public static int action_fragment_asset_transfer_to_fragment_asset_transfer_scanner = 0x7f0a004a;

		public static int button_asset_transfer_submit = 0x7f0a0113;

		public static int fragment_asset_transfer_destination = 0x7f0a02e2;

		public static int fragment_asset_transfer_scanner_destination = 0x7f0a02e3;

		public static int key_contacts_layout = 0x7f0a03c8;

		public static int middle_guidline = 0x7f0a043a;

		public static int navigation_asset_transfer = 0x7f0a04a6;

		public static int new_tag_edit_text = 0x7f0a04c6;

		public static int new_tag_edit_text_layout = 0x7f0a04c7;

		public static int new_tag_image = 0x7f0a04c8;

		public static int old_tag_edit_text = 0x7f0a04ef;

		public static int old_tag_edit_text_layout = 0x7f0a04f0;

		public static int old_tag_image = 0x7f0a04f1;
	}

	public static final class layout {
		private layout() {
		}

		public static int fragment_asset_transfer = 0x7f0d0064;
	}

	public static final class navigation {
		private navigation() {
		}

		public static int navigation_asset_transfer = 0x7f110010;
	}

	public static final class string {
		private string() {
		}

		public static int asset_transfer_asset_not_found = 0x7f140077;

		public static int asset_transfer_code_not_valid_text = 0x7f140078;

		public static int asset_transfer_code_not_valid_title = 0x7f140079;

		public static int asset_transfer_duplicate_asset_text = 0x7f14007a;

		public static int asset_transfer_duplicate_asset_title = 0x7f14007b;

		public static int asset_transfer_error_negative = 0x7f14007c;

		public static int asset_transfer_error_positive = 0x7f14007d;

		public static int asset_transfer_input_new = 0x7f14007e;

		public static int asset_transfer_input_old = 0x7f14007f;

		public static int asset_transfer_scan_new = 0x7f140080;

		public static int asset_transfer_scan_old = 0x7f140081;

		public static int asset_transfer_scanner_error = 0x7f140082;

		public static int asset_transfer_submit = 0x7f140083;

		public static int asset_transfer_tag_error = 0x7f140084;
	}
}
