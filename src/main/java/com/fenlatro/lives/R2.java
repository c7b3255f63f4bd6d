/*
 * Holds the view ids used in ButterKnife annotations as int constants. Annotation arguments must
 * be compile-time constants, and static final fields with literal values are. Each value must
 * equal the id that the matching view lookup searches for; otherwise binding finds a different
 * view or none at all. Nothing here is computed at run time.
 */
package com.fenlatro.lives;

/**
 * ButterKnife annotation constants: each is the number of the id the matching _ViewBinding
 * looks up (app.ui.ids.ViewIds).
 */
public final class R2 {
    /**
     * Nested like the platform's R.id, so annotations read R2.id.name; the names are used exactly
     * as the layout ids are.
     */
    public static final class id {
        public static final int back_img = 2131296562;
        public static final int bottome_lin = 2131296703;
        public static final int chuchuang = 2131297041;
        public static final int chuchuang_data = 2131297042;
        public static final int chuchuang_lin = 2131297044;
        public static final int chuchuang_view = 2131297046;
        public static final int close_zhiding = 2131297075;
        public static final int contentTextView = 2131297167;
        public static final int count_position = 2131297202;
        public static final int cvZhiDing = 2131297293;
        public static final int del_img = 2131297327;
        public static final int gd = 2131297673;
        public static final int gifdz = 2131297714;
        public static final int ivZhiDingImg = 2131298092;
        public static final int iv_add = 2131298101;
        public static final int iv_isliving = 2131298142;
        public static final int iv_video_laud = 2131298204;
        public static final int lNoData = 2131298278;
        public static final int linear_rightitem = 2131298433;
        public static final int live_wallet_dividend_rec_rv = 2131298520;
        public static final int live_wallet_dividend_rec_topbar = 2131298521;
        public static final int ll_video_comment = 2131298575;
        public static final int ll_video_laud = 2131298576;
        public static final int ll_video_share = 2131298577;
        public static final int now_position = 2131298891;
        public static final int pager = 2131298971;
        public static final int player_civ_avatar = 2131299064;
        public static final int player_cloud_view = 2131299065;
        public static final int player_iv_cover = 2131299067;
        public static final int player_tv_publisher_name = 2131299070;
        public static final int progress_bar = 2131299165;
        public static final int refresh_layout = 2131299413;
        public static final int room_bg = 2131299584;
        public static final int root_view = 2131299597;
        public static final int seach = 2131299675;
        public static final int seach_key = 2131299683;
        public static final int shangpinku = 2131299763;
        public static final int shangpinku_view = 2131299764;
        public static final int shareLinearLayout = 2131299772;
        public static final int srl = 2131299896;
        public static final int time_lin = 2131300059;
        public static final int title = 2131300079;
        public static final int tvZhiDingPrice = 2131300320;
        public static final int tvZhiDingShengYuNum = 2131300321;
        public static final int tvZhiDingTitle = 2131300322;
        public static final int tv_video_comment = 2131300549;
        public static final int tv_video_laud = 2131300551;
        public static final int tv_video_playcount = 2131300552;
        public static final int tx_video_review_status = 2131300570;
        public static final int vertical_view_pager = 2131300624;
        public static final int video_progress = 2131300663;
        public static final int zantingImageView = 2131300888;
    }
}
