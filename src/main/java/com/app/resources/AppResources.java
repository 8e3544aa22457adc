/*
 * Copies the integer resource identifiers of the generated R class into six nested holder classes,
 * one per resource kind: colors, drawables, view ids, layouts, strings and styles. Every field is
 * a public static final int initialized straight from the matching R field, so there is no logic,
 * no method, no mutable state and no required order of use. Callers read a constant such as
 * AppResources.StringRes.app_ok and pass it to an Android API, which resolves it at run time to
 * the actual color, drawable, view, layout, text or style. The fields reuse the names of the R
 * entries they copy.
 */
package com.app.resources;

/**
 * Declared final and holding only nested types, so it works purely as a namespace and carries no
 * instance data. R is written without qualification and there are no imports, so Java resolves it
 * to a class named R in this same package. Each initializer compiles only while that R still has
 * the named field: deleting a color, drawable, id, layout, string or style from the resources
 * makes the matching line here fail to build. That build failure points at every entry that has
 * gone stale, so removing a resource means removing its line here and its callers together.
 */
public final class AppResources {
	/**
	 * Holds color resource ids, not colors. An id must first be resolved, for example with
	 * Resources.getColor or ContextCompat.getColor, before it reaches an API that expects a packed
	 * ARGB value. Handing ColorRes.white straight to TextView.setTextColor(int) compiles, since
	 * both are plain ints, but the id's bits are then read as alpha, red, green and blue, so the
	 * text takes whatever color those bits happen to spell rather than the one defined for white.
	 * The compiler cannot catch this, because nothing in the int type marks it as an id.
	 */
	public static final class ColorRes {
	/**
	 * When R.color.mainColor is itself a constant, as with a final generated field, this field is
	 * a compile-time constant: javac copies the number into each class that reads it, and such
	 * reads do not even load ColorRes. A caller then keeps the number it was compiled with until
	 * it is rebuilt against the same R, so callers and resources must be built together. When the
	 * R field is not final, the number is instead read once, as ColorRes is initialized on its
	 * first use, and every later read sees that stored value.
	 */
	public static final int mainColor = R.color.mainColor;
	public static final int mainColor_press = R.color.mainColor_press;
	public static final int white = R.color.white;
	public static final int btn_shadow_color = R.color.btn_shadow_color;
	public static final int btn_lightBlue_text_color = R.color.btn_lightBlue_text_color;
	/**
	 * Because R resolves to this package's own R class, R.color.transparent here is the
	 * application's color resource, not the platform's android.R.color.transparent. The two are
	 * different ids even though the entry names match, and the same holds for white and black in
	 * this holder; code that mixes ColorRes fields with android.R.color fields is using two
	 * separate sets of resources.
	 */
	public static final int transparent = R.color.transparent;
	public static final int btn_red_text_color = R.color.btn_red_text_color;
	public static final int btn_commonTxt_color = R.color.btn_commonTxt_color;
	
	/**
	 * Blank lines and grouping here and in the other holders have no effect on the compiled class.
	 * Every initializer reads only R and never another field of this class, so the fields do not
	 * depend on one another and their textual order is irrelevant. A new entry can go anywhere in
	 * its holder, provided the name is not already used in that same nested class; a repeated
	 * field name inside one class does not compile, while the same name in two different holders
	 * is allowed.
	 */
	public static final int mainColor_leftButton_defult = R.color.mainColor_leftButton_defult;
	public static final int mainColor_leftButton_defult_press = R.color.mainColor_leftButton_defult_press;
	public static final int mainColor_rightButton_defult = R.color.mainColor_rightButton_defult;
	public static final int mainColor_rightButton_defult_press = R.color.mainColor_rightButton_defult_press;
	public static final int camera_pop_normal = R.color.camera_pop_normal;
	public static final int reveal_color = R.color.reveal_color;
	public static final int dating_mainColor = R.color.dating_mainColor;
	public static final int dating_mainColor_press = R.color.dating_mainColor_press;
	/**
	 * The color behind an id can change with the configuration: when a color is also defined in a
	 * qualified resource folder, such as a night variant, resolving the same id yields that
	 * variant while the configuration matches. The id itself does not change, so keeping
	 * ColorRes.gray and resolving it at the moment of drawing picks up the current color, whereas
	 * an ARGB int resolved earlier stays as it was after a configuration change and can show the
	 * old variant.
	 */
	public static final int gray = R.color.gray;
	public static final int gray_txt = R.color.gray_txt;
	/**
	 * Distinct R entries receive distinct ids, so two fields here differ as numbers even if their
	 * resources define the same color. Comparing ids therefore says nothing about the colors:
	 * ColorRes.write == ColorRes.truewrite is false whatever the two resources hold. Checking
	 * whether two views show the same color needs both ids resolved and the resulting ARGB ints
	 * compared, and the reverse also holds, so equal resolved colors never imply equal ids.
	 */
	public static final int write = R.color.write;
	public static final int truewrite = R.color.truewrite;
	public static final int notifywrite = R.color.notifywrite;
	public static final int black = R.color.black;
	public static final int regist_btn_blue = R.color.regist_btn_blue;
	public static final int regist_btn_gray = R.color.regist_btn_gray;
	public static final int login_bg_blue = R.color.login_bg_blue;
	public static final int login_noclick_blue = R.color.login_noclick_blue;
	public static final int login_click_blue = R.color.login_click_blue;
	public static final int upload_avata_btn_blue = R.color.upload_avata_btn_blue;
	public static final int user_main_yellow_txt = R.color.user_main_yellow_txt;
	public static final int user_main_lin_gary = R.color.user_main_lin_gary;
	public static final int chat_send_context = R.color.chat_send_context;
	public static final int chat_receiver_context = R.color.chat_receiver_context;
	public static final int black_popwindow = R.color.black_popwindow;
	public static final int regiest_btn_red = R.color.regiest_btn_red;
	public static final int login_btn_blue = R.color.login_btn_blue;
	public static final int toast_bg = R.color.toast_bg;
	/**
	 * The space before the semicolon, like the uneven spaces and tabs around the equals signs
	 * throughout this file, is dropped by the Java tokenizer, so this is the same kind of
	 * declaration as its neighbours and compiles to the same field.
	 */
	public static final int fblogin_btn_color  = R.color.fblogin_btn_color ;
	public static final int twitterlogin_btn_color = R.color.twitterlogin_btn_color;
	public static final int qqlogin_btn_color = R.color.qqlogin_btn_color;
	public static final int qqlogin_btn_txt_color = R.color.qqlogin_btn_txt_color;
	public static final int title_top_color = R.color.title_top_color;
	public static final int btn_login_red = R.color.btn_login_red;
	public static final int txt_report_black =  R.color.txt_report_black;
	public static final int detial_points_nomarl_color = R.color.detial_points_nomarl_color;
	public static final int detial_points_select_color = R.color.detial_points_select_color;
	public static final int view_bottom_detial = R.color.view_bottom_detial;
	public static final int user_gray_line_dynamic = R.color.user_gray_line_dynamic;
	public static final int edit_input_clolo = R.color.edit_input_clolo;
	public static final int txt_regist_hite = R.color.txt_regist_hite;
	public static final int jalbevel_regiest_bg =  R.color.jalbevel_regiest_bg;
	/**
	 * The capital V in jalbeVel_mainColor, absent from jalbevel_regiest_bg just above, is
	 * significant because Java identifiers are case-sensitive. Each field must be spelled exactly
	 * as its generated R field, capitals included, or the reference will not resolve and the file
	 * will not compile; a caller that types the name with other capitals likewise gets a compile
	 * error rather than the neighbouring field.
	 */
	public static final int jalbeVel_mainColor =  R.color.jalbeVel_mainColor;
	
	public static final int txt_nobody_see =  R.color.txt_nobody_see;
	public static final int tab_select_bg =  R.color.tab_select_bg;
	public static final int tab_normal_bg =  R.color.tab_normal_bg;
	/**
	 * If any color resource here is defined as a color state list instead of a single color,
	 * Resources.getColor returns only its default color, while getColorStateList keeps a separate
	 * color for each view state such as pressed or selected. The int in this holder is the same in
	 * both cases, so only the resource file shows which kind an entry is, and therefore which
	 * lookup keeps its full per-state behaviour when applied to a view.
	 */
	public static final int tab_txt_default =  R.color.tab_txt_default;
	public static final int spn_default_color =  R.color.spn_default_color;
	public static final int edtTxt_common_color =  R.color.edtTxt_common_color;
	public static final int edtTxt_shadow_color =  R.color.edtTxt_shadow_color;
	public static final int login_edtTxtHit_color =  R.color.login_edtTxtHit_color;
	public static final int color_normal_txt =  R.color.color_normal_txt;
	public static final int reg_txtView_color =  R.color.reg_txtView_color;
	
	public static final int color_press_txt =  R.color.color_press_txt;

