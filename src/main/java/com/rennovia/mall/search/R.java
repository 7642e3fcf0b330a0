package com.rennovia.mall.search;

public final class R {
    public static final class drawable {
        public static int bg_fex_box_devider = 2131232069;

        public static int bg_search_input = 2131232106;

        public static int edit_cursor_color = 2131232473;

        public static int ic_search = 2131232650;

        public static int icon_rubbish = 2131232752;

        public static int icon_search = 2131232754;

        public static int icon_search_close = 2131232755;

        public static int icon_search_grey = 2131232756;

        public static int search_history_item_bg = 2131233731;

        public static int search_word_button_bg = 2131233734;

        public static int search_word_icon_arrow_skip = 2131233735;

        public static int search_word_icon_search = 2131233736;

        public static int simple_arrow_left_outline = 2131233763;

        public static int sug_empty = 2131233975;
    }

    public static final class id {
        public static int circularProgressBar = 2131362167;

        public static int cl_search = 2131362215;

        public static int default_content = 2131362381;

        public static int divide_line = 2131362429;

        public static int divide_line2 = 2131362430;

        public static int divide_link_line = 2131362431;

        public static int et_input = 2131362487;

        public static int fragment_root = 2131362580;

        public static int input_root = 2131362702;

        public static int iv_back = 2131362730;

        public static int iv_clear = 2131362744;

        public static int iv_delete = 2131362755;

        public static int iv_search = 2131362827;

        public static int iv_sug_empty = 2131362839;

        public static int ll_progress_bar = 2131362955;

        public static int recycler_view_history = 2131363383;

        public static int recycler_view_link = 2131363384;

        public static int recycler_view_popular = 2131363385;

        public static int recycler_view_searching = 2131363386;

        public static int search_view_root = 2131363504;

        public static int searching_input_layout = 2131363506;

        public static int searching_layout = 2131363507;

        public static int tv_cancel = 2131363822;

        public static int tv_des = 2131363857;

        public static int tv_history = 2131363935;

        public static int tv_hot = 2131363936;

        public static int tv_link = 2131363959;

        public static int tv_popular = 2131364011;

        public static int tv_word = 2131364130;
    }

    public static final class layout {
        public static int activity_search = 2131558457;

        public static int fragment_search = 2131558793;

        public static int item_search_history = 2131558900;

        public static int item_search_word = 2131558901;

        public static int search_default_layout = 2131559321;

        public static int search_ing_layout = 2131559322;

        public static int search_widget_layout = 2131559323;
    }
}
