package app.ui.ids;

// Resource ids of the app's views.
public final class ViewIds {
    /**
     * Each initialized field is a compile-time constant, so javac copies its literal into every
     * class that reads it. A changed value only reaches callers that are recompiled as well. Being
     * constants, these fields can also serve as case labels in a switch.
     */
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

    /**
     * The values jump here from 2131298839 to 2131298848. They are ordered but not contiguous, so
     * never derive one id from another by arithmetic: new_push_title + 1 is 2131298840, not
     * news_item_one_pic.
     */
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
     * noId is an ordinary entry in the sequence (2131298859), not a marker for an absent id.
     * Compare against it only as a view id.
     */
    public static final int noId = 2131298859;

    public static final int noScrollist;

    /**
     * Uppercase letters sort before underscore, which sorts before lowercase. That is why noId
     * (2131298859) and noState (2131298861) come before nodatatxt (2131298867) even though they
     * share the prefix "no".
     */
    public static final int noState = 2131298861;

    public static final int no_view;

    public static final int no_wifi_close;

    public static final int nodata;

    public static final int nodata2;

    public static final int nodatatxt = 2131298867;

    /**
     * none, like off and on further down, is a real id with its own value (2131298870), not a null
     * or default value for a lookup.
     */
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

    /**
     * num (2131298894), numEditText (2131298896), number (2131298898) and nums (2131298900) are
     * separate ids two apart. Similar names never share a value.
     */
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

    public static final int price_unit;

    public static final int product_img;

    public static final int product_logo;

    public static final int product_name;

    public static final int product_no;

    public static final int product_price;

    public static final int progress = 2131299162;

    /**
     * progress, progressBar, progress_bar and progressbar are four distinct constants. Java names
     * are case-sensitive and the underscore counts, so picking the wrong spelling still compiles
     * but yields a different id.
     */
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

    public static final int rb_speed1;

    public static final int rb_speed125;

    public static final int rb_speed15;

    public static final int rb_speed2;

    public static final int rb_speed_normal = 2131299322;

    /**
     * rb_speed_normal through rb_speed_twice hold four consecutive values, 2131299322 to
     * 2131299325. Any code that maps them to speeds must list each id explicitly rather than rely
     * on their order.
     */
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

    public static final int recyclerView;

    public static final int recyclerViewWorks;

    public static final int recyclerView_ico = 2131299383;

    public static final int recyclerView_ico_count = 2131299384;

    public static final int recyclerView_ico_parent = 2131299385;

    public static final int recycler_gallery = 2131299386;

    public static final int recycler_view;

    /**
     * recyclerview (2131299388) is not recyclerView or recycler_view. As with the progress names,
     * only the exact spelling reaches this value.
     */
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

    public static final int refreshLayout;

    /**
     * refreshLayout and refresh_layout are different fields, and each one stands for its own view.
     */
    public static final int refresh_layout;

    public static final int refresh_list_view = 2131299414;

    public static final int refresh_user = 2131299415;

    public static final int refresh_view;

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
     * rl_ ends in a bare underscore and is a valid name as it stands. Being a prefix of rl_1, it
     * sorts first and takes the lower value, 2131299522 against 2131299523.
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
}
