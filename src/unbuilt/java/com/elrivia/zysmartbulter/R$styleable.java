/*
 * Gives each custom view's group of styleable attributes two kinds of static data. The first is
 * one public int array of attribute identifiers per group, filled in once by the static
 * initializer. The second is one int constant per attribute, giving that attribute's position
 * inside its group's array. A reader takes a group array such as WheelView and picks an entry with
 * a constant such as WheelView_wv_textSize. In every group the constants run 0, 1, 2 and so on up
 * to the array length minus one, and the array values are in ascending order. No methods run here;
 * all work is field setup when the class loads.
 */
package com.elrivia.zysmartbulter;

/**
 * Holds only static members and is never instantiated. In the usual Android styleable pattern, a
 * group array is passed with an AttributeSet to Context.obtainStyledAttributes, and the matching
 * Group_attr constant is then the index into the returned TypedArray. That result follows the
 * group array's order, so each constant has to match its attribute's slot in that array.
 */
public final class R$styleable {
	/**
	 * Every array field is null until the static block below assigns it. Its length equals the
	 * number of index constants with the same group prefix, for example 19 for FlowLayout, 2 for
	 * MTextView and 23 for WheelView. Every reader shares the same array instance.
	 */
	public static int[] FlowLayout;
	public static int[] FormField;
	public static int[] ImageUploader;
	public static int[] MTextView;
	public static int[] MarqueeLayout;
	public static int[] MarqueeTextView;
	public static int[] MessageView;
	public static int[] NumberEditLayout;
	public static int[] RatioImageView;
	public static int[] RoundImageView;
	public static int[] SearchLayout;
	public static int[] ShapeFrameLayout;
	public static int[] ShapeLinearLayout;
	public static int[] ShapeRelativeLayout;
	public static int[] SuperLayout;
	public static int[] TabBar;
	public static int[] TabLayoutBar;
	public static int[] VerifyCodeButton;
	public static int[] VerifyCodeInput;
	public static int[] WheelView;
	/**
	 * FlowLayout indexes run 0 to 18, alphabetically by name, and match the 19 slots of
	 * FlowLayout. For example, FlowLayout_fl_textSize = 16 selects FlowLayout[16], the seventeenth
	 * value assigned in the static block.
	 */
	public static int FlowLayout_fl_background = 0;
	public static int FlowLayout_fl_gridRowNum = 1;
	public static int FlowLayout_fl_isFlow = 2;
	public static int FlowLayout_fl_itemBackground = 3;
	public static int FlowLayout_fl_itemSelectedBackground = 4;
	public static int FlowLayout_fl_item_padding_bottom = 5;
	public static int FlowLayout_fl_item_padding_end = 6;
	public static int FlowLayout_fl_item_padding_start = 7;
	public static int FlowLayout_fl_item_padding_top = 8;
	public static int FlowLayout_fl_radius = 9;
	public static int FlowLayout_fl_selectedStrokeColor = 10;
	public static int FlowLayout_fl_selectedTextColor = 11;
	public static int FlowLayout_fl_selectedTextSize = 12;
	public static int FlowLayout_fl_strokeColor = 13;
	public static int FlowLayout_fl_strokeWidth = 14;
	public static int FlowLayout_fl_textColor = 15;
	public static int FlowLayout_fl_textSize = 16;
	/**
	 * These two names lack the fl_ prefix but still belong to the FlowLayout group. Indexes 17 and
	 * 18 select the last two FlowLayout entries, which stand apart numerically from the contiguous
	 * run in slots 0 to 16.
	 */
	public static int FlowLayout_itemSpacing = 17;
	public static int FlowLayout_lineSpacing = 18;
	/**
	 * FormField indexes 0 to 12 line up with the 13 consecutive values in the FormField array, so
	 * each index equals that value's offset from the first entry.
	 */
	public static int FormField_ff_fieldText = 0;
	public static int FormField_ff_fieldTextBold = 1;
	public static int FormField_ff_fieldTextColor = 2;
	public static int FormField_ff_fieldTextSize = 3;
	public static int FormField_ff_hint = 4;
	public static int FormField_ff_hintColor = 5;
	public static int FormField_ff_inputMaxLength = 6;
	public static int FormField_ff_inputMaxLines = 7;
	public static int FormField_ff_inputText = 8;
	public static int FormField_ff_inputTextColor = 9;
	public static int FormField_ff_inputTextSize = 10;
	public static int FormField_ff_required = 11;
	public static int FormField_ff_requiredColor = 12;
	/**
	 * ImageUploader has 8 slots, and its values are not consecutive, so an index cannot be worked
	 * out by subtracting from the first value. Use these constants directly.
	 */
	public static int ImageUploader_addImageRes = 0;
	public static int ImageUploader_delImageMargin = 1;
	public static int ImageUploader_delImageRes = 2;
	public static int ImageUploader_hSpace = 3;
	public static int ImageUploader_imageRadius = 4;
	public static int ImageUploader_maxImages = 5;
	public static int ImageUploader_spanCount = 6;
	public static int ImageUploader_vSpace = 7;
	/**
	 * MTextView has only two slots: 0 for drawableHeight and 1 for drawableWidth.
	 */
	public static int MTextView_drawableHeight = 0;
	public static int MTextView_drawableWidth = 1;
	/**
	 * MarqueeLayout indexes 0 to 4 cover its five consecutive array values. The MarqueeTextView
	 * group below is separate, with its own 14 slots under the mtv_ prefix.
	 */
	public static int MarqueeLayout_ml_duration = 0;
	public static int MarqueeLayout_ml_enableFadeEdge = 1;
	public static int MarqueeLayout_ml_loop = 2;
	public static int MarqueeLayout_ml_scrollDelay = 3;
	public static int MarqueeLayout_ml_speed = 4;
	public static int MarqueeTextView_mtv_duration = 0;
	public static int MarqueeTextView_mtv_enableFadeEdge = 1;
	public static int MarqueeTextView_mtv_letterSpacing = 2;
	public static int MarqueeTextView_mtv_loop = 3;
	public static int MarqueeTextView_mtv_maxDuration = 4;
	public static int MarqueeTextView_mtv_maxWidth = 5;
	public static int MarqueeTextView_mtv_scrollDelay = 6;
	public static int MarqueeTextView_mtv_speed = 7;
	public static int MarqueeTextView_mtv_text = 8;
	public static int MarqueeTextView_mtv_textAlign = 9;
	public static int MarqueeTextView_mtv_textBold = 10;
	public static int MarqueeTextView_mtv_textColor = 11;
	public static int MarqueeTextView_mtv_textSize = 12;
	public static int MarqueeTextView_mtv_typefacePath = 13;
	/**
	 * MessageView indexes 0 to 5 match its six-entry array. Slot 3 (src) and slot 4 (tint) hold
	 * widely spaced values, so the positions are fixed only by these constants.
	 */
	public static int MessageView_dot_margin = 0;
	public static int MessageView_dot_mode = 1;
	public static int MessageView_showDot = 2;
	public static int MessageView_src = 3;
	public static int MessageView_tint = 4;
	public static int MessageView_widget_padding = 5;
	public static int NumberEditLayout_nel_hint = 0;
	public static int NumberEditLayout_nel_hintColor = 1;
	public static int NumberEditLayout_nel_inputBgColor = 2;
	public static int NumberEditLayout_nel_inputCorner = 3;
	public static int NumberEditLayout_nel_inputPadding = 4;
	public static int NumberEditLayout_nel_inputTextColor = 5;
	public static int NumberEditLayout_nel_inputTextSize = 6;
	public static int NumberEditLayout_nel_maxTextNumber = 7;
	public static int NumberEditLayout_nel_numberTextColor = 8;
	public static int NumberEditLayout_nel_numberTextSize = 9;
	public static int NumberEditLayout_nel_numberTopSpace = 10;
	/**
	 * RatioImageView and RoundImageView share the riv_ prefix, and their array values interleave
	 * numerically. RatioImageView takes four values that sit between RoundImageView's, so
	 * RatioImageView_riv_ratio = 3 is slot 3 of RatioImageView only and must never be used with
	 * RoundImageView.
	 */
	public static int RatioImageView_riv_expandWidth = 0;
	public static int RatioImageView_riv_limitHeight = 1;
	public static int RatioImageView_riv_limitWidth = 2;
	public static int RatioImageView_riv_ratio = 3;
	/**
	 * RoundImageView indexes 0 to 11 cover its twelve-entry array. The gaps in its value run are
	 * where RatioImageView's values fall.
	 */
	public static int RoundImageView_riv_border_color = 0;
	public static int RoundImageView_riv_border_width = 1;
	public static int RoundImageView_riv_bottom_left_radius = 2;
	public static int RoundImageView_riv_bottom_right_radius = 3;
	public static int RoundImageView_riv_corner_radius = 4;
	public static int RoundImageView_riv_inner_border_color = 5;
	public static int RoundImageView_riv_inner_border_width = 6;
	public static int RoundImageView_riv_is_circle = 7;
	public static int RoundImageView_riv_is_cover_src = 8;
	public static int RoundImageView_riv_mask_color = 9;
	public static int RoundImageView_riv_top_left_radius = 10;
	public static int RoundImageView_riv_top_right_radius = 11;
	/**
	 * SearchLayout and SuperLayout both use the sl_ prefix, and their values interleave.
	 * SearchLayout's first four values fall inside a gap in SuperLayout's run, so only the group
	 * prefix of the constant name tells which array an index belongs to.
	 */
	public static int SearchLayout_sl_clearIcon = 0;
	public static int SearchLayout_sl_clearIconSize = 1;
	public static int SearchLayout_sl_hint = 2;
	public static int SearchLayout_sl_hintColor = 3;
	public static int SearchLayout_sl_searchIcon = 4;
	public static int SearchLayout_sl_searchIconPosition = 5;
	public static int SearchLayout_sl_searchIconSize = 6;
	public static int SearchLayout_sl_searchIconSpace = 7;
	public static int SearchLayout_sl_showClearIconWhenEmpty = 8;
	public static int SearchLayout_sl_showSearchIcon = 9;
	public static int SearchLayout_sl_textColor = 10;
	public static int SearchLayout_sl_textSize = 11;
	/**
	 * ShapeFrameLayout, ShapeLinearLayout and ShapeRelativeLayout have the same 20 attribute
	 * suffixes in the same order. Index k therefore means the same suffix in all three groups, for
	 * example 4 is corner, while each group's array holds its own values.
	 */
	public static int ShapeFrameLayout_sfl_background = 0;
	public static int ShapeFrameLayout_sfl_bottomLeftCorner = 1;
	public static int ShapeFrameLayout_sfl_bottomLineColor = 2;
	public static int ShapeFrameLayout_sfl_bottomRightCorner = 3;
	public static int ShapeFrameLayout_sfl_corner = 4;
	public static int ShapeFrameLayout_sfl_enableRipple = 5;
	public static int ShapeFrameLayout_sfl_gradientCenterColor = 6;
	public static int ShapeFrameLayout_sfl_gradientEndColor = 7;
	public static int ShapeFrameLayout_sfl_gradientOrientation = 8;
	public static int ShapeFrameLayout_sfl_gradientStartColor = 9;
	public static int ShapeFrameLayout_sfl_lineSize = 10;
	public static int ShapeFrameLayout_sfl_rippleColor = 11;
	public static int ShapeFrameLayout_sfl_shadowColor = 12;
	public static int ShapeFrameLayout_sfl_shadowSize = 13;
	public static int ShapeFrameLayout_sfl_solid = 14;
	public static int ShapeFrameLayout_sfl_stroke = 15;
	public static int ShapeFrameLayout_sfl_strokeWidth = 16;
	public static int ShapeFrameLayout_sfl_topLeftCorner = 17;
	public static int ShapeFrameLayout_sfl_topLineColor = 18;
	public static int ShapeFrameLayout_sfl_topRightCorner = 19;
	public static int ShapeLinearLayout_sll_background = 0;
	public static int ShapeLinearLayout_sll_bottomLeftCorner = 1;
	public static int ShapeLinearLayout_sll_bottomLineColor = 2;
	public static int ShapeLinearLayout_sll_bottomRightCorner = 3;
	public static int ShapeLinearLayout_sll_corner = 4;
	public static int ShapeLinearLayout_sll_enableRipple = 5;
	public static int ShapeLinearLayout_sll_gradientCenterColor = 6;
	public static int ShapeLinearLayout_sll_gradientEndColor = 7;
	public static int ShapeLinearLayout_sll_gradientOrientation = 8;
	public static int ShapeLinearLayout_sll_gradientStartColor = 9;
	public static int ShapeLinearLayout_sll_lineSize = 10;
	public static int ShapeLinearLayout_sll_rippleColor = 11;
	public static int ShapeLinearLayout_sll_shadowColor = 12;
	public static int ShapeLinearLayout_sll_shadowSize = 13;
	public static int ShapeLinearLayout_sll_solid = 14;
	public static int ShapeLinearLayout_sll_stroke = 15;
	public static int ShapeLinearLayout_sll_strokeWidth = 16;
	public static int ShapeLinearLayout_sll_topLeftCorner = 17;
	public static int ShapeLinearLayout_sll_topLineColor = 18;
	public static int ShapeLinearLayout_sll_topRightCorner = 19;
	public static int ShapeRelativeLayout_srl_background = 0;
	public static int ShapeRelativeLayout_srl_bottomLeftCorner = 1;
	public static int ShapeRelativeLayout_srl_bottomLineColor = 2;
	public static int ShapeRelativeLayout_srl_bottomRightCorner = 3;
	public static int ShapeRelativeLayout_srl_corner = 4;
	public static int ShapeRelativeLayout_srl_enableRipple = 5;
	public static int ShapeRelativeLayout_srl_gradientCenterColor = 6;
	public static int ShapeRelativeLayout_srl_gradientEndColor = 7;
	public static int ShapeRelativeLayout_srl_gradientOrientation = 8;
	public static int ShapeRelativeLayout_srl_gradientStartColor = 9;
	public static int ShapeRelativeLayout_srl_lineSize = 10;
	public static int ShapeRelativeLayout_srl_rippleColor = 11;
	public static int ShapeRelativeLayout_srl_shadowColor = 12;
	public static int ShapeRelativeLayout_srl_shadowSize = 13;
	public static int ShapeRelativeLayout_srl_solid = 14;
	public static int ShapeRelativeLayout_srl_stroke = 15;
	public static int ShapeRelativeLayout_srl_strokeWidth = 16;
	public static int ShapeRelativeLayout_srl_topLeftCorner = 17;
	public static int ShapeRelativeLayout_srl_topLineColor = 18;
	public static int ShapeRelativeLayout_srl_topRightCorner = 19;
	/**
	 * SuperLayout is the largest group, with 33 slots, indexes 0 to 32. Slots 0 to 4 use one run
	 * of values and slots 5 to 32 a second run, separated by the values SearchLayout takes.
	 */
	public static int SuperLayout_sl_centerText = 0;
	public static int SuperLayout_sl_centerTextBg = 1;
	public static int SuperLayout_sl_centerTextBold = 2;
	public static int SuperLayout_sl_centerTextColor = 3;
	public static int SuperLayout_sl_centerTextSize = 4;
	public static int SuperLayout_sl_leftImageSize = 5;
	public static int SuperLayout_sl_leftImageSrc = 6;
	public static int SuperLayout_sl_leftSubText = 7;
	public static int SuperLayout_sl_leftSubTextColor = 8;
	public static int SuperLayout_sl_leftSubTextSize = 9;
	public static int SuperLayout_sl_leftText = 10;
	public static int SuperLayout_sl_leftTextBold = 11;
	public static int SuperLayout_sl_leftTextColor = 12;
	public static int SuperLayout_sl_leftTextMarginBottom = 13;
	public static int SuperLayout_sl_leftTextMarginLeft = 14;
	public static int SuperLayout_sl_leftTextMarginRight = 15;
	public static int SuperLayout_sl_leftTextMarginTop = 16;
	public static int SuperLayout_sl_leftTextSize = 17;
	public static int SuperLayout_sl_rightImage2Height = 18;
	public static int SuperLayout_sl_rightImage2MarginLeft = 19;
	public static int SuperLayout_sl_rightImage2Src = 20;
	public static int SuperLayout_sl_rightImage2Width = 21;
	public static int SuperLayout_sl_rightImageMarginLeft = 22;
	public static int SuperLayout_sl_rightImageSize = 23;
	public static int SuperLayout_sl_rightImageSrc = 24;
	public static int SuperLayout_sl_rightText = 25;
	public static int SuperLayout_sl_rightTextBg = 26;
	public static int SuperLayout_sl_rightTextBgColor = 27;
	public static int SuperLayout_sl_rightTextBold = 28;
	public static int SuperLayout_sl_rightTextColor = 29;
	public static int SuperLayout_sl_rightTextHeight = 30;
	public static int SuperLayout_sl_rightTextSize = 31;
	public static int SuperLayout_sl_rightTextWidth = 32;
	/**
	 * TabBar indexes 0 to 17 match its 18 consecutive values. TabLayoutBar below is a distinct
	 * nine-slot group whose values come just before TabBar's.
	 */
	public static int TabBar_tb_iconHeight = 0;
	public static int TabBar_tb_iconPosition = 1;
	public static int TabBar_tb_iconSize = 2;
	public static int TabBar_tb_iconSpace = 3;
	public static int TabBar_tb_iconWidth = 4;
	public static int TabBar_tb_isSelectBold = 5;
	public static int TabBar_tb_normalBgColor = 6;
	public static int TabBar_tb_normalColor = 7;
	public static int TabBar_tb_normalTextSize = 8;
	public static int TabBar_tb_selectTextSize = 9;
	public static int TabBar_tb_selectedBgColor = 10;
	public static int TabBar_tb_selectedColor = 11;
	public static int TabBar_tb_tabHeight = 12;
	public static int TabBar_tb_tabPadding = 13;
	public static int TabBar_tb_tabSpace = 14;
	public static int TabBar_tb_tabWidthEqual = 15;
	public static int TabBar_tb_textSize = 16;
	public static int TabBar_tb_typefacePath = 17;
	/**
	 * TabLayoutBar uses the tab_ prefix. Its nine indexes 0 to 8 line up with nine consecutive
	 * values.
	 */
	public static int TabLayoutBar_tab_height = 0;
	public static int TabLayoutBar_tab_indicator_color = 1;
	public static int TabLayoutBar_tab_selectedColor = 2;
	public static int TabLayoutBar_tab_selectedTextSize = 3;
	public static int TabLayoutBar_tab_show_red_dot = 4;
	public static int TabLayoutBar_tab_style = 5;
	public static int TabLayoutBar_tab_unselectColor = 6;
	public static int TabLayoutBar_tab_unselectTextSize = 7;
	public static int TabLayoutBar_tab_width_equal = 8;
	/**
	 * VerifyCodeButton has five slots, and VerifyCodeInput's nine values continue straight after
	 * them. The two groups still have separate arrays, each indexed from 0.
	 */
	public static int VerifyCodeButton_vcb_alphaWhenCountDown = 0;
	public static int VerifyCodeButton_vcb_countDownText = 1;
	public static int VerifyCodeButton_vcb_defText = 2;
	public static int VerifyCodeButton_vcb_resendDuration = 3;
	public static int VerifyCodeButton_vcb_resendText = 4;
	public static int VerifyCodeInput_vci_corner = 0;
	public static int VerifyCodeInput_vci_count = 1;
	public static int VerifyCodeInput_vci_focusBorder = 2;
	public static int VerifyCodeInput_vci_observerClipboard = 3;
	public static int VerifyCodeInput_vci_size = 4;
	public static int VerifyCodeInput_vci_solid = 5;
	public static int VerifyCodeInput_vci_space = 6;
	public static int VerifyCodeInput_vci_textColor = 7;
	public static int VerifyCodeInput_vci_textSize = 8;
	/**
	 * WheelView indexes 0 to 22 map onto its 23 consecutive values. For example,
	 * WheelView_wv_visibleItems = 22 selects the last slot.
	 */
	public static int WheelView_wv_autoFitTextSize = 0;
	public static int WheelView_wv_curved = 1;
	public static int WheelView_wv_curvedArcDirection = 2;
	public static int WheelView_wv_curvedArcDirectionFactor = 3;
	public static int WheelView_wv_curvedRefractRatio = 4;
	public static int WheelView_wv_cyclic = 5;
	public static int WheelView_wv_dividerColor = 6;
	public static int WheelView_wv_dividerHeight = 7;
	public static int WheelView_wv_dividerPaddingForWrap = 8;
	public static int WheelView_wv_dividerType = 9;
	public static int WheelView_wv_drawSelectedRect = 10;
	public static int WheelView_wv_integerFormat = 11;
	public static int WheelView_wv_integerNeedFormat = 12;
	public static int WheelView_wv_lineSpacing = 13;
	public static int WheelView_wv_normalItemTextColor = 14;
	public static int WheelView_wv_selectedItemPosition = 15;
	public static int WheelView_wv_selectedItemTextColor = 16;
	public static int WheelView_wv_selectedRectColor = 17;
	public static int WheelView_wv_showDivider = 18;
	public static int WheelView_wv_textAlign = 19;
	public static int WheelView_wv_textBoundaryMargin = 20;
	public static int WheelView_wv_textSize = 21;
	public static int WheelView_wv_visibleItems = 22;

