/*
 * Ten dimen resource numbers, each one higher than the last, running from 2131165184 for
 * dimen_12dp up to 2131165193 for search_drawable_size in the same order as the names.
 */
package app.ui.ids;

/**
 * Dimen numbers (type 0x07), in ASCII order of the names, pinned in res/values/public.xml.
 */
public final class DimenRes {
    public static final int dimen_12dp = 2131165184;
    public static final int dp_20 = 2131165185;
    public static final int group_c_operate_pop_width = 2131165186;
    public static final int group_circle_popu_width = 2131165187;
    public static final int hintsize = 2131165188;
    public static final int popu_height = 2131165189;
    public static final int popu_width = 2131165190;
    public static final int red_send_env_money = 2131165191;
    public static final int red_send_env_prefix = 2131165192;
    public static final int search_drawable_size = 2131165193;
}
