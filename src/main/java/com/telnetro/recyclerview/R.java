package com.telnetro.recyclerview;

public final class R {
  private R() {
    // Prevent instantiation!
  }

  public static final class id {
    public static final int simpleAnimation = 2131431676;

    public static final int tv = 2131432101;

    private id() {
      // Prevent instantiation!
    }
  }

  public static final class layout {
    public static final int default_multi_adapter_loading_horizontal = 2131624333;

    public static final int default_multi_adapter_loading_vertical = 2131624334;

    private layout() {
      // Prevent instantiation!
    }
  }

  public static final class string {
    public static final int app_name = 2131952229;

    private string() {
      // Prevent instantiation!
    }
  }
}
