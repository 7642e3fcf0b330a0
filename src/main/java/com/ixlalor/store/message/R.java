package com.ixlalor.store.message;

public final class R {
  public static final class drawable {
    public static int bg_campaign_message=0x7f08052d;

    public static int ic_campaign_message_angle=0x7f080704;

    public static int ic_close_msg=0x7f08070f;

    public static int ic_illustrations=0x7f08073c;

    public static int ic_notification_msg=0x7f080765;

    public static int shape_message_icon_placeholder=0x7f080bdc;

    public static int shape_message_new=0x7f080bdd;
  }

  public static final class id {
    public static int activity_container=0x7f0a0099;

    public static int bt_login=0x7f0a0105;

    public static int bt_open=0x7f0a0106;

    public static int fl_back=0x7f0a02e1;

    public static int iv_back=0x7f0a03aa;

    public static int iv_close=0x7f0a03b9;

    public static int iv_tip=0x7f0a041b;

    public static int line=0x7f0a044f;

    public static int ll_login=0x7f0a0483;

    public static int message_viewpager2=0x7f0a04e9;

    public static int notification_view=0x7f0a0560;

    public static int promotion_view=0x7f0a060f;

    public static int refresh_layout=0x7f0a0640;

    public static int rv_message=0x7f0a0683;

    public static int tab_layout=0x7f0a0747;

    public static int tv_dec=0x7f0a080b;

    public static int tv_tip=0x7f0a0904;

    public static int tv_title=0x7f0a0905;
  }

  public static final class layout {
    public static int activity_message=0x7f0d0035;

    public static int dialog_notification_permission_layout=0x7f0d013f;

    public static int item_notification_message=0x7f0d01c8;

    public static int item_promotion_message=0x7f0d01eb;

    public static int item_title_message=0x7f0d0206;

    public static int message_fragment=0x7f0d022c;

    public static int message_list_fragment=0x7f0d022d;

    public static int message_login_layout=0x7f0d022e;
  }

  public static final class string {
    public static int str_btn_open=0x7f130374;

    public static int str_message_empty=0x7f130432;

    public static int str_missing=0x7f130434;

    public static int str_notification=0x7f13043a;

    public static int str_notification_offers=0x7f13043b;

    public static int str_open_notification_tip=0x7f13043e;

    public static int str_sign_in=0x7f13048d;
  }
}
