/*
 * Maps color names to fixed int identifiers, so other code can refer to a color by field name
 * instead of by a raw number. The class has no methods and no instance state. Every member is a
 * public static final int. Most fields get their number from a constant initializer on the
 * declaration, which makes them compile-time constants that the compiler copies into each class
 * that reads them. The rest are blank finals filled in by a static block right after the
 * declaration. Those stay real field reads, which changes how edits reach callers and where the
 * field may be used. The numbers start at 2131099648 and mostly climb as the list goes down, with
 * a few jumps.
 */
package app.ui.ids;

/**
 * Declared final, so it cannot be extended. All of its members are static, so they are read as
 * ColorResources.name without any instance. Fields appear in ASCII order of their names. That is
 * why E6373d41 comes ahead of every lowercase name: E is code point 69, below the 97 of a.
 */
public final class ColorResources {
  /**
   * 2131099648 is 0x7F060000 in hex, so its lower sixteen bits are zero and each later entry adds
   * to them. The last field, zhihu_primary_dark at 2131100478, is 830 above this one, which is
   * 0x7F06033E. These numbers are far above the range of short or char, so any code that stores
   * them has to keep them as int or wider.
   */
  public static final int E6373d41=2131099648;
  /**
   * One above the first entry. a4a4a4 sorts before the abc_ names because its second character,
   * '4' (52), is below 'b' (98). The number order follows the name order here.
   */
  public static final int a4a4a4=2131099649;
  public static final int abc_background_cache_hint_selector_material_dark=2131099650;
  public static final int abc_background_cache_hint_selector_material_light=2131099651;
  public static final int abc_btn_colored_borderless_text_material=2131099652;
  public static final int abc_btn_colored_text_material=2131099653;
  public static final int abc_color_highlight_material=2131099654;
  public static final int abc_decor_view_status_guard=2131099655;
  public static final int abc_decor_view_status_guard_light=2131099656;
  public static final int abc_hint_foreground_material_dark=2131099657;
  public static final int abc_hint_foreground_material_light=2131099658;
  public static final int abc_primary_text_disable_only_material_dark=2131099659;
  public static final int abc_primary_text_disable_only_material_light=2131099660;
  public static final int abc_primary_text_material_dark=2131099661;
  public static final int abc_primary_text_material_light=2131099662;
  public static final int abc_search_url_text=2131099663;
  public static final int abc_search_url_text_normal=2131099664;
  public static final int abc_search_url_text_pressed=2131099665;
  public static final int abc_search_url_text_selected=2131099666;
  public static final int abc_secondary_text_material_dark=2131099667;
  public static final int abc_secondary_text_material_light=2131099668;
  public static final int abc_tint_btn_checkable=2131099669;
  public static final int abc_tint_default=2131099670;
  public static final int abc_tint_edittext=2131099671;
  public static final int abc_tint_seek_thumb=2131099672;
  public static final int abc_tint_spinner=2131099673;
  public static final int abc_tint_switch_track=2131099674;
  public static final int accent_material_dark=2131099675;
  public static final int accent_material_light=2131099676;
  public static final int actionsheet_gray=2131099677;
  public static final int activity_bg=2131099678;
  public static final int add_download_info_background=2131099679;
  public static final int alipay=2131099680;
  public static final int alivc_barrage_switch_background=2131099681;
  /**
   * The first blank final in the class: static final int with no initializer. That means it is not
   * a constant variable. The compiler does not copy 2131099682 into callers; each read from
   * another class is a field access at run time.
   */
  public static final int alivc_blue;

static {
    // Java requires this field to be assigned exactly once during class initialization. Deleting
    // this statement stops the class from compiling, because the final field might not have been
    // initialized, and a second assignment anywhere is rejected too. Until this block runs, the
    // field holds the int default of 0.
    alivc_blue=2131099682;
  }

  /**
   * The declared-with-value pattern resumes here, one above alivc_blue's 2131099682. Blank finals
   * therefore share the same numbering run as their initialized neighbours, and only the way the
   * value is stored differs.
   */
  public static final int alivc_color_action_list_dialog_background=2131099683;
  public static final int alivc_color_gray=2131099684;
  public static final int alivc_color_player_background=2131099685;
  public static final int alivc_color_player_clear_logs=2131099686;
  public static final int alivc_color_player_colorAccent=2131099687;
  public static final int alivc_color_player_colorPrimary=2131099688;
  public static final int alivc_color_player_list_item_press=2131099689;
  public static final int alivc_color_player_manager_background=2131099690;
  public static final int alivc_color_player_setting=2131099691;
  public static final int alivc_color_player_setting_background=2131099692;
  public static final int alivc_color_player_tab_defaut=2131099693;
  public static final int alivc_color_player_tab_selected=2131099694;
  public static final int alivc_color_pusher_colorAccent=2131099695;
  public static final int alivc_color_pusher_colorPrimary=2131099696;
  public static final int alivc_color_rate_item=2131099697;
  /**
   * A blank final cannot serve as a case label in a switch, because a label needs a constant
   * expression. A switch over color identifiers must test this field with if/else. Initialized
   * neighbours such as alivc_color_rate_item are accepted as labels.
   */
  public static final int alivc_color_send_name;

static {
    // Reading this field from another class starts initialization of ColorResources if it has not
    // yet run, and that executes every static block in textual order. Reading a field declared
    // with a constant initializer starts no initialization, because the caller already holds the
    // number.
    alivc_color_send_name=2131099698;
  }

  public static final int alivc_dialog_bg_translucent=2131099699;
  public static final int alivc_dialog_error_bg=2131099700;
  public static final int alivc_dialog_gesture_bg=2131099701;
  public static final int alivc_gesture_text_color=2131099702;
  /**
   * Annotation element values must also be constant expressions, so alivc_green cannot be passed
   * to an int annotation attribute. accent_material_dark, or any field with its value on the
   * declaration, can be.
   */
  public static final int alivc_green;

static {
    // Changing this number needs only this class to be recompiled, since callers read the field
    // when they run. For initialized fields the number is copied into each caller at compile time.
    // An edit to one of those leaves previously compiled callers holding the old number until they
    // are rebuilt too.
    alivc_green=2131099703;
  }

  public static final int alivc_info_text_duration=2131099704;
  /**
   * alivc_orange follows the same declare-then-assign pattern as alivc_green just above. Its value
   * 2131099705 is one above alivc_info_text_duration's 2131099704, so the static block does not
   * break the numbering run.
   */
  public static final int alivc_orange;

static {
    // Moving 2131099705 into the declaration would turn the field back into a compile-time
    // constant. Callers compiled after that would inline the number instead of reading the field,
    // while callers compiled before would keep reading it.
    alivc_orange=2131099705;
  }

  public static final int alivc_red;

static {
    // Static blocks and non-constant field initializers run top to bottom in one pass. This block
    // only stores a literal and reads nothing, so its position among the other blocks has no
    // effect on any value.
    alivc_red=2131099706;
  }

  public static final int alivc_speed_text_color_blue=2131099707;
  /**
   * alivc_white closes the run of alivc_ color names at 2131099708. The next field,
   * androidx_core_ripple_material_light, is 2131099709.
   */
  public static final int alivc_white;

static {
    // Within a static block, code that names ColorResources.alivc_white by class name before this
    // statement would see 0. Code that uses the bare name before the assignment fails to compile.
    // Assignments here therefore sit right under their declarations, where nothing can read the
    // field early.
    alivc_white=2131099708;
  }

