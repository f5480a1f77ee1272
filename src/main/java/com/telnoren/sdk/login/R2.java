/*
 * Groups int constants into nine nested classes, one per resource kind, and tags each field with
 * the support annotation for that kind, so lint can flag an id passed where another kind is
 * expected. Inside a class the values climb by one in listed order from a base owned by that
 * class. The nine bases sit at least 65536 apart, so no value in the file repeats. Every field is
 * static final with a literal, which makes it a compile-time constant that javac copies into each
 * class that reads it, so a changed value reaches callers only after they are recompiled.
 */
package com.telnoren.sdk.login;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Constant resource ids of this library, usable where compile-time constants are needed.
 */
public final class R2 {
    /**
     * Integer-resource ids, ten of them, 2131558401 through 2131558410. This base is exactly 65536
     * above the id base 2131492865, and the largest id, 2131493159, ends far below it, so the two
     * ranges cannot meet. Read these through an integer lookup such as Resources.getInteger; the
     * id itself is not the configured number.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558403;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558404;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558405;
        @IntegerRes
        public static final int config_tooltipAnimTime = 2131558406;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558407;
        /**
         * hide_password_duration (2131558408) and show_password_duration (2131558409) are
         * neighbours one apart; both are plain ints of the same kind, so swapping them compiles
         * and lint stays silent, and only the value that gets read changes.
         */
        @IntegerRes
        public static final int hide_password_duration = 2131558408;
        @IntegerRes
        public static final int show_password_duration = 2131558409;
        /**
         * Last integer entry, base + 9. With ten entries the class covers 2131558401 to
         * 2131558410, and the next higher value anywhere in the file is the string base
         * 2132082689.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558410;
    }

    /**
     * Boolean-resource ids, five of them, 2131034113 through 2131034117. The base is 65536 above
     * the attr base 2130968577 and 65536 below the color base 2131099649; each neighbouring range
     * holds far fewer than 65536 entries, so no overlap arises. Read them through a boolean lookup
     * such as Resources.getBoolean.
     */
    public static final class bool {
        /**
         * First boolean entry and the class base; abc_config_showMenuShortcutsWhenKeyboardPresent,
         * fifth, is 2131034113 + 4 = 2131034117. The support resource annotations are kept in
         * class files for tools but are not visible through reflection at runtime, so the kind
         * checks happen in lint, not while the app runs.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        /**
         * Last boolean entry. Entries are listed in ASCII order of name and the values follow that
         * order, which is why abc_config_closeDialogWhenTouchOutside (2131034116) sits one below
         * this one.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
    }

    public static final class attr {
        /**
         * First attribute entry and the class base. Any attribute's value is this base plus its
         * zero-based position, so a value can be checked by counting entries instead of searching
         * for it.
         */
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968579;
        @AttrRes
        public static final int actionBarSize = 2130968580;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968581;
        @AttrRes
        public static final int actionBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes
        public static final int actionBarTheme = 2130968586;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes
        public static final int actionButtonStyle = 2130968588;
        @AttrRes
        public static final int actionDropDownStyle = 2130968589;
        @AttrRes
        public static final int actionLayout = 2130968590;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes
        public static final int actionMenuTextColor = 2130968592;
        @AttrRes
        public static final int actionModeBackground = 2130968593;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968594;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968597;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968598;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968599;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968602;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968603;
        @AttrRes
        public static final int actionModeStyle = 2130968604;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968607;
        @AttrRes
        public static final int actionProviderClass = 2130968608;
        @AttrRes
        public static final int actionViewClass = 2130968609;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968610;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968611;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968612;
        @AttrRes
        public static final int alertDialogStyle = 2130968613;
        @AttrRes
        public static final int alertDialogTheme = 2130968614;
        @AttrRes
        public static final int allowStacking = 2130968615;
        /**
         * alpha is the fortieth attribute, so 2130968577 + 39 = 2130968616. The int identifies the
         * attribute; any level it stands for comes only from resolving it.
         */
        @AttrRes
        public static final int alpha = 2130968616;
        @AttrRes
        public static final int alphabeticModifiers = 2130968617;
        @AttrRes
        public static final int arrowHeadLength = 2130968618;
        @AttrRes
        public static final int arrowShaftLength = 2130968619;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968620;
        @AttrRes
        public static final int autoSizeMaxTextSize = 2130968621;
        @AttrRes
        public static final int autoSizeMinTextSize = 2130968622;
        @AttrRes
        public static final int autoSizePresetSizes = 2130968623;
        @AttrRes
        public static final int autoSizeStepGranularity = 2130968624;
        @AttrRes
        public static final int autoSizeTextType = 2130968625;
        @AttrRes
        public static final int background = 2130968626;
        @AttrRes
        public static final int backgroundSplit = 2130968627;
        @AttrRes
        public static final int backgroundStacked = 2130968628;
        @AttrRes
        public static final int backgroundTint = 2130968629;
        @AttrRes
        public static final int backgroundTintMode = 2130968630;
        @AttrRes
        public static final int barLength = 2130968631;
        /**
         * The five behavior_ attributes run 2130968632 through 2130968636, positions 55 to 59 from
         * zero: 2130968577 + 55 = 2130968632.
         */
        @AttrRes
        public static final int behavior_autoHide = 2130968632;
        @AttrRes
        public static final int behavior_hideable = 2130968633;
        @AttrRes
        public static final int behavior_overlapTop = 2130968634;
        @AttrRes
        public static final int behavior_peekHeight = 2130968635;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130968636;
        @AttrRes
        public static final int borderWidth = 2130968637;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968638;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130968639;
        @AttrRes
        public static final int bottomSheetStyle = 2130968640;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968641;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968642;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968643;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968644;
        @AttrRes
        public static final int buttonBarStyle = 2130968645;
        @AttrRes
        public static final int buttonGravity = 2130968646;
        @AttrRes
        public static final int buttonIconDimen = 2130968647;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968648;
        @AttrRes
        public static final int buttonStyle = 2130968649;
        @AttrRes
        public static final int buttonStyleSmall = 2130968650;
        @AttrRes
        public static final int buttonTint = 2130968651;
        @AttrRes
        public static final int buttonTintMode = 2130968652;
        @AttrRes
        public static final int checkboxStyle = 2130968653;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968654;
        @AttrRes
        public static final int closeIcon = 2130968655;
        @AttrRes
        public static final int closeItemLayout = 2130968656;
        @AttrRes
        public static final int collapseContentDescription = 2130968657;
        @AttrRes
        public static final int collapseIcon = 2130968658;
        @AttrRes
        public static final int collapsedTitleGravity = 2130968659;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130968660;
        /**
         * A field named color inside attr does not clash with R2's nested class color: the field
         * lives in attr's scope, so R2.attr.color is this int, 2130968661, while R2.color names
         * the class of color ids.
         */
        @AttrRes
        public static final int color = 2130968661;
        @AttrRes
        public static final int colorAccent = 2130968662;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968663;
        @AttrRes
        public static final int colorButtonNormal = 2130968664;
        @AttrRes
        public static final int colorControlActivated = 2130968665;
        @AttrRes
        public static final int colorControlHighlight = 2130968666;
        @AttrRes
        public static final int colorControlNormal = 2130968667;
        @AttrRes
        public static final int colorError = 2130968668;
        /**
         * colorPrimary (2130968669) is an attribute to resolve against the current theme. Entries
         * in the color class, such as primary_material_light (2131099750), name fixed color
         * resources. The two are not interchangeable even where their names look alike.
         */
        @AttrRes
        public static final int colorPrimary = 2130968669;
        @AttrRes
        public static final int colorPrimaryDark = 2130968670;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968671;
        @AttrRes
        public static final int commitIcon = 2130968672;
        @AttrRes
        public static final int contentDescription = 2130968673;
        @AttrRes
        public static final int contentInsetEnd = 2130968674;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968675;
        @AttrRes
        public static final int contentInsetLeft = 2130968676;
        @AttrRes
        public static final int contentInsetRight = 2130968677;
        @AttrRes
        public static final int contentInsetStart = 2130968678;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968679;
        @AttrRes
        public static final int contentScrim = 2130968680;
        @AttrRes
        public static final int controlBackground = 2130968681;
        @AttrRes
        public static final int coordinatorLayoutStyle = 2130968682;
        @AttrRes
        public static final int counterEnabled = 2130968683;
        @AttrRes
        public static final int counterMaxLength = 2130968684;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130968685;
        @AttrRes
        public static final int counterTextAppearance = 2130968686;
        @AttrRes
        public static final int customNavigationLayout = 2130968687;
        @AttrRes
        public static final int defaultQueryHint = 2130968688;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968689;
        @AttrRes
        public static final int dialogTheme = 2130968690;
        @AttrRes
        public static final int displayOptions = 2130968691;
        @AttrRes
        public static final int divider = 2130968692;
        @AttrRes
        public static final int dividerHorizontal = 2130968693;
        @AttrRes
        public static final int dividerPadding = 2130968694;
        @AttrRes
        public static final int dividerVertical = 2130968695;
        @AttrRes
        public static final int drawableSize = 2130968696;
        @AttrRes
        public static final int drawerArrowStyle = 2130968697;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968698;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968699;
        @AttrRes
        public static final int editTextBackground = 2130968700;
        @AttrRes
        public static final int editTextColor = 2130968701;
        @AttrRes
        public static final int editTextStyle = 2130968702;
        @AttrRes
        public static final int elevation = 2130968703;
        @AttrRes
        public static final int errorEnabled = 2130968704;
        @AttrRes
        public static final int errorTextAppearance = 2130968705;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968706;
        @AttrRes
        public static final int expanded = 2130968707;
        @AttrRes
        public static final int expandedTitleGravity = 2130968708;
        @AttrRes
        public static final int expandedTitleMargin = 2130968709;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130968710;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130968711;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130968712;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130968713;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130968714;
        @AttrRes
        public static final int fabCustomSize = 2130968715;
        @AttrRes
        public static final int fabSize = 2130968716;
        @AttrRes
        public static final int fastScrollEnabled = 2130968717;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 2130968718;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 2130968719;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 2130968720;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 2130968721;
        /**
         * The ten font attributes run from font (2130968722) to fontWeight (2130968731); font
         * comes first because a name that is a prefix of another sorts before it.
         */
        @AttrRes
        public static final int font = 2130968722;
        @AttrRes
        public static final int fontFamily = 2130968723;
        @AttrRes
        public static final int fontProviderAuthority = 2130968724;
        @AttrRes
        public static final int fontProviderCerts = 2130968725;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130968726;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130968727;
        @AttrRes
        public static final int fontProviderPackage = 2130968728;
        @AttrRes
        public static final int fontProviderQuery = 2130968729;
        @AttrRes
        public static final int fontStyle = 2130968730;
        @AttrRes
        public static final int fontWeight = 2130968731;
        @AttrRes
        public static final int foregroundInsidePadding = 2130968732;
        @AttrRes
        public static final int gapBetweenBars = 2130968733;
        @AttrRes
        public static final int goIcon = 2130968734;
        @AttrRes
        public static final int gt3gif = 2130968735;
        @AttrRes
        public static final int gt3gifViewStyle = 2130968736;
        @AttrRes
        public static final int gt3paused = 2130968737;
        @AttrRes
        public static final int headerLayout = 2130968738;
        @AttrRes
        public static final int height = 2130968739;
        @AttrRes
        public static final int hideOnContentScroll = 2130968740;
        @AttrRes
        public static final int hintAnimationEnabled = 2130968741;
        @AttrRes
        public static final int hintEnabled = 2130968742;
        @AttrRes
        public static final int hintTextAppearance = 2130968743;
        @AttrRes
        public static final int homeAsUpIndicator = 2130968744;
        @AttrRes
        public static final int homeLayout = 2130968745;
        /**
         * attr.icon (2130968746) and id.icon (2131492970) share a name but differ by 524224 and
         * belong to different kinds; the nested class written before the name picks which, and
         * static imports of both by simple name leave that name ambiguous.
         */
        @AttrRes
        public static final int icon = 2130968746;
        @AttrRes
        public static final int iconTint = 2130968747;
        @AttrRes
        public static final int iconTintMode = 2130968748;
        @AttrRes
        public static final int iconifiedByDefault = 2130968749;
        @AttrRes
        public static final int imageButtonStyle = 2130968750;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130968751;
        @AttrRes
        public static final int initialActivityCount = 2130968752;
        @AttrRes
        public static final int insetForeground = 2130968753;
        @AttrRes
        public static final int isLightTheme = 2130968754;
        @AttrRes
        public static final int itemBackground = 2130968755;
        @AttrRes
        public static final int itemIconTint = 2130968756;
        @AttrRes
        public static final int itemPadding = 2130968757;
        @AttrRes
        public static final int itemTextAppearance = 2130968758;
        @AttrRes
        public static final int itemTextColor = 2130968759;
        @AttrRes
        public static final int keylines = 2130968760;
        @AttrRes
        public static final int layout = 2130968761;
        /**
         * layoutManager (2130968762) precedes layout_anchor (2130968763) because names are ordered
         * by character code and 'M' (77) sorts before '_' (95). Values track that order, so an
         * entry's neighbours are found by ASCII order, not by a case-blind alphabet.
         */
        @AttrRes
        public static final int layoutManager = 2130968762;
        @AttrRes
        public static final int layout_anchor = 2130968763;
        @AttrRes
        public static final int layout_anchorGravity = 2130968764;
        @AttrRes
        public static final int layout_behavior = 2130968765;
        @AttrRes
        public static final int layout_collapseMode = 2130968766;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130968767;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 2130968768;
        @AttrRes
        public static final int layout_insetEdge = 2130968769;
        @AttrRes
        public static final int layout_keyline = 2130968770;
        @AttrRes
        public static final int layout_scrollFlags = 2130968771;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130968772;
        /**
         * First of nine lib_prometheus attributes, which run 2130968773 through 2130968781 at
         * zero-based positions 196 to 204: 2130968577 + 196 = 2130968773.
         */
        @AttrRes
        public static final int lib_prometheus_agreement_text = 2130968773;
        @AttrRes
        public static final int lib_prometheus_agreement_url = 2130968774;
        /**
         * attr.lib_prometheus_check_box_checked is 2130968775, while
         * drawable.lib_prometheus_check_box_checked is 2131296364. The attribute must be resolved
         * through a theme or TypedArray before it yields a drawable, whereas the drawable id can
         * be loaded directly. Mixing them compiles, and only the annotations let lint catch it.
         */
        @AttrRes
        public static final int lib_prometheus_check_box_checked = 2130968775;
        /**
         * Same split as the entry above: this attribute is 2130968776 and the drawable of the same
         * name is 2131296365, each one above its checked counterpart in its own class.
         */
        @AttrRes
        public static final int lib_prometheus_check_box_unchecked = 2130968776;
        /**
         * lib_prometheus_color_primary (2130968777) is an attribute, while the color class holds
         * lib_prometheus_colorPrimary at 2131099729, spelled in camel case. The same pairing holds
         * for primaryDark (2130968778 against 2131099730) and primaryGray (2130968779 against
         * 2131099731).
         */
        @AttrRes
        public static final int lib_prometheus_color_primary = 2130968777;
        @AttrRes
        public static final int lib_prometheus_color_primaryDark = 2130968778;
        @AttrRes
        public static final int lib_prometheus_color_primaryGray = 2130968779;
        @AttrRes
        public static final int lib_prometheus_logo_drawable = 2130968780;
        @AttrRes
        public static final int lib_prometheus_show_back = 2130968781;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968782;
        @AttrRes
        public static final int listDividerAlertDialog = 2130968783;
        @AttrRes
        public static final int listItemLayout = 2130968784;
        @AttrRes
        public static final int listLayout = 2130968785;
        @AttrRes
        public static final int listMenuViewStyle = 2130968786;
        @AttrRes
        public static final int listPopupWindowStyle = 2130968787;
        @AttrRes
        public static final int listPreferredItemHeight = 2130968788;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968789;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968790;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968791;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968792;
        @AttrRes
        public static final int logo = 2130968793;
        @AttrRes
        public static final int logoDescription = 2130968794;
        @AttrRes
        public static final int maxActionInlineWidth = 2130968795;
        @AttrRes
        public static final int maxButtonHeight = 2130968796;
        @AttrRes
        public static final int measureWithLargestChild = 2130968797;
        @AttrRes
        public static final int menu = 2130968798;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130968799;
        @AttrRes
        public static final int navigationContentDescription = 2130968800;
        @AttrRes
        public static final int navigationIcon = 2130968801;
        @AttrRes
        public static final int navigationMode = 2130968802;
        @AttrRes
        public static final int numericModifiers = 2130968803;
        @AttrRes
        public static final int overlapAnchor = 2130968804;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968805;
        @AttrRes
        public static final int paddingEnd = 2130968806;
        @AttrRes
        public static final int paddingStart = 2130968807;
        @AttrRes
        public static final int paddingTopNoTitle = 2130968808;
        @AttrRes
        public static final int panelBackground = 2130968809;
        @AttrRes
        public static final int panelMenuListTheme = 2130968810;
        @AttrRes
        public static final int panelMenuListWidth = 2130968811;
        @AttrRes
        public static final int passwordToggleContentDescription = 2130968812;
        @AttrRes
        public static final int passwordToggleDrawable = 2130968813;
        @AttrRes
        public static final int passwordToggleEnabled = 2130968814;
        @AttrRes
        public static final int passwordToggleTint = 2130968815;
        @AttrRes
        public static final int passwordToggleTintMode = 2130968816;
        @AttrRes
        public static final int popupMenuStyle = 2130968817;
        @AttrRes
        public static final int popupTheme = 2130968818;
        @AttrRes
        public static final int popupWindowStyle = 2130968819;
        @AttrRes
        public static final int preserveIconSpacing = 2130968820;
        @AttrRes
        public static final int pressedTranslationZ = 2130968821;
        @AttrRes
        public static final int progressBarPadding = 2130968822;
        @AttrRes
        public static final int progressBarStyle = 2130968823;
        @AttrRes
        public static final int queryBackground = 2130968824;
        @AttrRes
        public static final int queryHint = 2130968825;
        @AttrRes
        public static final int radioButtonStyle = 2130968826;
        @AttrRes
        public static final int ratingBarStyle = 2130968827;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968828;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968829;
        @AttrRes
        public static final int reverseLayout = 2130968830;
        @AttrRes
        public static final int rippleColor = 2130968831;
        @AttrRes
        public static final int scrimAnimationDuration = 2130968832;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130968833;
        @AttrRes
        public static final int searchHintIcon = 2130968834;
        @AttrRes
        public static final int searchIcon = 2130968835;
        @AttrRes
        public static final int searchViewStyle = 2130968836;
        @AttrRes
        public static final int seekBarStyle = 2130968837;
        @AttrRes
        public static final int selectableItemBackground = 2130968838;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968839;
        @AttrRes
        public static final int showAsAction = 2130968840;
        @AttrRes
        public static final int showDividers = 2130968841;
        @AttrRes
        public static final int showText = 2130968842;
        /**
         * attr.showTitle (2130968843) and id.showTitle (2131493100) share a name across kinds,
         * 524257 apart; which one a caller gets depends only on the nested class it writes.
         */
        @AttrRes
        public static final int showTitle = 2130968843;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130968844;
        @AttrRes
        public static final int spanCount = 2130968845;
        @AttrRes
        public static final int spinBars = 2130968846;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130968847;
        @AttrRes
        public static final int spinnerStyle = 2130968848;
        @AttrRes
        public static final int splitTrack = 2130968849;
        @AttrRes
        public static final int srcCompat = 2130968850;
        @AttrRes
        public static final int stackFromEnd = 2130968851;
        @AttrRes
        public static final int state_above_anchor = 2130968852;
        @AttrRes
        public static final int state_collapsed = 2130968853;
        @AttrRes
        public static final int state_collapsible = 2130968854;
        @AttrRes
        public static final int statusBarBackground = 2130968855;
        @AttrRes
        public static final int statusBarScrim = 2130968856;
        @AttrRes
        public static final int subMenuArrow = 2130968857;
        @AttrRes
        public static final int submitBackground = 2130968858;
        @AttrRes
        public static final int subtitle = 2130968859;
        @AttrRes
        public static final int subtitleTextAppearance = 2130968860;
        @AttrRes
        public static final int subtitleTextColor = 2130968861;
        @AttrRes
        public static final int subtitleTextStyle = 2130968862;
        @AttrRes
        public static final int suggestionRowLayout = 2130968863;
        @AttrRes
        public static final int switchMinWidth = 2130968864;
        @AttrRes
        public static final int switchPadding = 2130968865;
        @AttrRes
        public static final int switchStyle = 2130968866;
        @AttrRes
        public static final int switchTextAppearance = 2130968867;
        @AttrRes
        public static final int tabBackground = 2130968868;
        @AttrRes
        public static final int tabContentStart = 2130968869;
        @AttrRes
        public static final int tabGravity = 2130968870;
        @AttrRes
        public static final int tabIndicatorColor = 2130968871;
        @AttrRes
        public static final int tabIndicatorHeight = 2130968872;
        @AttrRes
        public static final int tabMaxWidth = 2130968873;
        @AttrRes
        public static final int tabMinWidth = 2130968874;
        /**
         * tabMode appears both here (2130968875) and among the ids (2131493122). The attribute is
         * read from styled attributes and the id is compared with view ids. Only the annotations
         * mark which kind each one is.
         */
        @AttrRes
        public static final int tabMode = 2130968875;
        @AttrRes
        public static final int tabPadding = 2130968876;
        @AttrRes
        public static final int tabPaddingBottom = 2130968877;
        @AttrRes
        public static final int tabPaddingEnd = 2130968878;
        @AttrRes
        public static final int tabPaddingStart = 2130968879;
        @AttrRes
        public static final int tabPaddingTop = 2130968880;
        @AttrRes
        public static final int tabSelectedTextColor = 2130968881;
        @AttrRes
        public static final int tabTextAppearance = 2130968882;
        @AttrRes
        public static final int tabTextColor = 2130968883;
        @AttrRes
        public static final int textAllCaps = 2130968884;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130968885;
        @AttrRes
        public static final int textAppearanceListItem = 2130968886;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130968887;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130968888;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130968889;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130968890;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130968891;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130968892;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130968893;
        @AttrRes
        public static final int textColorError = 2130968894;
        @AttrRes
        public static final int textColorSearchUrl = 2130968895;
        @AttrRes
        public static final int theme = 2130968896;
        @AttrRes
        public static final int thickness = 2130968897;
        @AttrRes
        public static final int thumbTextPadding = 2130968898;
        @AttrRes
        public static final int thumbTint = 2130968899;
        @AttrRes
        public static final int thumbTintMode = 2130968900;
        @AttrRes
        public static final int tickMark = 2130968901;
        @AttrRes
        public static final int tickMarkTint = 2130968902;
        @AttrRes
        public static final int tickMarkTintMode = 2130968903;
        @AttrRes
        public static final int tint = 2130968904;
        @AttrRes
        public static final int tintMode = 2130968905;
        /**
         * attr.title is 2130968906 and id.title is 2131493132. A call expecting one kind and given
         * the other receives an int of the wrong kind, which lint can flag because the two carry
         * different annotations.
         */
        @AttrRes
        public static final int title = 2130968906;
        @AttrRes
        public static final int titleEnabled = 2130968907;
        @AttrRes
        public static final int titleMargin = 2130968908;
        @AttrRes
        public static final int titleMarginBottom = 2130968909;
        @AttrRes
        public static final int titleMarginEnd = 2130968910;
        @AttrRes
        public static final int titleMarginStart = 2130968911;
        @AttrRes
        public static final int titleMarginTop = 2130968912;
        @AttrRes
        public static final int titleMargins = 2130968913;
        @AttrRes
        public static final int titleTextAppearance = 2130968914;
        @AttrRes
        public static final int titleTextColor = 2130968915;
        @AttrRes
        public static final int titleTextStyle = 2130968916;
        @AttrRes
        public static final int toolbarId = 2130968917;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130968918;
        @AttrRes
        public static final int toolbarStyle = 2130968919;
        @AttrRes
        public static final int tooltipForegroundColor = 2130968920;
        @AttrRes
        public static final int tooltipFrameBackground = 2130968921;
        @AttrRes
        public static final int tooltipText = 2130968922;
        @AttrRes
        public static final int track = 2130968923;
        @AttrRes
        public static final int trackTint = 2130968924;
        @AttrRes
        public static final int trackTintMode = 2130968925;
        @AttrRes
        public static final int useCompatPadding = 2130968926;
        @AttrRes
        public static final int viewInflaterClass = 2130968927;
        @AttrRes
        public static final int voiceIcon = 2130968928;
        @AttrRes
        public static final int windowActionBar = 2130968929;
        @AttrRes
        public static final int windowActionBarOverlay = 2130968930;
        @AttrRes
        public static final int windowActionModeOverlay = 2130968931;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130968932;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130968933;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130968934;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130968935;
        @AttrRes
        public static final int windowMinWidthMajor = 2130968936;
        @AttrRes
        public static final int windowMinWidthMinor = 2130968937;
        /**
         * Last attribute, 362nd: 2130968577 + 361 = 2130968938. Values follow listed order one
         * apart, so inserting a name mid-list while keeping that rule moves every later value up
         * by one. That is another reason every caller must be rebuilt after this class changes.
         */
        @AttrRes
        public static final int windowNoTitle = 2130968938;
    }

