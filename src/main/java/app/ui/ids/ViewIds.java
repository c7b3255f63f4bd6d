package app.ui.ids;

/**
 * ViewIds 类是一个集中的资源 ID 常量容器，保存各个 View 的资源 ID。
 */
public final class ViewIds {

    /**
     * Each field set from a literal is a compile-time constant, so javac copies the number into
     * every class that reads it. After changing a value here, recompile those classes too, or they
     * keep the old number.
     */
    public static final int BOTTOM = 2131296257;
    /**
     * Nothing in Java stops two fields from sharing a value. Every value given here is distinct,
     * and a repeated one would make two names look the same to any code that compares by value.
     */
    public static final int Backward = 2131296258;
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    public static final int CENTER = 2131296263;
    /**
     * Values are not contiguous. CENTER is 2131296263 and FILL is 2131296265, so one ID can't be
     * found by adding an offset to its neighbour.
     */
    public static final int FILL = 2131296265;
    public static final int FirstGradePicker = 2131296267;
    public static final int FixedBehind = 2131296268;
    public static final int FixedFront = 2131296269;
    public static final int Forward = 2131296270;
    public static final int LEFT = 2131296271;
    public static final int MatchLayout = 2131296273;
    public static final int NO_DEBUG = 2131296274;
    public static final int RIGHT = 2131296275;
    public static final int SHOW_ALL = 2131296277;
    public static final int SHOW_PATH = 2131296278;
    public static final int SHOW_PROGRESS = 2131296279;
    public static final int STROKE = 2131296280;
    public static final int Scale = 2131296282;
    public static final int SingleTouchView = 2131296283;
    public static final int TOP = 2131296284;
    public static final int TextSeekBarValue = 2131296285;
    public static final int ThirdGradle_seekbar = 2131296286;
    public static final int Translate = 2131296287;
    public static final int a_back_img_out = 2131296288;
    public static final int aboutTextView = 2131296290;
    public static final int accelerate = 2131296291;
    public static final int accessibility_action_clickable_span = 2131296292;
    /**
     * Names sort as strings, not as numbers, so _10 to _19 come between _1 and _2. _0 is
     * 2131296293, _1 is 2131296294 and _10 is 2131296295.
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
     * Because of the string order, _2 is 2131296305, not _0 plus 2. Look up each index by name
     * instead of computing it.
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
    public static final int accessibility_custom_action_9 = 2131296324;
    /**
     * The digit in action0 sorts before the capital in actionDown, and actionUp comes before
     * action_bar because an uppercase letter sorts before the underscore.
     */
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
    public static final int activity_main = 2131296356;
    public static final int activity_my_file = 2131296357;
    public static final int activity_sdcard = 2131296360;
    public static final int ad_rl = 2131296361;
    /**
     * add, addComment and add_contack_layout hold 2131296363, 2131296364 and 2131296368. The
     * capital C sorts before the underscore, which is why addComment comes second.
     */
    public static final int add = 2131296363;
    public static final int addComment = 2131296364;
    public static final int add_contack_layout = 2131296368;
    public static final int add_group_chat = 2131296369;
    public static final int add_group_group = 2131296370;
    public static final int add_lianxiren = 2131296371;
    public static final int add_paster_image;
    public static final int add_paster_tint;
    public static final int add_paster_tv_name;
    public static final int add_room;
    public static final int add_shop_window;
    /**
     * addgroup_jujue follows the add_ names because a lowercase g sorts after the underscore.
     */
    public static final int addgroup_jujue = 2131296382;
    public static final int addgroup_tongyi = 2131296383;
    public static final int address;
    public static final int addsuipai;
    public static final int ageText;
    public static final int ageText_sex;
    public static final int agentweb_webview_id = 2131296400;
    public static final int ahrchor_info_view;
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
    public static final int alivc_rg_speed = 2131296456;
    public static final int alivc_screen_lock;
    public static final int alivc_screen_mode;
    public static final int alivc_screen_recoder;
    public static final int alivc_screen_shot;
    public static final int alivc_title_back;
    public static final int alivc_title_download;
    public static final int alivc_title_more;
    public static final int alivc_title_title;
    public static final int alivc_video_info_item_layout = 2131296465;
    public static final int aliyunvodplayerview = 2131296466;
    public static final int allPayLayout = 2131296468;
    public static final int allStates = 2131296469;
    public static final int allpayBtn = 2131296475;
    public static final int allpinglun = 2131296476;
    /**
     * Java names are case-sensitive, so alview and alView are separate fields. Pick the right one
     * by exact spelling.
     */
    public static final int alview = 2131296477;
    public static final int always = 2131296478;
    public static final int anim_icon = 2131296479;
    public static final int animateToEnd = 2131296480;
    public static final int animateToStart = 2131296481;
    public static final int animation_view = 2131296482;
    public static final int antiClockwise = 2131296483;
    public static final int anticipate = 2131296484;
    /**
     * appBar (2131296485), appBarLayout and appbar (2131296497) are three separate fields that
     * differ only in case or suffix.
     */
    public static final int appBar = 2131296485;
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
     * backImag, backImag_all, backImg and back_img are all different fields. A near-miss spelling
     * compiles against a different constant instead of failing.
     */
    public static final int backImag;
    public static final int backImag_all;
    public static final int backImageView = 2131296560;
    public static final int backImg;
    public static final int back_img;
    public static final int back_img_in = 2131296563;
    public static final int back_iv = 2131296564;
    public static final int back_ll;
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
     * bottom (2131296685) and BOTTOM (2131296257) differ only in case, but they hold different
     * values and aren't interchangeable.
     */
    public static final int bottom = 2131296685;
    /**
     * bottomGuideline and bottomLine come before bottom_control because uppercase letters sort
     * before the underscore. Their values follow that order: 2131296686, 2131296687, 2131296688.
     */
    public static final int bottomGuideline = 2131296686;
    public static final int bottomLine = 2131296687;
    public static final int bottom_control = 2131296688;
    public static final int bottom_dialog_list_item = 2131296689;
    public static final int bottom_dialog_list_item_type = 2131296690;
    public static final int bottom_dialog_list_item_value = 2131296691;
    public static final int bottom_lin;
    /**
     * bottom_line and bottomLine are separate fields, 2131296693 and 2131296687.
     */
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
     * The same string order applies here, so _10 and _11 sit between _1 and _2.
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
    /**
     * Gaps can be large. bufferProgressBar is 2131296857 and businesslogo, the next field, is
     * 2131296897, a jump of 40.
     */
    public static final int bufferProgressBar = 2131296857;
    public static final int businesslogo = 2131296897;
    public static final int buttonPanel = 2131296898;
    public static final int button_apply = 2131296899;
    public static final int button_back = 2131296900;
    public static final int button_preview = 2131296903;
    public static final int callMeasure = 2131296919;
    public static final int call_phone = 2131296920;

}
