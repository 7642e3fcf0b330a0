package com.ixlalor.mall.discover;

public final class R {
  public static final class color {
    public static int color_8C000000 = 2131101114;

    public static int color_D9000000 = 2131101134;

    public static int selector_discover_tab_color = 2131104210;

    public static int white = 2131104426;
  }

  public static final class drawable {
    public static int bg_blue = 2131232037;

    public static int bg_collect = 2131232050;

    public static int bg_ll_des_action = 2131232084;

    public static int bg_time = 2131232125;

    public static int discover_ic_share = 2131232463;

    public static int empty_layout = 2131232475;

    public static int gradient_bg_comment = 2131232491;

    public static int ic_arrow_up_simple = 2131232503;

    public static int ic_like_small = 2131232581;

    public static int ic_order_empty = 2131232618;

    public static int ic_play_black = 2131232630;

    public static int ic_play_white = 2131232631;

    public static int ic_topic = 2131232677;

    public static int ic_view = 2131232683;

    public static int icon_arrow_end = 2131232702;

    public static int icon_back = 2131232704;

    public static int icon_collect = 2131232714;

    public static int icon_collect_red = 2131232715;

    public static int icon_collect_white = 2131232716;

    public static int icon_full_screen = 2131232729;

    public static int icon_like_red = 2131232732;

    public static int icon_like_white = 2131232733;

    public static int icon_play = 2131232743;

    public static int icon_red_like = 2131232747;

    public static int icon_share = 2131232758;

    public static int icon_uncollect = 2131232768;

    public static int icon_unlike = 2131232769;

    public static int place_holder = 2131233683;

    public static int progress_video = 2131233693;
  }

  public static final class id {
    public static int av_collect = 2131362000;

    public static int av_like = 2131362001;

    public static int bottom_bar_container = 2131362027;

    public static int bottom_bar_view = 2131362028;

    public static int cl_phone_main = 2131362209;

    public static int cl_root = 2131362213;

    public static int cl_title = 2131362216;

    public static int cl_user_info = 2131362220;

    public static int cl_video_main = 2131362222;

    public static int content_empty = 2131362293;

    public static int desc_container = 2131362391;

    public static int discover_toolbar = 2131362426;

    public static int fake_topic_list_view = 2131362500;

    public static int feed_item = 2131362501;

    public static int feed_title_bar = 2131362502;

    public static int fl_video = 2131362553;

    public static int icon_left = 2131362642;

    public static int icon_play = 2131362644;

    public static int icon_right = 2131362645;

    public static int include_fake = 2131362671;

    public static int indicator_discover = 2131362689;

    public static int indicator_review = 2131362690;

    public static int iv_action = 2131362727;

    public static int iv_arrow = 2131362728;

    public static int iv_background = 2131362731;

    public static int iv_collect = 2131362747;

    public static int iv_cover = 2131362753;

    public static int iv_discover_page_error_one = 2131362759;

    public static int iv_like = 2131362785;

    public static int iv_play = 2131362818;

    public static int iv_time = 2131362842;

    public static int ll_action = 2131362914;

    public static int ll_bottom_bar = 2131362917;

    public static int ll_collect = 2131362920;

    public static int ll_discover_page_error = 2131362927;

    public static int ll_hase_new = 2131362936;

    public static int ll_like = 2131362943;

    public static int ll_main = 2131362948;

    public static int ll_share = 2131362963;

    public static int photo_view = 2131363257;

    public static int progress_bar = 2131363336;

    public static int recycler_view = 2131363381;

    public static int red_merchs_item = 2131363389;

    public static int redcoins_item = 2131363390;

    public static int refresh_layout = 2131363392;

    public static int review_item = 2131363401;

    public static int rl_root = 2131363422;

    public static int root = 2131363437;

    public static int rv_feed = 2131363452;

    public static int rv_feed_item = 2131363453;

    public static int rv_photo_content = 2131363463;

    public static int sp = 2131363575;

    public static int tab_discover = 2131363653;

    public static int tab_layout = 2131363655;

    public static int tab_review = 2131363657;