    public static final int commonality_colour =R.color.commonality_colour;
	public static final int user_detial_tab_click =  R.color.user_detial_tab_click;
	public static final int user_detial_tab_defal =  R.color.user_detial_tab_defal;
	/**
	 * The pickerview_ prefix recurs in StringRes, in LayoutRes and in
	 * DrawableRes.selector_pickerview_btn, but nothing in the code links those fields; the shared
	 * prefix is a naming convention only. Renaming one resource touches just the line that copies
	 * it and the callers of that one field, and leaves the other prefixed entries, and the ids
	 * they carry, exactly as they are.
	 */
	public static final int pickerview_timebtn_nor = R.color.pickerview_timebtn_nor;
	public static final int pickerview_timebtn_pre = R.color.pickerview_timebtn_pre;
	public static final int pickerview_bg_topbar = R.color.pickerview_bg_topbar;
	public static final int pickerview_topbar_title = R.color.pickerview_topbar_title;
	public static final int pickerview_wheelview_textcolor_out = R.color.pickerview_wheelview_textcolor_out;
	public static final int pickerview_wheelview_textcolor_center = R.color.pickerview_wheelview_textcolor_center;
	public static final int pickerview_wheelview_textcolor_divider = R.color.pickerview_wheelview_textcolor_divider;
	public static final int bgColor_overlay = R.color.bgColor_overlay;
	/**
	 * Closes the color holder. Although its name extends btn_commonTxt_color, this field holds an
	 * unrelated id; the shared stem creates no fallback or inheritance between the two color
	 * resources, and either one can be removed without affecting the value of the other.
	 */
	public static final int btn_commonTxt_color_black = R.color.btn_commonTxt_color_black;
	}
	/**
	 * Holds drawable resource ids. ImageView.setImageResource and View.setBackgroundResource
	 * accept these ids directly and load the drawable themselves, while code that needs a Drawable
	 * object gets one through ContextCompat.getDrawable or Resources.getDrawable. Whether an entry
	 * is a bitmap, a shape, a state list or another drawable type is set by the resource file
	 * behind it; the int carries no such information, so the type system cannot tell a drawable id
	 * from a color or string id.
	 */
	public static final class DrawableRes {
	/**
	 * The build tools number each resource type in its own range, so btn_vip_bg cannot equal any
	 * ColorRes or StringRes value. Yet a drawable id still fits every int parameter, so passing it
	 * to getString, for example, is not caught by the compiler and only fails or misbehaves at run
	 * time, when the lookup finds a resource of the wrong type.
	 */
	public static final int btn_vip_bg = R.drawable.btn_vip_bg;
	/**
	 * Resources.getResourceEntryName turns any id from these holders back into its entry name, so
	 * logging getResourceEntryName(DrawableRes.btn_round24_white) prints btn_round24_white rather
	 * than a bare number, which helps when tracing which resource a view was given.
	 */
	public static final int btn_round24_white = R.drawable.btn_round24_white;
	/**
	 * The three btn_selector_red fields are three separate ids for three separate resources.
	 * Whatever link exists between them lives in the resource files; this class neither records
	 * nor enforces it, so replacing the resource behind the pressed entry changes nothing in the
	 * other two fields or in the ids they carry.
	 */
	public static final int btn_selector_red = R.drawable.btn_selector_red;
	public static final int btn_selector_red_default = R.drawable.btn_selector_red_default;
	public static final int btn_selector_red_pressed = R.drawable.btn_selector_red_pressed;
	public static final int btn_selector_gray_rounded = R.drawable.btn_selector_gray_rounded;
	public static final int btn_selector_gray_rounded_default = R.drawable.btn_selector_gray_rounded_default;
	public static final int btn_selector_gray_rounded_pressed = R.drawable.btn_selector_gray_rounded_pressed;
	public static final int btn_selector_lightblue = R.drawable.btn_selector_lightblue;
	public static final int btn_selector_lightblue_default = R.drawable.btn_selector_lightblue_default;
	public static final int btn_selector_lightblue_pressed = R.drawable.btn_selector_lightblue_pressed;
	public static final int btn_selector_orange_rounded = R.drawable.btn_selector_orange_rounded;
	public static final int btn_selector_orange_rounded_default = R.drawable.btn_selector_orange_rounded_default;
	public static final int btn_selector_orange_rounded_pressed = R.drawable.btn_selector_orange_rounded_pressed;
	public static final int btn_selector_orange_light = R.drawable.btn_selector_orange_light;
	public static final int btn_selector_orange_light_default = R.drawable.btn_selector_orange_light_default;
	public static final int btn_selector_orange_light_pressed = R.drawable.btn_selector_orange_light_pressed;
	public static final int btn_selector_purple_rounded = R.drawable.btn_selector_purple_rounded;
	public static final int btn_selector_purple_rounded_default_1 = R.drawable.btn_selector_purple_rounded_default_1;
	public static final int btn_selector_purple_rounded_pressed = R.drawable.btn_selector_purple_rounded_pressed;
	/**
	 * Drawables loaded from the same id share their constant state, so setting a color filter or
	 * alpha on one instance obtained from btn_white without calling mutate() first can show up on
	 * other views that display the same resource at the same time.
	 */
	public static final int btn_white = R.drawable.btn_white;
	public static final int btn_white_gray = R.drawable.btn_white_gray;
	public static final int back_arrow = R.drawable.back_arrow;
	public static final int btn_selector_white_gray = R.drawable.btn_selector_white_gray;
	public static final int btn_selector_white_gray_default = R.drawable.btn_selector_white_gray_default;
	public static final int btn_selector_white_gray_pressed = R.drawable.btn_selector_white_gray_pressed;
	public static final int btn_selector_main = R.drawable.btn_selector_main;
	public static final int btn_selector_main_defaullt = R.drawable.btn_selector_main_defaullt;
	public static final int btn_selector_main_press = R.drawable.btn_selector_main_press;
	public static final int btn_selector_main_round4 = R.drawable.btn_selector_main_round4;
	public static final int btn_selector_main_round4_defaullt = R.drawable.btn_selector_main_round4_defaullt;
	public static final int btn_selector_main_round4_press = R.drawable.btn_selector_main_round4_press;
	public static final int arrow_reliability = R.drawable.arrow_reliability;
	
	public static final int btn_selector_right = R.drawable.btn_selector_right;
	public static final int btn_selector_right_defaullt = R.drawable.btn_selector_right_defaullt;
	public static final int btn_selector_right_press = R.drawable.btn_selector_right_press;
	public static final int btn_selector_left = R.drawable.btn_selector_left;
	public static final int btn_selector_left_default = R.drawable.btn_selector_left_default;
	public static final int btn_selector_left_pressed = R.drawable.btn_selector_left_pressed;
	public static final int btn_gray_shape = R.drawable.btn_gray_shape;
	public static final int btn_selector_white_gray_rectangle = R.drawable.btn_selector_white_gray_rectangle;
	
	public static final int btn_custom_line_default=R.drawable.btn_custom_line_default;
	public static final int btn_custom_line_press=R.drawable.btn_custom_line_press;
	public static final int btn_custom_line_selector=R.drawable.btn_custom_line_selector;
	
	public static final int cab_background_bottom_holo_dark = R.drawable.cab_background_bottom_holo_dark;
	public static final int cab_background_bottom_holo_light = R.drawable.cab_background_bottom_holo_light;
	public static final int cab_background_bottom_holo_selector = R.drawable.cab_background_bottom_holo_selector;
	public static final int cab_background_top_holo_dark = R.drawable.cab_background_top_holo_dark;
	public static final int cab_background_top_holo_light = R.drawable.cab_background_top_holo_light;
	public static final int cbx_selector_bg = R.drawable.cbx_selector_bg;
	public static final int close_icon_white = R.drawable.close_icon_white;
	
	public static final int image_hobbise_remind = R.drawable.image_hobbise_remind;
	public static final int iv_updat_vip = R.drawable.iv_updat_vip;
	public static final int text_selector_color_custom = R.drawable.text_selector_color_custom;
	public static final int btn_white_rectangle = R.drawable.btn_white_rectangle;
	
	public static final int btn_white_corner_left=R.drawable.btn_white_corner_left;
	public static final int btn_white_corner_left_press=R.drawable.btn_white_corner_left_press;
	public static final int btn_white_corner_left_selector=R.drawable.btn_white_corner_left_selector;
	public static final int btn_white_corner_right=R.drawable.btn_white_corner_right;
	public static final int btn_white_corner_right_press=R.drawable.btn_white_corner_right_press;
	public static final int btn_white_corner_right_selector=R.drawable.btn_white_corner_right_selector;
	public static final int btn_white_corner_top_normal=R.drawable.btn_white_corner_top_normal;
	
	public static final int upload_image_screenshot=R.drawable.upload_image_screenshot;
	public static final int upload_image_bulb=R.drawable.upload_image_bulb;
	
	public static final int hi = R.drawable.hi;
	public static final int toast_bg_red = R.drawable.toast_bg_red;
	public static final int toast_greet_bg=R.drawable.toast_greet_bg;
	public static final int title_bg_black = R.drawable.title_bg_black;
	
	
	/**
	 * Twelve fields follow in four groups of three, named single, middle, first and last, each
	 * with _normal, _pressed and _selector endings. The class offers no array or lookup over them,
	 * and none of the ids can be derived from another, so code that picks among them has to name
	 * each field it uses.
	 */
	public static final int  pop_single_normal= R.drawable.pop_single_normal;
	public static final int  pop_single_pressed= R.drawable.pop_single_pressed;
	public static final int  pop_single_selector= R.drawable.pop_single_selector;
	
	public static final int  pop_middle_normal= R.drawable.pop_middle_normal;
	public static final int  pop_middle_pressed= R.drawable.pop_middle_pressed;
	public static final int  pop_middle_selector= R.drawable.pop_middle_selector;
	
	public static final int  pop_first_normal= R.drawable.pop_first_normal;
	public static final int pop_first_pressed= R.drawable.pop_first_pressed;
	public static final int pop_first_selector= R.drawable.pop_first_selector;
	
	public static final int  pop_last_normal= R.drawable.pop_last_normal;
	public static final int pop_last_pressed= R.drawable.pop_last_pressed;
	public static final int pop_last_selector= R.drawable.pop_last_selector;
	
	/**
	 * Resource ids generated by the build tools are never 0, and ImageView.setImageResource(0) or
	 * View.setBackgroundResource(0) clears the image or background instead of loading anything. A
	 * variable that holds either one of these drawable ids or 0 can therefore represent a missing
	 * image without a separate flag.
	 */
	public static final int iv_single_false=R.drawable.iv_single_false;
	public static final int iv_single_true=R.drawable.iv_single_true;
	public static final int iv_more_false=R.drawable.iv_more_false;
	public static final int iv_more_true=R.drawable.iv_more_true;
	public static final int iv_item_true=R.drawable.iv_item_true;
	public static final int top_line=R.drawable.top_line;
	public static final int shape_seletor_single=R.drawable.shape_seletor_single;
	public static final int shape_seletor_more=R.drawable.shape_seletor_more;
	
	public static final int iv_del_logo=R.drawable.iv_del_logo;
	
	 /**
	  * The public final static order in this run is the same declaration as public static final;
	  * Java accepts modifiers in any order, so these fields behave exactly like the rest of
	  * DrawableRes.
	  */
	 public final static int iv_user_sports=R.drawable.iv_user_sports;
	 public final static int iv_user_character=R.drawable.iv_user_character;
	 public final static int iv_user_constellation=R.drawable.iv_user_constellation;
	 public final static int iv_user_foods=R.drawable.iv_user_foods;
	 public final static int iv_user_musics=R.drawable.iv_user_musics;
	 public final static int iv_user_opposites=R.drawable.iv_user_opposites;
	 public final static int iv_user_industry=R.drawable.iv_user_industry;
	 public final static int iv_add_normal=R.drawable.iv_add_normal;
	 public final static int iv_add_press=R.drawable.iv_add_press;
	 public static final int radio_answer_checked=R.drawable.radio_answer_checked;
	 public static final int radio_answer_nomal=R.drawable.radio_answer_nomal;
	
	 public static final int desktop_notice_bg_male = R.drawable.desktop_notice_bg_male;
	 public static final int desktop_notice_line_male = R.drawable.desktop_notice_line_male;
	 public static final int desktop_notice_btn_female = R.drawable.desktop_notice_btn_female;
	 
	 public static final int btn_gray_rectangle_shape	= R.drawable.btn_gray_rectangle_shape;
	 /**
	  * Twelve numbered fields, loading_01 through loading_12. The build tools assign resource ids,
	  * and nothing here makes loading_02 equal to loading_01 + 1, so code that steps through them
	  * in order needs an explicit array such as int[] frames = {loading_01, loading_02, ...,
	  * loading_12}; the fifth frame is then frames[4], not loading_01 + 4, which may name some
	  * other drawable or no resource at all.
	  */
	 public static final int loading_01 = R.drawable.loading_01;
	 public static final int loading_02= R.drawable.loading_02;
	 public static final int loading_03 = R.drawable.loading_03;
	 public static final int loading_04 = R.drawable.loading_04;
	 public static final int loading_05 = R.drawable.loading_05;
	 public static final int loading_06 = R.drawable.loading_06;
	 public static final int loading_07 = R.drawable.loading_07;
	 public static final int loading_08 = R.drawable.loading_08;
	 public static final int loading_09 = R.drawable.loading_09;
	 public static final int loading_10 = R.drawable.loading_10;
	 public static final int loading_11 = R.drawable.loading_11;
	 public static final int loading_12 = R.drawable.loading_12;
	
	 public static final int shape_dialog_vip_discount_package_butten=R.drawable.shape_dialog_vip_discount_package_butten;
	 public static final int shape_dialog_vip_discount_package_butten_cancel=R.drawable.shape_dialog_vip_discount_package_butten_cancel;
	 public static final int  load_anim =R.drawable.load_anim;
	
	 public static final int  percent_wave  = R.drawable.percent_wave;
	 public static final int shape_uplod_image_selectfeil_package_butten=R.drawable.shape_uplod_image_selectfeil_package_butten;
	
	 public static final int img_loading_error	 = R.drawable.img_loading_error;
	 public static final int photo_default	 = R.drawable.photo_default;
	 public static final int dialog_background = R.drawable.dialog_background;
	 public static final int shape_user_center_edittext = R.drawable.shape_user_center_edittext;
	
	 public static final int user_close = R.drawable.user_close;
	 public static final int vip_dialog_background	= R.drawable.vip_dialog_background;
	
