/*
 * Maps each name to an int Android resource identifier, held in public static fields that callers
 * read as R$id.name without creating an object. Fields are listed in code-point order of their
 * names, and their values rise with that order, from 2131296257 for BL_TR up to 2131297366 for
 * wv_sex. The fields are not final, so they are not constant expressions. They cannot serve as
 * switch case labels, and an assignment at run time changes the value that every later reader
 * sees.
 */
package com.elrivia.zysmartbulter;

/**
 * Final with a private constructor, so the class can be neither subclassed nor instantiated. Its
 * only state is the static fields, which exist once per loaded class and are shared by every
 * caller.
 */
public final class R$id {
  /**
   * Upper-case names come first because upper-case letters have lower code points than any
   * lower-case letter. This is also the smallest value in the class, and the next field skips
   * 2131296258 through 2131296260, so those values have no name here.
   */
  public static int BL_TR = 2131296257;
  
  /**
   * A non-final static field is not folded into callers as a constant, so each read fetches
   * whatever the field holds at that moment rather than a value fixed when the caller was built.
   */
  public static int BOTTOM_TOP = 2131296261;
  
  public static int BR_TL = 2131296262;
  
  public static int LEFT_RIGHT = 2131296277;
  
  public static int RIGHT_LEFT = 2131296286;
  
  public static int TL_BR = 2131296295;
  
  public static int TOP_BOTTOM = 2131296297;
  
  /**
   * This is the highest value in the upper-case group. The jump to add_fab at 2131296363 leaves 62
   * values between them that no field in this class uses.
   */
  public static int TR_BL = 2131296300;
  
  /**
   * Nothing here checks that values are unique. A field added by hand must take a value that no
   * other field uses, because two names sharing one value could not be told apart by anything that
   * compares ids.
   */
  public static int add_fab = 2131296363;
  
  public static int add_title_tv = 2131296364;
  
  public static int address_cl = 2131296365;
  
  public static int address_tv = 2131296366;
  
  public static int agree_tv = 2131296367;
  
  public static int appliance_rv = 2131296377;
  
  public static int back_ib = 2131296387;
  
  public static int bg_view = 2131296393;
  
  public static int blank_v = 2131296394;
  
  /**
   * A name that is a prefix of another sorts before it, so bottom (2131296396) precedes
   * bottom_color_v (2131296397) and the rest of the names that start with bottom_.
   */
  public static int bottom = 2131296396;
  
  public static int bottom_color_v = 2131296397;
  
  public static int bottom_line = 2131296399;
  
  public static int bottom_llc = 2131296400;
  
  public static int bottom_select_cl = 2131296403;
  
  public static int bottom_tips_cl = 2131296404;
  
  public static int btn = 2131296409;
  
  /**
   * Code that branches on several of these ids, such as btn_cancel and btn_confirm, has to compare
   * with if/else or use a map, since a non-final field is not allowed as a case label.
   */
  public static int btn_cancel = 2131296414;
  
  public static int btn_complete = 2131296416;
  
  public static int btn_confirm = 2131296417;
  
  public static int btn_done = 2131296418;
  
  public static int btn_login = 2131296419;
  
  public static int btn_next_step = 2131296420;
  
  public static int btn_register = 2131296421;
  
  public static int btn_save = 2131296422;
  
  public static int btn_submit = 2131296423;
  
  public static int button_tv = 2131296425;
  
  /**
   * Sorted by code point rather than alphabetically ignoring case. The capital 'L' (76) comes
   * before 'a' (97), so cL_work_quantum (2131296426) sits ahead of cancel_tv (2131296431).
   */
  public static int cL_work_quantum = 2131296426;
  
  public static int cancel_tv = 2131296431;
  
  public static int cb_agreement = 2131296433;
  
  public static int cb_pwd_visibility = 2131296435;
  
  public static int center = 2131296436;
  
  public static int chart_bottom = 2131296444;
  
  public static int chart_current = 2131296445;
  
  public static int chart_energy = 2131296446;
  
  public static int chart_power = 2131296447;
  
  public static int chart_top = 2131296448;
  
  public static int chart_voltage = 2131296449;
  
  public static int circle = 2131296458;
  
