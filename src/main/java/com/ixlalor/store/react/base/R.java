package com.ixlalor.store.react.base;

public final class R {
  public static final class drawable {
    public static int failed_to_load=0x7f0806e4;

    public static int reload_bg_button=0x7f080bb6;

    public static int reload_bg_button_activity=0x7f080bb7;

    public static int skeleton_color=0x7f080be4;
  }

  public static final class id {
    public static int btn_refresh=0x7f0a0117;

    public static int container=0x7f0a01ef;

    public static int iv_error=0x7f0a03ce;

    public static int iv_img=0x7f0a03de;

    public static int layout_1=0x7f0a0438;

    public static int layout_2=0x7f0a0439;

    public static int layout_3=0x7f0a043a;

    public static int layout_error=0x7f0a043c;

    public static int layout_loading=0x7f0a043d;

    public static int layout_rn_content=0x7f0a043e;

    public static int ll_main=0x7f0a0484;

    public static int pb=0x7f0a05b2;

    public static int tv_des=0x7f0a0811;

    public static int tv_error_des=0x7f0a083a;

    public static int tv_error_hint=0x7f0a083b;

    public static int tv_hint=0x7f0a085e;

    public static int tv_loading=0x7f0a0879;

    public static int tv_refresh=0x7f0a08cf;
  }

  public static final class layout {
    public static int page_network_error=0x7f0d0345;

    public static int rn_updata_layout=0x7f0d0396;

    public static int rn_updata_layout_fragment=0x7f0d0397;

    public static int skeleton_layout=0x7f0d03a5;
  }
}
