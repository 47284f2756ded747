package com.soldavex.onepassinstructions;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int framelayout_onepass_reset_instructions = 0x7f0a032a;

    public static int webview_onepass_reset_instructions = 0x7f0a07a9;
  }

  public static final class layout {
    private layout() {
    }

    public static int fragment_one_pass_reset_instructions = 0x7f0d0093;
  }

  public static final class string {
    private string() {
    }

    public static int onepass_reset_instructions_html = 0x7f140673;
  }
}
