package com.elravo.build;

public final class R {
    private R() {
    }

    public static float fixedFloat(int code) {
        return 0.6136787F;
    }

    public static final class color {
        public static final int adn_download_notification_paused_progress_bg_color = 2131099677;
        public static final int adn_download_notification_paused_progress_color = 2131099678;
        public static final int adn_download_notification_paused_secondary_progress_color = 2131099679;
        public static final int adn_download_notification_running_progress_bg_color = 2131099680;
        public static final int adn_download_notification_running_progress_color = 2131099681;
        public static final int adn_download_notification_running_secondary_progress_color = 2131099682;
        public static final int noah_black = 2131100149;
        public static final int noah_line_color = 2131100150;
        public static final int noah_white = 2131100151;
        public static final int noah_window_carousel_footer_tips_text_color = 2131100152;
        public static final int noah_window_carousel_item_img_bg_color = 2131100153;

        private color() {
        }

        public static boolean alwaysFalse() {
            return false;
        }

        public static int constantHash(double weight, long stamp, String label) {
            return 1523957737;
        }
    }

    public static final class dimen {
        public static final int adn_notification_button_margin_left = 2131165266;
        public static final int adn_notification_content_padding_left = 2131165267;
        public static final int adn_notification_content_text_size = 2131165268;
        public static final int adn_notification_content_title_size = 2131165269;
        public static final int adn_notification_content_title_size_hw = 2131165270;
        public static final int adn_notification_padding_right = 2131165271;

        private dimen() {
        }

        public static double sampleRatio(boolean flag, long size, double factor) {
            return 0.44322874424402303;
        }

        public static double sampleWeight(long size, boolean flag) {
            return 0.4892238953944755;
        }

        public static double sampleScale(String label) {
            return 0.8787485676186036;
        }
    }