    /**
     * Array-resource ids, 26 entries from 2130903041 to 2130903066, the lowest base in the file;
     * the attr base is 65536 higher. Read them through an array lookup such as
     * Resources.getStringArray, getIntArray or obtainTypedArray, matching how each array is
     * declared.
     */
    public static final class array {
        /**
         * Names end in the letters a to z in order, so an entry's value is the base plus the
         * letter's zero-based alphabet index; group_a is index 0, the base itself.
         */
        @ArrayRes
        public static final int smssdk_country_group_a = 2130903041;
        @ArrayRes
        public static final int smssdk_country_group_b = 2130903042;
        @ArrayRes
        public static final int smssdk_country_group_c = 2130903043;
        @ArrayRes
        public static final int smssdk_country_group_d = 2130903044;
        @ArrayRes
        public static final int smssdk_country_group_e = 2130903045;
        @ArrayRes
        public static final int smssdk_country_group_f = 2130903046;
        @ArrayRes
        public static final int smssdk_country_group_g = 2130903047;
        @ArrayRes
        public static final int smssdk_country_group_h = 2130903048;
        @ArrayRes
        public static final int smssdk_country_group_i = 2130903049;
        @ArrayRes
        public static final int smssdk_country_group_j = 2130903050;
        /**
         * group_k: k is the eleventh letter, index 10, so 2130903041 + 10 = 2130903051, as
         * written.
         */
        @ArrayRes
        public static final int smssdk_country_group_k = 2130903051;
        @ArrayRes
        public static final int smssdk_country_group_l = 2130903052;
        @ArrayRes
        public static final int smssdk_country_group_m = 2130903053;
        @ArrayRes
        public static final int smssdk_country_group_n = 2130903054;
        @ArrayRes
        public static final int smssdk_country_group_o = 2130903055;
        @ArrayRes
        public static final int smssdk_country_group_p = 2130903056;
        @ArrayRes
        public static final int smssdk_country_group_q = 2130903057;
        @ArrayRes
        public static final int smssdk_country_group_r = 2130903058;
        @ArrayRes
        public static final int smssdk_country_group_s = 2130903059;
        @ArrayRes
        public static final int smssdk_country_group_t = 2130903060;
        @ArrayRes
        public static final int smssdk_country_group_u = 2130903061;
        @ArrayRes
        public static final int smssdk_country_group_v = 2130903062;
        @ArrayRes
        public static final int smssdk_country_group_w = 2130903063;
        @ArrayRes
        public static final int smssdk_country_group_x = 2130903064;
        @ArrayRes
        public static final int smssdk_country_group_y = 2130903065;
        /**
         * group_z closes the run at index 25: 2130903041 + 25 = 2130903066. Arithmetic from
         * smssdk_country_group_a to a later letter gives the right id only while this one-apart,
         * a-to-z order holds; naming each field directly does not depend on it.
         */
        @ArrayRes
        public static final int smssdk_country_group_z = 2130903066;
    }

