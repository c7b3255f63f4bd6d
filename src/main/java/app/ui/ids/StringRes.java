/*
 * Holds named int identifiers as public static final fields of one final class, with no methods
 * and no behaviour beyond storing the values. Most fields get their number inline and so are
 * compile-time constants that javac copies into every class that reads them. The rest are blank
 * finals that the static initializer at the end assigns once, when the class is first initialized,
 * so their values are read from this class at run time. The names run in character-code order, and
 * the numbers largely climb with them, from 2131820544 on the first field to 2131824730 on the
 * last, with gaps where no name here takes a value.
 */
package app.ui.ids;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but every member is static and an instance carries nothing. Readers use the
 * fields through the class name, as in StringRes.N_A. Reading an inline-initialized field does not
 * even initialize this class, because the number is already copied into the reading class. After
 * changing such a value here, every class that uses it must be recompiled to see the new number.
 */
public final class StringRes {
    /**
     * Sorts first because uppercase letters (codes 65 to 90) come before the underscore (95) and
     * the lowercase letters (97 to 122). Its value is 2131820544, and the next field is exactly
     * one higher at 2131820545; a step of one between neighbours holds through most of the list,
     * though not everywhere.
     */
    public static final int N_A = 2131820544;
    /**
     * The six TrackType_ entries take 2131820545 through 2131820550 in the spelling order of their
     * suffixes: audio, metadata, subtitle, timedtext, unknown, video. So TrackType_video minus
     * TrackType_audio is 5. Any offset taken from TrackType_audio follows that spelling order and
     * no other ordering of the kinds.
     */
    public static final int TrackType_audio = 2131820545;
    public static final int TrackType_metadata = 2131820546;
    public static final int TrackType_subtitle = 2131820547;
    public static final int TrackType_timedtext = 2131820548;
    public static final int TrackType_unknown = 2131820549;
    public static final int TrackType_video = 2131820550;
    /**
     * The suffix alone sets the order inside the VideoView_ names. ar_16_9 comes before ar_4_3
     * because the character '1' sorts before '4', so the 16:9 entry gets 2131820551 and the 4:3
     * entry gets 2131820552, even though 16 is the larger number.
     */
    public static final int VideoView_ar_16_9_fit_parent = 2131820551;
    public static final int VideoView_ar_4_3_fit_parent = 2131820552;
    public static final int VideoView_ar_aspect_fill_parent = 2131820553;
    public static final int VideoView_ar_aspect_fit_parent = 2131820554;
    public static final int VideoView_ar_aspect_wrap_content = 2131820555;
    public static final int VideoView_ar_match_parent = 2131820556;
    /**
     * VideoView_error_button (2131820557) comes before the two error_text_ entries because "b"
     * sorts before "t". Within those two, invalid_progressive_playback (2131820558) comes before
     * unknown (2131820559) by the same spelling rule.
     */
    public static final int VideoView_error_button = 2131820557;
    public static final int VideoView_error_text_invalid_progressive_playback = 2131820558;
    public static final int VideoView_error_text_unknown = 2131820559;
    /**
     * The four player entries hold 2131820560 to 2131820563. IjkExoMediaPlayer comes before
     * IjkMediaPlayer because 'E' (69) sorts before 'M' (77), and the lowercase suffix none comes
     * after every capitalized one.
     */
    public static final int VideoView_player_AndroidMediaPlayer = 2131820560;
    public static final int VideoView_player_IjkExoMediaPlayer = 2131820561;
    public static final int VideoView_player_IjkMediaPlayer = 2131820562;
    public static final int VideoView_player_none = 2131820563;
    /**
     * The three render entries follow straight on from the player entries: none, surface_view and
     * texture_view take 2131820564, 2131820565 and 2131820566, again in spelling order.
     */
    public static final int VideoView_render_none = 2131820564;
    public static final int VideoView_render_surface_view = 2131820565;
    public static final int VideoView_render_texture_view = 2131820566;
    /**
     * The leading underscore (code 95) puts this name after every name that starts with an
     * uppercase letter and before every lowercase one. That is why 2131820567 sits between
     * VideoView_render_texture_view at 2131820566 and a_cache at 2131820568.
     */
    public static final int _100 = 2131820567;
    public static final int a_cache = 2131820568;
    /**
     * Twenty-seven consecutive values, 2131820569 through 2131820595, with no hole, so within this
     * run 2131820569 plus k is the k-th entry counting from zero. abc_capital_off comes before
     * abc_capital_on because 'f' sorts before 'n'.
     */
    public static final int abc_action_bar_home_description = 2131820569;
    public static final int abc_action_bar_up_description = 2131820570;
    public static final int abc_action_menu_overflow_description = 2131820571;
    public static final int abc_action_mode_done = 2131820572;
    public static final int abc_activity_chooser_view_see_all = 2131820573;
    public static final int abc_activitychooserview_choose_application = 2131820574;
    public static final int abc_capital_off = 2131820575;
    public static final int abc_capital_on = 2131820576;
    public static final int abc_menu_alt_shortcut_label = 2131820577;
    public static final int abc_menu_ctrl_shortcut_label = 2131820578;
    public static final int abc_menu_delete_shortcut_label = 2131820579;
    public static final int abc_menu_enter_shortcut_label = 2131820580;
    public static final int abc_menu_function_shortcut_label = 2131820581;
    public static final int abc_menu_meta_shortcut_label = 2131820582;
    public static final int abc_menu_shift_shortcut_label = 2131820583;
    public static final int abc_menu_space_shortcut_label = 2131820584;
    public static final int abc_menu_sym_shortcut_label = 2131820585;
    public static final int abc_prepend_shortcut_label = 2131820586;
    public static final int abc_search_hint = 2131820587;
    public static final int abc_searchview_description_clear = 2131820588;
    public static final int abc_searchview_description_query = 2131820589;
    public static final int abc_searchview_description_search = 2131820590;
    public static final int abc_searchview_description_submit = 2131820591;
    public static final int abc_searchview_description_voice = 2131820592;
    public static final int abc_shareactionprovider_share_with = 2131820593;
    public static final int abc_shareactionprovider_share_with_application = 2131820594;
    public static final int abc_toolbar_collapse_description = 2131820595;
    /**
     * From here the values are no longer gap-free. The entry above holds 2131820595 and this one
     * holds 2131820597, so no name in this class takes 2131820596. Stepping by one from a known
     * value can land on a number that no field here names.
     */
    public static final int about_application_name = 2131820597;
    public static final int about_tip1 = 2131820598;
    /**
     * The account_certificate_info_ entries (2131820600 to 2131820604) come before account_id
     * because 'c' sorts before 'i'. Within them, fingerprint_md5 comes before fingerprint_sha
     * because 'm' sorts before 's'. The value 2131820599, between about_tip1 and this entry,
     * belongs to no field here.
     */
    public static final int account_certificate_info_chain = 2131820600;
    public static final int account_certificate_info_fingerprint_md5 = 2131820601;
    public static final int account_certificate_info_fingerprint_sha = 2131820602;
    public static final int account_certificate_info_issuer = 2131820603;
    public static final int account_certificate_info_subject = 2131820604;
    public static final int account_id = 2131820605;
    /**
     * account_id holds 2131820605 and this entry 2131820608, so two values, 2131820606 and
     * 2131820607, lie between them unnamed in this class.
     */
    public static final int activity_login_login = 2131820608;
    public static final int activity_login_password = 2131820609;
    public static final int activity_login_register = 2131820610;
    public static final int activity_login_username = 2131820611;
    public static final int activity_register_password = 2131820612;
    public static final int activity_register_password_verify = 2131820613;
    public static final int activity_register_register = 2131820614;
    public static final int activity_register_register_new_user = 2131820615;
    public static final int activity_register_username = 2131820616;
    /**
     * The activity_video_record_ run covers 2131820617 through 2131820623 with no hole. Its sixth
     * member, two lines down, gets its number only in the static initializer.
     */
    public static final int activity_video_record_click_start = 2131820617;
    public static final int activity_video_record_long_touch = 2131820618;
    public static final int activity_video_record_sound_effect = 2131820619;
    public static final int activity_video_record_take_photo = 2131820620;
    public static final int activity_video_record_take_photo_fail = 2131820621;
    /**
     * Blank final: the static initializer sets it to 2131820622, which fills the slot between
     * 2131820621 above and 2131820623 below. Since it is not a compile-time constant, it cannot be
     * a switch case label or an annotation element value. Every read goes to this field at run
     * time and first makes the class initialize, so outside readers never see the default 0.
     */
    public static final int activity_video_record_take_photo_success;
    public static final int activity_video_record_timer = 2131820623;
    /**
     * A plain prefix sorts before its longer forms, so add (2131820624) comes before
     * add_a_phone_contact (2131820625). The next entry, add_contact, jumps to 2131820627, leaving
     * 2131820626 unnamed.
     */
    public static final int add = 2131820624;
    public static final int add_a_phone_contact = 2131820625;
    public static final int add_contact = 2131820627;
    public static final int add_cover = 2131820628;
    public static final int add_friends2 = 2131820629;
    public static final int add_friends_already = 2131820630;
    public static final int add_group = 2131820631;
    public static final int add_group_chat = 2131820632;
    public static final int add_group_group = 2131820633;
    public static final int add_local_contact = 2131820634;
    /**
     * Blank final set to 2131820635 in the static initializer, one above add_local_contact at
     * 2131820634. The following inline value is 2131820639, so 2131820636 through 2131820638 have
     * no name here.
     */
    public static final int add_paster_adapter_paster;
    public static final int add_to_download = 2131820639;
    public static final int addfriends_some_one = 2131820640;
    public static final int addnewfriends_some_one = 2131820641;
    /**
     * addr_edit comes before address because, after the shared "addr", the underscore (95) sorts
     * before 'e' (101). The jump from 2131820644 here to 2131820661 on the next line leaves
     * sixteen values, 2131820645 to 2131820660, unnamed in this class.
     */
    public static final int addr_edit = 2131820644;
    public static final int address = 2131820661;
    public static final int afternoon = 2131820663;
    /**
     * Twenty-seven consecutive values from 2131820664 to 2131820690 cover the agentweb_ names with
     * no hole.
     */
    public static final int agentweb_camera = 2131820664;
    public static final int agentweb_cancel = 2131820665;
    public static final int agentweb_click_open = 2131820666;
    public static final int agentweb_coming_soon_download = 2131820667;
    public static final int agentweb_continue = 2131820668;
    public static final int agentweb_current_downloaded_length = 2131820669;
    public static final int agentweb_current_downloading_progress = 2131820670;
    public static final int agentweb_default_page_error = 2131820671;
    public static final int agentweb_download = 2131820672;
    public static final int agentweb_download_fail = 2131820673;
    public static final int agentweb_download_task_has_been_exist = 2131820674;
    public static final int agentweb_file_chooser = 2131820675;
    public static final int agentweb_file_download = 2131820676;
    public static final int agentweb_honeycomblow = 2131820677;
    public static final int agentweb_leave = 2131820678;
    public static final int agentweb_leave_app_and_go_other_page = 2131820679;
    public static final int agentweb_loading = 2131820680;
    public static final int agentweb_max_file_length_limit = 2131820681;
    public static final int agentweb_message_show_continue = 2131820682;
    public static final int agentweb_message_show_ssl_error = 2131820683;
    public static final int agentweb_message_show_ssl_expired = 2131820684;
    public static final int agentweb_message_show_ssl_hostname_mismatch = 2131820685;
    public static final int agentweb_message_show_ssl_not_yet_valid = 2131820686;
    public static final int agentweb_message_show_ssl_untrusted = 2131820687;
    public static final int agentweb_tips = 2131820688;
    public static final int agentweb_title_ssl_error = 2131820689;
    public static final int agentweb_trickter = 2131820690;
    /**
     * The previous run ends at 2131820690 and this entry holds 2131820694, so 2131820691 to
     * 2131820693 are unnamed here.
     */
    public static final int album_name_all = 2131820694;
    /**
     * This single aliv_ name sorts before the whole alivc_ block because, after "aliv", the
     * underscore (95) comes before 'c' (99). That gives it 2131820695, one below
     * alivc_add_to_download at 2131820696.
     */
    public static final int aliv_err_download_invalid_save_path = 2131820695;
    public static final int alivc_add_to_download = 2131820696;
    public static final int alivc_alivc_replay_msg = 2131820697;
    public static final int alivc_already_downloaded = 2131820698;
    public static final int alivc_app_name = 2131820699;
    public static final int alivc_avatar_change_tips = 2131820700;
    public static final int alivc_ban_chat = 2131820701;
    public static final int alivc_beauty = 2131820702;
    public static final int alivc_beauty_bigeye = 2131820703;
    public static final int alivc_beauty_blush = 2131820704;
    public static final int alivc_beauty_buffing = 2131820705;
    public static final int alivc_beauty_lip_gloss = 2131820706;
    public static final int alivc_beauty_short_jaw = 2131820707;
    public static final int alivc_beauty_whitening = 2131820708;
    public static final int alivc_black_list = 2131820709;
    public static final int alivc_brightness = 2131820710;
    public static final int alivc_building = 2131820711;
    public static final int alivc_cannot_change_quality = 2131820712;
    public static final int alivc_center = 2131820713;
    public static final int alivc_chat_hint = 2131820714;
    public static final int alivc_check_list_close = 2131820715;
    public static final int alivc_checkbox_all_select = 2131820716;
    public static final int alivc_choose_a_definition_to_download = 2131820717;
    public static final int alivc_choose_download_sharpness = 2131820718;
    public static final int alivc_choose_downloaditem = 2131820719;
    public static final int alivc_clear_logs = 2131820720;
    public static final int alivc_control = 2131820721;
    public static final int alivc_delete_confirm = 2131820722;
    public static final int alivc_dialog_cancle = 2131820723;
    public static final int alivc_dialog_sure = 2131820724;
    public static final int alivc_dialog_tips = 2131820725;
    public static final int alivc_done = 2131820726;
    /**
     * The alivc_download_ entries hold numbers of their own (2131820727 to 2131820738), separate
     * from the similarly named download_ entries further down. For example, alivc_download_pause
     * is 2131820735 while download_pause is 2131822126. Picking the wrong one of such a pair looks
     * up a different entry.
     */
    public static final int alivc_download_caching = 2131820727;
    public static final int alivc_download_delete = 2131820728;
    public static final int alivc_download_downloading = 2131820729;
    public static final int alivc_download_edit = 2131820730;
    public static final int alivc_download_error = 2131820731;
    public static final int alivc_download_mode_changed = 2131820732;
    public static final int alivc_download_no_downloaded = 2131820733;
    public static final int alivc_download_no_downloaded_tips = 2131820734;
    public static final int alivc_download_pause = 2131820735;
    public static final int alivc_download_prepare = 2131820736;
    public static final int alivc_download_video = 2131820737;
    public static final int alivc_download_wait = 2131820738;
    public static final int alivc_encrypted = 2131820739;
    public static final int alivc_encrypted_no = 2131820740;
    public static final int alivc_enter_room_cancel = 2131820741;
    public static final int alivc_enter_room_check_null_tips = 2131820742;
    public static final int alivc_enter_room_confirm = 2131820743;
    public static final int alivc_enter_room_tips = 2131820744;
    /**
     * The alivc_err_ names all come before alivc_error_code and alivc_error_msg because, after
     * "err", the underscore (95) sorts before 'o' (111). So the err_ run ends at 2131820786 and
     * the error_ names follow at 2131820787 and 2131820788.
     */
    public static final int alivc_err_auth_expried = 2131820745;
    public static final int alivc_err_data_error = 2131820746;
    public static final int alivc_err_decode_failed = 2131820747;
    public static final int alivc_err_download_already_added = 2131820748;
    public static final int alivc_err_download_get_key = 2131820749;
    public static final int alivc_err_download_invalid_inputfile = 2131820750;
    public static final int alivc_err_download_invalid_url = 2131820751;
    public static final int alivc_err_download_network_timeout = 2131820752;
    public static final int alivc_err_download_no_encrypt_file = 2131820753;
    public static final int alivc_err_download_no_match = 2131820754;
    public static final int alivc_err_download_no_network = 2131820755;
    public static final int alivc_err_download_no_permission = 2131820756;
    public static final int alivc_err_download_no_space = 2131820757;
    public static final int alivc_err_download_request_mts_serveer_error = 2131820758;
    public static final int alivc_err_download_request_saas_server_error = 2131820759;
    public static final int alivc_err_download_server_invalid_param = 2131820760;
    public static final int alivc_err_function_denied = 2131820761;
    public static final int alivc_err_illegalstatus = 2131820762;
    public static final int alivc_err_invalid_inutfile = 2131820763;
    public static final int alivc_err_invalid_param = 2131820764;
    public static final int alivc_err_loading_failed = 2131820765;
    public static final int alivc_err_loading_timeout = 2131820766;
    public static final int alivc_err_media_abort = 2131820767;
    public static final int alivc_err_media_unsopproted = 2131820768;
    public static final int alivc_err_no_inputfile = 2131820769;
    public static final int alivc_err_no_memory = 2131820770;
    public static final int alivc_err_no_network = 2131820771;
    public static final int alivc_err_no_storage_permission = 2131820772;
    public static final int alivc_err_no_support_codec = 2131820773;
    public static final int alivc_err_no_view = 2131820774;
    public static final int alivc_err_play_failed = 2131820775;
    public static final int alivc_err_playauth_parse_failed = 2131820776;
    public static final int alivc_err_read_data_failed = 2131820777;
    public static final int alivc_err_read_metadata_failed = 2131820778;
    public static final int alivc_err_request_data_error = 2131820779;
    public static final int alivc_err_request_error = 2131820780;
    public static final int alivc_err_request_mts_server_error = 2131820781;
    public static final int alivc_err_request_saas_server_error = 2131820782;
    public static final int alivc_err_server_invalid_param = 2131820783;
    public static final int alivc_err_unkown = 2131820784;
    public static final int alivc_err_vencrypted_video_unsuported = 2131820785;
    public static final int alivc_err_video_format_unsupported = 2131820786;
    /**
     * Blank final that the static initializer sets to 2131820787. This places it between
     * alivc_err_video_format_unsupported (2131820786) and alivc_error_msg (2131820788), the one
     * inline-initialized field of the pair.
     */
    public static final int alivc_error_code;
    public static final int alivc_error_msg = 2131820788;
    /**
     * Blank final set to 2131820789. The definition entries here are not adjacent to one another:
     * alivc_fine_tune takes 2131820790 between this and the hd entry at 2131820791. Each
     * definition ID therefore has to be named directly rather than computed as an offset from
     * another.
     */
    public static final int alivc_fd_definition;
    public static final int alivc_fine_tune = 2131820790;
    /**
     * Blank final set to 2131820791 in the static initializer.
     */
    public static final int alivc_hd_definition;
    public static final int alivc_inout_accesskeyid_here = 2131820792;
    public static final int alivc_input_accesskeysecret_here = 2131820793;
    public static final int alivc_input_securitytoken_here = 2131820794;
    public static final int alivc_input_url_here = 2131820795;
    public static final int alivc_input_vid_here = 2131820796;
    public static final int alivc_interactive_live = 2131820797;
    /**
     * Blank final set to 2131820798. The k2 and k4 entries are adjacent (2131820798 and
     * 2131820799) only because nothing else spells between them.
     */
    public static final int alivc_k2_definition;
    /**
     * Blank final set to 2131820799.
     */
    public static final int alivc_k4_definition;
    public static final int alivc_kickalert = 2131820800;
    public static final int alivc_kickbt = 2131820801;
    public static final int alivc_kickout = 2131820802;
    /**
     * Blank final set to 2131820803, between alivc_kickout (2131820802) and alivc_left_side
     * (2131820804).
     */
    public static final int alivc_ld_definition;
    public static final int alivc_left_side = 2131820804;
    public static final int alivc_live = 2131820805;
    /**
     * Blank final set to 2131820806. The separate loading field further down is another blank
     * final with its own number, 2131822822.
     */
    public static final int alivc_loading;
    public static final int alivc_log_change_quality_fail = 2131820807;
    public static final int alivc_log_change_quality_success = 2131820808;
    public static final int alivc_log_first_frame_played = 2131820809;
    public static final int alivc_log_open_url_success = 2131820810;
    public static final int alivc_log_play_completion = 2131820811;
    public static final int alivc_log_play_stopped = 2131820812;
    public static final int alivc_log_player_create_success = 2131820813;
    public static final int alivc_log_prepare_success = 2131820814;
    public static final int alivc_log_request_stream_success = 2131820815;
    public static final int alivc_log_seek_completed = 2131820816;
    public static final int alivc_log_seek_start = 2131820817;
    public static final int alivc_log_start_get_data = 2131820818;
    public static final int alivc_log_start_open_stream = 2131820819;
    public static final int alivc_log_strart_play = 2131820820;
    /**
     * Blank final set to 2131820821. allow_all_user comes before allow_user because 'a' sorts
     * before 'u', which gives the inline allow_user 2131820822.
     */
    public static final int alivc_message_type_allow_all_user;
    public static final int alivc_message_type_allow_user = 2131820822;
    public static final int alivc_message_type_forbid_all_user = 2131820823;
    public static final int alivc_message_type_forbid_user = 2131820824;
    public static final int alivc_message_type_forbid_user_other = 2131820825;
    /**
     * Blank final set to 2131820826. kick_out gets 2131820827 on the next line, and because a
     * prefix sorts before its longer forms, kick_out_by_audience follows at 2131820828.
     */
    public static final int alivc_message_type_join_room;
    /**
     * Blank final set to 2131820827.
     */
    public static final int alivc_message_type_kick_out;
    public static final int alivc_message_type_kick_out_by_audience = 2131820828;
    /**
     * Blank final set to 2131820829, between kick_out_by_audience (2131820828) and like
     * (2131820830).
     */
    public static final int alivc_message_type_leave_room;
    public static final int alivc_message_type_like = 2131820830;
    public static final int alivc_message_type_up_mic = 2131820831;
    /**
     * The five alivc_mts_ definition entries take 2131820832 to 2131820836 in spelling order (fhd,
     * hd, ld, sd, xld), not in any order of quality.
     */
    public static final int alivc_mts_fhd_definition = 2131820832;
    public static final int alivc_mts_hd_definition = 2131820833;
    public static final int alivc_mts_ld_definition = 2131820834;
    public static final int alivc_mts_sd_definition = 2131820835;
    public static final int alivc_mts_xld_definition = 2131820836;
    public static final int alivc_native_video = 2131820837;
    public static final int alivc_net_disable = 2131820838;
    public static final int alivc_net_state_mobile = 2131820839;
    public static final int alivc_net_state_mobile_no = 2131820840;
    public static final int alivc_net_state_mobile_yes = 2131820841;
    public static final int alivc_nickname = 2131820842;
    public static final int alivc_no_download_right = 2131820843;
    public static final int alivc_no_mediaplayer = 2131820844;
    /**
     * Blank final set to 2131820845, between alivc_no_mediaplayer (2131820844) and alivc_on_chat
     * (2131820846).
     */
    public static final int alivc_od_definition;
    public static final int alivc_on_chat = 2131820846;
    public static final int alivc_operate_allow_user = 2131820847;
    public static final int alivc_operate_forbid_user = 2131820848;
    public static final int alivc_operate_kickout_user = 2131820849;
    public static final int alivc_operate_user_name = 2131820850;
    public static final int alivc_play_url_null_toast = 2131820851;
    public static final int alivc_player_log = 2131820852;
    public static final int alivc_player_settings_title = 2131820853;
    public static final int alivc_prepare_download_item = 2131820854;
    public static final int alivc_preshow = 2131820855;
    public static final int alivc_product_interactive_live = 2131820856;
    public static final int alivc_product_interactive_live_play = 2131820857;
    public static final int alivc_progress = 2131820858;
    public static final int alivc_quality_same = 2131820859;
    public static final int alivc_replay = 2131820860;
    public static final int alivc_request_vidsts_fail = 2131820861;
    public static final int alivc_retry = 2131820862;
    public static final int alivc_right_side = 2131820863;
    /**
     * Blank final set to 2131820864, one below alivc_slivc_not_support_url at 2131820865.
     */
    public static final int alivc_sd_definition;
    public static final int alivc_slivc_not_support_url = 2131820865;
    public static final int alivc_speed = 2131820866;
    public static final int alivc_speed_mode = 2131820867;
    /**
     * Start of five blank finals in a row: one_times, opt_times, optf_times, tips and twice_times
     * get 2131820868 through 2131820872 from the static initializer. Together with alivc_speed
     * (2131820866) and alivc_speed_mode (2131820867) they make an unbroken run.
     */
    public static final int alivc_speed_one_times;
    public static final int alivc_speed_opt_times;
    public static final int alivc_speed_optf_times;
    public static final int alivc_speed_tips;
    public static final int alivc_speed_twice_times;
    public static final int alivc_start_download = 2131820873;
    public static final int alivc_start_player_setting = 2131820874;
    public static final int alivc_start_player_ui = 2131820875;
    public static final int alivc_startlive = 2131820876;
    public static final int alivc_stream_hd = 2131820877;
    public static final int alivc_stream_sd = 2131820878;
    public static final int alivc_stream_smooth = 2131820879;
    public static final int alivc_streamoff = 2131820880;
    public static final int alivc_success = 2131820881;
    public static final int alivc_toast_play_compleion = 2131820882;
    public static final int alivc_toast_prepare_success = 2131820883;
    public static final int alivc_user_change = 2131820884;
    public static final int alivc_user_setting = 2131820885;
    public static final int alivc_user_switch_success = 2131820886;
    public static final int alivc_video_download_finish_tips = 2131820887;
    public static final int alivc_video_downloading_tips = 2131820888;
    public static final int alivc_volume = 2131820889;
    /**
     * Holds 2131820890, and already_downloaded on the next line jumps to 2131820893, leaving
     * 2131820891 and 2131820892 unnamed here.
     */
    public static final int all_comments = 2131820890;
    public static final int already_downloaded = 2131820893;
    /**
     * answer holds 2131820895 and the next entry 2131820931, so thirty-five values, 2131820896 to
     * 2131820930, have no name in this class.
     */
    public static final int answer = 2131820895;
    /**
     * A digit (code 51 for '3') sorts before any letter, so the app_3_7_ entries come before
     * app_about. Between app_3_7_string_53 (2131820932) and app_about (2131820948), fifteen values
     * go unnamed.
     */
    public static final int app_3_7_string_52 = 2131820931;
    public static final int app_3_7_string_53 = 2131820932;
    public static final int app_about = 2131820948;
    public static final int app_name = 2131820953;
    /**
     * The numeric suffixes are compared as text, not as numbers: app_string_1 (2131820957) is
     * followed by 1001, 1003 and 1004 (2131820958 to 2131820960) before app_string_11. The gaps
     * vary too: 1004 to 1063 jumps from 2131820960 to 2131820989. No value can be worked out from
     * a suffix.
     */
    public static final int app_string_1 = 2131820957;
    public static final int app_string_1001 = 2131820958;
    public static final int app_string_1003 = 2131820959;
    public static final int app_string_1004 = 2131820960;
    public static final int app_string_1063 = 2131820989;
    public static final int app_string_11 = 2131820996;
    public static final int app_string_1114 = 2131821001;
    public static final int app_string_1120 = 2131821007;
    public static final int app_string_1308 = 2131821112;
    public static final int app_string_168 = 2131821130;
    public static final int app_string_169 = 2131821131;
    public static final int app_string_170 = 2131821132;
    /**
     * Comes after app_string_170 (2131821132) because the text "2" sorts after "170", so
     * app_string_2 gets the larger value 2131821135.
     */
    public static final int app_string_2 = 2131821135;
    /**
     * Neighbouring suffixes here are far apart in value: app_string_32, 33 and 34 hold 2131821231,
     * 2131821242 and 2131821253, eleven apart each time, with the values in between unnamed in
     * this class.
     */
    public static final int app_string_32 = 2131821231;
    public static final int app_string_33 = 2131821242;
    public static final int app_string_34 = 2131821253;
    public static final int app_string_35 = 2131821263;
    public static final int app_string_36 = 2131821267;
    public static final int app_string_37 = 2131821273;
    public static final int app_string_385 = 2131821285;
    public static final int app_string_41 = 2131821295;
    public static final int app_string_414 = 2131821296;
    public static final int app_string_42 = 2131821302;
    public static final int app_string_43 = 2131821310;
    public static final int app_string_696 = 2131821404;
    public static final int app_string_697 = 2131821405;
    public static final int app_string_742 = 2131821418;
    public static final int app_string_829 = 2131821463;
    public static final int app_string_937 = 2131821501;
    public static final int app_string_991 = 2131821505;
    public static final int app_string_992 = 2131821506;
    public static final int app_string_993 = 2131821507;
    /**
     * Follows app_string_993 (2131821507) at 2131821516, after eight unnamed values, because
     * "appb" sorts after "app_" ('b', 98, is greater than '_', 95).
     */
    public static final int appbar_scrolling_view_behavior = 2131821516;
    public static final int art_enter_group = 2131821517;
    public static final int aspect = 2131821518;
    public static final int audio_ctrl_accompaniment = 2131821519;
    public static final int audio_ctrl_finish = 2131821520;
    public static final int audio_ctrl_voice = 2131821521;
    public static final int audio_ctrl_vol = 2131821522;
    public static final int audit_success = 2131821523;
    public static final int audited = 2131821524;
    public static final int authsdk_app_name = 2131821525;
    public static final int avage_balance = 2131821526;
    public static final int balabce_unit = 2131821527;
    public static final int balck_list = 2131821528;
    public static final int banlance_format = 2131821537;
    /**
     * The beauty entries start at 2131821540. beauty alone sorts ahead of all the beauty_ names
     * because a prefix comes before its longer forms.
     */
    public static final int beauty = 2131821540;
    public static final int beauty_bigeye = 2131821541;
    public static final int beauty_blush = 2131821542;
    public static final int beauty_brightness = 2131821543;
    public static final int beauty_buffing = 2131821544;
    public static final int beauty_cheekpink = 2131821545;
    public static final int beauty_close = 2131821546;
    public static final int beauty_lip_gloss = 2131821547;
    public static final int beauty_off = 2131821548;
    public static final int beauty_on = 2131821549;
    /**
     * Blank final set to 2131821550, between beauty_on (2131821549) and beauty_panel_bigeye
     * (2131821551). "palm" sorts before "panel" because 'l' comes before 'n'.
     */
    public static final int beauty_palm_out;
    /**
     * The twenty-four beauty_panel_ entries run unbroken from 2131821551 to 2131821574 in spelling
     * order, with the style_ entries placed between smilelinesremove and toothwhite by the same
     * rule.
     */
    public static final int beauty_panel_bigeye = 2131821551;
    public static final int beauty_panel_chin = 2131821552;
    public static final int beauty_panel_eyeangle = 2131821553;
    public static final int beauty_panel_eyedistance = 2131821554;
    public static final int beauty_panel_eyelighten = 2131821555;
    public static final int beauty_panel_faceshape = 2131821556;
    public static final int beauty_panel_faceshort = 2131821557;
    public static final int beauty_panel_faceslim = 2131821558;
    public static final int beauty_panel_facev = 2131821559;
    public static final int beauty_panel_forehead = 2131821560;
    public static final int beauty_panel_mousewidth = 2131821561;
    public static final int beauty_panel_mouthshape = 2131821562;
    public static final int beauty_panel_noseposition = 2131821563;
    public static final int beauty_panel_noseslim = 2131821564;
    public static final int beauty_panel_nosewing = 2131821565;
    public static final int beauty_panel_pounchremove = 2131821566;
    public static final int beauty_panel_ruddy = 2131821567;
    public static final int beauty_panel_smilelinesremove = 2131821568;
    public static final int beauty_panel_style_natural = 2131821569;
    public static final int beauty_panel_style_pitu = 2131821570;
    public static final int beauty_panel_style_smooth = 2131821571;
    public static final int beauty_panel_toothwhite = 2131821572;
    public static final int beauty_panel_white = 2131821573;
    public static final int beauty_panel_wrinkleremove = 2131821574;
    public static final int beauty_ruddy = 2131821575;
    public static final int beauty_setting_panel_beauty = 2131821576;
    public static final int beauty_setting_panel_beauty_beauty = 2131821577;
    public static final int beauty_setting_panel_bottle = 2131821578;
    public static final int beauty_setting_panel_cherries = 2131821579;
    public static final int beauty_setting_panel_dianshizhixing = 2131821580;
    public static final int beauty_setting_panel_dynamic_effect = 2131821581;
    /**
     * An uppercase letter sorts before any lowercase one, so the dynamic_effect_Q_ entry
     * (2131821582) comes before dynamic_effect_bands_hairband (2131821583). The bare
     * beauty_setting_panel_dynamic_effect at 2131821581 precedes both as their common prefix.
     */
    public static final int beauty_setting_panel_dynamic_effect_Q_cancelonstellation = 2131821582;
    public static final int beauty_setting_panel_dynamic_effect_bands_hairband = 2131821583;
    public static final int beauty_setting_panel_dynamic_effect_boom = 2131821584;
    public static final int beauty_setting_panel_dynamic_effect_change_face = 2131821585;
    public static final int beauty_setting_panel_dynamic_effect_colored_ribbon = 2131821586;
    public static final int beauty_setting_panel_dynamic_effect_crazy_cheer_up = 2131821587;
    public static final int beauty_setting_panel_dynamic_effect_flower_faerie = 2131821588;
    public static final int beauty_setting_panel_dynamic_effect_little_Princess = 2131821589;
    public static final int beauty_setting_panel_dynamic_effect_neon_mouse = 2131821590;
    public static final int beauty_setting_panel_dynamic_effect_none = 2131821591;
    public static final int beauty_setting_panel_dynamic_effect_purple_kitten = 2131821592;
    public static final int beauty_setting_panel_dynamic_effect_star_ear = 2131821593;
    public static final int beauty_setting_panel_facebeauty = 2131821594;
    public static final int beauty_setting_panel_fenfenxia = 2131821595;
    public static final int beauty_setting_panel_filter = 2131821596;
    /**
     * filter_Japanese takes 2131821597, ahead of filter_beautiful at 2131821598, because 'J' (74)
     * sorts before 'b' (98).
     */
    public static final int beauty_setting_panel_filter_Japanese = 2131821597;
    public static final int beauty_setting_panel_filter_beautiful = 2131821598;
    public static final int beauty_setting_panel_filter_blues = 2131821599;
    public static final int beauty_setting_panel_filter_cheery = 2131821600;
    public static final int beauty_setting_panel_filter_cloud = 2131821601;
    public static final int beauty_setting_panel_filter_cool = 2131821602;
    public static final int beauty_setting_panel_filter_fragrance = 2131821603;
    public static final int beauty_setting_panel_filter_fresh = 2131821604;
    public static final int beauty_setting_panel_filter_none = 2131821605;
    public static final int beauty_setting_panel_filter_orchid = 2131821606;
    public static final int beauty_setting_panel_filter_pink = 2131821607;
    public static final int beauty_setting_panel_filter_pure = 2131821608;
    public static final int beauty_setting_panel_filter_reminiscence = 2131821609;
    public static final int beauty_setting_panel_filter_romantic = 2131821610;
    public static final int beauty_setting_panel_filter_standard = 2131821611;
    public static final int beauty_setting_panel_filter_super = 2131821612;
    public static final int beauty_setting_panel_filter_vitality = 2131821613;
    public static final int beauty_setting_panel_filter_white = 2131821614;
    public static final int beauty_setting_panel_gesture = 2131821615;
    public static final int beauty_setting_panel_green_screen = 2131821616;
    public static final int beauty_setting_panel_green_screen_good_luck = 2131821617;
    public static final int beauty_setting_panel_green_screen_none = 2131821618;
    public static final int beauty_setting_panel_guajiezhuang = 2131821619;
    public static final int beauty_setting_panel_gufengzhuang = 2131821620;
    public static final int beauty_setting_panel_haiyang = 2131821621;
    public static final int beauty_setting_panel_hunhezhuang = 2131821622;
    public static final int beauty_setting_panel_key = 2131821623;
    public static final int beauty_setting_panel_key_AI_key = 2131821624;
    public static final int beauty_setting_panel_key_none = 2131821625;
    public static final int beauty_setting_panel_kongxue = 2131821626;
    public static final int beauty_setting_panel_liuxingyu = 2131821627;
    public static final int beauty_setting_panel_pikaqiu = 2131821628;
    public static final int beauty_setting_panel_qixichun = 2131821629;
    public static final int beauty_setting_panel_style = 2131821630;
    public static final int beauty_setting_panel_xiaochounv = 2131821631;
    public static final int beauty_setting_panel_yuansufugu = 2131821632;
    public static final int beauty_setup = 2131821633;
    public static final int beauty_short_jaw = 2131821634;
    public static final int beauty_shortenface = 2131821635;
    public static final int beauty_skin_smooth = 2131821636;
    public static final int beauty_strength = 2131821637;
    public static final int beauty_thinface = 2131821638;
    /**
     * Start of three blank finals, set to 2131821639, 2131821640 and 2131821641 in the static
     * initializer, so that beauty_white (2131821642) and beauty_whitening (2131821643) follow
     * straight on. They differ from the later video_material_download_progress_ entries, which
     * hold 2131824615 to 2131824617.
     */
    public static final int beauty_video_material_download_progress_download_failed;
    public static final int beauty_video_material_download_progress_material_unzip_failed;
    public static final int beauty_video_material_download_progress_no_enough_storage_space;
    public static final int beauty_white = 2131821642;
    public static final int beauty_whitening = 2131821643;
    public static final int best_luck = 2131821644;
    /**
     * Blank final set to 2131821645. The inline bgm_select_activity_downloading holds 2131821646
     * between this and the blank bgm_start_position (2131821647).
     */
    public static final int bgm_select_activity_download_failed;
    public static final int bgm_select_activity_downloading = 2131821646;
    /**
     * Blank final set to 2131821647, one below bgm_volume at 2131821648.
     */
    public static final int bgm_start_position;
    public static final int bgm_volume = 2131821648;
    public static final int bind_account_hint = 2131821651;
    public static final int bind_next = 2131821660;
    public static final int bind_nick_name = 2131821661;
    public static final int bind_phone_hint = 2131821663;
    public static final int bit_rate = 2131821666;
    public static final int bottom_sheet_behavior = 2131821667;
    public static final int bs_more = 2131821668;
    public static final int bt_delete_action = 2131821669;
    public static final int bt_delete_tip = 2131821670;
    /**
     * Blank final set to 2131821672. btn_cancel gets 2131821673 and the inline btn_confirm
     * 2131821674, so the btn_ run has no hole.
     */
    public static final int btn_back;
    /**
     * Blank final set to 2131821673.
     */
    public static final int btn_cancel;
    public static final int btn_confirm = 2131821674;
    public static final int btn_login_out = 2131821675;
    public static final int btn_ok = 2131821676;
    public static final int btn_put_money = 2131821677;
    public static final int bublle_style = 2131821678;
    public static final int building = 2131821686;
    public static final int button_apply = 2131821698;
    public static final int button_apply_default = 2131821699;
    public static final int button_back = 2131821700;
    public static final int button_ok = 2131821701;
    public static final int button_original = 2131821702;
    public static final int button_preview = 2131821703;
    public static final int button_sure = 2131821704;
    public static final int button_sure_default = 2131821705;
    public static final int call_wait = 2131821707;
    public static final int camera_deny = 2131821708;
    public static final int cancel = 2131821709;
    /**
     * Start of four blank finals, cancel_joining, cancel_publish_msg, cancel_publish_title and
     * cancel_record, which the static initializer sets to 2131821710 through 2131821713. cancel
     * itself holds 2131821709 just above them.
     */
    public static final int cancel_joining;
    public static final int cancel_publish_msg;
    public static final int cancel_publish_title;
    public static final int cancel_record;
    public static final int canmore_choose = 2131821715;
    public static final int cannot_upload = 2131821716;
    public static final int cant_find_pictures = 2131821717;
    /**
     * Blank final set to 2131821718. The next inline entry is 2131821720, so 2131821719 is unnamed
     * here.
     */
    public static final int caozuo_success;
    public static final int card_del_dialog_title = 2131821720;
    public static final int change_group_name = 2131821721;
    public static final int change_language = 2131821722;
    public static final int character_counter_content_description = 2131821726;
    public static final int character_counter_pattern = 2131821727;
    public static final int chat_block = 2131821729;
    public static final int chat_empty_message = 2131821730;
    public static final int chat_file = 2131821731;
    public static final int chat_hint = 2131821732;
    public static final int chat_image = 2131821733;
    public static final int chat_list_transfer = 2131821734;
    public static final int chat_location = 2131821735;
    public static final int chat_middle_tb = 2131821736;
    public static final int chat_red_packet = 2131821737;
    public static final int chat_takepic = 2131821739;
    public static final int chat_title = 2131821740;
    public static final int chat_transfer = 2131821741;
    public static final int chat_vedio = 2131821742;
    public static final int chat_voice = 2131821743;
    public static final int choose = 2131821748;
    public static final int choose_a_definition_to_download = 2131821749;
    public static final int choose_download_sharpness = 2131821751;
    public static final int choose_downloaditem = 2131821752;
    public static final int choose_lianxiren = 2131821755;
    public static final int choose_pic = 2131821756;
    public static final int choose_shequn = 2131821757;
    public static final int chorus_title = 2131821759;
    public static final int circle_of_friends = 2131821760;
    public static final int classics_face = 2131821762;
    public static final int clear_logs = 2131821766;
    public static final int click_to_restart = 2131821767;
    public static final int click_zan = 2131821768;
    public static final int click_zaned = 2131821769;
    public static final int clip_over = 2131821770;
    public static final int close = 2131821771;
    public static final int close_huifang = 2131821772;
    public static final int code_camera = 2131821775;
    public static final int code_from_local = 2131821776;
    public static final int code_receive_red_packet = 2131821777;
    public static final int code_save_local = 2131821778;
    public static final int code_send_red_packet = 2131821779;
    public static final int code_share = 2131821780;
    public static final int code_tip = 2131821781;
    public static final int color_picker_exact = 2131821784;
    public static final int color_picker_wheel = 2131821785;
    public static final int comfim_yaoqing = 2131821786;
    public static final int comment = 2131821787;
    /**
     * The text order of the suffixes decides the values: common_3_7_string_10 through 18 take
     * 2131821788 to 2131821796, and only then does common_3_7_string_2 get 2131821797.
     */
    public static final int common_3_7_string_10 = 2131821788;
    public static final int common_3_7_string_11 = 2131821789;
    public static final int common_3_7_string_12 = 2131821790;
    public static final int common_3_7_string_13 = 2131821791;
    public static final int common_3_7_string_14 = 2131821792;
    public static final int common_3_7_string_15 = 2131821793;
    public static final int common_3_7_string_16 = 2131821794;
    public static final int common_3_7_string_17 = 2131821795;
    public static final int common_3_7_string_18 = 2131821796;
    public static final int common_3_7_string_2 = 2131821797;
    public static final int common_3_7_string_20 = 2131821798;
    public static final int common_3_7_string_21 = 2131821799;
    public static final int common_3_7_string_22 = 2131821800;
    public static final int common_3_7_string_23 = 2131821801;
    public static final int common_3_7_string_24 = 2131821802;
    public static final int common_3_7_string_25 = 2131821803;
    public static final int common_3_7_string_26 = 2131821804;
    public static final int common_3_7_string_27 = 2131821805;
    public static final int common_3_7_string_28 = 2131821806;
    public static final int common_3_7_string_29 = 2131821807;
    /**
     * Suffixes that are skipped in the names do not leave holes in the values:
     * common_3_7_string_29 is 2131821807 and common_3_7_string_31 is 2131821808. A suffix
     * therefore cannot be turned into a value by arithmetic.
     */
    public static final int common_3_7_string_31 = 2131821808;
    public static final int common_3_7_string_32 = 2131821809;
    public static final int common_3_7_string_33 = 2131821810;
    public static final int common_3_7_string_39 = 2131821811;
    public static final int common_3_7_string_40 = 2131821812;
    public static final int common_3_7_string_41 = 2131821813;
    public static final int common_3_7_string_42 = 2131821814;
    public static final int common_3_7_string_43 = 2131821815;
    public static final int common_3_7_string_44 = 2131821816;
    public static final int common_3_7_string_45 = 2131821817;
    public static final int common_3_7_string_46 = 2131821818;
    public static final int common_3_7_string_47 = 2131821819;
    public static final int common_3_7_string_48 = 2131821820;
    public static final int common_3_7_string_49 = 2131821821;
    public static final int common_3_7_string_5 = 2131821822;
    public static final int common_3_7_string_50 = 2131821823;
    public static final int common_3_7_string_52 = 2131821824;
    public static final int common_3_7_string_53 = 2131821825;
    public static final int common_3_7_string_54 = 2131821826;
    public static final int common_3_7_string_6 = 2131821827;
    public static final int common_3_7_string_60 = 2131821828;
    public static final int common_3_7_string_61 = 2131821829;
    public static final int common_3_7_string_62 = 2131821830;
    public static final int common_3_7_string_63 = 2131821831;
    public static final int common_3_7_string_64 = 2131821832;
    public static final int common_3_7_string_65 = 2131821833;
    public static final int common_3_7_string_66 = 2131821834;
    public static final int common_3_7_string_67 = 2131821835;
    public static final int common_3_7_string_68 = 2131821836;
    public static final int common_3_7_string_69 = 2131821837;
    public static final int common_3_7_string_7 = 2131821838;
    public static final int common_3_7_string_71 = 2131821839;
    public static final int common_3_7_string_72 = 2131821840;
    public static final int common_3_7_string_73 = 2131821841;
    public static final int common_3_7_string_74 = 2131821842;
    public static final int common_3_7_string_75 = 2131821843;
    public static final int common_3_7_string_76 = 2131821844;
    public static final int common_3_7_string_77 = 2131821845;
    public static final int common_3_7_string_78 = 2131821846;
    public static final int common_3_7_string_79 = 2131821847;
    public static final int common_3_7_string_8 = 2131821848;
    public static final int common_3_7_string_80 = 2131821849;
    public static final int common_3_7_string_81 = 2131821850;
    public static final int common_3_7_string_82 = 2131821851;
    public static final int common_3_7_string_83 = 2131821852;
    public static final int common_3_7_string_84 = 2131821853;
    public static final int common_3_7_string_85 = 2131821854;
    public static final int common_3_7_string_86 = 2131821855;
    public static final int common_3_7_string_87 = 2131821856;
    public static final int common_3_7_string_88 = 2131821857;
    public static final int common_3_7_string_89 = 2131821858;
    public static final int common_3_7_string_9 = 2131821859;
    public static final int common_3_7_string_90 = 2131821860;
    public static final int common_3_7_string_91 = 2131821861;
    public static final int common_3_7_string_92 = 2131821862;
    public static final int common_friend_search = 2131821863;
    public static final int common_save_faile = 2131821864;
    public static final int common_save_img = 2131821865;
    public static final int common_shequn_search = 2131821866;
    /**
     * Worked order for the common_string_ names: 0, 1, 10 and 100 take 2131821867, 2131821868,
     * 2131821869 and 2131821870. The shorter text comes first whenever one name is a prefix of
     * another.
     */
    public static final int common_string_0 = 2131821867;
    public static final int common_string_1 = 2131821868;
    public static final int common_string_10 = 2131821869;
    public static final int common_string_100 = 2131821870;
    public static final int common_string_102 = 2131821871;
    public static final int common_string_103 = 2131821872;
    public static final int common_string_104 = 2131821873;
    public static final int common_string_105 = 2131821874;
    public static final int common_string_106 = 2131821875;
    public static final int common_string_107 = 2131821876;
    public static final int common_string_108 = 2131821877;
    public static final int common_string_109 = 2131821878;
    public static final int common_string_11 = 2131821879;
    public static final int common_string_111 = 2131821880;
    public static final int common_string_112 = 2131821881;
    public static final int common_string_113 = 2131821882;
    public static final int common_string_114 = 2131821883;
    public static final int common_string_115 = 2131821884;
    public static final int common_string_116 = 2131821885;
    public static final int common_string_117 = 2131821886;
    public static final int common_string_118 = 2131821887;
    public static final int common_string_119 = 2131821888;
    public static final int common_string_120 = 2131821889;
    public static final int common_string_121 = 2131821890;
    public static final int common_string_122 = 2131821891;
    public static final int common_string_13 = 2131821892;
    public static final int common_string_15 = 2131821893;
    public static final int common_string_17 = 2131821894;
    public static final int common_string_18 = 2131821895;
    public static final int common_string_19 = 2131821896;
    public static final int common_string_2 = 2131821897;
    public static final int common_string_20 = 2131821898;
    public static final int common_string_21 = 2131821899;
    public static final int common_string_27 = 2131821900;
    public static final int common_string_28 = 2131821901;
    public static final int common_string_29 = 2131821902;
    public static final int common_string_3 = 2131821903;
    public static final int common_string_30 = 2131821904;
    public static final int common_string_31 = 2131821905;
    public static final int common_string_32 = 2131821906;
    public static final int common_string_33 = 2131821907;
    public static final int common_string_34 = 2131821908;
    public static final int common_string_35 = 2131821909;
    public static final int common_string_36 = 2131821910;
    public static final int common_string_37 = 2131821911;
    public static final int common_string_4 = 2131821912;
    public static final int common_string_40 = 2131821913;
    public static final int common_string_41 = 2131821914;
    public static final int common_string_42 = 2131821915;
    public static final int common_string_43 = 2131821916;
    public static final int common_string_44 = 2131821917;
    public static final int common_string_45 = 2131821918;
    public static final int common_string_46 = 2131821919;
    public static final int common_string_47 = 2131821920;
    public static final int common_string_48 = 2131821921;
    public static final int common_string_49 = 2131821922;
    public static final int common_string_5 = 2131821923;
    public static final int common_string_52 = 2131821924;
    public static final int common_string_53 = 2131821925;
    public static final int common_string_54 = 2131821926;
    public static final int common_string_55 = 2131821927;
    public static final int common_string_56 = 2131821928;
    public static final int common_string_57 = 2131821929;
    public static final int common_string_58 = 2131821930;
    public static final int common_string_59 = 2131821931;
    public static final int common_string_60 = 2131821932;
    public static final int common_string_61 = 2131821933;
    public static final int common_string_62 = 2131821934;
    public static final int common_string_63 = 2131821935;
    public static final int common_string_64 = 2131821936;
    public static final int common_string_65 = 2131821937;
    public static final int common_string_66 = 2131821938;
    public static final int common_string_67 = 2131821939;
    public static final int common_string_68 = 2131821940;
    public static final int common_string_69 = 2131821941;
    public static final int common_string_7 = 2131821942;
    public static final int common_string_70 = 2131821943;
    public static final int common_string_72 = 2131821944;
    public static final int common_string_73 = 2131821945;
    public static final int common_string_74 = 2131821946;
    public static final int common_string_75 = 2131821947;
    public static final int common_string_76 = 2131821948;
    public static final int common_string_77 = 2131821949;
    public static final int common_string_8 = 2131821950;
    public static final int common_string_80 = 2131821951;
    public static final int common_string_81 = 2131821952;
    public static final int common_string_84 = 2131821953;
    public static final int common_string_85 = 2131821954;
    public static final int common_string_86 = 2131821955;
    public static final int common_string_87 = 2131821956;
    public static final int common_string_88 = 2131821957;
    public static final int common_string_89 = 2131821958;
    public static final int common_string_9 = 2131821959;
    public static final int common_string_90 = 2131821960;
    public static final int common_string_91 = 2131821961;
    public static final int common_string_92 = 2131821962;
    public static final int common_string_93 = 2131821963;
    public static final int common_string_94 = 2131821964;
    public static final int common_string_95 = 2131821965;
    public static final int common_string_96 = 2131821966;
    public static final int common_string_97 = 2131821967;
    public static final int common_string_99 = 2131821968;
    public static final int complete = 2131821969;
    public static final int con_chat_name = 2131821970;
    public static final int con_no_more = 2131821971;
    public static final int confirm = 2131821972;
    /**
     * Start of three blank finals, set to 2131821974, 2131821975 and 2131821976 in the static
     * initializer. They sit between confirm (2131821972) and confirm_resend (2131821977), with
     * 2131821973 unnamed in this class.
     */
    public static final int confirm_cancel_edit_content;
    public static final int confirm_cancel_record_content;
    public static final int confirm_delete;
    public static final int confirm_resend = 2131821977;
    public static final int confirm_timeout_error = 2131821978;
    public static final int connect_failuer_toast = 2131821979;
    public static final int contact = 2131821980;
    public static final int contact_add = 2131821981;
    public static final int contact_add_friends = 2131821982;
    public static final int contact_add_group = 2131821983;
    public static final int contact_count = 2131821984;
    public static final int contact_des = 2131821985;
    public static final int contact_middle_tb = 2131821986;
    public static final int contact_star = 2131821987;
    public static final int contact_up = 2131821988;
    public static final int contatc_invitation_local = 2131821989;
    public static final int contatc_invitation_qq = 2131821990;
    public static final int contatc_invitation_weixin = 2131821991;
    public static final int copy_message = 2131821993;
    public static final int copy_text = 2131821994;
    public static final int count = 2131821995;
    public static final int count_money = 2131821996;
    public static final int count_unit = 2131821997;
    public static final int cp_cancel = 2131821998;
    public static final int cp_locate_failed = 2131821999;
    public static final int cp_locating = 2131822000;
    public static final int cp_no_result = 2131822001;
    public static final int cp_search_hint_text = 2131822002;
    public static final int creat_group_remark = 2131822003;
    public static final int create_art_group_loading = 2131822005;
    public static final int create_group = 2131822006;
    public static final int create_group_empty_msg = 2131822007;
    public static final int create_group_new = 2131822008;
    public static final int create_group_tips = 2131822009;
    /**
     * The nine cube_ptr_ entries take 2131822010 through 2131822018 with no hole, in spelling
     * order of their suffixes.
     */
    public static final int cube_ptr_hours_ago = 2131822010;
    public static final int cube_ptr_last_update = 2131822011;
    public static final int cube_ptr_minutes_ago = 2131822012;
    public static final int cube_ptr_pull_down = 2131822013;
    public static final int cube_ptr_pull_down_to_refresh = 2131822014;
    public static final int cube_ptr_refresh_complete = 2131822015;
    public static final int cube_ptr_refreshing = 2131822016;
    public static final int cube_ptr_release_to_refresh = 2131822017;
    public static final int cube_ptr_seconds_ago = 2131822018;
    public static final int current_staus_yes = 2131822019;
    /**
     * Start of two blank finals, set to 2131822020 and 2131822021, directly after
     * current_staus_yes at 2131822019.
     */
    public static final int dashang_danwei;
    public static final int dashang_kouchu;
    public static final int data_check_error = 2131822022;
    public static final int date_day = 2131822023;
    public static final int date_just = 2131822024;
    public static final int date_minites = 2131822025;
    public static final int date_month = 2131822026;
    public static final int date_text = 2131822027;
    public static final int date_y = 2131822028;
    public static final int days_ago = 2131822029;
    public static final int debug_aspd = 2131822032;
    public static final int debug_audiouploadlatest = 2131822033;
    public static final int debug_basic_data = 2131822034;
    public static final int debug_bitrate_control = 2131822035;
    public static final int debug_buffersizelatest = 2131822036;
    public static final int debug_cpu = 2131822037;
    public static final int debug_drop_audioupload = 2131822038;
    public static final int debug_drop_packet = 2131822039;
    public static final int debug_drop_videoupload = 2131822040;
    public static final int debug_fps = 2131822041;
    public static final int debug_fps_videocapture = 2131822042;
    public static final int debug_fps_videoencode = 2131822043;
    public static final int debug_fps_videorender = 2131822044;
    public static final int debug_fps_videoupload = 2131822045;
    public static final int debug_function_text = 2131822046;
    public static final int debug_mem = 2131822047;
    public static final int debug_queue_audioencode = 2131822048;
    public static final int debug_queue_audioupload = 2131822049;
    public static final int debug_queue_buffer = 2131822050;
    public static final int debug_queue_videoencode = 2131822051;
    public static final int debug_queue_videorender = 2131822052;
    public static final int debug_queue_videoupload = 2131822053;
    public static final int debug_res = 2131822054;
    public static final int debug_sendtimelatest = 2131822055;
    public static final int debug_spd = 2131822056;
    public static final int debug_system_data = 2131822057;
    public static final int debug_url = 2131822058;
    public static final int debug_videouploadlatest = 2131822059;
    public static final int debug_vspd = 2131822060;
    public static final int default_money = 2131822061;
    public static final int default_money_greeting = 2131822062;
    public static final int default_progressbar = 2131822063;
    public static final int del_err = 2131822064;
    public static final int del_loading_tips = 2131822065;
    public static final int del_member = 2131822066;
    public static final int delete = 2131822067;
    /**
     * Blank final set to 2131822068, between delete (2131822067) and delete_conversion_tips
     * (2131822069).
     */
    public static final int delete_bgm_or_not;
    public static final int delete_conversion_tips = 2131822069;
    public static final int delete_message = 2131822070;
    public static final int delete_message_ok = 2131822071;
    public static final int delete_this_article = 2131822072;
    public static final int delete_this_comment = 2131822073;
    public static final int destory_group_failure = 2131822074;
    public static final int destory_group_loading = 2131822075;
    public static final int destroy_group_success = 2131822076;
    public static final int detail_more_remark_name = 2131822078;
    public static final int detial_album = 2131822079;
    public static final int detial_chat = 2131822080;
    public static final int detial_clear_cache = 2131822081;
    public static final int detial_content = 2131822082;
    public static final int detial_disturbing = 2131822083;
    public static final int detial_more_remark = 2131822084;
    public static final int detial_phone = 2131822085;
    public static final int detial_shield = 2131822086;
    public static final int detial_show_phone = 2131822087;
    public static final int detial_title = 2131822088;
    public static final int dialog_edit_hint = 2131822089;
    public static final int dialog_jubao = 2131822090;
    public static final int dialog_jubao_succ = 2131822091;
    public static final int dialog_jubao_tip = 2131822092;
    public static final int dialog_lahe_succ = 2131822093;
    public static final int dialog_lahei = 2131822094;
    public static final int dialog_lahei_tip = 2131822095;
    public static final int dialog_title = 2131822096;
    public static final int dialog_title_confirm = 2131822097;
    public static final int dialog_title_error = 2131822098;
    public static final int dialog_ugc_tip_already_known = 2131822099;
    public static final int did_not_download = 2131822101;
    public static final int dikou = 2131822102;
    public static final int dilog_edit = 2131822103;
    public static final int dilog_edit_cancel = 2131822104;
    public static final int dilog_edit_ok = 2131822105;
    public static final int do_disrturbs_loaing_tips = 2131822106;
    public static final int do_shiled_loaing_tips = 2131822107;
    /**
     * Blank final set to 2131822108. It sorts before down_page (2131822109) because "doe" comes
     * before "dow". This value is separate from the tc_video_preprocess_activity_ entry with the
     * same ending, which holds 2131824426.
     */
    public static final int does_not_support_android_version_below_4_3;
    public static final int down_page = 2131822109;
    /**
     * Blank final set to 2131822110. down_page comes before it because, after "down", the
     * underscore (95) sorts before 'l' (108).
     */
    public static final int download;
    public static final int download_caching = 2131822111;
    public static final int download_downloading = 2131822112;
    public static final int download_error = 2131822113;
    public static final int download_error_curl_download = 2131822114;
    public static final int download_error_curl_init = 2131822115;
    public static final int download_error_curl_opt = 2131822116;
    public static final int download_error_dest_open_fail = 2131822117;
    public static final int download_error_disk_full = 2131822118;
    public static final int download_error_invalid_secret_image = 2131822119;
    public static final int download_error_source_open_fail = 2131822120;
    public static final int download_error_stopped = 2131822121;
    public static final int download_error_unkown = 2131822122;
    public static final int download_error_url_size = 2131822123;
    public static final int download_no_downloaded = 2131822124;
    public static final int download_no_downloaded_tips = 2131822125;
    public static final int download_pause = 2131822126;
    public static final int download_prepare = 2131822127;
    public static final int download_sdk = 2131822128;
    public static final int download_tips_network = 2131822129;
    public static final int download_wait = 2131822130;
    public static final int downloaded = 2131822131;
    /**
     * Blank final set to 2131822132, right after downloaded (2131822131). The next inline value is
     * 2131822136, so 2131822133 to 2131822135 are unnamed here.
     */
    public static final int downloading;
    public static final int dynamic_paster = 2131822136;
    public static final int early_morning = 2131822148;
    public static final int edit = 2131822149;
    public static final int edit_article = 2131822150;
    public static final int edit_article_body = 2131822151;
    public static final int edit_hyperlink = 2131822152;
    public static final int edit_table = 2131822153;
    public static final int email_pattern_err = 2131822155;
    public static final int email_send_dialog_sms = 2131822156;
    public static final int empty_text = 2131822157;
    public static final int encrypted = 2131822158;
    public static final int encrypted_no = 2131822159;
    public static final int enter_name_seach_shequn = 2131822163;
    public static final int err_confirm = 2131822165;
    public static final int err_local_contact_account = 2131822166;
    public static final int err_user_login_another_device = 2131822167;
    public static final int err_user_removed = 2131822168;
    public static final int errcode_cancel = 2131822169;
    public static final int errcode_deny = 2131822170;
    public static final int errcode_success = 2131822171;
    public static final int errcode_unsupported = 2131822172;
    public static final int error_file_type = 2131822173;
    public static final int error_focus = 2131822174;
    public static final int error_login = 2131822175;
    public static final int error_net_connect_ex = 2131822176;
    public static final int error_net_timeout = 2131822177;
    public static final int error_no_video_activity = 2131822178;
    public static final int error_over_count = 2131822179;
    public static final int error_over_count_default = 2131822180;
    public static final int error_over_original_count = 2131822181;
    public static final int error_over_original_size = 2131822182;
    public static final int error_over_quality = 2131822183;
    public static final int error_redpaket = 2131822184;
    public static final int error_send_invalid_content = 2131822185;
    public static final int error_send_not_in_the_group = 2131822186;
    public static final int error_transfer = 2131822187;
    public static final int error_type_conflict = 2131822188;
    public static final int error_under_quality = 2131822189;
    public static final int error_unknow = 2131822190;
    public static final int error_user_not_exit = 2131822191;
    public static final int evaluation_details = 2131822195;
    public static final int ex_conn_error = 2131822196;
    public static final int ex_net_error = 2131822197;
    public static final int ex_parse_error = 2131822198;
    public static final int ex_ssl_error = 2131822199;
    public static final int ex_unknow_error = 2131822200;
    public static final int exit = 2131822213;
    public static final int exit_group_loading = 2131822215;
    public static final int exit_group_success = 2131822216;
    public static final int exploit = 2131822217;
    public static final int fab_transformation_scrim_behavior = 2131822218;
    public static final int fab_transformation_sheet_behavior = 2131822219;
    public static final int failed_to_download_file = 2131822221;
    public static final int fans_contact_count = 2131822223;
    public static final int fans_empty_message = 2131822224;
    public static final int fgh_mask_bottom = 2131822226;
    public static final int fgh_mask_top_pull = 2131822227;
    public static final int fgh_mask_top_release = 2131822228;
    public static final int fgh_text_game_over = 2131822229;
    public static final int fgh_text_loading = 2131822230;
    public static final int fgh_text_loading_failed = 2131822231;
    public static final int fgh_text_loading_finish = 2131822232;
    public static final int file = 2131822233;
    public static final int filter = 2131822234;
    public static final int find_pay_pwd_success = 2131822236;
    public static final int findpaypwd = 2131822237;
    public static final int finish = 2131822239;
    public static final int float_window_not_allow = 2131822240;
    public static final int focus = 2131822241;
    public static final int focus_contact_count = 2131822242;
    public static final int focus_empty_message = 2131822243;
    public static final int focus_failure = 2131822244;
    public static final int focus_some_one = 2131822245;
    public static final int focus_some_one1 = 2131822246;
    public static final int follow_and_send_msg_to_public_number = 2131822247;
    public static final int follow_public_number = 2131822248;
    public static final int follow_shot = 2131822249;
    public static final int forbid_talk_self = 2131822250;
    public static final int format_forward_name = 2131822253;
    public static final int forward = 2131822254;
    public static final int forward_latest_tv = 2131822255;
    public static final int forward_more = 2131822256;
    public static final int forward_success = 2131822257;
    public static final int forward_tips = 2131822258;
    public static final int forward_title = 2131822259;
    public static final int fps = 2131822264;
    public static final int fragment_bgm_cancel = 2131822268;
    public static final int fragment_confirm_cancel = 2131822269;
    public static final int fragment_confirm_confirm = 2131822270;
    public static final int fragment_confirm_input_tip = 2131822271;
    public static final int fragment_confirm_ok = 2131822272;
    public static final int fragment_input_word_cancel = 2131822273;
    public static final int fragment_input_word_input_tip = 2131822274;
    public static final int fragment_input_word_ok = 2131822275;
    public static final int fragment_user_info_please_lonin = 2131822276;
    public static final int fragment_videolist_no_content = 2131822277;
    public static final int friends_empty_message = 2131822278;
    public static final int g_circle_article_del = 2131822280;
    public static final int g_circle_artile_edit = 2131822281;
    public static final int g_circle_cancel_top = 2131822282;
    public static final int g_circle_change_bg = 2131822283;
    public static final int g_circle_del_alert = 2131822284;
    public static final int g_circle_do_fail = 2131822285;
    public static final int g_circle_do_success = 2131822286;
    public static final int g_circle_enter_keyword = 2131822287;
    public static final int g_circle_enter_keywords = 2131822288;
    public static final int g_circle_group_dynamic = 2131822289;
    public static final int g_circle_group_mode = 2131822290;
    public static final int g_circle_group_owner = 2131822291;
    public static final int g_circle_my_articles = 2131822292;
    public static final int g_circle_no_datas = 2131822293;
    public static final int g_circle_search_article = 2131822294;
    public static final int g_circle_search_keyword = 2131822295;
    public static final int g_circle_set_top = 2131822296;
    public static final int g_circle_take_top = 2131822297;
    public static final int g_invite_setting = 2131822298;
    public static final int gain_transfer = 2131822299;
    public static final int gc_send_article = 2131822300;
    public static final int gdetial_clear = 2131822301;
    public static final int gdetial_disturbing = 2131822302;
    public static final int gdetial_ico = 2131822303;
    public static final int gdetial_invite_qr = 2131822304;
    public static final int gdetial_invite_tips = 2131822305;
    public static final int gdetial_more_titel = 2131822306;
    public static final int gdetial_name = 2131822307;
    public static final int gdetial_photograph = 2131822308;
    public static final int gdetial_pic_pick = 2131822309;
    public static final int gdetial_search = 2131822310;
    public static final int gdetial_setting_remark = 2131822311;
    public static final int gdetial_shield = 2131822312;
    public static final int get_finished_red_packet = 2131822313;
    public static final int get_pic_error = 2131822314;
    public static final int get_sahre_data_err = 2131822315;
    public static final int get_technical_support = 2131822316;
    public static final int get_wx_info_error = 2131822317;
    /**
     * Blank final set to 2131822318, between get_wx_info_error (2131822317) and good_img_size
     * (2131822319).
     */
    public static final int give_up;
    public static final int good_img_size = 2131822319;
    public static final int group_action = 2131822325;
    public static final int group_admin_err = 2131822326;
    public static final int group_change_normal = 2131822327;
    public static final int group_change_normal_1 = 2131822328;
    public static final int group_count = 2131822329;
    public static final int group_create_success_join = 2131822330;
    public static final int group_dismiss = 2131822331;
    public static final int group_empty_message = 2131822332;
    public static final int group_empty_msg = 2131822333;
    public static final int group_info = 2131822334;
    public static final int group_invitate_title = 2131822335;
    public static final int group_invitation = 2131822336;
    public static final int group_invite_group = 2131822337;
    public static final int group_invite_only = 2131822338;
    public static final int group_invite_open = 2131822339;
    public static final int group_invite_title = 2131822340;
    public static final int group_item_count = 2131822341;
    public static final int group_leave = 2131822342;
    public static final int group_manager_add_ing = 2131822343;
    public static final int group_money_count = 2131822344;
    public static final int group_money_total = 2131822345;
    public static final int group_money_total_1 = 2131822346;
    public static final int group_msg_loading = 2131822347;
    public static final int group_name_bt_create = 2131822348;
    public static final int group_name_ed_name = 2131822349;
    public static final int group_name_not_empty = 2131822350;
    public static final int group_owner = 2131822351;
    public static final int group_qr = 2131822352;
    public static final int group_rule_tips_random = 2131822353;
    public static final int group_rule_tips_random_1 = 2131822354;
    public static final int group_update_err = 2131822355;
    public static final int group_update_sucss = 2131822356;
    public static final int gt3_geetest_again = 2131822357;
    public static final int gt3_geetest_click = 2131822358;
    public static final int gt3_geetest_click_again = 2131822359;
    public static final int gt3_geetest_close = 2131822360;
    public static final int gt3_geetest_closed_try_again = 2131822361;
    public static final int gt3_geetest_cof = 2131822362;
    public static final int gt3_geetest_http_error = 2131822363;
    public static final int gt3_geetest_http_timeout = 2131822364;
    public static final int gt3_geetest_jiance = 2131822365;
    public static final int gt3_geetest_success = 2131822366;
    public static final int gt3_geetest_tong_guo = 2131822367;
    public static final int gt3_geetest_wait = 2131822368;
    public static final int gt3_geetest_zhi_chi = 2131822369;
    public static final int gt3_geetest_zhi_neng = 2131822370;
    public static final int gt3_request_data_error = 2131822371;
    public static final int gt3_request_net_erroe = 2131822372;
    public static final int guide_tips = 2131822374;
    public static final int hands_free = 2131822376;
    public static final int hang_up = 2131822377;
    /**
     * Blank final set to 2131822382. The next inline entry, have_connected_with, holds 2131822384,
     * leaving 2131822383 unnamed.
     */
    public static final int has_no_more;
    public static final int have_connected_with = 2131822384;
    public static final int have_downloaded = 2131822385;
    public static final int hello_blank_fragment = 2131822387;
    public static final int hide_bottom_view_on_scroll_behavior = 2131822388;
    public static final int hint_money_amount = 2131822389;
    public static final int hint_money_count = 2131822390;
    public static final int hold_on = 2131822395;
    public static final int hour_ago = 2131822397;
    public static final int huifang = 2131822398;
    public static final int ijkplayer_dummy = 2131822404;
    public static final int im_add_friends_look_btn = 2131822405;
    public static final int im_add_friends_ok = 2131822406;
    public static final int im_add_friends_sub_title = 2131822407;
    public static final int im_add_friends_title = 2131822408;
    public static final int im_addfriends_top = 2131822409;
    public static final int im_block = 2131822410;
    public static final int im_chat = 2131822411;
    public static final int im_chat_setting = 2131822412;
    public static final int im_forword_title = 2131822413;
    public static final int im_friends_add_btn = 2131822414;
    public static final int im_friends_del_btn = 2131822415;
    public static final int im_groupchat = 2131822416;
    public static final int im_seeting_msg_chat = 2131822417;
    public static final int im_seeting_msg_common = 2131822418;
    public static final int im_seeting_msg_not_disturb = 2131822419;
    public static final int im_seeting_msg_notice = 2131822420;
    public static final int im_seeting_msg_privacy = 2131822421;
    public static final int im_send = 2131822422;
    public static final int im_setting_chat_bak = 2131822423;
    public static final int im_setting_chat_bg = 2131822424;
    public static final int im_setting_chat_clear_msg = 2131822425;
    public static final int im_setting_chat_enter = 2131822426;
    public static final int im_setting_chat_message = 2131822427;
    public static final int im_setting_chat_voice = 2131822428;
    public static final int im_setting_common_font = 2131822429;
    public static final int im_setting_common_lang = 2131822430;
    public static final int im_setting_common_lang_tips = 2131822431;
    public static final int im_setting_common_pic_video = 2131822432;
    public static final int im_setting_disturb_desc = 2131822433;
    public static final int im_setting_disturb_end_desc = 2131822434;
    public static final int im_setting_disturb_end_time = 2131822435;
    public static final int im_setting_disturb_start_desc = 2131822436;
    public static final int im_setting_disturb_start_time = 2131822437;
    public static final int im_setting_disturb_tips = 2131822438;
    public static final int im_setting_notice_receive_shake = 2131822439;
    public static final int im_setting_notice_receive_show = 2131822440;
    public static final int im_setting_notice_receive_show_slide_desc = 2131822441;
    public static final int im_setting_notice_receive_tips = 2131822442;
    public static final int im_setting_notice_receive_voice = 2131822443;
    public static final int im_setting_notice_receive_voice_tips = 2131822444;
    public static final int im_setting_notice_receive_voice_type = 2131822445;
    public static final int im_setting_privacy_blcaklist = 2131822446;
    public static final int inout_accesskeyid_here = 2131822447;
    public static final int input_accesskeysecret_here = 2131822448;
    public static final int input_content_too_long = 2131822450;
    public static final int input_group_name = 2131822451;
    public static final int input_group_name_hint = 2131822452;
    public static final int input_pay_pwd = 2131822455;
    public static final int input_remarks_name = 2131822457;
    public static final int input_remarks_name_hint = 2131822458;
    public static final int input_securitytoken_here = 2131822459;
    public static final int input_url_here = 2131822461;
    public static final int input_ver_code = 2131822462;
    public static final int input_vid_here = 2131822463;
    public static final int invitate_user = 2131822464;
    public static final int invitateconfirm = 2131822465;
    public static final int invitation_failure = 2131822466;
    public static final int invitation_or_add_phonebook = 2131822467;
    public static final int invitation_or_add_qq = 2131822468;
    public static final int invitation_or_add_wx = 2131822469;
    public static final int invitation_sms = 2131822470;
    public static final int invite = 2131822471;
    public static final int is_angreey = 2131822476;
    public static final int is_not_join_group = 2131822477;
    /**
     * Fifty consecutive values from 2131822483 to 2131822532. The zero-padded suffixes make text
     * order match numeric order, so suffix n maps to 2131822482 + n; for n = 10 that gives
     * 2131822492.
     */
    public static final int jiaoxuans_001 = 2131822483;
    public static final int jiaoxuans_002 = 2131822484;
    public static final int jiaoxuans_003 = 2131822485;
    public static final int jiaoxuans_004 = 2131822486;
    public static final int jiaoxuans_005 = 2131822487;
    public static final int jiaoxuans_006 = 2131822488;
    public static final int jiaoxuans_007 = 2131822489;
    public static final int jiaoxuans_008 = 2131822490;
    public static final int jiaoxuans_009 = 2131822491;
    public static final int jiaoxuans_010 = 2131822492;
    public static final int jiaoxuans_011 = 2131822493;
    public static final int jiaoxuans_012 = 2131822494;
    public static final int jiaoxuans_013 = 2131822495;
    public static final int jiaoxuans_014 = 2131822496;
    public static final int jiaoxuans_015 = 2131822497;
    public static final int jiaoxuans_016 = 2131822498;
    public static final int jiaoxuans_017 = 2131822499;
    public static final int jiaoxuans_018 = 2131822500;
    public static final int jiaoxuans_019 = 2131822501;
    public static final int jiaoxuans_020 = 2131822502;
    public static final int jiaoxuans_021 = 2131822503;
    public static final int jiaoxuans_022 = 2131822504;
    public static final int jiaoxuans_023 = 2131822505;
    public static final int jiaoxuans_024 = 2131822506;
    public static final int jiaoxuans_025 = 2131822507;
    public static final int jiaoxuans_026 = 2131822508;
    public static final int jiaoxuans_027 = 2131822509;
    public static final int jiaoxuans_028 = 2131822510;
    public static final int jiaoxuans_029 = 2131822511;
    public static final int jiaoxuans_030 = 2131822512;
    public static final int jiaoxuans_031 = 2131822513;
    public static final int jiaoxuans_032 = 2131822514;
    public static final int jiaoxuans_033 = 2131822515;
    public static final int jiaoxuans_034 = 2131822516;
    public static final int jiaoxuans_035 = 2131822517;
    public static final int jiaoxuans_036 = 2131822518;
    public static final int jiaoxuans_037 = 2131822519;
    public static final int jiaoxuans_038 = 2131822520;
    public static final int jiaoxuans_039 = 2131822521;
    public static final int jiaoxuans_040 = 2131822522;
    public static final int jiaoxuans_041 = 2131822523;
    public static final int jiaoxuans_042 = 2131822524;
    public static final int jiaoxuans_043 = 2131822525;
    public static final int jiaoxuans_044 = 2131822526;
    public static final int jiaoxuans_045 = 2131822527;
    public static final int jiaoxuans_046 = 2131822528;
    public static final int jiaoxuans_047 = 2131822529;
    public static final int jiaoxuans_048 = 2131822530;
    public static final int jiaoxuans_049 = 2131822531;
    public static final int jiaoxuans_050 = 2131822532;
    public static final int join_group = 2131822533;
    public static final int just_a_moment_ago = 2131822534;
    public static final int kaiqihuifang = 2131822538;
    public static final int kefu_contact = 2131822540;
    public static final int kickalert = 2131822546;
    public static final int kickbt = 2131822547;
    /**
     * The seven language_ entries hold 2131822550 to 2131822556. The language_setting_activity_
     * names fall between english and zh_cn because 's' sorts between 'e' and 'z'.
     */
    public static final int language_auto = 2131822550;
    public static final int language_english = 2131822551;
    public static final int language_setting_activity_follow_system = 2131822552;
    public static final int language_setting_activity_language = 2131822553;
    public static final int language_setting_activity_save = 2131822554;
    public static final int language_zh_cn = 2131822555;
    public static final int language_zh_tw = 2131822556;
    public static final int layout_joiner_progress_video_is_generating = 2131822557;
    public static final int layout_sound_effect_beast = 2131822558;
    public static final int layout_sound_effect_deep = 2131822559;
    public static final int layout_sound_effect_fat_boy = 2131822560;
    public static final int layout_sound_effect_foreigner = 2131822561;
    public static final int layout_sound_effect_hall = 2131822562;
    public static final int layout_sound_effect_heavy_current = 2131822563;
    public static final int layout_sound_effect_heavy_machine = 2131822564;
    public static final int layout_sound_effect_heavy_metal = 2131822565;
    public static final int layout_sound_effect_ktv = 2131822566;
    public static final int layout_sound_effect_lolita = 2131822567;
    public static final int layout_sound_effect_loud = 2131822568;
    public static final int layout_sound_effect_magnetic = 2131822569;
    public static final int layout_sound_effect_original_sound = 2131822570;
    public static final int layout_sound_effect_original_sound2 = 2131822571;
    public static final int layout_sound_effect_room = 2131822572;
    public static final int layout_sound_effect_uncle = 2131822573;
    public static final int layout_sound_effect_vacant = 2131822574;
    public static final int layout_sound_effect_wild_kid = 2131822575;
    public static final int live_add_guanzhu = 2131822580;
    public static final int live_addpre = 2131822581;
    /**
     * Start of three blank finals, live_apply_fail, live_apply_ing and live_apply_success, set to
     * 2131822582, 2131822583 and 2131822584.
     */
    public static final int live_apply_fail;
    public static final int live_apply_ing;
    public static final int live_apply_success;
    public static final int live_chart_data_all_approve_tips = 2131822585;
    public static final int live_chart_data_max_popularity_tips = 2131822586;
    public static final int live_chart_data_month_tips = 2131822587;
    public static final int live_chart_data_new_add_tips = 2131822588;
    public static final int live_chart_data_time = 2131822589;
    /**
     * Blank final set to 2131822590. The inline live_chart_data_time (2131822589) comes before it
     * because 'i' sorts before 'l'.
     */
    public static final int live_chart_data_title;
    public static final int live_chart_data_week_tips = 2131822591;
    public static final int live_chat_p = 2131822592;
    public static final int live_edit_user = 2131822593;
    public static final int live_ing_txt = 2131822594;
    public static final int live_livedata = 2131822595;
    /**
     * Start of five blank finals, the live_main_tab_ entries, set to 2131822596 through 2131822600
     * in spelling order: city, empoty, home, live, me.
     */
    public static final int live_main_tab_city;
    public static final int live_main_tab_empoty;
    public static final int live_main_tab_home;
    public static final int live_main_tab_live;
    public static final int live_main_tab_me;
    public static final int live_mam_product = 2131822601;
    public static final int live_mywallet = 2131822602;
    /**
     * Blank final set to 2131822603, between live_mywallet (2131822602) and
     * live_open_cert_bt1_tips (2131822604).
     */
    public static final int live_nosupport_withdraws;
    public static final int live_open_cert_bt1_tips = 2131822604;
    public static final int live_open_cert_bt2_tips = 2131822605;
    public static final int live_open_cert_tips = 2131822606;
    public static final int live_open_pay_bt1_tips = 2131822607;
    public static final int live_open_pay_bt2_tips = 2131822608;
    public static final int live_open_pay_tips = 2131822609;
    /**
     * Blank final set to 2131822610. It comes after every live_open_pay_ name, because 't' sorts
     * after 'p', and before live_req_open (2131822611).
     */
    public static final int live_open_title;
    public static final int live_req_open = 2131822611;
    /**
     * Start of five blank finals, the live_seach_tab_ entries, set to 2131822612 through
     * 2131822616: address, home, live, product, user.
     */
    public static final int live_seach_tab_address;
    public static final int live_seach_tab_home;
    public static final int live_seach_tab_live;
    public static final int live_seach_tab_product;
    public static final int live_seach_tab_user;
    public static final int live_search = 2131822617;
    /**
     * Blank final set to 2131822618, between live_search (2131822617) and live_start (2131822619).
     */
    public static final int live_setting_room_pwd_tips;
    public static final int live_start = 2131822619;
    /**
     * Start of four blank finals set to 2131822620 through 2131822623. The inline
     * live_wallet_balance_play_tips follows at 2131822624 because "play_t" sorts after "play_b".
     */
    public static final int live_wallet_balance_goods_tips;
    public static final int live_wallet_balance_live_tips;
    public static final int live_wallet_balance_play_bt_tips;
    public static final int live_wallet_balance_play_bt_waiting_tips;
    public static final int live_wallet_balance_play_tips = 2131822624;
    public static final int live_wallet_coin_bt_tips = 2131822625;
    public static final int live_wallet_coin_tips = 2131822626;
    public static final int live_wallet_dividend_bt_tips = 2131822627;
    /**
     * Blank final set to 2131822628, between dividend_bt_tips (2131822627) and
     * dividend_dliag_bt_tips (2131822629).
     */
    public static final int live_wallet_dividend_content_tips;
    public static final int live_wallet_dividend_dliag_bt_tips = 2131822629;
    public static final int live_wallet_dividend_dliag_success = 2131822630;
    public static final int live_wallet_dividend_dliag_tips = 2131822631;
    /**
     * Blank final set to 2131822632, between dividend_dliag_tips (2131822631) and
     * dividend_retry_bt_tips (2131822633).
     */
    public static final int live_wallet_dividend_rec_title;
    public static final int live_wallet_dividend_retry_bt_tips = 2131822633;
    /**
     * Start of three blank finals, set to 2131822634, 2131822635 and 2131822636.
     * live_wallet_dividend_title comes before live_wallet_dividend_title_right as its prefix, and
     * live_wallet_title sorts after both dividend entries because 't' follows 'd'.
     */
    public static final int live_wallet_dividend_title;
    public static final int live_wallet_dividend_title_right;
    public static final int live_wallet_title;
    public static final int live_wallet_top_balance_bt_tips = 2131822637;
    public static final int live_wallet_top_balance_tips = 2131822638;
    /**
     * Blank final set to 2131822639, the last live_wallet_ entry, right before lives_string_0 at
     * 2131822640.
     */
    public static final int live_wallet_zhangdan;
    /**
     * The lives_string_ entries follow the same text order as the common_string_ ones: 0, 1, 10,
     * 100 take 2131822640 to 2131822643. Skipped suffixes such as 107 and 108 leave no hole, since
     * 106 is 2131822649 and 109 is 2131822650.
     */
    public static final int lives_string_0 = 2131822640;
    public static final int lives_string_1 = 2131822641;
    public static final int lives_string_10 = 2131822642;
    public static final int lives_string_100 = 2131822643;
    public static final int lives_string_101 = 2131822644;
    public static final int lives_string_102 = 2131822645;
    public static final int lives_string_103 = 2131822646;
    public static final int lives_string_104 = 2131822647;
    public static final int lives_string_105 = 2131822648;
    public static final int lives_string_106 = 2131822649;
    public static final int lives_string_109 = 2131822650;
    public static final int lives_string_11 = 2131822651;
    public static final int lives_string_110 = 2131822652;
    public static final int lives_string_111 = 2131822653;
    public static final int lives_string_112 = 2131822654;
    public static final int lives_string_113 = 2131822655;
    public static final int lives_string_114 = 2131822656;
    public static final int lives_string_115 = 2131822657;
    public static final int lives_string_116 = 2131822658;
    public static final int lives_string_117 = 2131822659;
    public static final int lives_string_118 = 2131822660;
    public static final int lives_string_119 = 2131822661;
    public static final int lives_string_12 = 2131822662;
    public static final int lives_string_120 = 2131822663;
    public static final int lives_string_121 = 2131822664;
    public static final int lives_string_122 = 2131822665;
    public static final int lives_string_123 = 2131822666;
    public static final int lives_string_124 = 2131822667;
    public static final int lives_string_125 = 2131822668;
    public static final int lives_string_126 = 2131822669;
    public static final int lives_string_127 = 2131822670;
    public static final int lives_string_128 = 2131822671;
    public static final int lives_string_129 = 2131822672;
    public static final int lives_string_13 = 2131822673;
    public static final int lives_string_130 = 2131822674;
    public static final int lives_string_131 = 2131822675;
    public static final int lives_string_132 = 2131822676;
    public static final int lives_string_133 = 2131822677;
    public static final int lives_string_134 = 2131822678;
    public static final int lives_string_135 = 2131822679;
    public static final int lives_string_136 = 2131822680;
    public static final int lives_string_137 = 2131822681;
    public static final int lives_string_138 = 2131822682;
    public static final int lives_string_139 = 2131822683;
    public static final int lives_string_14 = 2131822684;
    public static final int lives_string_140 = 2131822685;
    public static final int lives_string_141 = 2131822686;
    public static final int lives_string_142 = 2131822687;
    public static final int lives_string_143 = 2131822688;
    public static final int lives_string_144 = 2131822689;
    public static final int lives_string_145 = 2131822690;
    public static final int lives_string_146 = 2131822691;
    public static final int lives_string_147 = 2131822692;
    public static final int lives_string_149 = 2131822693;
    public static final int lives_string_15 = 2131822694;
    public static final int lives_string_150 = 2131822695;
    public static final int lives_string_151 = 2131822696;
    public static final int lives_string_152 = 2131822697;
    public static final int lives_string_153 = 2131822698;
    public static final int lives_string_154 = 2131822699;
    public static final int lives_string_155 = 2131822700;
    public static final int lives_string_156 = 2131822701;
    public static final int lives_string_157 = 2131822702;
    public static final int lives_string_158 = 2131822703;
    public static final int lives_string_159 = 2131822704;
    public static final int lives_string_16 = 2131822705;
    public static final int lives_string_162 = 2131822706;
    public static final int lives_string_163 = 2131822707;
    public static final int lives_string_164 = 2131822708;
    public static final int lives_string_165 = 2131822709;
    public static final int lives_string_166 = 2131822710;
    public static final int lives_string_167 = 2131822711;
    public static final int lives_string_168 = 2131822712;
    public static final int lives_string_169 = 2131822713;
    public static final int lives_string_17 = 2131822714;
    public static final int lives_string_170 = 2131822715;
    public static final int lives_string_171 = 2131822716;
    public static final int lives_string_173 = 2131822717;
    public static final int lives_string_174 = 2131822718;
    public static final int lives_string_18 = 2131822719;
    public static final int lives_string_19 = 2131822720;
    /**
     * The four-digit suffixes fall between the two-digit ones by text order: 19 is 2131822720,
     * 1999 is 2131822721, 2 is 2131822722, 20 is 2131822723, then 2000 and 2001 (2131822724 and
     * 2131822725).
     */
    public static final int lives_string_1999 = 2131822721;
    public static final int lives_string_2 = 2131822722;
    public static final int lives_string_20 = 2131822723;
    public static final int lives_string_2000 = 2131822724;
    public static final int lives_string_2001 = 2131822725;
    /**
     * Blank final set to 2131822726, which keeps the run unbroken up to lives_string_21 at
     * 2131822727.
     */
    public static final int lives_string_2002;
    public static final int lives_string_21 = 2131822727;
    public static final int lives_string_22 = 2131822728;
    public static final int lives_string_23 = 2131822729;
    public static final int lives_string_24 = 2131822730;
    public static final int lives_string_25 = 2131822731;
    /**
     * Start of four blank finals, suffixes 26 to 29, set to 2131822732 through 2131822735. The
     * inline lives_string_3 at 2131822736 sits between them and the next blank run.
     */
    public static final int lives_string_26;
    public static final int lives_string_27;
    public static final int lives_string_28;
    public static final int lives_string_29;
    public static final int lives_string_3 = 2131822736;
    /**
     * Start of five blank finals, suffixes 30 to 34, set to 2131822737 through 2131822741, ending
     * one below lives_string_35 at 2131822742.
     */
    public static final int lives_string_30;
    public static final int lives_string_31;
    public static final int lives_string_32;
    public static final int lives_string_33;
    public static final int lives_string_34;
    public static final int lives_string_35 = 2131822742;
    public static final int lives_string_36 = 2131822743;
    public static final int lives_string_37 = 2131822744;
    public static final int lives_string_38 = 2131822745;
    public static final int lives_string_39 = 2131822746;
    public static final int lives_string_4 = 2131822747;
    public static final int lives_string_40 = 2131822748;
    public static final int lives_string_41 = 2131822749;
    public static final int lives_string_42 = 2131822750;
    /**
     * Blank final set to 2131822751, between lives_string_42 (2131822750) and lives_string_44
     * (2131822752).
     */
    public static final int lives_string_43;
    public static final int lives_string_44 = 2131822752;
    public static final int lives_string_45 = 2131822753;
    public static final int lives_string_46 = 2131822754;
    public static final int lives_string_47 = 2131822755;
    public static final int lives_string_48 = 2131822756;
    public static final int lives_string_49 = 2131822757;
    public static final int lives_string_5 = 2131822758;
    public static final int lives_string_50 = 2131822759;
    /**
     * Blank final set to 2131822760.
     */
    public static final int lives_string_51;
    public static final int lives_string_52 = 2131822761;
    /**
     * Blank final set to 2131822762, between 52 (2131822761) and 54 (2131822763).
     */
    public static final int lives_string_53;
    public static final int lives_string_54 = 2131822763;
    public static final int lives_string_55 = 2131822764;
    public static final int lives_string_56 = 2131822765;
    public static final int lives_string_57 = 2131822766;
    public static final int lives_string_58 = 2131822767;
    public static final int lives_string_59 = 2131822768;
    public static final int lives_string_6 = 2131822769;
    public static final int lives_string_60 = 2131822770;
    public static final int lives_string_61 = 2131822771;
    public static final int lives_string_62 = 2131822772;
    public static final int lives_string_63 = 2131822773;
    public static final int lives_string_64 = 2131822774;
    public static final int lives_string_65 = 2131822775;
    public static final int lives_string_66 = 2131822776;
    /**
     * Blank final set to 2131822777.
     */
    public static final int lives_string_67;
    public static final int lives_string_68 = 2131822778;
    /**
     * Blank final set to 2131822779, one below lives_string_7 at 2131822780.
     */
    public static final int lives_string_69;
    public static final int lives_string_7 = 2131822780;
    public static final int lives_string_70 = 2131822781;
    public static final int lives_string_71 = 2131822782;
    public static final int lives_string_72 = 2131822783;
    public static final int lives_string_73 = 2131822784;
    public static final int lives_string_74 = 2131822785;
    public static final int lives_string_75 = 2131822786;
    public static final int lives_string_76 = 2131822787;
    public static final int lives_string_77 = 2131822788;
    public static final int lives_string_78 = 2131822789;
    public static final int lives_string_79 = 2131822790;
    public static final int lives_string_8 = 2131822791;
    /**
     * Blank final set to 2131822792, between lives_string_8 (2131822791) and lives_string_81
     * (2131822793).
     */
    public static final int lives_string_80;
    public static final int lives_string_81 = 2131822793;
    public static final int lives_string_82 = 2131822794;
    public static final int lives_string_83 = 2131822795;
    public static final int lives_string_84 = 2131822796;
    public static final int lives_string_85 = 2131822797;
    public static final int lives_string_86 = 2131822798;
    public static final int lives_string_87 = 2131822799;
    public static final int lives_string_88 = 2131822800;
    public static final int lives_string_89 = 2131822801;
    public static final int lives_string_9 = 2131822802;
    public static final int lives_string_90 = 2131822803;
    public static final int lives_string_91 = 2131822804;
    public static final int lives_string_92 = 2131822805;
    public static final int lives_string_93 = 2131822806;
    public static final int lives_string_94 = 2131822807;
    public static final int lives_string_95 = 2131822808;
    public static final int lives_string_96 = 2131822809;
    public static final int lives_string_97 = 2131822810;
    public static final int lives_string_98 = 2131822811;
    public static final int lives_string_99 = 2131822812;
    /**
     * The load_ names come before loading because, after "load", the underscore (95) sorts before
     * 'i' (105). Between load_more_finished (2131822818) and load_succeed (2131822821), two values
     * go unnamed here.
     */
    public static final int load_cost = 2131822813;
    public static final int load_end = 2131822814;
    public static final int load_fail = 2131822815;
    public static final int load_failed = 2131822816;
    public static final int load_more_failed = 2131822817;
    public static final int load_more_finished = 2131822818;
    public static final int load_succeed = 2131822821;
    /**
     * Blank final set to 2131822822, between load_succeed (2131822821) and local_contact_focus
     * (2131822823). "load" sorts before "local" because 'a' comes before 'c' at the third letter.
     */
    public static final int loading;
    public static final int local_contact_focus = 2131822823;
    public static final int local_contact_loading = 2131822824;
    public static final int local_fiends = 2131822825;
    public static final int location_prefix = 2131822826;
    public static final int location_recv = 2131822827;
    /**
     * Each log_ entry has its own number, apart from the alivc_log_ entry of the same ending. For
     * example, log_first_frame_played is 2131822830 while alivc_log_first_frame_played is
     * 2131820809.
     */
    public static final int log_change_quality_fail = 2131822828;
    public static final int log_change_quality_success = 2131822829;
    public static final int log_first_frame_played = 2131822830;
    public static final int log_open_url_success = 2131822831;
    public static final int log_play_completion = 2131822832;
    public static final int log_play_stopped = 2131822833;
    public static final int log_player_create_success = 2131822834;
    public static final int log_prepare_success = 2131822835;
    public static final int log_request_stream_success = 2131822836;
    public static final int log_seek_completed = 2131822837;
    public static final int log_seek_start = 2131822838;
    public static final int log_start_get_data = 2131822839;
    public static final int log_start_open_stream = 2131822840;
    public static final int log_strart_play = 2131822841;
    public static final int login = 2131822842;
    public static final int login_by_code_err = 2131822843;
    public static final int login_checking_password = 2131822844;
    public static final int login_connected = 2131822845;
    public static final int login_loading = 2131822849;
    public static final int login_loading_tips = 2131822850;
    public static final int login_password_invalid = 2131822853;
    public static final int login_password_valid = 2131822854;
    public static final int login_send_code_succeed = 2131822858;
    public static final int login_successful = 2131822860;
    /**
     * lord holds 2131822870 and mall_1077 2131822895, so twenty-four values, 2131822871 to
     * 2131822894, are unnamed in this class.
     */
    public static final int lord = 2131822870;
    public static final int mall_1077 = 2131822895;
    public static final int mall_166 = 2131822901;
    public static final int mall_209 = 2131822902;
    public static final int mall_413 = 2131822998;
    /**
     * mall_413 holds 2131822998 and mall_958 2131823199, so the two hundred values from 2131822999
     * to 2131823198 have no name here. This is the widest gap in the list.
     */
    public static final int mall_958 = 2131823199;
    public static final int mall_959 = 2131823200;
    public static final int mall_jiesuan = 2131823202;
    public static final int mall_sorce = 2131823205;
    public static final int map_baidu = 2131823231;
    public static final int map_choice = 2131823232;
    public static final int map_gaode = 2131823233;
    public static final int map_google = 2131823234;
    public static final int map_guide = 2131823235;
    public static final int map_send = 2131823236;
    public static final int map_title = 2131823237;
    public static final int market_name_not_empty = 2131823239;
    public static final int material_dialog_default_title = 2131823240;
    public static final int material_dialog_negative_text = 2131823241;
    public static final int material_dialog_positive_text = 2131823242;
    public static final int me_contact_fans = 2131823251;
    public static final int me_contact_focus = 2131823252;
    public static final int me_contact_friends = 2131823253;
    public static final int me_contact_group = 2131823254;
    public static final int me_shequn = 2131823266;
    public static final int me_wallet_info_coupon = 2131823273;
    public static final int media_information = 2131823277;
    public static final int member_count = 2131823278;
    public static final int message = 2131823279;
    public static final int message_jiami = 2131823280;
    public static final int messgae = 2131823281;
    /**
     * The double underscore puts these three entries (2131823282 to 2131823284) ahead of
     * mi_bit_rate (2131823285), because the second underscore (95) sorts before 'b' (98).
     */
    public static final int mi__selected_audio_track = 2131823282;
    public static final int mi__selected_subtitle_track = 2131823283;
    public static final int mi__selected_video_track = 2131823284;
    public static final int mi_bit_rate = 2131823285;
    public static final int mi_channels = 2131823286;
    public static final int mi_codec = 2131823287;
    public static final int mi_frame_rate = 2131823288;
    public static final int mi_language = 2131823289;
    public static final int mi_length = 2131823290;
    public static final int mi_media = 2131823291;
    public static final int mi_pixel_format = 2131823292;
    public static final int mi_player = 2131823293;
    public static final int mi_profile_level = 2131823294;
    public static final int mi_resolution = 2131823295;
    public static final int mi_sample_rate = 2131823296;
    public static final int mi_stream_fmt1 = 2131823297;
    public static final int mi_type = 2131823298;
    public static final int mic_volume = 2131823302;
    public static final int minutes_ago = 2131823304;
    public static final int mobile_not_reg = 2131823305;
    public static final int money_received = 2131823306;
    public static final int money_send = 2131823307;
    public static final int money_unit = 2131823308;
    public static final int money_unit_format = 2131823309;
    public static final int morning = 2131823310;
    public static final int motion = 2131823311;
    public static final int motion_dark_dream = 2131823312;
    public static final int motion_ghost = 2131823313;
    public static final int motion_ghost_shadow = 2131823314;
    public static final int motion_illusion = 2131823315;
    public static final int motion_lightning = 2131823316;
    public static final int motion_mirror = 2131823317;
    public static final int motion_phantom_shadow = 2131823318;
    public static final int motion_rock_light = 2131823319;
    public static final int motion_soul_out = 2131823320;
    public static final int motion_split = 2131823321;
    public static final int motion_win_shadow = 2131823322;
    public static final int mq_address = 2131823323;
    public static final int mq_age = 2131823324;
    public static final int mq_all_image = 2131823325;
    public static final int mq_allocate_agent = 2131823326;
    public static final int mq_allocate_agent_tip = 2131823327;
    public static final int mq_allocate_queue_tip = 2131823328;
    public static final int mq_allocate_queue_title = 2131823329;
    public static final int mq_already_feedback = 2131823330;
    public static final int mq_audio_status_normal = 2131823331;
    public static final int mq_audio_status_recording = 2131823332;
    public static final int mq_audio_status_want_cancel = 2131823333;
    public static final int mq_auth_code = 2131823334;
    public static final int mq_back = 2131823335;
    public static final int mq_blacklist_tips = 2131823336;
    public static final int mq_camera_no_permission = 2131823337;
    public static final int mq_camera_or_storage_no_permission = 2131823338;
    public static final int mq_cancel = 2131823339;
    public static final int mq_choose = 2131823340;
    public static final int mq_choose_ticket_category = 2131823341;
    public static final int mq_comment = 2131823342;
    public static final int mq_confirm = 2131823343;
    public static final int mq_contact = 2131823344;
    public static final int mq_contains_sensitive_words = 2131823345;
    public static final int mq_content_request_camera_and_storage_permission = 2131823346;
    public static final int mq_content_request_camera_permission = 2131823347;
    public static final int mq_content_request_record_permission = 2131823348;
    public static final int mq_content_request_storage_permission = 2131823349;
    public static final int mq_content_send_photo = 2131823350;
    public static final int mq_copy_success = 2131823351;
    public static final int mq_data_is_loading = 2131823352;
    public static final int mq_dialog_select_camera_video = 2131823353;
    public static final int mq_dialog_select_gallery = 2131823354;
    public static final int mq_dialog_select_video_title = 2131823355;
    public static final int mq_direct_content = 2131823356;
    public static final int mq_download_audio_failure = 2131823357;
    public static final int mq_download_complete = 2131823358;
    public static final int mq_download_error = 2131823359;
    public static final int mq_downloading = 2131823360;
    public static final int mq_email = 2131823361;
    public static final int mq_error_auth_code_wrong = 2131823362;
    public static final int mq_error_submit_form = 2131823363;
    public static final int mq_error_video_size = 2131823364;
    public static final int mq_evaluate_bad = 2131823365;
    public static final int mq_evaluate_failure = 2131823366;
    public static final int mq_evaluate_good = 2131823367;
    public static final int mq_evaluate_hint = 2131823368;
    public static final int mq_evaluate_medium = 2131823369;
    public static final int mq_evaluate_title = 2131823370;
    public static final int mq_expire_after = 2131823371;
    public static final int mq_expired = 2131823372;
    public static final int mq_expired_top_tip = 2131823373;
    public static final int mq_faq = 2131823374;
    public static final int mq_gender = 2131823375;
    public static final int mq_hint_input = 2131823376;
    public static final int mq_inquire_gender_choice = 2131823377;
    public static final int mq_invalid_content = 2131823378;
    public static final int mq_item_clue_card_input = 2131823379;
    public static final int mq_item_clue_card_select = 2131823380;
    public static final int mq_leave_msg = 2131823381;
    public static final int mq_leave_msg_hint = 2131823382;
    public static final int mq_leave_msg_tips = 2131823383;
    public static final int mq_leave_us_msg = 2131823384;
    public static final int mq_manual_redirect_tip = 2131823385;
    public static final int mq_name = 2131823386;
    public static final int mq_net_status_not_available = 2131823387;
    public static final int mq_net_status_not_work_title = 2131823388;
    public static final int mq_net_status_reconnect = 2131823389;
    public static final int mq_net_status_reconnect_title = 2131823390;
    public static final int mq_next_page = 2131823391;
    public static final int mq_no_agent_leave_msg_tip = 2131823392;
    public static final int mq_no_app_open_file = 2131823393;
    public static final int mq_no_sdcard = 2131823394;
    public static final int mq_not_wait_and_choose = 2131823395;
    public static final int mq_number_waiting = 2131823396;
    public static final int mq_param_not_allow_empty = 2131823397;
    public static final int mq_phone = 2131823398;
    public static final int mq_photo_not_support = 2131823399;
    public static final int mq_pre_page = 2131823400;
    public static final int mq_qq = 2131823401;
    public static final int mq_recall_msg = 2131823402;
    public static final int mq_record_record_time_is_short = 2131823403;
    public static final int mq_recorder_no_permission = 2131823404;
    public static final int mq_recorder_remaining_time = 2131823405;
    public static final int mq_redirect_human = 2131823406;
    public static final int mq_request_permission = 2131823407;
    public static final int mq_sale_count = 2131823408;
    public static final int mq_save_img_failure = 2131823409;
    public static final int mq_save_img_success_folder = 2131823410;
    public static final int mq_sdcard_no_permission = 2131823411;
    public static final int mq_send = 2131823412;
    public static final int mq_send_msg = 2131823413;
    public static final int mq_send_robot_msg_time_limit_tip = 2131823414;
    public static final int mq_submit = 2131823415;
    public static final int mq_submit_leave_msg_success = 2131823416;
    public static final int mq_submit_success = 2131823417;
    public static final int mq_take_picture = 2131823418;
    public static final int mq_timeline_today = 2131823419;
    public static final int mq_timeline_yesterday = 2131823420;
    public static final int mq_tip_required_before_submit = 2131823421;
    public static final int mq_title_default = 2131823422;
    public static final int mq_title_inputting = 2131823423;
    public static final int mq_title_leave_msg = 2131823424;
    public static final int mq_title_net_not_work = 2131823425;
    public static final int mq_title_send_photo = 2131823426;
    public static final int mq_title_service_support = 2131823427;
    public static final int mq_title_submit_btn = 2131823428;
    public static final int mq_title_unknown_error = 2131823429;
    public static final int mq_title_webview_rich_text = 2131823430;
    public static final int mq_toast_photo_picker_max = 2131823431;
    public static final int mq_unknown_msg_tip = 2131823432;
    public static final int mq_useful = 2131823433;
    public static final int mq_useless = 2131823434;
    public static final int mq_useless_redirect_tip = 2131823435;
    public static final int mq_view_details = 2131823436;
    public static final int mq_view_photo = 2131823437;
    public static final int mq_wechat = 2131823438;
    public static final int mq_weibo = 2131823439;
    public static final int mtrl_chip_close_icon_content_description = 2131823440;
    public static final int music = 2131823443;
    public static final int music_empty = 2131823444;
    public static final int music_loading = 2131823445;
    public static final int mute = 2131823447;
    public static final int my_article = 2131823448;
    public static final int my_creat_group = 2131823449;
    public static final int my_join_group = 2131823450;
    public static final int my_nickname_ingroup = 2131823451;
    public static final int my_qrcode = 2131823452;
    public static final int name_str_format_received = 2131823455;
    public static final int need_qunzhu_invitation = 2131823456;
    public static final int net_chat_error = 2131823457;
    public static final int net_error = 2131823458;
    public static final int net_not_stable = 2131823459;
    public static final int net_work_unconnected = 2131823460;
    public static final int new_invation_title = 2131823462;
    public static final int newcomer_join = 2131823465;
    public static final int next_step = 2131823466;
    public static final int nicename_emoji = 2131823467;
    public static final int night = 2131823468;
    public static final int no = 2131823469;
    public static final int no_comments = 2131823471;
    public static final int no_content = 2131823472;
    public static final int no_data = 2131823473;
    public static final int no_download_right = 2131823474;
    public static final int no_order_this_type = 2131823475;
    public static final int no_pay_pwd_alert = 2131823476;
    public static final int no_shop_collect_suggest = 2131823478;
    public static final int no_url = 2131823479;
    public static final int nodata = 2131823482;
    public static final int nodataview_collection = 2131823483;
    public static final int nodataview_stroll = 2131823484;
    public static final int noenoughmoney = 2131823486;
    /**
     * Blank final set to 2131823487. It sits between noenoughmoney (2131823486) and none
     * (2131823488) because "nom" sorts before "non".
     */
    public static final int nomore;
    public static final int none = 2131823488;
    public static final int nopay = 2131823490;
    public static final int normal_balance = 2131823491;
    public static final int noset_shopphone = 2131823492;
    public static final int not_download = 2131823493;
    /**
     * Blank final set to 2131823494, between not_download (2131823493) and not_friends_not_talk
     * (2131823495).
     */
    public static final int not_find_pic;
    public static final int not_friends_not_talk = 2131823495;
    public static final int notification_new_message_from = 2131823496;
    public static final int offline_order = 2131823502;
    /**
     * Blank final set to 2131823503, one above offline_order (2131823502). The next inline entry
     * holds 2131823505, leaving 2131823504 unnamed.
     */
    public static final int ok;
    public static final int only_qunzhu_invitation = 2131823505;
    public static final int open_map_error = 2131823506;
    public static final int open_qrcode = 2131823507;
    public static final int open_red_packet_see = 2131823508;
    public static final int operating_failure = 2131823509;
    public static final int operating_successful = 2131823510;
    public static final int order_pay_suggest = 2131823520;
    public static final int order_pay_suggest1 = 2131823521;
    public static final int other_face = 2131823543;
    public static final int param_check_error = 2131823544;
    public static final int password_toggle_content_description = 2131823545;
    public static final int paster = 2131823546;
    public static final int path_password_eye = 2131823547;
    public static final int path_password_eye_mask_strike_through = 2131823548;
    public static final int path_password_eye_mask_visible = 2131823549;
    public static final int path_password_strike_through = 2131823550;
    public static final int pay_ali = 2131823551;
    public static final int pay_ali_notice = 2131823552;
    public static final int pay_check_balance = 2131823553;
    public static final int pay_check_money_error = 2131823554;
    public static final int pay_check_no = 2131823555;
    public static final int pay_check_realbalance = 2131823556;
    public static final int pay_check_rule_error = 2131823557;
    public static final int pay_check_uninput = 2131823558;
    public static final int pay_choice = 2131823559;
    public static final int pay_close = 2131823560;
    public static final int pay_order_null = 2131823562;
    public static final int pay_order_tbname_error = 2131823563;
    public static final int pay_pwd = 2131823565;
    public static final int pay_pwd_null = 2131823566;
    public static final int pay_result_cancel = 2131823567;
    public static final int pay_result_fail = 2131823568;
    public static final int pay_success = 2131823569;
    public static final int pay_version_error = 2131823570;
    public static final int pay_weichat = 2131823571;
    public static final int pay_weichat_notice = 2131823572;
    public static final int pay_weixin_uninstall = 2131823573;
    public static final int pay_wx_fail = 2131823574;
    public static final int pdate = 2131823575;
    public static final int permission_denied_alert = 2131823577;
    public static final int permission_denied_alert_cancel = 2131823578;
    public static final int permission_denied_alert_ok = 2131823579;
    public static final int permission_deny = 2131823580;
    public static final int person_info = 2131823581;
    public static final int person_info_birthday = 2131823583;
    public static final int person_info_gender = 2131823584;
    public static final int person_info_gender_man = 2131823585;
    public static final int person_info_gender_wman = 2131823586;
    public static final int person_info_head = 2131823587;
    public static final int person_info_mobile = 2131823588;
    public static final int person_info_nick = 2131823589;
    public static final int person_info_no = 2131823590;
    public static final int person_info_qr = 2131823591;
    /**
     * Blank final set to 2131823592, between person_info_qr (2131823591) and person_qr_cancel
     * (2131823593).
     */
    public static final int person_info_update_success;
    public static final int person_qr_cancel = 2131823593;
    public static final int person_qr_save = 2131823595;
    public static final int person_qr_save_success = 2131823597;
    public static final int person_qr_send = 2131823598;
    public static final int phone_bind = 2131823600;
    public static final int phone_pattern_err = 2131823603;
    public static final int photo_grid_capture = 2131823604;
    public static final int pic_detail = 2131823605;
    public static final int pick_pic_deny = 2131823606;
    public static final int picker_cancel = 2131823607;
    public static final int picker_day = 2131823608;
    public static final int picker_hour = 2131823609;
    public static final int picker_minute = 2131823610;
    public static final int picker_month = 2131823611;
    public static final int picker_sure = 2131823612;
    public static final int picker_title = 2131823613;
    public static final int picker_year = 2131823614;
    public static final int pickerview_cancel = 2131823615;
    public static final int pickerview_day = 2131823616;
    public static final int pickerview_hours = 2131823617;
    public static final int pickerview_minutes = 2131823618;
    public static final int pickerview_month = 2131823619;
    public static final int pickerview_seconds = 2131823620;
    public static final int pickerview_submit = 2131823621;
    public static final int pickerview_year = 2131823622;
    public static final int picture = 2131823623;
    public static final int picture_choose = 2131823624;
    public static final int picture_editer_title = 2131823625;
    public static final int picture_has_save_to = 2131823626;
    public static final int picture_join_fade_in_and_fade_out = 2131823627;
    public static final int picture_join_left_right = 2131823628;
    public static final int picture_join_rotate = 2131823629;
    public static final int picture_join_up_down = 2131823630;
    public static final int picture_join_zoom_in = 2131823631;
    public static final int picture_join_zoom_out = 2131823632;
    public static final int picture_photo_camera = 2131823633;
    public static final int picture_photo_pictures = 2131823634;
    public static final int picture_photo_recording = 2131823635;
    public static final int picture_recording_time_is_short = 2131823636;
    public static final int play_url_null_toast = 2131823638;
    public static final int player_log = 2131823639;
    public static final int please_add_a_cover = 2131823640;
    public static final int please_choose = 2131823641;
    public static final int please_enter_a_community_name = 2131823642;
    public static final int please_enter_the_body_of_the_article = 2131823643;
    public static final int please_enter_title = 2131823644;
    public static final int please_set_the_group_name = 2131823645;
    public static final int please_setting = 2131823646;
    public static final int please_upload_a_group_avatar = 2131823647;
    public static final int post_article = 2131823648;
    public static final int prepare_download_item = 2131823650;
    public static final int preshow = 2131823651;
    public static final int product_interactive_live = 2131823658;
    public static final int product_interactive_live_play = 2131823659;
    public static final int product_introduction = 2131823660;
    public static final int prompt = 2131823662;
    public static final int ps_all_audio = 2131823663;
    public static final int ps_audio = 2131823664;
    public static final int ps_audio_empty = 2131823665;
    public static final int ps_audio_error = 2131823666;
    public static final int ps_camera = 2131823667;
    public static final int ps_camera_roll = 2131823668;
    public static final int ps_camera_roll_num = 2131823669;
    public static final int ps_cancel = 2131823670;
    public static final int ps_choose_limit_seconds = 2131823671;
    public static final int ps_choose_max_seconds = 2131823672;
    public static final int ps_choose_min_seconds = 2131823673;
    public static final int ps_completed = 2131823674;
    public static final int ps_confirm = 2131823675;
    public static final int ps_current_month = 2131823676;
    public static final int ps_current_week = 2131823677;
    public static final int ps_data_exception = 2131823678;
    public static final int ps_data_null = 2131823679;
    public static final int ps_default_original_image = 2131823680;
    public static final int ps_done = 2131823681;
    public static final int ps_done_front_num = 2131823682;
    public static final int ps_editor = 2131823683;
    public static final int ps_empty = 2131823684;
    public static final int ps_empty_audio_title = 2131823685;
    public static final int ps_empty_title = 2131823686;
    public static final int ps_error = 2131823687;
    public static final int ps_gif_tag = 2131823688;
    public static final int ps_go_setting = 2131823689;
    public static final int ps_jurisdiction = 2131823690;
    public static final int ps_know = 2131823691;
    public static final int ps_long_chart = 2131823692;
    public static final int ps_message_audio_max_num = 2131823693;
    public static final int ps_message_max_num = 2131823694;
    public static final int ps_message_video_max_num = 2131823695;
    public static final int ps_min_audio_num = 2131823696;
    public static final int ps_min_img_num = 2131823697;
    public static final int ps_min_video_num = 2131823698;
    public static final int ps_not_crop_data = 2131823699;
    public static final int ps_original_image = 2131823700;
    public static final int ps_pause_audio = 2131823701;
    public static final int ps_photograph = 2131823702;
    public static final int ps_play_audio = 2131823703;
    public static final int ps_please = 2131823704;
    public static final int ps_please_select = 2131823705;
    public static final int ps_preview = 2131823706;
    public static final int ps_preview_image_num = 2131823707;
    public static final int ps_preview_num = 2131823708;
    public static final int ps_prompt = 2131823709;
    public static final int ps_prompt_audio_content = 2131823710;
    public static final int ps_prompt_image_content = 2131823711;
    public static final int ps_prompt_video_content = 2131823712;
    public static final int ps_quit_audio = 2131823713;
    public static final int ps_record_video = 2131823714;
    public static final int ps_rule = 2131823715;
    public static final int ps_save_audio_error = 2131823716;
    public static final int ps_save_image_error = 2131823717;
    public static final int ps_save_success = 2131823718;
    public static final int ps_save_video_error = 2131823719;
    public static final int ps_select = 2131823720;
    public static final int ps_select_audio_max_second = 2131823721;
    public static final int ps_select_audio_min_second = 2131823722;
    public static final int ps_select_max_size = 2131823723;
    public static final int ps_select_min_size = 2131823724;
    public static final int ps_select_no_support = 2131823725;
    public static final int ps_select_video_max_second = 2131823726;
    public static final int ps_select_video_min_second = 2131823727;
    public static final int ps_send = 2131823728;
    public static final int ps_send_num = 2131823729;
    public static final int ps_stop_audio = 2131823730;
    public static final int ps_take_picture = 2131823731;
    public static final int ps_tape = 2131823732;
    public static final int ps_use_camera = 2131823733;
    public static final int ps_use_sound = 2131823734;
    public static final int ps_video_error = 2131823735;
    public static final int ps_video_toast = 2131823736;
    public static final int ps_warning = 2131823737;
    public static final int ps_webp_tag = 2131823738;
    public static final int publish_success = 2131823740;
    public static final int pull_to_refresh = 2131823741;
    public static final int pullup_to_load = 2131823742;
    public static final int push_see_all = 2131823743;
    public static final int qq_friends = 2131823769;
    public static final int qq_space = 2131823770;
    public static final int qq_tips_QQSceneSessio = 2131823771;
    public static final int qq_tips_QQSceneTimeline = 2131823772;
    public static final int qr_result_null = 2131823774;
    public static final int qr_result_tips = 2131823775;
    public static final int qr_result_title = 2131823776;
    public static final int qrcode_failer = 2131823780;
    public static final int read_conversion = 2131823807;
    public static final int read_packet = 2131823808;
    public static final int read_packet_back = 2131823809;
    public static final int read_packet_group_back = 2131823810;
    public static final int read_packet_info_format = 2131823811;
    public static final int read_packet_info_format_single = 2131823812;
    public static final int read_packet_info_group_format = 2131823813;
    public static final int read_packet_info_group_receive_format = 2131823814;
    public static final int read_packet_record = 2131823815;
    public static final int read_packet_tips = 2131823816;
    public static final int read_packet_title = 2131823817;
    public static final int read_transfer = 2131823818;
    public static final int receive = 2131823821;
    public static final int receive_red_packet = 2131823822;
    public static final int receive_wait = 2131823823;
    public static final int recent = 2131823824;
    public static final int recharge_fail = 2131823831;
    public static final int recharge_pay_way_error = 2131823832;
    public static final int record_cancel_text = 2131823843;
    public static final int record_count_down = 2131823845;
    public static final int record_normal = 2131823846;
    public static final int record_part_exist = 2131823849;
    public static final int record_remark = 2131823850;
    public static final int record_toShort = 2131823851;
    public static final int record_want_cancel = 2131823852;
    public static final int recording = 2131823853;
    public static final int recording_cancel_text = 2131823854;
    public static final int red_envelopes_fee = 2131823869;
    public static final int red_envelopes_file = 2131823870;
    public static final int red_envelopes_material = 2131823871;
    public static final int red_envelopes_message = 2131823872;
    public static final int red_envelopes_pic = 2131823873;
    public static final int red_packet_avage = 2131823874;
    public static final int red_packet_format = 2131823875;
    public static final int red_packet_group_count_err = 2131823876;
    public static final int red_packet_info_balance = 2131823877;
    public static final int red_packet_info_name = 2131823878;
    public static final int red_packet_info_tips = 2131823879;
    public static final int red_packet_info_wallet = 2131823880;
    public static final int red_packet_invalid = 2131823881;
    public static final int red_packet_loading = 2131823882;
    public static final int red_packet_no = 2131823883;
    public static final int red_packet_normal = 2131823884;
    public static final int red_packet_single = 2131823885;
    public static final int refresh_fail = 2131823886;
    public static final int refresh_succeed = 2131823887;
    public static final int refreshing = 2131823888;
    public static final int refused = 2131823889;
    public static final int reg_loading = 2131823890;
    public static final int register_invite_code = 2131823894;
    public static final int reject_transfer_tips = 2131823911;
    public static final int rejected = 2131823912;
    public static final int release = 2131823913;
    public static final int release_to_load = 2131823914;
    public static final int release_to_refresh = 2131823915;
    public static final int repeate = 2131823920;
    public static final int replay = 2131823922;
    public static final int reply = 2131823923;
    public static final int request_vidsts_fail = 2131823924;
    public static final int resend = 2131823925;
    public static final int retrieve_sms = 2131823939;
    public static final int reverse = 2131823940;
    public static final int revert = 2131823941;
    public static final int revoke_group_msg = 2131823942;
    public static final int revoke_msg = 2131823943;
    public static final int revoke_msg_err = 2131823944;
    public static final int revoke_single_msg = 2131823945;
    public static final int revoke_single_msg_me = 2131823946;
    public static final int rmb_unit = 2131823947;
    public static final int rte_add_image_error = 2131823948;
    public static final int rte_create_a_link = 2131823949;
    public static final int rte_invalid_link = 2131823950;
    public static final int rte_link_enter_url = 2131823951;
    public static final int rte_link_enter_url_text = 2131823952;
    public static final int rte_pick_audio = 2131823953;
    public static final int rte_pick_image = 2131823954;
    public static final int rte_pick_video = 2131823955;
    public static final int rte_processing = 2131823956;
    public static final int rte_processing_image = 2131823957;
    public static final int rte_remove_action = 2131823958;
    public static final int rte_toolbar_color_custom = 2131823959;
    public static final int rte_toolbar_color_text = 2131823960;
    /**
     * The two-digit font-size suffixes all have the same length, so text order equals numeric
     * order and the ten entries run 2131823961 to 2131823970 from 10 up to 36. The step is still
     * one per name, not related to the size in the suffix.
     */
    public static final int rte_toolbar_fontsize_10 = 2131823961;
    public static final int rte_toolbar_fontsize_12 = 2131823962;
    public static final int rte_toolbar_fontsize_14 = 2131823963;
    public static final int rte_toolbar_fontsize_16 = 2131823964;
    public static final int rte_toolbar_fontsize_18 = 2131823965;
    public static final int rte_toolbar_fontsize_20 = 2131823966;
    public static final int rte_toolbar_fontsize_24 = 2131823967;
    public static final int rte_toolbar_fontsize_28 = 2131823968;
    public static final int rte_toolbar_fontsize_32 = 2131823969;
    public static final int rte_toolbar_fontsize_36 = 2131823970;
    public static final int s_red_envelops = 2131823973;
    public static final int s_red_envelops_record = 2131823974;
    public static final int sample = 2131823975;
    public static final int saomagou = 2131823978;
    public static final int save = 2131823979;
    public static final int save_fail_try = 2131823980;
    public static final int save_img = 2131823981;
    public static final int save_success = 2131823983;
    public static final int say_something = 2131823984;
    public static final int scan_code_and_add_me_as_a_friend = 2131823985;
    public static final int scan_code_to_add_friends = 2131823986;
    public static final int scan_it = 2131823987;
    public static final int scan_qrcode = 2131823988;
    public static final int scankit_confirm = 2131823989;
    public static final int scankit_light = 2131823990;
    public static final int scankit_light_off = 2131823991;
    public static final int scankit_no_code_tip = 2131823992;
    public static final int scankit_scan_tip = 2131823993;
    public static final int scankit_title = 2131823994;
    public static final int score_str = 2131823995;
    public static final int sd_card_does_not_exist = 2131823996;
    public static final int seach_address = 2131823997;
    public static final int search = 2131823998;
    public static final int search_by_account = 2131823999;
    public static final int search_by_groupName = 2131824000;
    public static final int search_by_nickName = 2131824001;
    public static final int search_by_phone = 2131824002;
    public static final int search_by_remarkName = 2131824003;
    public static final int search_empty = 2131824004;
    public static final int search_fans = 2131824005;
    public static final int search_focus = 2131824006;
    public static final int search_friends = 2131824007;
    public static final int search_hint = 2131824008;
    public static final int search_menu_title = 2131824009;
    public static final int search_ok = 2131824010;
    public static final int search_online_error = 2131824011;
    public static final int seek_cost = 2131824012;
    public static final int seek_load_cost = 2131824013;
    public static final int select_bgm = 2131824015;
    public static final int select_ok = 2131824016;
    public static final int send = 2131824021;
    public static final int send_add_f = 2131824022;
    public static final int send_fail = 2131824023;
    public static final int send_money_bottom_text = 2131824024;
    public static final int send_msg_to_public_number = 2131824025;
    public static final int send_redpacket_sigle_count_err = 2131824026;
    public static final int send_redpacket_sigle_err = 2131824027;
    public static final int sends = 2131824028;
    public static final int servertime_format = 2131824029;
    public static final int set_group_name = 2131824032;
    public static final int set_pay_pwd = 2131824033;
    public static final int set_pwd_loading_tips = 2131824034;
    public static final int setting_activity_language = 2131824036;
    public static final int setting_activity_setting = 2131824037;
    public static final int settings = 2131824046;
    public static final int shang_hui = 2131824047;
    public static final int share_app_success = 2131824052;
    public static final int share_fail_try = 2131824053;
    public static final int share_qr = 2131824054;
    public static final int share_title_circle = 2131824055;
    public static final int share_title_friends = 2131824056;
    public static final int share_title_qq = 2131824057;
    public static final int share_title_qq_circle = 2131824058;
    public static final int share_title_weixin = 2131824059;
    public static final int share_title_weixin_circle = 2131824060;
    public static final int shengji = 2131824061;
    public static final int shenqing_push_success = 2131824063;
    public static final int shequn = 2131824064;
    public static final int shequn_name = 2131824065;
    public static final int shequnxinxi = 2131824066;
    public static final int shequnyoukeliulan = 2131824067;
    public static final int shop_noopenpay = 2131824073;
    /**
     * shop_string_48 holds 2131824075 and shopphone_num 2131824173, so ninety-seven values,
     * 2131824076 to 2131824172, are unnamed here.
     */
    public static final int shop_string_48 = 2131824075;
    public static final int shopphone_num = 2131824173;
    public static final int shopphone_num_hint = 2131824174;
    public static final int show_info = 2131824183;
    public static final int size = 2131824185;
    /**
     * Fifty consecutive values from 2131824186 to 2131824235, zero-padded like the jiaoxuans_ run,
     * so suffix n maps to 2131824185 + n; for n = 20 that is 2131824205.
     */
    public static final int sjiaoxuans_001 = 2131824186;
    public static final int sjiaoxuans_002 = 2131824187;
    public static final int sjiaoxuans_003 = 2131824188;
    public static final int sjiaoxuans_004 = 2131824189;
    public static final int sjiaoxuans_005 = 2131824190;
    public static final int sjiaoxuans_006 = 2131824191;
    public static final int sjiaoxuans_007 = 2131824192;
    public static final int sjiaoxuans_008 = 2131824193;
    public static final int sjiaoxuans_009 = 2131824194;
    public static final int sjiaoxuans_010 = 2131824195;
    public static final int sjiaoxuans_011 = 2131824196;
    public static final int sjiaoxuans_012 = 2131824197;
    public static final int sjiaoxuans_013 = 2131824198;
    public static final int sjiaoxuans_014 = 2131824199;
    public static final int sjiaoxuans_015 = 2131824200;
    public static final int sjiaoxuans_016 = 2131824201;
    public static final int sjiaoxuans_017 = 2131824202;
    public static final int sjiaoxuans_018 = 2131824203;
    public static final int sjiaoxuans_019 = 2131824204;
    public static final int sjiaoxuans_020 = 2131824205;
    public static final int sjiaoxuans_021 = 2131824206;
    public static final int sjiaoxuans_022 = 2131824207;
    public static final int sjiaoxuans_023 = 2131824208;
    public static final int sjiaoxuans_024 = 2131824209;
    public static final int sjiaoxuans_025 = 2131824210;
    public static final int sjiaoxuans_026 = 2131824211;
    public static final int sjiaoxuans_027 = 2131824212;
    public static final int sjiaoxuans_028 = 2131824213;
    public static final int sjiaoxuans_029 = 2131824214;
    public static final int sjiaoxuans_030 = 2131824215;
    public static final int sjiaoxuans_031 = 2131824216;
    public static final int sjiaoxuans_032 = 2131824217;
    public static final int sjiaoxuans_033 = 2131824218;
    public static final int sjiaoxuans_034 = 2131824219;
    public static final int sjiaoxuans_035 = 2131824220;
    public static final int sjiaoxuans_036 = 2131824221;
    public static final int sjiaoxuans_037 = 2131824222;
    public static final int sjiaoxuans_038 = 2131824223;
    public static final int sjiaoxuans_039 = 2131824224;
    public static final int sjiaoxuans_040 = 2131824225;
    public static final int sjiaoxuans_041 = 2131824226;
    public static final int sjiaoxuans_042 = 2131824227;
    public static final int sjiaoxuans_043 = 2131824228;
    public static final int sjiaoxuans_044 = 2131824229;
    public static final int sjiaoxuans_045 = 2131824230;
    public static final int sjiaoxuans_046 = 2131824231;
    public static final int sjiaoxuans_047 = 2131824232;
    public static final int sjiaoxuans_048 = 2131824233;
    public static final int sjiaoxuans_049 = 2131824234;
    public static final int sjiaoxuans_050 = 2131824235;
    /**
     * Blank final set to 2131824261. After sjiaoxuans_050 (2131824235), the twenty-five values
     * 2131824236 to 2131824260 have no name here. It also differs from
     * alivc_slivc_not_support_url, which holds 2131820865.
     */
    public static final int slivc_not_support_url;
    public static final int slow_motion = 2131824262;
    public static final int sms_dialog_pay_title = 2131824263;
    public static final int sms_dialog_pay_title_hint = 2131824264;
    public static final int sms_send_dialog_get = 2131824265;
    public static final int sms_send_dialog_sms = 2131824266;
    public static final int sms_send_dialog_sms_hint = 2131824267;
    public static final int sms_send_dialog_subtitle = 2131824268;
    /**
     * Blank final set to 2131824269, one below sound_effect_panel_change_voice at 2131824270.
     */
    public static final int sorce_gifttit;
    public static final int sound_effect_panel_change_voice = 2131824270;
    public static final int sound_effect_panel_record_reverb = 2131824271;
    public static final int speed = 2131824272;
    public static final int speed_fast = 2131824273;
    public static final int speed_normal = 2131824274;
    public static final int speed_slow = 2131824275;
    public static final int speed_very_fast = 2131824276;
    public static final int speed_very_slow = 2131824277;
    public static final int sqpengyouquan = 2131824282;
    public static final int srl_component_falsify = 2131824283;
    public static final int srl_content_empty = 2131824284;
    public static final int srl_footer_failed = 2131824285;
    public static final int srl_footer_finish = 2131824286;
    public static final int srl_footer_loading = 2131824287;
    public static final int srl_footer_nothing = 2131824288;
    public static final int srl_footer_pulling = 2131824289;
    public static final int srl_footer_refreshing = 2131824290;
    public static final int srl_footer_release = 2131824291;
    public static final int srl_header_failed = 2131824292;
    public static final int srl_header_finish = 2131824293;
    public static final int srl_header_loading = 2131824294;
    public static final int srl_header_pulling = 2131824295;
    public static final int srl_header_refreshing = 2131824296;
    public static final int srl_header_release = 2131824297;
    public static final int srl_header_secondary = 2131824298;
    public static final int srl_header_update = 2131824299;
    public static final int start_player_setting = 2131824300;
    public static final int start_player_ui = 2131824301;
    /**
     * Start of four blank finals, the start_record_ entries, set to 2131824302 through 2131824305
     * in spelling order: not_finish, not_init, path_empty, version_below.
     */
    public static final int start_record_not_finish;
    public static final int start_record_not_init;
    public static final int start_record_path_empty;
    public static final int start_record_version_below;
    public static final int startlive = 2131824306;
    public static final int state_pause = 2131824307;
    public static final int static_paster = 2131824308;
    public static final int status_bar_notification_info_overflow = 2131824309;
    public static final int stream_hd = 2131824320;
    public static final int stream_sd = 2131824321;
    public static final int stream_smooth = 2131824322;
    public static final int streamoff = 2131824323;
    public static final int submit = 2131824324;
    public static final int subtitle = 2131824325;
    /**
     * Blank final set to 2131824327. The inline sure_dellike holds 2131824332, and two more blank
     * finals, sure_exit and sure_focus, follow at 2131824333 and 2131824334.
     */
    public static final int sure_closefocus;
    public static final int sure_dellike = 2131824332;
    /**
     * Blank final set to 2131824333.
     */
    public static final int sure_exit;
    /**
     * Blank final set to 2131824334.
     */
    public static final int sure_focus;
    public static final int surefangqipay = 2131824337;
    public static final int surepay = 2131824338;
    public static final int switch_camera = 2131824339;
    public static final int system_notice = 2131824340;
    public static final int take_picture = 2131824341;
    public static final int tc_bgm_download_progress_download_failed = 2131824342;
    /**
     * Start of four blank finals set to 2131824343 through 2131824346. The first follows the
     * inline tc_bgm_download_progress_download_failed at 2131824342.
     */
    public static final int tc_bgm_download_progress_no_enough_storage_space;
    public static final int tc_bgm_setting_fragment_background_sound_only_supports_mp3_or_m4a_format;
    public static final int tc_bgm_setting_fragment_video_edit_failed;
    public static final int tc_bubble_fragment_double_click_to_edit_text;
    public static final int tc_constants_error_msg_net_disconnecte = 2131824347;
    public static final int tc_cutter_fragment_left = 2131824348;
    public static final int tc_cutter_fragment_right = 2131824349;
    public static final int tc_http_engine_get_error_message_connect_server_failed = 2131824350;
    public static final int tc_http_engine_get_error_message_network_anomaly = 2131824351;
    public static final int tc_http_engine_get_error_message_no_network_connection = 2131824352;
    public static final int tc_http_engine_handle_server_error_connect_server_fail = 2131824353;
    public static final int tc_http_engine_handle_server_error_network_anomaly = 2131824354;
    public static final int tc_live_list_fragment_refresh_list_failed = 2131824355;
    public static final int tc_login_activity_auto_login_failed = 2131824356;
    public static final int tc_login_activity_login_successfully = 2131824357;
    public static final int tc_login_activity_no_network_connection = 2131824358;
    public static final int tc_login_activity_password_length_tip = 2131824359;
    public static final int tc_login_activity_username_does_not_meet_specifications = 2131824360;
    public static final int tc_picture_choose_activity_got_it = 2131824361;
    /**
     * Blank final set to 2131824362, between got_it (2131824361) and
     * the_selected_file_does_not_exist (2131824363).
     */
    public static final int tc_picture_choose_activity_please_select_multiple_images;
    public static final int tc_picture_choose_activity_the_selected_file_does_not_exist = 2131824363;
    public static final int tc_picture_join_activity_toast_cancel_video_generation = 2131824364;
    /**
     * Blank final set to 2131824365, after toast_cancel_video_generation (2131824364), because 'p'
     * sorts after 'c'.
     */
    public static final int tc_picture_join_activity_toast_picture_is_abnormal_and_finish_editing;
    public static final int tc_register_activity_attempt_normal_regist_no_network_connection = 2131824366;
    public static final int tc_register_activity_attempt_normal_regist_password_length_error = 2131824367;
    public static final int tc_register_activity_attempt_normal_regist_password_verify_error = 2131824368;
    public static final int tc_register_activity_attempt_normal_regist_username_does_not_meet_specifications = 2131824369;
    public static final int tc_register_activity_register_callback_auto_login_failed = 2131824370;
    public static final int tc_register_activity_register_callback_auto_login_successfully = 2131824371;
    public static final int tc_register_activity_register_callback_password_format_error = 2131824372;
    public static final int tc_register_activity_register_callback_register_failed = 2131824373;
    public static final int tc_register_activity_register_callback_register_successfully = 2131824374;
    public static final int tc_register_activity_register_callback_username_already_exists = 2131824375;
    public static final int tc_register_activity_register_callback_username_format_error = 2131824376;
    /**
     * Start of seventeen blank finals set to 2131824377 through 2131824393. Japanese comes first
     * because 'J' (74) sorts before every lowercase letter, then the rest follow in spelling
     * order, ending with vitality.
     */
    public static final int tc_static_filter_fragment_Japanese;
    public static final int tc_static_filter_fragment_beautiful;
    public static final int tc_static_filter_fragment_blues;
    public static final int tc_static_filter_fragment_cheery;
    public static final int tc_static_filter_fragment_cloud;
    public static final int tc_static_filter_fragment_cool;
    public static final int tc_static_filter_fragment_fragrance;
    public static final int tc_static_filter_fragment_fresh;
    public static final int tc_static_filter_fragment_orchid;
    public static final int tc_static_filter_fragment_original;
    public static final int tc_static_filter_fragment_pink;
    public static final int tc_static_filter_fragment_pure;
    public static final int tc_static_filter_fragment_reminiscence;
    public static final int tc_static_filter_fragment_romantic;
    public static final int tc_static_filter_fragment_standard;
    public static final int tc_static_filter_fragment_super;
    public static final int tc_static_filter_fragment_vitality;
    public static final int tc_time_fragment_video_preprocessing = 2131824394;
    /**
     * Start of three blank finals. Spelling order gives high, low, mid the values 2131824395,
     * 2131824396 and 2131824397, so the numbers do not follow a low-to-high scale.
     */
    public static final int tc_touch_seekbar_high;
    public static final int tc_touch_seekbar_low;
    public static final int tc_touch_seekbar_mid;
    /**
     * day_ago (2131824398) comes before days_ago (2131824399) because, after "day", the underscore
     * (95) sorts before 's' (115). The same holds for hour_ago and hours_ago, and for min_ago and
     * mins_ago.
     */
    public static final int tc_ugc_video_list_adapter_day_ago = 2131824398;
    public static final int tc_ugc_video_list_adapter_days_ago = 2131824399;
    public static final int tc_ugc_video_list_adapter_hour_ago = 2131824400;
    public static final int tc_ugc_video_list_adapter_hours_ago = 2131824401;
    public static final int tc_ugc_video_list_adapter_just_now = 2131824402;
    public static final int tc_ugc_video_list_adapter_min_ago = 2131824403;
    public static final int tc_ugc_video_list_adapter_mins_ago = 2131824404;
    public static final int tc_ugc_video_list_adapter_video_state_in_audit = 2131824405;
    public static final int tc_ugc_video_list_adapter_video_state_normal = 2131824406;
    public static final int tc_ugc_video_list_adapter_video_state_pornographic = 2131824407;
    public static final int tc_user_mgr_user_does_not_exist = 2131824408;
    public static final int tc_user_mgr_wrong_password = 2131824409;
    public static final int tc_utils_check_float_window_permission_no = 2131824410;
    public static final int tc_utils_check_float_window_permission_yes = 2131824411;
    public static final int tc_video_choose_activity_contains_corrupted_video_files = 2131824412;
    public static final int tc_video_choose_activity_got_it = 2131824413;
    public static final int tc_video_choose_activity_the_selected_file_does_not_exist = 2131824414;
    public static final int tc_video_cutter_activity_init_work_loading_progress_video_preprocessing = 2131824415;
    /**
     * Start of four blank finals set to 2131824416 through 2131824419. The last one belongs to the
     * tc_video_editer_activity_ names, which follow the tc_video_cutter_activity_ ones because 'e'
     * sorts after 'c'.
     */
    public static final int tc_video_cutter_activity_load_video_success_already_picked;
    public static final int tc_video_cutter_activity_oncreate_an_unknown_error_occurred_the_path_cannot_be_empty;
    public static final int tc_video_cutter_activity_video_main_handler_edit_failed;
    public static final int tc_video_editer_activity_cancel_video_generation;
    public static final int tc_video_editer_activity_oncreate_status_is_abnormal_finish_editing = 2131824420;
    public static final int tc_video_editer_activity_show_publish_dialog_publish = 2131824421;
    public static final int tc_video_editer_activity_show_publish_dialog_save = 2131824422;
    public static final int tc_video_effect_activity_status_is_abnormal_finish_editing = 2131824423;
    public static final int tc_video_preprocess_activity_an_unknown_error_occurred_the_path_cannot_be_empty = 2131824424;
    public static final int tc_video_preprocess_activity_cancel_preprocessing = 2131824425;
    /**
     * Start of two blank finals set to 2131824426 and 2131824427, between cancel_preprocessing
     * (2131824425) and video_preprocessing (2131824428).
     */
    public static final int tc_video_preprocess_activity_does_not_support_android_version_below_4_3;
    public static final int tc_video_preprocess_activity_edit_failed;
    public static final int tc_video_preprocess_activity_video_preprocessing = 2131824428;
    /**
     * Start of three blank finals, the tc_video_publisher_activity_ entries, set to 2131824429,
     * 2131824430 and 2131824431.
     */
    public static final int tc_video_publisher_activity_is_uploading;
    public static final int tc_video_publisher_activity_network_connection_is_disconnected_video_upload_failed;
    public static final int tc_video_publisher_activity_no_network_connection;
    /**
     * Start of two blank finals, set to 2131824432 and 2131824433, just above the inline
     * on_record_complete_fail_tip at 2131824434.
     */
    public static final int tc_video_record_activity_on_join_complete_synthesis_failed;
    public static final int tc_video_record_activity_on_join_progress_synthesizing;
    public static final int tc_video_record_activity_on_record_complete_fail_tip = 2131824434;
    /**
     * Blank final set to 2131824435, between on_record_complete_fail_tip (2131824434) and the
     * camera entry (2131824436).
     */
    public static final int tc_video_record_activity_on_record_complete_synthesizing;
    public static final int tc_video_record_activity_on_record_event_evt_camera_cannot_use = 2131824436;
    public static final int tc_video_record_activity_on_record_event_evt_mic_cannot_use = 2131824437;
    public static final int tc_video_record_activity_on_request_permissions_result_failed_to_get_permission = 2131824438;
    public static final int tc_video_record_activity_start_record_record_failed_tip = 2131824439;
    /**
     * Start of six blank finals set to 2131824440 through 2131824445. The suffixes sort as api,
     * is_in_recording, licence, not_init, video_path and ok, so the ok entry takes the last value,
     * 2131824445.
     */
    public static final int tc_video_record_activity_start_record_start_record_err_api_is_lower_than_18;
    public static final int tc_video_record_activity_start_record_start_record_err_is_in_recording;
    public static final int tc_video_record_activity_start_record_start_record_err_licence_verification_failed;
    public static final int tc_video_record_activity_start_record_start_record_err_not_init;
    public static final int tc_video_record_activity_start_record_start_record_err_video_path_is_empty;
    public static final int tc_video_record_activity_start_record_start_record_ok;
    public static final int tc_video_repeat_view_tip1 = 2131824446;
    public static final int tc_video_repeat_view_tip2 = 2131824447;
    /**
     * Start of three blank finals set to 2131824448, 2131824449 and 2131824450. The two
     * tc_vod_player_activity_ entries come before tc_word_ because 'v' sorts before 'w'.
     */
    public static final int tc_vod_player_activity_download_video_download_failed;
    public static final int tc_vod_player_activity_download_video_is_downloading;
    public static final int tc_word_input_dialog_please_enter_subtitles;
    public static final int tcp_speed = 2131824451;
    public static final int technical_support = 2131824452;
    public static final int text_ack_msg = 2131824453;
    public static final int text_color = 2131824454;
    public static final int text_delivered_msg = 2131824455;
    public static final int text_to_display = 2131824456;
    public static final int third_party = 2131824457;
    public static final int third_pay_wallet = 2131824458;
    public static final int tianfu_url_null = 2131824459;
    public static final int time_format = 2131824460;
    public static final int time_text = 2131824461;
    /**
     * Blank final set to 2131824462. It falls between time_text (2131824461) and tips_not_wifi
     * (2131824463) as the prefix of the latter.
     */
    public static final int tips;
    public static final int tips_not_wifi = 2131824463;
    public static final int tips_not_wifi_cancel = 2131824464;
    public static final int tips_not_wifi_confirm = 2131824465;
    /**
     * Blank final set to 2131824467. The next inline value is 2131824468, and 2131824466 goes
     * unnamed.
     */
    public static final int to_bind;
    public static final int toast_play_compleion = 2131824468;
    public static final int toast_prepare_success = 2131824469;
    public static final int toggle_player = 2131824471;
    public static final int toggle_ratio = 2131824472;
    public static final int toggle_render = 2131824473;
    public static final int tool_chat_group_count = 2131824474;
    public static final int tracks = 2131824476;
    public static final int transfer = 2131824478;
    public static final int transfer_balance = 2131824481;
    public static final int transfer_balances = 2131824482;
    public static final int transfer_banlace_format = 2131824483;
    public static final int transfer_begin_end_format = 2131824484;
    public static final int transfer_begin_time_format = 2131824485;
    /**
     * Blank final set to 2131824486. The next inline entry, transfer_change_tips, holds
     * 2131824488, leaving 2131824487 unnamed.
     */
    public static final int transfer_bind_mobile;
    public static final int transfer_change_tips = 2131824488;
    public static final int transfer_detial = 2131824489;
    public static final int transfer_detial_balance = 2131824490;
    public static final int transfer_detial_name = 2131824491;
    public static final int transfer_detial_reback = 2131824492;
    public static final int transfer_detial_receive = 2131824493;
    public static final int transfer_detial_receive_receive = 2131824494;
    public static final int transfer_detial_receive_tips = 2131824495;
    public static final int transfer_detial_reject_wallet = 2131824496;
    public static final int transfer_detial_resend = 2131824497;
    public static final int transfer_detial_send_receive_tips = 2131824498;
    public static final int transfer_detial_send_rejct = 2131824499;
    public static final int transfer_detial_send_rejct_expired = 2131824500;
    public static final int transfer_detial_send_tips = 2131824501;
    public static final int transfer_detial_time = 2131824502;
    public static final int transfer_detial_tips = 2131824503;
    public static final int transfer_detial_wallet = 2131824504;
    public static final int transfer_dialog_tips = 2131824505;
    public static final int transfer_reject = 2131824509;
    public static final int transfer_reject_format = 2131824510;
    public static final int transfer_tips = 2131824511;
    public static final int transfer_tips_const = 2131824512;
    /**
     * Blank final set to 2131824516, one below triple_title at 2131824517.
     */
    public static final int triple_replace_file;
    public static final int triple_title = 2131824517;
    public static final int triple_volume = 2131824518;
    public static final int tv_group_count = 2131824522;
    public static final int txt = 2131824523;
    public static final int ucrop_crop = 2131824524;
    public static final int ucrop_error_input_data_is_absent = 2131824525;
    public static final int ucrop_gif_tag = 2131824526;
    public static final int ucrop_label_edit_photo = 2131824527;
    public static final int ucrop_label_original = 2131824528;
    public static final int ucrop_menu_crop = 2131824529;
    public static final int ucrop_mutate_exception_hint = 2131824530;
    public static final int ucrop_not_crop = 2131824531;
    public static final int ucrop_rotate = 2131824532;
    public static final int ucrop_scale = 2131824533;
    public static final int un_install_wx = 2131824536;
    public static final int unable_to_get_loaction = 2131824537;
    /**
     * Blank final set to 2131824540. The inline undisrturbs_loaing_tips follows at 2131824541.
     */
    public static final int under_review;
    public static final int undisrturbs_loaing_tips = 2131824541;
    public static final int unionpay_error = 2131824542;
    /**
     * Blank final set to 2131824543, between unionpay_error (2131824542) and
     * unknow_web_content_title (2131824544).
     */
    public static final int unit_second;
    public static final int unknow_web_content_title = 2131824544;
    public static final int unknow_web_title = 2131824545;
    public static final int unread_conversion = 2131824546;
    public static final int unshiled_loaing_tips = 2131824547;
    public static final int up_page = 2131824548;
    public static final int update = 2131824549;
    public static final int update_group_loading = 2131824550;
    public static final int update_nickName_fail = 2131824551;
    public static final int update_nickName_sucess = 2131824552;
    public static final int update_title = 2131824553;
    public static final int upload_avatar = 2131824554;
    public static final int upload_ico_err = 2131824555;
    /**
     * Blank final set to 2131824557. The next inline value is 2131824596, so the thirty-eight
     * values 2131824558 to 2131824595 have no name in this class.
     */
    public static final int use;
    public static final int user_info_fragment_setting = 2131824596;
    public static final int v_cache = 2131824602;
    public static final int vdec = 2131824603;
    public static final int video = 2131824607;
    public static final int video_choose = 2131824608;
    /**
     * Blank final set to 2131824609, between video_choose (2131824608) and video_edit_segment
     * (2131824610).
     */
    public static final int video_cutting;
    public static final int video_edit_segment = 2131824610;
    public static final int video_editer_title = 2131824611;
    /**
     * Blank final set to 2131824612, between video_editer_title (2131824611) and
     * video_loading_failed (2131824613).
     */
    public static final int video_joining;
    public static final int video_loading_failed = 2131824613;
    public static final int video_long_drag = 2131824614;
    public static final int video_material_download_progress_download_failed = 2131824615;
    public static final int video_material_download_progress_material_unzip_failed = 2131824616;
    public static final int video_material_download_progress_no_enough_storage_space = 2131824617;
    public static final int video_not_review = 2131824618;
    public static final int video_porn = 2131824619;
    /**
     * Start of four blank finals set to 2131824620 through 2131824623, which keeps the run
     * unbroken up to video_record_title at 2131824624. They are separate from the tc_ entries of
     * the same endings, which hold 2131824427 and 2131824434 to 2131824437.
     */
    public static final int video_preprocess_activity_edit_failed;
    public static final int video_record_activity_on_record_complete_fail_tip;
    public static final int video_record_activity_on_record_event_evt_camera_cannot_use;
    public static final int video_record_activity_on_record_event_evt_mic_cannot_use;
    public static final int video_record_title = 2131824624;
    public static final int voice_msg = 2131824625;
    public static final int wait_receive = 2131824626;
    public static final int wallet_balance = 2131824628;
    public static final int wallet_change_in = 2131824629;
    public static final int wallet_change_out = 2131824630;
    public static final int wallet_limit_sug = 2131824650;
    public static final int wallet_to_max_use = 2131824656;
    public static final int wallet_to_min_use = 2131824657;
    public static final int wallet_type_sug = 2131824669;
    public static final int was_latest_version = 2131824672;
    public static final int wechat_friends = 2131824673;
    public static final int weiqueren = 2131824675;
    public static final int weixin_tips_WXSceneSessio = 2131824677;
    public static final int weixin_tips_WXSceneTimeline = 2131824678;
    public static final int withdraw = 2131824679;
    public static final int write_a_review = 2131824695;
    /**
     * Blank final set to 2131824696. The next inline entry holds 2131824700, leaving 2131824697 to
     * 2131824699 unnamed.
     */
    public static final int wrong_click;
    public static final int xiangzexiangce = 2131824700;
    public static final int xinjianshequn = 2131824703;
    public static final int year_receive_format = 2131824706;
    public static final int yes = 2131824707;
    public static final int you = 2131824711;
    public static final int you_are_interested = 2131824712;
    public static final int you_like_group = 2131824713;
    public static final int yuan = 2131824720;
    /**
     * Last field and highest value, 2131824730. It lies 4186 above the first field's 2131820544,
     * and far below the int limit of 2147483647, so small offsets from any value here cannot
     * overflow.
     */
    public static final int zhubolikai = 2131824730;

