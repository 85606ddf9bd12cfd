/*
 * Supplies the fixed density-independent sizes that layouts use for padding, spacing, corners,
 * icons and borders. The first block holds numbered sizes. Most are followed by AltN aliases that
 * each read the entry just before them, so every alias in a chain ends at its base value; for
 * example, dimen24Alt11 is 24 dp. The second block gives named sizes as their own literals, so
 * they do not depend on the numbered ones. All members are read-only and are set once, when the
 * object is first used.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimens {
    val dimen20: Dp = 20.dp
    /**
     * Each alias reads the previous alias, not the base directly. Object properties initialize in
     * declaration order, so an alias must stay below the value it reads.
     */
    val dimen20Alt1: Dp = dimen20
    val dimen20Alt2: Dp = dimen20Alt1

    val dimen36: Dp = 36.dp
    val dimen36Alt1: Dp = dimen36


    val dimen3: Dp = 3.dp
    val dimen3Alt1: Dp = dimen3
    val dimen3Alt2: Dp = dimen3Alt1
    val dimen3Alt3: Dp = dimen3Alt2

    val dimen6: Dp = 6.dp
    val dimen6Alt1: Dp = dimen6

    val dimen5: Dp = 5.dp
    val dimen5Alt1: Dp = dimen5

    val dimen4: Dp = 4.dp
    val dimen4Alt1: Dp = dimen4

    val dimen8: Dp = 8.dp
    val dimen8Alt1: Dp = dimen8

    val dimen10: Dp = 10.dp
    val dimen10Alt1: Dp = dimen10

    val dimen1: Dp = 1.dp

    val dimen2: Dp = 2.dp
    val dimen2Alt1: Dp = dimen2

    val dimen16: Dp = 16.dp
    val dimen16Alt1: Dp = dimen16
    val dimen16Alt2: Dp = dimen16Alt1
    val dimen16Alt3: Dp = dimen16Alt2

    val dimen24: Dp = 24.dp
    /**
     * All eleven aliases in this run resolve to 24 dp. Changing dimen24 moves every one of them,
     * but it leaves the named 24 dp sizes further down unchanged.
     */
    val dimen24Alt1: Dp = dimen24
    val dimen24Alt2: Dp = dimen24Alt1
    val dimen24Alt3: Dp = dimen24Alt2
    val dimen24Alt4: Dp = dimen24Alt3
    val dimen24Alt5: Dp = dimen24Alt4
    val dimen24Alt6: Dp = dimen24Alt5
    val dimen24Alt7: Dp = dimen24Alt6
    val dimen24Alt8: Dp = dimen24Alt7
    val dimen24Alt9: Dp = dimen24Alt8
    val dimen24Alt10: Dp = dimen24Alt9
    val dimen24Alt11: Dp = dimen24Alt10

    val dimen32: Dp = 32.dp
    val dimen32Alt1: Dp = dimen32
    val dimen32Alt2: Dp = dimen32Alt1
    val dimen32Alt3: Dp = dimen32Alt2
    val dimen32Alt4: Dp = dimen32Alt3
    val dimen32Alt5: Dp = dimen32Alt4
    val dimen32Alt6: Dp = dimen32Alt5
    val dimen32Alt7: Dp = dimen32Alt6

    val dimen48: Dp = 48.dp
    val dimen48Alt1: Dp = dimen48
    val dimen48Alt2: Dp = dimen48Alt1
    val dimen48Alt3: Dp = dimen48Alt2
    val dimen48Alt4: Dp = dimen48Alt3

    val dimen72: Dp = 72.dp

    val dimen18: Dp = 18.dp
    val dimen18Alt1: Dp = dimen18

    val dimen9: Dp = 9.dp

    val dimen64: Dp = 64.dp
    val dimen64Alt1: Dp = dimen64
    val dimen64Alt2: Dp = dimen64Alt1
    val dimen64Alt3: Dp = dimen64Alt2

    val dimen100: Dp = 100.dp
    val dimen100Alt1: Dp = dimen100
    val dimen100Alt2: Dp = dimen100Alt1

    val dimen88: Dp = 88.dp

    val dimen56: Dp = 56.dp
    val dimen56Alt1: Dp = dimen56

    val dimen14: Dp = 14.dp

    val dimen40: Dp = 40.dp
    val dimen40Alt1: Dp = dimen40

    val dimen143: Dp = 143.dp
    val dimen140: Dp = 140.dp

    val dimen12: Dp = 12.dp

    val dimen22: Dp = 22.dp

    val dimen50: Dp = 50.dp

    val dimen58: Dp = 58.dp

    val dimen146: Dp = 146.dp

    val dimen200: Dp = 200.dp


    val dimen250: Dp = 250.dp

    // Named spacings and sizes that the screens read.
    val SectionBottomSpacing: Dp = 24.dp
    /**
     * Without this rename, the JVM getters for SectionSpacing and sectionSpacing would both be
     * called getSectionSpacing and would clash. Kotlin callers still write SectionSpacing; Java
     * callers see getSectionSpacingAbove.
     */
    @get:JvmName("getSectionSpacingAbove")
    val SectionSpacing: Dp = 16.dp
    /**
     * These named sizes are plain literals, not references to the dimenN values. X4 and base are
     * both 16 dp, but changing dimen16 affects neither, and each one must be edited on its own.
     */
    val X4: Dp = 16.dp
    val X5: Dp = 12.dp
    val addressLineHeight: Dp = 24.dp
    val addressTextWidth: Dp = 200.dp
    val badgeIndicatorPadding: Dp = 2.dp
    val badgeRingPadding: Dp = 2.dp
    val badgeSize: Dp = 20.dp
    val badgeStrokeWidth: Dp = 2.dp
    val base: Dp = 16.dp
    val borderWidth: Dp = 1.dp
    val bubblePointerSize: Dp = 8.dp
    val cardTopPadding: Dp = 8.dp
    val circleSize: Dp = 40.dp
    val contentPadding: Dp = 16.dp
    val contentSpacing: Dp = 8.dp
    val cornerLarge: Dp = 16.dp
    val cornerMedium: Dp = 8.dp
    /**
     * cornerMedium, cornerRadius and cornerRadiusMedium are each 8 dp by separate literals.
     * Changing one of them leaves the other two as they are.
     */
    val cornerRadius: Dp = 8.dp
    val cornerRadiusLarge: Dp = 16.dp
    val cornerRadiusMedium: Dp = 8.dp
    val cornerRadiusSmall: Dp = 4.dp
    val cornerSmall: Dp = 4.dp
    val detailIconSize: Dp = 24.dp
    val detailsSpacing: Dp = 8.dp
    val dividerPadding: Dp = 16.dp
    val dividerSpacing: Dp = 8.dp
    val dividerWidth: Dp = 1.dp
    val edgePadding: Dp = 16.dp
    val headerSpacing: Dp = 8.dp
    val horizontalPadding: Dp = 16.dp
    val iconLabelSpacing: Dp = 8.dp
    val iconSize: Dp = 24.dp
    val iconSpacing: Dp = 8.dp
    val iconVerticalPadding: Dp = 4.dp
    val imageSize: Dp = 64.dp
    val imageTopSpacing: Dp = 8.dp
    val itemGap: Dp = 12.dp
    val itemPaddingBottom: Dp = 12.dp
    val itemPaddingEnd: Dp = 16.dp
    val itemPaddingStart: Dp = 16.dp
    val itemPaddingTop: Dp = 12.dp
    val itemSpacing: Dp = 8.dp
    val listPaddingTop: Dp = 8.dp
    val loadingBottomPadding: Dp = 24.dp
    val loadingHorizontalPadding: Dp = 24.dp
    val loadingPadding: Dp = 16.dp
    val loadingPaddingVertical: Dp = 24.dp
    val loadingTopPadding: Dp = 24.dp
    val messageStartPadding: Dp = 16.dp
    val paddingBottom: Dp = 16.dp
    val paddingHorizontal: Dp = 16.dp
    val rippleRadius: Dp = 24.dp
    val routeSpacing: Dp = 8.dp
    val rowPadding: Dp = 12.dp
    val screenPadding: Dp = 16.dp
    val sectionPadding: Dp = 16.dp
    val sectionSpacing: Dp = 16.dp
    val smallPadding: Dp = 8.dp
    val spacerHeight: Dp = 16.dp
    val spacing: Dp = 8.dp
    val spacing1: Dp = 4.dp
    val spacing2: Dp = 8.dp
    val spacingLarge: Dp = 24.dp
    val spacingMedium: Dp = 16.dp
    val spacingSmall: Dp = 8.dp
    val textEndPadding: Dp = 16.dp
    val textFieldPaddingHorizontal: Dp = 16.dp
    val textFieldPaddingVertical: Dp = 12.dp
    val textGap: Dp = 4.dp
    val textStartPadding: Dp = 16.dp
    val titleTopPadding: Dp = 24.dp
    val waypointBorderWidth: Dp = 2.dp
    val waypointSize: Dp = 12.dp
}