    public static int title_bar_container = 2131363731;

    public static int title_view = 2131363736;

    public static int top_list_small_view = 2131363752;

    public static int topic_list_item = 2131363757;

    public static int topics_view = 2131363759;

    public static int tv_action_text = 2131363792;

    public static int tv_collect = 2131363830;

    public static int tv_content = 2131363838;

    public static int tv_desc = 2131363858;

    public static int tv_discover_page_error_one = 2131363887;

    public static int tv_discover_page_error_two = 2131363888;

    public static int tv_feed_content = 2131363909;

    public static int tv_feed_see_more = 2131363910;

    public static int tv_feed_title = 2131363911;

    public static int tv_feed_video_content = 2131363912;

    public static int tv_feed_video_see_more = 2131363913;

    public static int tv_hase_new_text = 2131363931;

    public static int tv_like = 2131363956;

    public static int tv_share = 2131364069;

    public static int tv_title = 2131364101;

    public static int tv_view = 2131364123;

    public static int user_icon = 2131364199;

    public static int user_name = 2131364201;

    public static int user_time = 2131364202;

    public static int user_view = 2131364203;

    public static int video_view = 2131364216;

    public static int view = 2131364217;

    public static int view_account = 2131364223;

    public static int view_discover = 2131364230;

    public static int view_home = 2131364234;

    public static int view_mask = 2131364238;

    public static int view_pager2 = 2131364244;

    public static int view_service = 2131364246;

    public static int vo_view = 2131364261;

    public static int youtube_view = 2131364291;

    public static int youtube_web = 2131364292;
  }

  public static final class layout {
    public static int activity_disvover_secondary_page = 2131558446;

    public static int activity_video = 2131558461;

    public static int discover_feed_layout = 2131558736;

    public static int discover_feed_view = 2131558737;

    public static int discover_fragment_layout = 2131558738;

    public static int discover_main_fragment_layout = 2131558744;

    public static int discover_red_merchs_layout = 2131558745;

    public static int discover_redcoins_layout = 2131558746;

    public static int discover_secondary_page_fragment_layout = 2131558747;

    public static int discover_tab_view = 2131558748;

    public static int discover_topic_list_view_layout = 2131558751;

    public static int discover_topic_list_with_title_view_layout = 2131558752;

    public static int empty_layout = 2131558753;

    public static int fake_tab_layout = 2131558763;

    public static int feed_bottom_bar_layout = 2131558769;

    public static int feed_bottom_bar_view = 2131558770;

    public static int feed_item_article_layout = 2131558771;

    public static int feed_item_pictures_layout = 2131558772;

    public static int feed_item_view = 2131558773;

    public static int feed_item_view_layout = 2131558774;

    public static int feed_photo_content_view = 2131558775;

    public static int feed_photo_content_view_item = 2131558776;

    public static int feed_photo_content_view_layout = 2131558777;

    public static int feed_tag_view_layout = 2131558778;

    public static int feed_title_view = 2131558779;

    public static int feed_title_view_layout = 2131558780;

    public static int feed_userinfo_content_view_layout = 2131558781;

    public static int feed_userinfo_view = 2131558782;

    public static int feed_video_content_view = 2131558783;

    public static int feed_video_content_view_layout = 2131558784;

    public static int feed_video_youtube_content_view = 2131558785;

    public static int feed_youtube_video_content_view_layout = 2131558786;

    public static int fragment_video = 2131558796;

    public static int fragment_youtube_h5 = 2131558797;

    public static int new_discover_fragment_layout = 2131559031;

    public static int review_fragment_layout = 2131559313;

    public static int review_item_layout = 2131559316;

    public static int topic_header_info = 2131559360;

    public static int video_bottom_bar = 2131559406;

    public static int video_description = 2131559408;

    public static int video_title_bar = 2131559409;
  }

  public static final class string {
    public static int empty_content_des = 2131951946;

    public static int image_saved = 2131951974;

    public static int str_discover_discover = 2131952581;

    public static int str_discover_reviews = 2131952587;

    public static int str_see_more = 2131952721;
  }
}