    static {
        // The JVM runs this block once, during class initialization, before any outside read of a
        // blank final completes, so those fields never show 0 to other classes. The compiler
        // requires each blank final to be assigned exactly once here; leaving one out or assigning
        // it twice stops the build. No statement reads another field, so the order of the
        // assignments does not change any result.
        activity_video_record_take_photo_success = 2131820622;
        add_paster_adapter_paster = 2131820635;
        alivc_error_code = 2131820787;
        alivc_fd_definition = 2131820789;
        alivc_hd_definition = 2131820791;
        alivc_k2_definition = 2131820798;
        alivc_k4_definition = 2131820799;
        alivc_ld_definition = 2131820803;
        alivc_loading = 2131820806;
        alivc_message_type_allow_all_user = 2131820821;
        alivc_message_type_join_room = 2131820826;
        alivc_message_type_kick_out = 2131820827;
        alivc_message_type_leave_room = 2131820829;
        alivc_od_definition = 2131820845;
        alivc_sd_definition = 2131820864;
        alivc_speed_one_times = 2131820868;
        alivc_speed_opt_times = 2131820869;
        alivc_speed_optf_times = 2131820870;
        alivc_speed_tips = 2131820871;
        alivc_speed_twice_times = 2131820872;
        beauty_palm_out = 2131821550;
        beauty_video_material_download_progress_download_failed = 2131821639;
        beauty_video_material_download_progress_material_unzip_failed = 2131821640;
        beauty_video_material_download_progress_no_enough_storage_space = 2131821641;
        bgm_select_activity_download_failed = 2131821645;
        bgm_start_position = 2131821647;
        btn_back = 2131821672;
        btn_cancel = 2131821673;
        cancel_joining = 2131821710;
        cancel_publish_msg = 2131821711;
        cancel_publish_title = 2131821712;
        cancel_record = 2131821713;
        caozuo_success = 2131821718;
        confirm_cancel_edit_content = 2131821974;
        confirm_cancel_record_content = 2131821975;
        confirm_delete = 2131821976;
        dashang_danwei = 2131822020;
        dashang_kouchu = 2131822021;
        delete_bgm_or_not = 2131822068;
        does_not_support_android_version_below_4_3 = 2131822108;
        download = 2131822110;
        downloading = 2131822132;
        give_up = 2131822318;
        has_no_more = 2131822382;
        live_apply_fail = 2131822582;
        live_apply_ing = 2131822583;
        live_apply_success = 2131822584;
        live_chart_data_title = 2131822590;
        live_main_tab_city = 2131822596;
        live_main_tab_empoty = 2131822597;
        live_main_tab_home = 2131822598;
        live_main_tab_live = 2131822599;
        live_main_tab_me = 2131822600;
        live_nosupport_withdraws = 2131822603;
        live_open_title = 2131822610;
        live_seach_tab_address = 2131822612;
        live_seach_tab_home = 2131822613;
        live_seach_tab_live = 2131822614;
        live_seach_tab_product = 2131822615;
        live_seach_tab_user = 2131822616;
        live_setting_room_pwd_tips = 2131822618;
        live_wallet_balance_goods_tips = 2131822620;
        live_wallet_balance_live_tips = 2131822621;
        live_wallet_balance_play_bt_tips = 2131822622;
        live_wallet_balance_play_bt_waiting_tips = 2131822623;
        live_wallet_dividend_content_tips = 2131822628;
        live_wallet_dividend_rec_title = 2131822632;
        live_wallet_dividend_title = 2131822634;
        live_wallet_dividend_title_right = 2131822635;
        live_wallet_title = 2131822636;
        live_wallet_zhangdan = 2131822639;
        // The lives_string_ values assigned here (2131822726 to 2131822792) fill the holes between
        // the inline lives_string_ numbers. This keeps the whole run from 2131822640 to 2131822812
        // free of gaps once initialization finishes.
        lives_string_2002 = 2131822726;
        lives_string_26 = 2131822732;
        lives_string_27 = 2131822733;
        lives_string_28 = 2131822734;
        lives_string_29 = 2131822735;
        lives_string_30 = 2131822737;
        lives_string_31 = 2131822738;
        lives_string_32 = 2131822739;
        lives_string_33 = 2131822740;
        lives_string_34 = 2131822741;
        lives_string_43 = 2131822751;
        lives_string_51 = 2131822760;
        lives_string_53 = 2131822762;
        lives_string_67 = 2131822777;
        lives_string_69 = 2131822779;
        lives_string_80 = 2131822792;
        // The two blank finals with the same ending, loading and alivc_loading, receive different
        // numbers: 2131822822 here and 2131820806 above. Code has to name the one it means.
        loading = 2131822822;
        nomore = 2131823487;
        not_find_pic = 2131823494;
        ok = 2131823503;
        person_info_update_success = 2131823592;
        slivc_not_support_url = 2131824261;
        sorce_gifttit = 2131824269;
        start_record_not_finish = 2131824302;
        start_record_not_init = 2131824303;
        start_record_path_empty = 2131824304;
        start_record_version_below = 2131824305;
        sure_closefocus = 2131824327;
        sure_exit = 2131824333;
        sure_focus = 2131824334;
        tc_bgm_download_progress_no_enough_storage_space = 2131824343;
        tc_bgm_setting_fragment_background_sound_only_supports_mp3_or_m4a_format = 2131824344;
        tc_bgm_setting_fragment_video_edit_failed = 2131824345;
        tc_bubble_fragment_double_click_to_edit_text = 2131824346;
        tc_picture_choose_activity_please_select_multiple_images = 2131824362;
        tc_picture_join_activity_toast_picture_is_abnormal_and_finish_editing = 2131824365;
        // The seventeen filter assignments run from 2131824377 to 2131824393 with no hole. After
        // initialization, tc_static_filter_fragment_Japanese plus 16 equals
        // tc_static_filter_fragment_vitality.
        tc_static_filter_fragment_Japanese = 2131824377;
        tc_static_filter_fragment_beautiful = 2131824378;
        tc_static_filter_fragment_blues = 2131824379;
        tc_static_filter_fragment_cheery = 2131824380;
        tc_static_filter_fragment_cloud = 2131824381;
        tc_static_filter_fragment_cool = 2131824382;
        tc_static_filter_fragment_fragrance = 2131824383;
        tc_static_filter_fragment_fresh = 2131824384;
        tc_static_filter_fragment_orchid = 2131824385;
        tc_static_filter_fragment_original = 2131824386;
        tc_static_filter_fragment_pink = 2131824387;
        tc_static_filter_fragment_pure = 2131824388;
        tc_static_filter_fragment_reminiscence = 2131824389;
        tc_static_filter_fragment_romantic = 2131824390;
        tc_static_filter_fragment_standard = 2131824391;
        tc_static_filter_fragment_super = 2131824392;
        tc_static_filter_fragment_vitality = 2131824393;
        tc_touch_seekbar_high = 2131824395;
        tc_touch_seekbar_low = 2131824396;
        tc_touch_seekbar_mid = 2131824397;
        tc_video_cutter_activity_load_video_success_already_picked = 2131824416;
        tc_video_cutter_activity_oncreate_an_unknown_error_occurred_the_path_cannot_be_empty = 2131824417;
        tc_video_cutter_activity_video_main_handler_edit_failed = 2131824418;
        tc_video_editer_activity_cancel_video_generation = 2131824419;
        tc_video_preprocess_activity_does_not_support_android_version_below_4_3 = 2131824426;
        tc_video_preprocess_activity_edit_failed = 2131824427;
        tc_video_publisher_activity_is_uploading = 2131824429;
        tc_video_publisher_activity_network_connection_is_disconnected_video_upload_failed = 2131824430;
        tc_video_publisher_activity_no_network_connection = 2131824431;
        tc_video_record_activity_on_join_complete_synthesis_failed = 2131824432;
        tc_video_record_activity_on_join_progress_synthesizing = 2131824433;
        tc_video_record_activity_on_record_complete_synthesizing = 2131824435;
        tc_video_record_activity_start_record_start_record_err_api_is_lower_than_18 = 2131824440;
        tc_video_record_activity_start_record_start_record_err_is_in_recording = 2131824441;
        tc_video_record_activity_start_record_start_record_err_licence_verification_failed = 2131824442;
        tc_video_record_activity_start_record_start_record_err_not_init = 2131824443;
        tc_video_record_activity_start_record_start_record_err_video_path_is_empty = 2131824444;
        tc_video_record_activity_start_record_start_record_ok = 2131824445;
        tc_vod_player_activity_download_video_download_failed = 2131824448;
        tc_vod_player_activity_download_video_is_downloading = 2131824449;
        tc_word_input_dialog_please_enter_subtitles = 2131824450;
        // Like every field set in this block, tips is not a constant variable. It can be read like
        // any int, but it cannot appear in a switch case label or an annotation value, unlike the
        // inline-initialized fields.
        tips = 2131824462;
        to_bind = 2131824467;
        transfer_bind_mobile = 2131824486;
        triple_replace_file = 2131824516;
        under_review = 2131824540;
        unit_second = 2131824543;
        use = 2131824557;
        video_cutting = 2131824609;
        video_joining = 2131824612;
        video_preprocess_activity_edit_failed = 2131824620;
        video_record_activity_on_record_complete_fail_tip = 2131824621;
        video_record_activity_on_record_event_evt_camera_cannot_use = 2131824622;
        video_record_activity_on_record_event_evt_mic_cannot_use = 2131824623;
        wrong_click = 2131824696;
    }
}
