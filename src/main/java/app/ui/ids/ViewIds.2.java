package app.ui.ids;

/**
 * Holds only static final int fields, one per view name, with no methods. Code elsewhere reads
 * them as plain ints, so two names are told apart by their numbers alone.
 */
public final class ViewIds {
    /**
     * The fields from here on are a mix. Some are blank finals with no initializer in the
     * declaration, and others get a literal. Java requires each blank final to be assigned exactly
     * once before class initialization finishes. A blank final is not a constant expression, so it
     * can't be a switch case label or an annotation value. Reads of it resolve against this class
     * at run time.
     */
    public static final int camera_lin;
    public static final int camera_view;
    public static final int camera_view_text;
    /**
     * This and `cancel` further down are separate constants. Swapping one name for the other in a
     * caller points it at a different id.
     */
    public static final int cancle;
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
    public static final int close;
    /**
     * These five names differ only in their endings and are five distinct constants. Replacing one
     * with another changes which id a caller gets.
     */
    public static final int closeImag;
    public static final int closeImg;
    public static final int closeImgs;
    public static final int closeImgss;
    public static final int closeImgsss;
    public static final int close_liwu;
    public static final int close_zhiding;
    public static final int cloud_video_view;
    public static final int code;
    /**
     * A field with a literal initializer is a compile-time constant. javac copies the number, for
     * example 2131297079 here, into every class that reads it. A changed value reaches a caller
     * only once that caller is recompiled as well.
     */
    public static final int codeView = 2131297079;
    public static final int collapseActionView = 2131297082;
    /**
     * Blank final, unlike `collapsing_toolbar` below, which has the literal 2131297083. Only that
     * one can be used where a constant expression is required.
     */
    public static final int collapsing_toolbar_layout;
    public static final int collecImag;
    public static final int command = 2131297089;
    public static final int command_del = 2131297091;
    public static final int command_detail = 2131297092;
    public static final int command_reply = 2131297095;
    public static final int command_sum = 2131297096;
    public static final int commentCountText = 2131297100;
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
     * Blank final, while the similarly named `constraint` below has a literal.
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
    /**
     * Separate from `create_time` further down. This one is 2131297248 and that one is 2131297269,
     * so the two spellings do not match the same id.
     */
    public static final int creat_time = 2131297248;
    public static final int crvheadimage;
    public static final int currentState = 2131297273;
    public static final int current_cpu = 2131297275;
    public static final int current_mem = 2131297276;
    /**
     * Blank final. Its value is set outside this declaration, so no ordering against the literal
     * ids here can be assumed.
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
    public static final int delete;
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
    public static final int fensi_num;

    /**
     * In this block the names and their values ascend together, from 2131296921 up to 2131297573.
     * The literals of the first block fall into the gaps between these values without reusing any.
     * For example, `codeView` = 2131297079 sits between `closest` = 2131297076 and
     * `collapsing_toolbar` = 2131297083. Because ids are matched as plain ints, a new constant
     * needs an unused value. Two names sharing one value could not be told apart, and a switch
     * listing both as cases would fail to compile.
     */
    public static final int cameraPreviewView = 2131296921;
    public static final int camera_back = 2131296922;
    public static final int camera_front = 2131296923;
    public static final int camera_select_btn = 2131296925;
    public static final int camera_select_iv = 2131296926;
    public static final int cammImga = 2131296929;
    /**
     * Distinct from `cancle` above.
     */
    public static final int cancel = 2131296932;
    public static final int cancel_action = 2131296935;
    public static final int capture_layout = 2131296941;
    public static final int carryVelocity = 2131296943;
    public static final int cb_enable_small = 2131296955;
    public static final int cb_file = 2131296956;
    public static final int cb_high_quality = 2131296957;
    public static final int cb_original = 2131296958;
    public static final int cb_prior_small = 2131296959;
    public static final int cb_save = 2131296960;
    public static final int cb_select = 2131296961;
    public static final int center = 2131296963;
    public static final int centerBottom = 2131296964;
    public static final int centerBottomCrop = 2131296965;
    public static final int centerCrop = 2131296966;
    public static final int centerInside = 2131296967;
    public static final int centerTop = 2131296968;
    public static final int centerTopCrop = 2131296969;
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
     * Blank final inside a run of literals. Unlike its neighbours (2131297019 and 2131297021), it
     * is not a compile-time constant, so it can't be a case label next to them.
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
    /**
     * Value 2131297083 sits right after `collapseActionView` = 2131297082 from the first block.
     * The two blocks share a single numbering.
     */
    public static final int collapsing_toolbar = 2131297083;
    public static final int constraint = 2131297148;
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
    /**
     * Not the same constant as `creat_time` (2131297248), despite the near-identical name.
     */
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
     * Blank final, while `descText` just above is the literal 2131297342. Only `descText` can
     * serve where a constant expression is needed.
     */
    public static final int descTextView;
    public static final int design_menu_item_action_area = 2131297346;
    public static final int design_menu_item_action_area_stub = 2131297347;
    public static final int design_menu_item_text = 2131297348;
    public static final int design_navigation_view = 2131297349;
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
    /**
     * `detial_more_premark` (2131297365) and `detial_more_remark` (2131297366) are adjacent but
     * separate ids. A caller bound to one does not see the other.
     */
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
    /**
     * `dialog_tilte` = 2131297384 and `dialog_title` = 2131297385 are two constants one apart.
     * Correcting the spelling in a caller switches it to the other id.
     */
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
     * The next three names after `fansLine` follow the same rule. `fansText` and `fansText_info`
     * are blank finals, while `fansTextView` is the literal 2131297556. Changing `fansTextView`
     * needs callers recompiled. Changing the blank finals does not, because their reads are
     * resolved at run time.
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
}
