/*
 * Declares a table of public static final int values, one per field, with no methods and no
 * instance state. Callers only read these values, usually to compare them or to pass them on as
 * int handles. Two forms are mixed. A field given a decimal or hexadecimal literal is a
 * compile-time constant, and javac copies its value into every class that reads it. A blank final
 * gets its value from the static initializer at the end of the class, which runs once when the
 * class is first initialised. Literal values and static-block values interleave, so the set of
 * numbers in use only shows when both places are read together.
 */
package app.ui.ids;

/**
 * ViewIds 类是一个集中的资源 ID 常量容器，保存各个 View 的资源 ID。
 */
public final class ViewIds {

    /**
     * The literal makes this a constant variable. javac copies 2131296257 into each class that
     * reads ViewIds.BOTTOM, and such a read does not even start initialisation of ViewIds. Editing
     * the literal only reaches callers that are recompiled with it. A field of this form may also
     * serve as a switch case label or an annotation value, which a blank final further down
     * cannot.
     */
    public static final int BOTTOM = 2131296257;
    public static final int Backward = 2131296258;
    /**
     * These four adjacent literals run from 2131296259 to 2131296262. They are plain ints, so code
     * that keys on them compares with ==, and a value stored as a short or byte would no longer
     * match.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    /**
     * Java identifiers are case-sensitive, so CENTER and the lower-case center declared further
     * down are two separate fields. CENTER is 2131296263 and center is 2131296963. Swapping one
     * for the other compiles without complaint but yields a different number.
     */
    public static final int CENTER = 2131296263;
    /**
     * Values are not spaced evenly. CENTER is 2131296263 and FILL is 2131296265, so no field's
     * value can be reached from another's by adding a fixed step. FILL also differs from the
     * lower-case fill, which is 2131297578.
     */
    public static final int FILL = 2131296265;
    public static final int FirstGradePicker = 2131296267;
    public static final int FixedBehind = 2131296268;
    public static final int FixedFront = 2131296269;
    public static final int Forward = 2131296270;
    /**
     * LEFT is a compile-time constant equal to 2131296271. The lower-case left is a blank final
     * that the static block sets to 2131298364, so only LEFT can appear in a case label.
     */
    public static final int LEFT = 2131296271;
    public static final int MatchLayout = 2131296273;
    public static final int NO_DEBUG = 2131296274;
    /**
     * RIGHT (2131296275) and the lower-case right (assigned 2131299491 in the static block) are
     * distinct fields. They differ in value and in whether they count as compile-time constants.
     */
    public static final int RIGHT = 2131296275;
    public static final int SHOW_ALL = 2131296277;
    public static final int SHOW_PATH = 2131296278;
    public static final int SHOW_PROGRESS = 2131296279;
    public static final int STROKE = 2131296280;
    public static final int Scale = 2131296282;
    public static final int SingleTouchView = 2131296283;
    /**
     * TOP is 2131296284. The lower-case top is written in hexadecimal as 0x7f090f36. 0x7f090000 is
     * 2131296256 and 0xf36 is 3894, so top equals 2131300150, not 2131296284.
     */
    public static final int TOP = 2131296284;
    public static final int TextSeekBarValue = 2131296285;
    public static final int ThirdGradle_seekbar = 2131296286;
    public static final int Translate = 2131296287;
    public static final int a_back_img_out = 2131296288;
    public static final int aboutTextView = 2131296290;
    public static final int accelerate = 2131296291;
    public static final int accessibility_action_clickable_span = 2131296292;
    /**
     * The suffixes 0 to 31 are declared in string order (0, 1, 10, 11 … 19, 2, 20 …), and the
     * values rise in that declaration order, not in suffix order. action_0 is 2131296293, action_1
     * is 2131296294 and action_10 is 2131296295. So action_0 + 2 gives the value of action_10, not
     * action_2. Look each one up by name rather than computing it.
     */
    public static final int accessibility_custom_action_0 = 2131296293;
    public static final int accessibility_custom_action_1 = 2131296294;
    public static final int accessibility_custom_action_10 = 2131296295;
    public static final int accessibility_custom_action_11 = 2131296296;
    public static final int accessibility_custom_action_12 = 2131296297;
    public static final int accessibility_custom_action_13 = 2131296298;
    public static final int accessibility_custom_action_14 = 2131296299;
    public static final int accessibility_custom_action_15 = 2131296300;
    public static final int accessibility_custom_action_16 = 2131296301;
    public static final int accessibility_custom_action_17 = 2131296302;
    public static final int accessibility_custom_action_18 = 2131296303;
    public static final int accessibility_custom_action_19 = 2131296304;
    /**
     * The field with suffix 2 comes twelfth among the accessibility_custom_action fields and holds
     * 2131296305, which is action_0 (2131296293) plus 12. This shows again that the suffix is not
     * an offset from action_0.
     */
    public static final int accessibility_custom_action_2 = 2131296305;
    public static final int accessibility_custom_action_20 = 2131296306;
    public static final int accessibility_custom_action_21 = 2131296307;
    public static final int accessibility_custom_action_22 = 2131296308;
    public static final int accessibility_custom_action_23 = 2131296309;
    public static final int accessibility_custom_action_24 = 2131296310;
    public static final int accessibility_custom_action_25 = 2131296311;
    public static final int accessibility_custom_action_26 = 2131296312;
    public static final int accessibility_custom_action_27 = 2131296313;
    public static final int accessibility_custom_action_28 = 2131296314;
    public static final int accessibility_custom_action_29 = 2131296315;
    public static final int accessibility_custom_action_3 = 2131296316;
    public static final int accessibility_custom_action_30 = 2131296317;
    public static final int accessibility_custom_action_31 = 2131296318;
    public static final int accessibility_custom_action_4 = 2131296319;
    public static final int accessibility_custom_action_5 = 2131296320;
    public static final int accessibility_custom_action_6 = 2131296321;
    public static final int accessibility_custom_action_7 = 2131296322;
    public static final int accessibility_custom_action_8 = 2131296323;
    /**
     * Suffix 9 is declared last of the thirty-two and holds 2131296324. The highest suffix in
     * value terms is therefore 9, not 31, which holds 2131296318.
     */
    public static final int accessibility_custom_action_9 = 2131296324;
    public static final int action0 = 2131296326;
    public static final int actionDown = 2131296327;
    public static final int actionDownUp = 2131296328;
    public static final int actionUp = 2131296329;
    public static final int action_bar = 2131296330;
    public static final int action_bar_activity_content = 2131296331;
    public static final int action_bar_container = 2131296332;
    public static final int action_bar_root = 2131296333;
    public static final int action_bar_spinner = 2131296334;
    public static final int action_bar_subtitle = 2131296335;
    public static final int action_bar_title = 2131296336;
    public static final int action_container = 2131296337;
    public static final int action_context_bar = 2131296338;
    public static final int action_divider = 2131296340;
    public static final int action_image = 2131296341;
    public static final int action_menu_divider = 2131296342;
    public static final int action_menu_presenter = 2131296343;
    public static final int action_mode_bar = 2131296344;
    public static final int action_mode_bar_stub = 2131296345;
    public static final int action_mode_close_button = 2131296346;
    public static final int action_text = 2131296348;
    public static final int actions = 2131296349;
    public static final int active_img = 2131296350;
    public static final int activity_chooser_view_content = 2131296353;
    /**
     * The seven activity_ fields hold consecutive values from 2131296354 (activity_huaxian) to
     * 2131296360 (activity_sdcard). They follow the alphabetical order of their names.
     */
    public static final int activity_huaxian = 2131296354;
    public static final int activity_lin = 2131296355;
    public static final int activity_main = 2131296356;
    public static final int activity_my_file = 2131296357;
    public static final int activity_product_look = 2131296358;
    public static final int activity_product_price = 2131296359;
    public static final int activity_sdcard = 2131296360;
    public static final int ad_rl = 2131296361;
    public static final int add = 2131296363;
    public static final int addComment = 2131296364;
    public static final int add_contack_layout = 2131296368;
    public static final int add_group_chat = 2131296369;
    public static final int add_group_group = 2131296370;
    public static final int add_lianxiren = 2131296371;
    /**
     * This is the first blank final: it has no initializer, so it is not a compile-time constant.
     * Java requires the static block to assign it exactly once, and there it receives 2131296373.
     * It cannot be used as a switch case label, and a read from another class goes through the
     * field at run time and triggers initialisation of ViewIds.
     */
    public static final int add_paster_image;
    public static final int add_paster_tint;
    public static final int add_paster_tv_name;
    /**
     * add_room gets 2131296376 from the static block. Its neighbours add_paster_tv_name
     * (2131296375) and add_shop_window (2131296377) are also blank finals, so all three values sit
     * only in the static block.
     */
    public static final int add_room;
    public static final int add_shop_window;
    /**
     * addgroup_jujue is a literal (2131296382) placed right after the blank final add_shop_window
     * (2131296377). Constant fields and static-block fields share one ascending sequence of
     * numbers.
     */
    public static final int addgroup_jujue = 2131296382;
    public static final int addgroup_tongyi = 2131296383;
    public static final int address = 2131296384;
    /**
     * addsuipai is assigned 2131296391 in the static block. That value lies between address
     * (2131296384) and agentweb_webview_id (2131296400), so a new value picked in that span must
     * be checked against both the literals and the static block.
     */
    public static final int addsuipai;
    public static final int ageText;
    public static final int ageText_sex;
    public static final int agentweb_webview_id = 2131296400;
    public static final int ahrchor_info_view;
    /**
     * alView, assigned 2131296405 in the static block, and alview, the literal 2131296477 declared
     * further down, differ only in letter case. They are separate fields with separate values.
     */
    public static final int alView;
    public static final int album_cover = 2131296406;
    public static final int album_media_count = 2131296407;
    public static final int album_name = 2131296408;
    public static final int alertTitle = 2131296409;
    public static final int ali_ll_btns = 2131296410;
    public static final int ali_ll_coming_call = 2131296411;
    public static final int ali_ll_out_coming_call = 2131296412;
    public static final int ali_root_layout = 2131296413;
    public static final int ali_vedio_answer_call = 2131296414;
    public static final int ali_vedio_call_state = 2131296415;
    public static final int ali_vedio_chronometer = 2131296416;
    public static final int ali_vedio_handsfree = 2131296417;
    public static final int ali_vedio_handsfree_parent = 2131296418;
    public static final int ali_vedio_hangup_call = 2131296419;
    public static final int ali_vedio_mute = 2131296420;
    public static final int ali_vedio_mute_parent = 2131296421;
    public static final int ali_vedio_network_status = 2131296422;
    public static final int ali_vedio_nick = 2131296423;
    public static final int ali_vedio_refuse_call = 2131296424;
    public static final int ali_vedio_surface_baseline = 2131296425;
    public static final int ali_vedio_swing_card = 2131296426;
    public static final int ali_vedio_switch_camera = 2131296427;
    public static final int ali_vedio_top_container = 2131296428;
    public static final int ali_voice_answer_call = 2131296429;
    public static final int ali_voice_call_state = 2131296430;
    public static final int ali_voice_chronometer = 2131296431;
    public static final int ali_voice_handsfree = 2131296432;
    public static final int ali_voice_handsfree_parent = 2131296433;
    public static final int ali_voice_hangup_call = 2131296434;
    public static final int ali_voice_mute = 2131296435;
    public static final int ali_voice_mute_parent = 2131296436;
    public static final int ali_voice_network_status = 2131296437;
    public static final int ali_voice_nick = 2131296438;
    public static final int ali_voice_refuse_call = 2131296439;
    public static final int ali_voice_swing_card = 2131296440;
    public static final int aligned = 2131296441;
    public static final int alivc_chat_room_view = 2131296442;
    /**
     * This starts a run of thirteen blank finals, alivc_current_download through
     * alivc_player_state. The static block gives them 2131296443 to 2131296455. The literal
     * alivc_rg_speed (2131296456) follows, and then the run resumes at 2131296457.
     */
    public static final int alivc_current_download;
    public static final int alivc_download_start;
    public static final int alivc_info_large_bar;
    public static final int alivc_info_large_duration;
    public static final int alivc_info_large_position;
    public static final int alivc_info_large_rate_btn;
    public static final int alivc_info_large_seekbar;
    public static final int alivc_info_small_bar;
    public static final int alivc_info_small_duration;
    public static final int alivc_info_small_position;
    public static final int alivc_info_small_seekbar;
    public static final int alivc_layout_empty_view;
    public static final int alivc_player_state;
    /**
     * alivc_rg_speed is the only literal among the surrounding alivc_ fields. A switch over this
     * group could use it as a case label, but not alivc_player_state (2131296455) or
     * alivc_screen_lock (2131296457), since those two are blank finals.
     */
    public static final int alivc_rg_speed = 2131296456;
    public static final int alivc_screen_lock;
    public static final int alivc_screen_mode;
    public static final int alivc_screen_recoder;
    public static final int alivc_screen_shot;
    public static final int alivc_title_back;
    public static final int alivc_title_download;
    public static final int alivc_title_more;
    public static final int alivc_title_title;
    /**
     * alivc_video_info_item_layout is the literal 2131296465. It comes right after
     * alivc_title_title, which the static block sets to 2131296464, so the consecutive numbering
     * crosses from the static block back into literals.
     */
    public static final int alivc_video_info_item_layout = 2131296465;
    public static final int aliyunvodplayerview = 2131296466;
    public static final int all = 2131296467;
    public static final int allPayLayout = 2131296468;
    public static final int allStates = 2131296469;
    public static final int allmoney = 2131296472;
    public static final int allpayBtn = 2131296475;
    public static final int allpinglun = 2131296476;
    public static final int alview = 2131296477;
    public static final int always = 2131296478;
    public static final int anim_icon = 2131296479;
    public static final int animateToEnd = 2131296480;
    public static final int animateToStart = 2131296481;
    public static final int animation_view = 2131296482;
    public static final int antiClockwise = 2131296483;
    public static final int anticipate = 2131296484;
    public static final int appBar = 2131296485;
    /**
     * appBarLayout is a blank final equal to 2131296486. It sits between the literals appBar
     * (2131296485) and app_lin (2131296487). appbar, declared three lines below, differs from
     * appBar only in case and holds 2131296497.
     */
    public static final int appBarLayout;
    public static final int app_lin = 2131296487;
    public static final int app_logo = 2131296488;
    public static final int app_name = 2131296490;
    public static final int appbar = 2131296497;
    public static final int archor_avatar;
    public static final int archor_name;
    public static final int archor_viewercount_icon = 2131296504;
    public static final int arrow_iv = 2131296506;
    public static final int article_content = 2131296508;
    public static final int article_logo = 2131296510;
    public static final int article_logo_rel = 2131296511;
    public static final int article_title = 2131296512;
    public static final int asConfigured = 2131296513;
    public static final int aspect_view;
    public static final int async = 2131296518;
    public static final int audio = 2131296519;
    public static final int audio_bitrate = 2131296520;
    public static final int audio_fps = 2131296521;
    public static final int audio_handfree = 2131296522;
    public static final int auth_code_et = 2131296523;
    public static final int auth_code_iv = 2131296524;
    public static final int auth_see_layout = 2131296525;
    public static final int auth_see_line = 2131296526;
    public static final int auth_see_set = 2131296527;
    public static final int auth_see_slide = 2131296528;
    public static final int auth_state = 2131296529;
    public static final int author = 2131296531;
    public static final int authorText = 2131296532;
    public static final int authsdk_back_btn = 2131296533;
    public static final int authsdk_checkbox_view = 2131296534;
    public static final int authsdk_iv_loading = 2131296535;
    public static final int authsdk_login_view = 2131296536;
    public static final int authsdk_logorl_view = 2131296537;
    public static final int authsdk_nologobg_view = 2131296538;
    public static final int authsdk_number_view = 2131296539;
    public static final int authsdk_progressBar = 2131296540;
    public static final int authsdk_protocol_view = 2131296541;
    public static final int authsdk_switch_view = 2131296542;
    public static final int authsdk_title_rl = 2131296543;
    public static final int authsdk_title_tv = 2131296544;
    public static final int authsdk_title_view = 2131296545;
    public static final int authsdk_webview = 2131296546;
    public static final int auto = 2131296547;
    public static final int autoComplete = 2131296548;
    public static final int autoCompleteToEnd = 2131296549;
    public static final int autoCompleteToStart = 2131296550;
    public static final int auto_focus = 2131296551;
    public static final int automatic = 2131296552;
    public static final int av_root_view = 2131296553;
    public static final int avatar = 2131296554;
    public static final int back = 2131296555;
    public static final int backColor = 2131296556;
    public static final int backId = 2131296557;
    /**
     * backImag, backImag_all, backImg and back_img get 2131296558, 2131296559, 2131296561 and
     * 2131296562 from the static block. backImageView (2131296560) is a literal between them.
     * These similar names each map to a different number.
     */
    public static final int backImag;
    public static final int backImag_all;
    public static final int backImageView = 2131296560;
    public static final int backImg;
    public static final int back_img;
    public static final int back_img_in = 2131296563;
    public static final int back_iv = 2131296564;
    public static final int back_ll;
    /**
     * back_rl holds 2131296566 as a literal. Its neighbours back_ll (2131296565) and back_tv
     * (2131296568) are set in the static block, while back_tiny (2131296567) is again a literal.
     */
    public static final int back_rl = 2131296566;
    public static final int back_tiny = 2131296567;
    public static final int back_tv;
    public static final int baidu_map = 2131296569;
    public static final int bang_title = 2131296571;
    public static final int banner_view = 2131296588;
    public static final int bar = 2131296589;
    public static final int bar_layout = 2131296590;
    public static final int baseline = 2131296592;
    public static final int baseweb_webview = 2131296593;
    public static final int battery_level = 2131296594;
    public static final int battery_time_layout = 2131296595;
    public static final int beauty_bigeye_seekbar = 2131296596;
    public static final int beauty_bottom_body = 2131296597;
    /**
     * beauty_btn gets 2131296598 from the static block. btn_beauty, declared much further down, is
     * the literal 2131296771. The two names use the same words in swapped order but refer to
     * different values.
     */
    public static final int beauty_btn;
    public static final int beauty_cheekpink_seekbar = 2131296599;
    public static final int beauty_horizontal_picker_second;
    public static final int beauty_horizontal_picker_view_first;
    public static final int beauty_iv_icon;
    public static final int beauty_iv_progress_img;
    public static final int beauty_ll_progress;
    public static final int beauty_pannel;
    public static final int beauty_rl_item = 2131296606;
    public static final int beauty_rl_seek_bar;
    public static final int beauty_rl_tab = 2131296608;
    public static final int beauty_rl_title = 2131296609;
    public static final int beauty_ruddy_seekbar = 2131296610;
    public static final int beauty_seek_bar_third;
    /**
     * beauty_seekbar is the literal 2131296612. It follows beauty_seek_bar_third, set to
     * 2131296611 in the static block, and the later beauty_ fields go on counting upward from it.
     */
    public static final int beauty_seekbar = 2131296612;
    public static final int beauty_shortenface_seekbar = 2131296613;
    public static final int beauty_skin_seekbar = 2131296614;
    public static final int beauty_switch = 2131296615;
    public static final int beauty_thinface_seekbar = 2131296616;
    public static final int beauty_tv_close = 2131296617;
    public static final int beauty_tv_msg;
    public static final int beauty_tv_seek_bar_hint = 2131296619;
    public static final int beauty_tv_seek_bar_value;
    public static final int beauty_tv_title;
    public static final int beauty_white_seekbar = 2131296622;
    public static final int beginning = 2131296624;
    public static final int bestChoice = 2131296626;
    /**
     * bg, bg_iv and the six bgm_ fields are all blank finals. The static block gives them the
     * consecutive values 2131296627 to 2131296634. The literal bianhaoTextView (2131296636) comes
     * next.
     */
    public static final int bg;
    public static final int bg_iv;
    public static final int bgm_range_slider;
    public static final int bgm_recycler_view;
    public static final int bgm_swipe_refresh_layout;
    public static final int bgm_tv_content;
    public static final int bgm_tv_name;
    public static final int bgm_viewpage;
    public static final int bianhaoTextView = 2131296636;
    public static final int bianjiziliao;
    public static final int biaoqing;
    public static final int bigLabel = 2131296640;
    public static final int big_gift;
    public static final int big_gift_out;
    public static final int big_window_layout = 2131296644;
    /**
     * bigeye is 2131296645 and bigeye_seekbar is 2131296646. Both are literals, so either may
     * appear as a case label.
     */
    public static final int bigeye = 2131296645;
    public static final int bigeye_seekbar = 2131296646;
    public static final int bigfind_share_lxr = 2131296647;
    public static final int bigfind_share_qq = 2131296648;
    public static final int bigfind_share_qzone = 2131296649;
    public static final int bigfind_share_squ = 2131296650;
    public static final int bigfind_share_wx = 2131296651;
    public static final int bigfind_share_wx_pyq = 2131296652;
    public static final int birthday = 2131296665;
    public static final int birthdayLine = 2131296666;
    public static final int black_online_search = 2131296668;
    public static final int black_search_back = 2131296669;
    public static final int black_search_button = 2131296670;
    public static final int black_search_content = 2131296671;
    public static final int black_search_empty = 2131296672;
    public static final int black_search_line = 2131296673;
    public static final int black_search_list = 2131296674;
    public static final int black_search_searchText = 2131296675;
    public static final int blockCode = 2131296678;
    public static final int blockQuote = 2131296679;
    public static final int blocking = 2131296680;
    public static final int body;
    public static final int body_lin;
    public static final int body_rl = 2131296683;
    public static final int bold = 2131296684;
    /**
     * The lower-case bottom is the literal 2131296685 and the upper-case BOTTOM is 2131296257.
     * Both are compile-time constants, but they are different numbers.
     */
    public static final int bottom = 2131296685;
    public static final int bottomGuideline = 2131296686;
    public static final int bottomLine = 2131296687;
    public static final int bottom_control = 2131296688;
    public static final int bottom_dialog_list_item = 2131296689;
    public static final int bottom_dialog_list_item_type = 2131296690;
    public static final int bottom_dialog_list_item_value = 2131296691;
    public static final int bottom_lin;
    public static final int bottom_line = 2131296693;
    public static final int bottom_nar_bar = 2131296694;
    public static final int bottom_progress = 2131296695;
    public static final int bottom_progressbar = 2131296696;
    public static final int bottom_seek_progress = 2131296697;
    public static final int bottom_sheet_gridview = 2131296698;
    public static final int bottom_sheet_title = 2131296699;
    public static final int bottom_sheet_title_image = 2131296700;
    public static final int bottom_toolbar = 2131296701;
    public static final int bottom_view = 2131296702;
    /**
     * bottome_lin gets 2131296703 from the static block. bottom_lin, declared earlier, gets
     * 2131296692. The names differ by one letter and the values differ by 11.
     */
    public static final int bottome_lin;
    public static final int bounce = 2131296704;
    public static final int bright_text;
    public static final int brightness_progressbar = 2131296711;
    public static final int bs_list_image = 2131296713;
    public static final int bs_list_title = 2131296714;
    public static final int bs_main = 2131296715;
    public static final int bs_more = 2131296716;
    public static final int btDaShang = 2131296719;
    public static final int btFinish;
    public static final int btKaiTong = 2131296721;
    public static final int btOk = 2131296722;
    public static final int btSendTangGuo;
    public static final int btSubmit = 2131296725;
    public static final int btTextView = 2131296726;
    public static final int btTrue = 2131296728;
    public static final int bt_buttom_buttom = 2131296730;
    public static final int bt_buttom_cancel = 2131296731;
    public static final int bt_buttom_middle = 2131296732;
    public static final int bt_buttom_top = 2131296733;
    public static final int bt_delete_action = 2131296734;
    public static final int bt_delete_cancel = 2131296735;
    public static final int bt_delete_tip = 2131296736;
    public static final int bt_talk = 2131296738;
    public static final int bt_update = 2131296739;
    public static final int btn = 2131296741;
    /**
     * btn1 and btn2 are blank finals set to 2131296742 and 2131296743. btn3 is the literal
     * 2131296744. The three values are consecutive, but a switch could name only btn3 in a case
     * label.
     */
    public static final int btn1;
    public static final int btn2;
    public static final int btn3 = 2131296744;
    public static final int btnBitrate;
    public static final int btnCacheStrategy;
    public static final int btnCacheStrategyMargin;
    public static final int btnCameraChange;
    public static final int btnCancel = 2131296749;
    public static final int btnCheck = 2131296750;
    public static final int btnFaceBeauty;
    public static final int btnHWDecode;
    public static final int btnHWEncode;
    public static final int btnHelp;
    public static final int btnLog;
    public static final int btnNew;
    /**
     * Three similar names hold three different numbers. btOk is the literal 2131296722, btnOk is
     * the literal 2131296757, and btn_ok is a blank final set to 2131296798 in the static block.
     */
    public static final int btnOk = 2131296757;
    public static final int btnOrientation;
    public static final int btnPlay;
    public static final int btnPushOrientation;
    public static final int btnRenderMode;
    public static final int btnScan;
    public static final int btnStreamRecord;
    public static final int btnStreamRecordMargin;
    public static final int btnSubmit;
    public static final int btnTouchFoucs;
    public static final int btn_audio_control;
    public static final int btn_auto_bitrate;
    public static final int btn_auto_resolution;
    public static final int btn_back;
    /**
     * btn_beauty is the literal 2131296771. It is unrelated in value to beauty_btn, which is
     * 2131296598.
     */
    public static final int btn_beauty = 2131296771;
    public static final int btn_bgm_confirm;
    public static final int btn_bgm_delete;
    public static final int btn_bgm_replace;
    public static final int btn_cancel;
    public static final int btn_close = 2131296776;
    public static final int btn_commit = 2131296777;
    public static final int btn_complete = 2131296778;
    public static final int btn_dark_dream;
    public static final int btn_fast_import;
    public static final int btn_flash = 2131296781;
    public static final int btn_full_import;
    public static final int btn_get_playurl = 2131296784;
    public static final int btn_ghost;
    public static final int btn_ghost_shadow;
    public static final int btn_group_put_money = 2131296787;
    public static final int btn_illusion;
    public static final int btn_keys = 2131296789;
    public static final int btn_lightning;
    public static final int btn_like;
    public static final int btn_linkmic = 2131296793;
    public static final int btn_login = 2131296794;
    public static final int btn_message_input;
    public static final int btn_mirror;
    public static final int btn_next;
    public static final int btn_ok;
    public static final int btn_phantom_shadow;
    public static final int btn_pickVideo;
    public static final int btn_register = 2131296802;
    /**
     * btn_reverb and the seven btn_reverb_ fields are blank finals. The static block sets
     * btn_reverb to 2131296805, _1 through _6 to 2131296806 through 2131296811, and
     * btn_reverb_default to 2131296812. Within this group the suffix happens to equal the offset
     * from btn_reverb.
     */
    public static final int btn_reverb;
    public static final int btn_reverb_1;
    public static final int btn_reverb_2;
    public static final int btn_reverb_3;
    public static final int btn_reverb_4;
    public static final int btn_reverb_5;
    public static final int btn_reverb_6;
    public static final int btn_reverb_default;
    public static final int btn_rock_light;
    public static final int btn_rotate = 2131296814;
    public static final int btn_screen;
    public static final int btn_send;
    public static final int btn_silent;
    public static final int btn_soul_out;
    public static final int btn_split;
    public static final int btn_start_player = 2131296820;
    public static final int btn_sub = 2131296821;
    public static final int btn_switch_camera = 2131296822;
    public static final int btn_titlebar_left = 2131296823;
    public static final int btn_titlebar_right = 2131296824;
    public static final int btn_titlebar_rights = 2131296825;
    public static final int btn_upload = 2131296827;
    public static final int btn_use;
    public static final int btn_voicechange;
    /**
     * As with the accessibility fields, string order puts _10 and _11 before _2. The static block
     * sets _1 to 2131296830, _10 to 2131296831, _11 to 2131296832 and _2 to 2131296833, so
     * btn_voicechanger_1 + 1 gives _10, not _2.
     */
    public static final int btn_voicechanger_1;
    public static final int btn_voicechanger_10;
    public static final int btn_voicechanger_11;
    public static final int btn_voicechanger_2;
    public static final int btn_voicechanger_3;
    public static final int btn_voicechanger_4;
    public static final int btn_voicechanger_6;
    public static final int btn_voicechanger_7;
    public static final int btn_voicechanger_8;
    public static final int btn_voicechanger_9;
    public static final int btn_voicechanger_default;
    public static final int btn_volume;
    public static final int btn_win_shadow;
    public static final int btns_tests;
    /**
     * The eleven bubble_ fields are blank finals that the static block numbers from 2131296844
     * (bubble_btn_done) to 2131296854 (bubble_setting_view). bufferProgressBar, below, goes back
     * to literals at 2131296857.
     */
    public static final int bubble_btn_done;
    public static final int bubble_color_view;
    public static final int bubble_container;
    public static final int bubble_cv_color;
    public static final int bubble_iv_bubble;
    public static final int bubble_iv_color;
    public static final int bubble_iv_img;
    public static final int bubble_ll_color;
    public static final int bubble_rv_list;
    public static final int bubble_rv_style;
    public static final int bubble_setting_view;
    public static final int bufferProgressBar = 2131296857;
    public static final int businee_collection_num = 2131296858;
    public static final int businee_product_count = 2131296859;
    public static final int businee_product_count_lin = 2131296860;
    public static final int businee_product_new = 2131296861;
    public static final int businee_product_new_lin = 2131296862;
    public static final int business_address = 2131296863;
    public static final int business_command_num = 2131296864;
    public static final int business_logo = 2131296865;
    public static final int business_name = 2131296866;
    public static final int business_respond = 2131296867;
    public static final int business_respond_rel = 2131296868;
    public static final int business_score = 2131296869;
    public static final int business_score_logistics = 2131296870;
    public static final int business_score_product = 2131296871;
    public static final int business_score_service = 2131296872;
    public static final int business_score_speed = 2131296873;
    /**
     * businesslogo is the literal 2131296897 and business_logo is the literal 2131296865. Only the
     * underscore tells them apart, and the values are 32 apart.
     */
    public static final int businesslogo = 2131296897;
    public static final int buttonPanel = 2131296898;
    public static final int button_apply = 2131296899;
    public static final int button_back = 2131296900;
    public static final int button_preview = 2131296903;
    public static final int buyRules = 2131296904;
    public static final int caigou_lin2 = 2131296905;
    public static final int caigou_prices = 2131296906;
    public static final int caigou_titlelin = 2131296907;
    public static final int callMeasure = 2131296919;
    public static final int call_phone = 2131296920;
    /**
     * camera_lin, camera_view and camera_view_text are blank finals. The static block sets them to
     * 2131296924, 2131296927 and 2131296928. Their literal neighbours camera_front (2131296923)
     * and camera_select_btn (2131296925) are declared in the second run of fields further down,
     * not here.
     */
    public static final int camera_lin;
    public static final int camera_view;
    public static final int camera_view_text;
    /**
     * cancle is the literal 2131296938 and cancel, in the second run, is 2131296932.
     * cancle_lianxian follows with 2131296939 from the static block. Each spelling is its own
     * field with its own value.
     */
    public static final int cancle = 2131296938;
    public static final int cancle_lianxian;
    public static final int caogaoRL;
    public static final int cbCheck;
    public static final int cbDY;
    public static final int cbKS;
    public static final int cbXT;
    public static final int cdMessage;
    public static final int chanpin;
    public static final int chat_tv;
    public static final int chonglian;
    public static final int chongxin_lin;
    public static final int chongzhi;
    public static final int choose_bottom_lin;
    public static final int choose_img;
    public static final int choose_music;
    public static final int chuchuang;
    public static final int chuchuang_data;
    public static final int chuchuang_layout;
    public static final int chuchuang_lin;
    public static final int chuchuang_type_lin;
    public static final int chuchuang_view;
    public static final int cityText;
    public static final int click_view;
    /**
     * close gets 2131297063 from the static block. closeImag, closeImg, closeImgs, closeImgss and
     * closeImgsss get 2131297064 to 2131297068. close_btn is the literal 2131297069, so six of
     * these seven close values cannot be case labels.
     */
    public static final int close;
    public static final int closeImag;
    public static final int closeImg;
    public static final int closeImgs;
    public static final int closeImgss;
    public static final int closeImgsss;
    public static final int close_btn = 2131297069;
    public static final int close_liwu;
    public static final int close_zhiding;
    public static final int cloud_video_view;
    /**
     * code is a blank final set to 2131297078. codeView, directly below, is the literal
     * 2131297079.
     */
    public static final int code;
    public static final int codeView = 2131297079;
    public static final int colection = 2131297080;
    public static final int collapseActionView = 2131297082;
    public static final int collapsing_toolbar_layout;
    public static final int collecImag;
    public static final int column = 2131297086;
    public static final int command = 2131297089;
    public static final int command_content = 2131297090;
    public static final int command_del = 2131297091;
    public static final int command_detail = 2131297092;
    public static final int command_imgs = 2131297093;
    public static final int command_reply = 2131297095;
    public static final int command_sum = 2131297096;
    public static final int command_time = 2131297097;
    public static final int command_username = 2131297098;
    public static final int commandzhui_imgs = 2131297099;
    public static final int commentCountText = 2131297100;
    /**
     * commentEdit gets 2131297101 from the static block. comment_edit is the literal 2131297104,
     * with commentImg (2131297102) and commentText (2131297103) between them.
     */
    public static final int commentEdit;
    public static final int commentImg = 2131297102;
    public static final int commentText = 2131297103;
    public static final int comment_edit = 2131297104;
    public static final int common_item_item = 2131297106;
    public static final int common_top_bar_left_tv = 2131297110;
    public static final int common_top_bar_middle_tv = 2131297111;
    public static final int common_top_bar_righter_tv = 2131297112;
    public static final int common_topbar_parnt = 2131297113;
    public static final int common_type_item_content = 2131297114;
    public static final int common_type_item_iv = 2131297115;
    public static final int common_type_item_parent = 2131297116;
    public static final int common_type_item_tv = 2131297117;
    public static final int compatible = 2131297120;
    public static final int con_big_pic = 2131297121;
    public static final int con_body = 2131297122;
    public static final int con_chat_content = 2131297123;
    public static final int con_chat_picture = 2131297124;
    public static final int con_list_parent = 2131297125;
    public static final int con_pb_sending = 2131297126;
    public static final int con_ptr_refersh = 2131297127;
    public static final int con_search_back = 2131297128;
    public static final int con_search_cancel = 2131297129;
    public static final int con_search_clear = 2131297130;
    public static final int con_search_item_avatar = 2131297131;
    public static final int con_search_item_message = 2131297132;
    public static final int con_search_item_name = 2131297133;
    public static final int con_search_item_time = 2131297134;
    public static final int con_search_list = 2131297135;
    public static final int con_search_txt = 2131297136;
    public static final int con_timestamp = 2131297137;
    public static final int con_userhead = 2131297138;
    public static final int con_userid = 2131297139;
    public static final int confirm_et_content = 2131297141;
    public static final int confirm_tv_cancel = 2131297142;
    public static final int confirm_tv_done = 2131297143;
    public static final int confirm_tv_title = 2131297144;
    public static final int conntact_parent = 2131297145;
    public static final int conntact_vp = 2131297146;
    public static final int conntact_vp_top_line = 2131297147;
    /**
     * constraintLayout is assigned 2131297149 in the static block. constraint, declared in the
     * second run, is the literal 2131297148, one below it.
     */
    public static final int constraintLayout;
    public static final int contact_add_tab = 2131297150;
    public static final int contact_add_top_bar = 2131297151;
    public static final int contact_add_vp = 2131297152;
    public static final int contact_buttom_count = 2131297153;
    public static final int contact_invitation_parent = 2131297154;
    public static final int contact_invitation_rv = 2131297155;
    public static final int contact_invitation_topbar = 2131297156;
    public static final int contact_loading_anim = 2131297157;
    public static final int contact_loading_msg = 2131297158;
    public static final int contact_top_bar = 2131297161;
    /**
     * content is a blank final set to 2131297165. content_container, content_et and the other
     * content_ literals in the second run start at 2131297170, so the name prefix does not keep
     * the values adjacent.
     */
    public static final int content;
    public static final int contentTextView;
    public static final int contentTv;
    public static final int continue_play;
    public static final int controlbar;
    public static final int controller_float;
    public static final int controller_large;
    public static final int controller_small;
    public static final int coordinator = 2131297196;
    public static final int copyImag = 2131297197;
    public static final int copy_error = 2131297198;
    public static final int copy_text = 2131297200;
    public static final int count_position;
    public static final int countdown_timer_view;
    public static final int cover;
    public static final int coverImg;
    public static final int cover_theam;
    public static final int creat_time = 2131297248;
    public static final int crvheadimage;
    public static final int currentState = 2131297273;
    public static final int current_cpu = 2131297275;
    public static final int current_mem = 2131297276;
    /**
     * custom_id_min is a blank final that the static block sets to 2131297281. That is just above
     * the literals custom (2131297278), customKeyboardLayout (2131297279) and customPanel
     * (2131297280). It is an ordinary field, with nothing tied to its name.
     */
    public static final int custom_id_min;
    public static final int cvCardLuYan = 2131297288;
    public static final int cvCardVideo = 2131297289;
    public static final int cvHead;
    public static final int cvUserInfo = 2131297291;
    public static final int cvView;
    public static final int cvZhiDing;
    public static final int cvZhiDingCard;
    public static final int daihuo;
    public static final int danmaku_container_broadcast;
    public static final int danmu;
    public static final int daojishi;
    public static final int dasMoneyTv;
    public static final int dasNameTv;
    public static final int dashImg = 2131297309;
    public static final int dashangCountText = 2131297310;
    public static final int dashangImag;
    public static final int dashangRecyclerView;
    public static final int dashanglist;
    public static final int dataTv;
    public static final int data_list = 2131297316;
    public static final int del_edit;
    public static final int del_img;
    /**
     * delete is the literal 2131297332. deleteImg (2131297334) and deleteTv (2131297336) are blank
     * finals, and the literal deleteLinearLayout (2131297335) lies between those two in the second
     * run.
     */
    public static final int delete = 2131297332;
    public static final int deleteImg;
    public static final int deleteTv;
    public static final int describeText;
    public static final int design_bottom_sheet;
    public static final int douyinCodeText;
    public static final int download;
    public static final int download_list_view;
    public static final int drawer_layout;
    public static final int duifangquxiao;
    public static final int dynamicCoverImg;
    public static final int edit_img;
    public static final int edit_num;
    public static final int email_code_layout = 2131297461;
    public static final int emotionKeyboardLayout = 2131297474;
    public static final int end_padder = 2131297486;
    public static final int error_url = 2131297500;
    /**
     * This run of et… fields (etCoinNum through et_message) is all blank finals, numbered
     * 2131297504 to 2131297528 in the static block. The other et… fields in the second run, such
     * as etAcount (2131297502) and etSearch (2131297518), are literals in the same number range.
     */
    public static final int etCoinNum;
    public static final int etLiveJieShao;
    public static final int etLiveKaibo;
    public static final int etLiveName;
    public static final int etMessage;
    public static final int etNum;
    public static final int etPay;
    public static final int etUrl;
    public static final int et_address;
    public static final int et_message;
    public static final int fans_new_right_container = 2131297562;
    public static final int fans_num;
    public static final int fanzhuan;
    public static final int fengmian_img;
    public static final int fenmingImg;
    public static final int fenrun_hint;
    public static final int fenrun_pingtai;
    /**
     * fensi_num closes the first run of declarations with 2131297574 from the static block. The
     * next declaration starts a second run that begins back at 2131296921, so declaration order
     * here does not follow value order.
     */
    public static final int fensi_num;