  public static final int androidx_core_ripple_material_light=2131099709;
  public static final int androidx_core_secondary_text_default_material_light=2131099710;
  /**
   * app_black_0 through app_black_3 take four consecutive numbers, 2131099711 to 2131099714. The
   * digit suffixes sort as characters, which matches numeric order here because each is a single
   * digit.
   */
  public static final int app_black_0=2131099711;
  public static final int app_black_1=2131099712;
  public static final int app_black_2=2131099713;
  public static final int app_black_3=2131099714;
  public static final int aqua=2131099715;
  public static final int aqua_2=2131099716;
  public static final int background=2131099717;
  public static final int background_floating_material_dark=2131099718;
  public static final int background_floating_material_light=2131099719;
  public static final int background_gray1=2131099720;
  public static final int background_gray2=2131099721;
  public static final int background_gray3=2131099722;
  public static final int background_gray4=2131099723;
  public static final int background_material_dark=2131099724;
  public static final int background_material_light=2131099725;
  public static final int bankbg=2131099726;
  public static final int baobiao_topbg=2131099727;
  public static final int bg=2131099728;
  public static final int bg_emoji_tab_normal=2131099729;
  public static final int bg_emoji_tab_selected=2131099730;
  public static final int bg_indicator_point_selected=2131099731;
  public static final int bgs=2131099732;
  public static final int big_title=2131099733;
  public static final int biz_audio_progress_bg=2131099734;
  public static final int biz_audio_progress_first=2131099735;
  public static final int biz_audio_progress_second=2131099736;
  public static final int black=2131099737;
  public static final int black1=2131099738;
  public static final int black_22=2131099739;
  public static final int black_33=2131099740;
  public static final int black_66=2131099741;
  /**
   * black_99 is the only blank final among the black_ names. Code that switches over black_22,
   * black_33, black_66 and black_99 can use case labels for the first three but must compare
   * black_99 separately.
   */
  public static final int black_99;

static {
    // Gets 2131099742, one above black_66's 2131099741 and one below black_a10_color's 2131099743.
    // The static block keeps the field in sequence even though it assigns later than the
    // declaration.
    black_99=2131099742;
  }

  public static final int black_a10_color=2131099743;
  public static final int black_e6=2131099744;
  public static final int black_e8=2131099745;
  public static final int black_f4=2131099746;
  public static final int blue=2131099747;
  public static final int blue1=2131099748;
  /**
   * blues holds 2131099750, two above blue1's 2131099748. No field in this class holds 2131099749.
   * Code must not derive an identifier by adding an offset to a neighbouring field, because
   * consecutive fields do not always hold consecutive numbers.
   */
  public static final int blues=2131099750;
  public static final int bright_foreground_disabled_material_dark=2131099751;
  public static final int bright_foreground_disabled_material_light=2131099752;
  public static final int bright_foreground_inverse_material_dark=2131099753;
  public static final int bright_foreground_inverse_material_light=2131099754;
  public static final int bright_foreground_material_dark=2131099755;
  public static final int bright_foreground_material_light=2131099756;
  public static final int bs_dark_divider_color=2131099757;
  public static final int bs_divider_color=2131099758;
  public static final int bt_garys=2131099759;
  public static final int btn_blue=2131099760;
  public static final int btn_blue_hover=2131099761;
  public static final int btn_live=2131099762;
  public static final int btn_live_press=2131099763;
  public static final int btn_red=2131099764;
  public static final int btn_red_hover=2131099765;
  public static final int btn_text=2131099766;
  public static final int btn_text_hover=2131099767;
  public static final int bubble_panel_background_color=2131099768;
  public static final int burlywood=2131099769;
  public static final int buttonBg=2131099770;
  public static final int buttonTextColor=2131099771;
  public static final int button_material_dark=2131099772;
  public static final int button_material_light=2131099773;
  public static final int c1=2131099774;
  public static final int c2=2131099775;
  public static final int c3=2131099776;
  public static final int c4=2131099777;
  public static final int c5=2131099778;
  public static final int c6=2131099779;
  public static final int c7=2131099780;
  public static final int c8=2131099781;
  public static final int c9=2131099782;
  public static final int camera_video_grid_bg_color=2131099783;
  public static final int cardview_dark_background=2131099784;
  public static final int cardview_light_background=2131099785;
  public static final int cardview_shadow_end_color=2131099786;
  public static final int cardview_shadow_start_color=2131099787;
  public static final int center_tip_bg=2131099788;
  public static final int chat_item_bg=2131099789;
  public static final int chat_item_bg_me=2131099790;
  public static final int chat_item_bg_vip=2131099791;
  public static final int chat_newmsg_tip_bg_color=2131099792;
  /**
   * chat_newmsg_tip_color is a blank final, while its neighbour chat_newmsg_tip_bg_color is a
   * constant. A change to the two numbers reaches callers differently: the tip color is picked up
   * at run time, and the background color only when callers are recompiled.
   */
  public static final int chat_newmsg_tip_color;

static {
    // Assigned 2131099793, between chat_newmsg_tip_bg_color (2131099792) and colorAccent
    // (2131099794). "chat" sorts before "color" because 'h' (104) is below 'o' (111).
    chat_newmsg_tip_color=2131099793;
  }

  public static final int colorAccent=2131099794;
  public static final int colorAccentTransparent30=2131099795;
  public static final int colorActivityBackground=2131099796;
  public static final int colorBackground=2131099797;
  public static final int colorBlue=2131099798;
  public static final int colorDanmuMsg=2131099799;
  public static final int colorDarkTransparentGray=2131099800;
  public static final int colorGray1=2131099801;
  public static final int colorGray2=2131099802;
  public static final int colorGray3=2131099803;
  public static final int colorGray4=2131099804;
  public static final int colorGray5=2131099805;
  public static final int colorGray6=2131099806;
  public static final int colorGray7=2131099807;
  public static final int colorGray8=2131099808;
  public static final int colorGreen=2131099809;
  public static final int colorLabelRed=2131099810;
  public static final int colorLabelRedActive=2131099811;
  public static final int colorLabelYellow=2131099812;
  public static final int colorLabelYellowActive=2131099813;
  public static final int colorLabelYellowMask=2131099814;
  public static final int colorLightGray=2131099815;
  public static final int colorLightTransparentGray=2131099816;
  public static final int colorMask=2131099817;
  /**
   * colorPrimary (2131099818) comes before colorPrimaryDark (2131099819), which comes before
   * colorPrimary_alpha_fifteen (2131099820). 'D' is 68 and '_' is 95, so the Dark name sorts
   * between the bare name and the underscored variants.
   */
  public static final int colorPrimary=2131099818;
  public static final int colorPrimaryDark=2131099819;
  public static final int colorPrimary_alpha_fifteen=2131099820;
  public static final int colorPrimary_alpha_five=2131099821;
  public static final int colorPrimary_alpha_ten=2131099822;
  public static final int colorPrimary_alpha_twenty=2131099823;
  public static final int colorPrimary_noalpha_fifteen=2131099824;
  public static final int colorPrimary_noalpha_five=2131099825;
  public static final int colorPrimary_noalpha_ten=2131099826;
  public static final int colorRed=2131099827;
  /**
   * colorRed2 is a blank final next to colorRed, which is a constant. Only colorRed can be used in
   * a switch label or an annotation value, and only colorRed2 reflects a renumbering without the
   * callers being rebuilt.
   */
  public static final int colorRed2;

static {
    // Holds 2131099828, right after colorRed's 2131099827 and before colorSendName's 2131099829.
    // The block assignment keeps the strict one-step climb through this part of the list.
    colorRed2=2131099828;
  }

