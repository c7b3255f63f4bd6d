package app.shared.core.res;

/**
 * ButterKnife annotation constants: each is the number of the id the matching _ViewBinding
 * looks up (app.ui.ids.ViewIds).
 */
public final class R2 {
    public static final class id {
        public static final int contact_invitation_rv = 2131297155;
        public static final int contact_invitation_topbar = 2131297156;
        public static final int invitation_contact_recyclerView = 2131298033;
        public static final int invitation_contact_vg_right_container = 2131298034;
        public static final int invitation_default_tab_text_color_center_tip = 2131298035;
        public static final int invitation_parent = 2131298036;
        public static final int invitation_recy = 2131298037;
        public static final int search = 2131299690;
        public static final int tv_friends_header = 2131300423;
    }
}
