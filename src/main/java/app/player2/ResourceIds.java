/*
 * Fixed table of named int constants, grouped by name prefix into alivc_ error and definition
 * names and download_error_ names. Most are initialized where declared, which makes them
 * compile-time constants that javac copies into every class that reads them. The fourteen assigned
 * in the static block are blank finals instead, so readers fetch them at run time after class
 * initialization, and they cannot serve as switch case labels. Nothing computes or checks these
 * values, and the class holds no other state.
 */
package app.player2;

public final class ResourceIds {

    /**
     * Blank final: Java requires exactly one assignment, which the static block makes; the first
     * read of any such field triggers class initialization.
     */
    public static final int alivc_cannot_change_quality;
    /**
     * Values given at declaration are constant expressions; changing one requires recompiling
     * every class that uses it, because the old number is inlined there.
     */
    public static final int alivc_download_mode_changed = 2131820732;
    /**
     * The alivc_err_ run from here through alivc_err_video_format_unsupported has consecutive
     * values in declaration order.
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
     * This run of definition constants, together with alivc_no_mediaplayer and
     * alivc_sd_definition, is blank and gets its value in the static block.
     */
    public static final int alivc_fd_definition;
    public static final int alivc_hd_definition;
    public static final int alivc_k2_definition;
    public static final int alivc_k4_definition;
    public static final int alivc_ld_definition;
    public static final int alivc_mts_fhd_definition;
    public static final int alivc_mts_hd_definition;
    public static final int alivc_mts_ld_definition;
    public static final int alivc_mts_sd_definition;
    public static final int alivc_mts_xld_definition;
    public static final int alivc_no_mediaplayer;
    public static final int alivc_od_definition;
    /**
     * A constant expression, unlike its blank neighbours alivc_od_definition and
     * alivc_sd_definition.
     */
    public static final int alivc_quality_same = 2131820859;
    public static final int alivc_sd_definition;
    public static final int alivc_success = 2131820881;
    public static final int aliv_err_download_invalid_save_path = 2131820695;
    /**
     * The ten download_error_ constants have consecutive values in declaration order.
     */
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

    static {
        // Runs once at class initialization, before any reader sees these fields; each blank final
        // above must be assigned here exactly once or compilation fails, and the order of
        // assignments has no effect.
        alivc_cannot_change_quality = 2131820712;
        alivc_fd_definition = 2131820789;
        alivc_hd_definition = 2131820791;
        alivc_k2_definition = 2131820798;
        alivc_k4_definition = 2131820799;
        alivc_ld_definition = 2131820803;
        alivc_mts_fhd_definition = 2131820832;
        alivc_mts_hd_definition = 2131820833;
        alivc_mts_ld_definition = 2131820834;
        alivc_mts_sd_definition = 2131820835;
        alivc_mts_xld_definition = 2131820836;
        alivc_no_mediaplayer = 2131820844;
        alivc_od_definition = 2131820845;
        alivc_sd_definition = 2131820864;
    }

}