	 public static final int vip_discount_package_vips	= R.drawable.vip_discount_package_vips;
	 public static final int text_vip_dialog_background	= R.drawable.text_vip_dialog_background;
	 public static final int text_upload_images_dialog_background=R.drawable.text_upload_images_dialog_background;
	 public static final int text_upload_images_selectfile_background=R.drawable.text_upload_images_selectfile_background;
	 public static final int selector_pickerview_btn = R.drawable.selector_pickerview_btn;
	 /**
	  * Ids can be renumbered by the build tools whenever resources are added or removed, so a
	  * value such as avatar_default should not be written to preferences, a database or the
	  * network and read back by a later build: the same number may then name another drawable or
	  * none. A key of the caller's own, mapped to the field at run time, stays valid across
	  * builds.
	  */
	 public static final int avatar_default=R.drawable.avatar_default;
	 public static final int country_select=R.drawable.country_select;
	 public static final int arrow_right_gray=R.drawable.arrow_right_gray;
	 public static final int refresh=R.drawable.refresh;
	 
	 public static final int edttxt_egion_bg = R.drawable.edttxt_egion_bg;
	 
	 public static final int icon_private_message_delete = R.drawable.icon_private_message_delete;
	 public static final int image_uploading_screenshot = R.drawable.image_uploading_screenshot;
	 public static final int img_hasxingji_bg = R.drawable.img_hasxingji_bg;
	 public static final int img_nomessage_bg = R.drawable.img_nomessage_bg;
	 public static final int img_noxingji_bg = R.drawable.img_noxingji_bg;
	 public static final int img_shou_bg = R.drawable.img_shou_bg;
	 public static final int img_toast_greet = R.drawable.img_toast_greet;
	 public static final int img_togoogleplay_comment_bg = R.drawable.img_togoogleplay_comment_bg;
	 public static final int img_tongzhi = R.drawable.img_tongzhi;
	 public static final int img_tongzhi_chakan = R.drawable.img_tongzhi_chakan;
	 public static final int img_tongzhi_comment = R.drawable.img_tongzhi_comment;
	 public static final int img_tongzhi_like = R.drawable.img_tongzhi_like;
	 public static final int img_tongzhi_sixin = R.drawable.img_tongzhi_sixin;
	 public static final int img_tongzhi_xihuan = R.drawable.img_tongzhi_xihuan;
	 public static final int iv_custom_tag = R.drawable.iv_custom_tag;
	 public static final int notify_btn_bg = R.drawable.notify_btn_bg;
	 public static final int notify_tip_bg = R.drawable.notify_tip_bg;
	 public static final int txt_login_selector = R.drawable.txt_login_selector;
	}
	
	/**
	 * Holds view ids. R.id collects the ids declared in layouts and id resources, and one id may
	 * be declared in several layouts, so a value here names no single view; findViewById searches
	 * only the tree it is called on. A switch over view.getId() with these fields as case labels
	 * compiles only while the R.id fields are final constants, because case labels must be
	 * constant expressions; when R fields are not final, an if-else chain comparing against these
	 * fields is needed instead.
	 */
	public static final class  IdRes{
	/**
	 * findViewById(AppResources.IdRes.src_pic) returns null when the searched tree has no view
	 * with that id, for example when the inflated layout never declares src_pic. This holder
	 * cannot guarantee that any view exists, so handling the null case belongs to the caller.
	 */
	public static final int src_pic = R.id.src_pic;
	public static final int clipview = R.id.clipview;
	public static final int category_header=R.id.category_header;
	public static final int center=R.id.center;
	/**
	 * LayoutRes also has a field named layout_nullview, copied from R.layout rather than R.id. The
	 * two share a name but are different numbers for different resource types, and the separate
	 * nested classes are what keep both names legal here. Passing IdRes.layout_nullview to
	 * LayoutInflater.inflate, or LayoutRes.layout_nullview to findViewById, compiles because both
	 * are plain ints, yet asks for the wrong kind of resource.
	 */
	public static final int layout_nullview=R.id.layout_nullview;
	public static final int outmost_container=R.id.outmost_container;
	public static final int content_container=R.id.content_container;
	public static final int iv_null_view=R.id.iv_null_view;
	public static final int txt_list_item = R.id.txt_list_item;
	public static final int select_list=R.id.select_list;
	public static final int lst_seletor   = R.id.lst_seletor;
	public static final int widget_photo_pager=R.id.widget_photo_pager;
	/**
	 * Short names such as left, right and center are only unambiguous when qualified as IdRes.left
	 * and so on. After a static import of IdRes members, a local variable or parameter named left
	 * shadows the imported field within its scope, so the bare name then means that local value,
	 * not the view id.
	 */
	public static final int left = R.id.left;
	public static final int right = R.id.right;
	public static final int img_widget_photo_page = R.id.img_widget_photo_page;
	public static final int pgb_widget_photo_loading = R.id.pgb_widget_photo_loading;
	public static final int vp_wdiget_photo_page  = R.id.vp_wdiget_photo_page ;
	public static final int timepicker=R.id.timepicker;
	/**
	 * Fields and methods live in separate Java namespaces, so the compiler never confuses the
	 * field IdRes.min with the method Math.min; an expression like min(a, b) selects a method and
	 * a bare min selects a field. The date and option ids in this run are ordinary view ids like
	 * the rest of the holder.
	 */
	public static final int year=R.id.year;
	public static final int month=R.id.month;
	public static final int day=R.id.day;
	public static final int hour=R.id.hour;
	public static final int min=R.id.min;
	public static final int optionspicker=R.id.optionspicker;
	public static final int options1=R.id.options1;
	public static final int options2=R.id.options2;
	public static final int options3=R.id.options3;
	
	/**
	 * When ids like these are used with RemoteViews calls such as setTextViewText, they refer to
	 * views in the layout given to that RemoteViews; an id missing from that layout is skipped
	 * when the update is applied rather than raising an error, so a mismatch between layout and id
	 * shows only as a view that never changes.
	 */
	public static final int notification_background = R.id.notification_background;
	public static final int notification_layout 	=R.id.notification_layout;
	public static final int notification_icon 	 	=R.id.notification_icon;
	public static final int notification_title 		=R.id.notification_title;
	public static final int notification_name 		=R.id.notification_name;
	public static final int txt_download_name 		=R.id.txt_download_name;
	public static final int notification_right 		=R.id.notification_right;
	public static final int notification_right_left 		=R.id.notification_right_left;
	public static final int notification_right_top_left 		=R.id.notification_right_top_left;
	public static final int notification_version 		=R.id.notification_version;
	public static final int notification_right_under_left 	=R.id.notification_right_under_left;
	
	public static final int notification_fullsize 	=R.id.notification_fullsize;
	public static final int notification_diffsize 	=R.id.notification_diffsize;
	public static final int pgb_update_notification = R.id.pgb_update_notification;
	public static final int txt_update_notification_remaining_time = R.id.txt_update_notification_remaining_time;
	public static final int txt_update_notification_speed = R.id.txt_update_notification_speed;
	public static final int layout_custom_toast = R.id.layout_custom_toast;
	public static final int txt_toast_greet = R.id.txt_toast_greet;
	public static final int lin_toast_greet = R.id.lin_toast_greet;
	
	public static final int  txt_custom_title= R.id.txt_custom_title;
	public static final int txt_custom_context=R.id.txt_custom_context;
	public static final int txt_custom_left= R.id.txt_custom_left;
	public static final int txt_custom_right=R.id.txt_custom_right;
	
	public static final int  txt_dialog_cle= R.id.txt_dialog_cle;
	public static final int txt_dialog_give=R.id.txt_dialog_give;
	public static final int txt_dialog_msg= R.id.txt_dialog_msg;
	public static final int  linearLayout_txt= R.id.linearLayout_txt;
	
	public static final int  txt_toast_message= R.id.txt_toast_message;
	public static final int  rel_layout_dialog= R.id.rel_layout_dialog;
	public static final int  tv_delete= R.id.tv_delete;
	public static final int  textview_line= R.id.textview_line;
	public static final int  tv_fanyi= R.id.tv_fanyi;
	public static final int  txt_language= R.id.txt_language;
	
	public static final int  tvTitle= R.id.tvTitle;
	public static final int  btnCancel= R.id.btnCancel;
	public static final int  btnSubmit= R.id.btnSubmit;
	public static final int  btn_pay_cancel= R.id.btn_pay_cancel;
	
	
	
	public static final int img_aihao = R.id.img_aihao;
	public static final int img_mother_language = R.id.img_mother_language;
	public static final int img_country = R.id.img_country;
	public static final int img_character = R.id.img_character;
	public static final int img_constellation = R.id.img_constellation;
	public static final int img_datepicker = R.id.img_datepicker;
	public static final int img_foods = R.id.img_foods;
	public static final int img_nickname = R.id.img_nickname;
	public static final int img_high = R.id.img_high;
	public static final int img_industry = R.id.img_industry;
	public static final int img_weight = R.id.img_weight;
	public static final int img_music = R.id.img_music;
	public static final int img_region = R.id.img_region;
	public static final int img_opposites = R.id.img_opposites;
	public static final int img_wedding = R.id.img_wedding;
	public static final int img_sports = R.id.img_sports;
	public static final int img_out_other_sexy = R.id.img_out_other_sexy;
	public static final int img_kids = R.id.img_kids;
	public static final int img_out_other_side = R.id.img_out_other_side;
	public static final int img_tag_content = R.id.img_tag_content;
	public static final int img_lomogo = R.id.img_lomogo;
	
	
	/**
	 * The click_ ids here and the img_ ids above share stems, as in click_user_info_nickname and
	 * img_nickname, but nothing in the code pairs them; each view must be looked up by its own
	 * field, and renaming one id leaves its look-alike untouched.
	 */
	public static final int click_info_mother_language = R.id.click_info_mother_language;
	public static final int click_user_info_aihao = R.id.click_user_info_aihao;
	public static final int click_user_info_sexy = R.id.click_user_info_sexy;
	public static final int click_user_info_country = R.id.click_user_info_country;
	public static final int click_user_info_region = R.id.click_user_info_region;
	public static final int click_user_info_birthday = R.id.click_user_info_birthday;
	public static final int click_user_info_nickname = R.id.click_user_info_nickname;
	public static final int click_user_info_high = R.id.click_user_info_high;
	public static final int click_user_info_weight = R.id.click_user_info_weight;
	public static final int click_user_info_weeding = R.id.click_user_info_weeding;
	public static final int click_user_often_region = R.id.click_user_often_region;
	public static final int click_user_info_want = R.id.click_user_info_want;
	public static final int click_user_info_monologue = R.id.click_user_info_monologue;
	public static final int click_user_info_language = R.id.click_user_info_language;
	
	public final static int fra_left_top_tongzhi=R.id.fra_left_top_tongzhi;
	public final static int img_tongzhi_avatar=R.id.img_tongzhi_avatar;
	public final static int txt_tongzhi_nickname=R.id.txt_tongzhi_nickname;
	public final static int txt_tongzhi_content=R.id.txt_tongzhi_content;
	public final static int img_tongzhi_type=R.id.img_tongzhi_type;
	public final static int txt_tongzhi_time=R.id.txt_tongzhi_time;
	
	public final static int txt_top_center=R.id.txt_top_center;
	public final static int list_pop=R.id.list_pop;
	public final static int txt_selector=R.id.txt_selector;
	public final static int list_tongzhi=R.id.list_tongzhi;
	
	public final static int txt_pop_sure=R.id.txt_pop_sure;
	public final static int iv_pop_back=R.id.iv_pop_back;
	public final static int btn_present_vip=R.id.btn_present_vip;
	public final static int txt_present_vip_info=R.id.txt_present_vip_info;
	public final static int btn_pay_ok=R.id.btn_pay_ok;
	
