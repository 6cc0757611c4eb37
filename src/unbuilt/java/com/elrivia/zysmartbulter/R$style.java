/*
 * Maps style and theme names in the app package to int IDs, which are what calls such as
 * Activity.setTheme or a Dialog constructor that takes a theme ID expect. Every value has package
 * byte 0x7f and type byte 0x12, with the low 16 bits indexing the entry. The entries fall into two
 * ID ranges: capitalized names sit from 0x0115 to 0x0291, and lowercase names start at 0x0450.
 */
package com.elrivia.zysmartbulter;

/**
 * The fields are static and non-final like the other holders, so they are not compile-time
 * constants and can be reassigned at runtime.
 */
public final class R$style {
    /**
     * Worked example: 0x7f120115 is package 0x7f, type 0x12, entry 0x0115, which is index 277
     * among style entries.
     */
    public static int BottomSheetDialog = 0x7f120115;
    public static int BottomSheetStyleWrapper = 0x7f120116;
    public static int Common_Dialog = 0x7f12011b;
    public static int CustomLoadingDialog = 0x7f120122;
    public static int CustomProgressDialog = 0x7f120123;
    public static int Full_Dialog = 0x7f120125;
    public static int MySwitch = 0x7f120139;
    public static int MySwitchButton = 0x7f12013a;
    public static int StyleAgreementProtocol = 0x7f1201b3;
    /**
     * Theme IDs live in the same style type as view styles; nothing in the int tells a theme from
     * a widget style, so passing the wrong field still compiles.
     */
    public static int Theme_MainStyle = 0x7f120246;
    public static int Theme_SplashStyle = 0x7f120290;
    public static int Theme_ZhouYuan = 0x7f120291;
    public static int account_back = 0x7f120450;
    public static int account_common_edit_container = 0x7f120451;
    public static int account_common_edit_container_first_line = 0x7f120452;
    public static int account_common_edit_eyes = 0x7f120453;
    public static int account_common_edit_icon = 0x7f120454;
    public static int account_common_edit_icon_account = 0x7f120455;
    public static int account_common_edit_icon_password = 0x7f120456;
    public static int account_common_edit_input = 0x7f120457;
    public static int account_common_edit_input_password = 0x7f120458;
    public static int account_common_edit_input_phone = 0x7f120459;
    public static int account_common_edit_input_ver_code = 0x7f12045a;
    public static int account_text_button = 0x7f12045b;
    public static int activityFadeAnimation = 0x7f12045c;
    public static int base_common_button = 0x7f12045d;
    public static int base_common_button_stroke = 0x7f12045e;
    public static int base_common_button_stroke_black = 0x7f12045f;
    public static int black_circle_view = 0x7f120460;
    public static int checkBoxTheme = 0x7f120461;
    public static int common_dialog_button = 0x7f120462;
    public static int common_dialog_button_left = 0x7f120463;
    public static int common_dialog_button_right = 0x7f120464;
    public static int common_edit = 0x7f120465;
    public static int common_full_button = 0x7f120466;
    public static int common_full_button_account = 0x7f120467;
    /**
     * This ID, 0x7f12046b, is higher than the next three entries (0x468 to 0x46a), so declaration
     * order does not match ID order here; code should look styles up by field and never by
     * position or arithmetic on IDs.
     */
    public static int common_full_button_linear = 0x7f12046b;
    public static int common_full_button_login = 0x7f120468;
    public static int common_full_button_stroke = 0x7f120469;
    public static int common_full_button_stroke_black = 0x7f12046a;
    public static int common_input_edit = 0x7f12046c;
    public static int common_input_edit_password = 0x7f12046d;
    public static int common_input_edit_phone = 0x7f12046e;
    public static int common_input_edit_ver_code = 0x7f12046f;
    public static int common_input_item = 0x7f120470;
    public static int common_input_label = 0x7f120471;
    public static int common_item_line = 0x7f120472;
    public static int common_item_line_cl = 0x7f120473;
    public static int common_layout_divider = 0x7f120474;
    public static int common_wrap_content = 0x7f120475;
    public static int contact_us_container = 0x7f120476;
    public static int contact_us_icon = 0x7f120477;
    public static int contact_us_label = 0x7f120478;
    public static int contact_us_number = 0x7f120479;
    public static int fast_login_icon = 0x7f12047b;
    public static int fast_login_icon_alipay = 0x7f12047c;
    public static int fast_login_icon_qq = 0x7f12047d;
    public static int fast_login_icon_wechat = 0x7f12047e;
    public static int fast_login_line = 0x7f12047f;
    public static int fast_login_line_left = 0x7f120480;
    public static int fast_login_line_right = 0x7f120481;
    public static int feedback_edit = 0x7f120482;
    public static int feedback_edit_content = 0x7f120483;
    public static int feedback_edit_contract = 0x7f120484;
    public static int feedback_record_img = 0x7f120485;
    public static int feedback_spacing = 0x7f120486;
    public static int feedback_tip = 0x7f120487;
    public static int get_ver_code_text_frame = 0x7f120488;
    public static int get_verify_code = 0x7f120489;
    public static int get_verify_code_rl = 0x7f12048a;
    public static int main_bottom_icon = 0x7f12048b;
    public static int main_bottom_icon_left = 0x7f12048c;
    public static int main_bottom_icon_right = 0x7f12048d;
    public static int pop_from_bottom_anim = 0x7f120490;
    public static int setting_item_container = 0x7f120491;
    public static int setting_item_label = 0x7f120492;
    public static int setting_item_next = 0x7f120493;
    public static int setting_item_value = 0x7f120494;
    /**
     * The sp_ entries take consecutive IDs from 0x0495 to 0x049a, and sp_11_333 falls between
     * sp_11 and sp_15 in that sequence.
     */
    public static int sp_11 = 0x7f120495;
    public static int sp_11_333 = 0x7f120496;
    public static int sp_15 = 0x7f120497;
    public static int sp_16 = 0x7f120498;
    public static int sp_17 = 0x7f120499;
    public static int sp_18 = 0x7f12049a;
    public static int toast_dialog_style = 0x7f12049b;
    /**
     * The user_center_ group jumps from 0x049b to 0x04a2, then rises by one per entry through
     * 0x04ad.
     */
    public static int user_center_container = 0x7f1204a2;
    public static int user_center_container_cl = 0x7f1204a3;
    public static int user_center_item = 0x7f1204a4;
    public static int user_center_item_contact_us = 0x7f1204a5;
    public static int user_center_item_custom_room = 0x7f1204a6;
    public static int user_center_item_device_energy = 0x7f1204a7;
    public static int user_center_item_device_manage = 0x7f1204a8;
    public static int user_center_item_device_share = 0x7f1204a9;
    public static int user_center_item_family_manage = 0x7f1204aa;
    public static int user_center_item_help_center = 0x7f1204ab;
    public static int user_center_item_legal_information = 0x7f1204ac;
    public static int user_center_item_system_setting = 0x7f1204ad;
    public static int user_info_container = 0x7f1204ae;
    public static int user_info_content = 0x7f1204af;
    public static int user_info_content_edit = 0x7f1204b0;
    public static int user_info_head_icon = 0x7f1204b1;
    public static int user_info_label = 0x7f1204b2;
    public static int white_full_button = 0x7f1204b3;

    /**
     * The private constructor keeps the class static-only; it has no instance state.
     */
    private R$style() {
    }
}