  /**
   * Each cl_ field carries its own value. Because all of them are plain int, passing one where
   * another was meant compiles without error. Only the number itself distinguishes them at run
   * time.
   */
  public static int cl_birthday = 2131296460;
  
  public static int cl_brand = 2131296461;
  
  public static int cl_container = 2131296462;
  
  public static int cl_content = 2131296463;
  
  public static int cl_gender = 2131296464;
  
  public static int cl_head_icon = 2131296465;
  
  public static int cl_nickname = 2131296466;
  
  public static int cl_phone = 2131296467;
  
  public static int cl_pwd = 2131296468;
  
  public static int cl_remote = 2131296469;
  
  public static int cl_service_number = 2131296470;
  
  public static int cl_user_info = 2131296471;
  
  public static int cl_ver_code = 2131296472;
  
  public static int cl_wechat_number = 2131296473;
  
  public static int clock_cv = 2131296477;
  
  public static int close_iv = 2131296479;
  
  public static int closed_device_empty_layout = 2131296480;
  
  public static int collection_view = 2131296487;
  
  public static int condition_cl = 2131296493;
  
  public static int condition_title_tv = 2131296494;
  
  public static int condition_value_tv = 2131296495;
  
  public static int confirm_tv = 2131296497;
  
  public static int container_cl = 2131296500;
  
  public static int container_fl = 2131296501;
  
  public static int container_rc = 2131296502;
  
  public static int container_rv = 2131296503;
  
  public static int content_tv = 2131296507;
  
  public static int control_btn = 2131296510;
  
  /**
   * count_tv (2131296515) sorts before countdown_cv (2131296516) because '_' (95) comes before 'd'
   * (100) at the first position where the names differ.
   */
  public static int count_tv = 2131296515;
  
  public static int countdown_cv = 2131296516;
  
  public static int create_at_tv = 2131296519;
  
  public static int day_half_tv = 2131296529;
  
  public static int detail_btn = 2131296541;
  
  public static int device_container_cv = 2131296542;
  
  public static int device_status_iv = 2131296543;
  
  /**
   * divider_v, divider_v_0 and divider_v_1 take the consecutive values 2131296554 to 2131296556.
   * Appending '_' and a digit to the bare name places the numbered forms right after it.
   */
  public static int divider_v = 2131296554;
  
  public static int divider_v_0 = 2131296555;
  
  public static int divider_v_1 = 2131296556;
  
  public static int dot = 2131296558;
  
  public static int draw_btn = 2131296567;
  
  public static int drawer = 2131296568;
  
  public static int duration_llc = 2131296570;
  
  public static int empty_note_cl = 2131296578;
  
  public static int empty_note_iv = 2131296579;
  
  public static int empty_note_tv = 2131296580;
  
  public static int energy_val_tv = 2131296585;
  
  public static int et = 2131296588;
  
  public static int et_feedback_contact = 2131296589;
  
  public static int et_feedback_content = 2131296590;
  
  public static int et_new_password = 2131296591;
  
  public static int et_new_password2 = 2131296592;
  
  public static int et_new_phone = 2131296593;
  
  public static int et_old_password = 2131296594;
  
  public static int et_password = 2131296595;
  
  public static int et_phone = 2131296596;
  
  public static int et_reason = 2131296597;
  
  public static int et_search = 2131296598;
  
  public static int et_user_account = 2131296599;
  
  public static int et_ver_code = 2131296600;
  
  public static int execute_at_tv = 2131296601;
  
  public static int fill = 2131296606;
  
  public static int fl_container = 2131296620;
  
  public static int fl_video_container = 2131296623;
  
  public static int flag_tv = 2131296624;
  
  public static int flow = 2131296629;
  
  public static int from_tv = 2131296634;
  
  public static int gif_loading = 2131296639;
  
  public static int h_divider_v = 2131296649;
  
  public static int help_ib = 2131296651;
  
  public static int hour_pick_wv = 2131296660;
  
  public static int hour_tv = 2131296661;
  
  public static int icon_iv = 2131296664;
  
  public static int id_tv_loading_dialog_text = 2131296665;
  
  public static int image_iv = 2131296670;
  
  public static int input_et = 2131296679;
  
  public static int input_reason_ll = 2131296680;
  