    public static final class color {
        /**
         * First color entry and the class base; tooltip_background_light, the 120th, is 2131099649
         * + 119 = 2131099768.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2131099652;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099654;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099655;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099657;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099658;
        /**
         * Dark and light variants with a shared stem sit next to each other because "dark" sorts
         * before "light": abc_primary_text_material_dark is 2131099659 and its light twin
         * 2131099660.
         */
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099659;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099660;
        @ColorRes
        public static final int abc_search_url_text = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099663;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099665;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099666;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099667;
        @ColorRes
        public static final int abc_tint_default = 2131099668;
        @ColorRes
        public static final int abc_tint_edittext = 2131099669;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099670;
        @ColorRes
        public static final int abc_tint_spinner = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099672;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099673;
        @ColorRes
        public static final int accent_material_dark = 2131099674;
        @ColorRes
        public static final int accent_material_light = 2131099675;
        @ColorRes
        public static final int background_floating_material_dark = 2131099676;
        @ColorRes
        public static final int background_floating_material_light = 2131099677;
        @ColorRes
        public static final int background_material_dark = 2131099678;
        @ColorRes
        public static final int background_material_light = 2131099679;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099680;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099681;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099682;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099683;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099684;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099685;
        @ColorRes
        public static final int button_material_dark = 2131099686;
        @ColorRes
        public static final int button_material_light = 2131099687;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 2131099688;
        @ColorRes
        public static final int design_error = 2131099689;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131099690;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131099691;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131099692;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131099693;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131099694;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131099695;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131099696;
        @ColorRes
        public static final int design_snackbar_background_color = 2131099697;
        @ColorRes
        public static final int design_tint_password_toggle = 2131099698;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099699;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099700;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099701;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099702;
        @ColorRes
        public static final int error_color_material = 2131099703;
        @ColorRes
        public static final int foreground_material_dark = 2131099704;
        @ColorRes
        public static final int foreground_material_light = 2131099705;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099706;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099707;
        /**
         * Opens a block of 24 lib_prometheus colors, 2131099708 through 2131099731: 2131099731 −
         * 2131099708 + 1 = 24.
         */
        @ColorRes
        public static final int lib_prometheus_28000000 = 2131099708;
        @ColorRes
        public static final int lib_prometheus_333333 = 2131099709;
        @ColorRes
        public static final int lib_prometheus_666666 = 2131099710;
        @ColorRes
        public static final int lib_prometheus_7A000000 = 2131099711;
        @ColorRes
        public static final int lib_prometheus_838383 = 2131099712;
        @ColorRes
        public static final int lib_prometheus_878686 = 2131099713;
        @ColorRes
        public static final int lib_prometheus_99000000 = 2131099714;
        @ColorRes
        public static final int lib_prometheus_998E8E8E = 2131099715;
        @ColorRes
        public static final int lib_prometheus_999999 = 2131099716;
        @ColorRes
        public static final int lib_prometheus_A2A2A2 = 2131099717;
        @ColorRes
        public static final int lib_prometheus_AAAAAA = 2131099718;
        @ColorRes
        public static final int lib_prometheus_B3B3B3 = 2131099719;
        @ColorRes
        public static final int lib_prometheus_C0C0C0 = 2131099720;
        @ColorRes
        public static final int lib_prometheus_DDDDDD = 2131099721;
        @ColorRes
        public static final int lib_prometheus_DE000000 = 2131099722;
        @ColorRes
        public static final int lib_prometheus_EEEEEE = 2131099723;
        @ColorRes
        public static final int lib_prometheus_F7F7F7 = 2131099724;
        @ColorRes
        public static final int lib_prometheus_FF6900 = 2131099725;
        @ColorRes
        public static final int lib_prometheus_FFD6BA = 2131099726;
        /**
         * lib_prometheus_FFFFFF (2131099727) comes before lib_prometheus_colorAccent (2131099728)
         * because uppercase 'F' (70) sorts before lowercase 'c' (99). The int held here is an id
         * in this class's range, not a color.
         */
        @ColorRes
        public static final int lib_prometheus_FFFFFF = 2131099727;
        @ColorRes
        public static final int lib_prometheus_colorAccent = 2131099728;
        @ColorRes
        public static final int lib_prometheus_colorPrimary = 2131099729;
        @ColorRes
        public static final int lib_prometheus_colorPrimaryDark = 2131099730;
        @ColorRes
        public static final int lib_prometheus_colorPrimaryGray = 2131099731;
        @ColorRes
        public static final int material_blue_grey_800 = 2131099732;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099733;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099734;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099735;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099736;
        @ColorRes
        public static final int material_grey_100 = 2131099737;
        @ColorRes
        public static final int material_grey_300 = 2131099738;
        /**
         * Names with numeric suffixes still follow character order, not numeric order:
         * material_grey_50 (2131099739) comes after material_grey_300 (2131099738) because '5'
         * sorts after '3'.
         */
        @ColorRes
        public static final int material_grey_50 = 2131099739;
        @ColorRes
        public static final int material_grey_600 = 2131099740;
        @ColorRes
        public static final int material_grey_800 = 2131099741;
        @ColorRes
        public static final int material_grey_850 = 2131099742;
        @ColorRes
        public static final int material_grey_900 = 2131099743;
        @ColorRes
        public static final int notification_action_color_filter = 2131099744;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099745;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099746;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099747;
        @ColorRes
        public static final int primary_dark_material_light = 2131099748;
        @ColorRes
        public static final int primary_material_dark = 2131099749;
        @ColorRes
        public static final int primary_material_light = 2131099750;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099751;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099752;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099753;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099754;
        @ColorRes
        public static final int ripple_material_dark = 2131099755;
        @ColorRes
        public static final int ripple_material_light = 2131099756;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099757;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099758;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099759;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099760;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099761;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099762;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099763;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099764;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099765;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099766;
        @ColorRes
        public static final int tooltip_background_dark = 2131099767;
        /**
         * Last color, 120th. The next class by value is dimen at 2131230721, which is 131072 above
         * the color base, twice the usual gap; no constant in this file falls between 2131099768
         * and 2131230721.
         */
        @ColorRes
        public static final int tooltip_background_light = 2131099768;
    }