	static {
		// Runs once when the class loads, after the inline index constants above have been set. It
		// gives each group field its array in the order that the index constants expect.
		int[] array = new int[19];
		array[0] = 2130969031;
		array[1] = 2130969032;
		array[2] = 2130969033;
		array[3] = 2130969034;
		array[4] = 2130969035;
		array[5] = 2130969036;
		array[6] = 2130969037;
		array[7] = 2130969038;
		array[8] = 2130969039;
		array[9] = 2130969040;
		array[10] = 2130969041;
		array[11] = 2130969042;
		array[12] = 2130969043;
		array[13] = 2130969044;
		array[14] = 2130969045;
		array[15] = 2130969046;
		array[16] = 2130969047;
		// Slots 17 and 18 break the consecutive run of slots 0 to 16 but keep the array ascending.
		array[17] = 2130969197;
		array[18] = 2130969311;
		// The array is published only after all 19 slots are filled, so FlowLayout never refers to
		// a partly filled array.
		FlowLayout = array;
		// Unlike FlowLayout, the remaining groups use array initializers. The result is the same:
		// a new array with the listed values in order.
		FormField = new int[] {2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023,
				2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029};
		ImageUploader = new int[] {2130968619, 2130968914, 2130968915, 2130969110, 2130969148, 2130969376, 2130969717,
				2130970085};
		MTextView = new int[] {2130968942, 2130968950};
		MarqueeLayout = new int[] {2130969395, 2130969396, 2130969397, 2130969398, 2130969399};
		MarqueeTextView = new int[] {2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441,
				2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448};
		MessageView = new int[] {2130968934, 2130968935, 2130969634, 2130969727, 2130970008, 2130970125};
		NumberEditLayout = new int[] {2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462,
				2130969463, 2130969464, 2130969465, 2130969466};
		// Entries 0 to 3 here correspond to RatioImageView_riv_expandWidth, riv_limitHeight,
		// riv_limitWidth and riv_ratio.
		RatioImageView = new int[] {2130969566, 2130969571, 2130969572, 2130969574};
		RoundImageView = new int[] {2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969567, 2130969568,
				2130969569, 2130969570, 2130969573, 2130969575, 2130969576};
		// The first four values are consecutive, then the run jumps, matching the split between
		// SearchLayout indexes 3 and 4.
		SearchLayout = new int[] {2130969652, 2130969653, 2130969654, 2130969655, 2130969684, 2130969685, 2130969686,
				2130969687, 2130969688, 2130969689, 2130969690, 2130969691};
		// Length 20, matching ShapeFrameLayout indexes 0 to 19. The two Shape arrays that follow
		// have the same length and layout.
		ShapeFrameLayout = new int[] {2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605,
				2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613,
				2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619};
		ShapeLinearLayout = new int[] {2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699,
				2130969700, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707,
				2130969708, 2130969709, 2130969710, 2130969711, 2130969712, 2130969713};
		ShapeRelativeLayout = new int[] {2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796,
				2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804,
				2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810};
		// The run breaks between slot 4 and slot 5, where SearchLayout's first four values sit.
		SuperLayout = new int[] {2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969656, 2130969657,
				2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665,
				2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673,
				2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681,
				2130969682, 2130969683};
		TabBar = new int[] {2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893,
				2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901,
				2130969902, 2130969903, 2130969904};
		TabLayoutBar = new int[] {2130969877, 2130969878, 2130969879, 2130969880, 2130969881, 2130969882, 2130969883,
				2130969884, 2130969885};
		VerifyCodeButton = new int[] {2130970087, 2130970088, 2130970089, 2130970090, 2130970091};
		VerifyCodeInput = new int[] {2130970092, 2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098,
				2130970099, 2130970100};
		// The 23 values here correspond to WheelView indexes 0 to 22.
		WheelView = new int[] {2130970136, 2130970137, 2130970138, 2130970139, 2130970140, 2130970141, 2130970142,
				2130970143, 2130970144, 2130970145, 2130970146, 2130970147, 2130970148, 2130970149, 2130970150,
				2130970151, 2130970152, 2130970153, 2130970154, 2130970155, 2130970156, 2130970157, 2130970158};
	}

	/**
	 * Keeps the class from being instantiated, so members are reached only through static access.
	 */
	private R$styleable() {}
}