    public static final class drawable {
        public static final int adn_download_control_btn_downloading_bg = 2131231020;
        public static final int adn_download_control_btn_downloading_normal_bg = 2131231021;
        public static final int adn_download_control_btn_downloading_pressed_bg = 2131231022;
        public static final int adn_download_control_btn_paused_bg = 2131231023;
        public static final int adn_download_control_btn_paused_normal_bg = 2131231024;
        public static final int adn_download_control_btn_paused_pressed_bg = 2131231025;
        public static final int adn_download_notification_control_bg = 2131231026;
        public static final int adn_download_oprator_btn_normal = 2131231027;
        public static final int adn_download_oprator_btn_pressed = 2131231028;
        public static final int adn_icon_apk = 2131231029;
        public static final int adn_notification_action_button_bg = 2131231030;
        public static final int adn_notification_action_button_pressed = 2131231031;
        public static final int adn_notification_action_button_selector = 2131231032;
        public static final int adn_notification_download_type_icon = 2131231033;
        public static final int adn_notification_interminate_progress = 2131231034;
        public static final int adn_notification_progress = 2131231035;
        public static final int adn_notification_progress_bg = 2131231036;
        public static final int adn_progressbar_indeterminate_holo1 = 2131231037;
        public static final int adn_progressbar_indeterminate_holo2 = 2131231038;
        public static final int adn_progressbar_indeterminate_holo3 = 2131231039;
        public static final int adn_progressbar_indeterminate_holo4 = 2131231040;
        public static final int adn_progressbar_indeterminate_holo5 = 2131231041;
        public static final int adn_progressbar_indeterminate_holo6 = 2131231042;
        public static final int adn_progressbar_indeterminate_holo7 = 2131231043;
        public static final int adn_progressbar_indeterminate_holo8 = 2131231044;
        public static final int adn_xml_notification_progress = 2131231045;
        public static final int adn_xml_notification_progress_paused_for_intl = 2131231046;
        public static final int adn_xml_notification_progress_running_for_intl = 2131231047;
        public static final int edittext_bg = 2131231398;
        public static final int noah_ad_loading = 2131232001;
        public static final int noah_adn_ic_left_arrow = 2131232002;
        public static final int noah_adn_inact_browser_back = 2131232003;
        public static final int noah_adn_inact_browser_close = 2131232004;
        public static final int noah_adn_player_start = 2131232005;
        public static final int noah_adn_reward_cta_tip_bg = 2131232006;
        public static final int noah_adn_shape_bg_hc_dialog_withcornor = 2131232007;
        public static final int noah_adn_shape_bg_hc_tip = 2131232008;
        public static final int noah_adn_sound_close = 2131232009;
        public static final int noah_adn_sound_open = 2131232010;
        public static final int noah_banner_live_shape_bg = 2131232011;
        public static final int noah_bg_hc_rewardvideo_btn = 2131232012;
        public static final int noah_bg_rewardvideo_dialog_btn = 2131232013;
        public static final int noah_bottom_banner_close = 2131232014;
        public static final int noah_config_forward_arrow = 2131232015;
        public static final int noah_dots_bg = 2131232016;
        public static final int noah_download_dialog_shape_bg = 2131232017;
        public static final int noah_hc_adn_logo = 2131232018;
        public static final int noah_hc_banner_bg = 2131232019;
        public static final int noah_hc_btn_close = 2131232020;
        public static final int noah_hc_dialog_button_cancel = 2131232021;
        public static final int noah_hc_dialog_button_confirm = 2131232022;
        public static final int noah_hc_download_dialog_bg = 2131232023;
        public static final int noah_hc_download_progressbar_bg = 2131232024;
        public static final int noah_hc_download_progressbar_bg_blue = 2131232025;
        public static final int noah_hc_falling_rain_bg = 2131232026;
        public static final int noah_hc_fellow_shape_bg = 2131232027;
        public static final int noah_hc_red_bag_icon = 2131232028;
        public static final int noah_hc_red_rain_bn_close = 2131232029;
        public static final int noah_hc_red_rain_text = 2131232030;
        public static final int noah_hc_reward_tips_bg = 2131232031;
        public static final int noah_hc_rewardvideo_dialog_btn = 2131232032;
        public static final int noah_hc_shape_bg_tip = 2131232033;
        public static final int noah_hc_splash_info_layout_bg = 2131232034;
        public static final int noah_hc_splash_jump_tag = 2131232035;
        public static final int noah_hc_splash_logo = 2131232036;
        public static final int noah_hc_splash_multiple_btn_jump_bg = 2131232037;
        public static final int noah_hc_splash_multiple_btn_layout_bg = 2131232038;
        public static final int noah_hc_splash_multiple_btn_left_line_bg = 2131232039;
        public static final int noah_hc_splash_multiple_btn_right_line_bg = 2131232040;
        public static final int noah_hc_splash_shake_layout_bg = 2131232041;
        public static final int noah_hclive_interact_bg = 2131232042;
        public static final int noah_hclive_interact_tips_bg = 2131232043;
        public static final int noah_hor_progressbar_bg = 2131232044;
        public static final int noah_hor_progressbar_bg_new = 2131232045;
        public static final int noah_hs_ad_logo = 2131232046;
        public static final int noah_ic_dl_status_downloading_day = 2131232047;
        public static final int noah_ic_dl_status_downloading_night = 2131232048;
        public static final int noah_ic_dl_status_pause_day = 2131232049;
        public static final int noah_ic_dl_status_pause_night = 2131232050;
        public static final int noah_ic_dl_task_item_close = 2131232051;
        public static final int noah_ic_dl_task_item_default_icon = 2131232052;
        public static final int noah_ic_upward = 2131232053;
        public static final int noah_icon_hc_close_float_video = 2131232054;
        public static final int noah_icon_hc_download_default_app_logo = 2131232055;
        public static final int noah_icon_wifi_remind_dialog_close = 2131232056;
        public static final int noah_inact_browser_more = 2131232057;
        public static final int noah_inact_browser_share = 2131232058;
        public static final int noah_inact_browser_title_back = 2131232059;
        public static final int noah_live_playing = 2131232060;
        public static final int noah_loading_progressbar_anim = 2131232061;
        public static final int noah_loading_progressbar_anim_shape = 2131232062;
        public static final int noah_native_dislike_bg = 2131232063;
        public static final int noah_pangolin_logo = 2131232064;
        public static final int noah_reward_cta_click_tip = 2131232065;
        public static final int noah_scrollbar_bg = 2131232066;
        public static final int noah_sdk_baidu_ad_logo = 2131232067;
        public static final int noah_sdk_inact_browser_back = 2131232068;
        public static final int noah_sdk_inact_browser_share = 2131232069;
        public static final int noah_sdk_kuaishou_ad_logo = 2131232070;
        public static final int noah_shape_adn_dl_card_right_dark = 2131232071;
        public static final int noah_shape_adn_dl_card_right_light = 2131232072;
        public static final int noah_shape_adn_dl_close_dark = 2131232073;
        public static final int noah_shape_adn_dl_close_night = 2131232074;
        public static final int noah_shape_adn_dl_icon_bg_night = 2131232075;
        public static final int noah_shape_adn_dl_item_bg_dark = 2131232076;
        public static final int noah_shape_adn_dl_item_bg_night = 2131232077;
        public static final int noah_shape_adn_dl_red_point_dark = 2131232078;
        public static final int noah_shape_adn_dl_red_point_night = 2131232079;
        public static final int noah_shape_bg_hc_download_dialog = 2131232080;
        public static final int noah_shape_bg_hc_download_dialog_btn = 2131232081;
        public static final int noah_shape_bg_hc_logo_view = 2131232082;
        public static final int noah_shape_bg_hc_wifi_remind_dialog = 2131232083;
        public static final int noah_shape_hc_splash_skip = 2131232084;
        public static final int noah_shape_log = 2131232085;
        public static final int noah_shape_shake_phone = 2131232086;
        public static final int noah_splash_click_banner = 2131232087;
        public static final int noah_splash_lp_top_arrow_down = 2131232088;
        public static final int noah_splash_lp_top_bg = 2131232089;
        public static final int noah_splash_shake_circle = 2131232090;
        public static final int noah_splash_slide_unlock_arrow_horizontal = 2131232091;
        public static final int noah_splash_slide_unlock_arrow_vertical = 2131232092;
        public static final int noah_splash_slide_unlock_layout_bg = 2131232093;
        public static final int noah_splash_uc_logo = 2131232094;
        public static final int noah_tanx_ad_logo = 2131232095;
        public static final int noah_template_gradient_shape_bg = 2131232096;
        public static final int noah_template_gradient_top_bg = 2131232097;
        public static final int noah_template_live_shape_bg = 2131232098;
        public static final int noah_template_move_light = 2131232099;
        public static final int noah_template_shadow_bottom_bg = 2131232100;
        public static final int noah_temptate_slide_eagle_bg = 2131232101;
        public static final int noah_tencent_ad_logo = 2131232102;
        public static final int noah_text_color_selector = 2131232103;
        public static final int noah_tv_download_shape_bg = 2131232104;
        public static final int noah_voucher_bg = 2131232105;
        public static final int noah_voucher_shape_bg = 2131232106;
        public static final int noah_warning = 2131232107;
        public static final int shape_edittext = 2131232937;
        public static final int shape_search = 2131232940;
        public static final int textfield_activated = 2131232986;
        public static final int textfield_default = 2131232987;

