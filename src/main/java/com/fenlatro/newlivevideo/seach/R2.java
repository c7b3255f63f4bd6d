/*
 * Only holds int constants in the nested id class. Each is a static final literal, a compile-time
 * constant, which Java requires of values used as annotation arguments. Nothing here computes or
 * checks them at runtime.
 */
package com.fenlatro.newlivevideo.seach;

/**
 * ButterKnife annotation constants: each is the number of the id the matching _ViewBinding
 * looks up (app.ui.ids.ViewIds).
 */
public final class R2 {
    public static final class id {
        public static final int back_img = 2131296562;
        public static final int del_edit = 2131297325;
        public static final int nodata = 2131298865;
        public static final int seach_history = 2131299678;
        public static final int seach_history_lin = 2131299679;
        public static final int seach_history_look_clean_all = 2131299681;
        public static final int seach_img = 2131299682;
        public static final int seach_text = 2131299684;
        public static final int seach_tishi = 2131299685;
        public static final int seach_view = 2131299686;
        public static final int seach_viewpage = 2131299687;
        public static final int seach_viewpage_lin = 2131299688;
        public static final int srl = 2131299896;
        public static final int tablayout = 2131299974;
        public static final int top_view = 2131300175;
    }
}