  public static final int colorSendName=2131099829;
  public static final int colorSendName1=2131099830;
  public static final int colorSendName2=2131099831;
  public static final int colorSendName3=2131099832;
  public static final int colorSendName4=2131099833;
  public static final int colorSendName5=2131099834;
  public static final int colorSendName6=2131099835;
  public static final int colorSendName7=2131099836;
  public static final int colorTextBlack=2131099837;
  public static final int colorTextG1=2131099838;
  public static final int colorTextG2=2131099839;
  public static final int colorTextG3=2131099840;
  public static final int colorTextG4=2131099841;
  public static final int colorTextWhite=2131099842;
  public static final int colorTheme=2131099843;
  public static final int colorThemeActive=2131099844;
  public static final int colorTintRed=2131099845;
  public static final int colorTransparentBlack=2131099846;
  public static final int colorTransparentGray=2131099847;
  public static final int colorVeryDarkTransparentGray=2131099848;
  /**
   * color_00 comes after colorVeryDarkTransparentGray because every letter after "color" in the
   * earlier names is an uppercase letter (65 to 90), below '_' (95). The whole color_ group
   * therefore follows the camel-case color names.
   */
  public static final int color_00=2131099849;
  public static final int color_111111=2131099850;
  public static final int color_118eea=2131099851;
  public static final int color_1a=2131099852;
  public static final int color_252C39=2131099853;
  public static final int color_299aec=2131099854;
  public static final int color_41a5ee=2131099855;
  public static final int color_444444=2131099856;
  public static final int color_4d=2131099857;
  public static final int color_5e32=2131099858;
  public static final int color_60e6e6e6=2131099859;
  public static final int color_6907=2131099860;
  public static final int color_7544=2131099861;
  /**
   * color_8a8a holds 2131099864, three above color_7544's 2131099861. Neither 2131099862 nor
   * 2131099863 belongs to any field here.
   */
  public static final int color_8a8a=2131099864;
  public static final int color_903f8ef7=2131099865;
  public static final int color_99=2131099866;
  /**
   * color_CC030B (2131099867) comes before color_a26_00 (2131099870) because uppercase 'C' (67)
   * sorts below lowercase 'a' (97). Mixed-case suffixes split the hex-looking names into an
   * uppercase group and a lowercase group.
   */
  public static final int color_CC030B=2131099867;
  public static final int color_E9EAEF=2131099868;
  public static final int color_F52D56=2131099869;
  public static final int color_a26_00=2131099870;
  /**
   * Another blank final in the color_ run. It sits between color_a26_00 at 2131099870 and
   * color_b1d8f4 at 2131099872, and is filled by the block below.
   */
  public static final int color_accent_transparent30;

static {
    // Gets 2131099871. A reflective read of this field after class initialization returns that
    // number, the same as a direct read.
    color_accent_transparent30=2131099871;
  }

  public static final int color_b1d8f4=2131099872;
  public static final int color_b8ecff=2131099873;
  public static final int color_bottom_bar_background=2131099874;
  public static final int color_cc00=2131099875;
  public static final int color_cccccc=2131099876;
  public static final int color_cd0b=2131099877;
  public static final int color_cef3ff=2131099878;
  public static final int color_e42222=2131099879;
  /**
   * color_ebebeb holds 2131099881, two above color_e42222's 2131099879, so 2131099880 is skipped.
   */
  public static final int color_ebebeb=2131099881;
  /**
   * color_f4661b holds 2131099883, again two above the previous field, so 2131099882 goes unused
   * as well.
   */
  public static final int color_f4661b=2131099883;
  public static final int color_f55883=2131099884;
  public static final int color_f83f=2131099885;
  public static final int color_fd2c53;

static {
    // The jump here sits inside a static block: color_f83f is 2131099885 and this assignment
    // stores 2131099887, so 2131099886 belongs to no field.
    color_fd2c53=2131099887;
  }

  public static final int color_febe00=2131099888;
  public static final int color_ff2a=2131099889;
  public static final int color_ff6600=2131099890;
  /**
   * color_ffd7d5 holds 2131099893, three above color_ff6600's 2131099890. Numbers 2131099891 and
   * 2131099892 have no field in this class.
   */
  public static final int color_ffd7d5=2131099893;
  public static final int color_ffd999=2131099894;
  public static final int color_fff6e6=2131099895;
  public static final int color_fff6f7;

static {
    // Set to 2131099896, one above color_fff6e6. Like every other block in the class, it stores a
    // literal and calls nothing, so class initialization cannot fail at this step.
    color_fff6f7=2131099896;
  }

  public static final int color_input_dialog_background=2131099897;
  public static final int common_fragment=2131099898;
  public static final int common_item_me_bg=2131099899;
  public static final int contact_line=2131099900;
  public static final int contact_selected=2131099901;
  public static final int contact_tv=2131099902;
  public static final int contact_tv_selected=2131099903;
  public static final int controller_bg_dark=2131099904;
  public static final int controller_bg_light=2131099905;
  public static final int count_down_time=2131099906;
  public static final int cp_color_5a=2131099907;
  public static final int cp_color_7d=2131099908;
  public static final int cp_color_gray=2131099909;
  public static final int cp_color_gray_dark=2131099910;
  public static final int cp_color_gray_deep=2131099911;
  public static final int cp_color_gray_light=2131099912;
  public static final int cp_color_grid_item=2131099913;
  public static final int cp_color_grid_item_bg=2131099914;
  public static final int cut_line_color=2131099915;
  /**
   * dark_dream_press is a blank final, and dark_illusion and dark_illusion_press just below are
   * both initialized. The _press suffix does not decide which style a field uses.
   */
  public static final int dark_dream_press;

static {
    dark_dream_press=2131099916;
  }

  public static final int dark_gary=2131099917;
  public static final int dark_illusion=2131099918;
  public static final int dark_illusion_press=2131099919;
  /**
   * default_background_color is a blank final, but default_background_two_color right after it is
   * initialized. Switch labels built from the default_ family must leave this one out.
   */
  public static final int default_background_color;

static {
    // Holds 2131099920. It is one above dark_illusion_press's 2131099919 and one below
    // default_background_two_color's 2131099921.
    default_background_color=2131099920;
  }

