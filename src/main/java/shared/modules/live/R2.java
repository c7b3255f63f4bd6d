package shared.modules.live;

/**
 * ButterKnife annotation constants: each is the number of the id the matching _ViewBinding
 * looks up (app.ui.ids.ViewIds).
 */
public final class R2 {
    public static final class id {
        public static final int back_img = 2131296562;
        public static final int ivSearch = 2131298089;
        public static final int lNoData = 2131298278;
        public static final int rvList = 2131299633;
        public static final int srl = 2131299896;
        public static final int top_rel = 2131300162;
    }
}