  public static int iv = 2131296685;
  
  /**
   * Digits sort before '_', so iv1 through iv3 (2131296686 to 2131296688) come straight after iv
   * (2131296685). iv_alipay then jumps to 2131296695, leaving the values in between unnamed.
   */
  public static int iv1 = 2131296686;
  
  public static int iv2 = 2131296687;
  
  public static int iv3 = 2131296688;
  
  public static int iv_alipay = 2131296695;
  
  public static int iv_auto = 2131296696;
  
  public static int iv_back = 2131296697;
  
  public static int iv_banner = 2131296698;
  
  public static int iv_bg = 2131296700;
  
  public static int iv_close = 2131296701;
  
  public static int iv_cold = 2131296702;
  
  public static int iv_config = 2131296703;
  
  public static int iv_delete = 2131296704;
  
  public static int iv_device_connected = 2131296705;
  
  public static int iv_device_icon = 2131296706;
  
  public static int iv_down = 2131296707;
  
  public static int iv_head_icon = 2131296709;
  
  public static int iv_high = 2131296710;
  
  public static int iv_humidity_removal = 2131296711;
  
  public static int iv_icon = 2131296712;
  
  public static int iv_icon1 = 2131296713;
  
  public static int iv_img = 2131296714;
  
  public static int iv_logo = 2131296715;
  
  public static int iv_low = 2131296716;
  
  public static int iv_middle = 2131296717;
  
  public static int iv_mode = 2131296718;
  
  public static int iv_mode_icon = 2131296719;
  
  public static int iv_msg_icon = 2131296720;
  
  public static int iv_online_status = 2131296721;
  
  public static int iv_pic = 2131296723;
  
  public static int iv_qq = 2131296728;
  
  /**
   * In each _off/_on pair the _off name sorts first because 'f' precedes 'n'. Here that gives
   * adjacent values, 2131296731 and 2131296732.
   */
  public static int iv_rtl_off = 2131296731;
  
  public static int iv_rtl_on = 2131296732;
  
  public static int iv_scene = 2131296734;
  
  public static int iv_switch = 2131296735;
  
  public static int iv_up = 2131296736;
  
  public static int iv_utd_off = 2131296737;
  
  public static int iv_utp_on = 2131296738;
  
  public static int iv_warm = 2131296739;
  
  public static int iv_wechat = 2131296740;
  
  public static int iv_wind = 2131296741;
  
  public static int iv_wind_speed = 2131296742;
  
  public static int iv_wind_sweep = 2131296743;
  
  public static int last_menu_ib = 2131296747;
  
  public static int last_run_time_tv = 2131296748;
  
  public static int last_text_tv = 2131296749;
  
  public static int layer_mode = 2131296750;
  
  public static int layer_switch = 2131296751;
  
  public static int layer_wind_speed = 2131296752;
  
  public static int layer_wind_sweep = 2131296753;
  
  public static int left = 2131296758;
  
  public static int left_ib = 2131296762;
  
  public static int left_llc = 2131296763;
  
  public static int left_tv = 2131296764;
  
  public static int line = 2131296766;
  
  public static int ll_container = 2131296772;
  
  public static int ll_images = 2131296773;
  
  public static int message_mv = 2131296804;
  
  public static int mic_iv = 2131296805;
  
  public static int middle_button_llc = 2131296807;
  
  public static int middle_line = 2131296808;
  
  public static int minute_pick_wv = 2131296811;
  
  public static int minute_tv = 2131296812;
  
  public static int mode_desc_tv = 2131296814;
  
  public static int msg_push_id_cl = 2131296823;
  
  public static int msg_push_id_tv = 2131296824;
  
  public static int name_tv = 2131296850;
  
  public static int next_btn = 2131296862;
  
  public static int nifty_slider = 2131296863;
  
  public static int node_cell_rv = 2131296867;
  
  public static int normal = 2131296869;
  
  public static int notification_rl = 2131296874;
  
  public static int notify_rb = 2131296875;
  
  public static int nsl = 2131296877;
  
  public static int number_dot = 2131296878;
  
  public static int number_tv = 2131296879;
  
  public static int operation_llc = 2131296885;
  
  public static int operation_rg = 2131296886;
  
  public static int power_tv = 2131296911;
  