  public static final int default_background_two_color=2131099921;
  public static final int default_ban_button_color=2131099922;
  public static final int default_ban_button_text_color=2131099923;
  public static final int default_bg=2131099924;
  public static final int default_button_color=2131099925;
  public static final int default_button_start_color=2131099926;
  public static final int default_button_text_color=2131099927;
  public static final int default_cancle_button_color=2131099928;
  public static final int default_cancle_button_text_color=2131099929;
  public static final int default_coloraccent=2131099930;
  public static final int default_dividing_line=2131099931;
  public static final int default_error_color=2131099932;
  public static final int default_error_two_color=2131099933;
  public static final int default_hint_text_color=2131099934;
  /**
   * default_progress_background_color and default_progress_color are consecutive blank finals.
   * Each has its own static block, and each must still be assigned exactly once.
   */
  public static final int default_progress_background_color;

static {
    // Assigned 2131099935, one above default_hint_text_color's 2131099934.
    default_progress_background_color=2131099935;
  }

  public static final int default_progress_color;

static {
    // Assigned 2131099936. Swapping the literals between this block and the one above would
    // compile without error, because nothing in the class checks which number goes with which
    // name.
    default_progress_color=2131099936;
  }

  public static final int default_stress_color=2131099937;
  public static final int default_tab_bg_color=2131099938;
  public static final int default_tab_indicator_color=2131099939;
  public static final int default_tab_line_color=2131099940;
  public static final int default_tab_text_color=2131099941;
  public static final int default_tab_text_selected_color=2131099942;
  /**
   * default_text_color and default_text_two_color are blank finals, while
   * default_text_color_stress_two, default_text_nostress_color and default_text_three_color
   * between them are constants.
   */
  public static final int default_text_color;

static {
    // Gets 2131099943. The next three initialized fields take 2131099944 to 2131099946, and
    // default_text_two_color's block continues with 2131099947.
    default_text_color=2131099943;
  }

  public static final int default_text_color_stress_two=2131099944;
  public static final int default_text_nostress_color=2131099945;
  public static final int default_text_three_color=2131099946;
  public static final int default_text_two_color;

static {
    default_text_two_color=2131099947;
  }

  public static final int default_theme_color=2131099948;
  public static final int default_titlebar_bg_color=2131099949;
  public static final int default_titlebar_dividing_line_color=2131099950;
  public static final int default_titlebar_left_color=2131099951;
  public static final int default_titlebar_right_color=2131099952;
  /**
   * default_titlebar_title_color is the only blank final among the default_titlebar_ names. Its
   * four siblings above are compile-time constants.
   */
  public static final int default_titlebar_title_color;

static {
    // Gets 2131099953, directly after default_titlebar_right_color's 2131099952.
    default_titlebar_title_color=2131099953;
  }

  public static final int default_top_background_color=2131099954;
  public static final int default_top_background_pressed_color=2131099955;
  public static final int del_member_owner=2131099956;
  public static final int delete_download_info_background=2131099957;
  public static final int design_bottom_navigation_shadow_color=2131099958;
  public static final int design_default_color_primary=2131099959;
  public static final int design_default_color_primary_dark=2131099960;
  public static final int design_error=2131099961;
  public static final int design_fab_shadow_end_color=2131099962;
  public static final int design_fab_shadow_mid_color=2131099963;
  public static final int design_fab_shadow_start_color=2131099964;
  public static final int design_fab_stroke_end_inner_color=2131099965;
  public static final int design_fab_stroke_end_outer_color=2131099966;
  public static final int design_fab_stroke_top_inner_color=2131099967;
  public static final int design_fab_stroke_top_outer_color=2131099968;
  public static final int design_snackbar_background_color=2131099969;
  public static final int design_tint_password_toggle=2131099970;
  public static final int dialog_bg=2131099971;
  public static final int dialog_bg_gray=2131099972;
  public static final int dialog_bg_light=2131099973;
  public static final int dialog_btn_pressed_color=2131099974;
  public static final int dim_foreground_disabled_material_dark=2131099975;
  public static final int dim_foreground_disabled_material_light=2131099976;
  public static final int dim_foreground_material_dark=2131099977;
  public static final int dim_foreground_material_light=2131099978;
  /**
   * douyin_bg is a blank final, while douyin_bg_eye just after it is a constant. Callers compiled
   * against the constant keep its number inlined.
   */
  public static final int douyin_bg;

static {
    douyin_bg=2131099979;
  }

  public static final int douyin_bg_eye=2131099980;
  public static final int dracula_album_dropdown_count_text=2131099981;
  public static final int dracula_album_dropdown_thumbnail_placeholder=2131099982;
  public static final int dracula_album_dropdown_title_text=2131099983;
  public static final int dracula_album_empty_view=2131099984;
  public static final int dracula_album_popup_bg=2131099985;
  public static final int dracula_bottom_toolbar_apply=2131099986;
  public static final int dracula_bottom_toolbar_apply_text=2131099987;
  public static final int dracula_bottom_toolbar_apply_text_disable=2131099988;
  public static final int dracula_bottom_toolbar_bg=2131099989;
  public static final int dracula_bottom_toolbar_preview=2131099990;
  public static final int dracula_bottom_toolbar_preview_text=2131099991;
  public static final int dracula_bottom_toolbar_preview_text_disable=2131099992;
  public static final int dracula_capture=2131099993;
  public static final int dracula_item_checkCircle_backgroundColor=2131099994;
  public static final int dracula_item_checkCircle_borderColor=2131099995;
  public static final int dracula_item_placeholder=2131099996;
  public static final int dracula_page_bg=2131099997;
  public static final int dracula_preview_bottom_toolbar_apply=2131099998;
  public static final int dracula_preview_bottom_toolbar_apply_text=2131099999;
  public static final int dracula_preview_bottom_toolbar_apply_text_disable=2131100000;
  public static final int dracula_preview_bottom_toolbar_back_text=2131100001;
  public static final int dracula_primary=2131100002;
  public static final int dracula_primary_dark=2131100003;
  public static final int edit_base_line_color=2131100004;
  public static final int edit_blue=2131100005;
  public static final int edit_green=2131100006;
  public static final int edit_red=2131100007;
  public static final int edit_yellow=2131100008;
  public static final int editer_bottom=2131100009;
  public static final int enter_bg=2131100010;
  public static final int error_color_material_dark=2131100011;
  public static final int error_color_material_light=2131100012;
  public static final int exit_bt_background=2131100013;
  public static final int exit_bt_background_pressed=2131100014;
  public static final int exit_bt_exit_button_unenabled=2131100015;
  public static final int fensiquan_topbg=2131100016;
  public static final int fensiquanbg=2131100017;
  public static final int ffffff=2131100018;
  public static final int follow_shot_bg_normal=2131100019;
  public static final int follow_shot_bg_selected=2131100020;
  public static final int foreground_material_dark=2131100021;
  public static final int foreground_material_light=2131100022;
  public static final int ghost_color=2131100023;
  /**
   * ghost_color and ghost_color_press form a pair that is stored differently. ghost_color is
   * inlined into callers. ghost_color_press is read at run time, so after both numbers change,
   * only the press value reaches callers that were not rebuilt.
   */
  public static final int ghost_color_press;

static {
    // Holds 2131100024, one above ghost_color's 2131100023.
    ghost_color_press=2131100024;
  }

  public static final int ghost_shaddow_color=2131100025;
  /**
   * Same split as the ghost_color pair: ghost_shaddow_color is a constant and
   * ghost_shaddow_color_press is filled in by the block below.
   */
  public static final int ghost_shaddow_color_press;

static {
    // Holds 2131100026, followed by grapefuit at 2131100027.
    ghost_shaddow_color_press=2131100026;
  }

