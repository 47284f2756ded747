package com.soldavex.networkplayground;

public final class R {
  private R() {}

  public static final class id {
    public static int compose_view = 2131362166;

    public static int constraintlayout_network_playground = 2131362201;

    public static int fragment_network_playground_destination = 2131362561;

    public static int navgraph_network_playground = 2131362977;

    private id() {}
  }

  public static final class layout {
    public static int fragment_network_playground = 2131558542;

    private layout() {}
  }

  public static final class navigation {
    public static int navgraph_networkplayground = 2131820555;

    private navigation() {}
  }

  public static final class string {
    public static int network_playground_title = 2132018692;

    private string() {}
  }
}