  /**
   * previewView (2131296912) and preview_view (2131296914) differ only in case and an underscore,
   * yet they hold distinct values and are not aliases. Choosing the wrong one compiles and simply
   * yields a different id. Capital 'V' (86) sorts before '_' (95).
   */
  public static int previewView = 2131296912;
  
  public static int preview_view = 2131296914;
  
  public static int previous_btn = 2131296915;
  
  public static int progress = 2131296917;
  
  public static int radius_cl = 2131296937;
  
  public static int rb_1 = 2131296939;
  
  public static int rb_2 = 2131296940;
  
  public static int rb_3 = 2131296941;
  
  public static int recently_turn_on_btn = 2131296942;
  
  public static int recently_used_empty_layout = 2131296943;
  
  public static int recycler_rv = 2131296947;
  
  public static int refresh_layout = 2131296948;
  
  public static int remove_btn = 2131296949;
  
  public static int rg = 2131296951;
  
  public static int right = 2131296952;
  
  public static int right_ib = 2131296956;
  
  public static int right_tv = 2131296959;
  
  public static int right_wrapper = 2131296960;
  
  /**
   * The rl_ names from rl_about_us to rl_privacy_policy occupy the unbroken run 2131296961 to
   * 2131296972, with no unnamed values between them.
   */
  public static int rl_about_us = 2131296961;
  
  public static int rl_account = 2131296962;
  
  public static int rl_agreement = 2131296963;
  
  public static int rl_bind_wechat = 2131296964;
  
  public static int rl_by_old_password = 2131296965;
  
  public static int rl_by_verify_code = 2131296966;
  
  public static int rl_change_bind_phone_number = 2131296967;
  
  public static int rl_change_password = 2131296968;
  
  public static int rl_check_update = 2131296969;
  
  public static int rl_clear_cache = 2131296970;
  
  public static int rl_feedback = 2131296971;
  
  public static int rl_privacy_policy = 2131296972;
  
  public static int room_location_tv = 2131296974;
  
  public static int running_device_cl = 2131296983;
  
  public static int running_device_empty_layout = 2131296984;
  
  public static int running_device_iv = 2131296985;
  
  public static int running_turn_off_btn = 2131296986;
  
  /**
   * rv through rv_list run consecutively from 2131296987 to 2131296996, while rv_video_list skips
   * 2131296997.
   */
  public static int rv = 2131296987;
  
  public static int rv_brands = 2131296988;
  
  public static int rv_brands_hot = 2131296989;
  
  public static int rv_devices = 2131296990;
  
  public static int rv_devices_closed = 2131296991;
  
  public static int rv_devices_records = 2131296992;
  
  public static int rv_devices_running = 2131296993;
  
  public static int rv_images = 2131296994;
  
  public static int rv_letters = 2131296995;
  
  public static int rv_list = 2131296996;
  
  public static int rv_video_list = 2131296998;
  
  /**
   * Like the preview pair, sIndicator and s_indicator differ only in case and an underscore, but
   * they hold adjacent, distinct values: 2131296999 and 2131297000. Capital 'I' (73) sorts before
   * '_' (95).
   */
  public static int sIndicator = 2131296999;
  
  public static int s_indicator = 2131297000;
  
  public static int save_tv = 2131297003;
  
  public static int second_pick_wv = 2131297024;
  
  public static int select_all_cb = 2131297026;
  
  public static int select_cb = 2131297027;
  
  public static int setting_time = 2131297032;
  
  public static int share_about_tv = 2131297033;
  
  public static int share_all_btn = 2131297034;
  
  public static int sound_frame_saf = 2131297049;
  
  public static int spin_kit = 2131297056;
  
  public static int status_tv = 2131297085;
  
  public static int stop_rb = 2131297088;
  
  public static int stv_no = 2131297090;
  
  public static int stv_yes = 2131297091;
  
  public static int sub_title_tv = 2131297092;
  
  public static int suffix_tv = 2131297095;
  
  public static int switch_button = 2131297099;
  
  public static int switch_cl = 2131297100;
  
  public static int switch_llc = 2131297101;
  
  public static int switch_sb = 2131297102;
  
  public static int tab_bar = 2131297105;
  
