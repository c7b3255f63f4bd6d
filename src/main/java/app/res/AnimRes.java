package app.res;

/**
 * Every value set inline is a compile-time int constant, so javac copies the number into each
 * class that reads it; changing one means recompiling those readers too. Values must stay
 * distinct, and here they rise in the listed order, with some numbers left unused between entries.
 */
public final class AnimRes {

    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    /**
     * The run skips 2130771980 here; later gaps follow, such as just before authsdk_anim_loading.
     */
    public static final int anim_marquee_in = 2130771981;

    public static final int anim_marquee_out = 2130771982;

    public static final int anim_round_rotate1 = 2130771983;

    public static final int anim_round_rotate2 = 2130771984;

    public static final int authsdk_anim_loading = 2130771990;

    public static final int big_anim = 2130771992;

    public static final int bs_list_item_in = 2130771995;

    public static final int bs_list_layout_anim_in = 2130771996;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771997;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771998;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771999;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772000;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772001;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772002;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772003;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772004;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772005;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772006;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772007;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772008;

    public static final int buttom_dialog_in_anim = 2130772009;

    public static final int buttom_dialog_out_anim = 2130772010;

    public static final int cp_push_bottom_in = 2130772011;

    public static final int cp_push_bottom_out = 2130772012;

    public static final int design_bottom_sheet_slide_in = 2130772013;

    public static final int design_bottom_sheet_slide_out = 2130772014;

    public static final int design_snackbar_in = 2130772015;

    public static final int design_snackbar_out = 2130772016;

    public static final int dock_bottom_enter = 2130772019;

    public static final int dock_bottom_exit = 2130772020;

    public static final int down_up_enter = 2130772021;

    public static final int down_up_exit = 2130772022;

    public static final int fade_in = 2130772023;

    public static final int fade_out = 2130772024;

    public static final int focusview_show = 2130772025;

    /**
     * Left blank and assigned in the static block below. Unlike its neighbours it is not a
     * constant expression, so it is read at run time, is not inlined into callers, and cannot
     * serve as a switch case label.
     */
    public static final int fragment_close;

    public static final int fragment_close_enter = 2130772027;

    public static final int fragment_close_exit = 2130772028;

    public static final int fragment_fade_enter = 2130772029;

    public static final int fragment_fade_exit = 2130772030;

    public static final int fragment_fast_out_extra_slow_in = 2130772031;

    /**
     * Same as fragment_close: a blank final set in the static block, not a constant expression.
     */
    public static final int fragment_open;

    public static final int fragment_open_enter = 2130772033;

    public static final int fragment_open_exit = 2130772034;

    public static final int friendcircleeditpop_in = 2130772035;

    public static final int friendcircleeditpop_out = 2130772036;

    public static final int mq_loading = 2130772040;

    public static final int mq_message_form_enter = 2130772041;

    public static final int mq_message_form_exit = 2130772042;

    public static final int pop = 2130772047;

    public static final int pop_from_bottom_anim_in = 2130772048;

    public static final int pop_from_bottom_anim_out = 2130772049;

    public static final int pops = 2130772050;

    public static final int ps_anim_album_dismiss = 2130772051;

    public static final int ps_anim_album_show = 2130772052;

    public static final int ps_anim_alpha_enter = 2130772053;

    public static final int ps_anim_alpha_exit = 2130772054;

    public static final int ps_anim_anticipate_interpolator = 2130772055;

    public static final int ps_anim_down_out = 2130772056;

    public static final int ps_anim_enter = 2130772057;

    public static final int ps_anim_exit = 2130772058;

    public static final int ps_anim_fade_in = 2130772059;

    public static final int ps_anim_fade_out = 2130772060;

    public static final int ps_anim_fall_enter = 2130772061;

    public static final int ps_anim_layout_fall_enter = 2130772062;

    public static final int ps_anim_modal_in = 2130772063;

    public static final int ps_anim_modal_out = 2130772064;

    public static final int ps_anim_overshoot_interpolator = 2130772065;

    public static final int ps_anim_up_in = 2130772066;

    public static final int push_bottom_in = 2130772067;

    public static final int push_bottom_out = 2130772068;

    public static final int push_l2r_in = 2130772069;

    public static final int push_l2r_out = 2130772070;

    public static final int push_left_in = 2130772071;

    public static final int push_left_out = 2130772072;

    public static final int push_r2l_in = 2130772073;

    public static final int push_r2l_out = 2130772074;

    public static final int push_right_in = 2130772075;

    public static final int push_right_out = 2130772076;

    public static final int reverse_anim = 2130772077;

    public static final int rotating = 2130772078;

    public static final int scalebig = 2130772079;

    public static final int search_enter = 2130772080;

    public static final int search_exit = 2130772081;

    public static final int slide_in_bottom = 2130772083;

    public static final int slide_in_from_bottom = 2130772084;

    public static final int slide_out_bottom = 2130772085;

    public static final int slide_out_to_bottom = 2130772086;

    public static final int ucrop_item_animation_fall_down = 2130772087;

    public static final int ucrop_layout_animation_fall_down = 2130772088;

    public static final int ucrop_loader_circle_path = 2130772089;

    public static final int ucrop_loader_circle_scale = 2130772090;

    public static final int up_down_enter = 2130772091;

    public static final int up_down_exit = 2130772092;

    public static final int zoom_enter = 2130772095;

    public static final int zoom_exit = 2130772096;

    static {
        // Java requires each blank static final to be assigned exactly once here; dropping either
        // line is a compile error. 2130772026 falls between focusview_show and
        // fragment_close_enter, and 2130772032 between fragment_fast_out_extra_slow_in and
        // fragment_open_enter, so the ascending run holds.
        fragment_close = 2130772026;
        fragment_open = 2130772032;
    }

}
