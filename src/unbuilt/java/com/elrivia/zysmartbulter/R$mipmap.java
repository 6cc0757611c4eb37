/*
 * Maps mipmap image names in the app package to int resource IDs usable with calls such as
 * Resources.getDrawable or ImageView.setImageResource. Each ID keeps the 0x7f package byte and
 * uses 0x0e as the type byte, with the low 16 bits counting entries from 0x0000 up to 0x0085 with
 * no gaps. Fields are referenced by name, so code reading them does not depend on the numbers
 * themselves.
 */
package com.elrivia.zysmartbulter;

/**
 * Declaration order here matches rising ID order, one per entry. As in the other holders, the
 * fields are mutable statics, so they cannot be used as switch case labels.
 */
public final class R$mipmap {
    /**
     * Worked example: 0x7f0e0000 is package 0x7f, type 0x0e, entry 0, the first mipmap entry;
     * ac_mode_cold at 0x7f0e0001 is entry 1.
     */
    public static int ac_mode_auto = 0x7f0e0000;
    public static int ac_mode_cold = 0x7f0e0001;
    public static int ac_mode_humidity = 0x7f0e0002;
    public static int ac_mode_warm = 0x7f0e0003;
    public static int ac_mode_wind = 0x7f0e0004;
    public static int ac_sweep_off = 0x7f0e0005;
    public static int ac_sweep_on = 0x7f0e0006;
    public static int ac_sweep_rtl = 0x7f0e0007;
    public static int ac_sweep_utd = 0x7f0e0008;
    public static int ac_wind_auto = 0x7f0e0009;
    public static int ac_wind_high = 0x7f0e000a;
    public static int ac_wind_low = 0x7f0e000b;
    public static int ac_wind_middle = 0x7f0e000c;
    public static int banner_brand_match = 0x7f0e000d;
    public static int banner_remote_device_match = 0x7f0e000e;
    public static int ic_arrow_up = 0x7f0e000f;
    public static int ic_brand_match = 0x7f0e0010;
    public static int ic_close = 0x7f0e0011;
    public static int ic_head_icon = 0x7f0e0012;
    public static int ic_match_failed = 0x7f0e0013;
    public static int ic_next = 0x7f0e0014;
    public static int ic_remote_down = 0x7f0e0015;
    public static int ic_remote_match = 0x7f0e0016;
    public static int ic_remote_mode = 0x7f0e0017;
    public static int ic_remote_switch = 0x7f0e0018;
    public static int ic_remote_up = 0x7f0e0019;
    public static int ic_remote_wind_direction = 0x7f0e001a;
    public static int ic_remote_wind_speed = 0x7f0e001b;
    public static int ic_remove = 0x7f0e001c;
    public static int ic_search_icon = 0x7f0e001d;
    public static int ic_sweep_rtl_off = 0x7f0e001e;
    public static int ic_sweep_rtl_on = 0x7f0e001f;
    public static int ic_sweep_utd_off = 0x7f0e0020;
    public static int ic_sweep_utd_on = 0x7f0e0021;
    public static int ic_tab_indicator = 0x7f0e0022;
    public static int ic_warm_orange = 0x7f0e0023;
    public static int icn_about_us_bg = 0x7f0e0024;
    public static int icn_add_circle_white = 0x7f0e0025;
    public static int icn_back_black_arrow = 0x7f0e0026;
    public static int icn_back_white_arrow = 0x7f0e0027;
    public static int icn_blue_button_bg = 0x7f0e0028;
    public static int icn_checkbox_checked = 0x7f0e0029;
    public static int icn_checkbox_uncheck = 0x7f0e002a;
    public static int icn_clock1_black = 0x7f0e002b;
    public static int icn_clock1_grey = 0x7f0e002c;
    public static int icn_clock_black = 0x7f0e002d;
    public static int icn_clock_blue = 0x7f0e002e;
    public static int icn_clock_grey = 0x7f0e002f;
    public static int icn_contact_call = 0x7f0e0030;
    public static int icn_contact_time = 0x7f0e0031;
    public static int icn_contact_us = 0x7f0e0032;
    public static int icn_contact_wechat = 0x7f0e0033;
    public static int icn_countdown_cancel = 0x7f0e0034;
    /**
     * This name and icn_countdown_cancel two lines up have distinct IDs, 0x34 and 0x35, so each
     * refers to its own image and swapping the references changes what is shown.
     */
    public static int icn_countdown_canncel = 0x7f0e0035;
    public static int icn_countdown_confirm = 0x7f0e0036;
    public static int icn_countdown_start = 0x7f0e0037;
    public static int icn_countdown_stop = 0x7f0e0038;
    public static int icn_device_manage = 0x7f0e0039;
    public static int icn_device_power_off = 0x7f0e003a;
    public static int icn_device_power_on = 0x7f0e003b;
    public static int icn_device_share = 0x7f0e003c;
    public static int icn_ev_timeout = 0x7f0e003d;
    public static int icn_float_plus = 0x7f0e003e;
    public static int icn_help_black = 0x7f0e003f;
    public static int icn_help_blue = 0x7f0e0040;
    public static int icn_horizontal_wheel_bg = 0x7f0e0041;
    public static int icn_last_more = 0x7f0e0042;
    /**
     * The launcher entries are ordinary mipmap IDs like the rest; Java code and resource XML can
     * both point at the same entry.
     */
    public static int icn_launcher = 0x7f0e0043;
    public static int icn_launcher_round = 0x7f0e0044;
    public static int icn_law_text = 0x7f0e0045;
    public static int icn_lock = 0x7f0e0046;
    public static int icn_login_alipay = 0x7f0e0047;
    public static int icn_login_eye = 0x7f0e0048;
    public static int icn_login_hide = 0x7f0e0049;
    public static int icn_login_qq = 0x7f0e004a;
    public static int icn_login_wechat = 0x7f0e004b;
    public static int icn_menu_more = 0x7f0e004c;
    public static int icn_menu_more_white = 0x7f0e004d;
    public static int icn_message = 0x7f0e004e;
    public static int icn_picture_add = 0x7f0e004f;
    public static int icn_pop_clock = 0x7f0e0050;
    public static int icn_pop_countdown = 0x7f0e0051;
    public static int icn_pop_list = 0x7f0e0052;
    public static int icn_pop_reselect = 0x7f0e0053;
    public static int icn_pop_scan = 0x7f0e0054;
    public static int icn_pop_share = 0x7f0e0055;
    public static int icn_pop_signal = 0x7f0e0056;
    public static int icn_pop_trash = 0x7f0e0057;
    public static int icn_pop_video = 0x7f0e0058;
    public static int icn_rect_blue_selected = 0x7f0e0059;
    public static int icn_rect_gray_unselect = 0x7f0e005a;
    public static int icn_room_name_selected = 0x7f0e005b;
    public static int icn_room_name_unselect = 0x7f0e005c;
    public static int icn_settings = 0x7f0e005d;
    public static int icn_status_success = 0x7f0e005e;
    public static int icn_user = 0x7f0e005f;
    public static int icon_arrow_down = 0x7f0e0060;
    public static int icon_arrow_location = 0x7f0e0061;
    public static int icon_arrow_right = 0x7f0e0062;
    public static int icon_banner_default = 0x7f0e0063;
    public static int icon_bell = 0x7f0e0064;
    public static int icon_bg_record = 0x7f0e0065;
    public static int icon_device_default = 0x7f0e0066;
    public static int icon_forest = 0x7f0e0067;
    public static int icon_house = 0x7f0e0068;
    public static int icon_light_off = 0x7f0e0069;
    public static int icon_light_on = 0x7f0e006a;
    public static int icon_location_here = 0x7f0e006b;
    public static int icon_main_air_condition = 0x7f0e006c;
    public static int icon_main_electric_vehicle = 0x7f0e006d;
    public static int icon_main_monitor_camera = 0x7f0e006e;
    public static int icon_main_socket_bar_two = 0x7f0e006f;
    public static int icon_main_socket_one = 0x7f0e0070;
    public static int icon_main_switch_two = 0x7f0e0071;
    public static int icon_message_setting = 0x7f0e0072;
    public static int icon_micphone = 0x7f0e0073;
    /**
     * This entry and icon_micphone one line up are separate IDs (0x73 and 0x74), so each one loads
     * its own image.
     */
    public static int icon_micphone0 = 0x7f0e0074;
    public static int icon_mode_exit = 0x7f0e0075;
    public static int icon_mode_light = 0x7f0e0076;
    public static int icon_mode_sweet = 0x7f0e0077;
    public static int icon_model_home = 0x7f0e0078;
    public static int icon_more_big = 0x7f0e0079;
    public static int icon_pop_add_scene = 0x7f0e007a;
    public static int icon_pop_boat = 0x7f0e007b;
    public static int icon_pop_forest = 0x7f0e007c;
    public static int icon_pop_location = 0x7f0e007d;
    public static int icon_pop_modify_scene = 0x7f0e007e;
    public static int icon_pop_record = 0x7f0e007f;
    public static int icon_rocket = 0x7f0e0080;
    public static int icon_scan = 0x7f0e0081;
    public static int icon_scene = 0x7f0e0082;
    public static int icon_signpost = 0x7f0e0083;
    public static int icon_speak = 0x7f0e0084;
    /**
     * Last entry, index 0x85, which makes 134 mipmap IDs numbered from zero in this class.
     */
    public static int red_dot = 0x7f0e0085;

    /**
     * The private constructor stops instantiation; access goes through the static fields only.
     */
    private R$mipmap() {
    }
}