    /**
     * cameraPreviewView (2131296921) begins a second run, with literals only on most lines, whose
     * values fall among those of the first run. For example, camera_front (2131296923) and
     * camera_select_btn (2131296925) bracket camera_lin, which the first run declares and the
     * static block sets to 2131296924.
     */
    public static final int cameraPreviewView = 2131296921;
    public static final int camera_back = 2131296922;
    public static final int camera_front = 2131296923;
    public static final int camera_select_btn = 2131296925;
    public static final int camera_select_iv = 2131296926;
    public static final int cammImga = 2131296929;
    /**
     * cancel is the literal 2131296932. It is distinct from cancle (2131296938) and from
     * cancel_action (2131296935), two lines below.
     */
    public static final int cancel = 2131296932;
    public static final int cancel_action = 2131296935;
    public static final int capture_layout = 2131296941;
    public static final int carryVelocity = 2131296943;
    public static final int category_img = 2131296944;
    public static final int category_name = 2131296945;
    public static final int category_tab = 2131296946;
    public static final int cb_enable_small = 2131296955;
    public static final int cb_file = 2131296956;
    public static final int cb_high_quality = 2131296957;
    public static final int cb_original = 2131296958;
    public static final int cb_prior_small = 2131296959;
    public static final int cb_save = 2131296960;
    public static final int cb_select = 2131296961;
    /**
     * The lower-case center is the literal 2131296963. The six literals after it, centerBottom to
     * centerTopCrop, run from 2131296964 to 2131296969. The upper-case CENTER, 2131296263, is not
     * part of this sequence.
     */
    public static final int center = 2131296963;
    public static final int centerBottom = 2131296964;
    public static final int centerBottomCrop = 2131296965;
    public static final int centerCrop = 2131296966;
    public static final int centerInside = 2131296967;
    public static final int centerTop = 2131296968;
    public static final int centerTopCrop = 2131296969;
    /**
     * chain is 2131296973 and chain2 is 2131296974. Both are literals.
     */
    public static final int chain = 2131296973;
    public static final int chain2 = 2131296974;
    public static final int change_article = 2131296977;
    public static final int change_balance = 2131296978;
    public static final int change_bg = 2131296979;
    public static final int change_list = 2131296981;
    public static final int change_remarket = 2131296982;
    public static final int chatImag = 2131296987;
    public static final int chat_block_parent = 2131296988;
    public static final int chat_body_rl = 2131296989;
    public static final int chat_box = 2131296990;
    public static final int chat_empty = 2131296991;
    public static final int chat_empty_img = 2131296992;
    public static final int chat_empty_message = 2131296993;
    public static final int chat_foot_ll = 2131296994;
    public static final int chat_group_count = 2131296995;
    public static final int chat_list = 2131296996;
    public static final int chat_parent = 2131296997;
    public static final int chat_see_content = 2131296998;
    public static final int chat_top_bar = 2131297001;
    public static final int chat_top_view = 2131297002;
    public static final int chatting_click_area = 2131297005;
    public static final int chatting_content_iv = 2131297006;
    public static final int chatting_length_iv = 2131297007;
    public static final int chatting_size_iv = 2131297008;
    public static final int chatting_status_btn = 2131297009;
    public static final int chatting_video_data_area = 2131297010;
    public static final int check_all = 2131297012;
    public static final int check_all_txt = 2131297013;
    public static final int check_list_view = 2131297016;
    public static final int check_list_view_layout = 2131297017;
    public static final int check_view = 2131297018;
    public static final int checkbox = 2131297019;
    /**
     * checkbox_all_select is one of the few blank finals in the second run. The static block sets
     * it to 2131297020, between the literals checkbox (2131297019) and checkbox_container
     * (2131297021).
     */
    public static final int checkbox_all_select;
    public static final int checkbox_container = 2131297021;
    public static final int checked = 2131297022;
    public static final int cheekpink = 2131297024;
    public static final int chip_pacemaker = 2131297025;
    public static final int choose_rl = 2131297038;
    public static final int choose_tv = 2131297039;
    public static final int chronometer = 2131297040;
    public static final int circle = 2131297047;
    public static final int city = 2131297048;
    public static final int clarity = 2131297052;
    public static final int clear = 2131297058;
    public static final int clockwise = 2131297062;
    public static final int close_dialog = 2131297071;
    public static final int close_never = 2131297073;
    public static final int close_relative = 2131297074;
    public static final int closest = 2131297076;
    public static final int collapsing_toolbar = 2131297083;
    public static final int constraint = 2131297148;
    /**
     * container is the literal 2131297162. The two lines that follow, container_ll and
     * container_status_btn, hold 2131297163 and 2131297164.
     */
    public static final int container = 2131297162;
    public static final int container_ll = 2131297163;
    public static final int container_status_btn = 2131297164;
    public static final int contentPanel = 2131297166;
    public static final int content_container = 2131297170;
    public static final int content_et = 2131297171;
    public static final int content_frame = 2131297172;
    public static final int content_gv = 2131297173;
    public static final int content_hvp = 2131297174;
    public static final int content_lv = 2131297175;
    public static final int content_pic = 2131297176;
    public static final int content_pic_iv = 2131297177;
    public static final int content_summary_tv = 2131297178;
    public static final int content_sv = 2131297179;
    public static final int content_text = 2131297180;
    public static final int content_tv = 2131297181;
    public static final int content_view = 2131297182;
    public static final int continuousVelocity = 2131297186;
    public static final int controls_shadow = 2131297191;
    public static final int controls_wrapper = 2131297192;
    public static final int conversation_voice_img = 2131297193;
    public static final int conversation_voice_indicator = 2131297194;
    public static final int conversion_topbar = 2131297195;
    public static final int cos = 2131297201;
    public static final int count_tv = 2131297203;
    /**
     * The eighteen cover_player_ literals run consecutively from 2131297209 to 2131297226, and
     * cover_preview and cover_preview_bg follow at 2131297228 and 2131297229. cover (2131297207),
     * coverImg (2131297208) and cover_theam (2131297230) come from the static block, so the
     * cover-prefixed numbers alternate between the two sources.
     */
    public static final int cover_player_controller_bottom_container = 2131297209;
    public static final int cover_player_controller_image_view_back_icon = 2131297210;
    public static final int cover_player_controller_image_view_play_state = 2131297211;
    public static final int cover_player_controller_image_view_switch_screen = 2131297212;
    public static final int cover_player_controller_image_view_volume = 2131297213;
    public static final int cover_player_controller_seek_bar = 2131297214;
    public static final int cover_player_controller_text_view_curr_time = 2131297215;
    public static final int cover_player_controller_text_view_total_time = 2131297216;
    public static final int cover_player_controller_text_view_video_title = 2131297217;
    public static final int cover_player_controller_top_container = 2131297218;
    public static final int cover_player_gesture_operation_brightness_box = 2131297219;
    public static final int cover_player_gesture_operation_brightness_icon = 2131297220;
    public static final int cover_player_gesture_operation_brightness_text = 2131297221;
    public static final int cover_player_gesture_operation_fast_forward_box = 2131297222;
    public static final int cover_player_gesture_operation_fast_forward_text_view_progress_time = 2131297223;
    public static final int cover_player_gesture_operation_fast_forward_text_view_step_time = 2131297224;
    public static final int cover_player_gesture_operation_volume_box = 2131297225;
    public static final int cover_player_gesture_operation_volume_icon = 2131297226;
    public static final int cover_player_gesture_operation_volume_text = 2131297227;
    public static final int cover_preview = 2131297228;
    public static final int cover_preview_bg = 2131297229;
    /**
     * The sixteen cp_ literals hold 2131297231 to 2131297246 in declaration order. cpu_change
     * (2131297247) continues the count.
     */
    public static final int cp_cancel = 2131297231;
    public static final int cp_city_recyclerview = 2131297232;
    public static final int cp_clear_all = 2131297233;
    public static final int cp_empty_view = 2131297234;
    public static final int cp_gird_item_name = 2131297235;
    public static final int cp_grid_item_layout = 2131297236;
    public static final int cp_hot_list = 2131297237;
    public static final int cp_list_item_location = 2131297238;
    public static final int cp_list_item_location_layout = 2131297239;
    public static final int cp_list_item_name = 2131297240;
    public static final int cp_no_result_icon = 2131297241;
    public static final int cp_no_result_text = 2131297242;
    public static final int cp_overlay = 2131297243;
    public static final int cp_search_box = 2131297244;
    public static final int cp_search_view = 2131297245;
    public static final int cp_side_index_bar = 2131297246;
    public static final int cpu_change = 2131297247;
    /**
     * The create_group literals rise from 2131297249 (create_group) to 2131297268
     * (create_group_two_lin). Because they follow alphabetical order, create_group_one,
     * create_group_three and create_group_two fall at 2131297256, 2131297264 and 2131297267.
     */
    public static final int create_group = 2131297249;
    public static final int create_group_empty = 2131297250;
    public static final int create_group_empty_msg = 2131297251;
    public static final int create_group_loading = 2131297252;
    public static final int create_group_loading_anim = 2131297253;
    public static final int create_group_loading_msg = 2131297254;
    public static final int create_group_normal = 2131297255;
    public static final int create_group_one = 2131297256;
    public static final int create_group_one_lin = 2131297257;
    public static final int create_group_parent = 2131297258;
    public static final int create_group_search = 2131297259;
    public static final int create_group_search_list = 2131297260;
    public static final int create_group_search_ok = 2131297261;
    public static final int create_group_search_parent = 2131297262;
    public static final int create_group_search_rv = 2131297263;
    public static final int create_group_three = 2131297264;
    public static final int create_group_three_lin = 2131297265;
    public static final int create_group_topbar = 2131297266;
    public static final int create_group_two = 2131297267;
    public static final int create_group_two_lin = 2131297268;
    public static final int create_time = 2131297269;
    public static final int current = 2131297272;
    public static final int custom = 2131297278;
    public static final int customKeyboardLayout = 2131297279;
    public static final int customPanel = 2131297280;
    public static final int cut_ll = 2131297287;
    public static final int danmaku_view = 2131297304;
    public static final int day = 2131297318;
    public static final int decelerate = 2131297319;
    public static final int decelerateAndComplete = 2131297320;
    public static final int decor_content_parent = 2131297321;
    public static final int default_activity_button = 2131297322;
    public static final int del_article = 2131297324;
    public static final int del_group_ck = 2131297326;
    public static final int del_left_tv = 2131297328;
    public static final int del_middle_tv = 2131297329;
    public static final int del_tv = 2131297331;
    public static final int deleteLinearLayout = 2131297335;
    public static final int deleteTv_info = 2131297337;
    public static final int deltaRelative = 2131297338;
    public static final int desc = 2131297341;
    public static final int descText = 2131297342;
    /**
     * descTextView is a blank final set to 2131297343. describeText (2131297344) and
     * design_bottom_sheet (2131297345), both set in the static block, follow it, and the literal
     * descText (2131297342) comes just before it.
     */
    public static final int descTextView;
    public static final int design_menu_item_action_area = 2131297346;
    public static final int design_menu_item_action_area_stub = 2131297347;
    public static final int design_menu_item_text = 2131297348;
    public static final int design_navigation_view = 2131297349;
    /**
     * The detial_ literals run from 2131297351 to 2131297373. The names are used here exactly as
     * declared.
     */
    public static final int detial_album = 2131297351;
    public static final int detial_chat = 2131297352;
    public static final int detial_ck_nick_name = 2131297353;
    public static final int detial_clear_cache = 2131297354;
    public static final int detial_content = 2131297355;
    public static final int detial_disturbing = 2131297356;
    public static final int detial_disturbing_slide = 2131297357;
    public static final int detial_disturbing_slide_prant = 2131297358;
    public static final int detial_focus = 2131297359;
    public static final int detial_ico = 2131297360;
    public static final int detial_id = 2131297361;
    public static final int detial_lcoal = 2131297362;
    public static final int detial_line = 2131297363;
    public static final int detial_me = 2131297364;
    public static final int detial_more_premark = 2131297365;
    public static final int detial_more_remark = 2131297366;
    public static final int detial_more_remark_name = 2131297367;
    public static final int detial_more_topbar = 2131297368;
    public static final int detial_nickName = 2131297369;
    public static final int detial_shield = 2131297370;
    public static final int detial_shield_slide = 2131297371;
    public static final int detial_shield_slide_prant = 2131297372;
    public static final int detial_topbar = 2131297373;
    public static final int diagram_list = 2131297374;
    public static final int dialog_button = 2131297375;
    public static final int dialog_chat = 2131297376;
    public static final int dialog_close = 2131297377;
    public static final int dialog_content = 2131297378;
    public static final int dialog_edit_cancel = 2131297379;
    public static final int dialog_edit_content = 2131297380;
    public static final int dialog_edit_ok = 2131297381;
    public static final int dialog_status_edittext = 2131297382;
    public static final int dialog_sure_btn = 2131297383;
    public static final int dialog_tilte = 2131297384;
    public static final int dialog_title = 2131297385;
    public static final int dianzan = 2131297387;
    public static final int dianzan_lin = 2131297388;
    public static final int dingwei = 2131297392;
    public static final int disableHome = 2131297394;
    public static final int div_view = 2131297398;
    public static final int download_iv = 2131297407;
    public static final int download_progress = 2131297409;
    public static final int download_view = 2131297410;
    public static final int dpv_broadcast = 2131297411;
    /**
     * The eight drag literals, dragAnticlockwise through dragUp, hold consecutive values from
     * 2131297412 to 2131297419 in alphabetical order.
     */
    public static final int dragAnticlockwise = 2131297412;
    public static final int dragClockwise = 2131297413;
    public static final int dragDown = 2131297414;
    public static final int dragEnd = 2131297415;
    public static final int dragLeft = 2131297416;
    public static final int dragRight = 2131297417;
    public static final int dragStart = 2131297418;
    public static final int dragUp = 2131297419;
    public static final int duration_image_tip = 2131297423;
    public static final int duration_progressbar = 2131297424;
    public static final int easeIn = 2131297436;
    public static final int easeInOut = 2131297437;
    public static final int easeOut = 2131297438;
    public static final int east = 2131297439;
    public static final int ed_sousuo = 2131297442;
    public static final int edit_query = 2131297449;
    public static final int edit_text = 2131297451;
    public static final int edit_time = 2131297452;
    public static final int edit_title = 2131297453;
    public static final int editer_back_ll = 2131297456;
    public static final int editer_fl_video = 2131297457;
    public static final int editer_layout_player = 2131297458;
    public static final int email = 2131297459;
    public static final int email_code = 2131297460;
    public static final int email_layout = 2131297464;
    public static final int emoji_img = 2131297466;
    public static final int emoji_name = 2131297467;
    public static final int emoji_panel_parent = 2131297468;
    public static final int emoji_select_btn = 2131297469;
    public static final int emoji_select_img = 2131297470;
    public static final int emoji_select_indicator = 2131297471;
    public static final int emoji_tab = 2131297472;
    public static final int emoji_top_send = 2131297473;
    public static final int empty_view = 2131297475;
    public static final int empty_view_content = 2131297476;
    public static final int empty_view_detail = 2131297477;
    public static final int empty_view_img = 2131297478;
    public static final int empty_view_title = 2131297479;
    public static final int enable_audio = 2131297480;
    public static final int enable_audio_volume_evaluation = 2131297481;
    public static final int enable_cloud_mixture = 2131297482;
    public static final int enable_gsensor = 2131297483;
    public static final int end = 2131297484;
    public static final int endInside = 2131297485;
    public static final int error = 2131297496;
    public static final int error_image = 2131297497;
    public static final int error_message = 2131297498;
    public static final int error_title = 2131297499;
    public static final int etAcount = 2131297502;
    public static final int etCard = 2131297503;
    public static final int etGoogleMa = 2131297505;
    public static final int etJine = 2131297507;
    public static final int etMark = 2131297511;
    public static final int etMobile = 2131297513;
    public static final int etName = 2131297514;
    public static final int etPwd = 2131297517;
    public static final int etSearch = 2131297518;
    public static final int etTitle = 2131297519;
    public static final int et_cols = 2131297522;
    public static final int et_comment_input = 2131297523;
    public static final int et_cons_content = 2131297524;
    public static final int et_display_text = 2131297525;
    public static final int et_evaluate_content = 2131297526;
    public static final int et_login = 2131297527;
    public static final int et_money_count = 2131297529;
    public static final int et_password = 2131297530;
    public static final int et_password_verify = 2131297531;
    public static final int et_play_url = 2131297532;
    public static final int et_register = 2131297533;
    public static final int et_rows = 2131297534;
    public static final int evaluate_select_btn = 2131297535;
    public static final int evaluate_select_iv = 2131297536;
    /**
     * exactA, exactB, exactG and exactR hold 2131297539, 2131297540, 2131297541 and 2131297542.
     * This is alphabetical order, so code must use the names rather than assume any other order of
     * the letters.
     */
    public static final int exactA = 2131297539;
    public static final int exactB = 2131297540;
    public static final int exactG = 2131297541;
    public static final int exactR = 2131297542;
    public static final int expand_activities_button = 2131297546;
    public static final int expanded_menu = 2131297547;
    public static final int fabiaohuifu = 2131297549;
    public static final int facelift_seekbar = 2131297550;
    public static final int family = 2131297552;
    public static final int fanhuiImageView = 2131297553;
    /**
     * fansLine, fansText and fansText_info are blank finals set to 2131297554, 2131297555 and
     * 2131297557. The literal fansTextView (2131297556) lies between them.
     */
    public static final int fansLine;
    public static final int fansText;
    public static final int fansTextView = 2131297556;
    public static final int fansText_info;
    public static final int fans_new_empty = 2131297558;
    public static final int fans_new_empty_img = 2131297559;
    public static final int fans_new_empty_message = 2131297560;
    public static final int fans_new_re_list = 2131297561;
    public static final int fans_new_tv_center_tip = 2131297563;
    public static final int fast = 2131297566;
    public static final int fengexian = 2131297567;
    public static final int fensiLinearLayout = 2131297573;
    public static final int file_bubble = 2131297576;
    public static final int file_container = 2131297577;
    /**
     * The lower-case fill is the literal 2131297578, and fillCenter, fillEnd and fillStart follow
     * at 2131297579 to 2131297581. The upper-case FILL is 2131296265.
     */
    public static final int fill = 2131297578;
    public static final int fillCenter = 2131297579;
    public static final int fillEnd = 2131297580;
    public static final int fillStart = 2131297581;
    public static final int filled = 2131297584;
    public static final int filterPicker = 2131297585;
    /**
     * filter_image (2131297586) and filter_image_tint (2131297587) come from the static block.
     * filter_ll is the literal 2131297588, and filter_tv_name returns to the static block with
     * 2131297589.
     */
    public static final int filter_image;
    public static final int filter_image_tint;
    public static final int filter_ll = 2131297588;
    public static final int filter_tv_name;
    public static final int find_command_list = 2131297590;
    public static final int find_logo = 2131297591;
    public static final int find_pwd = 2131297592;
    public static final int find_share_lxr = 2131297593;
    public static final int find_share_qq = 2131297594;
    public static final int find_share_qzone = 2131297595;
    public static final int find_share_squ = 2131297596;
    public static final int find_share_wx = 2131297597;
    public static final int find_share_wx_pyq = 2131297598;
    public static final int finsh_view;
    public static final int firstItemLayout;
    public static final int first_image = 2131297601;
    public static final int fitCenter = 2131297602;
    public static final int fitEnd = 2131297603;
    public static final int fitStart = 2131297604;
    public static final int fitXY = 2131297605;
    public static final int fixed = 2131297606;
    public static final int fl_action = 2131297607;
    public static final int fl_container = 2131297608;
    public static final int flag_iv = 2131297609;
    public static final int flash_btn;
    public static final int flash_light_ll = 2131297611;
    public static final int flash_light_text = 2131297612;
    public static final int flip = 2131297613;
    public static final int flmain;
    public static final int flmain1;
    public static final int float_cloud_video_view;
    public static final int flush_btn = 2131297617;
    /**
     * focusLine, focusText and focusText_info are blank finals set to 2131297618 to 2131297620.
     * The six focus_new_ literals after them continue from 2131297621.
     */
    public static final int focusLine;
    public static final int focusText;
    public static final int focusText_info;
    public static final int focus_new_empty = 2131297621;
    public static final int focus_new_empty_img = 2131297622;
    public static final int focus_new_empty_message = 2131297623;
    public static final int focus_new_re_list = 2131297624;
    public static final int focus_new_right_container = 2131297625;
    public static final int focus_new_tv_center_tip = 2131297626;
    public static final int focus_view = 2131297627;
    public static final int folder_list = 2131297628;
    public static final int folder_ll = 2131297629;
    public static final int foreColor = 2131297630;
    public static final int forever = 2131297631;
    public static final int forward_back = 2131297632;
    public static final int forward_cancel = 2131297633;
    public static final int forward_create_new_group = 2131297634;
    public static final int forward_create_pic_group = 2131297635;
    public static final int forward_image = 2131297636;
    public static final int forward_latest_list = 2131297637;
    public static final int forward_message = 2131297638;
    public static final int forward_more = 2131297639;
    public static final int forward_ok = 2131297640;
    public static final int forward_search = 2131297641;
    public static final int forward_tips = 2131297642;
    public static final int forward_title = 2131297643;
    public static final int fragment = 2131297645;
    public static final int fragment_container;
    public static final int fragment_container_view_tag = 2131297647;
    public static final int fragment_layout;
    public static final int frame_emoji_container = 2131297650;
    public static final int frame_layout_push;
    public static final int frendImag = 2131297652;
    public static final int friend = 2131297653;
    public static final int friends_new_empty = 2131297654;
    public static final int friends_new_empty_img = 2131297655;
    public static final int friends_new_empty_message = 2131297656;
    public static final int friends_new_header = 2131297657;
    public static final int friends_new_item_left = 2131297658;
    public static final int friends_new_list_item_ico = 2131297659;
    public static final int friends_new_list_item_name = 2131297660;
    public static final int friends_new_parent = 2131297661;
    public static final int friends_new_re_list = 2131297662;
    public static final int friends_new_right_container = 2131297663;
    public static final int friends_new_tv_center_tip = 2131297664;
    public static final int frmQueue = 2131297665;
    public static final int frost = 2131297666;
    public static final int fullscreen = 2131297667;
    public static final int fuwurexian = 2131297669;
    public static final int gView;
    public static final int gallery01 = 2131297671;
    public static final int gd;
    public static final int gdetial_cancel = 2131297674;
    public static final int gdetial_clear = 2131297675;
    public static final int gdetial_del_list = 2131297676;
    public static final int gdetial_del_search = 2131297677;
    public static final int gdetial_disturbing = 2131297678;
    public static final int gdetial_disturbing_line = 2131297679;
    public static final int gdetial_disturbing_slide = 2131297680;
    public static final int gdetial_ico = 2131297681;
    public static final int gdetial_invite = 2131297682;
    public static final int gdetial_invite_line = 2131297683;
    public static final int gdetial_invite_qr = 2131297684;
    public static final int gdetial_invite_qr_line = 2131297685;
    public static final int gdetial_invite_tips = 2131297686;
    public static final int gdetial_member = 2131297687;
    public static final int gdetial_more_x = 2131297688;
    public static final int gdetial_name = 2131297689;
    public static final int gdetial_name_tips = 2131297690;
    public static final int gdetial_parent = 2131297691;
    public static final int gdetial_photograph = 2131297692;
    public static final int gdetial_pic_pick = 2131297693;
    public static final int gdetial_search = 2131297694;
    public static final int gdetial_selfnickname = 2131297695;
    public static final int gdetial_selfnickname_tips = 2131297696;
    public static final int gdetial_shield = 2131297697;
    public static final int gdetial_shield_slide = 2131297698;
    public static final int gdetial_topbar = 2131297699;
    public static final int geetest_view = 2131297700;
    /**
     * gesture_image, gesture_progress and gesture_text are set to 2131297703, 2131297704 and
     * 2131297705 in the static block. get_code, a literal, follows at 2131297706.
     */
    public static final int gesture_image;
    public static final int gesture_progress;
    public static final int gesture_text;
    public static final int get_code = 2131297706;
    public static final int get_email_code = 2131297708;
    public static final int ghost_view = 2131297711;
    public static final int ghost_view_holder = 2131297712;
    public static final int gif = 2131297713;
    public static final int gifdz;
    public static final int giftImag;
    public static final int giftNum;
    public static final int giftRoot;
    public static final int gift_bang_img;
    public static final int gknum = 2131297719;
    public static final int glide_custom_view_target_tag = 2131297720;
    public static final int glide_loader = 2131297721;
    public static final int go_del;
    public static final int gone = 2131297726;
    public static final int goods_bubble = 2131297727;
    public static final int goods_ico = 2131297728;
    public static final int goods_lcoal_iv = 2131297729;
    public static final int goods_lcoal_price = 2131297730;
    public static final int goods_lcoal_send = 2131297731;
    public static final int goods_lcoal_title = 2131297732;
    public static final int goods_price = 2131297733;
    public static final int goods_see_content = 2131297734;
    public static final int goods_tips = 2131297735;
    public static final int goods_title = 2131297736;
    public static final int gotop = 2131297737;
    public static final int goumaiTextView = 2131297742;
    public static final int gouwuche = 2131297743;
    public static final int gouwuche_number = 2131297744;
    public static final int gouwuquan = 2131297745;
    public static final int gouwuquanlin = 2131297746;
    public static final int greenPicker = 2131297749;
    public static final int green_image = 2131297750;
    public static final int green_image_tint = 2131297751;
    public static final int grid = 2131297752;
    public static final int grid_view = 2131297755;
    public static final int gridview = 2131297756;
    public static final int group_add_parent = 2131297762;
    public static final int group_ck = 2131297763;
    public static final int group_del_parent = 2131297764;
    public static final int group_dismiss = 2131297765;
    public static final int group_divider = 2131297766;
    public static final int group_empty = 2131297767;
    public static final int group_empty_img = 2131297768;
    public static final int group_empty_message = 2131297769;
    public static final int group_header = 2131297770;
    public static final int group_ico = 2131297771;
    public static final int group_ico_p = 2131297772;
    public static final int group_img = 2131297773;
    public static final int group_info = 2131297774;
    public static final int group_info_layout = 2131297775;
    public static final int group_info_title = 2131297776;
    public static final int group_invitate_confirm = 2131297777;
    public static final int group_invitate_confirm_ico = 2131297778;
    public static final int group_invitate_confirm_join = 2131297779;
    public static final int group_invitate_confirm_member_count = 2131297780;
    public static final int group_invitate_confirm_name = 2131297781;
    public static final int group_invitate_confirm_topbar = 2131297782;
    public static final int group_invitate_content = 2131297783;
    public static final int group_invitate_gv = 2131297784;
    public static final int group_invitate_ico = 2131297785;
    public static final int group_invitate_invalid_ico = 2131297786;
    public static final int group_invitate_invalid_name = 2131297787;
    public static final int group_invitate_invalid_tips = 2131297788;
    public static final int group_invitate_invalid_topbar = 2131297789;
    public static final int group_invitate_name = 2131297790;
    public static final int group_invitate_title = 2131297791;
    public static final int group_list = 2131297792;
    public static final int group_logo = 2131297793;
    public static final int group_menu_lin = 2131297794;
    public static final int group_name_bt_create = 2131297795;
    public static final int group_name_ed_name = 2131297796;
    public static final int group_name_top_bar = 2131297797;
    public static final int group_name_tv = 2131297798;
    public static final int group_num_tv = 2131297799;
    public static final int group_owner_dialog_cancel = 2131297800;
    public static final int group_owner_dialog_ok = 2131297801;
    public static final int group_owner_dialog_tips = 2131297802;
    public static final int group_person = 2131297803;
    public static final int group_qr = 2131297804;
    public static final int group_qr_content = 2131297805;
    public static final int group_qr_ico = 2131297806;
    public static final int group_qr_name = 2131297807;
    public static final int group_qr_tips = 2131297808;
    public static final int group_search_ck = 2131297809;
    public static final int group_search_ico = 2131297810;
    public static final int group_search_parent = 2131297811;
    public static final int group_userd = 2131297812;
    /**
     * The gt3_ literals hold 2131297815 to 2131297829 in alphabetical order, so the ot, success
     * and wait groups each take five consecutive values.
     */
    public static final int gt3_ot_iv = 2131297815;
    public static final int gt3_ot_llll = 2131297816;
    public static final int gt3_ot_tv1 = 2131297817;
    public static final int gt3_ot_tvvv = 2131297818;
    public static final int gt3_ot_view3 = 2131297819;
    public static final int gt3_success_iv = 2131297820;
    public static final int gt3_success_lll = 2131297821;
    public static final int gt3_success_tv1 = 2131297822;
    public static final int gt3_success_tvvv = 2131297823;
    public static final int gt3_success_view2 = 2131297824;
    public static final int gt3_wait_iv = 2131297825;
    public static final int gt3_wait_ll = 2131297826;
    public static final int gt3_wait_tv2 = 2131297827;
    public static final int gt3_wait_tvvv = 2131297828;
    public static final int gt3_wait_view1 = 2131297829;
    public static final int guanbiImageView = 2131297831;
    public static final int guanbuiImageView = 2131297832;
    public static final int guangguang = 2131297833;
    public static final int guanliyuan_lin;
    public static final int guanxi = 2131297835;
    public static final int guanzhong = 2131297837;
    public static final int guanzhu;
    public static final int guanzhuLinearLayout = 2131297839;
    public static final int guanzhuTextView;
    public static final int guanzhu_layout;
    public static final int guanzhu_num;
    public static final int guideline_bottom;
    public static final int guideline_center = 2131297851;
    public static final int guideline_top;
    public static final int guideline_v;
    public static final int guize = 2131297855;
    public static final int gv_keybord = 2131297858;
    /**
     * The six fields from h1 to h6 hold consecutive literals, 2131297859 to 2131297864.
     */
    public static final int h1 = 2131297859;
    public static final int h2 = 2131297860;
    public static final int h3 = 2131297861;
    public static final int h4 = 2131297862;
    public static final int h5 = 2131297863;
    public static final int h6 = 2131297864;
    public static final int haoyou;
    public static final int haoyou_title;
    public static final int hardware = 2131297867;
    public static final int head = 2131297868;
    public static final int headImage;
    public static final int headImg;
    public static final int head_view = 2131297871;
    public static final int header = 2131297872;
    public static final int headerlayout = 2131297873;
    public static final int heart_layout;
    public static final int hint = 2131297880;
    public static final int hjtext = 2131297886;
    public static final int hlvaudience = 2131297887;
    public static final int home = 2131297888;
    public static final int homeAsUp = 2131297889;
    public static final int honorRequest = 2131297890;
    public static final int horizontal = 2131297891;
    public static final int horizontal_only = 2131297892;
    public static final int host_name = 2131297893;
    public static final int hour = 2131297895;
    public static final int hover = 2131297896;
    public static final int hsv_action_bar = 2131297897;
    public static final int huaxian;
    public static final int huifu = 2131297902;
    public static final int ic_contact = 2131297904;
    public static final int ic_cover = 2131297905;
    public static final int ic_default_tab_text_color = 2131297906;
    public static final int ic_msg_evaluate_level = 2131297907;
    public static final int ic_qq = 2131297908;
    public static final int ic_qq_tv = 2131297909;
    public static final int ic_wechat = 2131297910;
    public static final int ic_wechat_tv = 2131297911;
    public static final int icon = 2131297912;
    public static final int icon_group = 2131297913;
    public static final int icon_iv = 2131297914;
    public static final int icon_tv_iv = 2131297915;
    public static final int icon_tv_name = 2131297916;
    public static final int id = 2131297917;
    public static final int idTextView;
    public static final int ifRoom = 2131297920;
    public static final int ignore = 2131297921;
    public static final int ignoreRequest = 2131297922;
    public static final int im_black_list_center_tip = 2131297923;
    public static final int im_black_list_container = 2131297924;
    public static final int im_black_list_empty = 2131297925;
    public static final int im_black_list_empty_img = 2131297926;
    public static final int im_black_list_list = 2131297927;
    public static final int im_black_list_message = 2131297928;
    public static final int im_black_list_topbar = 2131297929;
    public static final int im_seeting_msg_chat = 2131297933;
    public static final int im_seeting_msg_common = 2131297934;
    public static final int im_seeting_msg_not_disturb = 2131297935;
    public static final int im_seeting_msg_notice = 2131297936;
    public static final int im_seeting_msg_privacy = 2131297937;
    public static final int im_seeting_topbar = 2131297938;
    public static final int im_setting_chat_bak = 2131297939;
    public static final int im_setting_chat_bg = 2131297940;
    public static final int im_setting_chat_clear_msg = 2131297941;
    public static final int im_setting_chat_enter_slide = 2131297942;
    public static final int im_setting_chat_topbar = 2131297943;
    public static final int im_setting_chat_voice_slide = 2131297944;
    public static final int im_setting_common_font = 2131297945;
    public static final int im_setting_common_lang = 2131297946;
    public static final int im_setting_common_pic_video = 2131297947;
    public static final int im_setting_common_topbar = 2131297948;
    public static final int im_setting_disturb_slide = 2131297949;
    public static final int im_setting_disturb_time_begin = 2131297950;
    public static final int im_setting_disturb_time_end = 2131297951;
    public static final int im_setting_disturb_tips = 2131297952;
    public static final int im_setting_disturb_topbar = 2131297953;
    public static final int im_setting_notice_receive_shake_slide = 2131297954;
    public static final int im_setting_notice_receive_show_slide = 2131297955;
    public static final int im_setting_notice_receive_silde = 2131297956;
    public static final int im_setting_notice_receive_voice_parent = 2131297957;
    public static final int im_setting_notice_receive_voice_slide = 2131297958;
    public static final int im_setting_notice_receive_voice_type = 2131297959;
    public static final int im_setting_notice_topbar = 2131297960;
    public static final int im_setting_privacy_blcaklist = 2131297961;
    public static final int im_setting_privacy_topbar = 2131297962;
    public static final int im_setting_time_begin_p = 2131297963;
    public static final int im_setting_time_end_p = 2131297964;
    public static final int im_state;
    public static final int image = 2131297966;
    public static final int imageView = 2131297967;
    public static final int imageView1 = 2131297968;
    public static final int imageView2 = 2131297969;
    public static final int imageView3 = 2131297970;
    public static final int image_flash = 2131297972;
    public static final int image_snapshot_view;
    public static final int image_switch = 2131297977;
    public static final int image_view = 2131297978;
    public static final int image_view_crop = 2131297979;
    public static final int image_view_logo = 2131297980;
    public static final int image_view_state_aspect_ratio = 2131297981;
    public static final int image_view_state_rotate = 2131297982;
    public static final int image_view_state_scale = 2131297983;
    public static final int img = 2131297984;
    public static final int imgBack = 2131297990;
    public static final int imgBtn_back = 2131297991;
    public static final int imgBtn_follow_shot;
    public static final int imgDelete = 2131297993;
    public static final int imgImageView = 2131297994;
    public static final int img_action = 2131297995;
    public static final int img_back = 2131297996;
    public static final int img_btn = 2131297997;
    public static final int img_bubble = 2131297998;
    public static final int img_list;
    public static final int img_map = 2131298002;
    public static final int img_menu_revoke = 2131298003;
    public static final int img_thumb = 2131298005;
    public static final int immediateStop = 2131298007;
    public static final int included = 2131298008;
    public static final int indent = 2131298009;
    public static final int indicator = 2131298010;
    public static final int info = 2131298011;
    public static final int infoTv;
    public static final int infosTvs;
    public static final int inout = 2131298019;
    public static final int input = 2131298020;
    public static final int input_container_ll = 2131298022;
    public static final int input_et = 2131298024;
    public static final int input_text = 2131298028;
    public static final int invisible = 2131298032;
    public static final int invitation_contact_recyclerView = 2131298033;
    public static final int invitation_contact_vg_right_container = 2131298034;
    public static final int invitation_default_tab_text_color_center_tip = 2131298035;
    public static final int invitation_parent = 2131298036;
    public static final int invitation_recy = 2131298037;
    public static final int is_have_pwd;
    public static final int is_owner = 2131298044;
    public static final int iszanImageView = 2131298046;
    public static final int italic = 2131298047;
    public static final int itemLinearLayout = 2131298049;
    public static final int item_body = 2131298050;
    public static final int item_edittext = 2131298051;
    public static final int item_grida_image;
    public static final int item_list = 2131298053;
    /**
     * The six item_password_iv fields hold consecutive literals, 2131298054 for iv1 up to
     * 2131298059 for iv6. This run is consecutive, unlike the accessibility and voicechanger
     * groups.
     */
    public static final int item_password_iv1 = 2131298054;
    public static final int item_password_iv2 = 2131298055;
    public static final int item_password_iv3 = 2131298056;
    public static final int item_password_iv4 = 2131298057;
    public static final int item_password_iv5 = 2131298058;
    public static final int item_password_iv6 = 2131298059;
    public static final int item_touch_helper_previous_elevation = 2131298060;
    public static final int iv = 2131298062;
    /**
     * ivBack gets 2131298063 from the static block. iv_back, declared further down, gets
     * 2131298109 there. Both are blank finals but different numbers.
     */
    public static final int ivBack;
    public static final int ivBg;
    public static final int ivBgVideo = 2131298065;
    public static final int ivChooseImg = 2131298066;
    public static final int ivChuChuang;
    public static final int ivClose;
    public static final int ivCloses;
    public static final int ivClosess;
    public static final int ivDaShang = 2131298071;
    public static final int ivEditor = 2131298072;
    public static final int ivFlash = 2131298073;
    public static final int ivGift;
    public static final int ivGoodImg;
    public static final int ivGuanZhu;
    public static final int ivHead = 2131298077;
    public static final int ivImage = 2131298078;
    public static final int ivImg = 2131298079;
    public static final int ivLiWu = 2131298080;
    public static final int ivLike;
    public static final int ivLivePic;
    public static final int ivLogo;
    public static final int ivMore;
    public static final int ivPicture = 2131298086;
    public static final int ivPlay = 2131298087;
    public static final int ivQiangTaoGuo;
    public static final int ivSearch;
    public static final int ivStatus = 2131298090;
    public static final int ivType = 2131298091;
    public static final int ivZhiDingImg;
    public static final int iv_action = 2131298093;
    public static final int iv_action_insert_image = 2131298094;
    public static final int iv_action_insert_link = 2131298095;
    public static final int iv_action_line_height = 2131298096;
    public static final int iv_action_table = 2131298097;
    public static final int iv_action_txt_bg_color = 2131298098;
    public static final int iv_action_txt_color = 2131298099;
    public static final int iv_action_yulan = 2131298100;
    public static final int iv_add;
    public static final int iv_aspect;
    public static final int iv_aspect_first;
    public static final int iv_aspect_fourth;
    public static final int iv_aspect_mask;
    public static final int iv_aspect_second;
    public static final int iv_aspect_third;
    public static final int iv_avatar;
    public static final int iv_back;
    public static final int iv_beauty;
    public static final int iv_bg;
    public static final int iv_bubble_del;
    public static final int iv_call_icon = 2131298113;
    public static final int iv_camer;
    public static final int iv_center;
    public static final int iv_close;
    public static final int iv_close_edit;
    public static final int iv_collect = 2131298120;
    public static final int iv_countdown;
    public static final int iv_cover;
    public static final int iv_danmuku;
    public static final int iv_del;
    public static final int iv_delete_last_part;
    public static final int iv_dialog_icon = 2131298126;
    public static final int iv_dialog_voice = 2131298127;
    public static final int iv_download_delete;
    public static final int iv_download_dialog_close;
    public static final int iv_emoji_keyboard = 2131298130;
    public static final int iv_end_view;
    public static final int iv_file = 2131298133;
    public static final int iv_fullscreen;
    public static final int iv_geetest_logo = 2131298135;
    public static final int iv_gife = 2131298136;
    public static final int iv_group_del_header = 2131298138;
    public static final int iv_group_header = 2131298139;
    public static final int iv_guanggao = 2131298140;
    public static final int iv_icon;
    public static final int iv_isliving;
    public static final int iv_item_emotion_keyboard_icon = 2131298143;
    public static final int iv_item_emotion_keyboard_tv = 2131298144;
    public static final int iv_jx_baobei = 2131298145;
    public static final int iv_jx_miaoshu = 2131298146;
    public static final int iv_jx_pingjia = 2131298147;
    public static final int iv_jx_tuijian = 2131298148;
    public static final int iv_list_lcoal_contact_header = 2131298149;
    public static final int iv_lock;
    public static final int iv_logo = 2131298151;
    public static final int iv_maikefeng;
    public static final int iv_more;
    public static final int iv_more_send = 2131298154;
    public static final int iv_music;
    public static final int iv_music_icon = 2131298156;
    public static final int iv_music_logo;
    public static final int iv_music_mask;
    public static final int iv_next_step;
    public static final int iv_parallax = 2131298160;
    public static final int iv_paster;
    public static final int iv_pause;
    public static final int iv_photo = 2131298163;
    public static final int iv_play;
    public static final int iv_play_back = 2131298165;
    public static final int iv_play_fast = 2131298166;
    public static final int iv_play_video = 2131298167;
    public static final int iv_player_slider;
    public static final int iv_qrcode = 2131298169;
    public static final int iv_que = 2131298170;
    public static final int iv_recorder_keyboard_anim = 2131298171;
    /**
     * iv_rotate is declared before iv_replay but gets the higher number: the static block sets
     * iv_rotate to 2131298175, while iv_replay is the literal 2131298172. Through iv_start_view
     * (2131298184), the blank finals here carry the values after the three literals that follow
     * them.
     */
    public static final int iv_rotate;

