package com.common.app.res;

/**
 * ButterKnife annotation constants: each is the number of the id the matching _ViewBinding
 * looks up (app.ui.ids.ViewIds).
 */
public final class R2 {
    public static final class id {
        public static final int con_big_pic = 2131297121;
        public static final int show_pic_vp = 2131299822;
    }
}