	public final static int txt_push_notify_title=R.id.txt_push_notify_title;
	public final static int txt_push_notify_desc=R.id.txt_push_notify_desc;
	public final static int friend_icon=R.id.friend_icon;
	public final static int btn_desk_push=R.id.btn_desk_push;
	public final static int tableview_title=R.id.tableview_title;
	public final static int tableview_content=R.id.tableview_content;
	/**
	 * Any id here, close included, can serve as the key of View.setTag(int, Object), which throws
	 * IllegalArgumentException for keys that belong to no application package. Ids taken from R
	 * meet that rule, while a hand-written literal key such as 1 does not and makes the call
	 * throw.
	 */
	public final static int close=R.id.close;
	
	public final static int fra_right_top_tongzhi=R.id.fra_right_top_tongzhi;
	public final static int  view_notif_tip=R.id.view_notif_tip;
	
	public final static int img_selectfile_add=R.id.img_selectfile_add;
	public static final int textView_upload_image_image=R.id.textView_upload_image_image;
	public static final int textView_upload_image_title=R.id.textView_upload_image_title;
	public static final int textView_upload_image_textview=R.id.textView_upload_image_textview;
	public static final int textView_dialoge_vip_discount_package_title=R.id.textView_dialoge_vip_discount_package_title;
	public static final int textView_dialoge_vip_discount_package_image=R.id.textView_dialoge_vip_discount_package_image;
	public static final int textView_dialoge_vip_discount_package_textview=R.id.textView_dialoge_vip_discount_package_textview;
	public static final int button_dialog_vip_discount_package_butten_ok =R.id.button_dialog_vip_discount_package_butten_ok;
	public static final int button_dialog_vip_discount_package_butten_cancel =R.id.button_dialog_vip_discount_package_butten_cancel;
	public static final int dialog_wheelview_ok=R.id.dialog_wheelview_ok;
	public static final int fragment_wheelview_linearlayout=R.id.fragment_wheelview_linearlayout;
	public static final int wheelview_first=R.id.wheelview_first;
	public static final int wheelview_second=R.id.wheelview_second;
	public static final int wheelview_title=R.id.wheelview_title;
	public static final int linear_actionsheet_dialog_ok=R.id.linear_actionsheet_dialog_ok;
	
	public static final int btn_wuxing_comment=R.id.btn_wuxing_comment;
	public static final int layout_upload_screenshote=R.id.layout_upload_screenshote;
	public static final int txt_upload_images_bulb=R.id.txt_upload_images_bulb;
	public static final int textView_toGooglepaly_special_offer_textview=R.id.textView_toGooglepaly_special_offer_textview;
	/**
	 * Three numbered runs follow: edit_write_, layout_item_ and iv_del_, each from one to five.
	 * They are separate fields with no array behind them. Within one inflated tree Android saves
	 * and restores view state keyed by id, so if a layout repeats one of these ids inside a single
	 * hierarchy, the views sharing it can overwrite each other's saved state, such as entered
	 * text, on restore.
	 */
	public static final int edit_write_one = R.id.edit_write_one;
	public static final int edit_write_two = R.id.edit_write_two;
	/**
	 * The space after R.id. is legal Java, since whitespace may separate the tokens of a qualified
	 * name; the line reads as R.id.edit_write_three like its neighbours.
	 */
	public static final int edit_write_three =R.id. edit_write_three;
	public static final int edit_write_four = R.id.edit_write_four;
	public static final int edit_write_five = R.id.edit_write_five;
	public static final int iv_item_del=R.id.iv_item_del;
	public static final int btn_submit_select = R.id.btn_submit_select;
	public static final int txt_add = R.id.txt_add;
	public static final int layout_item_one=R.id.layout_item_one;
	public static final int iv_del_one = R.id.iv_del_one;
	public static final int layout_item_two=R.id.layout_item_two;
	public static final int iv_del_two = R.id.iv_del_two;
	public static final int layout_item_three=R.id.layout_item_three;
	public static final int iv_del_three = R.id.iv_del_three;
	public static final int layout_item_four=R.id.layout_item_four;
	public static final int iv_del_four = R.id.iv_del_four;
	public static final int layout_item_five=R.id.layout_item_five;
	public static final int iv_del_five = R.id.iv_del_five;
	
	public static final int edit_item_write=R.id.edit_item_write;
	
	public final static int cbx_item=R.id.cbx_item;
	public final static int txt_speak_item=R.id.txt_speak_item;
	public final static int check_speak_item=R.id.check_speak_item;
	
	public final static int  txt_item_userinfo=R.id.txt_item_userinfo;
	public final static int  layout_custom_tag=R.id.layout_custom_tag;
	public final static int  iv_multiple_back=R.id.iv_multiple_back;
	public final static int  lst_multiple=R.id.lst_multiple;
	public final static int  txt_multiple_title=R.id.txt_multiple_title;
	public final static int  txt_tag_content=R.id.txt_tag_content;
	
	public final  static  int btn_camera_pop_camera=R.id.btn_camera_pop_camera;
	public final  static  int btn_camera_pop_album=R.id.btn_camera_pop_album;
	public final  static  int btn_camera_pop_cancel=R.id.btn_camera_pop_cancel;
	public final  static  int scroll_view=R.id.scroll_view;
	
	public final static int  txt_user_info_nickname = R.id.txt_user_info_nickname;
	public final static int  txt_user_info_id = R.id.txt_user_info_id;
	public final static int  txt_user_info_country = R.id.txt_user_info_country;
	public final static int  txt_user_info_sex = R.id.txt_user_info_sex;
	public final static int  txt_user_info_region = R.id.txt_user_info_region;
	public final static int  txt_left_title = R.id.txt_left_title;
	public final static int  txt_user_often_region = R.id.txt_user_often_region;
	public final static int  txt_user_info_birthday = R.id.txt_user_info_birthday;
	public final static int  img_icon = R.id.img_icon;
	public final static int  lin_aboutus = R.id.lin_aboutus;
	public final static int  txt_user_info_wedding = R.id.txt_user_info_wedding;
	public final static int  txt_user_sports= R.id.txt_user_sports;
	public final static int  txt_user_music= R.id.txt_user_music;
	public final static int  txt_user_opposites= R.id.txt_user_opposites;
	public final static int  txt_user_industry = R.id.txt_user_industry;
	public final static int  txt_user_character= R.id.txt_user_character;
	public final static int  txt_user_constellation= R.id.txt_user_constellation;
	public final static int   txt_user_info_monologue_reminder=R.id.txt_user_info_monologue_reminder;
	public final static int   edittxt_user_info_monologue=R.id.edittxt_user_info_monologue;
	public final static int   btn_user_info_monologue_save=R.id.btn_user_info_monologue_save;
	
	public final static int   edittxt_user_info_region=R.id.edittxt_user_info_region;
	public final static int   btn_user_info_region_save=R.id.btn_user_info_region_save;
	
	public final static int   usercenter_update_linearlayout_provincecity=R.id.usercenter_update_linearlayout_provincecity;
	
	public final static int   lin_region=R.id.lin_region;
	
	public final static int   wheelview_itemname=R.id.wheelview_itemname;
	public final static int   btn_user_center_info_nickname=R.id.btn_user_center_info_nickname;
	public final static int   edittxt_user_info_new_nickname=R.id.edittxt_user_info_new_nickname;

	public final static int   txt_user_info_high=R.id.txt_user_info_high;
    public final static int   txt_user_info_sexy=R.id.txt_user_info_sexy;
    public final static int   txt_user_info_kids=R.id.txt_user_info_kids;
    public final static int   txt_user_info_want=R.id.txt_user_info_want;
    public final static int   txt_user_info_weight=R.id.txt_user_info_weight;
    public final static int   layout_top=R.id.layout_top;
    public final static int   txt_user_mother_language= R.id.txt_user_mother_language;
    public final static int   txt_user_info_monologue= R.id.txt_user_info_monologue;
    public final static int   txt_user_info_aihao= R.id.txt_user_info_aihao;
    
    /**
     * view.getId() returns View.NO_ID, which is -1, for a view without an id, and ids generated
     * for resources are never -1. An id-less view therefore matches none of these fields,
     * btn_update_tip_ignore included, and a comparison chain over them falls through to its
     * default branch for such a view.
     */
    public static final int btn_update_tip_ignore = R.id.btn_update_tip_ignore;
	public static final int btn_update_tip_update = R.id.btn_update_tip_update;
	public static final int txt_update_tip_title = R.id.txt_update_tip_title;
	public static final int txt_update_tip_feature = R.id.txt_update_tip_feature;
	public static final int btn_update_down_install = R.id.btn_update_down_install;
	public static final int pgb_update_down = R.id.pgb_update_down;
	public static final int txt_update_down_title = R.id.txt_update_down_title;
	public static final int txt_update_down_time = R.id.txt_update_down_time;
	public static final int txt_update_down_speed = R.id.txt_update_down_speed;
	public static final int upate_state = R.id.upate_state;
	public static final int upate_operator = R.id.upate_operator;
	public static final int view_top_left = R.id.view_top_left;
	public static final int view_top_right = R.id.view_top_right;
	public static final int btn_top_left = R.id.btn_top_left;
	public static final int btn_top_right = R.id.btn_top_right;
	public static final int layout_title = R.id.layout_title;
	public static final int img_present_vip_close = R.id.img_present_vip_close;
	public static final int btn_clean_notifys = R.id.btn_clean_notifys;
	/**
	 * View.generateViewId hands out values that do not collide with the ids the build tools
	 * generate, so views created in code can take such ids without clashing with img_dialog_bp1 to
	 * img_dialog_bp5 or any other entry in this holder.
	 */
	public static final int img_dialog_bp1 = R.id.img_dialog_bp1;
	public static final int img_dialog_bp2 = R.id.img_dialog_bp2;
	public static final int img_dialog_bp3 = R.id.img_dialog_bp3;
	public static final int img_dialog_bp4 = R.id.img_dialog_bp4;
	public static final int img_dialog_bp5 = R.id.img_dialog_bp5;
	public static final int button_upload_images_cancel = R.id.button_upload_images_cancel;
	public static final int img_push_notify_avatar = R.id.img_push_notify_avatar;
	
	public static final int imageview_upload_images_bulb = R.id.imageview_upload_images_bulb;
	public static final int ralativelayout_upload_images_bilb = R.id.ralativelayout_upload_images_bilb;
	public static final int ralativelayout_upload_images_content = R.id.ralativelayout_upload_images_content;
	public static final int layout_evaluate_content = R.id.layout_evaluate_content;
	public static final int txt_evaluate_title = R.id.txt_evaluate_title;
	public static final int txt_evaluate_content = R.id.txt_evaluate_content;
	public static final int button_upload_image_ok = R.id.button_upload_image_ok;
	public static final int txt_dialog_cancle = R.id.txt_dialog_cancle;
	public static final int txt_dialog_sure = R.id.txt_dialog_sure;
	public static final int txt_dialog_context = R.id.txt_dialog_context;
	public static final int txt_withdrawals_ok = R.id.txt_withdrawals_ok;
	public static final int btn_ok_withdrawals = R.id.btn_ok_withdrawals;
	public static final int btn_evaluate_ok = R.id.btn_evaluate_ok;
	public static final int lv_select_language = R.id.lv_select_language;
	