    public static final class dimen {
        /**
         * First dimension entry; tooltip_y_offset_touch, the 156th, is 2131230721 + 155 =
         * 2131230876.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230721;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230722;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230723;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230724;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230725;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230726;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230729;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230730;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230731;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230732;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230735;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230736;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230737;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230738;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 2131230739;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230740;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230741;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230742;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230743;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230744;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230745;
        @DimenRes
        public static final int abc_control_corner_material = 2131230746;
        @DimenRes
        public static final int abc_control_inset_material = 2131230747;
        @DimenRes
        public static final int abc_control_padding_material = 2131230748;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230749;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230750;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230751;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230752;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230753;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230754;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230755;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230756;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131230757;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230758;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131230759;
        /**
         * abc_disabled_alpha_material_dark (2131230760) and disabled_alpha_material_dark
         * (2131230839) are separate ids 79 apart, so the abc_ prefix must be kept when choosing
         * between them.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230760;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230761;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230762;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230763;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230764;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230765;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230766;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230767;
        @DimenRes
        public static final int abc_floating_window_z = 2131230768;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230769;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230770;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230771;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230772;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230773;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230774;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230775;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230776;
        @DimenRes
        public static final int abc_switch_padding = 2131230777;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230778;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230779;
        @DimenRes
        public static final int abc_text_size_button_material = 2131230780;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131230781;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230782;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230783;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230784;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230785;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131230786;
        @DimenRes
        public static final int abc_text_size_large_material = 2131230787;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131230788;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230789;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131230790;
        @DimenRes
        public static final int abc_text_size_small_material = 2131230791;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230792;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230793;
        @DimenRes
        public static final int abc_text_size_title_material = 2131230794;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230795;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230796;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230797;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230798;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230799;
        @DimenRes
        public static final int compat_control_corner_material = 2131230800;
        /**
         * The design_ entries start here at zero-based position 80: 2131230721 + 80 = 2131230801.
         * They come after every abc_ and compat_ name, since 'd' sorts after 'a' and 'c'.
         */
        @DimenRes
        public static final int design_appbar_elevation = 2131230801;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 2131230802;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 2131230803;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 2131230804;
        @DimenRes
        public static final int design_bottom_navigation_height = 2131230805;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 2131230806;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 2131230807;
        @DimenRes
        public static final int design_bottom_navigation_margin = 2131230808;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 2131230809;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 2131230810;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131230811;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 2131230812;
        @DimenRes
        public static final int design_fab_border_width = 2131230813;
        @DimenRes
        public static final int design_fab_elevation = 2131230814;
        @DimenRes
        public static final int design_fab_image_size = 2131230815;
        @DimenRes
        public static final int design_fab_size_mini = 2131230816;
        @DimenRes
        public static final int design_fab_size_normal = 2131230817;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131230818;
        @DimenRes
        public static final int design_navigation_elevation = 2131230819;
        @DimenRes
        public static final int design_navigation_icon_padding = 2131230820;
        @DimenRes
        public static final int design_navigation_icon_size = 2131230821;
        @DimenRes
        public static final int design_navigation_max_width = 2131230822;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2131230823;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131230824;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131230825;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131230826;
        @DimenRes
        public static final int design_snackbar_elevation = 2131230827;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131230828;
        @DimenRes
        public static final int design_snackbar_max_width = 2131230829;
        @DimenRes
        public static final int design_snackbar_min_width = 2131230830;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131230831;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131230832;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131230833;
        @DimenRes
        public static final int design_snackbar_text_size = 2131230834;
        @DimenRes
        public static final int design_tab_max_width = 2131230835;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131230836;
        @DimenRes
        public static final int design_tab_text_size = 2131230837;
        @DimenRes
        public static final int design_tab_text_size_2line = 2131230838;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230839;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131230840;
        @DimenRes
        public static final int fastscroll_default_thickness = 2131230841;
        @DimenRes
        public static final int fastscroll_margin = 2131230842;
        @DimenRes
        public static final int fastscroll_minimum_range = 2131230843;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230844;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230845;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131230846;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131230847;
        @DimenRes
        public static final int hint_alpha_material_light = 2131230848;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230849;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230850;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230851;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230852;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230853;
        /**
         * Fifteen notification_ dimensions run 2131230854 through 2131230868: 2131230868 −
         * 2131230854 + 1 = 15.
         */
        @DimenRes
        public static final int notification_action_icon_size = 2131230854;
        @DimenRes
        public static final int notification_action_text_size = 2131230855;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230856;
        @DimenRes
        public static final int notification_content_margin_start = 2131230857;
        @DimenRes
        public static final int notification_large_icon_height = 2131230858;
        @DimenRes
        public static final int notification_large_icon_width = 2131230859;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230860;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230861;
        @DimenRes
        public static final int notification_right_icon_size = 2131230862;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230863;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230864;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230865;
        @DimenRes
        public static final int notification_subtext_size = 2131230866;
        @DimenRes
        public static final int notification_top_pad = 2131230867;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131230868;
        @DimenRes
        public static final int tooltip_corner_radius = 2131230869;
        @DimenRes
        public static final int tooltip_horizontal_padding = 2131230870;
        @DimenRes
        public static final int tooltip_margin = 2131230871;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2131230872;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2131230873;
        @DimenRes
        public static final int tooltip_vertical_padding = 2131230874;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2131230875;
        /**
         * Last dimension, 156th. The drawable base 2131296257 is 65536 above the dimension base,
         * far beyond the dimension range's last value.
         */
        @DimenRes
        public static final int tooltip_y_offset_touch = 2131230876;
    }

    public static final class drawable {
        /**
         * First drawable entry; tooltip_frame_light, the 166th, is 2131296257 + 165 = 2131296422.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296270;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296271;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296272;
        @DrawableRes
        public static final int abc_control_background_material = 2131296273;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296274;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296275;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296276;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296278;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296280;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296283;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296287;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296288;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296289;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296290;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296291;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296292;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296293;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296294;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296295;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296296;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296297;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296298;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296299;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296300;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296301;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296302;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296303;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296304;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296305;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296306;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296307;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296308;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296309;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296310;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296311;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296312;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296313;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296314;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296315;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296316;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296317;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296318;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296319;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296320;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296321;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296322;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296323;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296324;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296325;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296326;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296327;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296328;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296329;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296330;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296331;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296332;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296333;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296334;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296335;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296336;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296337;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296338;
        @DrawableRes
        public static final int abc_vector_test = 2131296339;
        @DrawableRes
        public static final int avd_hide_password = 2131296340;
        @DrawableRes
        public static final int avd_show_password = 2131296341;
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 2131296342;
        @DrawableRes
        public static final int design_fab_background = 2131296343;
        @DrawableRes
        public static final int design_ic_visibility = 2131296344;
        @DrawableRes
        public static final int design_ic_visibility_off = 2131296345;
        @DrawableRes
        public static final int design_password_eye = 2131296346;
        @DrawableRes
        public static final int design_snackbar_background = 2131296347;
        /**
         * Ten gt3 drawables run here, 2131296348 through 2131296357, placed between the design_
         * and lib_prometheus blocks by character order.
         */
        @DrawableRes
        public static final int gt3_dialog_shape = 2131296348;
        @DrawableRes
        public static final int gt3_lin_bg_shape = 2131296349;
        @DrawableRes
        public static final int gt3_lin_click_shape = 2131296350;
        @DrawableRes
        public static final int gt3_lin_file_shape = 2131296351;
        @DrawableRes
        public static final int gt3_lin_success_shape = 2131296352;
        @DrawableRes
        public static final int gt3_lin_wait_shape = 2131296353;
        @DrawableRes
        public static final int gt3_toast_shape = 2131296354;
        @DrawableRes
        public static final int gt3gtlogo = 2131296355;
        @DrawableRes
        public static final int gt3logo = 2131296356;
        @DrawableRes
        public static final int gt3ovv = 2131296357;
        /**
         * Opens 38 lib_prometheus drawables, 2131296358 through 2131296395: 2131296395 −
         * 2131296358 + 1 = 38.
         */
        @DrawableRes
        public static final int lib_prometheus_arrow = 2131296358;
        @DrawableRes
        public static final int lib_prometheus_back_black = 2131296359;
        @DrawableRes
        public static final int lib_prometheus_back_gray = 2131296360;
        @DrawableRes
        public static final int lib_prometheus_back_white = 2131296361;
        @DrawableRes
        public static final int lib_prometheus_bottom_bg = 2131296362;
        @DrawableRes
        public static final int lib_prometheus_cancel_button = 2131296363;
        /**
         * The drawable counterpart of attr.lib_prometheus_check_box_checked: this id, 2131296364,
         * can go straight into a drawable lookup, whereas the attribute 2130968775 must be
         * resolved first.
         */
        @DrawableRes
        public static final int lib_prometheus_check_box_checked = 2131296364;
        @DrawableRes
        public static final int lib_prometheus_check_box_unchecked = 2131296365;
        @DrawableRes
        public static final int lib_prometheus_checkbox_style = 2131296366;
        @DrawableRes
        public static final int lib_prometheus_common_loading_bg = 2131296367;
        @DrawableRes
        public static final int lib_prometheus_edit_cursor_color = 2131296368;
        @DrawableRes
        public static final int lib_prometheus_editview_style = 2131296369;
        @DrawableRes
        public static final int lib_prometheus_hide = 2131296370;
        @DrawableRes
        public static final int lib_prometheus_item_selector = 2131296371;
        @DrawableRes
        public static final int lib_prometheus_item_selector_bottom = 2131296372;
        @DrawableRes
        public static final int lib_prometheus_item_selector_center = 2131296373;
        @DrawableRes
        public static final int lib_prometheus_item_selector_top = 2131296374;
        @DrawableRes
        public static final int lib_prometheus_key_login = 2131296375;
        @DrawableRes
        public static final int lib_prometheus_loading_anim = 2131296376;
        @DrawableRes
        public static final int lib_prometheus_login_clicked = 2131296377;
        @DrawableRes
        public static final int lib_prometheus_login_logo = 2131296378;
        @DrawableRes
        public static final int lib_prometheus_login_normal = 2131296379;
        @DrawableRes
        public static final int lib_prometheus_phone_login = 2131296380;
        @DrawableRes
        public static final int lib_prometheus_pig_cry = 2131296381;
        @DrawableRes
        public static final int lib_prometheus_progressbar_bg = 2131296382;
        @DrawableRes
        public static final int lib_prometheus_psd_login = 2131296383;
        @DrawableRes
        public static final int lib_prometheus_qq_login = 2131296384;
        @DrawableRes
        public static final int lib_prometheus_round_white = 2131296385;
        @DrawableRes
        public static final int lib_prometheus_show = 2131296386;
        @DrawableRes
        public static final int lib_prometheus_spacer_huge = 2131296387;
        @DrawableRes
        public static final int lib_prometheus_toast_bg = 2131296388;
        @DrawableRes
        public static final int lib_prometheus_user_login = 2131296389;
        @DrawableRes
        public static final int lib_prometheus_user_login_selector = 2131296390;
        @DrawableRes
        public static final int lib_prometheus_user_unlogin_selector = 2131296391;
        @DrawableRes
        public static final int lib_prometheus_verify_dialog = 2131296392;
        @DrawableRes
        public static final int lib_prometheus_verify_login = 2131296393;
        @DrawableRes
        public static final int lib_prometheus_weibo_login = 2131296394;
        @DrawableRes
        public static final int lib_prometheus_weichat_login = 2131296395;
        @DrawableRes
        public static final int navigation_empty_icon = 2131296396;
        @DrawableRes
        public static final int notification_action_background = 2131296397;
        @DrawableRes
        public static final int notification_bg = 2131296398;
        @DrawableRes
        public static final int notification_bg_low = 2131296399;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296400;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296401;
        @DrawableRes
        public static final int notification_bg_normal = 2131296402;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296403;
        @DrawableRes
        public static final int notification_icon_background = 2131296404;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296405;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296406;
        @DrawableRes
        public static final int notification_tile_bg = 2131296407;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296408;
        /**
         * Twelve ssdk drawables, 2131296409 through 2131296420, follow the notification and notify
         * names because 's' sorts after 'n'.
         */
        @DrawableRes
        public static final int ssdk_auth_title_back = 2131296409;
        @DrawableRes
        public static final int ssdk_back_arr = 2131296410;
        @DrawableRes
        public static final int ssdk_country_back_arrow = 2131296411;
        @DrawableRes
        public static final int ssdk_country_cl_divider = 2131296412;
        @DrawableRes
        public static final int ssdk_country_clear_search = 2131296413;
        @DrawableRes
        public static final int ssdk_country_search_icon = 2131296414;
        @DrawableRes
        public static final int ssdk_country_sharesdk_icon = 2131296415;
        @DrawableRes
        public static final int ssdk_input_bg_focus = 2131296416;
        @DrawableRes
        public static final int ssdk_logo = 2131296417;
        @DrawableRes
        public static final int ssdk_title_div = 2131296418;
        @DrawableRes
        public static final int ssdk_weibo_common_shadow_top = 2131296419;
        @DrawableRes
        public static final int ssdk_weibo_empty_failed = 2131296420;
        @DrawableRes
        public static final int tooltip_frame_dark = 2131296421;
        /**
         * Last drawable, 166th. The id base 2131492865 is 196608, three times 65536, above the
         * drawable base.
         */
        @DrawableRes
        public static final int tooltip_frame_light = 2131296422;
    }

