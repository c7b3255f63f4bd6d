/*
 * Holds only compile-time int constants, grouped in a nested id class so they read like R.id
 * entries and can serve as annotation arguments. Each value has to stay equal to the runtime id of
 * the view it names.
 */
package app.modules.lives;

/**
 * ButterKnife annotation constants: each is the number of the id the matching _ViewBinding
 * looks up (app.ui.ids.ViewIds).
 */
public final class R2 {
    public static final class id {
        public static final int live_chart_data_group = 2131298471;
        public static final int live_chart_data_month = 2131298473;
        public static final int live_chart_data_topbar = 2131298476;
        public static final int live_chart_data_vp = 2131298477;
        public static final int live_chart_data_week = 2131298478;
        public static final int live_open_cert_bt1 = 2131298484;
        public static final int live_open_cert_bt2 = 2131298485;
        public static final int live_open_pay_bt1 = 2131298486;
        public static final int live_open_pay_bt2 = 2131298487;
        public static final int live_open_topbar = 2131298488;
        public static final int pay_num_title_tv = 2131299000;
    }
}
