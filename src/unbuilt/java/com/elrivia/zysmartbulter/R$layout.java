/*
 * Maps each layout resource name in the app package to the int ID that Android resource APIs
 * accept, such as Activity.setContentView or LayoutInflater.inflate. Every value follows the
 * standard resource ID layout: the top byte 0x7f marks the app package, the next byte (0x0c
 * throughout this class) marks the layout type, and the low 16 bits index the entry within that
 * type. Callers read these fields by name, so the numbers only have to agree with the packaged
 * resource table; nothing else in this class depends on them.
 */
package com.elrivia.zysmartbulter;

/**
 * The holder is final and groups entries by name prefix (activity_, dialog_, fragment_, item_,
 * layout_, merge_, pop_/popup_), and each group sits in a contiguous, rising ID range. The fields
 * are static but not final, so they are not compile-time constants: they cannot serve as switch
 * case labels and any code can reassign them at runtime.
 */
public final class R$layout {
    /**
     * Worked example: 0x7f0c001c splits into package 0x7f, type 0x0c and entry 0x001c, which is
     * index 28 among layout entries; the next field simply adds one to the entry.
     */
    public static int activity_about_us = 0x7f0c001c;
    public static int activity_ac_match_result = 0x7f0c001d;
    public static int activity_account_and_security = 0x7f0c001e;
    public static int activity_agreement = 0x7f0c001f;
    public static int activity_apply_remove_account = 0x7f0c0020;
    public static int activity_bind_new_phone = 0x7f0c0021;
    public static int activity_bind_phone = 0x7f0c0022;
    public static int activity_change_password = 0x7f0c0023;
    public static int activity_change_password_by_old_password = 0x7f0c0024;
    public static int activity_change_password_menu = 0x7f0c0025;
    public static int activity_contact_us = 0x7f0c0026;
    public static int activity_custom_room = 0x7f0c0027;
    public static int activity_defence = 0x7f0c0028;
    public static int activity_device_countdown_setting = 0x7f0c0029;
    public static int activity_device_list = 0x7f0c002a;
    public static int activity_device_share = 0x7f0c002b;
    public static int activity_device_timing_set = 0x7f0c002c;
    public static int activity_device_timing_setting = 0x7f0c002d;
    public static int activity_feedback = 0x7f0c002f;
    public static int activity_feedback_records = 0x7f0c0030;
    public static int activity_forget_password = 0x7f0c0031;
    public static int activity_help_center = 0x7f0c0032;
    public static int activity_help_center_detail = 0x7f0c0033;
    public static int activity_instructions = 0x7f0c0034;
    public static int activity_legal_info = 0x7f0c0035;
    public static int activity_login = 0x7f0c0036;
    /**
     * Like every field here this is a plain int, so passing it where a drawable, style or string
     * ID is expected still compiles and only fails, or picks the wrong resource, at runtime.
     */
    public static int activity_main = 0x7f0c0037;
    public static int activity_match_result = 0x7f0c0038;
    public static int activity_message = 0x7f0c0039;
    public static int activity_message_detail = 0x7f0c003a;
    public static int activity_multi_room_control = 0x7f0c003b;
    public static int activity_node_energy = 0x7f0c003c;
    public static int activity_node_energy_rt = 0x7f0c003d;
    public static int activity_qrscan = 0x7f0c003f;
    public static int activity_register = 0x7f0c0040;
    public static int activity_remote_brand_confirm = 0x7f0c0041;
    public static int activity_remote_brand_select = 0x7f0c0042;
    public static int activity_remote_match_confirm = 0x7f0c0043;
    public static int activity_remote_match_listen = 0x7f0c0044;
    public static int activity_remote_match_type = 0x7f0c0045;
    public static int activity_remove_account = 0x7f0c0046;
    public static int activity_remove_account_status_display = 0x7f0c0047;
    public static int activity_running_devices = 0x7f0c0048;
    public static int activity_scene = 0x7f0c0049;
    public static int activity_scene_add = 0x7f0c004a;
    public static int activity_scene_record = 0x7f0c004b;
    public static int activity_scene_timing = 0x7f0c004c;
    public static int activity_scene_timing_set = 0x7f0c004d;
    public static int activity_submit_remove_account = 0x7f0c004e;
    public static int activity_switch_config = 0x7f0c004f;
    public static int activity_system_settings = 0x7f0c0050;
    public static int activity_user_energy = 0x7f0c0051;
    public static int activity_user_energy_detail = 0x7f0c0052;
    public static int activity_user_info = 0x7f0c0053;
    public static int activity_verify_phone_number = 0x7f0c0054;
    public static int activity_video_list = 0x7f0c0055;
    public static int activity_voice_cmd_record = 0x7f0c0056;
    public static int activity_wxentry = 0x7f0c0057;
    /**
     * The dialog_ group starts at entry 0x006a and keeps the same package and type bytes, so its
     * IDs sort after all activity_ IDs.
     */
    public static int dialog_custom_input = 0x7f0c006a;
    public static int dialog_device_connected = 0x7f0c006b;
    public static int dialog_ems_text = 0x7f0c006c;
    public static int dialog_loading = 0x7f0c006d;
    public static int dialog_message_push_setting = 0x7f0c006e;
    public static int dialog_notice = 0x7f0c006f;
    public static int dialog_progress_loading = 0x7f0c0070;
    public static int dialog_record_audio = 0x7f0c0071;
    public static int dialog_room_device = 0x7f0c0072;
    public static int dialog_share_member = 0x7f0c0073;
    public static int dialog_timeout_setting = 0x7f0c0074;
    public static int dialog_upgrade = 0x7f0c0075;
    public static int dialog_user_privacy = 0x7f0c0076;
    /**
     * Fragment layout IDs run from 0x007f to 0x008c and are passed to inflate inside a fragment's
     * view creation like any other layout ID.
     */
    public static int fragment_cmd_record = 0x7f0c007f;
    public static int fragment_common_device = 0x7f0c0080;
    public static int fragment_device = 0x7f0c0081;
    public static int fragment_device_list = 0x7f0c0082;
    public static int fragment_device_room_list = 0x7f0c0083;
    public static int fragment_device_share = 0x7f0c0084;
    public static int fragment_eve_socket = 0x7f0c0085;
    public static int fragment_help_center = 0x7f0c0086;
    public static int fragment_message = 0x7f0c0087;
    public static int fragment_remote_view = 0x7f0c0088;
    public static int fragment_socket_vp = 0x7f0c0089;
    public static int fragment_switch_control = 0x7f0c008a;
    public static int fragment_user_center = 0x7f0c008b;
    public static int fragment_web = 0x7f0c008c;
    /**
     * Entries with the item_ prefix begin at 0x0091; a lookup by name returns the same int as
     * reading the field.
     */
    public static int item_brand_hot = 0x7f0c0091;
    public static int item_brand_letters = 0x7f0c0092;
    public static int item_brand_list = 0x7f0c0093;
    public static int item_brand_title = 0x7f0c0094;
    public static int item_custom_room_name = 0x7f0c0095;
    public static int item_device_config = 0x7f0c0096;
    public static int item_device_energy = 0x7f0c0097;
    public static int item_device_manage_grid = 0x7f0c0098;
    public static int item_device_running = 0x7f0c0099;
    public static int item_device_timing = 0x7f0c009a;
    public static int item_device_type_list = 0x7f0c009b;
    public static int item_feedback_record = 0x7f0c009c;
    public static int item_help_center_list = 0x7f0c009d;
    public static int item_main_device = 0x7f0c009e;
    public static int item_main_vp = 0x7f0c009f;
    public static int item_message_list = 0x7f0c00a0;
    public static int item_option_grid = 0x7f0c00a1;
    public static int item_option_list = 0x7f0c00a2;
    public static int item_room_device = 0x7f0c00a3;
    public static int item_room_name = 0x7f0c00a4;
    public static int item_scene_device = 0x7f0c00a5;
    public static int item_scene_device_check = 0x7f0c00a6;
    public static int item_scene_timing = 0x7f0c00a7;
    public static int item_select_image_can_delete = 0x7f0c00a8;
    public static int item_share_device = 0x7f0c00a9;
    public static int item_simple_text = 0x7f0c00aa;
    public static int item_sys_message_list = 0x7f0c00ab;
    public static int item_tablayout = 0x7f0c00ac;
    public static int item_timing_optional = 0x7f0c00ad;
    public static int item_video_list = 0x7f0c00ae;
    public static int item_voice_cmd_record = 0x7f0c00af;
    public static int item_wheel_view = 0x7f0c00b0;
    /**
     * The layout_ group keeps rising IDs from 0x00b2 through 0x00bd.
     */
    public static int layout_bottom_sheet_dialog = 0x7f0c00b2;
    public static int layout_bottom_sheet_hour_minute_dialog = 0x7f0c00b3;
    public static int layout_mode_popup = 0x7f0c00b5;
    public static int layout_nav_bar = 0x7f0c00b6;
    public static int layout_nav_bar_control = 0x7f0c00b7;
    public static int layout_nav_bar_main = 0x7f0c00b8;
    public static int layout_no_data = 0x7f0c00b9;
    public static int layout_no_data_image = 0x7f0c00ba;
    public static int layout_picture_colletion = 0x7f0c00bb;
    public static int layout_switch = 0x7f0c00bc;
    public static int layout_ver_code_view = 0x7f0c00bd;
    /**
     * If a layout's root element is a merge tag, LayoutInflater.inflate needs a non-null parent
     * and attachToRoot set to true, or it throws an InflateException.
     */
    public static int merge_dialog_buttons = 0x7f0c00cf;
    public static int merge_login_logo = 0x7f0c00d0;
    public static int merge_user_info = 0x7f0c00d1;
    /**
     * The pop_ and popup_ entries take the highest layout IDs here, from 0x0100 up to 0x0106.
     */
    public static int pop_sex_selector = 0x7f0c0100;
    public static int popup_ac_wind_speed = 0x7f0c0101;
    public static int popup_ac_wind_sweep = 0x7f0c0102;
    public static int popup_add_device = 0x7f0c0103;
    public static int popup_air_condition_mode = 0x7f0c0104;
    public static int popup_alram_tip = 0x7f0c0105;
    public static int popup_device_setting = 0x7f0c0106;

    /**
     * The private constructor keeps the class from being instantiated; it is used only through its
     * static fields.
     */
    private R$layout() {
    }
}