        private drawable() {
        }

        public static int fixedDrawableCode(double width, double height, float scale, boolean flag) {
            return 1181480940;
        }

        public static int codeSecond(String name, String path, int code) {
            return 535272582;
        }

        public static boolean alwaysFalseDrawable(int code) {
            return false;
        }

        public static void noOpDraw(String name, String path, double scale) {
        }
    }

    public static final class id {
        public static final int adn_dialog_download_title = 2131296356;
        public static final int dialog_content = 2131296881;
        public static final int dialog_message_view = 2131296882;
        public static final int dialog_title = 2131296883;
        public static final int download_control_btn = 2131296893;
        public static final int download_service_info = 2131296896;
        public static final int download_service_iv = 2131296897;
        public static final int download_service_pb = 2131296898;
        public static final int download_service_pb_paused_for_intl = 2131296899;
        public static final int download_service_pb_running_for_intl = 2131296900;
        public static final int download_service_speed = 2131296901;
        public static final int download_service_title = 2131296902;
        public static final int download_type_icon = 2131296903;
        public static final int hc_live_flag = 2131297042;
        public static final int hc_live_status = 2131297043;
        public static final int hc_rewardvideo_end_main = 2131297044;
        public static final int layoutIsNeedEncrypt = 2131297943;
        public static final int line = 2131297955;
        public static final int line_dev = 2131297958;
        public static final int line_function_desc = 2131297959;
        public static final int line_name = 2131297961;
        public static final int line_permission = 2131297962;
        public static final int line_policy = 2131297963;
        public static final int line_size = 2131297964;
        public static final int line_time = 2131297965;
        public static final int line_title = 2131297966;
        public static final int line_version = 2131297967;
        public static final int ll_mm = 2131298017;
        public static final int ll_task_info = 2131298034;
        public static final int loading_progress = 2131298042;
        public static final int lpRootContainer = 2131298051;
        public static final int native_ad_download_source = 2131298118;
        public static final int noah_adn_dialog_download_app_logo = 2131298138;
        public static final int noah_adn_dialog_download_app_name = 2131298139;
        public static final int noah_adn_dialog_download_cancel = 2131298140;
        public static final int noah_adn_dialog_download_description = 2131298141;
        public static final int noah_adn_dialog_download_divider = 2131298142;
        public static final int noah_adn_dialog_download_divider_2 = 2131298143;
        public static final int noah_adn_dialog_download_download_btn = 2131298144;
        public static final int noah_adn_dialog_download_permission = 2131298145;
        public static final int noah_adn_dialog_download_privacy = 2131298146;
        public static final int noah_adn_dialog_download_remind = 2131298147;
        public static final int noah_adn_dialog_download_version_name = 2131298148;
        public static final int noah_adn_dialog_function_desc = 2131298149;
        public static final int noah_arrow1 = 2131298150;
        public static final int noah_arrow2 = 2131298151;
        public static final int noah_arrow3 = 2131298152;
        public static final int noah_arrow4 = 2131298153;
        public static final int noah_back_icon = 2131298154;
        public static final int noah_btnItem1 = 2131298155;
        public static final int noah_btnItem2 = 2131298156;
        public static final int noah_btnItem3 = 2131298157;
        public static final int noah_btnJumpWifiConfig = 2131298158;
        public static final int noah_btn_dump_heap = 2131298159;
        public static final int noah_btn_dump_maps = 2131298160;
        public static final int noah_btn_monitor = 2131298161;
        public static final int noah_cbAdn = 2131298162;
        public static final int noah_cbDebugAdTypeSW = 2131298163;
        public static final int noah_cbDebugAppKeySW = 2131298164;
        public static final int noah_cbDebugMockSW = 2131298165;
        public static final int noah_cbDebugMockSW_realtime_config = 2131298166;
        public static final int noah_cbDebugSlotKeySW = 2131298167;
        public static final int noah_cbDebugSwitch = 2131298168;
        public static final int noah_cbHookMaterialsSwitch = 2131298169;
        public static final int noah_cbHookTemplateSwitch = 2131298170;
        public static final int noah_cbIsNeedEncrypt = 2131298171;
        public static final int noah_click_tips = 2131298172;
        public static final int noah_close_icon = 2131298173;
        public static final int noah_container = 2131298174;
        public static final int noah_continue_message = 2131298175;
        public static final int noah_cover = 2131298176;
        public static final int noah_cv_stencil_native_icon = 2131298177;
        public static final int noah_dialogBottomBtn = 2131298178;
        public static final int noah_dialogBtnPadding = 2131298179;
        public static final int noah_dialogLeftBtn = 2131298180;
        public static final int noah_dialogRightBtn = 2131298181;
        public static final int noah_dialog_bottom_content_container = 2131298182;
        public static final int noah_dialog_btnLayout = 2131298183;
        public static final int noah_dialog_cancel_btn = 2131298184;
        public static final int noah_dialog_close = 2131298185;
        public static final int noah_dialog_close_btn = 2131298186;
        public static final int noah_dialog_content_root_view = 2131298187;
        public static final int noah_dialog_left_btn = 2131298188;
        public static final int noah_dialog_message = 2131298189;
        public static final int noah_dialog_message_relativeLayout = 2131298190;
        public static final int noah_dialog_ok_btn = 2131298191;
        public static final int noah_dialog_rewardvideo_btn_cancel = 2131298192;
        public static final int noah_dialog_rewardvideo_btn_close = 2131298193;
        public static final int noah_dialog_rewardvideo_btn_continue = 2131298194;
        public static final int noah_dialog_rewardvideo_close_main = 2131298195;
        public static final int noah_dialog_title = 2131298196;
        public static final int noah_dialog_title_view = 2131298197;
        public static final int noah_edi_gvAdn = 2131298198;
        public static final int noah_end_ad_desc = 2131298199;
        public static final int noah_end_ad_title = 2131298200;
        public static final int noah_end_app_bk_image = 2131298201;
        public static final int noah_end_app_logo = 2131298202;
        public static final int noah_end_download_tips = 2131298203;
        public static final int noah_end_hc_progressbar = 2131298204;
        public static final int noah_etLogContent = 2131298205;
        public static final int noah_etMediation = 2131298206;
        public static final int noah_etMock = 2131298207;
        public static final int noah_etMock_realtime_config = 2131298208;
        public static final int noah_etSearchKeyWord = 2131298209;
        public static final int noah_etSlotKey = 2131298210;
        public static final int noah_flTitleLayout = 2131298211;
        public static final int noah_fl_cover_layout = 2131298212;
        public static final int noah_fl_download_apk = 2131298213;
        public static final int noah_fl_falling_rain_container = 2131298214;
        public static final int noah_fl_stencil_native_ad_layout = 2131298215;
        public static final int noah_fl_view_container = 2131298216;
        public static final int noah_gvAdn = 2131298217;
        public static final int noah_hc_ad_desc = 2131298218;
        public static final int noah_hc_ad_title = 2131298219;
        public static final int noah_hc_app_logo = 2131298220;
        public static final int noah_hc_banner_cta = 2131298221;
        public static final int noah_hc_cbHCEnvSwitch = 2131298222;
        public static final int noah_hc_cbNativeMock = 2131298223;
        public static final int noah_hc_cbXSSMock = 2131298224;
        public static final int noah_hc_close_button = 2131298225;
        public static final int noah_hc_countdown_container = 2131298226;
        public static final int noah_hc_countdown_split = 2131298227;
        public static final int noah_hc_countdown_view = 2131298228;
        public static final int noah_hc_download_tips = 2131298229;
        public static final int noah_hc_edHCEnv = 2131298230;
        public static final int noah_hc_edHCXSSEnv = 2131298231;
        public static final int noah_hc_etCustomAdId = 2131298232;
        public static final int noah_hc_ideas_edInputId = 2131298233;
        public static final int noah_hc_ideas_id = 2131298234;
        public static final int noah_hc_ideas_spCustomId = 2131298235;
        public static final int noah_hc_ideas_spPollId = 2131298236;
        public static final int noah_hc_live_desc = 2131298237;
        public static final int noah_hc_live_fellow = 2131298238;
        public static final int noah_hc_live_img_bg = 2131298239;
        public static final int noah_hc_llAdActionFirst = 2131298240;
        public static final int noah_hc_llAdScene = 2131298241;
        public static final int noah_hc_llMock = 2131298242;
        public static final int noah_hc_progressbar = 2131298243;
        public static final int noah_hc_rbAdActionFirst = 2131298244;
        public static final int noah_hc_rbAdLoop = 2131298245;
        public static final int noah_hc_rbAdScene = 2131298246;
        public static final int noah_hc_rbCustomAdId = 2131298247;
        public static final int noah_hc_rb_ideasCustom = 2131298248;
        public static final int noah_hc_rb_ideasInput = 2131298249;
        public static final int noah_hc_rb_ideasNot = 2131298250;
        public static final int noah_hc_rb_ideasPoll = 2131298251;
        public static final int noah_hc_reward_tips_bn_close = 2131298252;
        public static final int noah_hc_reward_tips_view = 2131298253;
        public static final int noah_hc_rewardvideo_banner_view = 2131298254;
        public static final int noah_hc_rewardvideo_banner_view_top = 2131298255;
        public static final int noah_hc_rewardvideo_img_first_frame = 2131298256;
        public static final int noah_hc_rewardvideo_video_view = 2131298257;
        public static final int noah_hc_rg_ideas = 2131298258;
        public static final int noah_hc_sound_switch_button = 2131298259;
        public static final int noah_hc_spAdActionFirstAction = 2131298260;
        public static final int noah_hc_spAdActionFirstScene = 2131298261;
        public static final int noah_hc_spAdCategory = 2131298262;
        public static final int noah_hc_spAdFilter = 2131298263;
        public static final int noah_hc_spAdLoopDivider = 2131298264;
        public static final int noah_hc_spAdScene = 2131298265;
        public static final int noah_hc_spAdSceneDivider = 2131298266;
        public static final int noah_hc_spAdSceneLoop = 2131298267;
        public static final int noah_hc_spCustomAdIdDivider = 2131298268;
        public static final int noah_hc_spCustomAdIdScene = 2131298269;
        public static final int noah_hc_spHCXSSEnvState = 2131298270;
        public static final int noah_hc_svMockLayout = 2131298271;
        public static final int noah_hc_topbar = 2131298272;
        public static final int noah_hc_tv_clear_poll_ideas = 2131298273;
        public static final int noah_hc_viewpager = 2131298274;
        public static final int noah_infoContainer = 2131298275;
        public static final int noah_iv_task_close = 2131298276;
        public static final int noah_iv_task_logo = 2131298277;
        public static final int noah_iv_task_logo_mask = 2131298278;
        public static final int noah_iv_task_state = 2131298279;
        public static final int noah_layoutDebugTab = 2131298280;
        public static final int noah_layout_icon_desc = 2131298281;
        public static final int noah_layout_icon_elements = 2131298282;
        public static final int noah_layout_stencil_native_tvtable = 2131298283;
        public static final int noah_listMediation = 2131298284;
        public static final int noah_llContainer = 2131298285;
        public static final int noah_ll_topbar = 2131298286;
        public static final int noah_loading = 2131298287;
        public static final int noah_lvLog = 2131298288;
        public static final int noah_native_ad_call_to_action = 2131298289;
        public static final int noah_native_ad_check_details = 2131298290;
        public static final int noah_native_ad_close = 2131298291;
        public static final int noah_native_ad_description = 2131298292;
        public static final int noah_native_ad_icon = 2131298293;
        public static final int noah_native_ad_info_layout = 2131298294;
        public static final int noah_native_ad_media_layout = 2131298295;
        public static final int noah_native_ad_media_view = 2131298296;
        public static final int noah_native_ad_source = 2131298297;
        public static final int noah_native_layout_root_view = 2131298298;
        public static final int noah_noah_native_ad_title = 2131298299;
        public static final int noah_progress = 2131298300;
        public static final int noah_progressbar = 2131298301;
        public static final int noah_rbAll = 2131298302;
        public static final int noah_rbCore = 2131298303;
        public static final int noah_rbInfo = 2131298304;
        public static final int noah_rbNoah = 2131298305;
        public static final int noah_rbStat = 2131298306;
        public static final int noah_reward_cta_click = 2131298307;
        public static final int noah_reward_cta_tip_container = 2131298308;
        public static final int noah_reward_cta_tip_im = 2131298309;
        public static final int noah_reward_cta_tip_tv = 2131298310;
        public static final int noah_reward_video_container = 2131298311;
        public static final int noah_rgTagGroup = 2131298312;
        public static final int noah_rootContainer = 2131298313;
        public static final int noah_root_view_task_item = 2131298314;
        public static final int noah_rrl_stencil_native_close = 2131298315;
        public static final int noah_sdk_bottom_banner_ad_container = 2131298316;
        public static final int noah_sdk_business_widget = 2131298317;
        public static final int noah_shake_container = 2131298318;
        public static final int noah_shake_view = 2131298319;
        public static final int noah_share_icon = 2131298320;
        public static final int noah_slide_eagle_tv = 2131298321;
        public static final int noah_spAdType = 2131298322;
        public static final int noah_spAppKey = 2131298323;
        public static final int noah_spDataMock = 2131298324;
        public static final int noah_spDataMock_realtime_config = 2131298325;
        public static final int noah_spLevel = 2131298326;
        public static final int noah_spTemplateId = 2131298327;
        public static final int noah_splash_lp_top = 2131298328;
        public static final int noah_splash_lp_top_arrow = 2131298329;
        public static final int noah_start_btn = 2131298330;
        public static final int noah_stencil_native_coupon_layout = 2131298331;
        public static final int noah_svMockLayout = 2131298332;
        public static final int noah_titleView = 2131298333;
        public static final int noah_title_line = 2131298334;
        public static final int noah_tvDesc = 2131298335;
        public static final int noah_tvDownloadDialogClose = 2131298336;
        public static final int noah_tvDownloadDialogDownload = 2131298337;
        public static final int noah_tvDownloadDialogFunctionDesc = 2131298338;
        public static final int noah_tvDownloadDialogPermission = 2131298339;
        public static final int noah_tvDownloadDialogPolicy = 2131298340;
        public static final int noah_tvEditMediation = 2131298341;
        public static final int noah_tvLeft = 2131298342;
        public static final int noah_tvMediationTitle = 2131298343;
        public static final int noah_tvRight = 2131298344;
        public static final int noah_tvShow = 2131298345;
        public static final int noah_tvTitle = 2131298346;
        public static final int noah_tvTitle2 = 2131298347;
        public static final int noah_tvTitle2_parent = 2131298348;
        public static final int noah_tvTitle_div = 2131298349;
        public static final int noah_tvTitle_div2 = 2131298350;
        public static final int noah_tvTitle_div_v2 = 2131298351;
        public static final int noah_tvTitle_parent = 2131298352;
        public static final int noah_tvTitle_parent_v2 = 2131298353;
        public static final int noah_tvTitle_v2 = 2131298354;
        public static final int noah_tv_clear_ssp = 2131298355;
        public static final int noah_tv_stencil_apk_source = 2131298356;
        public static final int noah_tv_stencil_bottom_shadow = 2131298357;
        public static final int noah_tv_stencil_native_app_name = 2131298358;
        public static final int noah_tv_stencil_native_cta = 2131298359;
        public static final int noah_tv_stencil_native_desc = 2131298360;
        public static final int noah_tv_stencil_native_developer = 2131298361;
        public static final int noah_tv_stencil_native_dynamic = 2131298362;
        public static final int noah_tv_stencil_native_function_desc = 2131298363;
        public static final int noah_tv_stencil_native_live = 2131298364;
        public static final int noah_tv_stencil_native_permission = 2131298365;
        public static final int noah_tv_stencil_native_permission_line = 2131298366;
        public static final int noah_tv_stencil_native_privacy = 2131298367;
        public static final int noah_tv_stencil_native_privacy_line = 2131298368;
        public static final int noah_tv_stencil_native_source = 2131298369;
        public static final int noah_tv_stencil_native_sub_desc = 2131298370;
        public static final int noah_tv_stencil_native_title = 2131298371;
        public static final int noah_tv_stencil_native_version = 2131298372;
        public static final int noah_tv_stencil_native_version_line = 2131298373;
        public static final int noah_tv_stencil_native_voucher_price = 2131298374;
        public static final int noah_tv_stencil_native_voucher_time = 2131298375;
        public static final int noah_tv_stencil_tv_enter = 2131298376;
        public static final int noah_tv_task_name = 2131298377;
        public static final int noah_tv_task_state = 2131298378;
        public static final int noah_video_container = 2131298379;
        public static final int noah_viewBack = 2131298380;
        public static final int noah_view_task_read_point = 2131298381;
        public static final int noah_view_top_mask = 2131298382;
        public static final int noah_vsLayout = 2131298383;
        public static final int noah_webContainer = 2131298384;
        public static final int noah_webView = 2131298385;
        public static final int noah_webviewContainer = 2131298386;
        public static final int noah_webview_container = 2131298387;
        public static final int noah_webview_tag_scroll_view = 2131298388;
        public static final int rl_stencil_native_layout = 2131298564;
        public static final int tvDownloadDialogAppName = 2131298875;
        public static final int tvDownloadDialogAppNameTitle = 2131298876;
        public static final int tvDownloadDialogDev = 2131298877;
        public static final int tvDownloadDialogDevTitle = 2131298878;
        public static final int tvDownloadDialogFunctionDescTitle = 2131298879;
        public static final int tvDownloadDialogPermissionTitle = 2131298880;
        public static final int tvDownloadDialogPolicyTitle = 2131298881;
        public static final int tvDownloadDialogSize = 2131298882;
        public static final int tvDownloadDialogSizeTitle = 2131298883;
        public static final int tvDownloadDialogTime = 2131298884;
        public static final int tvDownloadDialogTimeTitle = 2131298885;
        public static final int tvDownloadDialogVersion = 2131298886;
        public static final int tvDownloadDialogVersionTitle = 2131298887;
        public static final int viewBottomMask = 2131299246;
        public static final int view_top_mask = 2131299262;

