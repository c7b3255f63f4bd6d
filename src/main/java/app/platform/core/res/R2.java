package app.platform.core.res;

/**
 * ButterKnife annotation constants: each is the number of the id the matching _ViewBinding
 * looks up (app.ui.ids.ViewIds).
 */
public final class R2 {
    public static final class id {
        public static final int btn_talk = 2131296738;
        public static final int emoji_top_send = 2131297473;
        public static final int et_cons_content = 2131297524;
        public static final int iv_emoji_keyboard = 2131298130;
        public static final int iv_more_send = 2131298154;
        public static final int iv_talk_keyboard = 2131298195;
        public static final int ll_emotion_layout = 2131298548;
        public static final int recyclerview_horizontal = 2131299389;
        public static final int vp_emotionview_layout = 2131300726;
    }
}