	public static final int btn_comif_logout = R.id.btn_comif_logout;
	public static final int check_hobby_item = R.id.check_hobby_item;
	public static final int click_user_info_id = R.id.click_user_info_id;
	public static final int click_user_info_sex = R.id.click_user_info_sex;
	public static final int downlaod_progress_horizontal = R.id.downlaod_progress_horizontal;
	public static final int download_app_name = R.id.download_app_name;
	public static final int download_app_version = R.id.download_app_version;
	public static final int download_icon = R.id.download_icon;
	public static final int download_layout = R.id.download_layout;
	public static final int download_name = R.id.download_name;
	public static final int layout_user_character = R.id.layout_user_character;
	public static final int layout_user_constellation = R.id.layout_user_constellation;
	public static final int layout_user_foods = R.id.layout_user_foods;
	public static final int layout_user_industry = R.id.layout_user_industry;
	public static final int layout_user_music = R.id.layout_user_music;
	public static final int layout_user_opposites = R.id.layout_user_opposites;
	public static final int layout_user_sports = R.id.layout_user_sports;
	public static final int listview_item = R.id.listview_item;
	public static final int lst_custom_tags = R.id.lst_custom_tags;
	public static final int notification_update_icon = R.id.notification_update_icon;
	public static final int notification_update_text = R.id.notification_update_text;
	public static final int setup_app_name = R.id.setup_app_name;
	public static final int setup_app_version = R.id.setup_app_version;
	public static final int setup_icon = R.id.setup_icon;
	public static final int setup_layout = R.id.setup_layout;
	public static final int setup_message = R.id.setup_message;
	public static final int setup_text = R.id.setup_text;
	public static final int status = R.id.status;
	public static final int status_img = R.id.status_img;
	public static final int status_txt = R.id.status_txt;
	public static final int textView_upload_images_title = R.id.textView_upload_images_title;
	public static final int txt_aboutme_item = R.id.txt_aboutme_item;
	public static final int txt_custom_tag_add = R.id.txt_custom_tag_add;
	public static final int txt_logout = R.id.txt_logout;
	public static final int txt_prg_content = R.id.txt_prg_content;
	public static final int txt_regions_left = R.id.txt_regions_left;
	public static final int txt_selector_content = R.id.txt_selector_content;
	public static final int txt_user_foods = R.id.txt_user_foods;
	/**
	 * Differs from StringRes.txt_vipServer_power only by one capital letter and by resource type:
	 * this one is copied from R.id, that one from R.string. Picking the wrong one compiles, since
	 * both are ints, but then looks up a view with a string id or loads text with a view id.
	 */
	public static final int txt_vipserver_power = R.id.txt_vipserver_power;
	public static final int update_notification_progressbar = R.id.update_notification_progressbar;
	public static final int update_notification_progressblock = R.id.update_notification_progressblock;
	public static final int update_notification_progresstext = R.id.update_notification_progresstext;
	
	}
	/**
	 * Holds layout resource ids, consumed by Activity.setContentView(int), LayoutInflater.inflate
	 * and View.inflate. A layout id names a whole XML tree; the views inside it are reached
	 * afterwards through the IdRes fields, and this holder keeps no record of which ids a given
	 * layout contains.
	 */
	public static final class LayoutRes {
	/**
	 * setContentView(AppResources.LayoutRes.activity_crop) inflates this layout and attaches it as
	 * the activity's content; views declared in it can be found only after that call, and
	 * findViewById made before it returns null.
	 */
	public static final int activity_crop = R.layout.activity_crop;
	public static final int activity_photo = R.layout.activity_photo;
	public static final int photo_pager_widget  = R.layout.photo_pager_widget;
	public static final int photo_pager_item  = R.layout.photo_pager_item;
	
	public static final int show_notify_popwindow = R.layout.show_notify_popwindow;
	
	public static final int toast_msg  = R.layout.toast_msg;
	public static final int userinfo_dialog = R.layout.userinfo_dialog;
	public static final int title_top = R.layout.title_top;
	public static final int  progressdialog_wx= R.layout.progressdialog_wx;
	/**
	 * LayoutInflater.inflate(id, parent, false) builds the root's layout parameters from parent,
	 * so the root's layout_ attributes in the XML take effect; inflate(id, null) has no parent to
	 * build them from and drops those attributes, which can change how the inflated view is sized
	 * once it is added somewhere.
	 */
	public static final int layout_click_long_popwindow  = R.layout.layout_click_long_popwindow;
	public static final int       pickerview_options= R.layout.pickerview_options;
	public static final int       pickerview_time= R.layout.pickerview_time;
	/**
	 * If an include tag that pulls in a layout sets its own android:id, that id replaces the id of
	 * the included root in the inflated tree, so a lookup by the root's original id then returns
	 * null while the include's id finds it.
	 */
	public static final int      include_pickerview_topbar= R.layout.include_pickerview_topbar;
	public static final int layout_basepickerview = R.layout.layout_basepickerview;
	public static final int    dialog_wheel = R.layout.dialog_wheel;
	
	public static final int user_center_info_nickname = R.layout.user_center_info_nickname;
	public static final int user_center_update_monologue = R.layout.user_center_update_monologue;
	public static final int item_custom_tags = R.layout.item_custom_tags;
	public static final int user_customtags_layout = R.layout.user_customtags_layout;
	public static final int user_info_layout = R.layout.user_info_layout;
	public static final int camera_pop_menu=R.layout.camera_pop_menu;
	
	public static final int layout_showmultiple=R.layout.layout_showmultiple;
	
	public static final int    dialog_lv_item= R.layout.dialog_lv_item;
	public static final int     list_item_hobby= R.layout.list_item_hobby;
	public static final int   layout_user_interest= R.layout.layout_user_interest;
	public static final int   layout_interest_seletor= R.layout.layout_interest_seletor;
	public static final int   list_item_interest= R.layout.list_item_interest;
	public static final int   list_item_reason= R.layout.list_item_reason;
	
	public static final int user_select_list = R.layout.user_select_list;
	
	public static final int user_center_wheelitem = R.layout.user_center_wheelitem;
	/**
	 * A layout shown through RemoteViews(String packageName, int layoutId) is passed as an id like
	 * these; such a layout may only contain the view classes RemoteViews supports, a limit set by
	 * the layout file and not checked through this int.
	 */
	public static final int notification_down = R.layout.notification_down;
	public static final int notification_inc = R.layout.notification_inc;
	public static final int  widget_regions= R.layout.widget_regions;
	
	public static final int logout_dialog_tip=R.layout.logout_dialog_tip;
	
	public static final int dialog_nopermissions_tips = R.layout.dialog_nopermissions_tips;
	public static final int dialog_selector_type = R.layout.dialog_selector_type;
	/**
	 * Inflating this layout has no tie to IdRes.layout_nullview beyond the shared name; whether
	 * the resulting tree holds a view with that id is settled by the layout file alone.
	 */
	public static final int layout_nullview = R.layout.layout_nullview;
	public static final int dialog_custom_show = R.layout.dialog_custom_show;
	public static final int dialog_tranceform = R.layout.dialog_tranceform;
	
	public static final int notify_list_item=R.layout.notify_list_item;
	public static final int dialog_upload_images=R.layout.dialog_upload_images;

	public static final int dialog_vip_discount_package=R.layout.dialog_vip_discount_package;
	public static final int dialog_togooglepaly_special_offer=R.layout.dialog_togooglepaly_special_offer;
	public static final int dialog_togoogleplay_comment=R.layout.dialog_togoogleplay_comment;
	public static final int push_notify = R.layout.push_notify;

	public static final int   purchase_vip_dialog_tip=R.layout.purchase_vip_dialog_tip;
	public static final int   present_vip_dialog=R.layout.present_vip_dialog;
	public static final int item_userinfo_create = R.layout.item_userinfo_create;
	public static final int push_service_tableview = R.layout.push_service_tableview;

	public static final int    update_dialog_down= R.layout.update_dialog_down;
	public static final int    update_dialog_tip= R.layout.update_dialog_tip;
	public static final int    pop_hobby_item= R.layout.pop_hobby_item;
	
	public static final int app_download_notification = R.layout.app_download_notification;
	public static final int dialog_give_vip = R.layout.dialog_give_vip;
	public static final int notification = R.layout.notification;
	public static final int toast_greet = R.layout.toast_greet;
	}
	/**
	 * Holds string resource ids. TextView.setText(int), Toast.makeText(Context, int, int) and
	 * Context.getString accept these ids and load the text themselves. Turning an id into text by
	 * concatenation instead shows the number: textView.setText("" + StringRes.app_ok) displays the
	 * digits of the id, while textView.setText(StringRes.app_ok) displays the string resource.
	 */
	public static final class StringRes {
	/**
	 * The id is identical in every language, and getString(StringRes.skip) returns the translation
	 * matching the current configuration. Keeping the id and resolving it again after a locale
	 * change yields the new language, while a string resolved earlier stays in the old one.
	 */
	public static final int skip=R.string.skip;
	public static final int net_unable=R.string.net_unable;
	public static final int notify_down_fail=R.string.notify_down_fail;
	public static final int notify_down_success=R.string.notify_down_success;
	
	public static final int img_user_account_arrow=R.string.img_user_account_arrow;
	public static final int img_setting_main_account=R.string.img_setting_main_account;
	public static final int img_setting_main_messages=R.string.img_setting_main_messages;
	public static final int img_setting_main_yijian=R.string.img_setting_main_yijian;
	public static final int img_setting_main_help=R.string.img_setting_main_help;
	public static final int img_setting_main_about=R.string.img_setting_main_about;
	
	public static final int album = R.string.album;
	public static final int txt_album_preview = R.string.txt_album_preview;
	public static final int no_photo = R.string.no_photo;
	public static final int post_feed_success = R.string.post_feed_success;
	public static final int only_choose_num = R.string.only_choose_num;
	public static final int hint_userfeeds_review = R.string.hint_userfeeds_review;
	public static final int  string_btn_user_setting_feedback = R.string.string_btn_user_setting_feedback;
	
	public static final int pickerview_cancel=R.string.pickerview_cancel;
	public static final int pickerview_submit=R.string.pickerview_submit;
	public static final int pickerview_year=R.string.pickerview_year;
	public static final int pickerview_month=R.string.pickerview_month;
	public static final int pickerview_day=R.string.pickerview_day;
	public static final int pickerview_hours=R.string.pickerview_hours;
	public static final int pickerview_minutes=R.string.pickerview_minutes;
	public static final int pickerview_seconds=R.string.pickerview_seconds;
	
