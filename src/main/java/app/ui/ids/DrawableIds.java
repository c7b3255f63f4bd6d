/*
 * Declares int identifier constants in one holder class that has no methods and no instance state.
 * Each value is a fixed int, and the values rise strictly in the order the names are declared.
 * Most fields are set in their declaration, so they are compile-time constant variables.
 * Twenty-seven fields are blank finals that are filled only by the static initializer at the end
 * of the class. Those fields become readable when the class is initialized, so callers see them
 * differently from the inline ones, as explained at the affected declarations.
 */
package app.ui.ids;

/**
 * The class is final, so no subclass can add or shadow names. Every member is a static final int,
 * so nothing here changes after class initialization and no locking is needed to read it from
 * several threads. Java requires each blank final below to be assigned exactly once in the static
 * block. Adding a blank declaration without a matching assignment, or assigning one twice, fails
 * to compile rather than leaving a silent default.
 */
public final class DrawableIds {
    /**
     * Each field written as name = literal is a constant variable under the Java language rules.
     * Classes that read it at compile time get the literal copied into their own bytecode instead
     * of a field read. Changing one of these numbers therefore has no effect on already-compiled
     * callers until they are recompiled as well. Reading such a field also does not trigger
     * initialization of this class.
     */
    public static final int add_acticle_img = 2131623936;
    public static final int add_article_del_img = 2131623937;
    public static final int add_idcard_bg = 2131623938;
    public static final int add_idcard_fan_bg = 2131623939;
    public static final int add_idcard_xiangji = 2131623940;
    public static final int add_idcard_zheng_bg = 2131623941;
    public static final int add_shopcar_btn_bg = 2131623942;
    public static final int add_shopcar_btn_bg2 = 2131623943;
    /**
     * The values step by one between most neighbours, but not always. Here 2131623943 is followed
     * by 2131623945, and later 2131624058 jumps to 2131624903. No code in this class depends on
     * the values being contiguous, so a caller must not compute one identifier by adding an offset
     * to another across such a step.
     */
    public static final int add_yunfei = 2131623945;
    public static final int albumset_preselected = 2131623946;
    public static final int albumset_selected = 2131623947;
    public static final int alipay = 2131623948;
    public static final int b_back = 2131623953;
    public static final int back = 2131623954;
    public static final int back1 = 2131623955;
    public static final int backs = 2131623956;
    public static final int baisanjiao = 2131623957;
    public static final int baixiangji = 2131623958;
    public static final int bang_close = 2131623959;
    public static final int bangdingyinhangka = 2131623960;
    /**
     * banner_check has no initializer here; the static block sets it to 2131623961. That number
     * falls between bangdingyinhangka (2131623960) and banner_dian (2131623962), so the strictly
     * rising order is kept once the static value is put back in its place. Because the field is a
     * blank final, it is not a constant variable: callers read it at run time, and it cannot be
     * used as a switch case label.
     */
    public static final int banner_check;
    public static final int banner_dian = 2131623962;
    public static final int banner_dian2 = 2131623963;
    /**
     * Like banner_check, this is assigned in the static block (2131623964), between
     * baobiao2-adjacent neighbours banner_dian2 (2131623963) and baobiao1 (2131623965). Any read
     * from another class goes through a field access that first runs this class's static
     * initializer if it has not run yet.
     */
    public static final int banner_notcheck;
    public static final int baobiao1 = 2131623965;
    public static final int baobiao2 = 2131623966;
    public static final int bg_home = 2131623967;
    public static final int bg_shangjiaban = 2131623980;
    public static final int bg_wallet_top = 2131623981;
    public static final int bgm_seach_bg = 2131623982;
    public static final int bianji = 2131623983;
    public static final int btn_posts_camera_l = 2131623984;
    public static final int buiness_tel = 2131623985;
    public static final int business_address = 2131623987;
    public static final int business_customer_service_blue = 2131623989;
    public static final int business_join_success = 2131623991;
    public static final int business_offline_logo = 2131623993;
    public static final int business_online_logo = 2131623994;
    public static final int business_spec_add = 2131623996;
    public static final int business_spec_choose = 2131623997;
    public static final int business_spec_del = 2131623998;
    public static final int business_spec_edit = 2131623999;
    public static final int business_spec_unchoose = 2131624000;
    public static final int buy_now_btn_bg = 2131624002;
    public static final int buynow_btn_bg = 2131624003;
    public static final int camera_back = 2131624004;
    public static final int camera_front = 2131624005;
    public static final int chakan1 = 2131624006;
    public static final int change_one = 2131624007;
    public static final int change_one_click = 2131624008;
    public static final int choose_industry = 2131624012;
    public static final int choose_music_title_bg = 2131624013;
    public static final int close_write = 2131624019;
    public static final int collectionbg = 2131624022;
    public static final int confirm_order_business_chat = 2131624023;
    public static final int confrim_order_address_logo = 2131624025;
    public static final int cp_icon_clear_all = 2131624027;
    public static final int cp_icon_empty = 2131624028;
    public static final int d_delete = 2131624029;
    public static final int d_dingwei = 2131624031;
    public static final int d_jiahao = 2131624032;
    public static final int d_jiahao1 = 2131624033;
    public static final int d_jiahao2 = 2131624034;
    public static final int d_jianji = 2131624035;
    public static final int d_music = 2131624036;
    public static final int d_search1 = 2131624037;
    public static final int d_zhezhao = 2131624039;
    public static final int daifahuo = 2131624040;
    public static final int daifukuan = 2131624041;
    public static final int daipingjia = 2131624042;
    public static final int daishouhuo = 2131624043;
    public static final int daishouhuo1 = 2131624044;
    public static final int daitijiaopingzheng = 2131624045;
    public static final int default_select = 2131624046;
    public static final int dianhua1 = 2131624048;
    public static final int dianpubai = 2131624049;
    public static final int dingwei = 2131624050;
    public static final int dingwei11 = 2131624051;
    public static final int diolog_close = 2131624052;
    public static final int disanfang_share = 2131624053;
    public static final int dongtainull = 2131624054;
    public static final int duihao = 2131624056;
    public static final int elev_rules_close = 2131624058;
    /**
     * This is where the sequence jumps from 2131624058 to 2131624903. Values on each side still
     * rise, so an ordering check over the whole class holds even though the gap is large.
     */
    public static final int enlarge_video = 2131624903;
    public static final int fabuwenzhang = 2131624905;
    public static final int fangdajing = 2131624906;
    public static final int fangzi = 2131624907;
    public static final int fensiquanbg = 2131624910;
    public static final int fill_adjust = 2131624920;
    public static final int fill_scale = 2131624921;
    public static final int find_nodata = 2131624922;
    /**
     * The six find_share pairs run from 2131624923 to 2131624934, twelve consecutive values in the
     * order each plain name is followed by its _big partner. A caller that maps a plain name to
     * its _big form by adding one would rely on that adjacency. It holds only because of the exact
     * literals written here.
     */
    public static final int find_share_lxr = 2131624923;
    public static final int find_share_lxr_big = 2131624924;
    public static final int find_share_qq = 2131624925;
    public static final int find_share_qq_big = 2131624926;
    public static final int find_share_qzone = 2131624927;
    public static final int find_share_qzone_big = 2131624928;
    public static final int find_share_squ = 2131624929;
    public static final int find_share_squ_big = 2131624930;
    public static final int find_share_wx = 2131624931;
    public static final int find_share_wx_big = 2131624932;
    public static final int find_share_wx_pyq = 2131624933;
    public static final int find_share_wx_pyq_big = 2131624934;
    public static final int go_shop_home = 2131624937;
    public static final int gray_round = 2131624938;
    public static final int green_round = 2131624939;
    public static final int gt3logogray = 2131624940;
    public static final int gt3logogreen = 2131624941;
    public static final int gt3logored = 2131624942;
    public static final int head_icon = 2131624943;
    public static final int heidian = 2131624944;
    public static final int hui_address = 2131624948;
    public static final int huierweima = 2131624949;
    public static final int huiyuan = 2131624950;
    /**
     * This field and the next are blank finals assigned 2131624951 and 2131624952 in the static
     * block. Together with ic_adduser (2131624953) they fill the run without a gap. Since they are
     * not constant expressions, a switch over identifiers that needs them must use if/else
     * comparisons instead of case labels.
     */
    public static final int ic_add_follow;
    public static final int ic_add_follow_on;
    public static final int ic_adduser = 2131624953;
    /**
     * ic_back gets 2131624954 in the static block, one below ic_back_s (2131624955). If this class
     * were read during a circular static initialization, before the static block had reached this
     * assignment, the reader would see the default 0 rather than this value.
     */
    public static final int ic_back;
    public static final int ic_back_s = 2131624955;
    public static final int ic_back_white = 2131624956;
    public static final int ic_beautiful = 2131624957;
    public static final int ic_beautiful_press = 2131624958;
    public static final int ic_camer = 2131624959;
    public static final int ic_cammers = 2131624960;
    public static final int ic_caogao = 2131624961;
    public static final int ic_chat = 2131624962;
    public static final int ic_close = 2131624963;
    public static final int ic_closes = 2131624964;
    public static final int ic_collection = 2131624965;
    public static final int ic_collection_on = 2131624966;
    public static final int ic_comment = 2131624967;
    public static final int ic_copy = 2131624968;
    public static final int ic_cut = 2131624969;
    public static final int ic_cut_press = 2131624970;
    public static final int ic_dashang = 2131624971;
    public static final int ic_dashng_1 = 2131624972;
    public static final int ic_dasshang_list = 2131624973;
    public static final int ic_float = 2131624974;
    public static final int ic_gird = 2131624975;
    /**
     * ic_heart, ic_launcher and ic_like are all blank finals set to 2131624976, 2131624977 and
     * 2131624978. The inline ic_loading follows at 2131624979, so the mixed inline and
     * static-block fields still form one consecutive run.
     */
    public static final int ic_heart;
    public static final int ic_launcher;
    public static final int ic_like;
    public static final int ic_loading = 2131624979;
    public static final int ic_more = 2131624980;
    public static final int ic_music_default2 = 2131624981;
    public static final int ic_music_default_bg = 2131624982;
    /**
     * ic_music_play and ic_music_push are set in the static block to 2131624983 and 2131624984,
     * just before ic_nike_close at 2131624985.
     */
    public static final int ic_music_play;
    public static final int ic_music_push;
    public static final int ic_nike_close = 2131624985;
    public static final int ic_paint = 2131624986;
    public static final int ic_pause = 2131624987;
    public static final int ic_play = 2131624988;
    public static final int ic_playcount = 2131624989;
    public static final int ic_push_video = 2131624990;
    /**
     * The status pair gets 2131624991 and 2131624992 in the static block, directly before
     * ic_search at 2131624993.
     */
    public static final int ic_save_status;
    public static final int ic_save_status_on;
    public static final int ic_search = 2131624993;
    public static final int ic_send = 2131624994;
    public static final int ic_share = 2131624995;
    public static final int ic_share_bg = 2131624996;
    /**
     * ic_unlike is 2131624997 from the static block; ic_wechat at 2131624998 is inline, and the
     * ic_zan pair continues at 2131624999 and 2131625000.
     */
    public static final int ic_unlike;
    public static final int ic_wechat = 2131624998;
    /**
     * ic_zan and ic_zan_on cross the 2131624999 to 2131625000 boundary, and icon_addpic_unfocused
     * continues at 2131625001. A caller comparing them must use int equality; the values are well
     * inside int range, since they are all below 2147483647.
     */
    public static final int ic_zan;
    public static final int ic_zan_on;
    public static final int icon_addpic_unfocused = 2131625001;
    public static final int icon_arrow_right = 2131625002;
    public static final int icon_arrow_right_grey = 2131625003;
    public static final int icon_detail_dianpu = 2131625006;
    public static final int icon_down_arrow = 2131625007;
    public static final int icon_jieshao = 2131625008;
    public static final int icon_jilu = 2131625009;
    public static final int icon_jubao_live = 2131625010;
    public static final int icon_point = 2131625011;
    public static final int icon_point_pre = 2131625012;
    public static final int icon_small_zhibo = 2131625013;
    public static final int icon_video_collect = 2131625014;
    public static final int icon_video_like = 2131625015;
    public static final int icon_video_nocollect = 2131625016;
    public static final int icon_video_upload = 2131625017;
    public static final int invite_suggest = 2131625030;
    public static final int jiaoxuan_allpro = 2131625037;
    public static final int jiaoxuansijiafahuo = 2131625048;
    public static final int jiaoxun_rr_white = 2131625049;
    public static final int jujueshouhuo1 = 2131625050;
    public static final int jxsc_yhq = 2131625057;
    public static final int kefuchuli = 2131625059;
    public static final int l_mima = 2131625061;
    public static final int l_shouhji = 2131625062;
    public static final int lanjia = 2131625063;
    public static final int lianxianmoshi = 2131625067;
    public static final int lianxiren_share = 2131625068;
    public static final int liaotian1 = 2131625069;
    public static final int linkmic = 2131625070;
    public static final int linkmic2 = 2131625071;
    public static final int live_bang = 2131625072;
    public static final int live_beautify = 2131625073;
    public static final int live_candy = 2131625074;
    public static final int live_close = 2131625075;
    public static final int live_daihuo = 2131625076;
    public static final int live_eversion = 2131625077;
    public static final int live_fengmian = 2131625078;
    public static final int live_filter = 2131625079;
    /**
     * Set to 2131625080 in the static block, between live_filter (2131625079) and live_photoflash
     * (2131625081).
     */
    public static final int live_jubao_pic_choose;
    public static final int live_photoflash = 2131625081;
    public static final int live_photoflash_no = 2131625082;
    public static final int live_tab_add_video = 2131625083;
    public static final int live_video_address = 2131625084;
    public static final int live_video_close = 2131625085;
    /**
     * live_video_close_pk and live_video_pk are assigned 2131625086 and 2131625087. That places
     * them between the inline live_video_close (2131625085) and live_video_pk_cancle (2131625088),
     * so this live_video group spans 2131625085 to 2131625091 with no gap.
     */
    public static final int live_video_close_pk;
    public static final int live_video_pk;
    public static final int live_video_pk_cancle = 2131625088;
    /**
     * Both search-history fields are static-block values, 2131625089 and 2131625090. The second
     * name is spelled livei_ and must be referenced exactly as written.
     */
    public static final int live_video_seach_history;
    public static final int livei_video_seach_history_del;
    public static final int liwupk = 2131625091;
    public static final int log = 2131625094;
    public static final int log2 = 2131625095;
    public static final int login_code = 2131625096;
    public static final int login_email = 2131625097;
    public static final int login_location = 2131625098;
    public static final int login_phone = 2131625100;
    public static final int login_phoneicon = 2131625101;
    public static final int login_pwd = 2131625102;
    public static final int login_user_name = 2131625107;
    public static final int login_user_nickname = 2131625108;
    public static final int logo_write = 2131625110;
    public static final int me_baobiao = 2131625120;
    public static final int me_gouwuche = 2131625121;
    public static final int me_kuaisumaidan = 2131625123;
    public static final int me_menu_address = 2131625124;
    public static final int me_menu_baobiao = 2131625125;
    public static final int me_menu_businessjoin = 2131625126;
    public static final int me_menu_checkquanma = 2131625127;
    public static final int me_menu_coupon = 2131625128;
    public static final int me_menu_dailishang = 2131625129;
    public static final int me_menu_exit = 2131625130;
    public static final int me_menu_fensiquan = 2131625131;
    public static final int me_menu_help = 2131625132;
    public static final int me_menu_jinengjiaohuan = 2131625133;
    public static final int me_menu_kefu = 2131625134;
    public static final int me_menu_me_jineng = 2131625135;
    public static final int me_menu_pintuan = 2131625136;
    public static final int me_menu_pintuanorder = 2131625137;
    public static final int me_menu_ruanwen = 2131625138;
    public static final int me_menu_setting = 2131625139;
    public static final int me_menu_share = 2131625140;
    public static final int me_menu_tgurl = 2131625141;
    public static final int me_menu_waimai = 2131625142;
    public static final int me_menu_yhq = 2131625143;
    public static final int me_menu_zhanshimianban = 2131625144;
    public static final int me_menu_zhibo = 2131625145;
    public static final int me_menu_zhongchou = 2131625146;
    public static final int me_order_bg = 2131625147;
    public static final int me_shougouqu = 2131625153;
    public static final int me_tuiguanlianj = 2131625154;
    public static final int me_wallet = 2131625155;
    public static final int me_xianxiadingdan = 2131625156;
    public static final int menu_top = 2131625157;
    public static final int mibao_question = 2131625160;
    public static final int mic_disable = 2131625161;
    public static final int mic_enable = 2131625162;
    public static final int more = 2131625164;
    public static final int music_seach = 2131625165;
    public static final int music_selected = 2131625166;
    /**
     * The twelve netload fields are consecutive: netload_01 is 2131625169 and netload_12 is
     * 2131625180, which is 11 more, one step per index. Code that builds the sequence by adding (n
     * − 1) to netload_01 for n = 1 to 12 gets these same values. Inserting a field between them
     * would break that arithmetic.
     */
    public static final int netload_01 = 2131625169;
    public static final int netload_02 = 2131625170;
    public static final int netload_03 = 2131625171;
    public static final int netload_04 = 2131625172;
    public static final int netload_05 = 2131625173;
    public static final int netload_06 = 2131625174;
    public static final int netload_07 = 2131625175;
    public static final int netload_08 = 2131625176;
    public static final int netload_09 = 2131625177;
    public static final int netload_10 = 2131625178;
    public static final int netload_11 = 2131625179;
    public static final int netload_12 = 2131625180;
    public static final int new_me_top_bg = 2131625181;
    public static final int new_pause_video = 2131625182;
    public static final int new_pause_video_press = 2131625183;
    public static final int new_play_video = 2131625184;
    public static final int new_play_video_press = 2131625185;
    public static final int no_volume = 2131625199;
    public static final int nodata = 2131625200;
    public static final int note1 = 2131625201;
    public static final int note2 = 2131625202;
    public static final int notify_img = 2131625203;
    public static final int noupdate_bg = 2131625204;
    public static final int noupdate_bg1 = 2131625205;
    public static final int ochat_emoji_tab = 2131625206;
    public static final int ok_round = 2131625207;
    public static final int open_volume = 2131625208;
    public static final int pk_button_bg = 2131625216;
    /**
     * The three pk_end fields take 2131625217, 2131625218 and 2131625219 in the static block. They
     * sit between pk_button_bg (2131625216) and pk_live_room_bg (2131625220).
     */
    public static final int pk_end_lose;
    public static final int pk_end_ping;
    public static final int pk_end_win;
    public static final int pk_live_room_bg = 2131625220;
    public static final int play_seekbar_icon = 2131625221;
    public static final int plugin_camera_choose_back = 2131625222;
    public static final int plugin_camera_choosed = 2131625223;
    public static final int plugin_camera_no_pictures = 2131625224;
    public static final int product_detail_back = 2131625225;
    public static final int product_detail_gohome = 2131625228;
    public static final int productlist_down = 2131625237;
    public static final int pusher_bgm = 2131625240;
    public static final int pusher_start = 2131625241;
    public static final int pusher_stop = 2131625242;
    public static final int qr_bg = 2131625243;
    public static final int qr_close = 2131625244;
    public static final int qubian = 2131625245;
    public static final int quxian = 2131625246;
    /**
     * Set in the static block to 2131625247, between quxian (2131625246) and
     * record_btn_bkg_click_shot (2131625248).
     */
    public static final int quxiaoyaoqing;
    public static final int record_btn_bkg_click_shot = 2131625248;
    public static final int record_btn_bkg_take_photo = 2131625249;
    public static final int record_btn_bkg_touch_shot = 2131625250;
    public static final int register_invite_code = 2131625252;
    public static final int remote_audio_disable = 2131625253;
    public static final int remote_audio_enable = 2131625254;
    public static final int remote_video_disable = 2131625255;
    public static final int remote_video_enable = 2131625256;
    /**
     * rnan and rnv alternate with the inline rns and rnvs. The full run is rnan 2131625258, rns
     * 2131625259, rnv 2131625260, rnvs 2131625261. So only every other member of this group is a
     * compile-time constant.
     */
    public static final int rnan;
    public static final int rns = 2131625259;
    /**
     * Assigned 2131625260 by the static block; the inline neighbours on either side keep the group
     * consecutive.
     */
    public static final int rnv;
    public static final int rnvs = 2131625261;
    public static final int role = 2131625262;
    public static final int rr = 2131625263;
    public static final int saoma = 2131625264;
    public static final int saoyisao = 2131625265;
    public static final int saoyisao_blue = 2131625266;
    public static final int seach_null = 2131625267;
    public static final int seller_msg = 2131625268;
    public static final int sfzfm = 2131625270;
    public static final int sfzzm = 2131625271;
    public static final int shaixuan = 2131625272;
    public static final int shanchu = 2131625273;
    public static final int shangjia = 2131625274;
    public static final int shangpins = 2131625276;
    public static final int share_lxr_new = 2131625278;
    public static final int share_qq_new = 2131625279;
    public static final int share_qqzong = 2131625280;
    public static final int share_qrcode_new = 2131625281;
    public static final int share_qzone_new = 2131625282;
    public static final int share_roundfriend = 2131625283;
    public static final int share_sheq_new = 2131625284;
    public static final int share_weixin_friend_new = 2131625285;
    public static final int share_weixin_new = 2131625286;
    public static final int shequnquan_share = 2131625290;
    public static final int shoucang = 2131625300;
    public static final int shoucanglan = 2131625301;
    public static final int shouhou = 2131625302;
    public static final int shouhuoren = 2131625303;
    public static final int shrink_video = 2131625305;
    public static final int signal1 = 2131625307;
    public static final int signal2 = 2131625308;
    public static final int signal3 = 2131625309;
    public static final int signal4 = 2131625310;
    public static final int signal5 = 2131625311;
    public static final int signal6 = 2131625312;
    public static final int skill_img_add = 2131625316;
    public static final int skill_img_remove = 2131625317;
    public static final int sort_down = 2131625321;
    public static final int sort_up = 2131625322;
    public static final int star = 2131625324;
    public static final int stars = 2131625327;
    public static final int tishi = 2131625332;
    public static final int top_bg = 2131625334;
    public static final int touming = 2131625337;
    public static final int tuikuan1 = 2131625339;
    public static final int tuikuanchenggong1 = 2131625340;
    public static final int tuikuanguanbi1 = 2131625341;
    public static final int unionpay = 2131625343;
    public static final int update_top_bg = 2131625344;
    public static final int user_order_more = 2131625347;
    public static final int vd_title_me = 2131625349;
    public static final int vide_start = 2131625350;
    public static final int video_countdown = 2131625351;
    public static final int video_del_ico = 2131625352;
    public static final int video_loading_icon = 2131625353;
    public static final int video_speed_off = 2131625355;
    /**
     * The twenty-five videonetload fields run from 2131625356 to 2131625380. The difference is 24,
     * so videonetload_n equals 2131625355 + n for n = 1 to 25; for example, n = 13 gives
     * 2131625368. All of them are inline constants, so callers compiled against them hold copies
     * of these numbers.
     */
    public static final int videonetload_01 = 2131625356;
    public static final int videonetload_02 = 2131625357;
    public static final int videonetload_03 = 2131625358;
    public static final int videonetload_04 = 2131625359;
    public static final int videonetload_05 = 2131625360;
    public static final int videonetload_06 = 2131625361;
    public static final int videonetload_07 = 2131625362;
    public static final int videonetload_08 = 2131625363;
    public static final int videonetload_09 = 2131625364;
    public static final int videonetload_10 = 2131625365;
    public static final int videonetload_11 = 2131625366;
    public static final int videonetload_12 = 2131625367;
    public static final int videonetload_13 = 2131625368;
    public static final int videonetload_14 = 2131625369;
    public static final int videonetload_15 = 2131625370;
    public static final int videonetload_16 = 2131625371;
    public static final int videonetload_17 = 2131625372;
    public static final int videonetload_18 = 2131625373;
    public static final int videonetload_19 = 2131625374;
    public static final int videonetload_20 = 2131625375;
    public static final int videonetload_21 = 2131625376;
    public static final int videonetload_22 = 2131625377;
    public static final int videonetload_23 = 2131625378;
    public static final int videonetload_24 = 2131625379;
    public static final int videonetload_25 = 2131625380;
    public static final int vip_bg = 2131625381;
    public static final int wallet_coin_buy = 2131625383;
    public static final int wallet_coin_duihuan = 2131625384;
    public static final int wallet_coin_in = 2131625385;
    public static final int wallet_coin_out = 2131625386;
    public static final int wallet_detail_bg = 2131625387;
    public static final int wallet_find_bi = 2131625388;
    public static final int wallet_find_command = 2131625389;
    public static final int wallet_find_good = 2131625390;
    public static final int wallet_find_good_big = 2131625391;
    public static final int wallet_find_good_yellow = 2131625392;
    public static final int wallet_find_nogood = 2131625393;
    public static final int wallet_find_nogood_big = 2131625394;
    public static final int wallet_find_share_blue = 2131625395;
    /**
     * weixin is 2131625401, which comes after wallet_find_share_blue (2131625395). The step of six
     * is one of the places where adding a fixed offset across names would not give the next value.
     */
    public static final int weixin = 2131625401;
    public static final int wodebeijing = 2131625402;
    public static final int wuliu_add = 2131625403;
    public static final int wuliu_choose = 2131625404;
    public static final int wuliu_close = 2131625405;
    public static final int xiangji = 2131625408;
    public static final int xiangxidizhi = 2131625409;
    public static final int xiaosanjiao = 2131625410;
    public static final int xinhui = 2131625411;
    public static final int xs_offline_business_repay = 2131625412;
    public static final int yaoqing_del = 2131625413;
    /**
     * yaoqinglianxian is filled in the static block with 2131625414. It falls between yaoqing_del
     * (2131625413) and yaoqingzhong (2131625415).
     */
    public static final int yaoqinglianxian;
    public static final int yaoqingzhong = 2131625415;
    public static final int zhiboqiehuan = 2131625419;
    public static final int zhichirenshu = 2131625420;