  public static final int grapefuit=2131100027;
  public static final int gray=2131100028;
  public static final int gray_e5=2131100029;
  public static final int gray_gb=2131100030;
  public static final int grayc4=2131100031;
  public static final int graye3=2131100032;
  public static final int grayf9=2131100033;
  public static final int green=2131100034;
  public static final int half_black=2131100035;
  public static final int half_white=2131100036;
  public static final int highlighted_text_material_dark=2131100037;
  public static final int highlighted_text_material_light=2131100038;
  public static final int hlfTransparent=2131100039;
  public static final int holo_light_primary=2131100040;
  public static final int hui=2131100041;
  public static final int ic_text_selector=2131100042;
  public static final int illusion_color=2131100043;
  /**
   * illusion_color_press is a blank final paired with the initialized illusion_color above it, the
   * same pattern as the ghost_ pairs.
   */
  public static final int illusion_color_press;

static {
    illusion_color_press=2131100044;
  }

  public static final int input_text_color=2131100045;
  public static final int invitate_ok=2131100046;
  public static final int invitate_un_ok=2131100047;
  public static final int item1=2131100048;
  public static final int item2=2131100049;
  public static final int item3=2131100050;
  public static final int item4=2131100051;
  public static final int item5=2131100052;
  public static final int item6=2131100053;
  public static final int item7=2131100054;
  public static final int item8=2131100055;
  public static final int left_bubble=2131100056;
  public static final int left_bubble_press=2131100057;
  public static final int left_bubble_strokecolor=2131100058;
  public static final int light_black=2131100059;
  public static final int light_blue=2131100060;
  public static final int light_blues=2131100061;
  public static final int light_gary=2131100062;
  public static final int light_green=2131100063;
  public static final int light_red=2131100064;
  public static final int light_wave=2131100065;
  public static final int light_wave_press=2131100066;
  public static final int lightning_color=2131100067;
  /**
   * lightning_color is a constant and lightning_color_press is a blank final. A switch covering
   * both must handle the press value outside the case labels.
   */
  public static final int lightning_color_press;

static {
    lightning_color_press=2131100068;
  }

  public static final int line=2131100069;
  /**
   * line_btn is a blank final placed between line (2131100069) and link (2131100071).
   */
  public static final int line_btn;

static {
    line_btn=2131100070;
  }

  public static final int link=2131100071;
  public static final int link_background=2131100072;
  /**
   * The numbers here do not follow the text order. link_background_gray is 2131100074 but is
   * listed before link_background_pressed at 2131100073. Sorted by number, the four
   * link_background fields run plain, pressed, gray, pressed_gray (072, 073, 074, 075).
   */
  public static final int link_background_gray=2131100074;
  /**
   * 2131100073 is lower than the value on the line above, which makes this the place in the class
   * where a later field holds a smaller number.
   */
  public static final int link_background_pressed=2131100073;
  public static final int link_background_pressed_gray=2131100075;
  /**
   * live_apply_fail, live_apply_ing and live_apply_success are three consecutive blank finals that
   * take 2131100076 to 2131100078. Each needs its own static block.
   */
  public static final int live_apply_fail;

static {
    // Assigned 2131100076, one above link_background_pressed_gray's 2131100075.
    live_apply_fail=2131100076;
  }

  public static final int live_apply_ing;

static {
    live_apply_ing=2131100077;
  }

  public static final int live_apply_success;

static {
    // Completes the live_apply_ trio at 2131100078. live_chart_data_text_color follows at
    // 2131100079 as a normal constant.
    live_apply_success=2131100078;
  }

  public static final int live_chart_data_text_color=2131100079;
  /**
   * live_line_color, live_line_x_color and live_main_tab_tv_color are three blank finals in a row,
   * numbered 2131100080 to 2131100082.
   */
  public static final int live_line_color;

static {
    live_line_color=2131100080;
  }

  public static final int live_line_x_color;

static {
    live_line_x_color=2131100081;
  }

  public static final int live_main_tab_tv_color;

static {
    live_main_tab_tv_color=2131100082;
  }

  public static final int live_menu_divider=2131100083;
  public static final int live_menu_text=2131100084;
  public static final int live_video_tab_bg=2131100085;
  public static final int live_video_tab_def=2131100086;
  /**
   * live_wallet_balance_play opens a run of four blank finals, 2131100087 to 2131100090. None of
   * the four can appear as a switch case label.
   */
  public static final int live_wallet_balance_play;

static {
    live_wallet_balance_play=2131100087;
  }

  public static final int live_wallet_balance_play_tips;

static {
    live_wallet_balance_play_tips=2131100088;
  }

  public static final int live_wallet_balance_play_tips_light;

static {
    live_wallet_balance_play_tips_light=2131100089;
  }

  public static final int live_wallet_dividend_title_rightcolor;

static {
    // Ends the live_wallet_ run at 2131100090. live_yellow, next, is a constant at 2131100091.
    live_wallet_dividend_title_rightcolor=2131100090;
  }

  public static final int live_yellow=2131100091;
  public static final int mainPrimary=2131100092;
  public static final int main_tab_category_color=2131100093;
  public static final int main_tab_tv_color=2131100094;
  public static final int main_tab_tv_color_red=2131100095;
  public static final int main_tb_tv_selected=2131100096;
  public static final int main_tb_vt=2131100097;
  public static final int material_blue_grey_800=2131100098;
  public static final int material_blue_grey_900=2131100099;
  public static final int material_blue_grey_950=2131100100;
  public static final int material_deep_teal_200=2131100101;
  public static final int material_deep_teal_500=2131100102;
  public static final int material_grey_100=2131100103;
  public static final int material_grey_300=2131100104;
  public static final int material_grey_50=2131100105;
  public static final int material_grey_600=2131100106;
  public static final int material_grey_800=2131100107;
  public static final int material_grey_850=2131100108;
  public static final int material_grey_900=2131100109;
  public static final int md_grey_100=2131100110;
  public static final int me_rl_top_bg=2131100111;
  public static final int medium_gray=2131100112;
  public static final int min_title=2131100113;
  public static final int mirror_color=2131100114;
  /**
   * mirror_color_press is a blank final paired with the initialized mirror_color, which is
   * 2131100114.
   */
  public static final int mirror_color_press;

static {
    // Gets 2131100115. mq_activity_bg follows at 2131100116.
    mirror_color_press=2131100115;
  }

