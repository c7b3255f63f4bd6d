package app.modules.resources;

/**
 * ButterKnife annotation constants: each is the number of the id the matching _ViewBinding
 * looks up (app.ui.ids.ViewIds).
 */
public final class R2 {
    public static final class id {
        public static final int product_desc = 2131299140;
        public static final int product_name_title = 2131299135;
        public static final int product_price_desc = 2131299799;
        public static final int product_thumb_head_image = 2131299131;
    }
}