    public static final int iv_selected;

    public static final int iv_slider;

    public static final int iv_snap;

    public static final int iv_snapshot;

    public static final int iv_snapshot_photo;

    public static final int iv_sound_effect;

    public static final int iv_sound_effect_mask;

    public static final int iv_start_view;

    /**
     * iv_replay (2131298172), iv_robot_already_feedback (2131298173) and iv_robot_avatar
     * (2131298174) are literals, declared after the blank finals that hold 2131298175 onward.
     */
    public static final int iv_replay = 2131298172;

    public static final int iv_robot_already_feedback = 2131298173;

    public static final int iv_robot_avatar = 2131298174;

    /**
     * iv_step through iv_step5 hold consecutive literals, 2131298185 to 2131298190.
     */
    public static final int iv_step = 2131298185;

    public static final int iv_step1 = 2131298186;

    public static final int iv_step2 = 2131298187;

    public static final int iv_step3 = 2131298188;

    public static final int iv_step4 = 2131298189;

    public static final int iv_step5 = 2131298190;

    public static final int iv_suipai = 2131298191;

    public static final int iv_switch_camera;

    public static final int iv_tab = 2131298194;

    public static final int iv_talk_keyboard = 2131298195;

    public static final int iv_thumb;

    public static final int iv_title_back = 2131298197;

    public static final int iv_title_me = 2131298198;

    public static final int iv_torch;

    public static final int iv_ui_head = 2131298200;

    public static final int iv_undo;

    public static final int iv_video_cover;

    public static final int iv_video_fast_forward = 2131298203;

    public static final int iv_video_laud;

    public static final int iv_video_progress_thumbnail;

    public static final int iv_video_state = 2131298206;

    public static final int iv_voice_anim = 2131298207;

    public static final int iv_voice_wave;

    public static final int ivchuchuang;

    public static final int ivgift;

    public static final int ivswvg;

    public static final int jcvideoplayer = 2131298213;

    public static final int jhnum = 2131298214;

    public static final int jiami;

    public static final int jiangjie = 2131298220;

    public static final int jiangjiezhong = 2131298221;

    public static final int jianjie = 2131298222;

    public static final int jieguo = 2131298223;

    public static final int jieshou;

    public static final int jifenTextView = 2131298226;

    public static final int jihuoTextView = 2131298227;

    public static final int jiluTextView = 2131298228;

    public static final int jinbi_bang = 2131298229;
    public static final int jindian = 2131298230;

    public static final int jinyan_lin;

    public static final int join_btn = 2131298232;

    public static final int joiner_iv_stop;

    public static final int joiner_pb_loading;

    public static final int joiner_tv_msg;

    public static final int juba_close;

    public static final int juba_icon = 2131298239;

    public static final int jubao;

    public static final int jubao_content;

    public static final int jubao_lin;

    public static final int jubao_title;

    public static final int jujue;

    public static final int julishangbang = 2131298246;

    public static final int jumpToEnd = 2131298247;

    public static final int jumpToStart = 2131298248;

    public static final int justifyCenter = 2131298249;

    public static final int justifyFull = 2131298250;

    public static final int justifyLeft = 2131298251;

    public static final int justifyRight = 2131298252;

    /**
     * Apart from the literals lDouYin, lFenSi, lGoogle, lKuaiShou, lSearch, lXiTong and lYuGao,
     * the l… fields here are blank finals. The static block numbers lAdd from 2131298262 up to
     * lZhuBo at 2131298296.
     */
    public static final int lAdd;

    public static final int lBg;

    public static final int lBottom;

    public static final int lChooseAddr;

    public static final int lContent;

    public static final int lDaShang;

    public static final int lDouYin = 2131298268;

    public static final int lFenSi = 2131298269;

    public static final int lGoogle = 2131298270;

    public static final int lHasQiangDao;

    public static final int lItem;

    public static final int lKuaiShou = 2131298273;

    public static final int lLayout_content = 2131298275;

    public static final int lMeiYan;

    public static final int lMore;