	public static final int camera_pop_camera = R.string.camera_pop_camera;
	public static final int camera_pop_album =R.string.camera_pop_album;
	public static final int crop_title = R.string.crop_title;
	public static final int crop_loding = R.string.crop_loding;
	/**
	 * Whether a string such as txt_concerned_num contains format placeholders is set in the string
	 * resource, not here. getString(id) returns the stored text unformatted, placeholders
	 * included; getString(id, args) formats it by String.format rules, where a missing argument
	 * throws MissingFormatArgumentException and extra arguments are ignored.
	 */
	public static final int txt_concerned_num = R.string.txt_concerned_num;
	public static final int txt_concerned_no_vip = R.string.txt_concerned_no_vip;
	public static final int txt_concerned_num_part1 = R.string.txt_concerned_num_part1;
	public static final int txt_concerned_num_part2 = R.string.txt_concerned_num_part2;
	public static final int txt_no_man_concerned_you = R.string.txt_no_man_concerned_you;
	public static final int details_greet_fail = R.string.details_greet_fail;
	public static final int details_greet_success = R.string.details_greet_success;
	public static final int details_follow_success = R.string.details_follow_success;
	public static final int details_follow_fail= R.string.details_follow_fail;
	public static final int details_loading = R.string.details_loading;
	public static final int title_gifyshop_txt = R.string.title_gifyshop_txt;
	public static final int txt_myjinbi_giftshop = R.string.txt_myjinbi_giftshop;
	public static final int txt_chongzhi_giftshop = R.string.txt_chongzhi_giftshop;
	public static final int txt_cengsong_giftshop = R.string.txt_cengsong_giftshop;
	public static final int txt_mianfei_giftshop = R.string.txt_mianfei_giftshop;
	public static final int txt_receive_gift = R.string.txt_receive_gift;
	public static final int txt_send_gift = R.string.txt_send_gift;
	public static final int gift_receice_count_fount = R.string.gift_receice_count_fount;
	public static final int gift_send_count_fount = R.string.gift_send_count_fount;
	public static final int gift_huizeng_btn = R.string.gift_huizeng_btn;
	public static final int gift_sendangin_btn = R.string.gift_sendangin_btn;
	public static final int gift_jiazhi_txt = R.string.gift_jiazhi_txt;
	public static final int gift_receice_mymoney = R.string.gift_receice_mymoney;
	public static final int send_success_giftshop = R.string.send_success_giftshop;
	public static final int message_list_gift_tip = R.string.message_list_gift_tip;
	public static final int receive_gift_detailes = R.string.receive_gift_detailes;
	public static final int buy_vip_looked_me = R.string.buy_vip_looked_me;
	public static final int txt_looked_num = R.string.txt_looked_num;
	public static final int txt_looked_no_vip = R.string.txt_looked_no_vip;
	public static final int txt_looked_num_part1 = R.string.txt_looked_num_part1;
	public static final int txt_looked_num_part2 = R.string.txt_looked_num_part2;
	public static final int txt_no_man_looked_you = R.string.txt_no_man_looked_you;
	/**
	 * Every field in this holder copies from R.string, so none names a plurals resource;
	 * Resources.getQuantityString takes R.plurals ids, and these ids are not valid arguments for
	 * it.
	 */
	public static final int number_empty = R.string.number_empty;
	public static final int forgot_title = R.string.forgot_title;
	public static final int getpassword = R.string.getpassword;
	public static final int looked_title = R.string.looked_title;
	public static final int message_title = R.string.message_title;
	public static final int chat_last = R.string.chat_last;
	public static final int message_last = R.string.message_last;
	public static final int chat_send_fail = R.string.chat_send_fail;
	public static final int chat_send_success  = R.string.chat_send_success ;
	public static final int positive_looked_me = R.string.positive_looked_me;
	public static final int message_looked_me = R.string.message_looked_me;
	/**
	 * Passing a string id through an Intent extra or a saved-instance Bundle works because the
	 * same build reads it back with the same numbering; only storage that outlives an app update
	 * runs into renumbered ids.
	 */
	public static final int delete = R.string.delete;
	public static final int message_select_language = R.string.message_select_language;
	public static final int message_content_no_null = R.string.message_content_no_null;
	public static final int report = R.string.report;
	public static final int str_record_sound_down = R.string.str_record_sound_down;
	public static final int str_record_sound_up = R.string.str_record_sound_up;
	public static final int message_luzhishijianduan_tips = R.string.message_luzhishijianduan_tips;
	public static final int message_list_voice_tip = R.string.message_list_voice_tip;
	public static final int message_list_image_tip = R.string.message_list_image_tip;
	public static final int message_dianjiguokuai_tips = R.string.message_dianjiguokuai_tips;
	public static final int message_unkwno_type_tips = R.string.message_unkwno_type_tips;
	public static final int message_chat_isfollowe_tips = R.string.message_chat_isfollowe_tips;
	public static final int message_chat_adv_tips = R.string.message_chat_adv_tips;
	public static final int message_ignore_all = R.string.message_ignore_all;
	public static final int txt_nobody_message = R.string.txt_nobody_message;
	public static final int txt_nobody_likeme = R.string.txt_nobody_likeme;
	public static final int txt_nobody_seeme = R.string.txt_nobody_seeme;
	public static final int message_type_emoji = R.string.message_type_emoji;
	public static final int message_top_content = R.string.message_top_content;
	public static final int message_top_content_btn = R.string.message_top_content_btn;
	public static final int message_translate_hint = R.string.message_translate_hint;
	public static final int message_translate_setto = R.string.message_translate_setto;
	public static final int message_translate_copy_toa = R.string.message_translate_copy_toa;
	public static final int message_translate_copy = R.string.message_translate_copy;
	public static final int message_translate_send = R.string.message_translate_send;
	
	public static final int notify_down = R.string.notify_down;
	public static final int notify_time_second = R.string.notify_time_second;
	public static final int notify_time_minute = R.string.notify_time_minute;

	public static final int notify_down_install = R.string.notify_down_install;
	public static final int regist_name_buhefa = R.string.regist_name_buhefa;
	public static final int regist_queding = R.string.regist_queding;
	public static final int regist_name_no  =R.string.regist_name_no;
	public static final int regist_name_tip = R.string.regist_name_tip;
	public static final int regist_name_txt = R.string.regist_name_txt;
	public static final int regist_age_txt = R.string.regist_age_txt;
	
	public static final int regist_chongxuan = R.string.regist_chongxuan;
	public static final int regist_email = R.string.regist_email;
	public static final int regist_rule_email= R.string.regist_rule_email;
	public static final int regist_sex_tip = R.string.regist_sex_tip;
	
	public static final int txt_regist_tips = R.string.txt_regist_tips;
	
	public static final int txt_man_register=R.string.txt_man_register;
	public static final int txt_woman_register =  R.string.txt_woman_register;
	public static final int txt_top_search=R.string.txt_top_search;
	
	public static final int txt_repot_tip =  R.string.txt_repot_tip;
	public static final int btn_txt_repot =  R.string.btn_txt_repot;
	
	public static final int txt_feedspw_guanzhu = R.string.txt_feedspw_guanzhu;
	public static final int txt_feedspw_lahei = R.string.txt_feedspw_lahei;
	public static final int txt_feedspw_report = R.string.txt_feedspw_report;
	
	public static final int txt_select_country=R.string.txt_select_country;
	
	public static final int avatar_tip_txt = R.string.avatar_tip_txt;
	public static final int avatar_take_photo = R.string.avatar_take_photo;
	public static final int avatar_select_photo = R.string.avatar_select_photo;
	public static final int uploadavatar = R.string.uploadavatar;

	public static final int screenshot_upload_screenshot = R.string.screenshot_upload_screenshot;
	public static final int screenshot_upload = R.string.screenshot_upload;
	public static final int screenshot_note = R.string.screenshot_note;
	public static final int screenshot_file_selection = R.string.screenshot_file_selection;
	public static final int screenshot_no_files_selected = R.string.screenshot_no_files_selected;
	public static final int screenshot_upload_succeed = R.string.screenshot_upload_succeed;
	public static final int screenshot_upload_failed = R.string.screenshot_upload_failed;

	public static final int txt_friends_top = R.string.txt_friends_top;
	public static final int string_friends_title = R.string.string_friends_title;
	public static final int string_txt_null = R.string.string_txt_null;
	public static final int string_translate_title = R.string.string_translate_title;
	public static final int string_translate_title_select_language = R.string.string_translate_title_select_language;
	public static final int string_friends_top_txt = R.string.string_friends_top_txt;
	public static final int batch_greet_tip_male = R.string.batch_greet_tip_male;
	public static final int string_max_five_tip= R.string.string_max_five_tip;
	/**
	 * View.setContentDescription takes only a CharSequence and has no int overload, so an id from
	 * this holder, string_img_content_description included, has to be resolved with getString or
	 * getText before being passed there.
	 */
	public static final int string_img_content_description = R.string.string_img_content_description;
	
	public static final int app_great_success_default = R.string.app_great_success_default;
	public static final int app_great_success_first = R.string.app_great_success_first;
	public static final int app_great_fail = R.string.app_great_fail;

	public static final int string_user_info_id = R.string.string_user_info_id;
	public static final int string_user_info_monologue = R.string.string_user_info_monologue;
	public static final int string_user_info_nickname = R.string.string_user_info_nickname;
	public static final int string_user_info_birthday = R.string.string_user_info_birthday;
	public static final int string_user_info_heigh = R.string.string_user_info_heigh;
	public static final int string_user_info_weight = R.string.string_user_info_weight;
	public static final int string_user_info_sex = R.string.string_user_info_sex;
	public static final int string_user_info_city = R.string.string_user_info_city;
	public static final int string_user_info_update_success = R.string.string_user_info_update_success;
	public static final int string_user_info_not_old_enough= R.string.string_user_info_not_old_enough;

	public static final int usermain_photo_txt= R.string.usermain_photo_txt;
	public static final int usermain_vip_txt= R.string.usermain_vip_txt;
	public static final int usermain_vistor_txt= R.string.usermain_vistor_txt;
	public static final int usermain_jinbi_txt= R.string.usermain_jinbi_txt;
	public static final int usermain_likemy_txt= R.string.usermain_likemy_txt;
	public static final int usermain_mylike_txt= R.string.usermain_mylike_txt;
	public static final int usermain_info_txt= R.string.usermain_info_txt;
	public static final int usermain_buyjinbi_txt= R.string.usermain_buyjinbi_txt;
	public static final int usermain_share_txt= R.string.usermain_share_txt;
	public static final int usermain_mygift_txt= R.string.usermain_mygift_txt;
	public static final int usermain_setting_txt= R.string.usermain_setting_txt;
	
	public static final int usermain_share_content= R.string.usermain_share_content;
	
	public static final int app_data_fail = R.string.app_data_fail;
	public static final int tiaoguo_txt=R.string.tiaoguo_txt;
	
