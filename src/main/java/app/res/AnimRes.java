/*
 * Holds a fixed table of named int constants for animations, so code can refer to each one by name
 * instead of by number. The values rise strictly in the order declared, from 2130837504 to
 * 2130837632, so no two names share a value. Two entries are blank finals set in the static block
 * at the bottom instead of at their declaration.
 */
package app.res;

/**
 * Being final stops subclassing, and every member is static, so callers read them through the
 * class name.
 */
public final class AnimRes {

    /**
     * The abc_ entries run without a gap from 2130837504 to 2130837515, one step per name.
     */
    public static final int abc_fade_in = 2130837504;

    public static final int abc_fade_out = 2130837505;

    public static final int abc_grow_fade_in_from_bottom = 2130837506;

    public static final int abc_popup_enter = 2130837507;

    public static final int abc_popup_exit = 2130837508;

    public static final int abc_shrink_fade_out_from_bottom = 2130837509;

    public static final int abc_slide_in_bottom = 2130837510;

    public static final int abc_slide_in_top = 2130837511;

    public static final int abc_slide_out_bottom = 2130837512;

    public static final int abc_slide_out_top = 2130837513;

    public static final int abc_tooltip_enter = 2130837514;

    public static final int abc_tooltip_exit = 2130837515;

    /**
     * The sequence skips 2130837516 between abc_tooltip_exit and this entry, so a value cannot be
     * worked out from a name's position in the list.
     */
    public static final int anim_marquee_in = 2130837517;

    public static final int anim_marquee_out = 2130837518;

    public static final int anim_round_rotate1 = 2130837519;

    public static final int anim_round_rotate2 = 2130837520;

    /**
     * After anim_round_rotate2 at 2130837520 the next value is 2130837526, a jump of six.
     */
    public static final int authsdk_anim_loading = 2130837526;

    public static final int big_anim = 2130837528;

    public static final int bs_list_item_in = 2130837531;

    public static final int bs_list_layout_anim_in = 2130837532;

    /**
     * The checkbox and radio button entries that follow take the twelve consecutive values
     * 2130837533 to 2130837544.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130837533;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130837534;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130837535;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130837536;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130837537;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130837538;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130837539;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130837540;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130837541;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130837542;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130837543;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130837544;

    public static final int buttom_dialog_in_anim = 2130837545;

    public static final int buttom_dialog_out_anim = 2130837546;

    public static final int cp_push_bottom_in = 2130837547;

    public static final int cp_push_bottom_out = 2130837548;

    public static final int design_bottom_sheet_slide_in = 2130837549;

    public static final int design_bottom_sheet_slide_out = 2130837550;

    public static final int design_snackbar_in = 2130837551;

    public static final int design_snackbar_out = 2130837552;

    /**
     * Values jump from 2130837552 to 2130837555 here.
     */
    public static final int dock_bottom_enter = 2130837555;

    public static final int dock_bottom_exit = 2130837556;

    public static final int down_up_enter = 2130837557;

    public static final int down_up_exit = 2130837558;

    public static final int fade_in = 2130837559;

    public static final int fade_out = 2130837560;

    public static final int focusview_show = 2130837561;

    /**
     * Having no initializer, this must be assigned exactly once by the static block. Its value
     * 2130837562 falls between focusview_show and fragment_close_enter, which keeps the order. It
     * is not a compile-time constant, so it cannot serve as a switch case label and is read when
     * the class initializes rather than copied into callers.
     */
    public static final int fragment_close;

    public static final int fragment_close_enter = 2130837563;

    public static final int fragment_close_exit = 2130837564;

    public static final int fragment_fade_enter = 2130837565;

    public static final int fragment_fade_exit = 2130837566;

    public static final int fragment_fast_out_extra_slow_in = 2130837567;

    /**
     * Like fragment_close, a blank final filled in by the static block; 2130837568 sits between
     * fragment_fast_out_extra_slow_in and fragment_open_enter.
     */
    public static final int fragment_open;

    public static final int fragment_open_enter = 2130837569;

    public static final int fragment_open_exit = 2130837570;

    public static final int friendcircleeditpop_in = 2130837571;

    public static final int friendcircleeditpop_out = 2130837572;

    /**
     * Values jump from 2130837572 to 2130837576 before the mq_ entries.
     */
    public static final int mq_loading = 2130837576;

    public static final int mq_message_form_enter = 2130837577;

    public static final int mq_message_form_exit = 2130837578;

    public static final int pop = 2130837583;

    public static final int pop_from_bottom_anim_in = 2130837584;

    public static final int pop_from_bottom_anim_out = 2130837585;

    public static final int pops = 2130837586;

    /**
     * The ps_ entries take sixteen consecutive values, 2130837587 to 2130837602.
     */
    public static final int ps_anim_album_dismiss = 2130837587;

    public static final int ps_anim_album_show = 2130837588;

    public static final int ps_anim_alpha_enter = 2130837589;

    public static final int ps_anim_alpha_exit = 2130837590;

    public static final int ps_anim_anticipate_interpolator = 2130837591;

    public static final int ps_anim_down_out = 2130837592;

    public static final int ps_anim_enter = 2130837593;

    public static final int ps_anim_exit = 2130837594;

    public static final int ps_anim_fade_in = 2130837595;

    public static final int ps_anim_fade_out = 2130837596;

    public static final int ps_anim_fall_enter = 2130837597;

    public static final int ps_anim_layout_fall_enter = 2130837598;

    public static final int ps_anim_modal_in = 2130837599;

    public static final int ps_anim_modal_out = 2130837600;

    public static final int ps_anim_overshoot_interpolator = 2130837601;

    public static final int ps_anim_up_in = 2130837602;

    /**
     * The push_ entries run consecutively from 2130837603 to 2130837612, ten in all.
     */
    public static final int push_bottom_in = 2130837603;

    public static final int push_bottom_out = 2130837604;

    public static final int push_l2r_in = 2130837605;

    public static final int push_l2r_out = 2130837606;

    public static final int push_left_in = 2130837607;

    public static final int push_left_out = 2130837608;

    public static final int push_r2l_in = 2130837609;

    public static final int push_r2l_out = 2130837610;

    public static final int push_right_in = 2130837611;

    public static final int push_right_out = 2130837612;

    public static final int reverse_anim = 2130837613;

    public static final int rotating = 2130837614;

    public static final int scalebig = 2130837615;

    public static final int search_enter = 2130837616;

    public static final int search_exit = 2130837617;

    /**
     * The sequence skips 2130837618 between search_exit and this entry.
     */
    public static final int slide_in_bottom = 2130837619;

    public static final int slide_in_from_bottom = 2130837620;

    public static final int slide_out_bottom = 2130837621;

    public static final int slide_out_to_bottom = 2130837622;

    public static final int ucrop_item_animation_fall_down = 2130837623;

    public static final int ucrop_layout_animation_fall_down = 2130837624;

    public static final int ucrop_loader_circle_path = 2130837625;

    public static final int ucrop_loader_circle_scale = 2130837626;

    public static final int up_down_enter = 2130837627;

    public static final int up_down_exit = 2130837628;

    /**
     * The last two values, 2130837631 and 2130837632, follow a skip of two after up_down_exit.
     */
    public static final int zoom_enter = 2130837631;

    public static final int zoom_exit = 2130837632;

    static {
        // Runs once when the class is initialized. Dropping either assignment is a compile error,
        // since a blank static final must be definitely assigned, and assigning one twice is an
        // error too.
        fragment_close = 2130837562;
        fragment_open = 2130837568;
    }

}