        private id() {
        }

        public static int pickCode(long first, long second) {
            return 248274596;
        }

        public static String scrambledText(String s) {
            return "phshegf";
        }

        public static boolean alwaysTrue() {
            return true;
        }

        public static void noOpHandler(double delay, String tag) {
        }

        public static float fixedScale() {
            return 0.83837956F;
        }
    }

    public static final class layout {
        public static final int adn_download_service_notification_bar = 2131492926;
        public static final int adn_download_service_notification_bar_huawei = 2131492927;
        public static final int include_title = 2131493111;
        public static final int noah_activity_hc_debug = 2131494126;
        public static final int noah_activity_hc_debug_v2 = 2131494127;
        public static final int noah_activity_mediation = 2131494128;
        public static final int noah_activity_noah_debug = 2131494129;
        public static final int noah_activity_noah_debug_v2 = 2131494130;
        public static final int noah_activity_tab_debug = 2131494131;
        public static final int noah_adapter_log = 2131494132;
        public static final int noah_adapter_mediation = 2131494133;
        public static final int noah_adn_browser_activity = 2131494134;
        public static final int noah_adn_browser_layout = 2131494135;
        public static final int noah_adn_browser_title_base = 2131494136;
        public static final int noah_adn_browser_title_full_video = 2131494137;
        public static final int noah_adn_browser_title_uc = 2131494138;
        public static final int noah_adn_browser_video_scale_web_layout = 2131494139;
        public static final int noah_adn_dialog_download = 2131494140;
        public static final int noah_adn_dialog_rewardvideo_close = 2131494141;
        public static final int noah_adn_dl_task_item = 2131494142;
        public static final int noah_adn_download_dialog = 2131494143;
        public static final int noah_adn_feed_video_layout = 2131494144;
        public static final int noah_adn_hc_dialog_wifi_remind = 2131494145;
        public static final int noah_adn_loading_layout = 2131494146;
        public static final int noah_adn_progress_layout = 2131494147;
        public static final int noah_adn_rewardpic_layout = 2131494148;
        public static final int noah_adn_rewardvideo_banner = 2131494149;
        public static final int noah_adn_rewardvideo_banner_v1 = 2131494150;
        public static final int noah_adn_rewardvideo_banner_v2 = 2131494151;
        public static final int noah_adn_rewardvideo_banner_v3 = 2131494152;
        public static final int noah_adn_rewardvideo_end_horizontal = 2131494153;
        public static final int noah_adn_rewardvideo_end_horizontal_v2 = 2131494154;
        public static final int noah_adn_rewardvideo_end_portrait = 2131494155;
        public static final int noah_adn_rewardvideo_end_portrait_v2 = 2131494156;
        public static final int noah_adn_rewardvideo_layout = 2131494157;
        public static final int noah_adn_rewardvideo_layout_v1 = 2131494158;
        public static final int noah_adn_rewardvideo_layout_v2 = 2131494159;
        public static final int noah_adn_rewardvideo_layout_v4 = 2131494160;
        public static final int noah_adn_rewardvideo_topbar = 2131494161;
        public static final int noah_adn_splash_multiple_btn_layout = 2131494162;
        public static final int noah_adn_splash_slide_lp_layout = 2131494163;
        public static final int noah_adn_splash_slide_unlock_horizontal_layout = 2131494164;
        public static final int noah_adn_splash_slide_unlock_layout = 2131494165;
        public static final int noah_adn_splash_slide_unlock_vertical_layout = 2131494166;
        public static final int noah_adn_splash_slide_unlock_vertical_two_arrow_layout = 2131494167;
        public static final int noah_adn_splash_slide_web_layout = 2131494168;
        public static final int noah_adn_splash_slide_with_btn_unlock_layout = 2131494169;
        public static final int noah_adn_view_hc_live_interact = 2131494170;
        public static final int noah_adn_view_style_dialog = 2131494171;
        public static final int noah_debug_adapter_adn = 2131494172;
        public static final int noah_hc_debug_config_view = 2131494173;
        public static final int noah_hc_reward_video_dialog = 2131494174;
        public static final int noah_log_show_layout = 2131494175;
        public static final int noah_sdk_bottom_banner_layout = 2131494176;
        public static final int noah_sdk_browser_layout = 2131494177;
        public static final int noah_sdk_template_banner_ad_layout = 2131494178;
        public static final int noah_sdk_template_banner_apk_layout = 2131494179;
        public static final int noah_sdk_template_banner_live_layout = 2131494180;
        public static final int noah_sdk_template_banner_three_ad_layout = 2131494181;
        public static final int noah_sdk_template_native_ad_layout = 2131494182;
        public static final int noah_sdk_template_native_ad_tv1_layout = 2131494183;
        public static final int noah_sdk_template_native_ad_tv2_layout = 2131494184;
        public static final int noah_sdk_template_native_app_info_ad_layout = 2131494185;
        public static final int noah_sdk_template_native_bubble_layout = 2131494186;
        public static final int noah_sdk_template_native_live_layout = 2131494187;
        public static final int noah_sdk_template_native_live_tv_layout = 2131494188;
        public static final int noah_simple_list_item = 2131494189;
        public static final int noah_splash_multiple_btn_item = 2131494190;
        public static final int stub_layout = 2131494547;