    public static final int lNoData = 2131298278;

    public static final int lNoTangGuo;

    public static final int lPop;

    public static final int lPopLive;

    public static final int lQingTangGuo;

    public static final int lQun;

    public static final int lQunTwo;

    public static final int lSearch = 2131298285;

    public static final int lSendHongBao;

    public static final int lShare;

    public static final int lShareTwo;

    public static final int lSheXiangTou;

    public static final int lShowLiveWay;

    public static final int lSwitchMaiKeFeng;

    public static final int lTime;

    public static final int lUser;

    public static final int lXiTong = 2131298294;

    public static final int lYuGao = 2131298295;

    public static final int lZhuBo;

    public static final int labeled = 2131298297;

    public static final int lahei_lin;

    public static final int language = 2131298299;

    public static final int largeLabel = 2131298300;

    public static final int large_iv_water_mark;

    public static final int large_tv_vtt_text;

    public static final int lastItemLayout;

    public static final int lay_re = 2131298304;

    public static final int layout = 2131298305;

    public static final int layout1 = 2131298306;

    public static final int layoutBack = 2131298307;

    public static final int layoutBeauty = 2131298308;

    public static final int layoutBigEye = 2131298309;

    public static final int layoutBitrate;

    public static final int layoutCacheStrategy;

    public static final int layoutFaceBeauty;

    public static final int layoutFacelift = 2131298313;

    public static final int layoutSeekBar = 2131298314;

    public static final int layoutWhiten = 2131298315;

    public static final int layout_about = 2131298316;

    public static final int layout_aspect_ratio = 2131298317;

    public static final int layout_aspect_select;

    public static final int layout_aspect_show = 2131298319;

    public static final int layout_back = 2131298320;

    public static final int layout_beauty;

    public static final int layout_bottom;

    public static final int layout_compose_record_btn;

    public static final int layout_countdown;

    public static final int layout_download_sdk = 2131298325;

    public static final int layout_edit = 2131298326;

    public static final int layout_enable_accelerate = 2131298327;

    public static final int layout_get_technical_support = 2131298328;

    public static final int layout_green = 2131298329;

    public static final int layout_koubei = 2131298330;

    public static final int layout_language = 2131298331;

    public static final int layout_like_info = 2131298332;

    public static final int layout_mirror;

    public static final int layout_music;

    public static final int layout_music_name = 2131298335;

    public static final int layout_palyer = 2131298336;

    public static final int layout_player;

    public static final int layout_product_introduction = 2131298338;

    public static final int layout_progress = 2131298339;

    public static final int layout_publish = 2131298340;

    public static final int layout_publish_success = 2131298341;

    public static final int layout_quit = 2131298342;

    public static final int layout_record_mode;

    public static final int layout_repeat;

    public static final int layout_replay;

    public static final int layout_reverb_type;

    public static final int layout_reverse;

    public static final int layout_rotate_wheel = 2131298348;

    public static final int layout_scale_wheel = 2131298349;

    public static final int layout_setting = 2131298350;

    public static final int layout_sound_effect;

    public static final int layout_speed;

    public static final int layout_top;

    public static final int layout_voicechanger;

    public static final int layout_volume;

    public static final int lbg = 2131298356;

    public static final int lcoal_contact_create_group_empty = 2131298357;

    public static final int lcoal_contact_create_group_empty_msg = 2131298358;

    public static final int lcoal_contact_focus = 2131298359;

    public static final int lcoal_contact_recyclerView = 2131298360;

    public static final int lcoal_contact_vg_right_container = 2131298361;

    public static final int lcoal_default_tab_text_color_center_tip = 2131298362;

    public static final int lcs_course_schedule = 2131298363;

    /**
     * left is a blank final set to 2131298364. The six left… literals below run from 2131298365
     * (leftBottom) to 2131298370 (leftTopCrop).
     */
    public static final int left;

    public static final int leftBottom = 2131298365;

    public static final int leftBottomCrop = 2131298366;

    public static final int leftCenter = 2131298367;

    public static final int leftCenterCrop = 2131298368;

    public static final int leftTop = 2131298369;

    public static final int leftTopCrop = 2131298370;

    public static final int left_bottom = 2131298371;

    /**
     * left_top is 2131298373 and left_bottom, two declarations earlier, is 2131298371. left_view
     * comes next at 2131298374.
     */
    public static final int left_top = 2131298373;
    public static final int left_view = 2131298374;

    public static final int leftimg = 2131298375;

    public static final int lefttext = 2131298376;

    public static final int leixing;

    public static final int lianxian;

    public static final int lianxian_list;

    public static final int lianxianzhong;

    public static final int lianxianzhong_list;

    public static final int lianxiren = 2131298384;

    public static final int life_pk;

    public static final int likai;

    public static final int likeCountText = 2131298389;

    public static final int likeImg = 2131298390;

    public static final int likeNumTv = 2131298391;

    public static final int likeText;

    public static final int likeText_info;
    public static final int like_goods_body = 2131298394;

    public static final int lin_address = 2131298397;

    public static final int lin_save;

    public static final int lin_search;

    public static final int line;

    public static final int line1 = 2131298411;

    public static final int line3 = 2131298412;

    public static final int lineAddcomment = 2131298413;

    public static final int lineComment = 2131298414;

    public static final int lineHeight = 2131298415;

    /**
     * The eight line_ literals from line_aso to line_daohanglan run consecutively from 2131298416
     * to 2131298423. line_jianjie continues at 2131298424.
     */
    public static final int line_aso = 2131298416;
    public static final int line_baobei = 2131298417;
    public static final int line_baobeimiaoshu = 2131298418;
    public static final int line_baobeipingjia = 2131298419;
    public static final int line_bottom = 2131298420;
    public static final int line_cainixihuan = 2131298421;
    public static final int line_daodile = 2131298422;
    public static final int line_daohanglan = 2131298423;

    public static final int line_jianjie = 2131298424;
    public static final int line_miaoshu = 2131298425;

    public static final int line_pass;
    public static final int line_pingjia = 2131298427;
    public static final int line_tuijian = 2131298428;

    public static final int linear = 2131298429;

    public static final int linearLayout = 2131298430;

    public static final int linear_collect = 2131298431;

    public static final int linear_item;

    public static final int linear_rightitem;

    public static final int linear_wheel = 2131298434;

    public static final int linelike = 2131298436;

    public static final int lineshar = 2131298437;

    public static final int link = 2131298438;

    public static final int linkText = 2131298439;

    public static final int linkURL = 2131298440;

    public static final int listMode = 2131298443;

    public static final int listView = 2131298445;

    public static final int list_group_member_iv = 2131298448;

    public static final int list_group_member_tv = 2131298449;

    public static final int list_itease_layout = 2131298450;

    public static final int list_item = 2131298451;

    public static final int list_lcoal_contact_header = 2131298452;

    public static final int list_lv = 2131298453;

    public static final int list_view;

    public static final int listview = 2131298465;

    public static final int listview_chuchuan = 2131298466;

    /**
     * Here starts a long stretch of live_ blank finals. The static block numbers them from
     * 2131298468 (live_body) onward, and a few literals such as live_wallet_balance_goods_tips
     * (2131298496) are placed in between.
     */
    public static final int live_body;

    public static final int live_chart_data_all_approve;

    public static final int live_chart_data_chart;

    public static final int live_chart_data_group;

    public static final int live_chart_data_max_popularity;

    public static final int live_chart_data_month;

    public static final int live_chart_data_new_add;

    public static final int live_chart_data_time;

    public static final int live_chart_data_topbar;

    public static final int live_chart_data_vp;

    public static final int live_chart_data_week;

    public static final int live_data_tv;

    public static final int live_gift_bang;

    public static final int live_gift_bang_view;

    public static final int live_name;

    public static final int live_notice;

    public static final int live_open_cert_bt1;

    public static final int live_open_cert_bt2;

    public static final int live_open_pay_bt1;

    public static final int live_open_pay_bt2;

    public static final int live_open_topbar;

    public static final int live_pre_tv;

    public static final int live_room_pwd_lin;

    public static final int live_start;

    public static final int live_time;

    public static final int live_video_pk;

    public static final int live_wallet_balance_goods;

    public static final int live_wallet_balance_goods_lin;

    /**
     * live_wallet_balance_goods_tips is the literal 2131298496. It lies between
     * live_wallet_balance_goods_lin (2131298495) and live_wallet_balance_live (2131298497), which
     * both come from the static block.
     */
    public static final int live_wallet_balance_goods_tips = 2131298496;

    public static final int live_wallet_balance_live;

    public static final int live_wallet_balance_live_lin;

    public static final int live_wallet_balance_live_tips = 2131298499;

    public static final int live_wallet_balance_play;

    public static final int live_wallet_balance_play_bt;

    public static final int live_wallet_balance_play_tips = 2131298502;

    public static final int live_wallet_balance_play_tips1;

    public static final int live_wallet_balance_play_tips2;

    public static final int live_wallet_coin;

    public static final int live_wallet_coin_bt;

    public static final int live_wallet_coin_tips;

    public static final int live_wallet_dividend_bt;

    public static final int live_wallet_dividend_content;

    public static final int live_wallet_dividend_dliag_bt;

    public static final int live_wallet_dividend_normal;

    public static final int live_wallet_dividend_num;

    public static final int live_wallet_dividend_percent;

    /**
     * live_wallet_dividend_precent is the literal 2131298514. live_wallet_dividend_percent,
     * declared two lines earlier, is a blank final set to 2131298513. The spellings differ by one
     * letter and name separate fields.
     */
    public static final int live_wallet_dividend_precent = 2131298514;

    public static final int live_wallet_dividend_reason = 2131298515;

    public static final int live_wallet_dividend_reason_iv;

    public static final int live_wallet_dividend_reason_parent;

    public static final int live_wallet_dividend_reason_status;

    public static final int live_wallet_dividend_reason_tips;

    public static final int live_wallet_dividend_rec_rv;

    public static final int live_wallet_dividend_rec_topbar;

    public static final int live_wallet_dividend_retry_bt;

    /**
     * live_wallet_dividend_status (2131298523) and live_wallet_dividend_time (2131298524) are
     * literals. live_wallet_dividend_topbar, which follows, returns to the static block with
     * 2131298525.
     */
    public static final int live_wallet_dividend_status = 2131298523;

    public static final int live_wallet_dividend_time = 2131298524;

    public static final int live_wallet_dividend_topbar;

    public static final int live_wallet_top_balance;

    public static final int live_wallet_top_balance_bt;

    public static final int live_wallet_topbar;

    public static final int liver_setting;

    public static final int liver_view = 2131298530;

    public static final int living_layout;

    public static final int living_tv;

    public static final int liwu_send;

    public static final int ll = 2131298534;

    public static final int ll_Content = 2131298535;

    public static final int ll_action_bar_container = 2131298536;

    public static final int ll_color_container = 2131298540;

    public static final int ll_container = 2131298541;

    public static final int ll_dialog_parent = 2131298543;

    public static final int ll_download_info = 2131298545;

    public static final int ll_download_item_root_view = 2131298546;

    public static final int ll_emotion_keyboard_indicator = 2131298547;

    public static final int ll_emotion_layout = 2131298548;

    public static final int ll_group_manager_line = 2131298549;

    public static final int ll_group_name = 2131298550;

    public static final int ll_input = 2131298551;

    public static final int ll_loading = 2131298553;

    public static final int ll_operation = 2131298555;

    public static final int ll_paster_category = 2131298556;

    public static final int ll_play_menu = 2131298559;

    public static final int ll_point_group = 2131298560;

    public static final int ll_robot_already_feedback = 2131298562;

    public static final int ll_robot_container = 2131298563;

    public static final int ll_robot_content = 2131298564;

    public static final int ll_robot_evaluate = 2131298565;

    public static final int ll_robot_relative_container = 2131298566;

    public static final int ll_root_robot_container = 2131298567;

    public static final int ll_section_root_view = 2131298568;

    public static final int ll_self_nickname = 2131298569;

    public static final int ll_shequnquan = 2131298570;

    public static final int ll_top = 2131298572;

    public static final int ll_video_comment;

    public static final int ll_video_laud;

    public static final int ll_video_share;

    public static final int ll_wallet = 2131298578;

    public static final int ll_wallet_list = 2131298579;

    public static final int llpicimage;

    public static final int load_more_load_end_view = 2131298582;

    public static final int load_more_load_fail_view = 2131298583;

    public static final int load_more_loading_view = 2131298584;

    public static final int loading = 2131298585;

    public static final int loadingImag = 2131298586;

    public static final int loadingImageView;

    public static final int loading_background_pk;

    public static final int loading_icon = 2131298589;

    public static final int loading_layout;

    public static final int loading_pbar = 2131298591;

    public static final int loading_progress = 2131298592;

    public static final int loading_text = 2131298593;

    public static final int loadmore_view = 2131298594;

    public static final int loadstate_iv = 2131298595;

    public static final int loadstate_tv = 2131298596;

    public static final int local_album_list = 2131298597;

    public static final int local_contact_loading = 2131298598;

    public static final int local_contact_offline_name = 2131298599;

    public static final int local_contact_parent = 2131298600;

    public static final int local_contact_topbar = 2131298601;

    public static final int location_bubble = 2131298602;

    public static final int location_menu_revoke = 2131298603;

    public static final int locationpois_address = 2131298604;

    public static final int locationpois_dis = 2131298605;

    public static final int locationpois_linearlayout = 2131298606;

    public static final int locationpois_name = 2131298607;

    public static final int log_check = 2131298608;

    public static final int login_rl_root = 2131298611;

    public static final int login_title_bar = 2131298613;

    public static final int login_tv_back = 2131298616;

    public static final int logo = 2131298618;

    public static final int logoMobile = 2131298619;

    public static final int lookAllTV;

    public static final int look_group = 2131298622;

    public static final int look_lin = 2131298623;

    public static final int look_num = 2131298626;

    public static final int look_person_num;

    public static final int look_youlike = 2131298628;

    public static final int lottie_layer_name = 2131298629;

    public static final int lv_con_list = 2131298633;

    public static final int lv_quality;

    public static final int lvjing;

    public static final int lx_content = 2131298636;

    public static final int magical = 2131298638;

    public static final int main_bdmap = 2131298639;

    public static final int main_pois = 2131298640;

    public static final int main_rv_video_list = 2131298641;

    public static final int main_search_address = 2131298642;

    public static final int main_search_pois = 2131298643;

    public static final int main_top_RL = 2131298645;

    public static final int main_top_rg = 2131298646;

    public static final int main_viewpager = 2131298647;

    public static final int mainframe_error_container_id = 2131298648;

    public static final int mainframe_error_viewsub_id = 2131298649;

    public static final int mallview = 2131298656;

    public static final int mam_guanliyuan_num;

    public static final int mam_guanliyuan_tv;

    public static final int mam_heimingdan_num;

    public static final int mam_heimingdan_tv;

    public static final int mam_product_tv;

    public static final int man_rb = 2131298662;

    public static final int manager_more = 2131298663;

    public static final int manager_more_line = 2131298664;

    public static final int manger;

    public static final int manor_account_space = 2131298669;

    public static final int map_location = 2131298671;

    public static final int map_topbar = 2131298672;

    /**
     * mask is a blank final set to 2131298675. masked, directly below, is the literal 2131298676.
     */
    public static final int mask;

    public static final int masked = 2131298676;

    public static final int match_constraint = 2131298677;

    public static final int match_parent = 2131298678;

    public static final int material_recycler_view = 2131298679;

    public static final int me_bang = 2131298680;

    public static final int me_join = 2131298687;

    public static final int me_join_lin = 2131298688;

    public static final int me_join_view = 2131298689;

    public static final int me_owner = 2131298691;

    public static final int me_owner_lin = 2131298692;

    public static final int me_owner_view = 2131298693;

    public static final int me_pk_num;

    public static final int me_pk_num_lin;

    public static final int media_actions = 2131298696;

    public static final int media_thumbnail = 2131298697;

    public static final int meihua;

    public static final int mem_change = 2131298699;

    public static final int menu_body = 2131298701;

    public static final int menu_crop = 2131298703;

    public static final int menu_list;

    public static final int menu_loader = 2131298705;

    public static final int menu_logo = 2131298706;

    public static final int menu_name = 2131298707;

    public static final int menu_title;

    public static final int menu_view = 2131298709;

    public static final int message = 2131298710;

    public static final int message_tip_tv = 2131298711;

    public static final int messages_lv = 2131298712;

    public static final int mian_contentPanel = 2131298713;
    public static final int miao_sha_time_down = 2131298714;

    public static final int mic_select_btn = 2131298721;

    public static final int middle = 2131298722;

    public static final int middle_view;

    public static final int min = 2131298724;

    public static final int mini = 2131298725;

    public static final int minute = 2131298726;

    public static final int mirror_auto = 2131298727;

    public static final int mirror_disable = 2131298728;

    public static final int mix_player_view;

    public static final int mixrecord_playerview_placeholder;

    public static final int mixrecord_playerviews;

    /**
     * The six mlkit_camera_ literals run from 2131298732 to 2131298737 in alphabetical order.
     */
    public static final int mlkit_camera_auto_focus = 2131298732;

    public static final int mlkit_camera_ha_quit = 2131298733;

    public static final int mlkit_camera_picture_ha_begin = 2131298734;

    public static final int mlkit_camera_picture_ha_end = 2131298735;

    public static final int mlkit_camera_preview_ha_begin = 2131298736;

    public static final int mlkit_camera_preview_ha_end = 2131298737;

    public static final int mob = 2131298738;

    public static final int mode_adjust = 2131298741;

    public static final int mode_fill = 2131298742;

    public static final int mode_horizontal = 2131298743;

    public static final int mode_vertical = 2131298744;

    public static final int moneyTextView;

    public static final int moneyTvs;

    public static final int money_amount_layout = 2131298748;

    public static final int month = 2131298749;

    public static final int moreImg;

    public static final int more_message;

    public static final int more_operate = 2131298754;

    public static final int motion_base = 2131298757;

    /**
     * The mq_ literals count up from 2131298758 (mq_bad_check_iv) to 2131298787 (mq_useless_tv).
     */
    public static final int mq_bad_check_iv = 2131298758;

    public static final int mq_bad_ll = 2131298759;

    public static final int mq_desc_tv = 2131298760;

    public static final int mq_detail_tv = 2131298761;

    public static final int mq_file_iv = 2131298762;

    public static final int mq_file_sub_title_tv = 2131298763;

    public static final int mq_file_title_tv = 2131298764;

    public static final int mq_first_content_tv = 2131298765;

    public static final int mq_good_check_iv = 2131298766;

    public static final int mq_good_ll = 2131298767;

    public static final int mq_input_et = 2131298768;

    public static final int mq_input_tv = 2131298769;

    public static final int mq_mid_check_iv = 2131298770;

    public static final int mq_mid_ll = 2131298771;

    public static final int mq_next_page = 2131298772;

    public static final int mq_pic_iv = 2131298773;

    public static final int mq_pre_page = 2131298774;

    public static final int mq_right_iv = 2131298775;

    public static final int mq_robot_faq_detail_content_vp = 2131298776;

    public static final int mq_robot_faq_detail_ll = 2131298777;

    public static final int mq_robot_faq_detail_tab_container = 2131298778;

    public static final int mq_robot_faq_detail_tab_sv = 2131298779;

    public static final int mq_robot_rich_text_container = 2131298780;

    public static final int mq_second_content_ll = 2131298781;

    public static final int mq_second_content_tv = 2131298782;

    public static final int mq_send_tv = 2131298783;

    public static final int mq_title_iv = 2131298784;

    public static final int mq_title_tv = 2131298785;

    public static final int mq_useful_tv = 2131298786;

    public static final int mq_useless_tv = 2131298787;

    public static final int msg;

    public static final int msg_status = 2131298789;

    public static final int msg_tv = 2131298790;

    public static final int mtrl_child_content_container = 2131298791;

    public static final int mtrl_internal_children_alpha_tag = 2131298792;

    public static final int multiply = 2131298793;

    public static final int musicIconImg = 2131298794;

    public static final int musicRoundImg = 2131298795;

    public static final int musicText = 2131298796;

    public static final int music_seek_bar = 2131298797;

    public static final int music_view_id = 2131298798;

    public static final int my_article = 2131298804;

    public static final int my_wallet_tv;

    public static final int name = 2131298808;

    public static final int nameText;

    public static final int nameTextView;

    public static final int nameTv;

    public static final int name_tv = 2131298813;

    public static final int navigation_header_container = 2131298814;

    public static final int negative_btn = 2131298816;

    public static final int net_error = 2131298817;

    public static final int net_speed;

    public static final int netbusy_tv;

    public static final int never = 2131298821;

    public static final int neverCompleteToEnd = 2131298822;

    public static final int neverCompleteToStart = 2131298823;

    public static final int new_invitation_contatc = 2131298826;

    public static final int new_invitation_qq = 2131298827;

    public static final int new_invitation_qr = 2131298828;
    public static final int new_invitation_scan = 2131298829;
    public static final int new_invitation_wechat = 2131298830;
    public static final int new_item_more_iv1 = 2131298831;
    public static final int new_item_more_iv2 = 2131298832;
    public static final int new_item_more_iv3 = 2131298833;
    public static final int new_push_content = 2131298834;
    public static final int new_push_des = 2131298835;
    public static final int new_push_img = 2131298836;
    public static final int new_push_see_all = 2131298837;
    public static final int new_push_time = 2131298838;
    public static final int new_push_title = 2131298839;

    public static final int newest_load;

    public static final int news_item_one_pic = 2131298848;
    public static final int news_item_time = 2131298849;
    public static final int news_item_title = 2131298850;
    public static final int news_item_top_sub_title = 2131298851;

    public static final int next_step;

    public static final int nicheng = 2131298853;
    public static final int nick = 2131298854;
    public static final int nickname;

    public static final int nikeNamEdit;

    public static final int no;

    /**
     * noId is the literal 2131298859, one above the blank final declared just before it (set to
     * 2131298858). yesId, near the end of the class, follows the same pattern at 2131300863.
     */
    public static final int noId = 2131298859;

    public static final int noScrollist;

    public static final int noState = 2131298861;

    public static final int no_view;

    public static final int no_wifi_close;

    public static final int nodata;

    public static final int nodata2;

    public static final int nodatatxt = 2131298867;

    public static final int none = 2131298870;

    public static final int normal;

    public static final int north = 2131298872;

    public static final int note_number = 2131298878;
    public static final int notice_parent = 2131298879;

    public static final int notice_sub_title_1 = 2131298881;
    public static final int notice_title_1 = 2131298882;
    public static final int notice_title_parent = 2131298883;
    public static final int notice_type_2_data = 2131298884;
    public static final int notification_background = 2131298885;
    public static final int notification_main_column = 2131298886;
    public static final int notification_main_column_container = 2131298887;

    public static final int nowLive;

    public static final int now_position;

    public static final int nowbuy;

    public static final int nowifi;

    public static final int num = 2131298894;

    public static final int numEdit;

    public static final int numEditText = 2131298896;

    public static final int number = 2131298898;

    public static final int numberTv;

    public static final int nums = 2131298900;

    public static final int nusic = 2131298901;

    public static final int off = 2131298902;

    public static final int okTextView = 2131298905;

    public static final int on = 2131298909;
    /**
     * one is the literal 2131298910. one_half and one_quartern are blank finals set to 2131298912
     * and 2131298913. two is set to 2131300567, so the two number-word fields are far apart.
     */
    public static final int one = 2131298910;

    public static final int one_half;

    public static final int one_quartern;

    public static final int online_search = 2131298915;

    public static final int opacitybar = 2131298917;

    public static final int open_red_packet_closed = 2131298918;

    public static final int open_red_packet_greet = 2131298919;

    public static final int open_red_packet_ico = 2131298920;

    public static final int open_red_packet_name = 2131298921;

    public static final int open_red_packet_see = 2131298922;

    public static final int open_red_packet_type = 2131298923;

    public static final int opera_button = 2131298924;

    public static final int operate_btn = 2131298925;

    public static final int operation1 = 2131298926;

    public static final int operation1_view = 2131298927;

    public static final int operation2 = 2131298928;

    public static final int operation2_lin = 2131298929;

    public static final int operation3 = 2131298930;

    /**
     * options1, options2 and options3 hold 2131298931, 2131298932 and 2131298933, with
     * optionspicker at 2131298934.
     */
    public static final int options1 = 2131298931;

    public static final int options2 = 2131298932;

    public static final int options3 = 2131298933;

    public static final int optionspicker = 2131298934;

    public static final int ordered = 2131298945;

    public static final int original = 2131298948;

    public static final int originalLayout = 2131298949;

    public static final int otherLive;

    public static final int other_pk_num;

    public static final int other_pk_num_lin;

    public static final int outdent = 2131298954;

    public static final int outline = 2131298955;

    public static final int outmost_container = 2131298956;

    public static final int overshoot = 2131298957;

    public static final int owner_avater = 2131298958;

    public static final int packed = 2131298959;

    public static final int page_down = 2131298960;

    /**
     * page_title through page_title_left_text are blank finals set to 2131298961 to 2131298965.
     * The page_title_right_ fields are literals, 2131298966 to 2131298968.
     */
    public static final int page_title;

    public static final int page_title_layout;

    public static final int page_title_left_group;

    public static final int page_title_left_icon;

    public static final int page_title_left_text;

    public static final int page_title_right_group = 2131298966;

    public static final int page_title_right_icon = 2131298967;

    public static final int page_title_right_text = 2131298968;

    public static final int page_up = 2131298969;

    public static final int pagemenu = 2131298970;

    public static final int pager;

    public static final int pager_banner;

    public static final int panghang_img = 2131298974;

    public static final int panghang_no;

    public static final int parallax = 2131298976;

    public static final int parent = 2131298977;

    public static final int parentPanel = 2131298978;

    public static final int parentRelative = 2131298979;

    public static final int parent_matrix = 2131298980;

    public static final int parentview = 2131298981;

    public static final int paster_btn_done;

    public static final int paster_container;

    public static final int paster_recycler_view;

    public static final int paster_rv_list;

    public static final int paster_select_view;

    public static final int path = 2131298987;

    public static final int pathId = 2131298988;

    public static final int pathRelative = 2131298989;

    public static final int pauseImg = 2131298990;

    public static final int pay = 2131298991;

    public static final int payPwd = 2131298992;

    public static final int pay_ali = 2131298993;

    public static final int pay_alipay_ico = 2131298994;

    public static final int pay_dialog_ailipay = 2131298996;

    public static final int pay_dialog_cancel = 2131298997;

    public static final int pay_dialog_close = 2131298998;

    public static final int pay_dialog_weichat = 2131298999;

    public static final int pay_num_title_tv;

    public static final int pay_title = 2131299006;

    public static final int pay_weichat = 2131299008;

    public static final int pay_weichat_ico = 2131299009;

    public static final int pb_live;

    public static final int pengyouquan = 2131299015;

    public static final int percent = 2131299016;

    public static final int percentage = 2131299017;

    public static final int performance = 2131299018;

    public static final int person_logo;

    public static final int person_logo_item;

    public static final int person_logo_list;

    public static final int phone = 2131299023;

    public static final int phone_bottom_divider = 2131299024;

    public static final int phone_layout = 2131299027;

    public static final int phone_num = 2131299029;

    public static final int phone_top_divider = 2131299030;

    public static final int photo_iv = 2131299031;

    public static final int photo_select_btn = 2131299032;

    public static final int photo_select_iv = 2131299033;

    public static final int pic_list = 2131299034;

    public static final int picker = 2131299035;

    public static final int picker_exact = 2131299036;

    public static final int picture_play_layout;

    public static final int picture_transition_layout;

    public static final int pin = 2131299039;
    public static final int pingjia = 2131299040;
    public static final int pingjiaList = 2131299041;

    /**
     * The pk_ fields mix both forms. pk_content is the literal 2131299053, while pk_body_lin,
     * pk_bottom_lin and pk_cancle below it (2131299050 to 2131299052) and pk_end through pk_top
     * above it (2131299054 to 2131299059) come from the static block.
     */
    public static final int pingju;

    public static final int pk_body_lin;

    public static final int pk_bottom_lin;

    public static final int pk_cancle;

    public static final int pk_content = 2131299053;

    public static final int pk_end;

    public static final int pk_end_me;

    public static final int pk_new;

    public static final int pk_out;

    public static final int pk_time;

    public static final int pk_top;

    public static final int play_control_layout;

    public static final int play_music;

    public static final int play_music_top;

    public static final int player_civ_avatar;