  public static int tab_bar_xb = 2131297106;
  
  public static int tab_layout = 2131297107;
  
  public static int text_tv = 2131297136;
  
  public static int time_llc = 2131297148;
  
  public static int time_note_tv = 2131297149;
  
  public static int time_pick_llc = 2131297150;
  
  public static int time_setting_iv = 2131297151;
  
  public static int time_tv = 2131297152;
  
  public static int timing_function_iv = 2131297154;
  
  public static int tips_tv = 2131297156;
  
  public static int title_bar = 2131297159;
  
  public static int title_tv = 2131297163;
  
  public static int toolbar_tb = 2131297166;
  
  public static int top = 2131297168;
  
  public static int top_bar_cl = 2131297170;
  
  public static int top_cl = 2131297171;
  
  public static int top_ll = 2131297173;
  
  public static int top_llc = 2131297174;
  
  public static int top_toolbar_tb = 2131297176;
  
  public static int tv = 2131297187;
  
  /**
   * tv_1 to tv_6 take consecutive values from 2131297191 to 2131297196, and 2131297188 to
   * 2131297190 have no name after tv. The numbered names sort before tv_account_value because
   * digits precede letters.
   */
  public static int tv_1 = 2131297191;
  
  public static int tv_2 = 2131297192;
  
  public static int tv_3 = 2131297193;
  
  public static int tv_4 = 2131297194;
  
  public static int tv_5 = 2131297195;
  
  public static int tv_6 = 2131297196;
  
  public static int tv_account_value = 2131297197;
  
  public static int tv_alarm = 2131297198;
  
  public static int tv_app_version = 2131297199;
  
  public static int tv_auto = 2131297201;
  
  public static int tv_birthday = 2131297202;
  
  public static int tv_blue_tip = 2131297203;
  
  public static int tv_brand_label = 2131297204;
  
  public static int tv_btn_cancel = 2131297205;
  
  public static int tv_btn_complete = 2131297206;
  
  public static int tv_btn_continue = 2131297207;
  
  public static int tv_btn_logout = 2131297208;
  
  public static int tv_btn_next_step = 2131297209;
  
  public static int tv_btn_remove_account = 2131297210;
  
  public static int tv_cache_size = 2131297211;
  
  public static int tv_cancel = 2131297212;
  
  public static int tv_close_title = 2131297213;
  
  public static int tv_cold = 2131297214;
  
  public static int tv_confirm = 2131297215;
  
  public static int tv_contact = 2131297216;
  
  public static int tv_contact_us = 2131297217;
  
  public static int tv_content = 2131297218;
  
  public static int tv_content1 = 2131297219;
  
  public static int tv_copyright = 2131297220;
  
  public static int tv_date = 2131297224;
  
  /**
   * The tv_device_ names take consecutive values from tv_device_energy (2131297226) to
   * tv_device_share (2131297229). tv_date just before them is 2131297224, which leaves 2131297225
   * unnamed.
   */
  public static int tv_device_energy = 2131297226;
  
  public static int tv_device_manage = 2131297227;
  
  public static int tv_device_name = 2131297228;
  
  public static int tv_device_share = 2131297229;
  
  public static int tv_fast_login = 2131297231;
  
  public static int tv_feedback_date = 2131297232;
  
  public static int tv_feedback_type = 2131297233;
  
  public static int tv_file_size = 2131297234;
  
  public static int tv_forget_password = 2131297236;
  
  public static int tv_gender = 2131297237;
  
  public static int tv_get_ver_code = 2131297238;
  
  public static int tv_get_verification_code = 2131297239;
  
  public static int tv_help_center = 2131297240;
  
  public static int tv_humidity = 2131297242;
  
  public static int tv_id = 2131297243;
  
  public static int tv_index = 2131297244;
  
  public static int tv_label = 2131297245;
  
  public static int tv_label1 = 2131297246;
  
  public static int tv_label2 = 2131297247;
  
  public static int tv_label_phone_number = 2131297248;
  
  public static int tv_label_service_number = 2131297249;
  
  public static int tv_label_time_quantum = 2131297250;
  
  public static int tv_legal_information = 2131297251;
  
  public static int tv_letter_label = 2131297252;
  
  public static int tv_login_by_password = 2131297253;
  
