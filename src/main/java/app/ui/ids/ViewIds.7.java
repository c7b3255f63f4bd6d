package app.ui.ids;

// Holds public static final int constants that give view resource IDs.
public final class ViewIds {

    /**
     * A constant initializer makes this a compile-time constant. Java copies its value into every
     * class that reads it, so a changed value only takes effect after those classes are
     * recompiled. Only fields like this one can be used as switch case labels.
     */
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
     * This field has no initializer, so it is not a compile-time constant. It is read at run time,
     * cannot be a switch case label, and no value for it appears in this class.
     */
    public static final int tuijian_view;

    public static final int tvAddr;

    /**
     * Do not work out neighbouring IDs by adding 1. The last value above is 2131300258 and this
     * one is 2131300264, with two fields in between that have no value written here.
     */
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

    /**
     * tvMessage, tv_Message and tv_message are three separate fields, because Java names are
     * case-sensitive. Pick the one whose value matches the view being looked up.
     */
    public static final int tvMessage;

    public static final int tvMobile = 2131300296;

    /**
     * tvName, tv_name and tvname are distinct fields. Renaming one to match another would clash or
     * change which ID callers get.
     */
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

    /**
     * This value is 2131300332, and the field above it is 2131300330. Nothing here holds
     * 2131300331, so even adjacent fields can differ by more than 1.
     */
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
     * tv_cancel and tv_cancle are separate constants with different values. Keep both names
     * exactly as they are, because callers bind to the spelling.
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
     * tv_code1 to tv_code6 run from 2131300368 to 2131300373, one apart. Callers should still use
     * each field by name: an offset from tv_code1 only works while the six stay contiguous, and
     * other runs in this class have gaps.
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
     * tv_pass1 to tv_pass6 run from 2131300480 to 2131300485, one apart. As with the tv_code
     * fields, look each one up by name rather than by offset.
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

    public static final int user_lin = 2131300596;

    public static final int user_main;

    public static final int user_nick;

    public static final int user_no;

    public static final int user_sex;

    public static final int userdashang;

    public static final int userlogo;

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

    public static final int view = 2131300675;

    public static final int view1 = 2131300676;

    public static final int view2 = 2131300677;

    public static final int viewBorder = 2131300678;

    public static final int viewGroup;

    public static final int viewLinearLayout;

    /**
     * viewPager, view_pager, viewpager, viewpage and viewpagers are five different fields. Only
     * the ones with a value written here are compile-time constants.
     */
    public static final int viewPager;

    public static final int viewRelativeLayout = 2131300682;

    /**
     * view_1 and view_2 (2131300683, 2131300684) are separate from view1 and view2 (2131300676,
     * 2131300677). The underscore is part of the name.
     */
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

    public static final int yaoqing;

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

    public static final int yesId = 2131300863;

    public static final int yes_view;

    public static final int yinlang;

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

    public static final int zhaohuimima;

    public static final int zhibo_lin;

    public static final int zhibo_qiehuan;

    public static final int zhibo_rel;

    public static final int zhibo_view;

    public static final int zhibo_view_text;

    public static final int zhuanhua;

    public static final int zhuanhua_num;

    public static final int zhubolin;

    public static final int zidingyi;

    public static final int zonghe_img;

    public static final int zonghe_lin;

    public static final int zonghe_txt;

    /**
     * This is the largest value written in the class, 2131300921. It is still below
     * Integer.MAX_VALUE (2147483647), so it fits in an int without wrapping to a negative number.
     */
    public static final int zuanshiTextView = 2131300921;

}
