/*
 * Collects fixed lookup data and two networking helpers in one companion object. Most fields are
 * IntArrays of attribute resource ids that mix literal ints with nl.paxx.zcnvervoer.R.attr
 * entries. Two further string arrays hold analytics user-property names and short aliases of the
 * same length. performRequest runs a suspending call once and checks the status when the result is
 * a retrofit Response. It maps every failure except cancellation to a Result.GenericError, taking
 * its message and ErrorCode from a Gson-parsed ErrorObject body. isNotGetOrHead is a pure string
 * test on an HTTP method name, and all companion fields are built once and shared as mutable
 * arrays, so a write through one caller is seen by every other.
 */
package bd

import app.network.ErrorCode
import app.network.Result
import com.symelix.achmea.framework.network.model.common.ErrorObject
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.coroutines.cancellation.CancellationException
import net.jalvovia.call.i_2
import retrofit2.Response
import timber.log.Timber

/**
 * Has no fields of its own, so every instance behaves the same; the only instance member is f, and
 * all shared data lives in the companion.
 */
class AppResources {
    /**
     * Builds a new, empty ConcurrentSkipListMap on each call and hides its type behind Any, so
     * callers must cast before use. The map sorts keys by natural ordering, so inserting a key
     * that is not Comparable, or keys of types that cannot be compared with each other, throws
     * ClassCastException, and null keys or values throw NullPointerException.
     */
    fun f(): Any = ConcurrentSkipListMap<Any, Any>()
    companion object {
        // Each attribute array fixes the index scheme for its reads: when it is passed to
        // obtainStyledAttributes, entry i of the TypedArray belongs to entry i here. The same
        // R.attr id can sit at different positions in different arrays, for example titleTextStyle
        // is index 28 here but index 5 in actionModeAttrs, so an index valid for one array must
        // not be used with another. The arrays are handed out without copying, so writing into one
        // changes it for every reader.
        @JvmField val actionBarAttrs: IntArray =
            intArrayOf(
                nl.paxx.zcnvervoer.R.attr.background,
                nl.paxx.zcnvervoer.R.attr.backgroundSplit,
                nl.paxx.zcnvervoer.R.attr.backgroundStacked,
                nl.paxx.zcnvervoer.R.attr.contentInsetEnd,
                nl.paxx.zcnvervoer.R.attr.contentInsetEndWithActions,
                nl.paxx.zcnvervoer.R.attr.contentInsetLeft,
                nl.paxx.zcnvervoer.R.attr.contentInsetRight,
                nl.paxx.zcnvervoer.R.attr.contentInsetStart,
                nl.paxx.zcnvervoer.R.attr.contentInsetStartWithNavigation,
                nl.paxx.zcnvervoer.R.attr.customNavigationLayout,
                nl.paxx.zcnvervoer.R.attr.displayOptions,
                nl.paxx.zcnvervoer.R.attr.divider,
                nl.paxx.zcnvervoer.R.attr.elevation,
                nl.paxx.zcnvervoer.R.attr.height,
                nl.paxx.zcnvervoer.R.attr.hideOnContentScroll,
                nl.paxx.zcnvervoer.R.attr.homeAsUpIndicator,
                nl.paxx.zcnvervoer.R.attr.homeLayout,
                nl.paxx.zcnvervoer.R.attr.icon,
                nl.paxx.zcnvervoer.R.attr.indeterminateProgressStyle,
                nl.paxx.zcnvervoer.R.attr.itemPadding,
                nl.paxx.zcnvervoer.R.attr.logo,
                nl.paxx.zcnvervoer.R.attr.navigationMode,
                nl.paxx.zcnvervoer.R.attr.popupTheme,
                nl.paxx.zcnvervoer.R.attr.progressBarPadding,
                nl.paxx.zcnvervoer.R.attr.progressBarStyle,
                nl.paxx.zcnvervoer.R.attr.subtitle,
                nl.paxx.zcnvervoer.R.attr.subtitleTextStyle,
                nl.paxx.zcnvervoer.R.attr.title,
                nl.paxx.zcnvervoer.R.attr.titleTextStyle
            )
        // Holds one literal id, so the only valid index is 0; coordinatorLayoutChildAttrs starts
        // with the same literal at its index 0.
        @JvmField val layoutGravityAttrs: IntArray = intArrayOf(
            16842931
        )
        // One literal id, read back at index 0; this value appears in no other array in this
        // object.
        @JvmField val singleAttrs: IntArray = intArrayOf(
            16843071
        )
        // Six entries, all also in actionBarAttrs except closeItemLayout, but at their own
        // positions: background 0, backgroundSplit 1, closeItemLayout 2, height 3,
        // subtitleTextStyle 4, titleTextStyle 5.
        @JvmField val actionModeAttrs: IntArray =
            intArrayOf(
                nl.paxx.zcnvervoer.R.attr.background,
                nl.paxx.zcnvervoer.R.attr.backgroundSplit,
                nl.paxx.zcnvervoer.R.attr.closeItemLayout,
                nl.paxx.zcnvervoer.R.attr.height,
                nl.paxx.zcnvervoer.R.attr.subtitleTextStyle,
                nl.paxx.zcnvervoer.R.attr.titleTextStyle
            )
        // Eight entries, with one literal id at index 0 followed by seven R.attr ids, so
        // listLayout, for example, is read at index 4; the literal is also index 1 of viewAttrs.
        @JvmField val alertDialogLayoutAttrs: IntArray =
            intArrayOf(
                16842994,
                nl.paxx.zcnvervoer.R.attr.buttonIconDimen,
                nl.paxx.zcnvervoer.R.attr.buttonPanelSideLayout,
                nl.paxx.zcnvervoer.R.attr.listItemLayout,
                nl.paxx.zcnvervoer.R.attr.listLayout,
                nl.paxx.zcnvervoer.R.attr.multiChoiceItemLayout,
                nl.paxx.zcnvervoer.R.attr.showTitle,
                nl.paxx.zcnvervoer.R.attr.singleChoiceItemLayout
            )
        // A literal at index 0, then srcCompat 1, tint 2 and tintMode 3.
        @JvmField val appCompatImageViewAttrs: IntArray =
            intArrayOf(
                16843033, nl.paxx.zcnvervoer.R.attr.srcCompat,
                nl.paxx.zcnvervoer.R.attr.tint,
                nl.paxx.zcnvervoer.R.attr.tintMode
            )
        // Same shape as appCompatImageViewAttrs, with a literal at index 0 and three tick-mark
        // R.attr ids at 1 to 3; the literal reappears as index 2 of switchCompatAttrs.
        @JvmField val appCompatSeekBarAttrs: IntArray =
            intArrayOf(
                16843074, nl.paxx.zcnvervoer.R.attr.tickMark,
                nl.paxx.zcnvervoer.R.attr.tickMarkTint,
                nl.paxx.zcnvervoer.R.attr.tickMarkTintMode
            )
        // Seven literal ids and no R.attr entries, read at indices 0 to 6; its index 0 value is
        // also index 0 of appCompatTextViewAttrs.
        @JvmField val textAppearanceAttrs: IntArray =
            intArrayOf(
                16842804,
                16843117,
                16843118,
                16843119,
                16843120,
                16843666,
                16843667
            )
        // Twenty-two entries with one literal at index 0. fontFamily sits at 16 here but at 12 in
        // fontTextAttrs, so the two arrays need separate index constants even for the attributes
        // they share.
        @JvmField val appCompatTextViewAttrs: IntArray =
            intArrayOf(
                16842804, nl.paxx.zcnvervoer.R.attr.autoSizeMaxTextSize,
                nl.paxx.zcnvervoer.R.attr.autoSizeMinTextSize,
                nl.paxx.zcnvervoer.R.attr.autoSizePresetSizes,
                nl.paxx.zcnvervoer.R.attr.autoSizeStepGranularity,
                nl.paxx.zcnvervoer.R.attr.autoSizeTextType,
                nl.paxx.zcnvervoer.R.attr.drawableBottomCompat,
                nl.paxx.zcnvervoer.R.attr.drawableEndCompat,
                nl.paxx.zcnvervoer.R.attr.drawableLeftCompat,
                nl.paxx.zcnvervoer.R.attr.drawableRightCompat,
                nl.paxx.zcnvervoer.R.attr.drawableStartCompat,
                nl.paxx.zcnvervoer.R.attr.drawableTint,
                nl.paxx.zcnvervoer.R.attr.drawableTintMode,
                nl.paxx.zcnvervoer.R.attr.drawableTopCompat,
                nl.paxx.zcnvervoer.R.attr.emojiCompatEnabled,
                nl.paxx.zcnvervoer.R.attr.firstBaselineToTopHeight,
                nl.paxx.zcnvervoer.R.attr.fontFamily,
                nl.paxx.zcnvervoer.R.attr.fontVariationSettings,
                nl.paxx.zcnvervoer.R.attr.lastBaselineToBottomHeight,
                nl.paxx.zcnvervoer.R.attr.lineHeight,
                nl.paxx.zcnvervoer.R.attr.textAllCaps,
                nl.paxx.zcnvervoer.R.attr.textLocale
            )
        // The two literals take indices 0 and 1, so each R.attr entry is read at its place in the
        // R.attr list plus two, for example actionBarDivider at 2 and actionBarItemBackground at
        // 3. With this many entries, inserting one mid-list shifts every later index and changes
        // which theme value each existing index returns.
        @JvmField val appCompatThemeAttrs: IntArray =
            intArrayOf(
                16842839, 16842926,
                nl.paxx.zcnvervoer.R.attr.actionBarDivider,
                nl.paxx.zcnvervoer.R.attr.actionBarItemBackground,
                nl.paxx.zcnvervoer.R.attr.actionBarPopupTheme,
                nl.paxx.zcnvervoer.R.attr.actionBarSize,
                nl.paxx.zcnvervoer.R.attr.actionBarSplitStyle,
                nl.paxx.zcnvervoer.R.attr.actionBarStyle,
                nl.paxx.zcnvervoer.R.attr.actionBarTabBarStyle,
                nl.paxx.zcnvervoer.R.attr.actionBarTabStyle,
                nl.paxx.zcnvervoer.R.attr.actionBarTabTextStyle,
                nl.paxx.zcnvervoer.R.attr.actionBarTheme,
                nl.paxx.zcnvervoer.R.attr.actionBarWidgetTheme,
                nl.paxx.zcnvervoer.R.attr.actionButtonStyle,
                nl.paxx.zcnvervoer.R.attr.actionDropDownStyle,
                nl.paxx.zcnvervoer.R.attr.actionMenuTextAppearance,
                nl.paxx.zcnvervoer.R.attr.actionMenuTextColor,
                nl.paxx.zcnvervoer.R.attr.actionModeBackground,
                nl.paxx.zcnvervoer.R.attr.actionModeCloseButtonStyle,
                nl.paxx.zcnvervoer.R.attr.actionModeCloseContentDescription,
                nl.paxx.zcnvervoer.R.attr.actionModeCloseDrawable,
                nl.paxx.zcnvervoer.R.attr.actionModeCopyDrawable,
                nl.paxx.zcnvervoer.R.attr.actionModeCutDrawable,
                nl.paxx.zcnvervoer.R.attr.actionModeFindDrawable,
                nl.paxx.zcnvervoer.R.attr.actionModePasteDrawable,
                nl.paxx.zcnvervoer.R.attr.actionModePopupWindowStyle,
                nl.paxx.zcnvervoer.R.attr.actionModeSelectAllDrawable,
                nl.paxx.zcnvervoer.R.attr.actionModeShareDrawable,
                nl.paxx.zcnvervoer.R.attr.actionModeSplitBackground,
                nl.paxx.zcnvervoer.R.attr.actionModeStyle,
                nl.paxx.zcnvervoer.R.attr.actionModeTheme,
                nl.paxx.zcnvervoer.R.attr.actionModeWebSearchDrawable,
                nl.paxx.zcnvervoer.R.attr.actionOverflowButtonStyle,
                nl.paxx.zcnvervoer.R.attr.actionOverflowMenuStyle,
                nl.paxx.zcnvervoer.R.attr.activityChooserViewStyle,
                nl.paxx.zcnvervoer.R.attr.alertDialogButtonGroupStyle,
                nl.paxx.zcnvervoer.R.attr.alertDialogCenterButtons,
                nl.paxx.zcnvervoer.R.attr.alertDialogStyle,
                nl.paxx.zcnvervoer.R.attr.alertDialogTheme,
                nl.paxx.zcnvervoer.R.attr.autoCompleteTextViewStyle,
                nl.paxx.zcnvervoer.R.attr.borderlessButtonStyle,
                nl.paxx.zcnvervoer.R.attr.buttonBarButtonStyle,
                nl.paxx.zcnvervoer.R.attr.buttonBarNegativeButtonStyle,
                nl.paxx.zcnvervoer.R.attr.buttonBarNeutralButtonStyle,
                nl.paxx.zcnvervoer.R.attr.buttonBarPositiveButtonStyle,
                nl.paxx.zcnvervoer.R.attr.buttonBarStyle,
                nl.paxx.zcnvervoer.R.attr.buttonStyle,
                nl.paxx.zcnvervoer.R.attr.buttonStyleSmall,
                nl.paxx.zcnvervoer.R.attr.checkboxStyle,
                nl.paxx.zcnvervoer.R.attr.checkedTextViewStyle,
                nl.paxx.zcnvervoer.R.attr.colorAccent,
                nl.paxx.zcnvervoer.R.attr.colorBackgroundFloating,
                nl.paxx.zcnvervoer.R.attr.colorButtonNormal,
                nl.paxx.zcnvervoer.R.attr.colorControlActivated,
                nl.paxx.zcnvervoer.R.attr.colorControlHighlight,
                nl.paxx.zcnvervoer.R.attr.colorControlNormal,
                nl.paxx.zcnvervoer.R.attr.colorError,
                nl.paxx.zcnvervoer.R.attr.colorPrimary,
                nl.paxx.zcnvervoer.R.attr.colorPrimaryDark,
                nl.paxx.zcnvervoer.R.attr.colorSwitchThumbNormal,
                nl.paxx.zcnvervoer.R.attr.controlBackground,
                nl.paxx.zcnvervoer.R.attr.dialogCornerRadius,
                nl.paxx.zcnvervoer.R.attr.dialogPreferredPadding,
                nl.paxx.zcnvervoer.R.attr.dialogTheme,
                nl.paxx.zcnvervoer.R.attr.dividerHorizontal,
                nl.paxx.zcnvervoer.R.attr.dividerVertical,
                nl.paxx.zcnvervoer.R.attr.dropDownListViewStyle,
                nl.paxx.zcnvervoer.R.attr.dropdownListPreferredItemHeight,
                nl.paxx.zcnvervoer.R.attr.editTextBackground,
                nl.paxx.zcnvervoer.R.attr.editTextColor,
                nl.paxx.zcnvervoer.R.attr.editTextStyle,
                nl.paxx.zcnvervoer.R.attr.homeAsUpIndicator,
                nl.paxx.zcnvervoer.R.attr.imageButtonStyle,
                nl.paxx.zcnvervoer.R.attr.listChoiceBackgroundIndicator,
                nl.paxx.zcnvervoer.R.attr.listChoiceIndicatorMultipleAnimated,
                nl.paxx.zcnvervoer.R.attr.listChoiceIndicatorSingleAnimated,
                nl.paxx.zcnvervoer.R.attr.listDividerAlertDialog,
                nl.paxx.zcnvervoer.R.attr.listMenuViewStyle,
                nl.paxx.zcnvervoer.R.attr.listPopupWindowStyle,
                nl.paxx.zcnvervoer.R.attr.listPreferredItemHeight,
                nl.paxx.zcnvervoer.R.attr.listPreferredItemHeightLarge,
                nl.paxx.zcnvervoer.R.attr.listPreferredItemHeightSmall,
                nl.paxx.zcnvervoer.R.attr.listPreferredItemPaddingEnd,
                nl.paxx.zcnvervoer.R.attr.listPreferredItemPaddingLeft,
                nl.paxx.zcnvervoer.R.attr.listPreferredItemPaddingRight,
                nl.paxx.zcnvervoer.R.attr.listPreferredItemPaddingStart,
                nl.paxx.zcnvervoer.R.attr.panelBackground,
                nl.paxx.zcnvervoer.R.attr.panelMenuListTheme,
                nl.paxx.zcnvervoer.R.attr.panelMenuListWidth,
                nl.paxx.zcnvervoer.R.attr.popupMenuStyle,
                nl.paxx.zcnvervoer.R.attr.popupWindowStyle,
                nl.paxx.zcnvervoer.R.attr.radioButtonStyle,
                nl.paxx.zcnvervoer.R.attr.ratingBarStyle,
                nl.paxx.zcnvervoer.R.attr.ratingBarStyleIndicator,
                nl.paxx.zcnvervoer.R.attr.ratingBarStyleSmall,
                nl.paxx.zcnvervoer.R.attr.searchViewStyle,
                nl.paxx.zcnvervoer.R.attr.seekBarStyle,
                nl.paxx.zcnvervoer.R.attr.selectableItemBackground,
                nl.paxx.zcnvervoer.R.attr.selectableItemBackgroundBorderless,
                nl.paxx.zcnvervoer.R.attr.spinnerDropDownItemStyle,
                nl.paxx.zcnvervoer.R.attr.spinnerStyle,
                nl.paxx.zcnvervoer.R.attr.switchStyle,
                nl.paxx.zcnvervoer.R.attr.textAppearanceLargePopupMenu,
                nl.paxx.zcnvervoer.R.attr.textAppearanceListItem,
                nl.paxx.zcnvervoer.R.attr.textAppearanceListItemSecondary,
                nl.paxx.zcnvervoer.R.attr.textAppearanceListItemSmall,
                nl.paxx.zcnvervoer.R.attr.textAppearancePopupMenuHeader,
                nl.paxx.zcnvervoer.R.attr.textAppearanceSearchResultSubtitle,
                nl.paxx.zcnvervoer.R.attr.textAppearanceSearchResultTitle,
                nl.paxx.zcnvervoer.R.attr.textAppearanceSmallPopupMenu,
                nl.paxx.zcnvervoer.R.attr.textColorAlertDialogListItem,
                nl.paxx.zcnvervoer.R.attr.textColorSearchUrl,
                nl.paxx.zcnvervoer.R.attr.toolbarNavigationButtonStyle,
                nl.paxx.zcnvervoer.R.attr.toolbarStyle,
                nl.paxx.zcnvervoer.R.attr.tooltipForegroundColor,
                nl.paxx.zcnvervoer.R.attr.tooltipFrameBackground,
                nl.paxx.zcnvervoer.R.attr.viewInflaterClass,
                nl.paxx.zcnvervoer.R.attr.windowActionBar,
                nl.paxx.zcnvervoer.R.attr.windowActionBarOverlay,
                nl.paxx.zcnvervoer.R.attr.windowActionModeOverlay,
                nl.paxx.zcnvervoer.R.attr.windowFixedHeightMajor,
                nl.paxx.zcnvervoer.R.attr.windowFixedHeightMinor,
                nl.paxx.zcnvervoer.R.attr.windowFixedWidthMajor,
                nl.paxx.zcnvervoer.R.attr.windowFixedWidthMinor,
                nl.paxx.zcnvervoer.R.attr.windowMinWidthMajor,
                nl.paxx.zcnvervoer.R.attr.windowMinWidthMinor,
                nl.paxx.zcnvervoer.R.attr.windowNoTitle
            )
        // A single R.attr entry, read at index 0.
        @JvmField val stackingAttrs: IntArray = intArrayOf(
            nl.paxx.zcnvervoer.R.attr.allowStacking
        )
        // A literal at index 0, followed by checkMarkCompat and its tint pair at 1 to 3.
        @JvmField val checkMarkAttrs: IntArray = intArrayOf(
            16843016,
            nl.paxx.zcnvervoer.R.attr.checkMarkCompat,
            nl.paxx.zcnvervoer.R.attr.checkMarkTint,
            nl.paxx.zcnvervoer.R.attr.checkMarkTintMode
        )
        // Mirrors checkMarkAttrs with a different literal: index 0, then buttonCompat 1,
        // buttonTint 2 and buttonTintMode 3.
        @JvmField val buttonCompatAttrs: IntArray = intArrayOf(
            16843015,
            nl.paxx.zcnvervoer.R.attr.buttonCompat,
            nl.paxx.zcnvervoer.R.attr.buttonTint,
            nl.paxx.zcnvervoer.R.attr.buttonTintMode
        )
        // Eight R.attr ids with no literal, so arrowHeadLength is index 0 and thickness is index
        // 7.
        @JvmField val drawerArrowAttrs: IntArray = intArrayOf(
            nl.paxx.zcnvervoer.R.attr.arrowHeadLength,
            nl.paxx.zcnvervoer.R.attr.arrowShaftLength,
            nl.paxx.zcnvervoer.R.attr.barLength,
            nl.paxx.zcnvervoer.R.attr.color,
            nl.paxx.zcnvervoer.R.attr.drawableSize,
            nl.paxx.zcnvervoer.R.attr.gapBetweenBars,
            nl.paxx.zcnvervoer.R.attr.spinBars,
            nl.paxx.zcnvervoer.R.attr.thickness
        )
        // Five literals at 0 to 4, then divider 5, dividerPadding 6, measureWithLargestChild 7 and
        // showDividers 8; its first literal also opens toolbarAttrs.
        @JvmField val linearLayoutAttrs: IntArray = intArrayOf(
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            nl.paxx.zcnvervoer.R.attr.divider,
            nl.paxx.zcnvervoer.R.attr.dividerPadding,
            nl.paxx.zcnvervoer.R.attr.measureWithLargestChild,
            nl.paxx.zcnvervoer.R.attr.showDividers
        )
        // Two literal ids at indices 0 and 1.
        @JvmField val marginAttrs: IntArray = intArrayOf(
            16843436,
            16843437
        )
        // Six literal ids; five of them recur in menuItemAttrs at other positions, for example
        // 16843156 is index 2 here and index 4 there.
        @JvmField val menuGroupAttrs: IntArray = intArrayOf(
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
        )
        // Thirteen literals at 0 to 12, then ten R.attr ids at 13 to 22, from actionLayout to
        // tooltipText. The literals are in ascending order ahead of the R.attr block, the layout
        // that every mixed array here follows.
        @JvmField val menuItemAttrs: IntArray =
            intArrayOf(
                16842754,
                16842766,
                16842960,
                16843014,
                16843156,
                16843230,
                16843231,
                16843233,
                16843234,
                16843235,
                16843236,
                16843237,
                16843375,
                nl.paxx.zcnvervoer.R.attr.actionLayout,
                nl.paxx.zcnvervoer.R.attr.actionProviderClass,
                nl.paxx.zcnvervoer.R.attr.actionViewClass,
                nl.paxx.zcnvervoer.R.attr.alphabeticModifiers,
                nl.paxx.zcnvervoer.R.attr.contentDescription,
                nl.paxx.zcnvervoer.R.attr.iconTint,
                nl.paxx.zcnvervoer.R.attr.iconTintMode,
                nl.paxx.zcnvervoer.R.attr.numericModifiers,
                nl.paxx.zcnvervoer.R.attr.showAsAction,
                nl.paxx.zcnvervoer.R.attr.tooltipText
            )
        // Seven literals at 0 to 6, then preserveIconSpacing 7 and subMenuArrow 8; the first
        // literal is also index 1 of appCompatThemeAttrs.
        @JvmField val popupMenuAttrs: IntArray =
            intArrayOf(
                16842926,
                16843052,
                16843053,
                16843054,
                16843055,
                16843056,
                16843057,
                nl.paxx.zcnvervoer.R.attr.preserveIconSpacing,
                nl.paxx.zcnvervoer.R.attr.subMenuArrow
            )
        // Two literals, then overlapAnchor at index 2; the first literal is also index 1 of
        // spinnerAttrs.
        @JvmField val popupWindowAttrs: IntArray = intArrayOf(
            16843126,
            16843465,
            nl.paxx.zcnvervoer.R.attr.overlapAnchor
        )
        // Two R.attr ids only: paddingBottomNoButtons 0 and paddingTopNoTitle 1.
        @JvmField val alertDialogPaddingAttrs: IntArray = intArrayOf(
            nl.paxx.zcnvervoer.R.attr.paddingBottomNoButtons,
            nl.paxx.zcnvervoer.R.attr.paddingTopNoTitle
        )
        // Four literals at 0 to 3, then thirteen R.attr ids from closeIcon at 4 through voiceIcon
        // at 16.
        @JvmField val searchViewAttrs: IntArray =
            intArrayOf(
                16842970,
                16843039,
                16843296,
                16843364,
                nl.paxx.zcnvervoer.R.attr.closeIcon,
                nl.paxx.zcnvervoer.R.attr.commitIcon,
                nl.paxx.zcnvervoer.R.attr.defaultQueryHint,
                nl.paxx.zcnvervoer.R.attr.goIcon,
                nl.paxx.zcnvervoer.R.attr.iconifiedByDefault,
                nl.paxx.zcnvervoer.R.attr.layout,
                nl.paxx.zcnvervoer.R.attr.queryBackground,
                nl.paxx.zcnvervoer.R.attr.queryHint,
                nl.paxx.zcnvervoer.R.attr.searchHintIcon,
                nl.paxx.zcnvervoer.R.attr.searchIcon,
                nl.paxx.zcnvervoer.R.attr.submitBackground,
                nl.paxx.zcnvervoer.R.attr.suggestionRowLayout,
                nl.paxx.zcnvervoer.R.attr.voiceIcon
            )
        // Four literals, then popupTheme at index 4, while the same popupTheme id is index 22 in
        // actionBarAttrs.
        @JvmField val spinnerAttrs: IntArray = intArrayOf(
            16842930,
            16843126,
            16843131,
            16843362,
            nl.paxx.zcnvervoer.R.attr.popupTheme
        )
        // Three literals at 0 to 2, then eleven switch R.attr ids from showText at 3 to
        // trackTintMode at 13.
        @JvmField val switchCompatAttrs: IntArray =
            intArrayOf(
                16843044, 16843045,
                16843074,
                nl.paxx.zcnvervoer.R.attr.showText,
                nl.paxx.zcnvervoer.R.attr.splitTrack,
                nl.paxx.zcnvervoer.R.attr.switchMinWidth,
                nl.paxx.zcnvervoer.R.attr.switchPadding,
                nl.paxx.zcnvervoer.R.attr.switchTextAppearance,
                nl.paxx.zcnvervoer.R.attr.thumbTextPadding,
                nl.paxx.zcnvervoer.R.attr.thumbTint,
                nl.paxx.zcnvervoer.R.attr.thumbTintMode,
                nl.paxx.zcnvervoer.R.attr.track,
                nl.paxx.zcnvervoer.R.attr.trackTint,
                nl.paxx.zcnvervoer.R.attr.trackTintMode
            )
        // Twelve literals at 0 to 11, then fontFamily 12, fontVariationSettings 13, textAllCaps 14
        // and textLocale 15.
        @JvmField val fontTextAttrs: IntArray =
            intArrayOf(
                16842901,
                16842902,
                16842903,
                16842904,
                16842906,
                16842907,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                16844165,
                nl.paxx.zcnvervoer.R.attr.fontFamily,
                nl.paxx.zcnvervoer.R.attr.fontVariationSettings,
                nl.paxx.zcnvervoer.R.attr.textAllCaps,
                nl.paxx.zcnvervoer.R.attr.textLocale
            )
        // Two literals at 0 and 1, then the R.attr ids starting with buttonGravity at 2;
        // contentInsetEnd is index 5 here but index 3 in actionBarAttrs.
        @JvmField val toolbarAttrs: IntArray =
            intArrayOf(
                16842927, 16843072,
                nl.paxx.zcnvervoer.R.attr.buttonGravity,
                nl.paxx.zcnvervoer.R.attr.collapseContentDescription,
                nl.paxx.zcnvervoer.R.attr.collapseIcon,
                nl.paxx.zcnvervoer.R.attr.contentInsetEnd,
                nl.paxx.zcnvervoer.R.attr.contentInsetEndWithActions,
                nl.paxx.zcnvervoer.R.attr.contentInsetLeft,
                nl.paxx.zcnvervoer.R.attr.contentInsetRight,
                nl.paxx.zcnvervoer.R.attr.contentInsetStart,
                nl.paxx.zcnvervoer.R.attr.contentInsetStartWithNavigation,
                nl.paxx.zcnvervoer.R.attr.logo,
                nl.paxx.zcnvervoer.R.attr.logoDescription,
                nl.paxx.zcnvervoer.R.attr.maxButtonHeight,
                nl.paxx.zcnvervoer.R.attr.menu,
                nl.paxx.zcnvervoer.R.attr.navigationContentDescription,
                nl.paxx.zcnvervoer.R.attr.navigationIcon,
                nl.paxx.zcnvervoer.R.attr.popupTheme,
                nl.paxx.zcnvervoer.R.attr.subtitle,
                nl.paxx.zcnvervoer.R.attr.subtitleTextAppearance,
                nl.paxx.zcnvervoer.R.attr.subtitleTextColor,
                nl.paxx.zcnvervoer.R.attr.title,
                nl.paxx.zcnvervoer.R.attr.titleMargin,
                nl.paxx.zcnvervoer.R.attr.titleMarginBottom,
                nl.paxx.zcnvervoer.R.attr.titleMarginEnd,
                nl.paxx.zcnvervoer.R.attr.titleMarginStart,
                nl.paxx.zcnvervoer.R.attr.titleMarginTop,
                nl.paxx.zcnvervoer.R.attr.titleMargins,
                nl.paxx.zcnvervoer.R.attr.titleTextAppearance,
                nl.paxx.zcnvervoer.R.attr.titleTextColor
            )
        // Two literals, then paddingEnd 2, paddingStart 3 and theme 4.
        @JvmField val viewStubAttrs: IntArray = intArrayOf(
            16842752, 16842970,
            nl.paxx.zcnvervoer.R.attr.paddingEnd,
            nl.paxx.zcnvervoer.R.attr.paddingStart,
            nl.paxx.zcnvervoer.R.attr.theme
        )
        // One literal at 0, then backgroundTint 1 and backgroundTintMode 2.
        @JvmField val viewBackgroundHelperAttrs: IntArray =
            intArrayOf(
                16842964,
                nl.paxx.zcnvervoer.R.attr.backgroundTint,
                nl.paxx.zcnvervoer.R.attr.backgroundTintMode
            )
        // Three literal ids at 0 to 2; the middle one is also index 0 of alertDialogLayoutAttrs.
        @JvmField val viewAttrs: IntArray = intArrayOf(
            16842960,
            16842994,
            16842995
        )

        // These are two separate AppResources objects, so defaultInstance === altInstance is
        // false. Because the class has no state, the choice between them changes nothing, and each
        // call to f on either still returns a fresh map.
        @JvmField val defaultInstance: AppResources = AppResources()
        @JvmField val altInstance: AppResources = AppResources()
        // Fifteen analytics user-property names, held as a shared, writable array; its length
        // matches reservedParamAliases, which keeps index-by-index pairing between the two
        // possible.
        @JvmField val reservedUserProperties: Array<String> = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )
        // Holds "_sno" and "_sid" twice each, at indices 10 and 13 and at 11 and 14, so there are
        // 13 distinct values. Read against reservedUserProperties, ga_session_number and
        // session_number share one alias, and a first-match search for an alias finds the earlier
        // index.
        @JvmField val reservedParamAliases: Array<String> = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl",
            "_id", "_lair", "_fi", "_lte",
            "_se", "_npa", "_sno", "_sid",
            "_lgclid", "_sno", "_sid"
        )
        // Two R.attr ids: keylines 0 and statusBarBackground 1.
        @JvmField val coordinatorLayoutAttrs: IntArray = intArrayOf(
            nl.paxx.zcnvervoer.R.attr.keylines,
            nl.paxx.zcnvervoer.R.attr.statusBarBackground
        )
        // A literal at 0, then layout_anchor 1 through layout_keyline 6.
        @JvmField val coordinatorLayoutChildAttrs: IntArray =
            intArrayOf(
                16842931,
                nl.paxx.zcnvervoer.R.attr.layout_anchor,
                nl.paxx.zcnvervoer.R.attr.layout_anchorGravity,
                nl.paxx.zcnvervoer.R.attr.layout_behavior,
                nl.paxx.zcnvervoer.R.attr.layout_dodgeInsetEdges,
                nl.paxx.zcnvervoer.R.attr.layout_insetEdge,
                nl.paxx.zcnvervoer.R.attr.layout_keyline
            )

        /**
         * Runs the call and wraps its value in a Success. A non-2xx response or any thrown error
         * other than cancellation becomes a GenericError, with message and error code parsed from
         * the error body when possible.
         */
        @JvmStatic
        suspend fun <T> performRequest(block: suspend () -> T): Result<T> {
            // This function throws to the caller only on cancellation. Every other Throwable raised
            // by block or by the status check ends in a GenericError.
            return try {
                // block runs exactly once per call, with no retry, and a throw from it skips
                // straight to the catch below.
                val response: T = block()
                // Only a Response result has its status checked. Any other value returned by block is
                // wrapped in Success unchanged. For example, a status of 204 passes, while 404 or
                // 301 are thrown. Both ends of 200..299 count as success.
                if (response is Response<*> && response.code() !in 200..299) {
                    // This throw lands in the catch of this same try, so a bad status goes through
                    // the i_2 branch like any other failure, and the Response stays available for
                    // reading its error body.
                    throw i_2(response)
                }
                // Success carries the raw value, including a 2xx Response whose body may still be
                // null.
                Result.Success(response)
            } catch (t: Throwable) {
                // Rethrowing keeps coroutine cancellation working; if it became a GenericError,
                // the cancelled coroutine would carry on with a failure result instead of
                // stopping. Catching Throwable also takes in JVM Errors, which become GenericError
                // too.
                if (t is CancellationException) throw t
                // Prints every non-cancellation failure to standard error, in addition to the
                // Timber logging in both branches below.
                t.printStackTrace()
                // Only this branch tries to parse an error body, and t.response() may be null,
                // which leads to a null errorObject.
                if (t is i_2) {
                    // Every parse failure collapses to null here, whether it is a read error or a
                    // body that Gson cannot map onto ErrorObject. A missing body gives a null json
                    // string, which Gson turns into null, so the same path follows.
                    val errorObject = try {
                        // The error body is consumed by this single read, so nothing later in this
                        // method can read it again.
                        val json = t.response()?.errorBody()
                            ?.let {
                                // string() closes the source even when reading it throws. The
                                // charset falls back to UTF-8 when the body names none.
                                it.string()
                            }
                        // fromJson with a Class argument already returns ErrorObject, so the cast
                        // only widens the type to nullable; a JSON null literal also yields null.
                        com.google.gson.Gson().fromJson(json, ErrorObject::class.java) as ErrorObject?
                    } catch (e: Exception) {
                        null
                    }

                    // Chooses the type in two steps. First, external.code is compared with each
                    // listed ApiError's code in list order, and the first equal one wins. If
                    // external is missing or matches none, the elvis falls through to the
                    // top-level code check. Example: an external.code equal to NotFoundError's
                    // code gives NotFoundError, no external with a top-level code of 30101 gives
                    // CacheMissError, and an unparsed body gives null.
                    val errorType = errorObject?.external?.let { errorInfo ->
                        listOf(
                            ErrorCode.ApiError.InvalidRequestError,
                            ErrorCode.ApiError.UnauthorizedError,
                            ErrorCode.ApiError.ForbiddenError,
                            ErrorCode.ApiError.NotFoundError,
                            ErrorCode.ApiError.ConflictError,
                            ErrorCode.ApiError.TimeoutError,
                            ErrorCode.ApiError.NetworkUnavailableError,
                            ErrorCode.ApiError.ServerError,
                            ErrorCode.ApiError.UnknownError
                        ).firstOrNull { it.code == errorInfo.code }
                    } ?: if (errorObject?.code == 30101) {
                        // Also reached when external is present but its code matched nothing, as
                        // long as the top-level code is 30101.
                        ErrorCode.LocalError.CacheMissError
                    } else null

                    // The message is chosen independently of the type match. external.message wins
                    // even when external.code matched nothing, then the top-level message, then
                    // the UNKNOWN_ERROR default; for example, external {message "A"} with message
                    // "B" yields "A".
                    val errorMessage = errorObject?.external?.message
                        ?: errorObject?.message
                        ?: Result.GenericError.UNKNOWN_ERROR.errorMessage

                    // The two fields may come from different sources, such as a top-level message
                    // paired with an ApiError type chosen from external.code, or a parsed message
                    // with a null type.
                    val errorResult = Result.GenericError(
                        errorMessage,
                        errorType
                    )
                    // The chosen message is logged with Timber.e before the result is returned, so
                    // every i_2 failure goes through it, including ones whose body could not be
                    // parsed.
                    Timber.e(errorResult.errorMessage)
                    // Returned as the value of the try expression, so an HTTP error status never
                    // reaches the caller as an exception.
                    errorResult
                } else {
                    // A throwable that is not an i_2 never has a body read. It is passed to
                    // Timber.e and always becomes the fixed "Unknown network error" with a null
                    // error type.
                    Timber.e(t)
                    // A failure raised inside block ends here unless it is itself an i_2; its own
                    // message is kept only in the log, not in the result.
                    Result.GenericError("Unknown network error", null)
                }
            }
        }

        // Compares against the exact uppercase strings, so "POST" and "PUT" give true, "GET" and
        // "HEAD" give false, and a lowercase "get" gives true because case is not normalised.
        @JvmStatic
        fun isNotGetOrHead(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }
    }
}