  public static final int mq_activity_bg=2131100116;
  public static final int mq_activity_title_bg=2131100117;
  public static final int mq_activity_title_textColor=2131100118;
  public static final int mq_btn_slit_line_bg=2131100119;
  public static final int mq_card_border=2131100120;
  public static final int mq_chat_audio_recorder_icon=2131100121;
  public static final int mq_chat_audio_recorder_tip_textColor=2131100122;
  public static final int mq_chat_direct_agent_nickname_textColor=2131100123;
  public static final int mq_chat_et_textColor=2131100124;
  public static final int mq_chat_event_gray=2131100125;
  public static final int mq_chat_left_bubble=2131100126;
  public static final int mq_chat_left_bubble_final=2131100127;
  public static final int mq_chat_left_link_textColor=2131100128;
  public static final int mq_chat_left_textColor=2131100129;
  public static final int mq_chat_right_bubble=2131100130;
  public static final int mq_chat_right_bubble_final=2131100131;
  public static final int mq_chat_right_link_textColor=2131100132;
  public static final int mq_chat_right_textColor=2131100133;
  public static final int mq_chat_robot_evaluate_textColor=2131100134;
  public static final int mq_chat_robot_menu_item_textColor=2131100135;
  public static final int mq_chat_robot_menu_tip_textColor=2131100136;
  public static final int mq_chat_unread_circle_bg=2131100137;
  public static final int mq_circle_progress_bg=2131100138;
  public static final int mq_circle_progress_color=2131100139;
  public static final int mq_colorPrimary=2131100140;
  public static final int mq_colorPrimaryDark=2131100141;
  public static final int mq_error=2131100142;
  public static final int mq_error_light=2131100143;
  public static final int mq_error_primary=2131100144;
  public static final int mq_evaluate_bad=2131100145;
  public static final int mq_evaluate_enabled=2131100146;
  public static final int mq_evaluate_good=2131100147;
  public static final int mq_evaluate_hint=2131100148;
  public static final int mq_evaluate_medium=2131100149;
  public static final int mq_evaluate_not_enabled=2131100150;
  public static final int mq_form_et_bg_focus=2131100151;
  public static final int mq_form_et_bg_normal=2131100152;
  public static final int mq_form_et_textColor=2131100153;
  public static final int mq_form_et_textColorHint=2131100154;
  public static final int mq_form_shadow=2131100155;
  public static final int mq_form_tip_textColor=2131100156;
  public static final int mq_gray=2131100157;
  public static final int mq_indicator_normal=2131100158;
  public static final int mq_indicator_selected=2131100159;
  public static final int mq_item_normal=2131100160;
  public static final int mq_item_pressed=2131100161;
  public static final int mq_line=2131100162;
  public static final int mq_loading_progress_centerColor=2131100163;
  public static final int mq_loading_progress_endColor=2131100164;
  public static final int mq_loading_progress_startColor=2131100165;
  public static final int mq_photo_activity_bg=2131100166;
  public static final int mq_photo_selected_color=2131100167;
  public static final int mq_photo_send_disabled=2131100168;
  public static final int mq_photo_send_enabled=2131100169;
  public static final int mq_photo_title_bg=2131100170;
  public static final int mq_selector_evaluate_button=2131100171;
  public static final int mq_top_pop_tip_bg=2131100172;
  public static final int mq_warning_light=2131100173;
  public static final int mq_warning_primary=2131100174;
  public static final int mq_white=2131100175;
  public static final int mtrl_bottom_nav_colored_item_tint=2131100176;
  public static final int mtrl_bottom_nav_item_tint=2131100177;
  public static final int mtrl_btn_bg_color_disabled=2131100178;
  public static final int mtrl_btn_bg_color_selector=2131100179;
  public static final int mtrl_btn_ripple_color=2131100180;
  public static final int mtrl_btn_stroke_color_selector=2131100181;
  public static final int mtrl_btn_text_btn_ripple_color=2131100182;
  public static final int mtrl_btn_text_color_disabled=2131100183;
  public static final int mtrl_btn_text_color_selector=2131100184;
  public static final int mtrl_btn_transparent_bg_color=2131100185;
  public static final int mtrl_chip_background_color=2131100186;
  public static final int mtrl_chip_close_icon_tint=2131100187;
  public static final int mtrl_chip_ripple_color=2131100188;
  public static final int mtrl_chip_text_color=2131100189;
  public static final int mtrl_fab_ripple_color=2131100190;
  public static final int mtrl_scrim_color=2131100191;
  public static final int mtrl_tabs_colored_ripple_color=2131100192;
  public static final int mtrl_tabs_icon_color_selector=2131100193;
  public static final int mtrl_tabs_icon_color_selector_colored=2131100194;
  public static final int mtrl_tabs_legacy_text_color_selector=2131100195;
  public static final int mtrl_tabs_ripple_color=2131100196;
  public static final int mtrl_text_btn_text_color_selector=2131100197;
  public static final int mtrl_textinput_default_box_stroke_color=2131100198;
  public static final int mtrl_textinput_disabled_color=2131100199;
  public static final int mtrl_textinput_filled_box_default_background_color=2131100200;
  public static final int mtrl_textinput_hovered_box_stroke_color=2131100201;
  public static final int net_error_text_color=2131100202;
  public static final int notification_action_color_filter=2131100203;
  public static final int notification_icon_bg_color=2131100204;
  public static final int notification_material_background_media_default_color=2131100205;
  public static final int panel_black=2131100206;
  public static final int paster_activity_background_color=2131100207;
  public static final int phantom_shaddow_color=2131100208;
  /**
   * phantom_shaddow_color_press follows the same press-pair split as the ghost_ and mirror_ names.
   */
  public static final int phantom_shaddow_color_press;

static {
    // Holds 2131100209, one above phantom_shaddow_color's 2131100208.
    phantom_shaddow_color_press=2131100209;
  }

  public static final int pickerview_bgColor_default=2131100210;
  public static final int pickerview_bgColor_overlay=2131100211;
  public static final int pickerview_bg_topbar=2131100212;
  public static final int pickerview_timebtn_nor=2131100213;
  public static final int pickerview_timebtn_pre=2131100214;
  public static final int pickerview_topbar_title=2131100215;
  public static final int pickerview_wheelview_textcolor_center=2131100216;
  public static final int pickerview_wheelview_textcolor_divider=2131100217;
  public static final int pickerview_wheelview_textcolor_out=2131100218;
  public static final int picture_color_black=2131100219;
  public static final int pink=2131100220;
  public static final int pns_action_bar_background=2131100221;
  public static final int poptitlebg=2131100222;
  public static final int preview_bottom_size=2131100223;
  public static final int preview_bottom_toolbar_bg=2131100224;
  public static final int primaryColor=2131100225;
  public static final int primaryDarkColor=2131100226;
  public static final int primaryLightColor=2131100227;
  public static final int primaryTextColor=2131100228;
  public static final int primary_dark_material_dark=2131100229;
  public static final int primary_dark_material_light=2131100230;
  public static final int primary_material_dark=2131100231;
  public static final int primary_material_light=2131100232;
  public static final int primary_text_default_material_dark=2131100233;
  public static final int primary_text_default_material_light=2131100234;
  public static final int primary_text_disabled_material_dark=2131100235;
  public static final int primary_text_disabled_material_light=2131100236;
  public static final int ps_color_0077F6=2131100237;
  public static final int ps_color_20=2131100238;
  public static final int ps_color_20c064=2131100239;
  public static final int ps_color_33=2131100240;
  public static final int ps_color_394a3e=2131100241;
  public static final int ps_color_4d=2131100242;
  public static final int ps_color_4e4d4e=2131100243;
  public static final int ps_color_529BeA=2131100244;
  public static final int ps_color_53575e=2131100245;
  public static final int ps_color_66=2131100246;
  public static final int ps_color_70=2131100247;
  public static final int ps_color_80=2131100248;
  public static final int ps_color_8D57FC=2131100249;
  public static final int ps_color_99_black=2131100250;
  public static final int ps_color_9b=2131100251;
  public static final int ps_color_E4E4E4=2131100252;
  public static final int ps_color_a83=2131100253;
  public static final int ps_color_aab2bd=2131100254;
  public static final int ps_color_ba3=2131100255;
  public static final int ps_color_bd=2131100256;
  public static final int ps_color_bfe85d=2131100257;
  public static final int ps_color_black=2131100258;
  public static final int ps_color_blue=2131100259;
  public static final int ps_color_e=2131100260;
  public static final int ps_color_e0ff6100=2131100261;
  public static final int ps_color_eb=2131100262;
  public static final int ps_color_ec=2131100263;
  public static final int ps_color_f0=2131100264;
  public static final int ps_color_f2=2131100265;
  public static final int ps_color_fa=2131100266;
  public static final int ps_color_fa632d=2131100267;
  public static final int ps_color_ff572e=2131100268;
  public static final int ps_color_ffd042=2131100269;
  public static final int ps_color_ffe85d=2131100270;
  public static final int ps_color_grey=2131100271;
  public static final int ps_color_grey_3e=2131100272;
  public static final int ps_color_half_grey=2131100273;
  public static final int ps_color_half_white=2131100274;
  public static final int ps_color_light_grey=2131100275;
  public static final int ps_color_transparent=2131100276;
  public static final int ps_color_transparent_e0db=2131100277;
  public static final int ps_color_transparent_white=2131100278;
  public static final int ps_color_white=2131100279;
  public static final int qianhui=2131100280;
  public static final int qianlan=2131100281;
  public static final int quanzi_blue=2131100282;
  public static final int recordButtonClickShotBackgroundColor=2131100283;
  public static final int recordButtonClickShotInnerColor=2131100284;
  public static final int recordButtonTakePhotoBackgroundColor=2131100285;
  public static final int recordButtonTouchShotBackgroundColor=2131100286;
  public static final int recordButtonTouchShotInnerColor=2131100287;
  public static final int record_border=2131100288;
  public static final int record_press=2131100289;
  /**
   * record_progress, record_progress_bg and record_progress_pending are three blank finals in a
   * row, taking 2131100290 to 2131100292.
   */
  public static final int record_progress;

static {
    record_progress=2131100290;
  }