  public static int tv_login_by_ver_code = 2131297254;
  
  public static int tv_message_title = 2131297256;
  
  public static int tv_mode = 2131297257;
  
  public static int tv_nick_name = 2131297258;
  
  public static int tv_no_data = 2131297259;
  
  public static int tv_online_status = 2131297260;
  
  public static int tv_phone_number = 2131297262;
  
  public static int tv_pic_tip = 2131297263;
  
  public static int tv_power_status = 2131297264;
  
  public static int tv_recently_title = 2131297265;
  
  public static int tv_register_account = 2131297266;
  
  public static int tv_remove_account_tip = 2131297267;
  
  public static int tv_reply = 2131297268;
  
  public static int tv_room = 2131297269;
  
  public static int tv_running_label = 2131297270;
  
  public static int tv_running_title = 2131297271;
  
  public static int tv_selected_count = 2131297273;
  
  public static int tv_service_number = 2131297274;
  
  public static int tv_skip = 2131297275;
  
  public static int tv_subtitle = 2131297276;
  
  public static int tv_switch = 2131297277;
  
  public static int tv_system_setting = 2131297278;
  
  public static int tv_temperature = 2131297279;
  
  public static int tv_time_count = 2131297280;
  
  public static int tv_time_quantum = 2131297281;
  
  public static int tv_tip = 2131297282;
  
  public static int tv_tip_remove_account = 2131297283;
  
  public static int tv_tip_value = 2131297284;
  
  public static int tv_tips = 2131297285;
  
  public static int tv_title = 2131297286;
  
  public static int tv_title_big = 2131297287;
  
  public static int tv_to_login = 2131297288;
  
  public static int tv_type_tip = 2131297290;
  
  public static int tv_unit = 2131297291;
  
  public static int tv_user_name_label = 2131297292;
  
  /**
   * tv_version (2131297293) and tv_app_version (2131297199) are separate fields with separate
   * values. Reading one never reflects the other.
   */
  public static int tv_version = 2131297293;
  
  public static int tv_warm = 2131297294;
  
  public static int tv_wechat_bonded_status = 2131297295;
  
  public static int tv_wechat_number = 2131297296;
  
  public static int tv_wind = 2131297297;
  
  public static int tv_wind_speed = 2131297298;
  
  public static int tv_wind_sweep = 2131297299;
  
  public static int user_id_cl = 2131297315;
  
  public static int user_id_tv = 2131297316;
  
  public static int v_bar = 2131297317;
  
  public static int v_bg = 2131297318;
  
  public static int v_bg_bottom = 2131297319;
  
  public static int v_bg_gray = 2131297320;
  
  public static int v_divider_v = 2131297321;
  
  public static int v_dot = 2131297322;
  
  public static int v_line = 2131297323;
  
  public static int v_line1 = 2131297324;
  
  public static int v_line2 = 2131297325;
  
  public static int v_top = 2131297326;
  
  public static int v_ver_line = 2131297327;
  
  public static int value_tv = 2131297328;
  
  public static int verify_view = 2131297329;
  
  public static int viewer_vp2 = 2131297341;
  
  /**
   * Order is decided at the first differing character. "viewe" precedes "viewf", so viewer_vp2
   * (2131297341) comes before viewfinderView (2131297342), even though the latter is camel-cased.
   */
  public static int viewfinderView = 2131297342;
  
  public static int voice_cl = 2131297345;
  
  public static int voice_iv = 2131297346;
  
  public static int vp = 2131297347;
  
  public static int vp2 = 2131297348;
  
  public static int vp_messages = 2131297349;
  
  public static int vp_page = 2131297350;
  
  public static int web = 2131297352;
  
  public static int web_wv = 2131297353;
  
  public static int week_tv = 2131297354;
  
  public static int wrap = 2131297358;
  
  /**
   * The largest value in the class. The whole set spans 1109 values above BL_TR, and the room left
   * below Integer.MAX_VALUE (2147483647) is 16186281, so any value added above this one still fits
   * in a positive int.
   */
  public static int wv_sex = 2131297366;
  
  /**
   * Empty and private, so nothing outside the class can create an instance. Every field is reached
   * statically.
   */
  private R$id() {}
}