    public static final class id {
        /**
         * First id and the class base. action0 sorts before action_bar because '0' (48) comes
         * before '_' (95), so its value is the lower one.
         */
        @IdRes
        public static final int action0 = 2131492865;
        @IdRes
        public static final int action_bar = 2131492866;
        @IdRes
        public static final int action_bar_activity_content = 2131492867;
        @IdRes
        public static final int action_bar_container = 2131492868;
        @IdRes
        public static final int action_bar_root = 2131492869;
        @IdRes
        public static final int action_bar_spinner = 2131492870;
        @IdRes
        public static final int action_bar_subtitle = 2131492871;
        @IdRes
        public static final int action_bar_title = 2131492872;
        @IdRes
        public static final int action_container = 2131492873;
        @IdRes
        public static final int action_context_bar = 2131492874;
        @IdRes
        public static final int action_divider = 2131492875;
        @IdRes
        public static final int action_image = 2131492876;
        @IdRes
        public static final int action_menu_divider = 2131492877;
        @IdRes
        public static final int action_menu_presenter = 2131492878;
        @IdRes
        public static final int action_mode_bar = 2131492879;
        @IdRes
        public static final int action_mode_bar_stub = 2131492880;
        @IdRes
        public static final int action_mode_close_button = 2131492881;
        @IdRes
        public static final int action_text = 2131492882;
        @IdRes
        public static final int actions = 2131492883;
        @IdRes
        public static final int activity_chooser_view_content = 2131492884;
        @IdRes
        public static final int add = 2131492885;
        @IdRes
        public static final int agree_checkbox = 2131492886;
        @IdRes
        public static final int alertTitle = 2131492887;
        @IdRes
        public static final int always = 2131492888;
        @IdRes
        public static final int async = 2131492889;
        @IdRes
        public static final int auto = 2131492890;
        @IdRes
        public static final int beginning = 2131492891;
        @IdRes
        public static final int bind_agreement_btn = 2131492892;
        @IdRes
        public static final int bind_phone_back = 2131492893;
        @IdRes
        public static final int bind_phone_button = 2131492894;
        @IdRes
        public static final int bind_phone_num = 2131492895;
        @IdRes
        public static final int bind_phone_title = 2131492896;
        @IdRes
        public static final int bind_phone_verify_code = 2131492897;
        @IdRes
        public static final int bind_phone_verify_text = 2131492898;
        @IdRes
        public static final int blocking = 2131492899;
        @IdRes
        public static final int bottom = 2131492900;
        @IdRes
        public static final int bridge_back = 2131492901;
        @IdRes
        public static final int bridge_share = 2131492902;
        @IdRes
        public static final int bridge_title = 2131492903;
        @IdRes
        public static final int buttonPanel = 2131492904;
        @IdRes
        public static final int cancel_action = 2131492905;
        @IdRes
        public static final int center = 2131492906;
        @IdRes
        public static final int checkbox = 2131492907;
        @IdRes
        public static final int chronometer = 2131492908;
        @IdRes
        public static final int collapseActionView = 2131492909;
        @IdRes
        public static final int container = 2131492910;
        @IdRes
        public static final int contentPanel = 2131492911;
        @IdRes
        public static final int coordinator = 2131492912;
        @IdRes
        public static final int custom = 2131492913;
        @IdRes
        public static final int customPanel = 2131492914;
        @IdRes
        public static final int decor_content_parent = 2131492915;
        @IdRes
        public static final int default_activity_button = 2131492916;
        @IdRes
        public static final int design_bottom_sheet = 2131492917;
        @IdRes
        public static final int design_menu_item_action_area = 2131492918;
        @IdRes
        public static final int design_menu_item_action_area_stub = 2131492919;
        @IdRes
        public static final int design_menu_item_text = 2131492920;
        @IdRes
        public static final int design_navigation_view = 2131492921;
        @IdRes
        public static final int disableHome = 2131492922;
        @IdRes
        public static final int down_line = 2131492923;
        @IdRes
        public static final int edit_query = 2131492924;
        @IdRes
        public static final int end = 2131492925;
        @IdRes
        public static final int end_padder = 2131492926;
        @IdRes
        public static final int err_code = 2131492927;
        @IdRes
        public static final int err_msg = 2131492928;
        @IdRes
        public static final int error_image = 2131492929;
        @IdRes
        public static final int expand_activities_button = 2131492930;
        @IdRes
        public static final int expanded_menu = 2131492931;
        /**
         * Seven fast_ ids run 2131492932 through 2131492938, from fast_agreement to
         * fast_login_view, at zero-based positions 67 to 73: 2131492865 + 67 = 2131492932.
         */
        @IdRes
        public static final int fast_agreement = 2131492932;
        @IdRes
        public static final int fast_login = 2131492933;
        @IdRes
        public static final int fast_login_button = 2131492934;
        @IdRes
        public static final int fast_login_get_verify = 2131492935;
        @IdRes
        public static final int fast_login_phone_num = 2131492936;
        @IdRes
        public static final int fast_login_verify_code = 2131492937;
        @IdRes
        public static final int fast_login_view = 2131492938;
        @IdRes
        public static final int fill = 2131492939;
        @IdRes
        public static final int fixed = 2131492940;
        @IdRes
        public static final int forever = 2131492941;
        @IdRes
        public static final int forget_password = 2131492942;
        /**
         * The eight forget_psd_ ids run 2131492943 through 2131492950, right after forget_password
         * (2131492942), because 'p' in psd sorts after 'p','a' in password only once the 's' is
         * compared with 'a'.
         */
        @IdRes
        public static final int forget_psd_back = 2131492943;
        @IdRes
        public static final int forget_psd_password = 2131492944;
        @IdRes
        public static final int forget_psd_password_confirm = 2131492945;
        @IdRes
        public static final int forget_psd_phone_num = 2131492946;
        @IdRes
        public static final int forget_psd_sure_button = 2131492947;
        @IdRes
        public static final int forget_psd_title = 2131492948;
        @IdRes
        public static final int forget_psd_verify_code = 2131492949;
        @IdRes
        public static final int forget_psd_verify_text = 2131492950;
        @IdRes
        public static final int geetest_view = 2131492951;
        @IdRes
        public static final int ghost_view = 2131492952;
        @IdRes
        public static final int gt3_ot_iv = 2131492953;
        @IdRes
        public static final int gt3_ot_llll = 2131492954;
        @IdRes
        public static final int gt3_ot_tv1 = 2131492955;
        @IdRes
        public static final int gt3_ot_tvvv = 2131492956;
        @IdRes
        public static final int gt3_ot_view3 = 2131492957;
        @IdRes
        public static final int gt3_success_iv = 2131492958;
        @IdRes
        public static final int gt3_success_lll = 2131492959;
        @IdRes
        public static final int gt3_success_tv1 = 2131492960;
        @IdRes
        public static final int gt3_success_tvvv = 2131492961;
        @IdRes
        public static final int gt3_success_view2 = 2131492962;
        @IdRes
        public static final int gt3_wait_iv = 2131492963;
        @IdRes
        public static final int gt3_wait_ll = 2131492964;
        @IdRes
        public static final int gt3_wait_tv2 = 2131492965;
        @IdRes
        public static final int gt3_wait_tvvv = 2131492966;
        @IdRes
        public static final int gt3_wait_view1 = 2131492967;
        @IdRes
        public static final int home = 2131492968;
        @IdRes
        public static final int homeAsUp = 2131492969;
        /**
         * id.icon (2131492970) shares its name with attr.icon (2130968746); a view lookup needs
         * the int from this class, and the two differ by 524224.
         */
        @IdRes
        public static final int icon = 2131492970;
        @IdRes
        public static final int icon_group = 2131492971;
        @IdRes
        public static final int ifRoom = 2131492972;
        @IdRes
        public static final int image = 2131492973;
        @IdRes
        public static final int info = 2131492974;
        @IdRes
        public static final int italic = 2131492975;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131492976;
        @IdRes
        public static final int iv_geetest_logo = 2131492977;
        @IdRes
        public static final int largeLabel = 2131492978;
        @IdRes
        public static final int lay_re = 2131492979;
        @IdRes
        public static final int left = 2131492980;
        @IdRes
        public static final int line1 = 2131492981;
        @IdRes
        public static final int line3 = 2131492982;
        @IdRes
        public static final int listMode = 2131492983;
        @IdRes
        public static final int list_item = 2131492984;
        @IdRes
        public static final int ll = 2131492985;
        @IdRes
        public static final int loading_back = 2131492986;
        @IdRes
        public static final int loading_info = 2131492987;
        @IdRes
        public static final int login_back = 2131492988;
        @IdRes
        public static final int login_logo = 2131492989;
        @IdRes
        public static final int login_protect_cancel = 2131492990;
        @IdRes
        public static final int login_protect_content = 2131492991;
        @IdRes
        public static final int login_protect_edit = 2131492992;
        @IdRes
        public static final int login_protect_get_verfiy_progress = 2131492993;
        @IdRes
        public static final int login_protect_get_verify = 2131492994;
        @IdRes
        public static final int login_protect_ok = 2131492995;
        @IdRes
        public static final int login_protect_progress = 2131492996;
        @IdRes
        public static final int login_protect_title = 2131492997;
        @IdRes
        public static final int login_register_view = 2131492998;
        @IdRes
        public static final int login_tab_layout = 2131492999;
        @IdRes
        public static final int login_tp_to_trial = 2131493000;
        @IdRes
        public static final int login_tp_trial_hint = 2131493001;
        @IdRes
        public static final int masked = 2131493002;
        @IdRes
        public static final int media_actions = 2131493003;
        @IdRes
        public static final int message = 2131493004;
        @IdRes
        public static final int middle = 2131493005;
        @IdRes
        public static final int mini = 2131493006;
        /**
         * The modify_ ids form a run of 27, 2131493007 through 2131493033: 2131493033 − 2131493007
         * + 1 = 27.
         */
        @IdRes
        public static final int modify_name_back = 2131493007;
        @IdRes
        public static final int modify_name_edit = 2131493008;
        @IdRes
        public static final int modify_name_submit_button = 2131493009;
        @IdRes
        public static final int modify_name_title = 2131493010;
        @IdRes
        public static final int modify_new_psd = 2131493011;
        @IdRes
        public static final int modify_new_psd_confirm = 2131493012;
        @IdRes
        public static final int modify_old_psd = 2131493013;
        @IdRes
        public static final int modify_phone_back = 2131493014;
        @IdRes
        public static final int modify_phone_button = 2131493015;
        @IdRes
        public static final int modify_phone_num = 2131493016;
        @IdRes
        public static final int modify_phone_title = 2131493017;
        @IdRes
        public static final int modify_phone_verify_code = 2131493018;
        @IdRes
        public static final int modify_phone_verify_text = 2131493019;
        @IdRes
        public static final int modify_protect_cancel = 2131493020;
        @IdRes
        public static final int modify_protect_content = 2131493021;
        @IdRes
        public static final int modify_protect_edit = 2131493022;
        @IdRes
        public static final int modify_protect_get_verfiy_progress = 2131493023;
        @IdRes
        public static final int modify_protect_get_verify = 2131493024;
        @IdRes
        public static final int modify_protect_ok = 2131493025;
        @IdRes
        public static final int modify_protect_progress = 2131493026;
        @IdRes
        public static final int modify_protect_title = 2131493027;
        @IdRes
        public static final int modify_psd_back = 2131493028;
        @IdRes
        public static final int modify_psd_title = 2131493029;
        @IdRes
        public static final int modify_reason_button = 2131493030;
        @IdRes
        public static final int modify_reason_cancel_button = 2131493031;
        @IdRes
        public static final int modify_reason_edit = 2131493032;
        @IdRes
        public static final int modify_submit_button = 2131493033;
        @IdRes
        public static final int multiply = 2131493034;
        @IdRes
        public static final int navigation_header_container = 2131493035;
        @IdRes
        public static final int never = 2131493036;
        @IdRes
        public static final int none = 2131493037;
        @IdRes
        public static final int normal = 2131493038;
        @IdRes
        public static final int notification_background = 2131493039;
        @IdRes
        public static final int notification_main_column = 2131493040;
        @IdRes
        public static final int notification_main_column_container = 2131493041;
        @IdRes
        public static final int parallax = 2131493042;
        @IdRes
        public static final int parentPanel = 2131493043;
        @IdRes
        public static final int parent_matrix = 2131493044;
        @IdRes
        public static final int password_login = 2131493045;
        @IdRes
        public static final int pin = 2131493046;
        @IdRes
        public static final int progress_circular = 2131493047;
        @IdRes
        public static final int progress_horizontal = 2131493048;
        @IdRes
        public static final int protect_back = 2131493049;
        @IdRes
        public static final int protect_get_verify = 2131493050;
        @IdRes
        public static final int protect_title = 2131493051;
        @IdRes
        public static final int protect_verify_button = 2131493052;
        @IdRes
        public static final int protect_verify_code_edit = 2131493053;
        @IdRes
        public static final int psd_login_button = 2131493054;
        @IdRes
        public static final int psd_login_forget = 2131493055;
        @IdRes
        public static final int psd_login_password_et = 2131493056;
        @IdRes
        public static final int psd_login_username_et = 2131493057;
        @IdRes
        public static final int psd_login_view = 2131493058;
        @IdRes
        public static final int radio = 2131493059;
        /**
         * Ten register_ ids run 2131493060 through 2131493069, from register_agreement_btn to
         * register_verify_text.
         */
        @IdRes
        public static final int register_agreement_btn = 2131493060;
        @IdRes
        public static final int register_agreement_webview = 2131493061;
        @IdRes
        public static final int register_back = 2131493062;
        @IdRes
        public static final int register_password = 2131493063;
        @IdRes
        public static final int register_password_show = 2131493064;
        @IdRes
        public static final int register_phone_num = 2131493065;
        @IdRes
        public static final int register_sure_button = 2131493066;
        @IdRes
        public static final int register_title = 2131493067;
        @IdRes
        public static final int register_verify_code = 2131493068;
        @IdRes
        public static final int register_verify_text = 2131493069;
        @IdRes
        public static final int retry_button = 2131493070;
        @IdRes
        public static final int right = 2131493071;
        @IdRes
        public static final int right_icon = 2131493072;
        @IdRes
        public static final int right_side = 2131493073;
        @IdRes
        public static final int save_image_matrix = 2131493074;
        @IdRes
        public static final int save_non_transition_alpha = 2131493075;
        @IdRes
        public static final int save_scale_type = 2131493076;
        @IdRes
        public static final int screen = 2131493077;
        @IdRes
        public static final int scrollIndicatorDown = 2131493078;
        @IdRes
        public static final int scrollIndicatorUp = 2131493079;
        @IdRes
        public static final int scrollView = 2131493080;
        @IdRes
        public static final int scrollable = 2131493081;
        @IdRes
        public static final int search_badge = 2131493082;
        @IdRes
        public static final int search_bar = 2131493083;
        @IdRes
        public static final int search_button = 2131493084;
        @IdRes
        public static final int search_close_btn = 2131493085;
        @IdRes
        public static final int search_edit_frame = 2131493086;
        @IdRes
        public static final int search_go_btn = 2131493087;
        @IdRes
        public static final int search_mag_icon = 2131493088;
        @IdRes
        public static final int search_plate = 2131493089;
        @IdRes
        public static final int search_src_text = 2131493090;
        @IdRes
        public static final int search_voice_btn = 2131493091;
        /**
         * select1, select2 and select3 (2131493092 to 2131493094) precede select_dialog_listview
         * (2131493095) because digits sort before '_'.
         */
        @IdRes
        public static final int select1 = 2131493092;
        @IdRes
        public static final int select2 = 2131493093;
        @IdRes
        public static final int select3 = 2131493094;
        @IdRes
        public static final int select_dialog_listview = 2131493095;
        @IdRes
        public static final int select_main = 2131493096;
        @IdRes
        public static final int shortcut = 2131493097;
        @IdRes
        public static final int showCustom = 2131493098;
        @IdRes
        public static final int showHome = 2131493099;
        /**
         * id.showTitle is 2131493100 and attr.showTitle is 2130968843. Both have the same int
         * type, so only the annotation on each tells lint which kind it is.
         */
        @IdRes
        public static final int showTitle = 2131493100;
        @IdRes
        public static final int smallLabel = 2131493101;
        @IdRes
        public static final int snackbar_action = 2131493102;
        @IdRes
        public static final int snackbar_text = 2131493103;
        @IdRes
        public static final int spacer = 2131493104;
        @IdRes
        public static final int split_action_bar = 2131493105;
        @IdRes
        public static final int src_atop = 2131493106;
        @IdRes
        public static final int src_in = 2131493107;
        @IdRes
        public static final int src_over = 2131493108;
        /**
         * Nine ssdk ids run 2131493109 through 2131493117, from ssdk_sina_web_title_id to
         * ssdk_sms_id_tv_title.
         */
        @IdRes
        public static final int ssdk_sina_web_title_id = 2131493109;
        @IdRes
        public static final int ssdk_sms_id_clCountry = 2131493110;
        @IdRes
        public static final int ssdk_sms_id_et_put_identify = 2131493111;
        @IdRes
        public static final int ssdk_sms_id_ivSearch = 2131493112;
        @IdRes
        public static final int ssdk_sms_id_iv_clear = 2131493113;
        @IdRes
        public static final int ssdk_sms_id_llSearch = 2131493114;
        @IdRes
        public static final int ssdk_sms_id_llTitle = 2131493115;
        @IdRes
        public static final int ssdk_sms_id_ll_back = 2131493116;
        @IdRes
        public static final int ssdk_sms_id_tv_title = 2131493117;
        @IdRes
        public static final int start = 2131493118;
        @IdRes
        public static final int status_bar_latest_event_content = 2131493119;
        @IdRes
        public static final int submenuarrow = 2131493120;
        @IdRes
        public static final int submit_area = 2131493121;
        /**
         * id.tabMode (2131493122) against attr.tabMode (2130968875): same name, values 524247
         * apart, different kinds.
         */
        @IdRes
        public static final int tabMode = 2131493122;
        @IdRes
        public static final int tag_transition_group = 2131493123;
        @IdRes
        public static final int text = 2131493124;
        @IdRes
        public static final int text2 = 2131493125;
        @IdRes
        public static final int textSpacerNoButtons = 2131493126;
        @IdRes
        public static final int textSpacerNoTitle = 2131493127;
        @IdRes
        public static final int text_input_password_toggle = 2131493128;
        @IdRes
        public static final int textinput_counter = 2131493129;
        @IdRes
        public static final int textinput_error = 2131493130;
        @IdRes
        public static final int time = 2131493131;
        /**
         * id.title, 2131493132, is 524226 above attr.title. As with icon, showTitle and tabMode,
         * the nested class a caller writes decides the kind.
         */
        @IdRes
        public static final int title = 2131493132;
        @IdRes
        public static final int titleDividerNoCustom = 2131493133;
        @IdRes
        public static final int title_bar = 2131493134;
        @IdRes
        public static final int title_template = 2131493135;
        @IdRes
        public static final int top = 2131493136;
        @IdRes
        public static final int topPanel = 2131493137;
        @IdRes
        public static final int touch_outside = 2131493138;
        @IdRes
        public static final int transition_current_scene = 2131493139;
        @IdRes
        public static final int transition_layout_save = 2131493140;
        @IdRes
        public static final int transition_position = 2131493141;
        @IdRes
        public static final int transition_scene_layoutid_cache = 2131493142;
        @IdRes
        public static final int transition_transform = 2131493143;
        @IdRes
        public static final int tv_test_geetest = 2131493144;
        @IdRes
        public static final int tv_test_geetest_cof = 2131493145;
        @IdRes
        public static final int tv_test_geetest_cord = 2131493146;
        @IdRes
        public static final int tvtoast = 2131493147;
        @IdRes
        public static final int uniform = 2131493148;
        @IdRes
        public static final int up = 2131493149;
        @IdRes
        public static final int useLogo = 2131493150;
        @IdRes
        public static final int verify_cancel_button = 2131493151;
        @IdRes
        public static final int verify_captcha_edit = 2131493152;
        @IdRes
        public static final int verify_captcha_image = 2131493153;
        @IdRes
        public static final int verify_captcha_progress = 2131493154;
        @IdRes
        public static final int verify_ok_button = 2131493155;
        @IdRes
        public static final int view_offset_helper = 2131493156;
        @IdRes
        public static final int visible = 2131493157;
        @IdRes
        public static final int withText = 2131493158;
        /**
         * Last id, 295th: 2131492865 + 294 = 2131493159. The integer base 2131558401 lies 65536
         * above the id base.
         */
        @IdRes
        public static final int wrap_content = 2131493159;
    }