    public static final int player_cloud_view;

    public static final int player_cloud_view_Test;

    public static final int player_iv_cover;

    public static final int player_list_video = 2131299068;

    public static final int player_tv_back;

    public static final int player_tv_publisher_name;

    public static final int pns_nav_return = 2131299071;

    public static final int pns_nav_title = 2131299072;

    public static final int pns_optional_layer_container = 2131299073;

    public static final int pns_protocol_checkbox = 2131299074;

    public static final int pns_protocol_textview = 2131299075;

    public static final int poisearch_address = 2131299076;

    public static final int poisearch_distance = 2131299077;

    public static final int poisearch_name = 2131299078;

    public static final int pop_layout = 2131299080;

    public static final int popuplayout = 2131299082;

    public static final int portrait_chat_newmsg_tip;

    public static final int portrait_chat_recyclerview;

    public static final int portrait_newmsg_tip_text;

    public static final int position = 2131299086;

    public static final int positive_btn = 2131299087;

    public static final int postLayout = 2131299088;

    public static final int post_article = 2131299089;

    public static final int poster = 2131299090;

    public static final int praise_layout;

    public static final int preview_button = 2131299093;

    public static final int preview_image = 2131299094;

    public static final int preview_pager = 2131299095;
    public static final int price_title = 2131299096;

    public static final int price_unit;
    public static final int product_choose = 2131299100;

    public static final int product_img;
    public static final int product_jifen = 2131299124;
    public static final int product_lin = 2131299125;

    public static final int product_logo = 2131299131;
    public static final int product_look = 2131299132;

    public static final int product_name = 2131299135;

    public static final int product_no = 2131299137;

    public static final int product_price = 2131299140;
    public static final int product_share = 2131299143;
    public static final int product_stock = 2131299146;
    public static final int product_tackwith_business = 2131299148;
    public static final int product_zuanshi = 2131299150;

    public static final int progress = 2131299162;

    public static final int progressBar = 2131299163;

    public static final int progress_bar;

    public static final int progress_circular = 2131299166;

    public static final int progress_download_video = 2131299167;

    public static final int progress_horizontal = 2131299168;

    public static final int progress_img = 2131299169;

    public static final int progress_iv_thumbnail;

    public static final int progress_ll_head = 2131299171;

    public static final int progress_messagess = 2131299172;

    public static final int progress_pb_bar;

    public static final int progress_round = 2131299174;

    public static final int progress_text;

    public static final int progress_text1 = 2131299176;

    public static final int progress_text1_lin = 2131299177;

    public static final int progress_text2 = 2131299178;

    public static final int progress_text3 = 2131299179;

    public static final int progress_text4 = 2131299180;

    public static final int progress_time;

    public static final int progress_tv_time;

    public static final int progress_view;

    public static final int progress_wheel = 2131299184;

    /**
     * progressbar is set to 2131299185 in the static block. progressBar is the literal 2131299163,
     * and progress_bar is set to 2131299165. Three near-identical names map to three values.
     */
    public static final int progressbar;

    public static final int ps_complete_select = 2131299186;

    public static final int ps_iv_arrow = 2131299187;

    public static final int ps_iv_delete = 2131299188;

    public static final int ps_iv_left_back = 2131299189;

    public static final int ps_rl_album_bg = 2131299190;

    public static final int ps_rl_album_click = 2131299191;

    public static final int ps_tv_cancel = 2131299192;

    public static final int ps_tv_complete = 2131299193;

    public static final int ps_tv_editor = 2131299194;

    public static final int ps_tv_photo = 2131299195;

    public static final int ps_tv_preview = 2131299196;

    public static final int ps_tv_select_num = 2131299197;

    public static final int ps_tv_selected = 2131299198;

    public static final int ps_tv_selected_word = 2131299199;

    public static final int ps_tv_title = 2131299200;

    public static final int ps_tv_video = 2131299201;

    public static final int ptr_classic_header_rotate_view = 2131299202;

    public static final int ptr_classic_header_rotate_view_header_last_update = 2131299203;

    public static final int ptr_classic_header_rotate_view_header_text = 2131299204;

    public static final int ptr_classic_header_rotate_view_header_title = 2131299205;

    public static final int ptr_classic_header_rotate_view_progressbar = 2131299206;

    public static final int pts = 2131299207;

    public static final int publishLayout = 2131299208;

    public static final int publish_article = 2131299209;

    public static final int publish_text = 2131299211;

    public static final int publisher_fl_root;

    public static final int publisher_focus_view;

    public static final int publishing = 2131299215;

    public static final int pull_icon = 2131299216;

    public static final int pullup_icon = 2131299217;

    public static final int pushRl;

    public static final int push_button = 2131299219;

    public static final int push_chart_log = 2131299220;

    public static final int push_status_log = 2131299221;

    public static final int push_video_address;

    public static final int push_video_address_rel = 2131299223;

    public static final int push_video_daihuo;

    public static final int push_video_daihuo_detail;

    /**
     * The thirty pusher_ fields from pusher_beauty_pannel to pusher_tx_cloud_view are all blank
     * finals. The static block gives them 2131299226 to 2131299255, and none of them can be a case
     * label.
     */
    public static final int pusher_beauty_pannel;

    public static final int pusher_btn_pause;

    public static final int pusher_btn_resume;

    public static final int pusher_btn_snapshot;

    public static final int pusher_btn_start;

    public static final int pusher_btn_stop;

    public static final int pusher_cb_adjust_bitrate;

    public static final int pusher_cb_debug_info;

    public static final int pusher_cb_earmonitoring;

    public static final int pusher_cb_flash_light;

    public static final int pusher_cb_focus;

    public static final int pusher_cb_hw_acc;

    public static final int pusher_cb_mirror;

    public static final int pusher_cb_mute_audio;

    public static final int pusher_cb_online;

    public static final int pusher_cb_orientation;

    public static final int pusher_cb_private_mode;

    public static final int pusher_cb_pure_audio;

    public static final int pusher_cb_water_mark;

    public static final int pusher_cb_zoom;

    public static final int pusher_et_bgm_loop;

    public static final int pusher_ll_orientation;

    public static final int pusher_sb_bgm;

    public static final int pusher_sb_bgm_pitch;

    public static final int pusher_sb_mic;

    public static final int pusher_spinner_reverb;

    public static final int pusher_spinner_video_quality;

    public static final int pusher_spinner_voice_changer;

    public static final int pusher_tv_net_error_warning;

    public static final int pusher_tx_cloud_view;

    /**
     * pwdlayout goes back to literals with 2131299256, the number right after the last pusher_
     * value.
     */
    public static final int pwdlayout = 2131299256;

    public static final int qianghongbao;

    public static final int qq = 2131299261;

    public static final int qq_loading_iv = 2131299262;

    public static final int qq_loading_parent = 2131299263;

    public static final int qq_loading_tv = 2131299264;

    public static final int qrMa = 2131299267;

    public static final int qr_layout = 2131299268;

    public static final int qr_result = 2131299269;

    public static final int qrcode = 2131299271;

    public static final int qrcode_back = 2131299272;

    public static final int qrcode_container = 2131299273;

    public static final int qrcode_dialog = 2131299274;

    public static final int qrcode_flash = 2131299275;

    public static final int qrcode_pic = 2131299276;

    public static final int quality_view;

    public static final int question_title = 2131299279;

    public static final int quizzes_send_btn = 2131299280;

    public static final int qzong = 2131299282;

    public static final int radio = 2131299283;

    public static final int radioGroup;

    public static final int radio_btn = 2131299286;

    public static final int radio_btn_auto;

    public static final int radio_btn_container = 2131299288;

    public static final int radio_btn_fast;

    public static final int radio_btn_smooth;

    public static final int radio_group = 2131299293;

    public static final int range_slider;

    public static final int rb_clear = 2131299307;

    public static final int rb_client = 2131299308;

    public static final int rb_evaluate_good = 2131299309;

    public static final int rb_fast;

    public static final int rb_fastest;

    public static final int rb_horizontal = 2131299312;

    public static final int rb_normal;

    public static final int rb_server = 2131299314;

    public static final int rb_slow;

    public static final int rb_slowest;

    public static final int rb_smooth = 2131299317;

    /**
     * rb_speed1, rb_speed125, rb_speed15 and rb_speed2 get 2131299318 to 2131299321 in string
     * order. The suffix therefore gives no numeric ordering of the values.
     */
    public static final int rb_speed1;

    public static final int rb_speed125;

    public static final int rb_speed15;

    public static final int rb_speed2;

    /**
     * rb_speed_normal, rb_speed_onehalf, rb_speed_onequartern and rb_speed_twice are literals from
     * 2131299322 to 2131299325, right after the blank-final rb_speed fields.
     */
    public static final int rb_speed_normal = 2131299322;

    public static final int rb_speed_onehalf = 2131299323;

    public static final int rb_speed_onequartern = 2131299324;

    public static final int rb_speed_twice = 2131299325;

    public static final int rb_vertical = 2131299326;

    public static final int rdoBtn_english = 2131299327;

    public static final int rdoBtn_follow_system = 2131299328;

    public static final int rdoBtn_simplified_chinese = 2131299329;

    public static final int rdoBtn_traditional_chinese = 2131299330;

    public static final int re_connect_status = 2131299332;

    public static final int read_envelop_bar = 2131299335;

    public static final int read_envelop_ed_greeting = 2131299336;

    public static final int read_envelop_et_money_amount = 2131299337;

    public static final int read_envelop_footer = 2131299338;

    public static final int read_envelop_iv_random_icon = 2131299339;

    public static final int read_envelop_tv_change_type = 2131299340;

    public static final int read_envelop_tv_count_unit = 2131299341;

    public static final int read_envelop_tv_group_count = 2131299342;

    public static final int read_envelop_tv_money_count = 2131299343;

    public static final int read_envelop_tv_money_unit = 2131299344;

    public static final int read_envelop_tv_total_money = 2131299345;

    public static final int read_envelop_tv_type_info = 2131299346;

    public static final int record = 2131299355;

    public static final int record_bottom_layout;

    public static final int record_button;

    public static final int record_control = 2131299358;

    public static final int record_delete;

    public static final int record_download;

    public static final int record_layout = 2131299361;

    public static final int record_left_panel = 2131299362;

    public static final int record_mode_dot;

    public static final int record_mode_view;

    public static final int record_music_pannel;

    public static final int record_preview;

    public static final int record_progress = 2131299367;

    public static final int record_progress_time;

    public static final int record_progress_view;

    public static final int record_publish = 2131299370;

    public static final int record_right_layout;

    public static final int record_right_panel = 2131299372;

    public static final int record_speed_layout;

    public static final int record_to_edit;

    public static final int recorderKeyboardLayout = 2131299375;

    public static final int rect = 2131299378;

    public static final int rectangles = 2131299379;

    public static final int recycler = 2131299380;

    /**
     * recyclerView (2131299381) and recycler_view (2131299387) come from the static block, while
     * recyclerview is the literal 2131299388. The field chosen decides the number used.
     */
    public static final int recyclerView;

    public static final int recyclerViewWorks;

    public static final int recyclerView_ico = 2131299383;

    public static final int recyclerView_ico_count = 2131299384;

    public static final int recyclerView_ico_parent = 2131299385;

    public static final int recycler_gallery = 2131299386;

    public static final int recycler_view;

    public static final int recyclerview = 2131299388;

    public static final int recyclerview_horizontal = 2131299389;

    public static final int red_envelopes_fee = 2131299390;

    public static final int red_envelopes_keyboard = 2131299391;

    public static final int red_envelopes_message = 2131299392;

    public static final int red_envelopes_tv_money = 2131299393;

    public static final int red_packet_greeting = 2131299394;

    public static final int red_packet_info_amount = 2131299395;

    public static final int red_packet_info_balance = 2131299396;

    public static final int red_packet_info_bless = 2131299397;

    public static final int red_packet_info_ico = 2131299398;

    public static final int red_packet_info_list = 2131299399;

    public static final int red_packet_info_name = 2131299400;

    public static final int red_packet_info_topbar = 2131299401;

    public static final int red_packet_info_wallet = 2131299402;

    public static final int red_packet_info_year = 2131299403;

    public static final int red_packet_item_balance = 2131299404;

    public static final int red_packet_item_ico = 2131299405;

    public static final int red_packet_item_name = 2131299406;

    public static final int red_packet_item_parent = 2131299407;

    public static final int red_packet_parent = 2131299408;

    public static final int red_packet_year_list = 2131299409;

    public static final int redirect_human_tv = 2131299410;

    /**
     * refreshLayout and refresh_layout are blank finals set to 2131299411 and 2131299413.
     * refresh_list_view is the literal 2131299414.
     */
    public static final int refreshLayout;

    public static final int refresh_layout;

    public static final int refresh_list_view = 2131299414;

    public static final int refresh_user = 2131299415;

    public static final int refresh_view;
    public static final int refresh_views_car = 2131299418;

    public static final int refreshing_icon = 2131299419;

    public static final int regionText = 2131299421;

    public static final int register = 2131299423;

    public static final int register_rl_bar = 2131299434;

    public static final int relative_top = 2131299437;

    public static final int remark;

    public static final int replaseBtn;

    public static final int replay;

    public static final int replay1TV = 2131299445;

    public static final int replay2TV = 2131299446;

    public static final int replay_text = 2131299447;

    public static final int replyContentText = 2131299448;

    public static final int replyLayout = 2131299449;

    public static final int replyNameText = 2131299450;

    public static final int report_list;

    public static final int req_live_tv;

    public static final int resent_cancel = 2131299454;

    public static final int resent_edit = 2131299455;

    public static final int resent_image = 2131299456;

    public static final int resent_layout_bottom = 2131299457;

    public static final int resent_message = 2131299458;

    public static final int resent_ok = 2131299459;

    public static final int resent_title = 2131299460;

    public static final int resetTv;

    public static final int resolutionRadioGroup;

    public static final int restart = 2131299471;

    public static final int retry;

    public static final int retry_btn;

    public static final int retry_layout = 2131299482;

    public static final int reverse = 2131299486;

    public static final int reverseSawtooth = 2131299487;

    public static final int review_status = 2131299488;

    public static final int rg_quality_list;

    public static final int rg_record_speed;

    /**
     * right is a blank final set to 2131299491. The six right… literals that follow run from
     * 2131299492 (rightBottom) to 2131299497 (rightTopCrop).
     */
    public static final int right;

    public static final int rightBottom = 2131299492;

    public static final int rightBottomCrop = 2131299493;

    public static final int rightCenter = 2131299494;

    public static final int rightCenterCrop = 2131299495;

    public static final int rightTop = 2131299496;

    public static final int rightTopCrop = 2131299497;

    public static final int right_bottom = 2131299498;

    public static final int right_btn = 2131299499;

    public static final int right_icon = 2131299500;

    public static final int right_iv = 2131299501;

    public static final int right_ll = 2131299502;

    public static final int right_menu_layout;

    public static final int right_side = 2131299505;

    public static final int right_top = 2131299506;

    public static final int right_tv = 2131299507;

    public static final int rightimg = 2131299508;

    public static final int righttext = 2131299509;

    public static final int rim = 2131299510;

    public static final int riv_chat_list_item_ico = 2131299511;

    public static final int riv_forward_list_item_ico = 2131299512;

    public static final int riv_group_list_item_ico = 2131299513;

    public static final int riv_search_list_item_ico = 2131299514;

    public static final int rlChuChuang;

    public static final int rlHead = 2131299516;

    public static final int rlLiving = 2131299517;

    public static final int rlMessage = 2131299518;

    public static final int rlTop;

    public static final int rlYuGao;

    /**
     * A field name may end in an underscore. rl_ holds 2131299522 and rl_1 holds 2131299523. tv_
     * further down holds 2131300323.
     */
    public static final int rl_ = 2131299522;

    public static final int rl_1 = 2131299523;

    public static final int rl_age;

    public static final int rl_all;

    public static final int rl_bgm_operation = 2131299526;

    public static final int rl_chat;

    public static final int rl_chatlist_parent = 2131299529;

    public static final int rl_collect;

    public static final int rl_comment;

    public static final int rl_copy;

    public static final int rl_dark_select_container;

    public static final int rl_download_manager_content;

    public static final int rl_download_manager_edit;

    public static final int rl_download_manager_edit_default;

    public static final int rl_download_manager_edit_layout = 2131299537;

    public static final int rl_download_video_cover_stats = 2131299538;

    public static final int rl_extended_memory = 2131299539;

    public static final int rl_frend;

    public static final int rl_friend;

    public static final int rl_friendslist_parent = 2131299542;

    public static final int rl_ghost_select_container;

    public static final int rl_ghost_shadow_select_container;

    public static final int rl_illusion_select_container;

    public static final int rl_input_item = 2131299546;

    public static final int rl_light_wave_select_container;

    public static final int rl_lightning_select_container;

    public static final int rl_live_root = 2131299549;

    public static final int rl_loadd;

    public static final int rl_mirror_select_container;

    public static final int rl_mobile_memory = 2131299552;

    public static final int rl_phantom_shadow_select_container;

    public static final int rl_play_root = 2131299554;

    public static final int rl_pop;

    public static final int rl_qq;

    public static final int rl_qzong;

    public static final int rl_register_root = 2131299558;

