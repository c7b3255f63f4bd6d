/*
 * Groups int constants for view ids in a nested id class. The class has no methods and no state
 * besides these constants.
 */
package core.app.base;

/**
 * ButterKnife annotation constants: each is the number of the id the matching _ViewBinding
 * looks up (app.ui.ids.ViewIds).
 */
public final class R2 {
    /**
     * Every field is static final with a literal value, so each is a compile-time constant that
     * annotation arguments and switch labels may use.
     */
    public static final class id {
        /**
         * Fields are sorted by name, but the values do not rise in that order (group_ico_p is one
         * above group_icon), so no value can be inferred from a neighbour. No two fields share a
         * value.
         */
        public static final int auth_see_layout = 2131296525;
        public static final int auth_see_line = 2131296526;
        public static final int auth_see_set = 2131296527;
        public static final int auth_see_slide = 2131296528;
        public static final int detialDisturbingSlide = 2131297680;
        public static final int gdetial_clear = 2131297675;
        public static final int gdetial_disturbing = 2131297678;
        public static final int gdetial_disturbing_line = 2131297679;
        public static final int gdetial_icon = 2131297681;
        public static final int gdetial_invite = 2131297682;
        public static final int gdetial_invite_line = 2131297683;
        public static final int gdetial_invite_qr = 2131297684;
        public static final int gdetial_invite_tips = 2131297686;
        public static final int gdetial_name = 2131297689;
        public static final int gdetial_nameTips = 2131297690;
        public static final int gdetial_parent = 2131297691;
        public static final int gdetial_selfnickname_tips = 2131297696;
        public static final int gdetial_shield = 2131297697;
        public static final int gdetial_shield_slide = 2131297698;
        public static final int gdetial_topbar = 2131297699;
        public static final int group_dismiss = 2131297765;
        public static final int group_ico_p = 2131297772;
        public static final int group_icon = 2131297771;
        public static final int group_info = 2131297774;
        public static final int group_person = 2131297803;
        public static final int ll_groupName = 2131298550;
        public static final int ll_selfNickname = 2131298569;
        public static final int ll_selfNickname_line = 2131298549;
        public static final int ll_shequnquan = 2131298570;
        public static final int manager_more = 2131298663;
    }
}
