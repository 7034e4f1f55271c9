/*
 * Gathers unrelated static data and small callbacks in one class: shared singleton instances,
 * lookup tables, attribute-id arrays for reading styled view attributes, and the methods needed by
 * the six interfaces it implements. The class declares no instance fields and both constructors
 * are empty, so instances carry no state and any instance behaves like any other. One method
 * builds nested JSON from a request/response record, one maps an integer identifier to a name, and
 * one hashes an APK's single signer certificate and compares the digest with the stored byte
 * arrays. The remaining overrides delegate, ignore or cast their argument, or return a fresh
 * sorted map, and none of them needs another to be called first.
 */
package androidx.lifecycle;

import android.os.Build;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import i7.aj0;
import i7.aq;
import i7.bh0;
import i7.bp1;
import i7.d31;
import i7.fa2;
import i7.fq0;
import i7.ha_2;
import i7.kq;
import i7.kz;
import i7.n6_2;
import i7.ol1;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface method below stands on its own and reads or writes no instance state, so the
 * shared instances declared next can be handed to any caller expecting one of these interfaces
 * without extra setup.
 */
public class h0_2 implements fa2,
        fq0, ol1,
        ComponentFactory,
        kz,
        y9.j_2 {
    public static h0_2 b0;
    public static boolean x = true;
    /**
     * k, n, o and w are four separate instances of this class. With no instance fields they behave
     * the same, so the only difference between them is object identity, which matters only if some
     * code compares them with ==.
     */
    public static final h0_2 k = new h0_2();
    public static final aj0 l = new aj0(0);
    public static final bh0 m = new bh0(1);
    public static final h0_2 n = new h0_2();
    public static final h0_2 o = new h0_2();

    // SHA-256 digests of the accepted signing certificates
    public static final byte[] ACCEPTED_SIGNER_SHA256 = new byte[]{
            61, 122, 18, 35, 1, -102, -93, -99, -98, -96, -29, 67, 106, -73, -64,
            -119, 107, -5, 79, -74, 121, -12, -34, 95, -25, -62, 63, 50, 108, -113,
            -103, 74
    };
    /**
     * hasAcceptedSigner compares against this array only when Build.TYPE is not "user" and the
     * first array did not match. Like ACCEPTED_SIGNER_SHA256, it holds 32 bytes, matching a
     * SHA-256 digest length.
     */
    public static final byte[] NON_USER_BUILD_SIGNER_SHA256 = new byte[]{
            16, 57, 56, -18, 69, 55, -27, -98, -114, -25, -110, -10, 84, 80, 79,
            -72, 52, 111, -58, -77, 70, -48, -69, -60, 65, 95, -61, 57, -4, -4,
            -114, -63
    };

    /**
     * Has 16 entries, so only indices 0 to 15 are valid. A 4-bit index covers it exactly.
     */
    public static final int[] CHANNELS_BY_AMODE = new int[]{
            1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8
    };
    /**
     * Also 16 entries, aligned with the 0 to 15 index range of CHANNELS_BY_AMODE. Several slots
     * hold -1 rather than a positive value, so lookups must not assume every index gives a positive
     * result.
     */
    public static final int[] SAMPLE_RATE_BY_SFREQ = new int[]{
            -1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000,
            24000, 48000, -1, -1
    };
    /**
     * Has 29 entries, so valid indices run from 0 to 28, unlike the 16-entry tables above.
     */
    public static final int[] TWICE_BITRATE_KBPS_BY_RATE = new int[]{
            64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152,
            1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840,
            4096, 6144, 7680
    };

    /**
     * Separate ha_2 instances built with the same first argument and different labels.
     * Code that compares them by identity depends on these fields staying single shared objects.
     */
    public static final ha_2 REMOVED_TASK = new ha_2(5, "REMOVED_TASK");
    public static final ha_2 CLOSED_EMPTY = new ha_2(5, "CLOSED_EMPTY");

    public static final h0_2 w = new h0_2();

    /**
     * Each of these arrays lists attribute ids, platform ones from android.R.attr and app ones
     * from the app's R.attr. When an array is passed to obtainStyledAttributes, the value for an
     * attribute is read from the returned TypedArray at that attribute's position here. For
     * example, index 0 in this array is background and index 3 is the app's elevation attribute.
     * Reordering or inserting entries shifts every later index, so any code reading by position
     * must change with it.
     */
    public static final int[] AppBarLayout = new int[]{
            android.R.attr.background,
            android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster,
            com.prisanex.christianquotes.R.attr.elevation,
            com.prisanex.christianquotes.R.attr.expanded,
            com.prisanex.christianquotes.R.attr.liftOnScroll,
            com.prisanex.christianquotes.R.attr.liftOnScrollTargetViewId,
            com.prisanex.christianquotes.R.attr.statusBarForeground
    };

    /**
     * Holds only app attributes, so layout_scrollEffect is at index 0, layout_scrollFlags at 1 and
     * layout_scrollInterpolator at 2.
     */
    public static final int[] AppBarLayout_Layout = new int[]{
            com.prisanex.christianquotes.R.attr.layout_scrollEffect,
            com.prisanex.christianquotes.R.attr.layout_scrollFlags,
            com.prisanex.christianquotes.R.attr.layout_scrollInterpolator
    };

    /**
     * The three platform attributes come first, so maxWidth is at 0, maxHeight at 1 and the
     * platform elevation at 2. The first app attribute, backgroundTint, is therefore at index 3.
     */
    public static final int[] BottomSheetBehavior_Layout = new int[]{
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            com.prisanex.christianquotes.R.attr.backgroundTint,
            com.prisanex.christianquotes.R.attr.behavior_draggable,
            com.prisanex.christianquotes.R.attr.behavior_expandedOffset,
            com.prisanex.christianquotes.R.attr.behavior_fitToContents,
            com.prisanex.christianquotes.R.attr.behavior_halfExpandedRatio,
            com.prisanex.christianquotes.R.attr.behavior_hideable,
            com.prisanex.christianquotes.R.attr.behavior_peekHeight,
            com.prisanex.christianquotes.R.attr.behavior_saveFlags,
            com.prisanex.christianquotes.R.attr.behavior_skipCollapsed,
            com.prisanex.christianquotes.R.attr.gestureInsetBottomIgnored,
            com.prisanex.christianquotes.R.attr.marginLeftSystemWindowInsets,
            com.prisanex.christianquotes.R.attr.marginRightSystemWindowInsets,
            com.prisanex.christianquotes.R.attr.marginTopSystemWindowInsets,
            com.prisanex.christianquotes.R.attr.paddingBottomSystemWindowInsets,
            com.prisanex.christianquotes.R.attr.paddingLeftSystemWindowInsets,
            com.prisanex.christianquotes.R.attr.paddingRightSystemWindowInsets,
            com.prisanex.christianquotes.R.attr.paddingTopSystemWindowInsets,
            com.prisanex.christianquotes.R.attr.shapeAppearance,
            com.prisanex.christianquotes.R.attr.shapeAppearanceOverlay
    };
    /**
     * Seven platform attributes come first (textAppearance at 0 through checkable at 6), so the
     * first app attribute, checkedIcon, lands at index 7. As an example, textColor is read at
     * index 2 and maxWidth at index 4.
     */
    public static final int[] Chip = new int[]{
            android.R.attr.textAppearance,
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.ellipsize,
            android.R.attr.maxWidth,
            android.R.attr.text,
            android.R.attr.checkable,
            com.prisanex.christianquotes.R.attr.checkedIcon,
            com.prisanex.christianquotes.R.attr.checkedIconEnabled,
            com.prisanex.christianquotes.R.attr.checkedIconTint,
            com.prisanex.christianquotes.R.attr.checkedIconVisible,
            com.prisanex.christianquotes.R.attr.chipBackgroundColor,
            com.prisanex.christianquotes.R.attr.chipCornerRadius,
            com.prisanex.christianquotes.R.attr.chipEndPadding,
            com.prisanex.christianquotes.R.attr.chipIcon,
            com.prisanex.christianquotes.R.attr.chipIconEnabled,
            com.prisanex.christianquotes.R.attr.chipIconSize,
            com.prisanex.christianquotes.R.attr.chipIconTint,
            com.prisanex.christianquotes.R.attr.chipIconVisible,
            com.prisanex.christianquotes.R.attr.chipMinHeight,
            com.prisanex.christianquotes.R.attr.chipMinTouchTargetSize,
            com.prisanex.christianquotes.R.attr.chipStartPadding,
            com.prisanex.christianquotes.R.attr.chipStrokeColor,
            com.prisanex.christianquotes.R.attr.chipStrokeWidth,
            com.prisanex.christianquotes.R.attr.chipSurfaceColor,
            com.prisanex.christianquotes.R.attr.closeIcon,
            com.prisanex.christianquotes.R.attr.closeIconEnabled,
            com.prisanex.christianquotes.R.attr.closeIconEndPadding,
            com.prisanex.christianquotes.R.attr.closeIconSize,
            com.prisanex.christianquotes.R.attr.closeIconStartPadding,
            com.prisanex.christianquotes.R.attr.closeIconTint,
            com.prisanex.christianquotes.R.attr.closeIconVisible,
            com.prisanex.christianquotes.R.attr.ensureMinTouchTargetSize,
            com.prisanex.christianquotes.R.attr.hideMotionSpec,
            com.prisanex.christianquotes.R.attr.iconEndPadding,
            com.prisanex.christianquotes.R.attr.iconStartPadding,
            com.prisanex.christianquotes.R.attr.rippleColor,
            com.prisanex.christianquotes.R.attr.shapeAppearance,
            com.prisanex.christianquotes.R.attr.shapeAppearanceOverlay,
            com.prisanex.christianquotes.R.attr.showMotionSpec,
            com.prisanex.christianquotes.R.attr.textEndPadding,
            com.prisanex.christianquotes.R.attr.textStartPadding
    };
    /**
     * Two entries: clockFaceBackgroundColor at index 0 and clockNumberTextColor at 1.
     */
    public static final int[] ClockFaceView = new int[]{
            com.prisanex.christianquotes.R.attr.clockFaceBackgroundColor,
            com.prisanex.christianquotes.R.attr.clockNumberTextColor
    };
    /**
     * materialCircleRadius sits at index 1 here but at index 0 in RadialViewGroup, so the same
     * attribute is read at different positions depending on which array produced the TypedArray.
     */
    public static final int[] ClockHandView = new int[]{
            com.prisanex.christianquotes.R.attr.clockHandColor,
            com.prisanex.christianquotes.R.attr.materialCircleRadius,
            com.prisanex.christianquotes.R.attr.selectorSize
    };
    /**
     * behavior_autoHide is at index 0 and behavior_autoShrink at 1.
     */
    public static final int[] ExtendedFloatingActionButton_Behavior_Layout = new int[]{
            com.prisanex.christianquotes.R.attr.behavior_autoHide,
            com.prisanex.christianquotes.R.attr.behavior_autoShrink
    };
    /**
     * FloatingActionButton_Behavior_Layout repeats the first entry of
     * ExtendedFloatingActionButton_Behavior_Layout on its own. Callers indexing it must use index 0
     * for it, not the index it has there.
     */
    public static final int[] FloatingActionButton_Behavior_Layout = new int[]{
            com.prisanex.christianquotes.R.attr.behavior_autoHide
    };
    /**
     * foreground is at 0, foregroundGravity at 1, and the app attribute foregroundInsidePadding at
     * 2.
     */
    public static final int[] ForegroundLinearLayout = new int[]{
            android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            com.prisanex.christianquotes.R.attr.foregroundInsidePadding
    };
    /**
     * The two platform entries, inputType and popupElevation, take indices 0 and 1, so
     * simpleItemLayout starts the app attributes at index 2 and simpleItems ends at index 5.
     */
    public static final int[] MaterialAutoCompleteTextView = new int[]{
            android.R.attr.inputType,
            android.R.attr.popupElevation,
            com.prisanex.christianquotes.R.attr.simpleItemLayout,
            com.prisanex.christianquotes.R.attr.simpleItemSelectedColor,
            com.prisanex.christianquotes.R.attr.simpleItemSelectedRippleColor,
            com.prisanex.christianquotes.R.attr.simpleItems
    };
    /**
     * The platform insets take indices 1 to 4 here (insetLeft 1, insetRight 2, insetTop 3,
     * insetBottom 4), while MaterialCalendarItem holds the same four ids at 0 to 3. checkable is
     * at 5 and backgroundTint opens the app attributes at 6.
     */
    public static final int[] MaterialButton = new int[]{
            android.R.attr.background,
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            android.R.attr.checkable,
            com.prisanex.christianquotes.R.attr.backgroundTint,
            com.prisanex.christianquotes.R.attr.backgroundTintMode,
            com.prisanex.christianquotes.R.attr.cornerRadius,
            com.prisanex.christianquotes.R.attr.elevation,
            com.prisanex.christianquotes.R.attr.icon,
            com.prisanex.christianquotes.R.attr.iconGravity,
            com.prisanex.christianquotes.R.attr.iconPadding,
            com.prisanex.christianquotes.R.attr.iconSize,
            com.prisanex.christianquotes.R.attr.iconTint,
            com.prisanex.christianquotes.R.attr.iconTintMode,
            com.prisanex.christianquotes.R.attr.rippleColor,
            com.prisanex.christianquotes.R.attr.shapeAppearance,
            com.prisanex.christianquotes.R.attr.shapeAppearanceOverlay,
            com.prisanex.christianquotes.R.attr.strokeColor,
            com.prisanex.christianquotes.R.attr.strokeWidth,
            com.prisanex.christianquotes.R.attr.toggleCheckedStateOnClick
    };
    /**
     * checkedButton is at 0, selectionRequired at 1 and singleSelection at 2.
     */
    public static final int[] MaterialButtonToggleGroup = new int[]{
            com.prisanex.christianquotes.R.attr.checkedButton,
            com.prisanex.christianquotes.R.attr.selectionRequired,
            com.prisanex.christianquotes.R.attr.singleSelection
    };
    /**
     * windowFullscreen is the only platform entry, at index 0, so dayInvalidStyle is at 1 and
     * yearTodayStyle ends the array at index 9.
     */
    public static final int[] MaterialCalendar = new int[]{
            android.R.attr.windowFullscreen,
            com.prisanex.christianquotes.R.attr.dayInvalidStyle,
            com.prisanex.christianquotes.R.attr.daySelectedStyle,
            com.prisanex.christianquotes.R.attr.dayStyle,
            com.prisanex.christianquotes.R.attr.dayTodayStyle,
            com.prisanex.christianquotes.R.attr.nestedScrollable,
            com.prisanex.christianquotes.R.attr.rangeFillColor,
            com.prisanex.christianquotes.R.attr.yearSelectedStyle,
            com.prisanex.christianquotes.R.attr.yearStyle,
            com.prisanex.christianquotes.R.attr.yearTodayStyle
    };
    /**
     * The four platform inset attributes come first at 0 to 3, so itemFillColor is at index 4 and
     * itemTextColor at 9.
     */
    public static final int[] MaterialCalendarItem = new int[]{
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            com.prisanex.christianquotes.R.attr.itemFillColor,
            com.prisanex.christianquotes.R.attr.itemShapeAppearance,
            com.prisanex.christianquotes.R.attr.itemShapeAppearanceOverlay,
            com.prisanex.christianquotes.R.attr.itemStrokeColor,
            com.prisanex.christianquotes.R.attr.itemStrokeWidth,
            com.prisanex.christianquotes.R.attr.itemTextColor
    };
    /**
     * button is at index 0, so buttonTint is at 5 and useMaterialThemeColors at 10.
     */
    public static final int[] MaterialCheckBox = new int[]{
            android.R.attr.button,
            com.prisanex.christianquotes.R.attr.buttonCompat,
            com.prisanex.christianquotes.R.attr.buttonIcon,
            com.prisanex.christianquotes.R.attr.buttonIconTint,
            com.prisanex.christianquotes.R.attr.buttonIconTintMode,
            com.prisanex.christianquotes.R.attr.buttonTint,
            com.prisanex.christianquotes.R.attr.centerIfNoTextEnabled,
            com.prisanex.christianquotes.R.attr.checkedState,
            com.prisanex.christianquotes.R.attr.errorAccessibilityLabel,
            com.prisanex.christianquotes.R.attr.errorShown,
            com.prisanex.christianquotes.R.attr.useMaterialThemeColors
    };
    /**
     * Lists only two of MaterialCheckBox's app attributes, so their positions here (0 and 1) differ
     * from their positions in MaterialCheckBox.
     */
    public static final int[] MaterialRadioButton = new int[]{
            com.prisanex.christianquotes.R.attr.buttonTint,
            com.prisanex.christianquotes.R.attr.useMaterialThemeColors
    };
    /**
     * Just the pair shapeAppearance (0) and shapeAppearanceOverlay (1), the same two ids that
     * several larger arrays here hold at higher positions.
     */
    public static final int[] MaterialShape = new int[]{
            com.prisanex.christianquotes.R.attr.shapeAppearance,
            com.prisanex.christianquotes.R.attr.shapeAppearanceOverlay
    };
    /**
     * android.R.attr.lineHeight and the app's lineHeight are two distinct ids that share a name,
     * at indices 1 and 2. Reading one does not give the other's value.
     */
    public static final int[] MaterialTextAppearance = new int[]{
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            com.prisanex.christianquotes.R.attr.lineHeight
    };
    /**
     * Differs from MaterialTextAppearance only at index 0 (textAppearance instead of
     * letterSpacing), so the two lineHeight entries stay at 1 and 2 in both arrays.
     */
    public static final int[] MaterialTextView = new int[]{
            android.R.attr.textAppearance,
            android.R.attr.lineHeight,
            com.prisanex.christianquotes.R.attr.lineHeight
    };
    /**
     * The platform entries are layout_gravity 0, background 1, fitsSystemWindows 2 and maxWidth 3,
     * so bottomInsetScrimEnabled starts the app attributes at index 4.
     */
    public static final int[] NavigationView = new int[]{
            android.R.attr.layout_gravity,
            android.R.attr.background,
            android.R.attr.fitsSystemWindows,
            android.R.attr.maxWidth,
            com.prisanex.christianquotes.R.attr.bottomInsetScrimEnabled,
            com.prisanex.christianquotes.R.attr.dividerInsetEnd,
            com.prisanex.christianquotes.R.attr.dividerInsetStart,
            com.prisanex.christianquotes.R.attr.drawerLayoutCornerSize,
            com.prisanex.christianquotes.R.attr.elevation,
            com.prisanex.christianquotes.R.attr.headerLayout,
            com.prisanex.christianquotes.R.attr.itemBackground,
            com.prisanex.christianquotes.R.attr.itemHorizontalPadding,
            com.prisanex.christianquotes.R.attr.itemIconPadding,
            com.prisanex.christianquotes.R.attr.itemIconSize,
            com.prisanex.christianquotes.R.attr.itemIconTint,
            com.prisanex.christianquotes.R.attr.itemMaxLines,
            com.prisanex.christianquotes.R.attr.itemRippleColor,
            com.prisanex.christianquotes.R.attr.itemShapeAppearance,
            com.prisanex.christianquotes.R.attr.itemShapeAppearanceOverlay,
            com.prisanex.christianquotes.R.attr.itemShapeFillColor,
            com.prisanex.christianquotes.R.attr.itemShapeInsetBottom,
            com.prisanex.christianquotes.R.attr.itemShapeInsetEnd,
            com.prisanex.christianquotes.R.attr.itemShapeInsetStart,
            com.prisanex.christianquotes.R.attr.itemShapeInsetTop,
            com.prisanex.christianquotes.R.attr.itemTextAppearance,
            com.prisanex.christianquotes.R.attr.itemTextColor,
            com.prisanex.christianquotes.R.attr.itemVerticalPadding,
            com.prisanex.christianquotes.R.attr.menu,
            com.prisanex.christianquotes.R.attr.shapeAppearance,
            com.prisanex.christianquotes.R.attr.shapeAppearanceOverlay,
            com.prisanex.christianquotes.R.attr.subheaderColor,
            com.prisanex.christianquotes.R.attr.subheaderInsetEnd,
            com.prisanex.christianquotes.R.attr.subheaderInsetStart,
            com.prisanex.christianquotes.R.attr.subheaderTextAppearance,
            com.prisanex.christianquotes.R.attr.topInsetScrimEnabled
    };
    /**
     * Single entry, so materialCircleRadius is read at index 0.
     */
    public static final int[] RadialViewGroup = new int[]{
            com.prisanex.christianquotes.R.attr.materialCircleRadius
    };
    /**
     * Single entry: insetForeground at index 0.
     */
    public static final int[] ScrimInsetsFrameLayout = new int[]{
            com.prisanex.christianquotes.R.attr.insetForeground
    };
    /**
     * Single entry: behavior_overlapTop at index 0.
     */
    public static final int[] ScrollingViewBehavior_Layout = new int[]{
            com.prisanex.christianquotes.R.attr.behavior_overlapTop
    };
    /**
     * cornerFamily and cornerSize are each followed by their four per-corner variants, so
     * cornerFamily is at 0 and cornerSize at 5. For example, cornerSizeTopLeft is at 8.
     */
    public static final int[] ShapeAppearance = new int[]{
            com.prisanex.christianquotes.R.attr.cornerFamily,
            com.prisanex.christianquotes.R.attr.cornerFamilyBottomLeft,
            com.prisanex.christianquotes.R.attr.cornerFamilyBottomRight,
            com.prisanex.christianquotes.R.attr.cornerFamilyTopLeft,
            com.prisanex.christianquotes.R.attr.cornerFamilyTopRight,
            com.prisanex.christianquotes.R.attr.cornerSize,
            com.prisanex.christianquotes.R.attr.cornerSizeBottomLeft,
            com.prisanex.christianquotes.R.attr.cornerSizeBottomRight,
            com.prisanex.christianquotes.R.attr.cornerSizeTopLeft,
            com.prisanex.christianquotes.R.attr.cornerSizeTopRight
    };
    /**
     * maxWidth is the only platform entry, at 0, so actionTextColorAlpha is at 1 and
     * shapeAppearanceOverlay at 9.
     */
    public static final int[] SnackbarLayout = new int[]{
            android.R.attr.maxWidth,
            com.prisanex.christianquotes.R.attr.actionTextColorAlpha,
            com.prisanex.christianquotes.R.attr.animationMode,
            com.prisanex.christianquotes.R.attr.backgroundOverlayColorAlpha,
            com.prisanex.christianquotes.R.attr.backgroundTint,
            com.prisanex.christianquotes.R.attr.backgroundTintMode,
            com.prisanex.christianquotes.R.attr.elevation,
            com.prisanex.christianquotes.R.attr.maxActionInlineWidth,
            com.prisanex.christianquotes.R.attr.shapeAppearance,
            com.prisanex.christianquotes.R.attr.shapeAppearanceOverlay
    };
    /**
     * Sixteen entries. The platform fontFamily at index 10 and the app's fontFamily at index 12
     * are different ids, so a lookup has to pick the position that matches the one it wants.
     * textFontWeight sits between them at 11 and textLocale is last at 15.
     */
    public static final int[] TextAppearance = new int[]{
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            com.prisanex.christianquotes.R.attr.fontFamily,
            com.prisanex.christianquotes.R.attr.fontVariationSettings,
            com.prisanex.christianquotes.R.attr.textAllCaps,
            com.prisanex.christianquotes.R.attr.textLocale
    };
    /**
     * Single entry: textInputLayoutFocusedRectEnabled at index 0.
     */
    public static final int[] TextInputEditText = new int[]{
            com.prisanex.christianquotes.R.attr.textInputLayoutFocusedRectEnabled
    };
    /**
     * The seven platform entries run from enabled at 0 to minEms at 6, so boxBackgroundColor is
     * the first app attribute at index 7. hint is at 4.
     */
    public static final int[] TextInputLayout = new int[]{
            android.R.attr.enabled,
            android.R.attr.textColorHint,
            android.R.attr.maxWidth,
            android.R.attr.minWidth,
            android.R.attr.hint,
            android.R.attr.maxEms,
            android.R.attr.minEms,
            com.prisanex.christianquotes.R.attr.boxBackgroundColor,
            com.prisanex.christianquotes.R.attr.boxBackgroundMode,
            com.prisanex.christianquotes.R.attr.boxCollapsedPaddingTop,
            com.prisanex.christianquotes.R.attr.boxCornerRadiusBottomEnd,
            com.prisanex.christianquotes.R.attr.boxCornerRadiusBottomStart,
            com.prisanex.christianquotes.R.attr.boxCornerRadiusTopEnd,
            com.prisanex.christianquotes.R.attr.boxCornerRadiusTopStart,
            com.prisanex.christianquotes.R.attr.boxStrokeColor,
            com.prisanex.christianquotes.R.attr.boxStrokeErrorColor,
            com.prisanex.christianquotes.R.attr.boxStrokeWidth,
            com.prisanex.christianquotes.R.attr.boxStrokeWidthFocused,
            com.prisanex.christianquotes.R.attr.counterEnabled,
            com.prisanex.christianquotes.R.attr.counterMaxLength,
            com.prisanex.christianquotes.R.attr.counterOverflowTextAppearance,
            com.prisanex.christianquotes.R.attr.counterOverflowTextColor,
            com.prisanex.christianquotes.R.attr.counterTextAppearance,
            com.prisanex.christianquotes.R.attr.counterTextColor,
            com.prisanex.christianquotes.R.attr.endIconCheckable,
            com.prisanex.christianquotes.R.attr.endIconContentDescription,
            com.prisanex.christianquotes.R.attr.endIconDrawable,
            com.prisanex.christianquotes.R.attr.endIconMode,
            com.prisanex.christianquotes.R.attr.endIconTint,
            com.prisanex.christianquotes.R.attr.endIconTintMode,
            com.prisanex.christianquotes.R.attr.errorContentDescription,
            com.prisanex.christianquotes.R.attr.errorEnabled,
            com.prisanex.christianquotes.R.attr.errorIconDrawable,
            com.prisanex.christianquotes.R.attr.errorIconTint,
            com.prisanex.christianquotes.R.attr.errorIconTintMode,
            com.prisanex.christianquotes.R.attr.errorTextAppearance,
            com.prisanex.christianquotes.R.attr.errorTextColor,
            com.prisanex.christianquotes.R.attr.expandedHintEnabled,
            com.prisanex.christianquotes.R.attr.helperText,
            com.prisanex.christianquotes.R.attr.helperTextEnabled,
            com.prisanex.christianquotes.R.attr.helperTextTextAppearance,
            com.prisanex.christianquotes.R.attr.helperTextTextColor,
            com.prisanex.christianquotes.R.attr.hintAnimationEnabled,
            com.prisanex.christianquotes.R.attr.hintEnabled,
            com.prisanex.christianquotes.R.attr.hintTextAppearance,
            com.prisanex.christianquotes.R.attr.hintTextColor,
            com.prisanex.christianquotes.R.attr.passwordToggleContentDescription,
            com.prisanex.christianquotes.R.attr.passwordToggleDrawable,
            com.prisanex.christianquotes.R.attr.passwordToggleEnabled,
            com.prisanex.christianquotes.R.attr.passwordToggleTint,
            com.prisanex.christianquotes.R.attr.passwordToggleTintMode,
            com.prisanex.christianquotes.R.attr.placeholderText,
            com.prisanex.christianquotes.R.attr.placeholderTextAppearance,
            com.prisanex.christianquotes.R.attr.placeholderTextColor,
            com.prisanex.christianquotes.R.attr.prefixText,
            com.prisanex.christianquotes.R.attr.prefixTextAppearance,
            com.prisanex.christianquotes.R.attr.prefixTextColor,
            com.prisanex.christianquotes.R.attr.shapeAppearance,
            com.prisanex.christianquotes.R.attr.shapeAppearanceOverlay,
            com.prisanex.christianquotes.R.attr.startIconCheckable,
            com.prisanex.christianquotes.R.attr.startIconContentDescription,
            com.prisanex.christianquotes.R.attr.startIconDrawable,
            com.prisanex.christianquotes.R.attr.startIconTint,
            com.prisanex.christianquotes.R.attr.startIconTintMode,
            com.prisanex.christianquotes.R.attr.suffixText,
            com.prisanex.christianquotes.R.attr.suffixTextAppearance,
            com.prisanex.christianquotes.R.attr.suffixTextColor
    };
    /**
     * textAppearance at 0, then enforceMaterialTheme at 1 and enforceTextAppearance at 2.
     */
    public static final int[] ThemeEnforcement = new int[]{
            android.R.attr.textAppearance,
            com.prisanex.christianquotes.R.attr.enforceMaterialTheme,
            com.prisanex.christianquotes.R.attr.enforceTextAppearance
    };

    /**
     * Nothing to initialize, because the class declares no instance fields.
     */
    public h0_2() {
    }

    // Serializes an ad request/response pair into a JSON object.
    @Override
    public JSONObject f(Object obj) throws JSONException {
        d31 data;

        // Throws ClassCastException when obj is not a d31. After the cast, data.a supplies the
        // response values, data.c the request values and flags, and data.b the signals.
        data = (d31) obj;

        // The outer object gets the request and response objects as children, so the result has
        // the shape {"request": {...}, "response": {...}, "flags": ...}.
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        JSONObject jSONObject3 = new JSONObject();

        aq flag = kq.m7;
        // The request URL and POST body are included only when the flag looked up through
        // e6.p_2.d.c reads as true. Otherwise the "request" object holds just base_url and
        // signals.
        if ((Boolean) e6.p_2.d.c.a(flag)) {
            jSONObject2.put("ad_request_url", data.c.f);
            jSONObject2.put("ad_request_post_body", data.c.c);
        }

        // With org.json, putting a null value removes the key rather than storing null, so a null
        // field from data leaves its key out of the output instead of failing.
        jSONObject2.put("base_url", data.c.b);
        jSONObject2.put("signals", data.b);
        jSONObject3.put("body", data.a.c);
        // The response headers are not stored as given. They are first passed through
        // e6.o_2.f.a.f, and its result becomes the "headers" value.
        jSONObject3.put("headers", e6.o_2.f.a.f(data.a.b));
        jSONObject3.put("response_code", data.a.a);
        jSONObject3.put("latency", data.a.d);
        // The nested objects are attached after they are filled. JSONObject keeps a reference to
        // the child objects, so the order would still hold if they were attached earlier.
        jSONObject.put("request", jSONObject2);
        jSONObject.put("response", jSONObject3);
        // flags comes from the request-side record data.c but is written at the top level, beside
        // "request" and "response" rather than inside either.
        jSONObject.put("flags", data.c.h);

        return jSONObject;
    }

    /**
     * The int argument is ignored, so this builds the same stateless instance as the no-argument
     * constructor.
     */
    public h0_2(int i) {
    }

    // Maps a KEM identifier to its name.
    public static String kemName(int i) {
        // Only the values 2 to 6 have names. Value 2 gives "KEM_UNKNOWN", while 0, 1, negatives
        // and anything above 6 give "UNRECOGNIZED", so the two strings mean different things.
        // Example: kemName(4) returns "DHKEM_P256_HKDF_SHA256" and kemName(7) returns
        // "UNRECOGNIZED".
        if (i != 2) {
            // Each nested test removes one value. A new identifier needs its own level inside the
            // innermost test, before the final "UNRECOGNIZED" return, or it will fall through to
            // that string.
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i != 6) {
                            return "UNRECOGNIZED";
                        }
                        return "DHKEM_P521_HKDF_SHA512";
                    }
                    return "DHKEM_P384_HKDF_SHA384";
                }
                return "DHKEM_P256_HKDF_SHA256";
            }
            return "DHKEM_X25519_HKDF_SHA256";
        }
        return "KEM_UNKNOWN";
    }

    // Checks that the APK has exactly one signer whose certificate digest matches
    // ACCEPTED_SIGNER_SHA256, or, on non-user builds, NON_USER_BUILD_SIGNER_SHA256.
    public static boolean hasAcceptedSigner(File file) throws GeneralSecurityException {
        // The absolute path string, not the File object, is what gets handed to the certificate
        // reader.
        String absolutePath = file.getAbsolutePath();

        X509Certificate[][] certificates;
        try {
            // The result is used as one row per signer, and the first certificate of a row is
            // treated as that signer's certificate.
            certificates = f0_2.g(absolutePath);
        } catch (n6_2 e) {
            throw new GeneralSecurityException("Package is not signed", e);
        } catch (IOException | RuntimeException e2) {
            throw new GeneralSecurityException("Failed to verify signatures", e2);
        }
        // Any row count other than one throws, including zero, with the same message.
        if (certificates.length != 1) {
            throw new GeneralSecurityException("APK has more than one signature.");
        }
        // Only the first certificate of the single signer is hashed. Any further certificates in
        // that row play no part in the decision.
        Certificate certificate = certificates[0][0];
        // The digest is taken over the certificate's encoded form from getEncoded. SHA-256 yields
        // 32 bytes, the same length as both digests above (32 entries each), so a length mismatch
        // can never make a true match fail.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded());
        // Arrays.equals compares contents element by element. The SHA-256 lookup and getEncoded
        // above can throw NoSuchAlgorithmException and CertificateEncodingException, both
        // subclasses of GeneralSecurityException, so they leave through the declared throws
        // clause.
        boolean equals = Arrays.equals(ACCEPTED_SIGNER_SHA256, digest);
        if (equals) {
            return true;
        }
        // Build.TYPE is "user" on release device images. On any other build type, a certificate
        // matching NON_USER_BUILD_SIGNER_SHA256 is also accepted.
        if (!"user".equals(Build.TYPE)) {
            // On a non-user build the result is just the second comparison. Example: with
            // Build.TYPE "userdebug", a digest equal only to NON_USER_BUILD_SIGNER_SHA256 returns
            // true, while the same digest on a "user" build returns false.
            return Arrays.equals(NON_USER_BUILD_SIGNER_SHA256, digest);
        }
        // This is reached only on user builds after the first comparison failed, so it always
        // returns false.
        return equals;
    }

    /**
     * The ComponentFactory method. Firebase calls it with a container to build a component, and
     * this override hands the container straight to the registrar's static lambda method and
     * returns that result unchanged.
     */
    @Override
    public Object create(ComponentContainer container) {
        Object component;

        component = FirebaseMessagingRegistrar._lambda$getComponents$0$FirebaseMessagingRegistrar(container);

        return component;
    }

    /**
     * Always returns the empty string, whatever exception is passed in.
     */
    @Override
    public Object c_4(Object obj) {
        Exception exception;
        String str;

        // The cast still runs, so a non-Exception argument throws ClassCastException before the
        // empty string is returned.
        exception = (Exception) obj;
        str = "";
        return str;
    }

    /**
     * Casts the argument to bp1 and calls its d method. A non-bp1 argument throws
     * ClassCastException before d runs.
     */
    @Override
    public void c(Object obj) {
        bp1 resource = (bp1) obj;
        resource.d();
    }

    /**
     * Each call returns a new empty TreeMap, so callers never share a map. Its keys are kept in
     * their natural sorted order, which means they must be mutually comparable unless a comparator
     * is supplied elsewhere.
     */
    @Override
    public Object h() {
        return new TreeMap<>();
    }
}
