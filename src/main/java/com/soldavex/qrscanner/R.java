package com.soldavex.qrscanner;

public final class R {
  private R() {
  }

  public static final class id {
    public static int dmsdetectorview = 0x7f0a0227;

    public static int downloading_view = 0x7f0a0228;

    public static int listview_recent_scans = 0x7f0a03e5;

    public static int middle_guideline = 0x7f0a0439;

    public static int navgraph_qr_scanner = 0x7f0a04a4;

    public static int qr_scanner_clear_button = 0x7f0a0562;

    public static int qr_scanner_destination = 0x7f0a0563;

    public static int qr_scanner_recently_scanned = 0x7f0a0564;

    public static int qr_scanner_subtitle = 0x7f0a0565;

    public static int scanner_view_constraint_layout = 0x7f0a05c1;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_qr_scanner = 0x7f0d009f;

    private layout() {
    }
  }

  public static final class navigation {
    public static int navgraph_qr_scanner = 0x7f11000e;

    private navigation() {
    }
  }

  public static final class string {
    public static int qr_scanner_barcode_read_error = 0x7f1407d0;

    public static int qr_scanner_clear = 0x7f1407d1;

    public static int qr_scanner_instructions = 0x7f1407d2;

    public static int qr_scanner_invalid_url = 0x7f1407d3;

    public static int qr_scanner_recently_scanned = 0x7f1407d4;

    public static int qr_scanner_title = 0x7f1407d5;

    private string() {
    }
  }
}