    static {
        // The static block runs once, when the class is first initialized by the JVM, and assigns
        // the blank finals in textual order. The order among them does not matter, because none of
        // these assignments reads another field. Each literal must lie in the gap its field
        // occupies in the declaration list, or the strictly rising order of values no longer
        // holds.
        banner_check = 2131623961;
        banner_notcheck = 2131623964;
        ic_add_follow = 2131624951;
        ic_add_follow_on = 2131624952;
        ic_back = 2131624954;
        ic_heart = 2131624976;
        ic_launcher = 2131624977;
        ic_like = 2131624978;
        ic_music_play = 2131624983;
        ic_music_push = 2131624984;
        ic_save_status = 2131624991;
        ic_save_status_on = 2131624992;
        ic_unlike = 2131624997;
        ic_zan = 2131624999;
        ic_zan_on = 2131625000;
        // These five live_ values, 2131625080 and 2131625086 to 2131625090, complete the live_
        // group declared inline around them.
        live_jubao_pic_choose = 2131625080;
        live_video_close_pk = 2131625086;
        live_video_pk = 2131625087;
        live_video_seach_history = 2131625089;
        livei_video_seach_history_del = 2131625090;
        // The three pk_end results are contiguous here, lose, then ping, then win, at 2131625217
        // to 2131625219. Any caller that indexes them by offset from pk_end_lose depends on that
        // order.
        pk_end_lose = 2131625217;
        pk_end_ping = 2131625218;
        pk_end_win = 2131625219;
        // The remaining four assignments cover quxiaoyaoqing, rnan, rnv and yaoqinglianxian, each
        // filling a one-value gap left by its inline neighbours. After this block completes, every
        // field in the class holds a distinct non-zero value.
        quxiaoyaoqing = 2131625247;
        rnan = 2131625258;
        rnv = 2131625260;
        yaoqinglianxian = 2131625414;
    }
}