  public static final int record_progress_bg;

static {
    record_progress_bg=2131100291;
  }

  public static final int record_progress_pending;

static {
    // Closes the record_progress trio at 2131100292. The constants that follow resume at
    // 2131100293.
    record_progress_pending=2131100292;
  }

  public static final int record_settings_tip=2131100293;
  public static final int record_speed_text_normal=2131100294;
  public static final int record_speed_text_select=2131100295;
  /**
   * red holds 2131100302, seven above record_speed_text_select's 2131100295. No field here uses
   * 2131100296 through 2131100301.
   */
  public static final int red=2131100302;
  /**
   * red_FC4343 is a blank final that sorts after red, since the shorter name is a prefix of it.
   */
  public static final int red_FC4343;

static {
    // Gets 2131100303, one above red's 2131100302.
    red_FC4343=2131100303;
  }

  public static final int redpacket_top_bg=2131100304;
  public static final int retrieve_bt_background=2131100305;
  public static final int retrieve_bt_background_pressed=2131100306;
  public static final int right_bubble=2131100307;
  public static final int right_bubble_press=2131100308;
  public static final int right_bubble_strokecolor=2131100309;
  public static final int right_index_touch=2131100310;
  public static final int ripple_material_dark=2131100311;
  public static final int ripple_material_light=2131100312;
  /**
   * rock_light_press is a blank final with no initialized rock_light field beside it.
   */
  public static final int rock_light_press;

static {
    rock_light_press=2131100313;
  }

  public static final int rp_money_red_light=2131100314;
  public static final int rp_title_color=2131100315;
  public static final int rp_top_red_color=2131100316;
  public static final int rte_separator_color=2131100317;
  public static final int rte_spinner_selected_color_dark=2131100318;
  public static final int rte_spinner_selected_color_light=2131100319;
  public static final int scan_corner_color=2131100320;
  public static final int scankit_viewfinder_corner=2131100321;
  public static final int scankit_viewfinder_frame=2131100322;
  public static final int scankit_viewfinder_lasers=2131100323;
  public static final int scankit_viewfinder_mask=2131100324;
  public static final int scankit_viewfinder_result_point_color=2131100325;
  public static final int scankit_viewfinder_text_color=2131100326;
  public static final int screen_split=2131100327;
  /**
   * screen_split is a constant and screen_split_press is a blank final. The two are not
   * interchangeable in switch case labels.
   */
  public static final int screen_split_press;

static {
    // Holds 2131100328, directly after screen_split's 2131100327.
    screen_split_press=2131100328;
  }

  public static final int secondary_text_default_material_dark=2131100329;
  public static final int secondary_text_default_material_light=2131100330;
  public static final int secondary_text_disabled_material_dark=2131100331;
  public static final int secondary_text_disabled_material_light=2131100332;
  public static final int select_color=2131100333;
  /**
   * shangjia_qianhong holds 2131100335, two above select_color's 2131100333. 2131100334 has no
   * field in this class.
   */
  public static final int shangjia_qianhong=2131100335;
  public static final int skill_select_color=2131100336;
  public static final int slidingbg=2131100337;
  public static final int slidingtext=2131100338;
  public static final int slidingxian=2131100339;
  /**
   * soul_out_color_press is a blank final, while spirit_out_color and spirit_out_color_press just
   * below are both constants.
   */
  public static final int soul_out_color_press;

static {
    soul_out_color_press=2131100340;
  }

  public static final int space_line=2131100341;
  public static final int spirit_out_color=2131100342;
  public static final int spirit_out_color_press=2131100343;
  public static final int sunflower=2131100344;
  public static final int sunflower_2=2131100345;
  public static final int super_vod_vtt_bg=2131100346;
  public static final int switch_thumb_disabled_material_dark=2131100347;
  public static final int switch_thumb_disabled_material_light=2131100348;
  public static final int switch_thumb_material_dark=2131100349;
  public static final int switch_thumb_material_light=2131100350;
  public static final int switch_thumb_normal_material_dark=2131100351;
  public static final int switch_thumb_normal_material_light=2131100352;
  public static final int tab_main=2131100353;
  public static final int tencent_tls_ui_background=2131100354;
  public static final int tencent_tls_ui_black=2131100355;
  public static final int tencent_tls_ui_countryCodeColor=2131100356;
  public static final int tencent_tls_ui_deepgray=2131100357;
  public static final int tencent_tls_ui_defaultButtonColor=2131100358;
  public static final int tencent_tls_ui_gray=2131100359;
  public static final int tencent_tls_ui_pressedButtonColor=2131100360;
  public static final int tencent_tls_ui_shadowgray=2131100361;
  public static final int tencent_tls_ui_titleBackground=2131100362;
  public static final int tencent_tls_ui_titleFontColor=2131100363;
  public static final int tencent_tls_ui_transparent=2131100364;
  public static final int tencent_tls_ui_white=2131100365;
  public static final int text_666=2131100366;
  public static final int text_black=2131100367;
  public static final int text_blue1=2131100368;
  public static final int text_blue2=2131100369;
  public static final int text_gray=2131100370;
  public static final int text_gray1=2131100371;
  public static final int text_gray2=2131100372;
  public static final int text_green=2131100373;
  public static final int text_radio_color=2131100374;
  public static final int text_white=2131100375;
  public static final int texthint=2131100376;
  public static final int texts=2131100377;
  public static final int textss=2131100378;
  public static final int textxiao=2131100379;
  public static final int textxiaos=2131100380;
  public static final int time_bg_normal=2131100381;
  public static final int time_bg_selected=2131100382;
  public static final int timepicker_dialog_bg=2131100383;
  public static final int timepicker_line=2131100384;
  public static final int timepicker_toolbar_bg=2131100385;
  public static final int timetimepicker_default_text_color=2131100386;
  public static final int tintColor=2131100387;
  public static final int tooltip_background_dark=2131100388;
  public static final int tooltip_background_light=2131100389;
  public static final int top_bar_left_color=2131100390;
  public static final int toumingxian=2131100391;
  public static final int transfer_gray=2131100392;
  public static final int translucent_background=2131100393;
  /**
   * transparent is a blank final, so a caller that reads it triggers class initialization of
   * ColorResources if it has not already happened.
   */
  public static final int transparent;

static {
    // Gets 2131100394. The ucrop_color_ run follows from 2131100395.
    transparent=2131100394;
  }