    public static final class string {
        /**
         * First string entry; the string base is 524288, eight times 65536, above the integer base
         * 2131558401.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 2132082689;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2132082690;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2132082691;
        @StringRes
        public static final int abc_action_bar_up_description = 2132082692;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2132082693;
        @StringRes
        public static final int abc_action_mode_done = 2132082694;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2132082695;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2132082696;
        @StringRes
        public static final int abc_capital_off = 2132082697;
        @StringRes
        public static final int abc_capital_on = 2132082698;
        @StringRes
        public static final int abc_font_family_body_1_material = 2132082699;
        @StringRes
        public static final int abc_font_family_body_2_material = 2132082700;
        @StringRes
        public static final int abc_font_family_button_material = 2132082701;
        @StringRes
        public static final int abc_font_family_caption_material = 2132082702;
        @StringRes
        public static final int abc_font_family_display_1_material = 2132082703;
        @StringRes
        public static final int abc_font_family_display_2_material = 2132082704;
        @StringRes
        public static final int abc_font_family_display_3_material = 2132082705;
        @StringRes
        public static final int abc_font_family_display_4_material = 2132082706;
        @StringRes
        public static final int abc_font_family_headline_material = 2132082707;
        @StringRes
        public static final int abc_font_family_menu_material = 2132082708;
        @StringRes
        public static final int abc_font_family_subhead_material = 2132082709;
        @StringRes
        public static final int abc_font_family_title_material = 2132082710;
        @StringRes
        public static final int abc_search_hint = 2132082711;
        @StringRes
        public static final int abc_searchview_description_clear = 2132082712;
        @StringRes
        public static final int abc_searchview_description_query = 2132082713;
        @StringRes
        public static final int abc_searchview_description_search = 2132082714;
        @StringRes
        public static final int abc_searchview_description_submit = 2132082715;
        @StringRes
        public static final int abc_searchview_description_voice = 2132082716;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2132082717;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2132082718;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2132082719;
        @StringRes
        public static final int app_name = 2132082720;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 2132082721;
        @StringRes
        public static final int bottom_sheet_behavior = 2132082722;
        @StringRes
        public static final int character_counter_pattern = 2132082723;
        /**
         * Thirteen gt3 strings run 2132082724 through 2132082736: 2132082736 − 2132082724 + 1 =
         * 13.
         */
        @StringRes
        public static final int gt3_geetest_again = 2132082724;
        @StringRes
        public static final int gt3_geetest_click = 2132082725;
        @StringRes
        public static final int gt3_geetest_click_again = 2132082726;
        @StringRes
        public static final int gt3_geetest_close = 2132082727;
        @StringRes
        public static final int gt3_geetest_cof = 2132082728;
        @StringRes
        public static final int gt3_geetest_http_error = 2132082729;
        @StringRes
        public static final int gt3_geetest_http_timeout = 2132082730;
        @StringRes
        public static final int gt3_geetest_jiance = 2132082731;
        @StringRes
        public static final int gt3_geetest_success = 2132082732;
        @StringRes
        public static final int gt3_geetest_tong_guo = 2132082733;
        @StringRes
        public static final int gt3_geetest_wait = 2132082734;
        @StringRes
        public static final int gt3_geetest_zhi_chi = 2132082735;
        @StringRes
        public static final int gt3_geetest_zhi_neng = 2132082736;
        /**
         * Opens 113 lib_prometheus strings, 2132082737 through 2132082849, at zero-based positions
         * 48 to 160: 2132082689 + 48 = 2132082737 and 2132082689 + 160 = 2132082849.
         */
        @StringRes
        public static final int lib_prometheus_action_was_error = 2132082737;
        @StringRes
        public static final int lib_prometheus_after_auth = 2132082738;
        @StringRes
        public static final int lib_prometheus_app_name = 2132082739;
        @StringRes
        public static final int lib_prometheus_auth_cancel = 2132082740;
        @StringRes
        public static final int lib_prometheus_auth_error = 2132082741;
        @StringRes
        public static final int lib_prometheus_authorization_is_successful_is_verified_account = 2132082742;
        @StringRes
        public static final int lib_prometheus_bind_phone_tip = 2132082743;
        @StringRes
        public static final int lib_prometheus_bind_user_phone = 2132082744;
        @StringRes
        public static final int lib_prometheus_bind_was_successful = 2132082745;
        @StringRes
        public static final int lib_prometheus_cancel_one = 2132082746;
        @StringRes
        public static final int lib_prometheus_cancel_three_login = 2132082747;
        @StringRes
        public static final int lib_prometheus_cancel_two = 2132082748;
        @StringRes
        public static final int lib_prometheus_captcha_error = 2132082749;
        @StringRes
        public static final int lib_prometheus_captcha_null = 2132082750;
        @StringRes
        public static final int lib_prometheus_choose_pic = 2132082751;
        @StringRes
        public static final int lib_prometheus_confirm_new_password_null = 2132082752;
        @StringRes
        public static final int lib_prometheus_confirm_your_new_password = 2132082753;
        @StringRes
        public static final int lib_prometheus_enter_your_password = 2132082754;
        @StringRes
        public static final int lib_prometheus_error_three_login = 2132082755;
        @StringRes
        public static final int lib_prometheus_fast_login_tip = 2132082756;
        @StringRes
        public static final int lib_prometheus_fast_login_with_verify = 2132082757;
        @StringRes
        public static final int lib_prometheus_find_back_was_error = 2132082758;
        @StringRes
        public static final int lib_prometheus_find_back_was_successful = 2132082759;
        @StringRes
        public static final int lib_prometheus_forget_old_password = 2132082760;
        @StringRes
        public static final int lib_prometheus_forget_password = 2132082761;
        @StringRes
        public static final int lib_prometheus_from_album = 2132082762;
        @StringRes
        public static final int lib_prometheus_from_camera = 2132082763;
        @StringRes
        public static final int lib_prometheus_hint_switch_account = 2132082764;
        @StringRes
        public static final int lib_prometheus_if_register_needed = 2132082765;
        @StringRes
        public static final int lib_prometheus_input_6_verify_code = 2132082766;
        @StringRes
        public static final int lib_prometheus_input_phone_number = 2132082767;
        @StringRes
        public static final int lib_prometheus_input_your_new_password = 2132082768;
        @StringRes
        public static final int lib_prometheus_input_your_old_password = 2132082769;
        @StringRes
        public static final int lib_prometheus_loading = 2132082770;
        @StringRes
        public static final int lib_prometheus_loading_error = 2132082771;
        @StringRes
        public static final int lib_prometheus_loading_retry = 2132082772;
        @StringRes
        public static final int lib_prometheus_login = 2132082773;
        @StringRes
        public static final int lib_prometheus_login_first = 2132082774;
        @StringRes
        public static final int lib_prometheus_login_many_time = 2132082775;
        @StringRes
        public static final int lib_prometheus_login_no_user = 2132082776;
        @StringRes
        public static final int lib_prometheus_login_protect = 2132082777;
        @StringRes
        public static final int lib_prometheus_login_protect_tip = 2132082778;
        @StringRes
        public static final int lib_prometheus_login_protection = 2132082779;
        @StringRes
        public static final int lib_prometheus_login_protection_tip = 2132082780;
        @StringRes
        public static final int lib_prometheus_login_was_error = 2132082781;
        @StringRes
        public static final int lib_prometheus_logining = 2132082782;
        @StringRes
        public static final int lib_prometheus_logout_tip = 2132082783;
        @StringRes
        public static final int lib_prometheus_logout_was_error = 2132082784;
        @StringRes
        public static final int lib_prometheus_modify_bind_next = 2132082785;
        @StringRes
        public static final int lib_prometheus_modify_bind_phone = 2132082786;
        @StringRes
        public static final int lib_prometheus_modify_brand_name = 2132082787;
        @StringRes
        public static final int lib_prometheus_modify_brand_name_error = 2132082788;
        @StringRes
        public static final int lib_prometheus_modify_brand_name_null = 2132082789;
        @StringRes
        public static final int lib_prometheus_modify_brand_name_tip = 2132082790;
        @StringRes
        public static final int lib_prometheus_modify_password = 2132082791;
        @StringRes
        public static final int lib_prometheus_modify_phone_was_successful = 2132082792;
        @StringRes
        public static final int lib_prometheus_modify_psd_tip = 2132082793;
        @StringRes
        public static final int lib_prometheus_modify_psd_was_error = 2132082794;
        @StringRes
        public static final int lib_prometheus_modify_psd_was_successful = 2132082795;
        @StringRes
        public static final int lib_prometheus_modify_reason = 2132082796;
        @StringRes
        public static final int lib_prometheus_modify_verify_phone_tip = 2132082797;
        @StringRes
        public static final int lib_prometheus_modify_was_error = 2132082798;
        @StringRes
        public static final int lib_prometheus_modify_was_successful = 2132082799;
        @StringRes
        public static final int lib_prometheus_mutify_bind_phone_old_phone = 2132082800;
        @StringRes
        public static final int lib_prometheus_mutify_bind_phone_tip = 2132082801;
        @StringRes
        public static final int lib_prometheus_new_password_not_mapping_confirm_password = 2132082802;
        @StringRes
        public static final int lib_prometheus_new_password_null = 2132082803;
        @StringRes
        public static final int lib_prometheus_number_mailbox_name = 2132082804;
        @StringRes
        public static final int lib_prometheus_ok = 2132082805;
        @StringRes
        public static final int lib_prometheus_ok_one = 2132082806;
        @StringRes
        public static final int lib_prometheus_ok_three_login = 2132082807;
        @StringRes
        public static final int lib_prometheus_ok_two = 2132082808;
        @StringRes
        public static final int lib_prometheus_old_password_equal_new_password = 2132082809;
        @StringRes
        public static final int lib_prometheus_old_password_null = 2132082810;
        @StringRes
        public static final int lib_prometheus_one_click_login = 2132082811;
        @StringRes
        public static final int lib_prometheus_password_error = 2132082812;
        @StringRes
        public static final int lib_prometheus_password_login = 2132082813;
        @StringRes
        public static final int lib_prometheus_password_null = 2132082814;
        @StringRes
        public static final int lib_prometheus_phone_number_error = 2132082815;
        @StringRes
        public static final int lib_prometheus_phone_number_null = 2132082816;
        @StringRes
        public static final int lib_prometheus_phone_register = 2132082817;
        /**
         * The name has two underscores before bind and must be written that way; a
         * single-underscore spelling names no field and fails to compile.
         */
        @StringRes
        public static final int lib_prometheus_please__bind_phone = 2132082818;
        @StringRes
        public static final int lib_prometheus_re_acquisition = 2132082819;
        @StringRes
        public static final int lib_prometheus_read_agreement = 2132082820;
        @StringRes
        public static final int lib_prometheus_received_verification_code = 2132082821;
        @StringRes
        public static final int lib_prometheus_register = 2132082822;
        @StringRes
        public static final int lib_prometheus_register_set_your_password = 2132082823;
        @StringRes
        public static final int lib_prometheus_register_tip = 2132082824;
        @StringRes
        public static final int lib_prometheus_register_was_error = 2132082825;
        @StringRes
        public static final int lib_prometheus_register_was_successful = 2132082826;
        @StringRes
        public static final int lib_prometheus_reset_password = 2132082827;
        @StringRes
        public static final int lib_prometheus_set_bind_phone = 2132082828;
        @StringRes
        public static final int lib_prometheus_set_bind_phone_tip = 2132082829;
        @StringRes
        public static final int lib_prometheus_set_your_new_password = 2132082830;
        @StringRes
        public static final int lib_prometheus_submit = 2132082831;
        @StringRes
        public static final int lib_prometheus_toast_err_code = 2132082832;
        @StringRes
        public static final int lib_prometheus_try_later = 2132082833;
        @StringRes
        public static final int lib_prometheus_user_agreement = 2132082834;
        @StringRes
        public static final int lib_prometheus_userid_found = 2132082835;
        @StringRes
        public static final int lib_prometheus_verification_code_has_been_sent = 2132082836;
        @StringRes
        public static final int lib_prometheus_verification_code_not_get = 2132082837;
        @StringRes
        public static final int lib_prometheus_verification_code_not_sent = 2132082838;
        @StringRes
        public static final int lib_prometheus_verify = 2132082839;
        @StringRes
        public static final int lib_prometheus_verify_code_error = 2132082840;
        @StringRes
        public static final int lib_prometheus_verify_code_not_mapping_phone = 2132082841;
        @StringRes
        public static final int lib_prometheus_verify_code_null = 2132082842;
        @StringRes
        public static final int lib_prometheus_verify_code_re_request = 2132082843;
        @StringRes
        public static final int lib_prometheus_verify_phone = 2132082844;
        @StringRes
        public static final int lib_prometheus_verify_phone_tip = 2132082845;
        @StringRes
        public static final int lib_prometheus_verify_was_error = 2132082846;
        @StringRes
        public static final int lib_prometheus_wei_bo = 2132082847;
        @StringRes
        public static final int lib_prometheus_wei_xin = 2132082848;
        @StringRes
        public static final int lib_prometheus_zbj_service_agreement = 2132082849;
        @StringRes
        public static final int password_toggle_content_description = 2132082850;
        @StringRes
        public static final int path_password_eye = 2132082851;
        @StringRes
        public static final int path_password_eye_mask_strike_through = 2132082852;
        @StringRes
        public static final int path_password_eye_mask_visible = 2132082853;
        @StringRes
        public static final int path_password_strike_through = 2132082854;
        @StringRes
        public static final int search_menu_title = 2132082855;
        /**
         * Opens 134 ssdk strings, 2132082856 through 2132082989: 2132082989 − 2132082856 + 1 =
         * 134.
         */
        @StringRes
        public static final int ssdk_alipay = 2132082856;
        @StringRes
        public static final int ssdk_alipay_client_inavailable = 2132082857;
        @StringRes
        public static final int ssdk_alipaymoments = 2132082858;
        @StringRes
        public static final int ssdk_bluetooth = 2132082859;
        @StringRes
        public static final int ssdk_dingding = 2132082860;
        @StringRes
        public static final int ssdk_dont_keep_activitys_client = 2132082861;
        @StringRes
        public static final int ssdk_douban = 2132082862;
        @StringRes
        public static final int ssdk_dropbox = 2132082863;
        @StringRes
        public static final int ssdk_email = 2132082864;
        @StringRes
        public static final int ssdk_evernote = 2132082865;
        @StringRes
        public static final int ssdk_facebook = 2132082866;
        @StringRes
        public static final int ssdk_facebookmessenger = 2132082867;
        @StringRes
        public static final int ssdk_facebookmessenger_client_inavailable = 2132082868;
        @StringRes
        public static final int ssdk_flickr = 2132082869;
        @StringRes
        public static final int ssdk_foursquare = 2132082870;
        @StringRes
        public static final int ssdk_gender_female = 2132082871;
        @StringRes
        public static final int ssdk_gender_male = 2132082872;
        @StringRes
        public static final int ssdk_google_plus_client_inavailable = 2132082873;
        @StringRes
        public static final int ssdk_googleplus = 2132082874;
        @StringRes
        public static final int ssdk_instagram = 2132082875;
        @StringRes
        public static final int ssdk_instagram_client_inavailable = 2132082876;
        @StringRes
        public static final int ssdk_instapager_email_or_password_incorrect = 2132082877;
        @StringRes
        public static final int ssdk_instapager_login_html = 2132082878;
        @StringRes
        public static final int ssdk_instapaper = 2132082879;
        @StringRes
        public static final int ssdk_instapaper_email = 2132082880;
        @StringRes
        public static final int ssdk_instapaper_login = 2132082881;
        @StringRes
        public static final int ssdk_instapaper_logining = 2132082882;
        @StringRes
        public static final int ssdk_instapaper_pwd = 2132082883;
        @StringRes
        public static final int ssdk_kaixin = 2132082884;
        @StringRes
        public static final int ssdk_kakaostory = 2132082885;
        @StringRes
        public static final int ssdk_kakaostory_client_inavailable = 2132082886;
        @StringRes
        public static final int ssdk_kakaotalk = 2132082887;
        @StringRes
        public static final int ssdk_kakaotalk_client_inavailable = 2132082888;
        @StringRes
        public static final int ssdk_laiwang = 2132082889;
        @StringRes
        public static final int ssdk_laiwang_client_inavailable = 2132082890;
        @StringRes
        public static final int ssdk_laiwangmoments = 2132082891;
        @StringRes
        public static final int ssdk_line = 2132082892;
        @StringRes
        public static final int ssdk_line_client_inavailable = 2132082893;
        @StringRes
        public static final int ssdk_linkedin = 2132082894;
        @StringRes
        public static final int ssdk_meipai = 2132082895;
        @StringRes
        public static final int ssdk_mingdao = 2132082896;
        @StringRes
        public static final int ssdk_mingdao_share_content = 2132082897;
        @StringRes
        public static final int ssdk_neteasemicroblog = 2132082898;
        @StringRes
        public static final int ssdk_pinterest = 2132082899;
        @StringRes
        public static final int ssdk_pinterest_client_inavailable = 2132082900;
        @StringRes
        public static final int ssdk_plurk = 2132082901;
        @StringRes
        public static final int ssdk_pocket = 2132082902;
        @StringRes
        public static final int ssdk_qq = 2132082903;
        @StringRes
        public static final int ssdk_qq_client_inavailable = 2132082904;
        @StringRes
        public static final int ssdk_qzone = 2132082905;
        @StringRes
        public static final int ssdk_renren = 2132082906;
        @StringRes
        public static final int ssdk_share_to_facebook = 2132082907;
        @StringRes
        public static final int ssdk_share_to_googleplus = 2132082908;
        @StringRes
        public static final int ssdk_share_to_mingdao = 2132082909;
        @StringRes
        public static final int ssdk_share_to_qq = 2132082910;
        @StringRes
        public static final int ssdk_share_to_qzone = 2132082911;
        @StringRes
        public static final int ssdk_share_to_qzone_default = 2132082912;
        @StringRes
        public static final int ssdk_share_to_youtube = 2132082913;
        @StringRes
        public static final int ssdk_shortmessage = 2132082914;
        @StringRes
        public static final int ssdk_sina_web_close = 2132082915;
        @StringRes
        public static final int ssdk_sina_web_login_title = 2132082916;
        @StringRes
        public static final int ssdk_sina_web_net_error = 2132082917;
        @StringRes
        public static final int ssdk_sina_web_refresh = 2132082918;
        @StringRes
        public static final int ssdk_sina_web_title = 2132082919;
        @StringRes
        public static final int ssdk_sinaweibo = 2132082920;
        @StringRes
        public static final int ssdk_sms_btn_next = 2132082921;
        @StringRes
        public static final int ssdk_sms_btn_sende_voice = 2132082922;
        @StringRes
        public static final int ssdk_sms_btn_submit = 2132082923;
        @StringRes
        public static final int ssdk_sms_china = 2132082924;
        @StringRes
        public static final int ssdk_sms_choose_country = 2132082925;
        @StringRes
        public static final int ssdk_sms_code = 2132082926;
        @StringRes
        public static final int ssdk_sms_country_search = 2132082927;
        @StringRes
        public static final int ssdk_sms_dialog_btn_back = 2132082928;
        @StringRes
        public static final int ssdk_sms_dialog_btn_cancel = 2132082929;
        @StringRes
        public static final int ssdk_sms_dialog_btn_login = 2132082930;
        @StringRes
        public static final int ssdk_sms_dialog_btn_ok = 2132082931;
        @StringRes
        public static final int ssdk_sms_dialog_btn_sure = 2132082932;
        @StringRes
        public static final int ssdk_sms_dialog_btn_wait = 2132082933;
        @StringRes
        public static final int ssdk_sms_dialog_close_identify_page = 2132082934;
        @StringRes
        public static final int ssdk_sms_dialog_confirm_des = 2132082935;
        @StringRes
        public static final int ssdk_sms_dialog_confirm_title = 2132082936;
        @StringRes
        public static final int ssdk_sms_dialog_error_code = 2132082937;
        @StringRes
        public static final int ssdk_sms_dialog_error_des = 2132082938;
        /**
         * The ten error_desc entries for suffixes 100 to 109 sit one apart, so value = 2132082939
         * + (suffix − 100); suffix 105 gives 2132082944, as written below. Computing an id from a
         * suffix this way holds only while no other name sorts inside the run.
         */
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_100 = 2132082939;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_101 = 2132082940;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_102 = 2132082941;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_103 = 2132082942;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_104 = 2132082943;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_105 = 2132082944;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_106 = 2132082945;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_107 = 2132082946;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_108 = 2132082947;
        @StringRes
        public static final int ssdk_sms_dialog_error_desc_109 = 2132082948;
        @StringRes
        public static final int ssdk_sms_dialog_error_title = 2132082949;
        @StringRes
        public static final int ssdk_sms_dialog_login_success = 2132082950;
        @StringRes
        public static final int ssdk_sms_dialog_net_error = 2132082951;
        @StringRes
        public static final int ssdk_sms_dialog_send_success = 2132082952;
        @StringRes
        public static final int ssdk_sms_dialog_smart_dec = 2132082953;
        @StringRes
        public static final int ssdk_sms_dialog_smart_title = 2132082954;
        @StringRes
        public static final int ssdk_sms_dialog_system_error = 2132082955;
        @StringRes
        public static final int ssdk_sms_dialog_voice_text = 2132082956;
        @StringRes
        public static final int ssdk_sms_input_code_hint = 2132082957;
        @StringRes
        public static final int ssdk_sms_input_phone_hint = 2132082958;
        @StringRes
        public static final int ssdk_sms_input_voice_code = 2132082959;
        @StringRes
        public static final int ssdk_sms_login = 2132082960;
        @StringRes
        public static final int ssdk_sms_phone = 2132082961;
        @StringRes
        public static final int ssdk_sms_send_again = 2132082962;
        @StringRes
        public static final int ssdk_sms_top_identify_text = 2132082963;
        @StringRes
        public static final int ssdk_sms_top_text = 2132082964;
        @StringRes
        public static final int ssdk_sms_zone = 2132082965;
        @StringRes
        public static final int ssdk_sohumicroblog = 2132082966;
        @StringRes
        public static final int ssdk_sohusuishenkan = 2132082967;
        @StringRes
        public static final int ssdk_symbol_ellipsis = 2132082968;
        @StringRes
        public static final int ssdk_telegram = 2132082969;
        @StringRes
        public static final int ssdk_telegram_client_inavailable = 2132082970;
        @StringRes
        public static final int ssdk_tencentweibo = 2132082971;
        @StringRes
        public static final int ssdk_tumblr = 2132082972;
        @StringRes
        public static final int ssdk_twitter = 2132082973;
        @StringRes
        public static final int ssdk_use_login_button = 2132082974;
        @StringRes
        public static final int ssdk_vkontakte = 2132082975;
        @StringRes
        public static final int ssdk_website = 2132082976;
        @StringRes
        public static final int ssdk_wechat = 2132082977;
        @StringRes
        public static final int ssdk_wechat_client_inavailable = 2132082978;
        @StringRes
        public static final int ssdk_wechatfavorite = 2132082979;
        @StringRes
        public static final int ssdk_wechatmoments = 2132082980;
        @StringRes
        public static final int ssdk_weibo_oauth_regiseter = 2132082981;
        @StringRes
        public static final int ssdk_weibo_upload_content = 2132082982;
        @StringRes
        public static final int ssdk_whatsapp = 2132082983;
        @StringRes
        public static final int ssdk_whatsapp_client_inavailable = 2132082984;
        @StringRes
        public static final int ssdk_yixin = 2132082985;
        @StringRes
        public static final int ssdk_yixin_client_inavailable = 2132082986;
        @StringRes
        public static final int ssdk_yixinmoments = 2132082987;
        @StringRes
        public static final int ssdk_youdao = 2132082988;
        @StringRes
        public static final int ssdk_youtube = 2132082989;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132082990;
        /**
         * Last string, 303rd: 2132082689 + 302 = 2132082991, the largest value in the file and
         * still positive, 15400656 below Integer.MAX_VALUE. The smallest value is the array base
         * 2130903041, so no constant is 0, the value that lookups such as Resources.getIdentifier
         * return when nothing matches.
         */
        @StringRes
        public static final int tray__authority = 2132082991;
    }
}
