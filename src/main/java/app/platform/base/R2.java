package app.platform.base;

/**
 * ButterKnife annotation constants: each is the number of the id the matching _ViewBinding
 * looks up (app.ui.ids.ViewIds).
 */
public final class R2 {
    public static final class id {
        public static final int con_list_parent = 2131297125;
        public static final int con_ptr_refresh = 2131297127;
        public static final int con_topbar = 2131297195;
        public static final int frame_emoji_container = 2131297650;
        public static final int groupMenuLin = 2131297794;
        public static final int group_item_func = 2131300834;
        public static final int ll_chat_block_parent = 2131296988;
        public static final int lv_con_list = 2131298633;
        public static final int pengyouquan = 2131299015;
    }
}