        private layout() {
        }

        public static double fixedRatio(float scale, boolean flag, int count, boolean enabled) {
            return 0.3175451572065542;
        }

        public static void noOpLayout(long value) {
        }

        public static String literalLabel(double weight) {
            return "cuyebn";
        }

        public static boolean alwaysTrueLayout(long value, String label) {
            return true;
        }

        public static int fixedCode(double weight, String label, long stamp) {
            return 2074480738;
        }
    }

    public static final class mipmap {
        public static final int noah_adq_close = 2131623991;

        private mipmap() {
        }

        public static boolean alwaysFalseFlag(float scale, long size, int count) {
            return false;
        }

        public static float fixedWeight() {
            return 0.24918562F;
        }

        public static int fixedOffset(int offset, boolean flag) {
            return -286188066;
        }

        public static int fixedCode2(double weight, float scale, float factor) {
            return -1445800613;
        }
    }

    public static final class string {
        public static final int adn_download_connecting_n_times = 2131820571;
        public static final int adn_download_fail = 2131820572;
        public static final int adn_download_fail_with_n_times_retry = 2131820573;
        public static final int adn_download_mgmt_dlg_msg_filesize_default = 2131820574;
        public static final int adn_download_more_n_days_left = 2131820575;
        public static final int adn_download_n_days_left = 2131820576;
        public static final int adn_download_n_hours_left = 2131820577;
        public static final int adn_download_n_minutes_left = 2131820578;
        public static final int adn_download_n_seconds_left = 2131820579;
        public static final int adn_download_paused = 2131820580;
        public static final int adn_download_paused_toast_not_space = 2131820581;
        public static final int adn_download_success = 2131820582;
        public static final int adn_downloaded_status_retrying = 2131820583;
        public static final int adn_downloaded_status_waiting_proxy = 2131820584;
        public static final int adn_downloading = 2131820585;
        public static final int adn_no_connecting_trying = 2131820586;
        public static final int adn_resume_download = 2131820587;
        public static final int app_name = 2131820713;
        public static final int noah_adn_btn_browser = 2131821267;
        public static final int noah_adn_btn_download = 2131821268;
        public static final int noah_adn_btn_expire = 2131821269;
        public static final int noah_hc_download_dialog_btn = 2131821270;
        public static final int noah_hc_download_dialog_cancel = 2131821271;
        public static final int noah_hc_download_dialog_function_desc = 2131821272;
        public static final int noah_hc_download_dialog_function_desc_short = 2131821273;
        public static final int noah_hc_download_dialog_permission = 2131821274;
        public static final int noah_hc_download_dialog_permission_short = 2131821275;
        public static final int noah_hc_download_dialog_privacy = 2131821276;
        public static final int noah_hc_download_dialog_privacy_short = 2131821277;
        public static final int noah_hc_download_dialog_remind = 2131821278;
        public static final int noah_hc_download_dialog_title = 2131821279;
        public static final int noah_hc_download_dialog_update_time = 2131821280;
        public static final int noah_hc_download_dialog_version = 2131821281;
        public static final int noah_hc_download_wifi_dialog_cancel = 2131821282;
        public static final int noah_hc_download_wifi_dialog_content = 2131821283;
        public static final int noah_hc_download_wifi_dialog_ok = 2131821284;
        public static final int noah_hc_download_wifi_dialog_title = 2131821285;
        public static final int noah_hc_logo_title = 2131821286;
        public static final int noah_hc_reward_video_dialog_cancel = 2131821287;
        public static final int noah_hc_reward_video_dialog_confirm = 2131821288;
        public static final int noah_hc_reward_video_dialog_content = 2131821289;
        public static final int noah_hc_reward_video_dialog_title = 2131821290;
        public static final int noah_hc_window_carousel_footer_tips = 2131821291;
        public static final int noah_msg_rewardvideo_browser = 2131821292;
        public static final int noah_msg_rewardvideo_browser_tips = 2131821293;
        public static final int noah_msg_rewardvideo_close = 2131821294;
        public static final int noah_msg_rewardvideo_get = 2131821295;
        public static final int noah_msg_rewardvideo_tips = 2131821296;
        public static final int noah_native_ad_download_now = 2131821297;
        public static final int noah_native_ad_function_desc = 2131821298;
        public static final int noah_native_ad_permission = 2131821299;
        public static final int noah_native_ad_privacy = 2131821300;
        public static final int noah_native_ad_try_play_now = 2131821301;
        public static final int noah_native_enter_live_room = 2131821302;
        public static final int noah_rewardvideo_continue_play = 2131821303;
        public static final int sdk_debug_ad_config = 2131821984;
        public static final int sdk_debug_ad_type = 2131821985;
        public static final int sdk_debug_app_key = 2131821986;
        public static final int sdk_debug_app_scene = 2131821987;
        public static final int sdk_debug_block_adn = 2131821988;
        public static final int sdk_debug_data_mock = 2131821989;
        public static final int sdk_debug_data_mock_realtime_config = 2131821990;
        public static final int sdk_debug_hook = 2131821991;
        public static final int sdk_debug_ideas = 2131821992;
        public static final int sdk_debug_reset = 2131821993;
        public static final int sdk_debug_slot_key = 2131821994;
        public static final int sdk_debug_slot_key_hint = 2131821995;