    public static final int rl_sd_card = 2131299559;
    /**
     * From here most literals are written in hexadecimal. They are still int values in the same
     * sequence. 0x7f090000 is 2131296256 and 0xce8 is 3304, so 0x7f090ce8 is 2131299560, one more
     * than rl_sd_card (2131299559) on the line above.
     */
    public static final int rl_searchlist_parent = 0x7f090ce8;
    public static final int rl_spirit_out_select_container;
    public static final int rl_split_select_container;
    public static final int rl_title;
    /**
     * 0x7f090cec is 2131296256 + 3308 = 2131299564. It comes just after rl_title, which the static
     * block sets to 2131299563. Hexadecimal literals, decimal literals and static-block values
     * share one count.
     */
    public static final int rl_title_bar = 0x7f090cec;
    public static final int rl_tu = 0x7f090ced;
    public static final int rl_tu2 = 0x7f090cee;
    public static final int rl_tu3 = 0x7f090cef;
    public static final int rl_user_info = 0x7f090cf0;
    public static final int rl_video = 0x7f090cf1;
    public static final int rl_video_download_info_stats = 0x7f090cf2;
    public static final int rl_voice_container = 0x7f090cf3;
    public static final int rl_voicechanger = 0x7f090cf4;
    public static final int rl_win_shadow_select_container;
    public static final int rlmode;
    /**
     * 0x7f090cf7 is 2131299575, one above rlmode, which the static block sets to 2131299574.
     */
    public static final int rlsentimenttime = 0x7f090cf7;
    public static final int rlv_av = 0x7f090cf8;
    public static final int rlv_doc = 0x7f090cf9;
    public static final int rlv_other = 0x7f090cfa;
    public static final int rlv_photo = 0x7f090cfb;
    /**
     * rlv_sd_card is 0x7f090cfc, or 2131299580. rl_sd_card is 2131299559, a separate value.
     */
    public static final int rlv_sd_card = 0x7f090cfc;
    public static final int role_anchor = 0x7f090cfd;
    public static final int role_audience = 0x7f090cfe;
    public static final int role_layout = 0x7f090cff;
    public static final int room_bg;
    public static final int room_leaderboard_list;
    public static final int room_person_list;
    public static final int room_pwd;
    public static final int room_shopwindow_list;
    public static final int room_title = 0x7f090d05;
    public static final int room_viwer_count;
    public static final int roomid;
    public static final int root;
    /**
     * 0x7f090d09 is 2131296256 + 3337 = 2131299593. It follows root (2131299592 from the static
     * block). root_view, set to 2131299597, closes this group after the literals rootViewBg,
     * root_layout and root_ll at 2131299594 to 2131299596.
     */
    public static final int rootView = 0x7f090d09;
    public static final int rootViewBg = 0x7f090d0a;
    public static final int root_layout = 0x7f090d0b;
    public static final int root_ll = 0x7f090d0c;
    public static final int root_view;
    public static final int rotate_left = 0x7f090d0e;
    public static final int rotate_right = 0x7f090d0f;
    public static final int rotate_scroll_wheel = 0x7f090d10;
    public static final int round = 0x7f090d11;
    public static final int round_1 = 0x7f090d12;
    public static final int round_2 = 0x7f090d13;
    public static final int round_3 = 0x7f090d14;
    public static final int round_4 = 0x7f090d15;
    public static final int round_group = 0x7f090d16;
    public static final int row_recv_pic = 0x7f090d17;
    public static final int rp_received_best_count = 0x7f090d18;
    public static final int rp_received_best_count_parent = 0x7f090d19;
    public static final int rp_received_iv_avatar = 0x7f090d1a;
    public static final int rp_received_money_amount = 0x7f090d1b;
    public static final int rp_received_received_count = 0x7f090d1c;
    public static final int rp_received_received_count_parent = 0x7f090d1d;
    public static final int rp_received_tv_username = 0x7f090d1e;
    public static final int rp_send_iv_avatar = 0x7f090d1f;
    public static final int rp_send_money_amount = 0x7f090d20;
    public static final int rp_send_money_count = 0x7f090d21;
    public static final int rp_send_money_parent = 0x7f090d22;
    public static final int rp_send_tv_username = 0x7f090d23;
    public static final int rt_gift;
    public static final int rte_toolbar = 0x7f090d25;
    public static final int rte_toolbar_character = 0x7f090d26;
    public static final int rte_toolbar_paragraph = 0x7f090d27;
    public static final int ruddy = 0x7f090d29;
    public static final int rule_name = 0x7f090d2a;
    public static final int rule_num = 0x7f090d2b;
    public static final int rules_container = 0x7f090d2c;
    public static final int rules_topbar = 0x7f090d2d;
    /**
     * 0x7f090d2f is 2131299631. rvHorList (2131299632), the decimal rvList (2131299633),
     * rvPlatform (2131299634) and rvProduct (0x7f090d33, 2131299635) continue the count in three
     * different notations.
     */
    public static final int rvHead = 0x7f090d2f;
    public static final int rvHorList;
    /**
     * rvList is written in decimal in the middle of hexadecimal literals. 2131299633 is the same
     * as 0x7f090d31, so the notation changes nothing in the value or in its status as a constant.
     */
    public static final int rvList = 2131299633;
    public static final int rvPlatform;
    public static final int rvProduct = 0x7f090d33;
    public static final int rv_container = 0x7f090d34;
    public static final int rv_topbar = 0x7f090d35;
    public static final int rv_video_thumbnail;
    public static final int sLayout_content = 0x7f090d37;
    public static final int saomagou = 0x7f090d3a;
    public static final int saoyisao = 0x7f090d3b;
    public static final int saoyisao_top = 0x7f090d3c;
    public static final int saturationbar = 0x7f090d3e;
    public static final int save = 0x7f090d3f;
    public static final int saveImag;
    public static final int saveTv;
    public static final int save_non_transition_alpha = 0x7f090d43;
    public static final int save_overlay_view = 0x7f090d44;
    public static final int sawtooth = 0x7f090d46;
    public static final int scale_scroll_wheel = 0x7f090d48;
    public static final int scan_title = 0x7f090d49;
    public static final int scankit_decode = 0x7f090d4a;
    public static final int scankit_decode_failed = 0x7f090d4b;
    public static final int scankit_decode_succeeded = 0x7f090d4c;
    public static final int scankit_launch_product_query = 0x7f090d4d;
    public static final int scankit_quit = 0x7f090d4e;
    public static final int scankit_restart_preview = 0x7f090d4f;
    public static final int scankit_return_scan_result = 0x7f090d50;
    public static final int screen = 0x7f090d51;
    public static final int screen_mode;
    public static final int scrollFilterView;
    public static final int scrollIndicatorDown = 0x7f090d55;
    public static final int scrollIndicatorUp = 0x7f090d56;
    public static final int scrollView = 0x7f090d57;
    public static final int scrollable = 0x7f090d59;
    /**
     * scrollview is the decimal 2131299674. scrollable, above it, is 0x7f090d59, or 2131299673.
     * seach, from the static block, continues with 2131299675.
     */
    public static final int scrollview = 2131299674;
    public static final int seach;
    public static final int seach_body = 0x7f090d5c;
    public static final int seach_edit;
    public static final int seach_history;
    public static final int seach_history_lin;
    public static final int seach_history_look_clean_all;
    public static final int seach_img;
    public static final int seach_key;
    public static final int seach_text;
    public static final int seach_tishi;
    public static final int seach_view;
    public static final int seach_viewpage;
    public static final int seach_viewpage_lin;
    /**
     * 0x7f090d6a is 2131299690. It sits between seach_viewpage_lin (2131299688) and searchEditText
     * (2131299691), both set in the static block.
     */
    public static final int search = 0x7f090d6a;
    public static final int searchEditText;
    public static final int searchTextView;
    public static final int search_article = 0x7f090d6d;
    public static final int search_back = 0x7f090d6e;
    public static final int search_badge = 0x7f090d6f;
    public static final int search_bar = 0x7f090d70;
    public static final int search_button = 0x7f090d71;
    public static final int search_close_btn = 0x7f090d72;
    public static final int search_content = 0x7f090d73;
    public static final int search_edit_frame = 0x7f090d74;
    public static final int search_empty = 0x7f090d75;
    public static final int search_friends_parent = 0x7f090d76;
    public static final int search_go_btn = 0x7f090d77;
    public static final int search_group_item_count = 0x7f090d78;
    public static final int search_group_list_item_ico = 0x7f090d79;
    public static final int search_group_list_item_name = 0x7f090d7a;
    public static final int search_line = 0x7f090d7c;
    public static final int search_list = 0x7f090d7d;
    public static final int search_mag_icon = 0x7f090d7e;
    public static final int search_plate = 0x7f090d7f;
    public static final int search_searchText = 0x7f090d80;
    public static final int search_src_text = 0x7f090d81;
    public static final int search_text = 0x7f090d82;
    public static final int search_voice_btn = 0x7f090d83;
    public static final int second = 0x7f090d84;
    public static final int secondGradePicker = 0x7f090d85;
    public static final int seekBar_audio;
    public static final int seekBar_light;
    /**
     * 0x7f090d8a is 2131299722. It follows seekBar_audio and seekBar_light, which the static block
     * sets to 2131299720 and 2131299721.
     */
    public static final int seekBar_voice_volume = 0x7f090d8a;
    public static final int seek_light = 0x7f090d8b;
    public static final int seek_voice = 0x7f090d8c;
    public static final int seekbar;
    public static final int seekbar_bgm_volume;
    public static final int seekbar_mic_volume;
    public static final int seekbar_progress;
    public static final int select = 0x7f090d91;
    public static final int selectInfoHead = 0x7f090d92;
    public static final int select_address = 0x7f090d93;
    public static final int select_click_area = 0x7f090d94;
    public static final int select_dialog_listview = 0x7f090d95;
    public static final int select_member_ico_item = 0x7f090d96;
    public static final int selected = 0x7f090d97;
    public static final int selected_album = 0x7f090d98;
    public static final int selected_view = 0x7f090d99;
    public static final int send = 0x7f090d9a;
    public static final int sendImg;
    public static final int send_command = 0x7f090d9c;
    public static final int send_gift_num;
    public static final int send_liwu;
    public static final int send_liwu2;
    public static final int send_state = 0x7f090da0;
    public static final int send_status = 0x7f090da1;
    public static final int send_text_btn = 0x7f090da2;
    public static final int sensitive_words_tip_tv = 0x7f090da3;
    public static final int sep1 = 0x7f090da4;
    public static final int sep2 = 0x7f090da5;
    public static final int sep3 = 0x7f090da6;
    public static final int sep4 = 0x7f090da7;
    /**
     * settlement is the decimal 2131299752. sep4 (0x7f090da7) is 2131299751 and sex_layout
     * (0x7f090dac) is 2131299756.
     */
    public static final int settlement = 2131299752;
    public static final int sex_layout = 0x7f090dac;
    public static final int sex_rg = 0x7f090dad;
    public static final int shader_view = 0x7f090dae;
    public static final int shangpinku;
    public static final int shangpinku_view;
    public static final int shanguangdeng;
    public static final int shanguangdeng_lin;
    /**
     * shanxuan_lin is the decimal 2131299767. share, on the next line, is 0x7f090db8, or
     * 2131299768.
     */
    public static final int shanxuan_lin = 2131299767;
    public static final int share = 0x7f090db8;
    public static final int shareCountText = 0x7f090dba;
    public static final int shareImg = 0x7f090dbb;
    public static final int shareLinearLayout;
    public static final int share_bubble = 0x7f090dbd;
    public static final int share_chat_content = 0x7f090dbe;
    public static final int share_data_layout = 0x7f090dbf;
    public static final int share_dialog_content = 0x7f090dc0;
    public static final int share_digst = 0x7f090dc1;
    public static final int share_f_circle = 0x7f090dc2;
    public static final int share_ico = 0x7f090dc3;
    public static final int share_my_circle = 0x7f090dc4;
    public static final int share_my_friends = 0x7f090dc5;
    public static final int share_qq = 0x7f090dc6;
    public static final int share_qq_circle = 0x7f090dc7;
    public static final int share_weixin = 0x7f090dc8;
    public static final int sharedValueSet = 0x7f090dc9;
    public static final int sharedValueUnset = 0x7f090dca;
    public static final int shenheTextView = 0x7f090dcf;
    public static final int shenpi = 0x7f090dd0;
    public static final int shop_price;
    public static final int shop_window_num;
    public static final int shoping_car = 0x7f090ddb;
    public static final int shortcut = 0x7f090de0;
    public static final int shortenface = 0x7f090de1;
    public static final int shoucang = 0x7f090de2;
    public static final int showCustom = 0x7f090deb;
    public static final int showHome = 0x7f090dec;
    public static final int showTitle = 0x7f090ded;
    public static final int show_pic_vp = 0x7f090dee;
    /**
     * showfileds is the decimal 2131299823. show_pic_vp (0x7f090dee) is 2131299822, and shuoming
     * (0x7f090df1) is 2131299825.
     */
    public static final int showfileds = 2131299823;
    public static final int shuoming = 0x7f090df1;
    public static final int shuoming_text = 0x7f090df3;
    public static final int sin = 0x7f090df6;
    public static final int singer_name = 0x7f090df7;
    public static final int single_btn_group_put_money = 0x7f090df8;
    public static final int single_money_amount_layout = 0x7f090df9;
    public static final int single_read_envelop_bar = 0x7f090dfa;
    public static final int single_read_envelop_ed_greeting = 0x7f090dfb;
    public static final int single_read_envelop_et_money_amount = 0x7f090dfc;
    public static final int single_read_envelop_tv_money_unit = 0x7f090dfd;
    public static final int single_read_envelop_tv_total_money = 0x7f090dfe;
    public static final int single_red_envelopes_fee = 0x7f090dff;
    public static final int single_red_envelopes_keyboard = 0x7f090e00;
    public static final int single_red_envelopes_message = 0x7f090e01;
    public static final int single_red_envelopes_tv_money = 0x7f090e02;
    public static final int size = 0x7f090e03;
    public static final int sk_video_bitrate = 0x7f090e05;
    public static final int skin = 0x7f090e0c;
    public static final int skipped = 0x7f090e0d;
    public static final int sliding_tabs = 0x7f090e0e;
    public static final int slow = 0x7f090e0f;
    public static final int smallLabel = 0x7f090e10;
    public static final int small_iv_background;
    public static final int small_iv_water_mark;
    public static final int small_window_layout = 0x7f090e15;
    public static final int smart_refresh_layout = 0x7f090e16;
    public static final int sms_layout = 0x7f090e17;
    public static final int snackbar_action = 0x7f090e18;
    public static final int snackbar_text = 0x7f090e19;
    public static final int software = 0x7f090e1c;
    public static final int sound_effect_pannel;
    public static final int south = 0x7f090e20;
    public static final int sp_solution = 0x7f090e21;
    public static final int sp_video_fps = 0x7f090e22;
    public static final int spacer = 0x7f090e23;
    public static final int special_effects_controller_view_tag = 0x7f090e26;
    public static final int speed_group = 0x7f090e27;
    public static final int speed_tip;
    public static final int speed_view;
    public static final int spinner_color = 0x7f090e2a;
    public static final int spinner_name = 0x7f090e2b;
    public static final int spline = 0x7f090e2e;
    public static final int split_action_bar = 0x7f090e2f;
    public static final int spread = 0x7f090e30;
    public static final int spread_inside = 0x7f090e31;
    public static final int spring = 0x7f090e32;
    public static final int square = 0x7f090e33;
    public static final int src_atop = 0x7f090e34;
    public static final int src_in = 0x7f090e35;
    public static final int src_over = 0x7f090e36;
    public static final int srf;
    /**
     * srl is the decimal 2131299896. srf (from the static block) is 2131299895, and standard
     * (0x7f090e39) is 2131299897.
     */
    public static final int srl = 2131299896;
    public static final int standard = 0x7f090e39;
    public static final int starText;
    public static final int star_spike_timer;
    /**
     * stars1 is the decimal 2131299900. It follows starText and star_spike_timer, which the static
     * block sets to 2131299898 and 2131299899. start (0x7f090e40) is 2131299904.
     */
    public static final int stars1 = 2131299900;
    public static final int start = 0x7f090e40;
    public static final int startHorizontal = 0x7f090e41;
    public static final int startInside = 0x7f090e42;
    public static final int startVertical = 0x7f090e43;
    public static final int start_layout = 0x7f090e44;
    public static final int start_live_tv;
    public static final int start_upload = 0x7f090e47;
    public static final int start_view = 0x7f090e48;
    public static final int state_aspect_ratio = 0x7f090e4a;
    public static final int state_iv = 0x7f090e4b;
    public static final int state_rotate = 0x7f090e4c;
    public static final int state_scale = 0x7f090e4d;
    public static final int state_tv = 0x7f090e4e;
    public static final int staticLayout = 0x7f090e4f;
    public static final int staticPostLayout = 0x7f090e50;
    public static final int status = 0x7f090e51;
    public static final int status_bar_latest_event_content = 0x7f090e53;
    public static final int status_progressBar = 0x7f090e54;
    public static final int status_view = 0x7f090e55;
    public static final int stop = 0x7f090e57;
    public static final int stop_play;
    public static final int stretch = 0x7f090e5d;
    public static final int strikethrough = 0x7f090e5e;
    public static final int sub_tips = 0x7f090e5f;
    public static final int sub_title = 0x7f090e60;
    public static final int submenuarrow = 0x7f090e61;
    public static final int submintBtn;
    public static final int submit_area = 0x7f090e64;
    public static final int submit_tv = 0x7f090e65;
    public static final int subscript = 0x7f090e66;
    public static final int sudu;
    public static final int suijipipei;
    public static final int superVodPlayerView;
    public static final int superscript = 0x7f090e6c;
    public static final int support_container = 0x7f090e6e;
    public static final int surface = 0x7f090e6f;
    public static final int surfaceView = 0x7f090e70;
    public static final int surface_container = 0x7f090e71;
    public static final int swipe = 0x7f090e72;
    public static final int swipeRefreshLayout;
    public static final int swipe_content;
    public static final int swipe_left;
    public static final int swipe_menu_recycler_view;
    public static final int swipe_refresh_layout = 0x7f090e77;
    public static final int swipe_refresh_layout_list = 0x7f090e78;
    public static final int swipe_right;
    public static final int switch_accelerate;
    public static final int switch_camera;
    public static final int switch_mirror;
    public static final int tab;
    public static final int tab1 = 0x7f090e7e;
    public static final int tab2 = 0x7f090e7f;
    public static final int tabLayout;
    public static final int tabMode = 0x7f090e81;
    public static final int tab_line = 0x7f090e83;
    public static final int tab_number;
    public static final int tab_tv;
    public static final int tablayout;
    public static final int table = 0x7f090e87;
    public static final int tabs = 0x7f090e88;
    public static final int tabview = 0x7f090e89;
    /**
     * The thirteen tag_ fields are hexadecimal literals from 0x7f090e8a to 0x7f090e96, that is
     * 2131299978 to 2131299990. table (0x7f090e87) is 2131299975.
     */
    public static final int tag_accessibility_actions = 0x7f090e8a;
    public static final int tag_accessibility_clickable_spans = 0x7f090e8b;
    public static final int tag_accessibility_heading = 0x7f090e8c;
    public static final int tag_accessibility_pane_title = 0x7f090e8d;
    public static final int tag_on_apply_window_listener = 0x7f090e8e;
    public static final int tag_on_receive_content_listener = 0x7f090e8f;
    public static final int tag_on_receive_content_mime_types = 0x7f090e90;
    public static final int tag_screen_reader_focusable = 0x7f090e91;
    public static final int tag_state_description = 0x7f090e92;
    public static final int tag_transition_group = 0x7f090e93;
    public static final int tag_unhandled_key_event_manager = 0x7f090e94;
    public static final int tag_unhandled_key_listeners = 0x7f090e95;
    public static final int tag_window_insets_animation_callback = 0x7f090e96;
    public static final int take_del = 0x7f090e97;
    public static final int take_edit = 0x7f090e98;
    public static final int take_top = 0x7f090e99;
    public static final int tarnfer_cancel = 0x7f090e9a;
    public static final int tarnfer_ed = 0x7f090e9b;
    public static final int tarnfer_ok = 0x7f090e9c;
    public static final int tc_bgm_pannel = 0x7f090ea0;
    public static final int tc_record_bgm_pannel;
    public static final int text;
    public static final int text2 = 0x7f090ea4;
    public static final int textSpacerNoButtons = 0x7f090ea6;
    public static final int textSpacerNoTitle = 0x7f090ea7;
    public static final int textViewCustom = 0x7f090eaa;
    public static final int textView_bgm_volume = 0x7f090eab;
    public static final int text_bubble = 0x7f090ead;
    public static final int text_close = 0x7f090eae;
    public static final int text_input_password_toggle = 0x7f090eb1;
    public static final int text_linkmic = 0x7f090eb3;
    public static final int text_menu_revoke = 0x7f090eb4;
    public static final int text_open_again = 0x7f090eb5;
    public static final int text_view_crop = 0x7f090eba;
    public static final int text_view_rotate = 0x7f090ebb;
    public static final int text_view_scale = 0x7f090ebc;
    public static final int textinput_counter = 0x7f090ebf;
    public static final int textinput_error = 0x7f090ec0;
    public static final int textinput_helper_text = 0x7f090ec1;
    public static final int textview = 0x7f090ecb;
    public static final int thinface = 0x7f090ecc;
    public static final int thlin = 0x7f090ecd;
    public static final int thumb = 0x7f090ece;
    public static final int thumb_container = 0x7f090ecf;
    public static final int til_login = 0x7f090ed2;
    public static final int til_password = 0x7f090ed3;
    public static final int til_password_verify = 0x7f090ed4;
    public static final int til_register = 0x7f090ed5;
    public static final int time;
    public static final int timeText = 0x7f090ed7;
    /**
     * time_img is the decimal 2131300057. timeText (0x7f090ed7) is 2131300055, and time, from the
     * static block, is 2131300054.
     */
    public static final int time_img = 2131300057;
    public static final int time_lin = 2131300059;
    public static final int time_text;
    public static final int time_tv_cancel;
    public static final int time_tv_cancel_select;
    public static final int time_tv_repeat;
    public static final int time_tv_repeat_select;
    public static final int time_tv_reverse;
    public static final int time_tv_reverse_select;
    public static final int time_tv_speed;
    public static final int time_tv_speed_select;
    /**
     * time_txt is the decimal 2131300069. It falls between time_tv_speed_select (2131300068) and
     * timeline_view (2131300070), both set in the static block.
     */
    public static final int time_txt = 2131300069;
    public static final int timeline_view;
    public static final int timepicker = 0x7f090ee7;
    public static final int tip_tv = 0x7f090ee9;
    public static final int tips_circle = 0x7f090eea;
    public static final int tips_round = 0x7f090eeb;
    public static final int tishiTextView;
    public static final int titlEdit;
    public static final int title;
    public static final int titleBar;
    public static final int titleBarView;
    public static final int titleBar_layout;
    public static final int titleDividerNoCustom = 0x7f090ef3;
    public static final int titleId = 0x7f090ef4;
    public static final int titleLayoutId = 0x7f090ef5;
    public static final int titleText;
    public static final int titleTextView = 0x7f090ef8;
    public static final int titleTv;
    public static final int title_bar;
    public static final int title_bar_line = 0x7f090efc;
    public static final int title_container = 0x7f090efd;
    public static final int title_rl = 0x7f090eff;
    public static final int title_scan = 0x7f090f01;
    public static final int title_template = 0x7f090f02;
    public static final int title_tip_tv = 0x7f090f04;
    public static final int title_tv;
    public static final int titlebar;
    public static final int tl_main;
    public static final int tl_myfile = 0x7f090f0e;
    public static final int toast_image = 0x7f090f11;
    public static final int toast_img = 0x7f090f12;
    public static final int toast_layout = 0x7f090f13;
    public static final int toast_text = 0x7f090f14;
    public static final int toast_view = 0x7f090f15;
    /**
     * tobug is the decimal 2131300118. toast_view (0x7f090f15) is 2131300117 and toname
     * (0x7f090f1b) is 2131300123.
     */
    public static final int tobug = 2131300118;
    public static final int toname = 0x7f090f1b;
    public static final int tool_bar = 0x7f090f1c;
    public static final int toolbar;
    public static final int toolbar_align_center = 0x7f090f1e;
    public static final int toolbar_align_left = 0x7f090f1f;
    public static final int toolbar_align_right = 0x7f090f20;
    public static final int toolbar_bgcolor = 0x7f090f21;
    public static final int toolbar_bold = 0x7f090f22;
    public static final int toolbar_bullet = 0x7f090f23;
    public static final int toolbar_clear = 0x7f090f24;
    public static final int toolbar_dec_indent = 0x7f090f25;
    public static final int toolbar_font = 0x7f090f26;
    public static final int toolbar_fontcolor = 0x7f090f27;
    public static final int toolbar_fontsize = 0x7f090f28;
    public static final int toolbar_image = 0x7f090f29;
    public static final int toolbar_image_capture = 0x7f090f2a;
    public static final int toolbar_inc_indent = 0x7f090f2b;
    public static final int toolbar_italic = 0x7f090f2c;
    public static final int toolbar_link = 0x7f090f2d;
    public static final int toolbar_number = 0x7f090f2e;
    public static final int toolbar_redo = 0x7f090f2f;
    public static final int toolbar_strikethrough = 0x7f090f30;
    public static final int toolbar_subscript = 0x7f090f31;
    public static final int toolbar_superscript = 0x7f090f32;
    public static final int toolbar_title = 0x7f090f33;
    public static final int toolbar_underline = 0x7f090f34;
    public static final int toolbar_undo = 0x7f090f35;
    /**
     * 0x7f090f36 is 2131296256 + 3894 = 2131300150. The upper-case TOP near the top of the class
     * is 2131296284.
     */
    public static final int top = 0x7f090f36;
    public static final int topPanel = 0x7f090f37;
    public static final int top_bg = 0x7f090f39;
    public static final int top_lin;
    public static final int top_line = 0x7f090f40;
    public static final int top_rel;
    public static final int top_rg_a = 0x7f090f43;
    public static final int top_rg_b = 0x7f090f44;
    public static final int top_status_bar = 0x7f090f46;
    public static final int top_toolbar = 0x7f090f4e;
    public static final int top_view;
    public static final int topbg = 0x7f090f50;
    public static final int topround = 0x7f090f52;
    public static final int topview = 0x7f090f53;
    public static final int total = 0x7f090f55;
    public static final int touch_outside = 0x7f090f57;
    public static final int transfer_balance = 0x7f090f5d;
    public static final int transfer_detial_balance = 0x7f090f5e;
    public static final int transfer_detial_ico = 0x7f090f5f;
    public static final int transfer_detial_name = 0x7f090f60;
    public static final int transfer_detial_time = 0x7f090f61;
    public static final int transfer_detial_tips = 0x7f090f62;
    public static final int transfer_detial_topbar = 0x7f090f63;
    public static final int transfer_greeting = 0x7f090f64;
    public static final int transfer_ico = 0x7f090f65;
    public static final int transfer_parent = 0x7f090f66;
    public static final int transfer_receive = 0x7f090f67;
    public static final int transfer_sned_balance = 0x7f090f68;
    public static final int transfer_sned_bt = 0x7f090f69;
    public static final int transfer_sned_ico = 0x7f090f6a;
    public static final int transfer_sned_name = 0x7f090f6b;
    public static final int transfer_sned_tips = 0x7f090f6c;
    public static final int transfer_sned_topbar = 0x7f090f6d;
    /**
     * transition1 through transition6 are blank finals set to the consecutive values 2131300206 to
     * 2131300211 in the static block.
     */
    public static final int transition1;
    public static final int transition2;
    public static final int transition3;
    public static final int transition4;
    public static final int transition5;
    public static final int transition6;
    public static final int transition_current_scene = 0x7f090f76;
    public static final int transition_layout_save = 0x7f090f77;
    public static final int transition_position = 0x7f090f78;
    public static final int transition_scene_layoutid_cache = 0x7f090f79;
    public static final int transition_transform = 0x7f090f7a;
    public static final int translucent_view = 0x7f090f7b;
    public static final int triangle = 0x7f090f7c;
    public static final int triple_first;
    public static final int triple_second;
    public static final int triple_third;
    /**
     * 0x7f090f81 is 2131300225, one above triple_third (2131300224 from the static block).
     */
    public static final int trtc_beauty_panel = 0x7f090f81;
    public static final int trtc_btn_cancel = 0x7f090f82;
    public static final int trtc_btn_fill = 0x7f090f83;
    public static final int trtc_btn_mute_audio = 0x7f090f84;
    public static final int trtc_btn_mute_video = 0x7f090f85;
    public static final int trtc_btn_sure = 0x7f090f86;
    public static final int trtc_et_room_id = 0x7f090f87;
    public static final int trtc_et_user_id = 0x7f090f88;
    public static final int trtc_fl_connect_other_room = 0x7f090f89;
    /**
     * This is the last hexadecimal literal: 0x7f090f8a is 2131300234. The next declaration goes
     * back to decimal with 2131300235 and continues the same count.
     */
    public static final int trtc_fl_link_loading = 0x7f090f8a;

    public static final int trtc_fl_no_video = 2131300235;

    public static final int trtc_ib_back = 2131300236;

    public static final int trtc_iv_beauty = 2131300237;

    public static final int trtc_iv_camera = 2131300238;

    public static final int trtc_iv_link_loading = 2131300239;

    public static final int trtc_iv_log = 2131300240;

    public static final int trtc_iv_main_qrcode = 2131300241;

    public static final int trtc_iv_mic = 2131300242;

    public static final int trtc_iv_mode = 2131300243;

    public static final int trtc_iv_more = 2131300244;

    public static final int trtc_iv_nos = 2131300245;

    public static final int trtc_iv_setting = 2131300246;

    public static final int trtc_iv_switch_role = 2131300247;

    public static final int trtc_ll_anchor_controller_panel = 2131300248;

    public static final int trtc_ll_controller = 2131300249;

    public static final int trtc_ll_controller_panel = 2131300250;

    public static final int trtc_pb_audio = 2131300251;

    public static final int trtc_rl_bar = 2131300252;

    public static final int trtc_rl_main_qrcode = 2131300253;

    public static final int trtc_rl_title = 2131300254;

    public static final int trtc_tc_cloud_view = 2131300255;

    public static final int trtc_tv_content = 2131300256;

    public static final int trtc_tv_room_id = 2131300257;

    public static final int trtc_video_view_layout = 2131300258;
    /**
     * tuangou is 2131300259, and tuijian_view, from the static block, is 2131300260.
     */
    public static final int tuangou = 2131300259;

    public static final int tuijian_view;

    public static final int tvAddr;

    public static final int tvAll = 2131300264;

    public static final int tvCamera = 2131300265;

    public static final int tvCancelGuanZhu = 2131300266;

    public static final int tvCheck = 2131300267;

    public static final int tvChooseJiBie = 2131300268;

    public static final int tvChooseTime = 2131300269;

    public static final int tvContent = 2131300270;

    public static final int tvDaShangNum;

    public static final int tvDel = 2131300272;

    public static final int tvDelete;

    public static final int tvDes = 2131300274;

    public static final int tvEdit = 2131300275;

    public static final int tvEndTime = 2131300276;

    public static final int tvErr = 2131300277;

    public static final int tvFenSi;

    public static final int tvFenSiNum = 2131300279;

    public static final int tvFenXiaoPrice;

    public static final int tvForgetPwd = 2131300281;

    public static final int tvGoogle = 2131300282;

    public static final int tvGuanZhu = 2131300283;

    public static final int tvHasSeeNum;

    public static final int tvHongBao = 2131300285;

    public static final int tvId = 2131300286;

    public static final int tvJieShao = 2131300287;

    public static final int tvJine;

    public static final int tvKaiBoTime = 2131300289;

    public static final int tvLikeNum;

    public static final int tvLive;

    public static final int tvLiveNum;

    public static final int tvLiveStatus;

    public static final int tvMessage;

    public static final int tvMobile = 2131300296;

    public static final int tvName;

    public static final int tvNewBang = 2131300298;

    public static final int tvNewsContent = 2131300299;

    public static final int tvNewsTime = 2131300300;

    public static final int tvNewsTitle = 2131300301;

    public static final int tvNickName = 2131300302;

    public static final int tvNotification = 2131300303;

    public static final int tvNum;

    public static final int tvOk;

    public static final int tvOpenWay = 2131300306;

    public static final int tvPrice;

    public static final int tvSelectNum;

    public static final int tvSelectedTangGuo;

    public static final int tvStartTime = 2131300311;

    public static final int tvSwitchMaiKeFeng;

    public static final int tvTab;

    public static final int tvTime;

    public static final int tvTitle;

    public static final int tvType = 2131300316;

    public static final int tvUserName;

    public static final int tvXiaoShu = 2131300318;

    public static final int tvYuE;

    public static final int tvZhiDingPrice;

    public static final int tvZhiDingShengYuNum;

    public static final int tvZhiDingTitle;

    public static final int tv_ = 2131300323;

    public static final int tv_Message;

    public static final int tv_UserName;

    public static final int tv_action = 2131300326;

    public static final int tv_action_title = 2131300327;

    public static final int tv_add_download_view_size;

    public static final int tv_add_download_view_title;

    public static final int tv_add_friends = 2131300330;

    public static final int tv_all_size = 2131300332;

    public static final int tv_animated_paster;

    public static final int tv_appname = 2131300334;

    public static final int tv_aspect;

    public static final int tv_audio_name = 2131300336;

    public static final int tv_back = 2131300337;

    public static final int tv_backToLive;

    public static final int tv_barrage;

    public static final int tv_beauty;

    public static final int tv_bendi;

    public static final int tv_bgm;

    public static final int tv_bgm_empty;

    public static final int tv_bgm_start_time;

    public static final int tv_bgm_volume = 2131300345;

    public static final int tv_bitrate = 2131300346;

    public static final int tv_brand = 2131300347;

    public static final int tv_brightness = 2131300348;

    /**
     * tv_cancel is the literal 2131300350. tv_cancle, on the next line, is a blank final set to
     * 2131300351.
     */
    public static final int tv_cancel = 2131300350;

    public static final int tv_cancle;

    public static final int tv_caogao = 2131300352;

    public static final int tv_cast_screen;

    public static final int tv_center_tip = 2131300355;

    public static final int tv_chat;

    public static final int tv_chat_list_item_name = 2131300357;

    public static final int tv_chat_message_item_content = 2131300358;

    public static final int tv_chatcontent = 2131300359;

    public static final int tv_chatlist_item_content = 2131300360;

    public static final int tv_chatlist_item_count = 2131300361;

    public static final int tv_chatlist_item_time = 2131300362;

    public static final int tv_choose_duration;

    public static final int tv_chorus = 2131300364;

    public static final int tv_click;

    public static final int tv_close_bottom_check = 2131300367;

    /**
     * tv_code1 to tv_code6 hold consecutive literals, 2131300368 to 2131300373.
     */
    public static final int tv_code1 = 2131300368;

    public static final int tv_code2 = 2131300369;

    public static final int tv_code3 = 2131300370;

    public static final int tv_code4 = 2131300371;

    public static final int tv_code5 = 2131300372;

    public static final int tv_code6 = 2131300373;

    public static final int tv_collect = 2131300374;

    public static final int tv_comfirm_title = 2131300375;

    public static final int tv_comment;

    public static final int tv_content = 2131300377;

    public static final int tv_count = 2131300380;

    public static final int tv_countdown;

    public static final int tv_create_group = 2131300383;

    public static final int tv_current;

    public static final int tv_current_data_time = 2131300385;

    public static final int tv_current_time = 2131300386;

    public static final int tv_data_empty = 2131300388;

    public static final int tv_del_friends_manager_tips = 2131300389;

    public static final int tv_del_friends_name = 2131300390;

    public static final int tv_delete_all = 2131300391;

    public static final int tv_dialog_recorder_label = 2131300392;

    public static final int tv_dongtaitishi = 2131300395;

    public static final int tv_download;

    public static final int tv_download_sdk = 2131300397;

    public static final int tv_download_video_current_speed = 2131300398;

    public static final int tv_download_video_stats = 2131300399;

    public static final int tv_drag;

    public static final int tv_duration;

    public static final int tv_dynamic_effect = 2131300402;

    public static final int tv_edit = 2131300403;

    public static final int tv_editer = 2131300404;

    public static final int tv_error_info = 2131300405;

    public static final int tv_evaluate_cancel = 2131300406;

    public static final int tv_evaluate_confirm = 2131300407;

    public static final int tv_evaluate_tip = 2131300408;

    public static final int tv_fabu = 2131300409;

    public static final int tv_face_beauty = 2131300410;

    public static final int tv_face_filter = 2131300411;

    public static final int tv_file_name = 2131300412;

    public static final int tv_file_size = 2131300413;

    public static final int tv_file_state = 2131300414;

    public static final int tv_file_time = 2131300415;

    public static final int tv_filter;

    public static final int tv_folder_name = 2131300417;

    public static final int tv_follow_public_number = 2131300418;

    public static final int tv_forget;

    public static final int tv_forward_list_item_name = 2131300421;

    public static final int tv_fpsgop = 2131300422;

    public static final int tv_friends_header = 2131300423;

    public static final int tv_friends_name = 2131300424;

    public static final int tv_gifname;

    public static final int tv_green = 2131300427;

    public static final int tv_green_none = 2131300428;

    public static final int tv_group_item_count = 2131300429;

    public static final int tv_group_list_item_name = 2131300430;

    public static final int tv_group_owner = 2131300431;

    public static final int tv_guanzhu = 2131300432;

    public static final int tv_info;

    public static final int tv_infos = 2131300442;

    public static final int tv_item_redirect_tip = 2131300443;
    /**
     * From tv_jifen to tv_jx_tuijian the literals run from 2131300444 to 2131300448. tv_koubei
     * follows at 2131300449.
     */
    public static final int tv_jifen = 2131300444;
    public static final int tv_jx_baobei = 2131300445;
    public static final int tv_jx_miaoshu = 2131300446;
    public static final int tv_jx_pingjia = 2131300447;
    public static final int tv_jx_tuijian = 2131300448;

    public static final int tv_koubei = 2131300449;

    public static final int tv_koubei_none = 2131300450;

    public static final int tv_lcoal_contact_desc = 2131300451;

    public static final int tv_like_count;

    public static final int tv_list_lcoal_contact_name = 2131300455;

    public static final int tv_listview_empty = 2131300456;

    public static final int tv_liwu = 2131300457;

    public static final int tv_liwuname;

    public static final int tv_logo = 2131300460;

    public static final int tv_look_group = 2131300461;

    public static final int tv_media_tag = 2131300462;

    public static final int tv_message = 2131300463;

    public static final int tv_message_item_content = 2131300464;

    public static final int tv_mic_volume;

    public static final int tv_motion;

    public static final int tv_msg;

    public static final int tv_msg_evaluate_content = 2131300469;

    public static final int tv_msg_evaluate_level = 2131300470;

    public static final int tv_music;

    public static final int tv_name;

    public static final int tv_name_info;

    public static final int tv_next = 2131300474;

    public static final int tv_next_step = 2131300475;

    public static final int tv_no_agent_leave_msg = 2131300476;

    public static final int tv_nolike = 2131300477;

    public static final int tv_number;

    public static final int tv_open_qrcode = 2131300479;

    /**
     * tv_pass1 to tv_pass6 hold consecutive literals, 2131300480 to 2131300485.
     */
    public static final int tv_pass1 = 2131300480;

    public static final int tv_pass2 = 2131300481;

    public static final int tv_pass3 = 2131300482;

    public static final int tv_pass4 = 2131300483;

    public static final int tv_pass5 = 2131300484;