  public static final int ucrop_color_20=2131100395;
  public static final int ucrop_color_80=2131100396;
  public static final int ucrop_color_active_aspect_ratio=2131100397;
  public static final int ucrop_color_active_controls_color=2131100398;
  public static final int ucrop_color_black=2131100399;
  public static final int ucrop_color_blaze_orange=2131100400;
  public static final int ucrop_color_crop_background=2131100401;
  public static final int ucrop_color_default_crop_frame=2131100402;
  public static final int ucrop_color_default_crop_grid=2131100403;
  public static final int ucrop_color_default_dimmed=2131100404;
  public static final int ucrop_color_default_logo=2131100405;
  public static final int ucrop_color_divider_line=2131100406;
  public static final int ucrop_color_ebony_clay=2131100407;
  public static final int ucrop_color_heather=2131100408;
  public static final int ucrop_color_inactive_aspect_ratio=2131100409;
  public static final int ucrop_color_inactive_controls_color=2131100410;
  public static final int ucrop_color_progress_wheel_line=2131100411;
  public static final int ucrop_color_statusbar=2131100412;
  public static final int ucrop_color_toolbar=2131100413;
  public static final int ucrop_color_toolbar_widget=2131100414;
  public static final int ucrop_color_white=2131100415;
  public static final int ucrop_color_widget=2131100416;
  public static final int ucrop_color_widget_active=2131100417;
  public static final int ucrop_color_widget_background=2131100418;
  public static final int ucrop_color_widget_rotate_angle=2131100419;
  public static final int ucrop_color_widget_rotate_mid_line=2131100420;
  public static final int ucrop_color_widget_text=2131100421;
  public static final int ucrop_scale_text_view_selector=2131100422;
  public static final int umeng_background=2131100423;
  public static final int umeng_black=2131100424;
  public static final int umeng_blue=2131100425;
  public static final int umeng_divide=2131100426;
  public static final int umeng_text_color=2131100427;
  public static final int umeng_white=2131100428;
  /**
   * vd_red, vd_textcolor_8b, vdmian and vdmian_living are four consecutive blank finals numbered
   * 2131100429 to 2131100432.
   */
  public static final int vd_red;

static {
    vd_red=2131100429;
  }

  public static final int vd_textcolor_8b;

static {
    vd_textcolor_8b=2131100430;
  }

  public static final int vdmian;

static {
    vdmian=2131100431;
  }

  public static final int vdmian_living;

static {
    // Ends the run of four at 2131100432. vod_player_text_color resumes the constant style at
    // 2131100433.
    vdmian_living=2131100432;
  }

  public static final int vod_player_text_color=2131100433;
  public static final int voip_interface_text_color=2131100434;
  public static final int wallet_status_bar_color=2131100435;
  public static final int walletblue=2131100436;
  /**
   * white is a blank final, while umeng_white and other color names that end in white are
   * constants. A search for white colors turns up both kinds.
   */
  public static final int white;

static {
    // Gets 2131100437, one above walletblue's 2131100436.
    white=2131100437;
  }

  public static final int win_shaddow_color=2131100438;
  /**
   * win_shaddow_color_press is the last blank final in the class, paired with the initialized
   * win_shaddow_color at 2131100438.
   */
  public static final int win_shaddow_color_press;

static {
    // Gets 2131100439. The withdrawal_ constants that follow continue from 2131100440.
    win_shaddow_color_press=2131100439;
  }

  public static final int withdrawal_ing=2131100440;
  public static final int withdrawal_no=2131100441;
  public static final int withdrawal_over=2131100442;
  public static final int wuliu_red=2131100443;
  public static final int xian=2131100444;
  public static final int xians=2131100445;
  public static final int xianyinying=2131100446;
  public static final int xml_list_item_text_color=2131100447;
  public static final int xml_music_button_text=2131100448;
  /**
   * yc_cardview_dark_background holds 2131100450, two above xml_music_button_text's 2131100448.
   * 2131100449 is not used.
   */
  public static final int yc_cardview_dark_background=2131100450;
  public static final int yc_cardview_light_background=2131100451;
  public static final int yc_cardview_shadow_end_color=2131100452;
  public static final int yc_cardview_shadow_start_color=2131100453;
  /**
   * zhihu_album_dropdown_count_text holds 2131100455, two above yc_cardview_shadow_start_color's
   * 2131100453. 2131100454 belongs to no field.
   */
  public static final int zhihu_album_dropdown_count_text=2131100455;
  public static final int zhihu_album_dropdown_thumbnail_placeholder=2131100456;
  public static final int zhihu_album_dropdown_title_text=2131100457;
  public static final int zhihu_album_empty_view=2131100458;
  public static final int zhihu_album_popup_bg=2131100459;
  public static final int zhihu_bottom_toolbar_apply=2131100460;
  public static final int zhihu_bottom_toolbar_apply_text=2131100461;
  public static final int zhihu_bottom_toolbar_apply_text_disable=2131100462;
  public static final int zhihu_bottom_toolbar_bg=2131100463;
  public static final int zhihu_bottom_toolbar_preview=2131100464;
  public static final int zhihu_bottom_toolbar_preview_text=2131100465;
  public static final int zhihu_bottom_toolbar_preview_text_disable=2131100466;
  public static final int zhihu_capture=2131100467;
  public static final int zhihu_check_original_radio_disable=2131100468;
  public static final int zhihu_item_checkCircle_backgroundColor=2131100469;
  public static final int zhihu_item_checkCircle_borderColor=2131100470;
  public static final int zhihu_item_placeholder=2131100471;
  public static final int zhihu_page_bg=2131100472;
  public static final int zhihu_preview_bottom_toolbar_apply=2131100473;
  public static final int zhihu_preview_bottom_toolbar_apply_text=2131100474;
  public static final int zhihu_preview_bottom_toolbar_apply_text_disable=2131100475;
  public static final int zhihu_preview_bottom_toolbar_back_text=2131100476;
  public static final int zhihu_primary=2131100477;
  /**
   * The highest number in the class, 2131100478, which is 830 above the first field's 2131099648.
   */
  public static final int zhihu_primary_dark=2131100478;
}