        private string() {
        }

        public static String literalKey(long key) {
            return "ewlngh";
        }

        public static long fixedStamp(double weight, float scale, double factor) {
            return -7074946109460780558L;
        }

        public static int fixedId(boolean flag, long stamp, float scale) {
            return 593392314;
        }

        public static int fixedSeed(int seed) {
            return -1401876090;
        }
    }

    public static final class style {
        public static final int AdnNotificationButton = 2131886081;
        public static final int AdnNotificationLargeIcon = 2131886082;
        public static final int AdnNotificationText = 2131886083;
        public static final int AdnNotificationTitle = 2131886084;
        public static final int AdnNotificationTitleHW = 2131886085;
        public static final int noah_AdnNoTitleDialog = 2131886862;
        public static final int noah_dialog_bottom_full = 2131886863;

        private style() {
        }

        public static float fixedAlpha(double alpha) {
            return 0.09204388F;
        }

        public static boolean alwaysFalseStyle(double weight, int count) {
            return false;
        }

        public static int fixedTheme(float scale) {
            return 560600959;
        }

        public static boolean alwaysTrueStyle(int count, boolean flag, String label) {
            return true;
        }
    }

    public static final class xml {
        public static final int noah_sdk_hc_paths = 2132017161;

        private xml() {
        }

        public static boolean alwaysFalseXml(float scale, boolean flag) {
            return false;
        }

        public static long fixedXmlSeed(String label, double weight, int count) {
            return -2757733782876826641L;
        }

        public static String literalXml(boolean flag, float scale) {
            return "xoy";
        }

        public static long fixedToken(float scale, int count) {
            return -4738499173014101014L;
        }
    }
}