    public static final int tv_pass6 = 2131300485;

    public static final int tv_paster;

    public static final int tv_path = 2131300487;

    public static final int tv_photo;

    public static final int tv_picture = 2131300489;

    public static final int tv_preview = 2131300490;

    public static final int tv_product_introduction = 2131300491;

    public static final int tv_progress;

    public static final int tv_prompt = 2131300493;

    public static final int tv_quality;

    public static final int tv_queue_info_tv = 2131300495;

    public static final int tv_record = 2131300496;

    public static final int tv_recorder_keyboard_status = 2131300497;

    public static final int tv_redirect_queue_leave_msg = 2131300498;

    public static final int tv_replay = 2131300499;

    public static final int tv_result = 2131300500;

    public static final int tv_retry = 2131300501;

    public static final int tv_robot_already_feedback = 2131300502;

    public static final int tv_robot_useful = 2131300503;

    public static final int tv_robot_useless = 2131300504;

    public static final int tv_room_id;

    public static final int tv_save;

    public static final int tv_search_friends_name = 2131300507;

    public static final int tv_search_item_content = 2131300508;

    public static final int tv_search_list_item_name = 2131300509;

    public static final int tv_section_item_title = 2131300510;

    public static final int tv_seg2 = 2131300511;

    public static final int tv_seg4 = 2131300512;

    public static final int tv_select_tag = 2131300513;

    public static final int tv_send = 2131300514;

    public static final int tv_send_msg_to_public_number = 2131300515;

    public static final int tv_shening;

    public static final int tv_show = 2131300519;

    public static final int tv_sixin;

    public static final int tv_size = 2131300521;

    public static final int tv_sound_effect;

    public static final int tv_sousuo = 2131300523;

    public static final int tv_speed;

    public static final int tv_submit = 2131300526;

    public static final int tv_subtitle;

    public static final int tv_suipai = 2131300528;

    public static final int tv_sure = 2131300529;

    public static final int tv_technical_support = 2131300530;

    public static final int tv_test_geetest = 2131300531;

    public static final int tv_test_geetest_cof = 2131300532;

    public static final int tv_test_geetest_cord = 2131300533;

    public static final int tv_text = 2131300534;

    public static final int tv_ticket_intro = 2131300535;

    public static final int tv_time = 2131300536;

    public static final int tv_tip = 2131300537;

    /**
     * tv_title is a blank final set to 2131300538. tv_title_middle is the literal 2131300539.
     */
    public static final int tv_title;

    public static final int tv_title_middle = 2131300539;

    public static final int tv_titlebar_name = 2131300540;

    public static final int tv_total_duration = 2131300541;

    public static final int tv_touch;

    public static final int tv_tuijian;

    public static final int tv_type = 2131300544;

    public static final int tv_ui_nickname = 2131300545;

    public static final int tv_ui_user_id = 2131300546;

    public static final int tv_useless_redirect_redirect_human = 2131300547;

    public static final int tv_video_bitrate = 2131300548;

    public static final int tv_video_comment;

    public static final int tv_video_duration = 2131300550;

    public static final int tv_video_laud;

    public static final int tv_video_playcount;

    public static final int tv_video_title = 2131300553;

    public static final int tv_video_total_size = 2131300554;

    public static final int tv_voice_content = 2131300555;

    public static final int tv_volume = 2131300556;

    public static final int tv_wait_number = 2131300557;

    public static final int tv_warning = 2131300558;
    public static final int tv_zhuitime = 2131300560;

    public static final int tvbegintime;

    public static final int tvbg;

    public static final int tvcontent = 2131300563;

    public static final int tvname = 2131300564;

    public static final int tvqq = 2131300565;

    public static final int tvtoast = 2131300566;

    public static final int two;

    public static final int tx_music_name;

    public static final int tx_timer_number;

    public static final int tx_video_review_status;

    public static final int txt_cancel = 2131300571;

    public static final int txt_title = 2131300572;

    public static final int type = 2131300573;

    public static final int ucrop = 2131300575;

    public static final int ucrop_frame = 2131300576;

    public static final int ucrop_multiple = 2131300577;

    public static final int ucrop_photobox = 2131300578;

    public static final int unchecked = 2131300579;

    public static final int underline = 2131300580;

    public static final int uniform = 2131300581;

    public static final int unlabeled = 2131300582;

    public static final int unordered = 2131300583;

    public static final int unread_view = 2131300584;

    public static final int up = 2131300585;

    public static final int up_down_page = 2131300586;

    public static final int updata_dialog = 2131300587;

    public static final int updata_title = 2131300588;

    public static final int update_info = 2131300590;

    public static final int us_avatar_iv = 2131300591;

    public static final int useLogo = 2131300592;

    public static final int use_limit = 2131300593;

    public static final int user_content;

    public static final int user_del;

    /**
     * user_lin (2131300596) and user_logo (2131300597) are literals. user_main continues at
     * 2131300598 from the static block.
     */
    public static final int user_lin = 2131300596;
    public static final int user_logo = 2131300597;

    public static final int user_main;

    public static final int user_nick = 2131300600;

    public static final int user_no;

    public static final int user_sex = 2131300603;

    public static final int userdashang;

    public static final int userlogo = 2131300608;

    public static final int username;

    public static final int userno = 2131300610;

    public static final int usersex = 2131300612;

    public static final int vDian;

    public static final int valuebar = 2131300615;

    public static final int vedio_bubble = 2131300616;

    public static final int vedio_call_bubble = 2131300617;

    public static final int vertical = 2131300622;

    public static final int vertical_only = 2131300623;

    public static final int vertical_view_pager;

    public static final int vg_right_container = 2131300625;

    public static final int video;

    public static final int video_bitrate = 2131300628;

    public static final int video_bottom_layout = 2131300629;

    public static final int video_btn_change_size;

    public static final int video_camera_lin;

    public static final int video_cb_surface;

    public static final int video_container = 2131300633;

    public static final int video_content = 2131300634;

    public static final int video_cover;

    public static final int video_current_time = 2131300636;

    public static final int video_cut_layout;

    public static final int video_cutter_layout;

    public static final int video_duration = 2131300639;

    public static final int video_edit;

    public static final int video_edit_layout = 2131300641;

    public static final int video_edit_view;

    public static final int video_effect_layout;

    public static final int video_enc_mirror = 2131300644;

    public static final int video_fps = 2131300645;

    public static final int video_item = 2131300647;

    public static final int video_lin;

    public static final int video_line = 2131300649;

    public static final int video_look_like_edit_iv;

    public static final int video_look_like_edit_parent;

    public static final int video_look_like_edit_tv;

    public static final int video_look_like_img;

    public static final int video_look_like_lin;

    public static final int video_look_like_num;

    public static final int video_main_list;
    public static final int video_play = 2131300657;

    public static final int video_play_button = 2131300659;

    public static final int video_play_layout;

    public static final int video_play_preview = 2131300661;

    public static final int video_progress;

    public static final int video_progress_layout;

    public static final int video_progress_view;

    public static final int video_quality_wrapper_area = 2131300666;

    public static final int video_record_layout;

    public static final int video_select_btn = 2131300668;

    public static final int video_select_iv = 2131300669;

    public static final int video_settings_bar = 2131300670;

    public static final int video_view;

    public static final int video_view_pk;

    public static final int video_view_text;

    /**
     * view, view1 and view2 hold 2131300675, 2131300676 and 2131300677.
     */
    public static final int view = 2131300675;

    public static final int view1 = 2131300676;

    public static final int view2 = 2131300677;

    public static final int viewBorder = 2131300678;

    public static final int viewGroup;

    public static final int viewLinearLayout;

    public static final int viewPager;

    public static final int viewRelativeLayout = 2131300682;

    public static final int view_1 = 2131300683;

    public static final int view_2 = 2131300684;

    public static final int view_count = 2131300685;

    public static final int view_current_select = 2131300686;

    public static final int view_msg_evaluate_level = 2131300688;

    public static final int view_offset_helper = 2131300689;

    public static final int view_overlay = 2131300690;

    public static final int view_pager = 2131300691;

    public static final int view_record_click_shot_bkg;

    public static final int view_record_touch_shot_bkg;

    public static final int view_take_photo_bkg;

    public static final int view_transition = 2131300696;

    /**
     * The three view_tree_ literals hold 2131300697 to 2131300699.
     */
    public static final int view_tree_lifecycle_owner = 2131300697;

    public static final int view_tree_saved_state_registry_owner = 2131300698;

    public static final int view_tree_view_model_store_owner = 2131300699;

    public static final int viewer_avatar;

    public static final int viewer_info_listview;

    public static final int viewer_recyclerview;

    public static final int viewfinderView = 2131300703;

    public static final int viewpage = 2131300704;

    public static final int viewpager;

    public static final int viewpagers = 2131300707;

    public static final int visible = 2131300708;

    public static final int visible_removing_fragment_view_tag = 2131300709;

    public static final int vodMoreView;

    public static final int vodQualityView;

    public static final int voice_bubble = 2131300712;

    public static final int voice_call_bubble = 2131300713;

    public static final int voice_content = 2131300714;

    public static final int voice_length = 2131300715;

    public static final int voice_menu_revoke = 2131300716;

    public static final int voice_r_sending = 2131300717;

    public static final int voice_unread_voice = 2131300718;

    public static final int volume_image_tip = 2131300720;

    public static final int volume_img = 2131300721;

    public static final int volume_progressbar = 2131300722;

    public static final int volume_text;

    public static final int vp_emoji_content = 2131300724;

    public static final int vp_emotion_keyboard_content = 2131300725;

    public static final int vp_emotionview_layout = 2131300726;

    public static final int vp_main;

    public static final int vp_myfile = 2131300728;

    public static final int vs = 2131300729;

    public static final int w_time = 2131300730;

    public static final int wallet_see_content = 2131300771;

    public static final int wangqizhibo;

    public static final int weChat = 2131300781;

    public static final int web = 2131300782;

    public static final int web_parent_layout_id = 2131300783;

    public static final int webrtc_link_button;

    public static final int webview = 2131300785;

    public static final int west = 2131300798;

    public static final int white = 2131300799;

    public static final int whiten_seekbar = 2131300800;

    public static final int withText = 2131300802;

    public static final int wodeqrcode = 2131300803;

    public static final int wodeqrcode_top = 2131300804;

    public static final int woman_rb = 2131300805;

    public static final int word_et_content;

    public static final int word_tv_cancel;

    public static final int word_tv_done;

    public static final int wrap = 2131300809;

    public static final int wrap_content = 2131300810;

    public static final int wrap_content_constrained = 2131300811;

    public static final int wrapper_controls = 2131300812;

    public static final int wrapper_reset_rotate = 2131300813;

    public static final int wrapper_rotate_by_angle = 2131300814;

    public static final int wrapper_states = 2131300815;

    public static final int wvCoin;

    public static final int wv_container = 2131300818;

    public static final int x_left = 2131300822;

    public static final int x_right = 2131300823;

    public static final int xbanner = 2131300824;

    public static final int xbanner_pointId = 2131300825;

    public static final int xianView = 2131300827;

    public static final int xian_view = 2131300828;

    public static final int xiaoxi = 2131300834;

    public static final int xingbie;

    public static final int xsearch_button = 2131300842;
    public static final int xuan_right_ico = 2131300843;
    public static final int xuanfukuang = 2131300845;
    public static final int xuanzeguige = 2131300846;

    public static final int yaoqing = 2131300851;

    public static final int yaoqingzhong;

    public static final int year = 2131300853;

    public static final int year_receive_itme_balance = 2131300854;

    public static final int year_receive_itme_name = 2131300855;

    public static final int year_receive_itme_time = 2131300856;

    public static final int year_red_packet_topbar = 2131300857;

    public static final int year_send_item_balance = 2131300858;

    public static final int year_send_item_count = 2131300859;

    public static final int year_send_item_time = 2131300860;

    public static final int year_send_item_type = 2131300861;

    public static final int yes;

    /**
     * yesId is the literal 2131300863. It sits just above the blank final declared two lines
     * before it, which the static block sets to 2131300862.
     */
    public static final int yesId = 2131300863;

    public static final int yes_view;

    public static final int yinlang;
    public static final int youlike_product_list = 2131300867;

    public static final int zailai;

    public static final int zaixian;

    public static final int zaixian_view;

    public static final int zaixiankefu = 2131300879;

    public static final int zanImg;

    public static final int zanNmTv;

    public static final int zanTextView = 2131300883;

    public static final int zan_lin = 2131300884;

    public static final int zan_num = 2131300885;

    public static final int zannumTextView = 2131300887;

    public static final int zantingImageView;

    public static final int zanwuTextView = 2131300889;
    public static final int zgtuijian = 2131300890;

    public static final int zhaohuimima;

    public static final int zhibo_lin;

    public static final int zhibo_qiehuan;

    public static final int zhibo_rel;

    public static final int zhibo_view;

    public static final int zhibo_view_text;

    public static final int zhuanhua;

    public static final int zhuanhua_num;

    public static final int zhubolin;
    public static final int zhuipin = 2131300911;

    public static final int zidingyi;

    public static final int zonghe_img = 2131300918;

    public static final int zonghe_lin = 2131300919;

    public static final int zonghe_txt = 2131300920;

    /**
     * zuanshiTextView holds 2131300921, the value on the last declaration. int tops out at
     * 2147483647, which leaves 16182726 above it. A decimal literal beyond that limit does not
     * compile, while a hexadecimal literal up to 0xffffffff compiles as a negative int.
     */
    public static final int zuanshiTextView = 2131300921;

