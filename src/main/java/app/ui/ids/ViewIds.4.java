package app.ui.ids;

// View resource id constants.
public final class ViewIds {
    /**
     * Fields given a value here are compile-time constants, so Java copies each number into every
     * class that reads it at that class's compile time. A changed number reaches a caller only
     * after the caller is recompiled. Initialized fields can also serve as switch case labels and
     * annotation values.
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
     * All assigned values are distinct and rise in declaration order, from 2131298172 here to
     * 2131298828 at the end. Keep them distinct, because code that compares two ids cannot tell
     * apart views that share a number.
     */
    public static final int iv_replay = 2131298172;

    public static final int iv_robot_already_feedback = 2131298173;

    public static final int iv_robot_avatar = 2131298174;

    public static final int iv_step = 2131298185;

    /**
     * iv_step1 to iv_step5 are consecutive, 2131298186 to 2131298190. So iv_stepN equals iv_step1
     * + (N - 1), for example iv_step4 = 2131298186 + 3 = 2131298189. Any id computed that way
     * depends on this run staying unbroken and in order.
     */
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

    public static final int jiangjie;

    public static final int jiangjiezhong;

    public static final int jianjie = 2131298222;

    public static final int jieguo = 2131298223;

    public static final int jieshou;

    public static final int jifenTextView = 2131298226;

    public static final int jihuoTextView = 2131298227;

    public static final int jiluTextView = 2131298228;

    public static final int jinbi_bang = 2131298229;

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

    /**
     * jumpToEnd and jumpToStart (2131298247, 2131298248) run straight into the four justify values
     * (2131298249 to 2131298252). Adding a value inside this run shifts nothing else here, but it
     * would break arithmetic that steps through it.
     */
    public static final int jumpToEnd = 2131298247;

    public static final int jumpToStart = 2131298248;

    public static final int justifyCenter = 2131298249;

    public static final int justifyFull = 2131298250;

    public static final int justifyLeft = 2131298251;

    public static final int justifyRight = 2131298252;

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

    public static final int lNoData;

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

    public static final int left;

    /**
     * leftBottom through leftTopCrop are six consecutive values, 2131298365 to 2131298370.
     * left_bottom and left_top below them step by 2 (2131298371, 2131298373).
     */
    public static final int leftBottom = 2131298365;

    public static final int leftBottomCrop = 2131298366;

    public static final int leftCenter = 2131298367;

    public static final int leftCenterCrop = 2131298368;

    public static final int leftTop = 2131298369;

    public static final int leftTopCrop = 2131298370;

    public static final int left_bottom = 2131298371;

    public static final int left_top = 2131298373;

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

    public static final int lin_address = 2131298397;

    public static final int lin_save;

    public static final int lin_search;

    public static final int line;

    public static final int line1 = 2131298411;

    public static final int line3 = 2131298412;

    public static final int lineAddcomment = 2131298413;

    public static final int lineComment = 2131298414;

    public static final int lineHeight = 2131298415;

    public static final int line_aso = 2131298416;

    public static final int line_jianjie = 2131298424;

    public static final int line_pass;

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

    public static final int listview;

    public static final int listview_chuchuan = 2131298466;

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

    public static final int live_wallet_dividend_precent;

    public static final int live_wallet_dividend_reason;

    public static final int live_wallet_dividend_reason_iv;

    public static final int live_wallet_dividend_reason_parent;

    public static final int live_wallet_dividend_reason_status;

    public static final int live_wallet_dividend_reason_tips;

    public static final int live_wallet_dividend_rec_rv;

    public static final int live_wallet_dividend_rec_topbar;

    public static final int live_wallet_dividend_retry_bt;

    public static final int live_wallet_dividend_status;

    public static final int live_wallet_dividend_time;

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

    public static final int mlkit_camera_auto_focus = 2131298732;

    public static final int mlkit_camera_ha_quit = 2131298733;

    public static final int mlkit_camera_picture_ha_begin = 2131298734;

    public static final int mlkit_camera_picture_ha_end = 2131298735;

    public static final int mlkit_camera_preview_ha_begin = 2131298736;

    public static final int mlkit_camera_preview_ha_end = 2131298737;

    public static final int mob = 2131298738;

    /**
     * mode_adjust, mode_fill, mode_horizontal and mode_vertical are consecutive, 2131298741 to
     * 2131298744.
     */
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
     * The mq_ ids form one unbroken run from 2131298758 to 2131298787, thirty values in
     * declaration order. Placing a new value inside that range would collide with one of them.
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

    /**
     * Every assigned value is positive and below Integer.MAX_VALUE (2147483647). A caller that
     * uses 0 or a negative number to mean "no view" therefore never matches any of them.
     */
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
}
