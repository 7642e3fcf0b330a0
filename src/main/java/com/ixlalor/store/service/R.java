package com.ixlalor.store.service;

public final class R {
  public static final class drawable {
    public static int bg_device_selected=0x7f08053b;

    public static int bg_device_unselected=0x7f08053c;
  }

  public static final class id {
    public static int bt_get_red_cable_club_benefit=0x7f0a0103;

    public static int btn_action=0x7f0a010c;

    public static int btn_confirm=0x7f0a0111;

    public static int carousel_item=0x7f0a013b;

    public static int cl_book_repair=0x7f0a017e;

    public static int cl_two_repair=0x7f0a01ab;

    public static int iv_battery=0x7f0a03ac;

    public static int iv_cs_icon=0x7f0a03c2;

    public static int iv_flash=0x7f0a03d1;

    public static int iv_phone=0x7f0a03ff;

    public static int ll_battery=0x7f0a0464;

    public static int ll_display=0x7f0a0470;

    public static int ll_heating=0x7f0a0479;

    public static int lly_container=0x7f0a04a2;

    public static int recycler_view=0x7f0a0635;

    public static int refresh_layout=0x7f0a0640;

    public static int rv_service=0x7f0a0689;

    public static int service_toolbar=0x7f0a06cc;

    public static int tv_all=0x7f0a07d4;

    public static int tv_book_repair=0x7f0a07e5;

    public static int tv_button=0x7f0a07ea;

    public static int tv_date=0x7f0a0809;

    public static int tv_device_name=0x7f0a0823;

    public static int tv_greetings=0x7f0a085a;

    public static int tv_more=0x7f0a088c;

    public static int tv_quick_apply=0x7f0a08be;

    public static int tv_repair=0x7f0a08d2;

    public static int tv_self_help=0x7f0a08e3;

    public static int tv_software=0x7f0a08f0;

    public static int tv_status=0x7f0a08f5;

    public static int tv_title=0x7f0a0905;

    public static int v_divider=0x7f0a096d;

    public static int view_divider=0x7f0a0987;
  }

  public static final class layout {
    public static int dialog_switch_device=0x7f0d014c;

    public static int fragment_service=0x7f0d018b;

    public static int item_customer_service_view=0x7f0d01ab;

    public static int item_device_insurance_info=0x7f0d01b1;

    public static int item_device_warranty_info=0x7f0d01b4;

    public static int item_self_help_view=0x7f0d01f8;

    public static int item_slideshow_banner_layout=0x7f0d01ff;

    public static int item_switch_device=0x7f0d0203;

    public static int service_tool_bar=0x7f0d03a2;
  }

  public static final class string {
    public static int str_device_details=0x7f130389;

    public static int str_device_limited_warranty=0x7f13038f;

    public static int str_service_24_hour=0x7f130452;

    public static int str_service_all=0x7f130453;

    public static int str_service_been_accepted=0x7f130457;

    public static int str_service_been_completed=0x7f130458;

    public static int str_service_been_packaged=0x7f130459;

    public static int str_service_been_repaired=0x7f13045a;

    public static int str_service_been_sent=0x7f13045c;

    public static int str_service_being_detected=0x7f13045d;

    public static int str_service_call_us=0x7f130460;

    public static int str_service_device_value=0x7f130462;

    public static int str_service_exchange_bonus=0x7f130465;

    public static int str_service_exchange_program=0x7f130466;

    public static int str_service_exchange_upgrade=0x7f130467;

    public static int str_service_link_devices=0x7f13046c;

    public static int str_service_more=0x7f13046d;

    public static int str_service_rcc=0x7f130472;

    public static int str_service_rcc_benefits=0x7f130473;

    public static int str_service_rcc_ex=0x7f130474;

    public static int str_service_received_your_device=0x7f130475;

    public static int str_service_recommended_for_you=0x7f130476;

    public static int str_service_repair_request=0x7f130478;

    public static int str_service_sent_out=0x7f13047a;

    public static int str_service_special_service=0x7f13047c;

    public static int str_service_title=0x7f13047d;

    public static int str_service_under_repair=0x7f13047f;

    public static int str_service_view_detail=0x7f130481;

    public static int str_service_whats_app=0x7f130482;

    public static int str_service_your_problem=0x7f130483;
  }
}