    static {

        // This block runs once, when ViewIds is initialised, for example on the first read of a
        // blank final such as add_paster_image from another class. Reads of the literal fields
        // alone never start it. Java accepts the class only if every blank final is definitely
        // assigned exactly once by the end of this block. So adding or removing a blank final
        // needs a matching edit here, and a field that already has a literal cannot also be
        // assigned here.
        add_paster_image = 2131296373;
        add_paster_tint = 2131296374;
        add_paster_tv_name = 2131296375;
        add_room = 2131296376;
        add_shop_window = 2131296377;
        addsuipai = 2131296391;
        ageText = 2131296398;
        ageText_sex = 2131296399;
        ahrchor_info_view = 2131296404;
        alView = 2131296405;
        // These thirteen assignments cover alivc_current_download to alivc_player_state, with
        // 2131296443 to 2131296455. The next value, 2131296456, belongs to the literal
        // alivc_rg_speed, so the sequence resumes at alivc_screen_lock.
        alivc_current_download = 2131296443;
        alivc_download_start = 2131296444;
        alivc_info_large_bar = 2131296445;
        alivc_info_large_duration = 2131296446;
        alivc_info_large_position = 2131296447;
        alivc_info_large_rate_btn = 2131296448;
        alivc_info_large_seekbar = 2131296449;
        alivc_info_small_bar = 2131296450;
        alivc_info_small_duration = 2131296451;
        alivc_info_small_position = 2131296452;
        alivc_info_small_seekbar = 2131296453;
        alivc_layout_empty_view = 2131296454;
        alivc_player_state = 2131296455;
        // alivc_screen_lock picks up at 2131296457, right after the literal alivc_rg_speed
        // (2131296456). The title fields run on to 2131296464.
        alivc_screen_lock = 2131296457;
        alivc_screen_mode = 2131296458;
        alivc_screen_recoder = 2131296459;
        alivc_screen_shot = 2131296460;
        alivc_title_back = 2131296461;
        alivc_title_download = 2131296462;
        alivc_title_more = 2131296463;
        alivc_title_title = 2131296464;
        // appBarLayout takes 2131296486, between the literals appBar (2131296485) and app_lin
        // (2131296487).
        appBarLayout = 2131296486;
        archor_avatar = 2131296502;
        archor_name = 2131296503;
        aspect_view = 2131296517;
        // backImag and backImag_all take 2131296558 and 2131296559. backImg continues at
        // 2131296561, since 2131296560 belongs to the literal backImageView.
        backImag = 2131296558;
        backImag_all = 2131296559;
        backImg = 2131296561;
        back_img = 2131296562;
        back_ll = 2131296565;
        back_tv = 2131296568;
        // beauty_btn is set to 2131296598, which has no relation to the literal btn_beauty
        // (2131296771).
        beauty_btn = 2131296598;
        beauty_horizontal_picker_second = 2131296600;
        beauty_horizontal_picker_view_first = 2131296601;
        beauty_iv_icon = 2131296602;
        beauty_iv_progress_img = 2131296603;
        beauty_ll_progress = 2131296604;
        beauty_pannel = 2131296605;
        beauty_rl_seek_bar = 2131296607;
        beauty_seek_bar_third = 2131296611;
        beauty_tv_msg = 2131296618;
        beauty_tv_seek_bar_value = 2131296620;
        beauty_tv_title = 2131296621;
        // bg and bg_iv take 2131296627 and 2131296628, and the six bgm_ fields continue to
        // 2131296634.
        bg = 2131296627;
        bg_iv = 2131296628;
        bgm_range_slider = 2131296629;
        bgm_recycler_view = 2131296630;
        bgm_swipe_refresh_layout = 2131296631;
        bgm_tv_content = 2131296632;
        bgm_tv_name = 2131296633;
        bgm_viewpage = 2131296634;
        bianjiziliao = 2131296637;
        biaoqing = 2131296638;
        big_gift = 2131296641;
        big_gift_out = 2131296642;
        body = 2131296681;
        body_lin = 2131296682;
        bottom_lin = 2131296692;
        bottome_lin = 2131296703;
        bright_text = 2131296710;
        btFinish = 2131296720;
        btSendTangGuo = 2131296724;
        // btn1 and btn2 take 2131296742 and 2131296743. btn3 is not set here because it already
        // has the literal 2131296744.
        btn1 = 2131296742;
        btn2 = 2131296743;
        btnBitrate = 2131296745;
        btnCacheStrategy = 2131296746;
        btnCacheStrategyMargin = 2131296747;
        btnCameraChange = 2131296748;
        btnFaceBeauty = 2131296751;
        btnHWDecode = 2131296752;
        btnHWEncode = 2131296753;
        btnHelp = 2131296754;
        btnLog = 2131296755;
        btnNew = 2131296756;
        btnOrientation = 2131296758;
        btnPlay = 2131296759;
        btnPushOrientation = 2131296760;
        btnRenderMode = 2131296761;
        btnScan = 2131296762;
        btnStreamRecord = 2131296763;
        btnStreamRecordMargin = 2131296764;
        btnSubmit = 2131296765;
        btnTouchFoucs = 2131296766;
        btn_audio_control = 2131296767;
        btn_auto_bitrate = 2131296768;
        btn_auto_resolution = 2131296769;
        btn_back = 2131296770;
        btn_bgm_confirm = 2131296772;
        btn_bgm_delete = 2131296773;
        btn_bgm_replace = 2131296774;
        btn_cancel = 2131296775;
        btn_dark_dream = 2131296779;
        btn_fast_import = 2131296780;
        btn_full_import = 2131296782;
        btn_ghost = 2131296785;
        btn_ghost_shadow = 2131296786;
        btn_illusion = 2131296788;
        btn_lightning = 2131296791;
        btn_like = 2131296792;
        btn_message_input = 2131296795;
        btn_mirror = 2131296796;
        btn_next = 2131296797;
        btn_ok = 2131296798;
        btn_phantom_shadow = 2131296799;
        btn_pickVideo = 2131296800;
        // btn_reverb and its seven variants take 2131296805 to 2131296812 in declaration order.
        btn_reverb = 2131296805;
        btn_reverb_1 = 2131296806;
        btn_reverb_2 = 2131296807;
        btn_reverb_3 = 2131296808;
        btn_reverb_4 = 2131296809;
        btn_reverb_5 = 2131296810;
        btn_reverb_6 = 2131296811;
        btn_reverb_default = 2131296812;
        btn_rock_light = 2131296813;
        btn_screen = 2131296815;
        btn_send = 2131296816;
        btn_silent = 2131296817;
        btn_soul_out = 2131296818;
        btn_split = 2131296819;
        btn_use = 2131296828;
        btn_voicechange = 2131296829;
        // The voicechanger assignments follow string order: _1 takes 2131296830, _10 takes
        // 2131296831, _11 takes 2131296832 and _2 takes 2131296833.
        btn_voicechanger_1 = 2131296830;
        btn_voicechanger_10 = 2131296831;
        btn_voicechanger_11 = 2131296832;
        btn_voicechanger_2 = 2131296833;
        btn_voicechanger_3 = 2131296834;
        btn_voicechanger_4 = 2131296835;
        btn_voicechanger_6 = 2131296836;
        btn_voicechanger_7 = 2131296837;
        btn_voicechanger_8 = 2131296838;
        btn_voicechanger_9 = 2131296839;
        btn_voicechanger_default = 2131296840;
        btn_volume = 2131296841;
        btn_win_shadow = 2131296842;
        btns_tests = 2131296843;
        bubble_btn_done = 2131296844;
        bubble_color_view = 2131296845;
        bubble_container = 2131296846;
        bubble_cv_color = 2131296847;
        bubble_iv_bubble = 2131296848;
        bubble_iv_color = 2131296849;
        bubble_iv_img = 2131296850;
        bubble_ll_color = 2131296851;
        bubble_rv_list = 2131296852;
        bubble_rv_style = 2131296853;
        bubble_setting_view = 2131296854;
        // camera_lin takes 2131296924, between the literals camera_front (2131296923) and
        // camera_select_btn (2131296925) from the second run of declarations.
        camera_lin = 2131296924;
        camera_view = 2131296927;
        camera_view_text = 2131296928;
        cancle_lianxian = 2131296939;
        caogaoRL = 2131296940;
        cbCheck = 2131296951;
        cbDY = 2131296952;
        cbKS = 2131296953;
        cbXT = 2131296954;
        cdMessage = 2131296962;
        chanpin = 2131296983;
        chat_tv = 2131297003;
        // checkbox_all_select takes 2131297020. It is the one blank final among the checkbox
        // literals 2131297019 and 2131297021.
        checkbox_all_select = 2131297020;
        chonglian = 2131297026;
        chongxin_lin = 2131297027;
        chongzhi = 2131297028;
        choose_bottom_lin = 2131297033;
        choose_img = 2131297034;
        choose_music = 2131297037;
        chuchuang = 2131297041;
        chuchuang_data = 2131297042;
        chuchuang_layout = 2131297043;
        chuchuang_lin = 2131297044;
        chuchuang_type_lin = 2131297045;
        chuchuang_view = 2131297046;
        cityText = 2131297049;
        click_view = 2131297059;
        // close takes 2131297063, and the five closeImag… fields take 2131297064 to 2131297068.
        // The literal close_btn has 2131297069.
        close = 2131297063;
        closeImag = 2131297064;
        closeImg = 2131297065;
        closeImgs = 2131297066;
        closeImgss = 2131297067;
        closeImgsss = 2131297068;
        close_liwu = 2131297072;
        close_zhiding = 2131297075;
        cloud_video_view = 2131297077;
        code = 2131297078;
        collapsing_toolbar_layout = 2131297084;
        collecImag = 2131297085;
        commentEdit = 2131297101;
        constraintLayout = 2131297149;
        content = 2131297165;
        contentTextView = 2131297167;
        contentTv = 2131297168;
        continue_play = 2131297185;
        controlbar = 2131297187;
        controller_float = 2131297188;
        controller_large = 2131297189;
        controller_small = 2131297190;
        count_position = 2131297202;
        countdown_timer_view = 2131297204;
        cover = 2131297207;
        coverImg = 2131297208;
        cover_theam = 2131297230;
        crvheadimage = 2131297271;
        // custom_id_min takes 2131297281, just above the literals custom, customKeyboardLayout and
        // customPanel (2131297278 to 2131297280).
        custom_id_min = 2131297281;
        cvHead = 2131297290;
        cvView = 2131297292;
        cvZhiDing = 2131297293;
        cvZhiDingCard = 2131297294;
        daihuo = 2131297300;
        danmaku_container_broadcast = 2131297303;
        danmu = 2131297305;
        daojishi = 2131297306;
        dasMoneyTv = 2131297307;
        dasNameTv = 2131297308;
        dashangImag = 2131297311;
        dashangRecyclerView = 2131297312;
        dashanglist = 2131297313;
        dataTv = 2131297315;
        del_edit = 2131297325;
        del_img = 2131297327;
        deleteImg = 2131297334;
        deleteTv = 2131297336;
        // descTextView and describeText take 2131297343 and 2131297344. design_bottom_sheet
        // follows at 2131297345.
        descTextView = 2131297343;
        describeText = 2131297344;
        design_bottom_sheet = 2131297345;
        douyinCodeText = 2131297403;
        download = 2131297406;
        download_list_view = 2131297408;
        drawer_layout = 2131297420;
        duifangquxiao = 2131297421;
        dynamicCoverImg = 2131297425;
        edit_img = 2131297446;
        edit_num = 2131297448;
        etCoinNum = 2131297504;
        etLiveJieShao = 2131297508;
        etLiveKaibo = 2131297509;
        etLiveName = 2131297510;
        etMessage = 2131297512;
        etNum = 2131297515;
        etPay = 2131297516;
        etUrl = 2131297520;
        et_address = 2131297521;
        et_message = 2131297528;
        fansLine = 2131297554;
        fansText = 2131297555;
        fansText_info = 2131297557;
        fans_num = 2131297564;
        fanzhuan = 2131297565;
        fengmian_img = 2131297568;
        fenmingImg = 2131297570;
        fenrun_hint = 2131297571;
        fenrun_pingtai = 2131297572;
        // fensi_num takes 2131297574. It was the last field of the first run of declarations.
        fensi_num = 2131297574;
        filter_image = 2131297586;
        filter_image_tint = 2131297587;
        filter_tv_name = 2131297589;
        finsh_view = 2131297599;
        firstItemLayout = 2131297600;
        flash_btn = 2131297610;
        flmain = 2131297614;
        flmain1 = 2131297615;
        float_cloud_video_view = 2131297616;
        focusLine = 2131297618;
        focusText = 2131297619;
        focusText_info = 2131297620;
        fragment_container = 2131297646;
        fragment_layout = 2131297648;
        frame_layout_push = 2131297651;
        gView = 2131297670;
        gd = 2131297673;
        gesture_image = 2131297703;
        gesture_progress = 2131297704;
        gesture_text = 2131297705;
        gifdz = 2131297714;
        giftImag = 2131297715;
        giftNum = 2131297716;
        giftRoot = 2131297717;
        gift_bang_img = 2131297718;
        go_del = 2131297724;
        guanliyuan_lin = 2131297834;
        guanzhu = 2131297838;
        guanzhuTextView = 2131297840;
        guanzhu_layout = 2131297841;
        guanzhu_num = 2131297842;
        guideline_bottom = 2131297850;
        guideline_top = 2131297852;
        guideline_v = 2131297853;
        haoyou = 2131297865;
        haoyou_title = 2131297866;
        headImage = 2131297869;
        headImg = 2131297870;
        heart_layout = 2131297875;
        huaxian = 2131297900;
        idTextView = 2131297918;
        im_state = 2131297965;
        image_snapshot_view = 2131297976;
        imgBtn_follow_shot = 2131297992;
        img_list = 2131298001;
        infoTv = 2131298012;
        infosTvs = 2131298018;
        is_have_pwd = 2131298043;
        item_grida_image = 2131298052;
        // ivBack takes 2131298063 here, while iv_back, further down this block, takes 2131298109.
        ivBack = 2131298063;
        ivBg = 2131298064;
        ivChuChuang = 2131298067;
        ivClose = 2131298068;
        ivCloses = 2131298069;
        ivClosess = 2131298070;
        ivGift = 2131298074;
        ivGoodImg = 2131298075;
        ivGuanZhu = 2131298076;
        ivLike = 2131298081;
        ivLivePic = 2131298083;
        ivLogo = 2131298084;
        ivMore = 2131298085;
        ivQiangTaoGuo = 2131298088;
        ivSearch = 2131298089;
        ivZhiDingImg = 2131298092;
        iv_add = 2131298101;
        iv_aspect = 2131298102;
        iv_aspect_first = 2131298103;
        iv_aspect_fourth = 2131298104;
        iv_aspect_mask = 2131298105;
        iv_aspect_second = 2131298106;
        iv_aspect_third = 2131298107;
        iv_avatar = 2131298108;
        iv_back = 2131298109;
        iv_beauty = 2131298110;
        iv_bg = 2131298111;
        iv_bubble_del = 2131298112;
        iv_camer = 2131298114;
        iv_center = 2131298115;
        iv_close = 2131298118;
        iv_close_edit = 2131298119;
        iv_countdown = 2131298121;
        iv_cover = 2131298122;
        iv_danmuku = 2131298123;
        iv_del = 2131298124;
        iv_delete_last_part = 2131298125;
        iv_download_delete = 2131298128;
        iv_download_dialog_close = 2131298129;
        iv_end_view = 2131298131;
        iv_fullscreen = 2131298134;
        iv_icon = 2131298141;
        iv_isliving = 2131298142;
        iv_lock = 2131298150;
        iv_maikefeng = 2131298152;
        iv_more = 2131298153;
        iv_music = 2131298155;
        iv_music_logo = 2131298157;
        iv_music_mask = 2131298158;
        iv_next_step = 2131298159;
        iv_paster = 2131298161;
        iv_pause = 2131298162;
        iv_play = 2131298164;
        iv_player_slider = 2131298168;
        // iv_rotate takes 2131298175 and the blank finals after it run to iv_start_view at
        // 2131298184. 2131298172 to 2131298174 belong to the literals iv_replay and the two
        // iv_robot_ fields.
        iv_rotate = 2131298175;
        iv_selected = 2131298176;
        iv_slider = 2131298178;
        iv_snap = 2131298179;
        iv_snapshot = 2131298180;
        iv_snapshot_photo = 2131298181;
        iv_sound_effect = 2131298182;
        iv_sound_effect_mask = 2131298183;
        iv_start_view = 2131298184;
        iv_switch_camera = 2131298192;
        iv_thumb = 2131298196;
        iv_torch = 2131298199;
        iv_undo = 2131298201;
        iv_video_cover = 2131298202;
        iv_video_laud = 2131298204;
        iv_video_progress_thumbnail = 2131298205;
        iv_voice_wave = 2131298208;
        ivchuchuang = 2131298209;
        ivgift = 2131298210;
        ivswvg = 2131298211;
        jiami = 2131298217;
        jieshou = 2131298224;
        jinyan_lin = 2131298231;
        joiner_iv_stop = 2131298235;
        joiner_pb_loading = 2131298236;
        joiner_tv_msg = 2131298237;
        juba_close = 2131298238;
        jubao = 2131298240;
        jubao_content = 2131298241;
        jubao_lin = 2131298242;
        jubao_title = 2131298243;
        jujue = 2131298244;
        // lAdd begins the blank-final l… fields at 2131298262. The values skip the numbers already
        // taken by literals such as lDouYin (2131298268).
        lAdd = 2131298262;
        lBg = 2131298263;
        lBottom = 2131298264;
        lChooseAddr = 2131298265;
        lContent = 2131298266;
        lDaShang = 2131298267;
        lHasQiangDao = 2131298271;
        lItem = 2131298272;
        lMeiYan = 2131298276;
        lMore = 2131298277;
        lNoTangGuo = 2131298279;
        lPop = 2131298280;
        lPopLive = 2131298281;
        lQingTangGuo = 2131298282;
        lQun = 2131298283;
        lQunTwo = 2131298284;
        lSendHongBao = 2131298286;
        lShare = 2131298287;
        lShareTwo = 2131298288;
        lSheXiangTou = 2131298289;
        lShowLiveWay = 2131298290;
        lSwitchMaiKeFeng = 2131298291;
        lTime = 2131298292;
        lUser = 2131298293;
        lZhuBo = 2131298296;
        lahei_lin = 2131298298;
        large_iv_water_mark = 2131298301;
        large_tv_vtt_text = 2131298302;
        lastItemLayout = 2131298303;
        layoutBitrate = 2131298310;
        layoutCacheStrategy = 2131298311;
        layoutFaceBeauty = 2131298312;
        layout_aspect_select = 2131298318;
        layout_beauty = 2131298321;
        layout_bottom = 2131298322;
        layout_compose_record_btn = 2131298323;
        layout_countdown = 2131298324;
        layout_mirror = 2131298333;
        layout_music = 2131298334;
        layout_player = 2131298337;
        layout_record_mode = 2131298343;
        layout_repeat = 2131298344;
        layout_replay = 2131298345;
        layout_reverb_type = 2131298346;
        layout_reverse = 2131298347;
        layout_sound_effect = 2131298351;
        layout_speed = 2131298352;
        layout_top = 2131298353;
        layout_voicechanger = 2131298354;
        layout_volume = 2131298355;
        // left takes 2131298364, while the upper-case LEFT is the literal 2131296271.
        left = 2131298364;
        leixing = 2131298378;
        lianxian = 2131298380;
        lianxian_list = 2131298381;
        lianxianzhong = 2131298382;
        lianxianzhong_list = 2131298383;
        life_pk = 2131298387;
        likai = 2131298388;
        likeText = 2131298392;
        likeText_info = 2131298393;
        lin_save = 2131298403;
        lin_search = 2131298404;
        line = 2131298410;
        line_pass = 2131298426;
        linear_item = 2131298432;
        linear_rightitem = 2131298433;
        list_view = 2131298464;
        // The live_ assignments start at 2131298468. They skip literal values such as
        // live_wallet_balance_goods_tips (2131298496) and live_wallet_dividend_precent
        // (2131298514).
        live_body = 2131298468;
        live_chart_data_all_approve = 2131298469;
        live_chart_data_chart = 2131298470;
        live_chart_data_group = 2131298471;
        live_chart_data_max_popularity = 2131298472;
        live_chart_data_month = 2131298473;
        live_chart_data_new_add = 2131298474;
        live_chart_data_time = 2131298475;
        live_chart_data_topbar = 2131298476;
        live_chart_data_vp = 2131298477;
        live_chart_data_week = 2131298478;
        live_data_tv = 2131298479;
        live_gift_bang = 2131298480;
        live_gift_bang_view = 2131298481;
        live_name = 2131298482;
        live_notice = 2131298483;
        live_open_cert_bt1 = 2131298484;
        live_open_cert_bt2 = 2131298485;
        live_open_pay_bt1 = 2131298486;
        live_open_pay_bt2 = 2131298487;
        live_open_topbar = 2131298488;
        live_pre_tv = 2131298489;
        live_room_pwd_lin = 2131298490;
        live_start = 2131298491;
        live_time = 2131298492;
        live_video_pk = 2131298493;
        live_wallet_balance_goods = 2131298494;
        live_wallet_balance_goods_lin = 2131298495;
        live_wallet_balance_live = 2131298497;
        live_wallet_balance_live_lin = 2131298498;
        live_wallet_balance_play = 2131298500;
        live_wallet_balance_play_bt = 2131298501;
        live_wallet_balance_play_tips1 = 2131298503;
        live_wallet_balance_play_tips2 = 2131298504;
        live_wallet_coin = 2131298505;
        live_wallet_coin_bt = 2131298506;
        live_wallet_coin_tips = 2131298507;
        live_wallet_dividend_bt = 2131298508;
        live_wallet_dividend_content = 2131298509;
        live_wallet_dividend_dliag_bt = 2131298510;
        live_wallet_dividend_normal = 2131298511;
        live_wallet_dividend_num = 2131298512;
        // live_wallet_dividend_percent takes 2131298513. The similarly spelled literal
        // live_wallet_dividend_precent holds 2131298514.
        live_wallet_dividend_percent = 2131298513;
        live_wallet_dividend_reason_iv = 2131298516;
        live_wallet_dividend_reason_parent = 2131298517;
        live_wallet_dividend_reason_status = 2131298518;
        live_wallet_dividend_reason_tips = 2131298519;
        live_wallet_dividend_rec_rv = 2131298520;
        live_wallet_dividend_rec_topbar = 2131298521;
        live_wallet_dividend_retry_bt = 2131298522;
        live_wallet_dividend_topbar = 2131298525;
        live_wallet_top_balance = 2131298526;
        live_wallet_top_balance_bt = 2131298527;
        live_wallet_topbar = 2131298528;
        liver_setting = 2131298529;
        living_layout = 2131298531;
        living_tv = 2131298532;
        liwu_send = 2131298533;
        ll_video_comment = 2131298575;
        ll_video_laud = 2131298576;
        ll_video_share = 2131298577;
        llpicimage = 2131298580;
        loadingImageView = 2131298587;
        loading_background_pk = 2131298588;
        loading_layout = 2131298590;
        lookAllTV = 2131298620;
        look_person_num = 2131298627;
        lv_quality = 2131298634;
        lvjing = 2131298635;
        mam_guanliyuan_num = 2131298657;
        mam_guanliyuan_tv = 2131298658;
        mam_heimingdan_num = 2131298659;
        mam_heimingdan_tv = 2131298660;
        mam_product_tv = 2131298661;
        manger = 2131298665;
        // mask takes 2131298675, one below the literal masked (2131298676).
        mask = 2131298675;
        me_pk_num = 2131298694;
        me_pk_num_lin = 2131298695;
        meihua = 2131298698;
        menu_list = 2131298704;
        menu_title = 2131298708;
        middle_view = 2131298723;
        mix_player_view = 2131298729;
        mixrecord_playerview_placeholder = 2131298730;
        mixrecord_playerviews = 2131298731;
        moneyTextView = 2131298746;
        moneyTvs = 2131298747;
        moreImg = 2131298751;
        more_message = 2131298753;
        msg = 2131298788;
        my_wallet_tv = 2131298805;
        nameText = 2131298809;
        nameTextView = 2131298810;
        nameTv = 2131298811;
        net_speed = 2131298818;
        netbusy_tv = 2131298819;
        newest_load = 2131298842;
        next_step = 2131298852;
        nickname = 2131298855;
        nikeNamEdit = 2131298857;
        // The field set here takes 2131298858, and the literal noId holds 2131298859.
        no = 2131298858;
        noScrollist = 2131298860;
        no_view = 2131298863;
        no_wifi_close = 2131298864;
        nodata = 2131298865;
        nodata2 = 2131298866;
        normal = 2131298871;
        nowLive = 2131298890;
        now_position = 2131298891;
        nowbuy = 2131298892;
        nowifi = 2131298893;
        numEdit = 2131298895;
        numberTv = 2131298899;
        // one_half and one_quartern take 2131298912 and 2131298913, while the literal one holds
        // 2131298910.
        one_half = 2131298912;
        one_quartern = 2131298913;
        otherLive = 2131298950;
        other_pk_num = 2131298952;
        other_pk_num_lin = 2131298953;
        // page_title through page_title_left_text take 2131298961 to 2131298965. The
        // page_title_right_ literals continue at 2131298966.
        page_title = 2131298961;
        page_title_layout = 2131298962;
        page_title_left_group = 2131298963;
        page_title_left_icon = 2131298964;
        page_title_left_text = 2131298965;
        pager = 2131298971;
        pager_banner = 2131298972;
        panghang_no = 2131298975;
        paster_btn_done = 2131298982;
        paster_container = 2131298983;
        paster_recycler_view = 2131298984;
        paster_rv_list = 2131298985;
        paster_select_view = 2131298986;
        pay_num_title_tv = 2131299000;
        pb_live = 2131299012;
        person_logo = 2131299020;
        person_logo_item = 2131299021;
        person_logo_list = 2131299022;
        picture_play_layout = 2131299037;
        picture_transition_layout = 2131299038;
        pingju = 2131299042;
        pk_body_lin = 2131299050;
        pk_bottom_lin = 2131299051;
        pk_cancle = 2131299052;
        pk_end = 2131299054;
        pk_end_me = 2131299055;
        pk_new = 2131299056;
        pk_out = 2131299057;
        pk_time = 2131299058;
        pk_top = 2131299059;
        play_control_layout = 2131299061;
        play_music = 2131299062;
        play_music_top = 2131299063;
        player_civ_avatar = 2131299064;
        player_cloud_view = 2131299065;
        player_cloud_view_Test = 2131299066;
        player_iv_cover = 2131299067;
        player_tv_back = 2131299069;
        player_tv_publisher_name = 2131299070;
        portrait_chat_newmsg_tip = 2131299083;
        portrait_chat_recyclerview = 2131299084;
        portrait_newmsg_tip_text = 2131299085;
        praise_layout = 2131299092;
        price_unit = 2131299098;
        product_img = 2131299123;
        progress_bar = 2131299165;
        progress_iv_thumbnail = 2131299170;
        progress_pb_bar = 2131299173;
        progress_text = 2131299175;
        progress_time = 2131299181;
        progress_tv_time = 2131299182;
        progress_view = 2131299183;
        progressbar = 2131299185;
        publisher_fl_root = 2131299213;
        publisher_focus_view = 2131299214;
        pushRl = 2131299218;
        push_video_address = 2131299222;
        push_video_daihuo = 2131299224;
        push_video_daihuo_detail = 2131299225;
        // The thirty pusher_ assignments run from 2131299226 to 2131299255 in declaration order.
        pusher_beauty_pannel = 2131299226;
        pusher_btn_pause = 2131299227;
        pusher_btn_resume = 2131299228;
        pusher_btn_snapshot = 2131299229;
        pusher_btn_start = 2131299230;
        pusher_btn_stop = 2131299231;
        pusher_cb_adjust_bitrate = 2131299232;
        pusher_cb_debug_info = 2131299233;
        pusher_cb_earmonitoring = 2131299234;
        pusher_cb_flash_light = 2131299235;
        pusher_cb_focus = 2131299236;
        pusher_cb_hw_acc = 2131299237;
        pusher_cb_mirror = 2131299238;
        pusher_cb_mute_audio = 2131299239;
        pusher_cb_online = 2131299240;
        pusher_cb_orientation = 2131299241;
        pusher_cb_private_mode = 2131299242;
        pusher_cb_pure_audio = 2131299243;
        pusher_cb_water_mark = 2131299244;
        pusher_cb_zoom = 2131299245;
        pusher_et_bgm_loop = 2131299246;
        pusher_ll_orientation = 2131299247;
        pusher_sb_bgm = 2131299248;
        pusher_sb_bgm_pitch = 2131299249;
        pusher_sb_mic = 2131299250;
        pusher_spinner_reverb = 2131299251;
        pusher_spinner_video_quality = 2131299252;
        pusher_spinner_voice_changer = 2131299253;
        pusher_tv_net_error_warning = 2131299254;
        pusher_tx_cloud_view = 2131299255;
        qianghongbao = 2131299258;
        quality_view = 2131299277;
        radioGroup = 2131299285;
        radio_btn_auto = 2131299287;
        radio_btn_fast = 2131299289;
        radio_btn_smooth = 2131299290;
        range_slider = 2131299294;
        rb_fast = 2131299310;
        rb_fastest = 2131299311;
        rb_normal = 2131299313;
        rb_slow = 2131299315;
        rb_slowest = 2131299316;
        // rb_speed1, rb_speed125, rb_speed15 and rb_speed2 take 2131299318 to 2131299321, in the
        // string order of their names.
        rb_speed1 = 2131299318;
        rb_speed125 = 2131299319;
        rb_speed15 = 2131299320;
        rb_speed2 = 2131299321;
        record_bottom_layout = 2131299356;
        record_button = 2131299357;
        record_delete = 2131299359;
        record_download = 2131299360;
        record_mode_dot = 2131299363;
        record_mode_view = 2131299364;
        record_music_pannel = 2131299365;
        record_preview = 2131299366;
        record_progress_time = 2131299368;
        record_progress_view = 2131299369;
        record_right_layout = 2131299371;
        record_speed_layout = 2131299373;
        record_to_edit = 2131299374;
        // recyclerView takes 2131299381 and recycler_view takes 2131299387, while the literal
        // recyclerview holds 2131299388.
        recyclerView = 2131299381;
        recyclerViewWorks = 2131299382;
        recycler_view = 2131299387;
        refreshLayout = 2131299411;
        refresh_layout = 2131299413;
        refresh_view = 2131299416;
        remark = 2131299438;
        replaseBtn = 2131299443;
        replay = 2131299444;
        report_list = 2131299451;
        req_live_tv = 2131299452;
        resetTv = 2131299461;
        resolutionRadioGroup = 2131299470;
        retry = 2131299480;
        retry_btn = 2131299481;
        rg_quality_list = 2131299489;
        rg_record_speed = 2131299490;
        // right takes 2131299491, while the upper-case RIGHT is the literal 2131296275.
        right = 2131299491;
        right_menu_layout = 2131299503;
        rlChuChuang = 2131299515;
        rlTop = 2131299520;
        rlYuGao = 2131299521;
        rl_age = 2131299524;
        rl_all = 2131299525;
        rl_chat = 2131299528;
        rl_collect = 2131299530;
        rl_comment = 2131299531;
        rl_copy = 2131299532;
        rl_dark_select_container = 2131299533;
        rl_download_manager_content = 2131299534;
        rl_download_manager_edit = 2131299535;
        rl_download_manager_edit_default = 2131299536;
        rl_frend = 2131299540;
        rl_friend = 2131299541;
        rl_ghost_select_container = 2131299543;
        rl_ghost_shadow_select_container = 2131299544;
        rl_illusion_select_container = 2131299545;
        rl_light_wave_select_container = 2131299547;
        rl_lightning_select_container = 2131299548;
        rl_loadd = 2131299550;
        rl_mirror_select_container = 2131299551;
        rl_phantom_shadow_select_container = 2131299553;
        rl_pop = 2131299555;
        rl_qq = 2131299556;
        rl_qzong = 2131299557;
        // rl_spirit_out_select_container, rl_split_select_container and rl_title take 2131299561
        // to 2131299563. They sit between the hexadecimal literals 0x7f090ce8 (2131299560) and
        // 0x7f090cec (2131299564).
        rl_spirit_out_select_container = 2131299561;
        rl_split_select_container = 2131299562;
        rl_title = 2131299563;
        rl_win_shadow_select_container = 2131299573;
        rlmode = 2131299574;
        room_bg = 2131299584;
        room_leaderboard_list = 2131299585;
        room_person_list = 2131299586;
        room_pwd = 2131299587;
        room_shopwindow_list = 2131299588;
        room_viwer_count = 2131299590;
        roomid = 2131299591;
        // root takes 2131299592 and root_view takes 2131299597, around the hexadecimal literals
        // rootView to root_ll (2131299593 to 2131299596).
        root = 2131299592;
        root_view = 2131299597;
        rt_gift = 2131299620;
        rvHorList = 2131299632;
        rvPlatform = 2131299634;
        rv_video_thumbnail = 2131299638;
        saveImag = 2131299649;
        saveTv = 2131299650;
        screen_mode = 2131299666;
        scrollFilterView = 2131299668;
        seach = 2131299675;
        seach_edit = 2131299677;
        seach_history = 2131299678;
        seach_history_lin = 2131299679;
        seach_history_look_clean_all = 2131299681;
        seach_img = 2131299682;
        seach_key = 2131299683;
        seach_text = 2131299684;
        seach_tishi = 2131299685;
        seach_view = 2131299686;
        seach_viewpage = 2131299687;
        seach_viewpage_lin = 2131299688;
        searchEditText = 2131299691;
        searchTextView = 2131299692;
        seekBar_audio = 2131299720;
        seekBar_light = 2131299721;
        seekbar = 2131299725;
        seekbar_bgm_volume = 2131299726;
        seekbar_mic_volume = 2131299727;
        seekbar_progress = 2131299728;
        sendImg = 2131299739;
        send_gift_num = 2131299741;
        send_liwu = 2131299742;
        send_liwu2 = 2131299743;
        shangpinku = 2131299763;
        shangpinku_view = 2131299764;
        shanguangdeng = 2131299765;
        shanguangdeng_lin = 2131299766;
        shareLinearLayout = 2131299772;
        shop_price = 2131299799;
        shop_window_num = 2131299801;
        small_iv_background = 2131299859;
        small_iv_water_mark = 2131299860;
        sound_effect_pannel = 2131299870;
        speed_tip = 2131299880;
        speed_view = 2131299881;
        srf = 2131299895;
        starText = 2131299898;
        star_spike_timer = 2131299899;
        start_live_tv = 2131299909;
        stop_play = 2131299928;
        submintBtn = 2131299938;
        sudu = 2131299943;
        suijipipei = 2131299944;
        superVodPlayerView = 2131299947;
        swipeRefreshLayout = 2131299955;
        swipe_content = 2131299956;
        swipe_left = 2131299957;
        swipe_menu_recycler_view = 2131299958;
        swipe_right = 2131299961;
        switch_accelerate = 2131299962;
        switch_camera = 2131299963;
        switch_mirror = 2131299964;
        tab = 2131299965;
        tabLayout = 2131299968;
        tab_number = 2131299972;
        tab_tv = 2131299973;
        tablayout = 2131299974;
        tc_record_bgm_pannel = 2131300001;
        // text takes 2131300003, and time, two lines down, takes 2131300054. The hexadecimal
        // literal timeText holds 2131300055.
        text = 2131300003;
        time = 2131300054;
        time_text = 2131300060;
        time_tv_cancel = 2131300061;
        time_tv_cancel_select = 2131300062;
        time_tv_repeat = 2131300063;
        time_tv_repeat_select = 2131300064;
        time_tv_reverse = 2131300065;
        time_tv_reverse_select = 2131300066;
        time_tv_speed = 2131300067;
        time_tv_speed_select = 2131300068;
        timeline_view = 2131300070;
        tishiTextView = 2131300077;
        titlEdit = 2131300078;
        title = 2131300079;
        titleBar = 2131300080;
        titleBarView = 2131300081;
        titleBar_layout = 2131300082;
        titleText = 2131300087;
        titleTv = 2131300089;
        title_bar = 2131300091;
        title_tv = 2131300101;
        titlebar = 2131300102;
        tl_main = 2131300109;
        toolbar = 2131300125;
        top_lin = 2131300159;
        top_rel = 2131300162;
        top_view = 2131300175;
        // transition1 to transition6 take 2131300206 to 2131300211.
        transition1 = 2131300206;
        transition2 = 2131300207;
        transition3 = 2131300208;
        transition4 = 2131300209;
        transition5 = 2131300210;
        transition6 = 2131300211;
        triple_first = 2131300222;
        triple_second = 2131300223;
        triple_third = 2131300224;
        tuijian_view = 2131300260;
        tvAddr = 2131300263;
        tvDaShangNum = 2131300271;
        tvDelete = 2131300273;
        tvFenSi = 2131300278;
        tvFenXiaoPrice = 2131300280;
        tvHasSeeNum = 2131300284;
        tvJine = 2131300288;
        tvLikeNum = 2131300291;
        tvLive = 2131300292;
        tvLiveNum = 2131300293;
        tvLiveStatus = 2131300294;
        tvMessage = 2131300295;
        // tvName takes 2131300297. tv_name, further down this block, takes 2131300472.
        tvName = 2131300297;
        tvNum = 2131300304;
        tvOk = 2131300305;
        tvPrice = 2131300307;
        tvSelectNum = 2131300309;
        tvSelectedTangGuo = 2131300310;
        tvSwitchMaiKeFeng = 2131300312;
        tvTab = 2131300313;
        tvTime = 2131300314;
        tvTitle = 2131300315;
        tvUserName = 2131300317;
        tvYuE = 2131300319;
        tvZhiDingPrice = 2131300320;
        tvZhiDingShengYuNum = 2131300321;
        tvZhiDingTitle = 2131300322;
        tv_Message = 2131300324;
        tv_UserName = 2131300325;
        tv_add_download_view_size = 2131300328;
        tv_add_download_view_title = 2131300329;
        tv_animated_paster = 2131300333;
        tv_aspect = 2131300335;
        tv_backToLive = 2131300338;
        tv_barrage = 2131300339;
        tv_beauty = 2131300340;
        tv_bendi = 2131300341;
        tv_bgm = 2131300342;
        tv_bgm_empty = 2131300343;
        tv_bgm_start_time = 2131300344;
        // tv_cancle takes 2131300351, one above the literal tv_cancel (2131300350).
        tv_cancle = 2131300351;
        tv_cast_screen = 2131300353;
        tv_chat = 2131300356;
        tv_choose_duration = 2131300363;
        tv_click = 2131300366;
        tv_comment = 2131300376;
        tv_countdown = 2131300381;
        tv_current = 2131300384;
        tv_download = 2131300396;
        tv_drag = 2131300400;
        tv_duration = 2131300401;
        tv_filter = 2131300416;
        tv_forget = 2131300420;
        tv_gifname = 2131300426;
        tv_info = 2131300441;
        tv_like_count = 2131300453;
        tv_liwuname = 2131300458;
        tv_mic_volume = 2131300466;
        tv_motion = 2131300467;
        tv_msg = 2131300468;
        tv_music = 2131300471;
        tv_name = 2131300472;
        tv_name_info = 2131300473;
        tv_number = 2131300478;
        tv_paster = 2131300486;
        tv_photo = 2131300488;
        tv_progress = 2131300492;
        tv_quality = 2131300494;
        tv_room_id = 2131300505;
        tv_save = 2131300506;
        tv_shening = 2131300516;
        tv_sixin = 2131300520;
        tv_sound_effect = 2131300522;
        tv_speed = 2131300524;
        tv_subtitle = 2131300527;
        // tv_title takes 2131300538, one below the literal tv_title_middle (2131300539).
        tv_title = 2131300538;
        tv_touch = 2131300542;
        tv_tuijian = 2131300543;
        tv_video_comment = 2131300549;
        tv_video_laud = 2131300551;
        tv_video_playcount = 2131300552;
        tvbegintime = 2131300561;
        tvbg = 2131300562;
        // two takes 2131300567, while one is the literal 2131298910. Neither value can be derived
        // from the other.
        two = 2131300567;
        tx_music_name = 2131300568;
        tx_timer_number = 2131300569;
        tx_video_review_status = 2131300570;
        user_content = 2131300594;
        user_del = 2131300595;
        user_main = 2131300598;
        user_no = 2131300601;
        userdashang = 2131300605;
        username = 2131300609;
        vDian = 2131300613;
        vertical_view_pager = 2131300624;
        video = 2131300626;
        video_btn_change_size = 2131300630;
        video_camera_lin = 2131300631;
        video_cb_surface = 2131300632;
        video_cover = 2131300635;
        video_cut_layout = 2131300637;
        video_cutter_layout = 2131300638;
        video_edit = 2131300640;
        video_edit_view = 2131300642;
        video_effect_layout = 2131300643;
        video_lin = 2131300648;
        video_look_like_edit_iv = 2131300650;
        video_look_like_edit_parent = 2131300651;
        video_look_like_edit_tv = 2131300652;
        video_look_like_img = 2131300653;
        video_look_like_lin = 2131300654;
        video_look_like_num = 2131300655;
        video_main_list = 2131300656;
        video_play_layout = 2131300660;
        video_progress = 2131300663;
        video_progress_layout = 2131300664;
        video_progress_view = 2131300665;
        video_record_layout = 2131300667;
        video_view = 2131300671;
        video_view_pk = 2131300672;
        video_view_text = 2131300673;
        viewGroup = 2131300679;
        viewLinearLayout = 2131300680;
        // viewPager takes 2131300681, and viewpager takes 2131300706. The names differ only in
        // case.
        viewPager = 2131300681;
        view_record_click_shot_bkg = 2131300693;
        view_record_touch_shot_bkg = 2131300694;
        view_take_photo_bkg = 2131300695;
        viewer_avatar = 2131300700;
        viewer_info_listview = 2131300701;
        viewer_recyclerview = 2131300702;
        viewpager = 2131300706;
        vodMoreView = 2131300710;
        vodQualityView = 2131300711;
        volume_text = 2131300723;
        vp_main = 2131300727;
        wangqizhibo = 2131300778;
        webrtc_link_button = 2131300784;
        word_et_content = 2131300806;
        word_tv_cancel = 2131300807;
        word_tv_done = 2131300808;
        wvCoin = 2131300817;
        xingbie = 2131300837;
        yaoqingzhong = 2131300852;
        // The field assigned here takes 2131300862, and the literal yesId holds 2131300863.
        yes = 2131300862;
        yes_view = 2131300864;
        yinlang = 2131300866;
        zailai = 2131300876;
        zaixian = 2131300877;
        zaixian_view = 2131300878;
        zanImg = 2131300881;
        zanNmTv = 2131300882;
        zantingImageView = 2131300888;
        zhaohuimima = 2131300896;
        zhibo_lin = 2131300897;
        zhibo_qiehuan = 2131300898;
        zhibo_rel = 2131300899;
        zhibo_view = 2131300900;
        zhibo_view_text = 2131300901;
        zhuanhua = 2131300906;
        zhuanhua_num = 2131300907;
        zhubolin = 2131300910;
        // zidingyi takes 2131300913 as the last assignment. After this line every blank final
        // holds its value for the rest of the run.
        zidingyi = 2131300913;
    }
}
