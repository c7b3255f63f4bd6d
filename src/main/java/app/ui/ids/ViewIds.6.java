package app.ui.ids;

// Resource identifiers of views, from rl_searchlist_parent through trtc_fl_link_loading.
public final class ViewIds {
    /**
     * Names run in ASCII order, where an uppercase letter sorts before an underscore, and the
     * assigned values rise in step. A new field should go in its sorted slot, or the name order
     * and the value order stop matching.
     */
    public static final int rl_searchlist_parent = 0x7f090ce8;
    /**
     * Only fields that carry an initializer are constant expressions. This field, and the others
     * like it, cannot serve as a switch case label or an annotation argument.
     */
    public static final int rl_spirit_out_select_container;
    public static final int rl_split_select_container;
    public static final int rl_title;
    /**
     * Values are not contiguous, so a neighbour's value cannot be found by adding one. For
     * example, rte_toolbar_paragraph is 0x7f090d27 and ruddy is 0x7f090d29, and no field here
     * holds 0x7f090d28.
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
    public static final int rlsentimenttime = 0x7f090cf7;
    public static final int rlv_av = 0x7f090cf8;
    public static final int rlv_doc = 0x7f090cf9;
    public static final int rlv_other = 0x7f090cfa;
    public static final int rlv_photo = 0x7f090cfb;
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
     * This shows the ordering rule. rootView 0x7f090d09 and rootViewBg 0x7f090d0a come before
     * root_layout 0x7f090d0b, because 'V' sorts before '_'.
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
    /**
     * The step from 0x7f090d27 to 0x7f090d29 leaves 0x7f090d28 to no field in this class.
     */
    public static final int ruddy = 0x7f090d29;
    public static final int rule_name = 0x7f090d2a;
    public static final int rule_num = 0x7f090d2b;
    public static final int rules_container = 0x7f090d2c;
    public static final int rules_topbar = 0x7f090d2d;
    /**
     * rvHead 0x7f090d2f sorts ahead of rv_container 0x7f090d34 because 'H' comes before '_'.
     * rvHead also skips 0x7f090d2e after rules_topbar 0x7f090d2d.
     */
    public static final int rvHead = 0x7f090d2f;
    public static final int rvHorList;
    public static final int rvList;
    public static final int rvPlatform;
    public static final int rvProduct = 0x7f090d33;
    public static final int rv_container = 0x7f090d34;
    public static final int rv_topbar = 0x7f090d35;
    public static final int rv_video_thumbnail;
    public static final int sLayout_content = 0x7f090d37;
    /**
     * sLayout_content 0x7f090d37 comes before saomagou 0x7f090d3a because uppercase 'L' sorts
     * ahead of lowercase 'a'. The two values in between belong to no field here.
     */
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
    public static final int seach;
    /**
     * The seach_ names sort before "search" because 'c' comes before 'r'. So this block sits
     * between seach_body 0x7f090d5c and search 0x7f090d6a, and renaming any of these fields would
     * move it in the order.
     */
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
     * search 0x7f090d6a is fourteen above seach_body 0x7f090d5c. The eleven seach_ fields in
     * between leave at least two of those values unused by this class.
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
     * From sep4 0x7f090da7 the values jump to sex_layout 0x7f090dac, so 0x7f090da8 through
     * 0x7f090dab are held by no field here.
     */
    public static final int sex_layout = 0x7f090dac;
    public static final int sex_rg = 0x7f090dad;
    public static final int shader_view = 0x7f090dae;
    public static final int shangpinku;
    public static final int shangpinku_view;
    public static final int shanguangdeng;
    public static final int shanguangdeng_lin;
    public static final int shanxuan_lin;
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
    /**
     * sharedValueUnset 0x7f090dca is followed by shenheTextView 0x7f090dcf, a gap of four values.
     * Insertions here must keep ascending order, not fill the gap arbitrarily.
     */
    public static final int shenheTextView = 0x7f090dcf;
    public static final int shenpi = 0x7f090dd0;
    public static final int shop_price;
    public static final int shop_window_num;
    public static final int shoping_car = 0x7f090ddb;
    public static final int shortcut = 0x7f090de0;
    public static final int shortenface = 0x7f090de1;
    public static final int shoucang = 0x7f090de2;
    /**
     * shoucang 0x7f090de2 is followed by showCustom 0x7f090deb. 'C' sorts before 'c', so the
     * camel-case show fields come before show_pic_vp 0x7f090dee.
     */
    public static final int showCustom = 0x7f090deb;
    public static final int showHome = 0x7f090dec;
    public static final int showTitle = 0x7f090ded;
    public static final int show_pic_vp = 0x7f090dee;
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
    public static final int srl;
    public static final int standard = 0x7f090e39;
    public static final int starText;
    public static final int star_spike_timer;
    /**
     * The start fields show the same rule. start 0x7f090e40 comes first, then startHorizontal,
     * startInside and startVertical in uppercase order, then start_layout 0x7f090e44.
     */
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
    /**
     * tab1 0x7f090e7e and tab2 0x7f090e7f sort after tab because digits come after the end of a
     * shorter name. They sort before tabLayout because '1' and '2' are below 'L'.
     */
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
    public static final int time_img;
    public static final int time_lin;
    public static final int time_text;
    public static final int time_tv_cancel;
    public static final int time_tv_cancel_select;
    public static final int time_tv_repeat;
    public static final int time_tv_repeat_select;
    public static final int time_tv_reverse;
    public static final int time_tv_reverse_select;
    public static final int time_tv_speed;
    public static final int time_tv_speed_select;
    public static final int time_txt;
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
    /**
     * The title block follows the same rule. Camel-case names such as titleDividerNoCustom
     * 0x7f090ef3 and titleTextView 0x7f090ef8 come before title_bar_line 0x7f090efc and the other
     * underscore names.
     */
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
    public static final int tobug;
    public static final int toname = 0x7f090f1b;
    public static final int tool_bar = 0x7f090f1c;
    public static final int toolbar;
    /**
     * The toolbar_ formatting ids run contiguously from 0x7f090f1e to 0x7f090f35, in alphabetical
     * order of their suffixes. A new toolbar_ entry would shift the fields after it only if all
     * values were reassigned.
     */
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
    public static final int transition1;
    public static final int transition2;
    public static final int transition3;
    public static final int transition4;
    public static final int transition5;
    public static final int transition6;
    /**
     * The transition1 to transition6 fields carry no initializer, and transition_current_scene
     * starts at 0x7f090f76. Digits sort before '_', which puts the numbered fields first.
     */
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
     * The trtc_ entries close the class with contiguous values from 0x7f090f81 to 0x7f090f8a.
     * triple_third comes before them because 'i' sorts before 't'.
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
    public static final int trtc_fl_link_loading = 0x7f090f8a;
}