	public static final int app_cancel = R.string.app_cancel;
	public static final int app_data_loading = R.string.app_data_loading;
	public static final int app_exit = R.string.app_exit;
	public static final int app_join_vip = R.string.app_join_vip;
	public static final int app_list_default_age = R.string.app_list_default_age;
	public static final int app_login = R.string.app_login;
	public static final int app_ok = R.string.app_ok;
	public static final int app_register = R.string.app_register;
	public static final int batch_greet_must_one_male = R.string.batch_greet_must_one_male;
	public static final int batch_greet_submit = R.string.batch_greet_submit;
	public static final int batch_greet_title = R.string.batch_greet_title;
	public static final int btn_commit_useraccount = R.string.btn_commit_useraccount;
	public static final int btn_duihuan_useraccount = R.string.btn_duihuan_useraccount;
	public static final int btn_facebook_txt = R.string.btn_facebook_txt;
	public static final int btn_huanjinbi_useraccount = R.string.btn_huanjinbi_useraccount;
	public static final int btn_keduihuan_useraccount = R.string.btn_keduihuan_useraccount;
	public static final int btn_ketixian_useraccount = R.string.btn_ketixian_useraccount;
	public static final int btn_open_net = R.string.btn_open_net;
	public static final int btn_open_net_cancel = R.string.btn_open_net_cancel;
	public static final int btn_qq_txt = R.string.btn_qq_txt;
	public static final int btn_togoogleplay_comment_wuxing = R.string.btn_togoogleplay_comment_wuxing;
	public static final int btn_twitter_txt = R.string.btn_twitter_txt;
	public static final int btn_withdrawlas_useraccount = R.string.btn_withdrawlas_useraccount;
	public static final int center_photo_upload = R.string.center_photo_upload;
	public static final int commit_add = R.string.commit_add;
	public static final int details_often_regions = R.string.details_often_regions;
	public static final int details_view_vip_boy = R.string.details_view_vip_boy;
	public static final int details_view_vip_girl = R.string.details_view_vip_girl;
	public static final int dialog_selector_cancle = R.string.dialog_selector_cancle;
	public static final int dialog_selector_context = R.string.dialog_selector_context;
	public static final int dialog_selector_sure = R.string.dialog_selector_sure;
	public static final int dialog_title_err_net = R.string.dialog_title_err_net;
	public static final int error_request_fail = R.string.error_request_fail;
	/**
	 * Like every entry in StringRes, this holds only the resource id; the configured text is read
	 * with getString at run time and appears nowhere in this class.
	 */
	public static final int facebook_app_id = R.string.facebook_app_id;
	public static final int img_setting_main_language = R.string.img_setting_main_language;
	public static final int login_being = R.string.login_being;
	public static final int login_err_fail = R.string.login_err_fail;
	public static final int login_err_pwd = R.string.login_err_pwd;
	public static final int login_err_uid = R.string.login_err_uid;
	public static final int login_forget_txt = R.string.login_forget_txt;
	public static final int login_input_txt = R.string.login_input_txt;
	public static final int login_regist_txt = R.string.login_regist_txt;
	public static final int longin_input_password_txt = R.string.longin_input_password_txt;
	public static final int message_dialog_context = R.string.message_dialog_context;
	public static final int net_unable_open_net_success = R.string.net_unable_open_net_success;
	public static final int net_unable_open_netsetting = R.string.net_unable_open_netsetting;
	public static final int net_unable_open_netsetting_onpage = R.string.net_unable_open_netsetting_onpage;
	public static final int net_unable_opening_net = R.string.net_unable_opening_net;
	public static final int net_unable_prompt = R.string.net_unable_prompt;
	public static final int qq_app_id = R.string.qq_app_id;
	public static final int regist_email_address = R.string.regist_email_address;
	public static final int regist_email_hint = R.string.regist_email_hint;
	public static final int regist_email_tip = R.string.regist_email_tip;
	public static final int regist_next = R.string.regist_next;
	public static final int regist_password = R.string.regist_password;
	public static final int regist_password_tip = R.string.regist_password_tip;
	public static final int regist_read_rule = R.string.regist_read_rule;
	public static final int regist_sex_txt = R.string.regist_sex_txt;
	public static final int regist_tip_email = R.string.regist_tip_email;
	public static final int shake_faild = R.string.shake_faild;
	public static final int shake_feel_ok = R.string.shake_feel_ok;
	public static final int shake_hint = R.string.shake_hint;
	public static final int shake_no_feel = R.string.shake_no_feel;
	public static final int shake_title = R.string.shake_title;
	public static final int shaking_hint = R.string.shaking_hint;
	public static final int souyuan_find = R.string.souyuan_find;
	public static final int souyuan_greet = R.string.souyuan_greet;
	public static final int souyuan_greeted = R.string.souyuan_greeted;
	public static final int souyuan_greeted_today = R.string.souyuan_greeted_today;
	public static final int souyuan_no_data = R.string.souyuan_no_data;
	public static final int string_btn_user_center_info_nickname_center = R.string.string_btn_user_center_info_nickname_center;
	public static final int string_btn_user_info_monologue_save = R.string.string_btn_user_info_monologue_save;
	public static final int string_custom_integrity_nums = R.string.string_custom_integrity_nums;
	public static final int string_interest_character = R.string.string_interest_character;
	public static final int string_interest_character_title = R.string.string_interest_character_title;
	public static final int string_interest_constellation = R.string.string_interest_constellation;
	public static final int string_interest_constellation_title = R.string.string_interest_constellation_title;
	public static final int string_interest_custom_tag = R.string.string_interest_custom_tag;
	public static final int string_interest_custom_tag_title = R.string.string_interest_custom_tag_title;
	public static final int string_interest_foods = R.string.string_interest_foods;
	public static final int string_interest_foods_title = R.string.string_interest_foods_title;
	public static final int string_interest_industry = R.string.string_interest_industry;
	public static final int string_interest_industry_title = R.string.string_interest_industry_title;
	public static final int string_interest_music = R.string.string_interest_music;
	public static final int string_interest_music_title = R.string.string_interest_music_title;
	public static final int string_interest_opposites = R.string.string_interest_opposites;
	public static final int string_interest_opposites_title = R.string.string_interest_opposites_title;
	public static final int string_interest_sports = R.string.string_interest_sports;
	public static final int string_interest_sports_title = R.string.string_interest_sports_title;
	public static final int string_interest_top = R.string.string_interest_top;
	public static final int string_txt_interests = R.string.string_txt_interests;
	public static final int string_txt_user_center_info_nickname_title1 = R.string.string_txt_user_center_info_nickname_title1;
	public static final int string_txt_user_center_info_nickname_title2 = R.string.string_txt_user_center_info_nickname_title2;
	public static final int string_txt_user_center_info_nickname_title3 = R.string.string_txt_user_center_info_nickname_title3;
	public static final int string_txt_user_info_monologue_reminder = R.string.string_txt_user_info_monologue_reminder;
	public static final int string_txt_user_setting_help_hint = R.string.string_txt_user_setting_help_hint;
	public static final int string_txt_user_setting_main_about = R.string.string_txt_user_setting_main_about;
	public static final int string_txt_user_setting_main_account = R.string.string_txt_user_setting_main_account;
	public static final int string_txt_user_setting_main_help = R.string.string_txt_user_setting_main_help;
	public static final int string_txt_user_setting_main_language = R.string.string_txt_user_setting_main_language;
	public static final int string_txt_user_setting_main_loginout = R.string.string_txt_user_setting_main_loginout;
	public static final int string_txt_user_setting_main_tixing = R.string.string_txt_user_setting_main_tixing;
	public static final int string_txt_user_setting_main_yijian = R.string.string_txt_user_setting_main_yijian;
	public static final int string_user_change_nick_name = R.string.string_user_change_nick_name;
	public static final int string_user_get_phone_check_num = R.string.string_user_get_phone_check_num;
	public static final int string_user_info_default = R.string.string_user_info_default;
	public static final int string_user_net_error = R.string.string_user_net_error;
	public static final int string_user_post_fail = R.string.string_user_post_fail;
	public static final int string_user_post_success = R.string.string_user_post_success;
	public static final int string_user_posting = R.string.string_user_posting;
	public static final int string_user_saving = R.string.string_user_saving;
	public static final int string_user_set_title_info = R.string.string_user_set_title_info;
	public static final int string_user_set_title_main = R.string.string_user_set_title_main;
	public static final int string_user_set_title_monologue = R.string.string_user_set_title_monologue;
	public static final int string_user_set_title_opinion = R.string.string_user_set_title_opinion;
	public static final int string_user_set_title_photo = R.string.string_user_set_title_photo;
	public static final int string_user_set_title_setting = R.string.string_user_set_title_setting;
	public static final int text_cancle = R.string.text_cancle;
	public static final int text_ok = R.string.text_ok;
	public static final int tips_commitok_txt = R.string.tips_commitok_txt;
	public static final int tips_exchange_jinbicount_balance = R.string.tips_exchange_jinbicount_balance;
	public static final int tips_exchangeok_txt = R.string.tips_exchangeok_txt;
	public static final int tips_name_useraccount = R.string.tips_name_useraccount;
	public static final int tips_open_gps = R.string.tips_open_gps;
	public static final int tips_open_gps_fail = R.string.tips_open_gps_fail;
	public static final int tips_open_gps_meg = R.string.tips_open_gps_meg;
	public static final int tips_please_input_amount = R.string.tips_please_input_amount;
	public static final int tips_please_input_jinbi = R.string.tips_please_input_jinbi;
	public static final int tips_please_input_name = R.string.tips_please_input_name;
	public static final int tips_please_input_zfbaccount = R.string.tips_please_input_zfbaccount;
	public static final int tips_tixianjine_useraccount = R.string.tips_tixianjine_useraccount;
	public static final int tips_withdrawals_balance = R.string.tips_withdrawals_balance;
	public static final int tips_withdrawlastips_useraccount = R.string.tips_withdrawlastips_useraccount;
	public static final int tips_within_balance = R.string.tips_within_balance;
	public static final int tips_zfbaccount_useraccount = R.string.tips_zfbaccount_useraccount;
	public static final int title_exchange_txt = R.string.title_exchange_txt;
	public static final int toast_user_account_confirm_null = R.string.toast_user_account_confirm_null;
	public static final int toast_user_account_newpass_null = R.string.toast_user_account_newpass_null;
	public static final int toast_user_account_oldpass_null = R.string.toast_user_account_oldpass_null;
	public static final int toast_user_account_tip_no = R.string.toast_user_account_tip_no;
	public static final int txt_batch_greet_tuijian = R.string.txt_batch_greet_tuijian;
	public static final int txt_buy_vip = R.string.txt_buy_vip;
	public static final int txt_checkmore_photo = R.string.txt_checkmore_photo;
	public static final int txt_chose_ge = R.string.txt_chose_ge;
	public static final int txt_chose_num = R.string.txt_chose_num;
	public static final int txt_clean_notify = R.string.txt_clean_notify;
	public static final int txt_close_notify = R.string.txt_close_notify;
	public static final int txt_del_content = R.string.txt_del_content;
	public static final int txt_deletefeed_success = R.string.txt_deletefeed_success;
	public static final int txt_detial_aihao = R.string.txt_detial_aihao;
	/**
	 * getString returns plain text and drops any styling markup the resource holds, while getText
	 * returns a CharSequence that keeps it; which one suits an entry such as
	 * txt_dialog_body_userinfo depends on whether its resource carries styling, which this class
	 * does not show.
	 */
	public static final int txt_dialog_body_userinfo = R.string.txt_dialog_body_userinfo;
	public static final int txt_email_empty = R.string.txt_email_empty;
	public static final int txt_feed_edit = R.string.txt_feed_edit;
	public static final int txt_feedsdetailes_title = R.string.txt_feedsdetailes_title;
	public static final int txt_find_passwore = R.string.txt_find_passwore;
	public static final int txt_finish_feed = R.string.txt_finish_feed;
	public static final int txt_greet_send = R.string.txt_greet_send;
	public static final int txt_have_account = R.string.txt_have_account;
	public static final int txt_info_ganaing = R.string.txt_info_ganaing;
	public static final int txt_info_lang = R.string.txt_info_lang;
	public static final int txt_info_save = R.string.txt_info_save;
	public static final int txt_info_sex = R.string.txt_info_sex;
	public static final int txt_info_sexy = R.string.txt_info_sexy;
	public static final int txt_info_want = R.string.txt_info_want;
	public static final int txt_likelist_title = R.string.txt_likelist_title;
	public static final int txt_login_main = R.string.txt_login_main;
	public static final int txt_loginandregist_welcome = R.string.txt_loginandregist_welcome;
	public static final int txt_loginandregist_welcome_txt = R.string.txt_loginandregist_welcome_txt;
	public static final int txt_mother_language = R.string.txt_mother_language;
	public static final int txt_my_detial = R.string.txt_my_detial;
	public static final int txt_my_feed = R.string.txt_my_feed;
	public static final int txt_my_position = R.string.txt_my_position;
	public static final int txt_myshouyi_useraccount = R.string.txt_myshouyi_useraccount;
	public static final int txt_no_data = R.string.txt_no_data;
	public static final int txt_nopermissions_tips = R.string.txt_nopermissions_tips;
	public static final int txt_nopost_feed = R.string.txt_nopost_feed;
	public static final int txt_not_notify = R.string.txt_not_notify;
	public static final int txt_not_sendmssage = R.string.txt_not_sendmssage;
	public static final int txt_notify_like = R.string.txt_notify_like;
	public static final int txt_notify_see = R.string.txt_notify_see;
	public static final int txt_notifys_popwindow = R.string.txt_notifys_popwindow;
	public static final int txt_notlike_anyone = R.string.txt_notlike_anyone;
	public static final int txt_notranceform_tip = R.string.txt_notranceform_tip;
	public static final int txt_noupdate_pw = R.string.txt_noupdate_pw;
	public static final int txt_noupdate_pw_tip = R.string.txt_noupdate_pw_tip;
	public static final int txt_online_title = R.string.txt_online_title;
	public static final int txt_otherman_detial = R.string.txt_otherman_detial;
	public static final int txt_otherman_feed = R.string.txt_otherman_feed;
	public static final int txt_otherwoman_detial = R.string.txt_otherwoman_detial;
	public static final int txt_otherwoman_feed = R.string.txt_otherwoman_feed;
	public static final int txt_password_tip = R.string.txt_password_tip;
	public static final int txt_permissions_albumtips = R.string.txt_permissions_albumtips;
	public static final int txt_permissions_cameratips = R.string.txt_permissions_cameratips;
	public static final int txt_permissions_voicetips = R.string.txt_permissions_voicetips;
	public static final int txt_photo_small = R.string.txt_photo_small;
	public static final int txt_popwin_tranceform = R.string.txt_popwin_tranceform;
	public static final int txt_pullblack_tip = R.string.txt_pullblack_tip;
	public static final int txt_regist_sex_man = R.string.txt_regist_sex_man;
	public static final int txt_regist_sex_woman = R.string.txt_regist_sex_woman;
	public static final int txt_say_me = R.string.txt_say_me;
	public static final int txt_select_region = R.string.txt_select_region;
	public static final int txt_selector_photo = R.string.txt_selector_photo;
	public static final int txt_send_comment_null = R.string.txt_send_comment_null;
	public static final int txt_souyuan_lang = R.string.txt_souyuan_lang;
	public static final int txt_this_lang = R.string.txt_this_lang;
	public static final int txt_this_login = R.string.txt_this_login;
	public static final int txt_tips = R.string.txt_tips;
	public static final int txt_title_gc = R.string.txt_title_gc;
	public static final int txt_title_pyq = R.string.txt_title_pyq;
	public static final int txt_togoogleplay_comment_context = R.string.txt_togoogleplay_comment_context;
	public static final int txt_togoogleplay_comment_title = R.string.txt_togoogleplay_comment_title;
	public static final int txt_top_black_list = R.string.txt_top_black_list;
	public static final int txt_upavar_skip = R.string.txt_upavar_skip;
	public static final int txt_upload_screenshots_toast = R.string.txt_upload_screenshots_toast;
	public static final int txt_user_account_confirm = R.string.txt_user_account_confirm;
	public static final int txt_user_account_hint_confirm = R.string.txt_user_account_hint_confirm;
	public static final int txt_user_account_hint_xinpw = R.string.txt_user_account_hint_xinpw;
	public static final int txt_user_account_hint_yuanpw = R.string.txt_user_account_hint_yuanpw;
	public static final int txt_user_account_xinpw = R.string.txt_user_account_xinpw;
	public static final int txt_user_account_yuanpw = R.string.txt_user_account_yuanpw;
	public static final int txt_user_info = R.string.txt_user_info;
	public static final int txt_user_message_comment = R.string.txt_user_message_comment;
	public static final int txt_user_message_dianzan = R.string.txt_user_message_dianzan;
	public static final int txt_user_message_fangke = R.string.txt_user_message_fangke;
	public static final int txt_user_message_like = R.string.txt_user_message_like;
	public static final int txt_user_message_setting_fail = R.string.txt_user_message_setting_fail;
	public static final int txt_user_message_setting_success = R.string.txt_user_message_setting_success;
	public static final int txt_user_message_shok = R.string.txt_user_message_shok;
	public static final int txt_user_message_sounds = R.string.txt_user_message_sounds;
	public static final int txt_user_message_usernoid = R.string.txt_user_message_usernoid;
	public static final int txt_user_term = R.string.txt_user_term;
	public static final int txt_userfeeds_infos = R.string.txt_userfeeds_infos;
	public static final int txt_userfeeds_morereview = R.string.txt_userfeeds_morereview;
	public static final int txt_usersfeeds_title = R.string.txt_usersfeeds_title;
	public static final int txt_usersfeeds_title_zxya = R.string.txt_usersfeeds_title_zxya;
	public static final int txt_vipServer_power = R.string.txt_vipServer_power;
	public static final int txt_writedynamic_right = R.string.txt_writedynamic_right;
	public static final int txt_writedynamic_title = R.string.txt_writedynamic_title;
	public static final int txt_writefeed_nums = R.string.txt_writefeed_nums;
	public static final int txt_zhuye_aboutus = R.string.txt_zhuye_aboutus;
	public static final int txt_zhuye_age = R.string.txt_zhuye_age;
	public static final int txt_zhuye_aihao = R.string.txt_zhuye_aihao;
	public static final int txt_zhuye_ganqing = R.string.txt_zhuye_ganqing;
	public static final int txt_zhuye_hieght = R.string.txt_zhuye_hieght;
	public static final int txt_zhuye_infodetial = R.string.txt_zhuye_infodetial;
	public static final int txt_zhuye_language = R.string.txt_zhuye_language;
	public static final int txt_zhuye_like = R.string.txt_zhuye_like;
	public static final int txt_zhuye_sexy = R.string.txt_zhuye_sexy;
	public static final int txt_zhuye_sixin = R.string.txt_zhuye_sixin;
	public static final int txt_zhuye_title = R.string.txt_zhuye_title;
	public static final int txt_zhuye_want = R.string.txt_zhuye_want;
	public static final int txt_zhuye_weight = R.string.txt_zhuye_weight;
	public static final int txt_zhuye_zhaohu = R.string.txt_zhuye_zhaohu;
	public static final int update_down_success = R.string.update_down_success;
	public static final int update_fail = R.string.update_fail;
	public static final int update_ignore = R.string.update_ignore;
	public static final int update_install = R.string.update_install;
	public static final int update_now = R.string.update_now;
	public static final int update_title = R.string.update_title;
	public static final int update_title_default = R.string.update_title_default;
	public static final int update_title_down = R.string.update_title_down;
	public static final int user_nickname_warn = R.string.user_nickname_warn;
	public static final int user_report_being = R.string.user_report_being;
	public static final int user_report_fail = R.string.user_report_fail;
	public static final int user_report_phone_tip = R.string.user_report_phone_tip;
	public static final int user_report_reason_length_tip = R.string.user_report_reason_length_tip;
	public static final int user_report_reason_tip = R.string.user_report_reason_tip;
	public static final int user_report_success = R.string.user_report_success;
	public static final int user_report_title = R.string.user_report_title;
	public static final int user_report_type_tip = R.string.user_report_type_tip;
	public static final int user_setting_main_update_latest = R.string.user_setting_main_update_latest;
	public static final int user_setting_main_update_loading = R.string.user_setting_main_update_loading;
	public static final int usercenter_pull_black_user_success = R.string.usercenter_pull_black_user_success;
	public static final int userinfo_custom_add_txt = R.string.userinfo_custom_add_txt;
	public static final int userinfo_custom_txt = R.string.userinfo_custom_txt;
	public static final int userinfo_often_regions = R.string.userinfo_often_regions;
	public static final int userinfo_regions_txt = R.string.userinfo_regions_txt;
	public static final int userinfo_txt_interests = R.string.userinfo_txt_interests;
	public static final int userinfo_txt_label = R.string.userinfo_txt_label;
	public static final int userinfo_txt_regions = R.string.userinfo_txt_regions;
	public static final int usermain_photo_wall = R.string.usermain_photo_wall;
	public static final int usermain_share_title = R.string.usermain_share_title;
	public static final int userphoto_delect_fail = R.string.userphoto_delect_fail;
	public static final int userphoto_delect_success = R.string.userphoto_delect_success;
	public static final int userphoto_save_fail = R.string.userphoto_save_fail;
	public static final int userphoto_save_success = R.string.userphoto_save_success;
	public static final int userphoto_title = R.string.userphoto_title;
	public static final int widget_face_moji_content_hint = R.string.widget_face_moji_content_hint;
	public static final int widget_message_age = R.string.widget_message_age;
	public static final int widget_message_chat_replay = R.string.widget_message_chat_replay;
	public static final int widget_message_delete_follow = R.string.widget_message_delete_follow;
	public static final int widget_message_delete_msg = R.string.widget_message_delete_msg;
	public static final int widget_message_empty = R.string.widget_message_empty;
	public static final int widget_message_followed_me = R.string.widget_message_followed_me;
	public static final int widget_message_follows = R.string.widget_message_follows;
	public static final int widget_message_greet = R.string.widget_message_greet;
	public static final int widget_message_greet_group_title = R.string.widget_message_greet_group_title;
	public static final int widget_message_greeted = R.string.widget_message_greeted;
	public static final int widget_message_lookme = R.string.widget_message_lookme;
	public static final int widget_message_personal_letter = R.string.widget_message_personal_letter;
	public static final int widget_message_system = R.string.widget_message_system;
	public static final int widget_report_reason = R.string.widget_report_reason;
	public static final int wxpay_fail = R.string.wxpay_fail;
	public static final int wxpay_fail_txt = R.string.wxpay_fail_txt;
	public static final int wxpay_process = R.string.wxpay_process;
	public static final int wxpay_success = R.string.wxpay_success;
	public static final int wxpay_success_txt = R.string.wxpay_success_txt;
	public static final int yuanfen_already_greet = R.string.yuanfen_already_greet;

}

/**
 * Holds style resource ids. Although written further left than the other holders, it sits inside
 * AppResources, since the string holder closes just above and the outer class only at the final
 * brace, so callers write AppResources.StyleRes.dialog. Style ids go to APIs such as the
 * Dialog(Context, int) constructor, ContextThemeWrapper, PopupWindow.setAnimationStyle and
 * TextView.setTextAppearance.
 */
public static final class StyleRes {
	/**
	 * new Dialog(context, AppResources.StyleRes.Translate_dialog_show) uses this style as the
	 * dialog's theme when the dialog is created; the slot must hold a style id, and a color or
	 * layout id passed there compiles but yields the wrong theme.
	 */
	public static final int   Translate_dialog_show=R.style.Translate_dialog_show;
	/**
	 * R turns dots in style names into underscores, so BButton_Red may come from a style written
	 * BButton.Red or one written BButton_Red; the dotted form makes it inherit from BButton by
	 * name, but which form is used is visible only in the style resources, not here.
	 */
	public static final int  BButton = R.style.BButton; 
	public static final int  BButton_MainRound4 = R.style.BButton_MainRound4;
	public static final int BButton_Red = R.style.BButton_Red; 
	public static final int  BButton_Main = R.style.BButton_Main;
	public static final int BButton_LightBlue = R.style.BButton_LightBlue;
	public static final int BButton_RoundedPurple = R.style.BButton_RoundedPurple;
	public static final int BButton_CustomLine = R.style.BButton_CustomLine;
	public static final int BButton_Left = R.style.BButton_Left;
	public static final int BButton_Right = R.style.BButton_Right;
	public static final int  BButton_WhiteGrayRectangle = R.style.BButton_WhiteGrayRectangle;
	public static final int BButton_WhiteGray = R.style.BButton_WhiteGray;
	public static final int BButton_RoundedGray = R.style.BButton_RoundedGray;
	public static final int  NormalButton = R.style.NormalButton;
	/**
	 * myDialogTheme and MyDialogStyle differ in more than case and are separate styles; neither
	 * field refers to the other, and applying one does not bring in the attributes of the other
	 * unless the style resources declare that parent.
	 */
	public static final int  myDialogTheme = R.style.myDialogTheme;
	public static final int BButton_White = R.style.BButton_White; 
	public static final int dialog = R.style.dialog;
	public static final int  MyDialogStyle = R.style.MyDialogStyle;
	public static final int  NotificationTitle = R.style.NotificationTitle;
	public static final int NotificationText = R.style.NotificationText;
	/**
	 * PopupWindow.setAnimationStyle accepts a style id such as this one and reads its window
	 * animation attributes from it; the int gives no check that the style defines them, so only
	 * the style resource shows whether it does.
	 */
	public static final int PopAnimStyle = R.style.PopAnimStyle;
	
	public static final int animation_camera_pop_menu = R.style.animation_camera_pop_menu;
	public static final int txt_camera_pop_menu = R.style.txt_camera_pop_menu;
	/**
	 * Context.obtainStyledAttributes(int, int[]) and TextView.setTextAppearance read attribute
	 * values from a style id like TTEXT and its variants; attributes a style does not define,
	 * directly or through a parent, are not set by it.
	 */
	public static final int  TTEXT = R.style.TTEXT;
	public static final int TTEXT_WihteWrap = R.style.TTEXT_WihteWrap;
	public static final int TTEXT_CustomWrap = R.style.TTEXT_CustomWrap;
	public static final int TTEXT_CustomFull = R.style.TTEXT_CustomFull;
	
	}
}
