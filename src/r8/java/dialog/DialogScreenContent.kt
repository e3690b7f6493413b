/*
 * Supplies two composable bodies, chosen by variant. Variant 0 hosts a dialog back stack entry: it
 * keys a disposable effect on the entry and passes the destination's content, wrapped as a
 * composable lambda, to e_2.d together with the saveable-state holder. Any other variant lays out
 * a warning screen as a column: an icon, a title, a message, a bordered card, a notice that
 * follows the enabled state, a checkbox row, a confirm button that needs both enabled and checked,
 * a close button and two caption lines. The five generic fields are cast to different types per
 * variant, so each instance must be built with the types its variant reads.
 */
package dialog

import app.ui.ActionLambda
import android.content.Context
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import com.google.crypto.tink.shaded.protobuf.e_2
import composeui.Materializers
import composeutil.ComposeUtils
import font.FontWeight
import graphics.ColorAlpha
import groups.GroupHelpers
import helpers.LayoutHelpers
import icons.WarningIcons
import app.ui2.Arrangements
import layout.ColumnMeasure
import layout.RowMeasure
import layout.Spacers
import layout.Weights
import material.ButtonDefaults
import material.Buttons
import material.CheckboxColors
import material.Checkboxes
import material.ColorScheme
import material.ColorSchemes
import app.gas.ui.ContentLambda
import material.DestinationContentLambda
import material.DialogEffectLambda
import material.IconComposables
import material.Surfaces
import material.Texts
import material.Typography
import material.TypographyLocals
import measure.CheckedChangeLambda
import navigation.NavBackStackEntry
import node.NodeCompanion
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.Effects
import runtime.MutableState
import runtime.SnapshotValue
import runtime.State
import runtime.StatesLambda
import runtime.Updater
import saveable.SaveableStateHolder
import shape.RoundedCorners
import snapshots.SnapshotStateList
import style.TextAlign
import theme.AppColors
import theme.ThemeSingletons
import tokens.CheckboxTokens
import ui.Alignments
import ui.ModifierCompanion

/**
 * Variant 0 hosts the content of a dialog back stack entry;
 * any other variant draws the warning screen with its acknowledgement checkbox.
 */
class DialogScreenContent(
    val entryOrEnabled: Any?,
    val holderOrProgress: Any?,
    val retainedOrChecked: Any?,
    val navigatorOrContext: Any?,
    val destinationOrAction: Any?,
    val variant: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The first argument is the Composer and the second the changed bits. Both branches cast the
     * composer to ComposerImpl, so any other Composer type fails with ClassCastException.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o1 as Composer
                // Skips the body only when the bits under mask 0xb equal 2 and the composer
                // reports that it may skip: o2 = 2 can skip, while o2 = 0 or 3 always composes.
                if (((o2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val entry = entryOrEnabled as NavBackStackEntry
                    val navigator = navigatorOrContext as DialogNavigator
                    val retained = retainedOrChecked as SnapshotStateList
                    // Keyed on entry, so a new entry disposes the previous effect and starts a
                    // fresh one; the effect lambda also receives the retained list and the
                    // navigator.
                    Effects.disposableEffect(entry, DialogEffectLambda(retained, entry, navigator, 4), composer)
                    val destination = destinationOrAction as DialogDestination
                    // Wraps the destination's content for this entry as a composable lambda tied
                    // to this composer under a fixed key.
                    val body = ComposeUtils.composableLambda(composer, -497631156, DestinationContentLambda(7, destination, entry))
                    e_2.d(entry, holderOrProgress as SaveableStateHolder, body, composer, 456)
                }
                return Unit
            }
            else -> {
                val composer = o1 as Composer
                // Same skip rule as variant 0. From here the fields are read as the enabled state,
                // the progress value, the checked state, the context and the action.
                if (((o2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val companion = ModifierCompanion.instance
                    val columnModifier = b_2.g(c_2.d(companion), 20f)
                    val horizontal = Alignments.centerHorizontally
                    val impl = composer as ComposerImpl
                    // Opens the groups for the column; the four end calls at the close of this
                    // branch shut them, innermost first.
                    impl.startReplaceableGroup(-483455358)
                    // Children are stacked from the top and centered horizontally.
                    val columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top, horizontal, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val factory = NodeCompanion.nodeFactory
                    val columnContent = Materializers.materializerOf(columnModifier)
                    // A node is created on first composition and reused afterwards, so
                    // recomposition updates the existing layout node instead of adding a new one.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeCompanion.setMeasurePolicy
                    // The measure policy and the composition locals go through Updater on every
                    // pass. The key hash below is written only when inserting or when the
                    // remembered value differs from it, which avoids a redundant update.
                    Updater.set(impl, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeCompanion.setCompositionLocalMap
                    Updater.set(impl, localMap, setLocalMap)
                    val setKeyHash = NodeCompanion.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        GroupHelpers.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    // Starts the column's content; every child from here up to the closing ends is
                    // placed in this column.
                    GroupHelpers.startContent(0, columnContent, GroupHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
                    // Spacing: 16 separates most blocks and 24 surrounds the card and the footer.
                    // 12 serves as both the corner radius and the gap between the two buttons. 8
                    // is used inside the checkbox row and above the note.
                    val largeGap = 16f
                    Spacers.spacer(impl, c_2.e(companion, largeGap))
                    val warningIcon = WarningIcons.warning()
                    val iconModifier = c_2.i(companion, 64f)
                    val warningColor = AppColors.warning
                    // A 64 icon tinted with the warning color; the same color is reused for the
                    // title.
                    IconComposables.icon(warningIcon, "Warning", iconModifier, warningColor, impl, 3504, 0)
                    val title = LayoutHelpers.spacerThenString(companion, largeGap, impl, 2131558504, impl)
                    val typographyLocal = TypographyLocals.localTypography
                    // Text styles come from the typography composition local, consumed again for
                    // each text.
                    val titleStyle = (impl.consume(typographyLocal) as Typography).titleStyle
                    // The title is bold and uses the warning color with the title style.
                    Texts.text(title, null, warningColor, 0L, null, FontWeight.bold, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
                            titleStyle, impl, 196992, 0, 64986)
                    val message = e_2.A0(2131558503, impl)
                    // The message uses the secondary text color with the body style.
                    val bodyStyle = (impl.consume(typographyLocal) as Typography).bodyStyle
                    var secondaryColor = AppColors.textSecondary
                    Texts.text(message, null, secondaryColor, 0L, null, null, null, ComposeUtils.sp(2), null, TextAlign(3), 0L, 0, false, 0, 0,
                            null, bodyStyle, impl, 12583296, 0, 64890)
                    val sectionGap = 24f
                    Spacers.spacer(impl, c_2.e(companion, sectionGap))
                    val cardModifier = c_2.d(companion)
                    val surfaceColor = AppColors.surface
                    val mediumSize = 12f
                    val cardShape = RoundedCorners.rounded(mediumSize)
                    val borderWidth = 1f
                    val accentColor = AppColors.accent
                    // The card is full width with corners rounded at 12 and the surface color,
                    // plus a border of width 1 in the accent color at 30% alpha; its inner content
                    // is fixed.
                    Surfaces.surface(cardModifier, cardShape, surfaceColor, 0L, 0.0f, 0.0f,
                            e_2.b(borderWidth, ColorAlpha.withAlpha(0.3f, accentColor)), ThemeSingletons.cardContent, impl,
                            14156166, 56)
                    Spacers.spacer(impl, c_2.e(companion, sectionGap))
                    // Enabled is read at several points below, so the notice, the checkbox, the
                    // label and both button states all follow it.
                    val enabledState: State = entryOrEnabled as MutableState
                    val enabled = enabledState.value as Boolean
                    val progressState = holderOrProgress as SnapshotValue
                    // Each branch has its own replaceable group key, so switching enabled swaps
                    // one surface for the other instead of sharing slots. When disabled, a
                    // half-transparent surface shows content that reads the progress value; when
                    // enabled, a fixed notice is shown.
                    if (!enabled) {
                        impl.startReplaceableGroup(498848075)
                        val promptModifier = c_2.d(companion)
                        val dimmedColor = ColorAlpha.withAlpha(0.5f, surfaceColor)
                        Surfaces.surface(promptModifier, RoundedCorners.rounded(8f), dimmedColor, 0L, 0.0f, 0.0f, null,
                                ComposeUtils.composableLambda(impl, -1524806034, ContentLambda(11, progressState)), impl, 12583302, 120)
                        impl.end(false)
                    } else {
                        impl.startReplaceableGroup(498849335)
                        Surfaces.surface(c_2.d(companion), RoundedCorners.rounded(8f), surfaceColor, 0L, 0.0f, 0.0f, null,
                                ThemeSingletons.enabledNoticeContent, impl, 12583302, 120)
                        impl.end(false)
                    }
                    Spacers.spacer(impl, c_2.e(companion, largeGap))
                    val rowBase = c_2.d(companion)
                    val clickEnabled = enabledState.value as Boolean
                    impl.startReplaceableGroup(498850836)
                    // On first composition the slot holds the empty marker, so one ToggleAction
                    // bound to the checked state is created and stored. Later passes reuse it, and
                    // the row modifier keeps getting the same instance.
                    var toggleAction = impl.rememberedValue()
                    val empty = ComposerCompanion.empty
                    val checkedState = retainedOrChecked as MutableState
                    if (toggleAction == empty) {
                        toggleAction = ToggleAction(checkedState, 5)
                        impl.updateRememberedValue(toggleAction)
                    }
                    val onToggle = toggleAction as Function0<*>
                    impl.end(false)
                    // The row modifier is built from the full-width base, the enabled flag read
                    // just above and the remembered toggle.
                    val clickableRow = a_2.d(rowBase, clickEnabled, onToggle, 6)
                    val smallGap = 8f
                    val rowModifier = b_2.i(clickableRow, 0.0f, smallGap, 1)
                    val vertical = Alignments.centerVertically
                    impl.startReplaceableGroup(693286680)
                    // The row repeats the column's node setup with the same factory and setters,
                    // but with start arrangement and vertical centering.
                    val rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.start, vertical, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocalMap = impl.currentCompositionLocalMap()
                    val rowContent = Materializers.materializerOf(rowModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(impl, rowPolicy, setMeasurePolicy)
                    Updater.set(impl, rowLocalMap, setLocalMap)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        GroupHelpers.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    GroupHelpers.startContent(0, rowContent, GroupHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
                    val checked = checkedState.value as Boolean
                    impl.startReplaceableGroup(-1674287665)
                    // Same remember pattern for the checked-change lambda, so the checkbox gets a
                    // stable callback bound to the checked state.
                    var checkedChange = impl.rememberedValue()
                    if (checkedChange == empty) {
                        checkedChange = CheckedChangeLambda(checkedState, 5)
                        impl.updateRememberedValue(checkedChange)
                    }
                    val onCheckedChange = checkedChange as Function1<*, *>
                    impl.end(false)
                    val checkboxEnabled = enabledState.value as Boolean
                    var checkedColor = AppColors.checked
                    var checkmarkColor = AppColors.checkmark
                    // The checkbox colors are built inside their own replaceable group from app
                    // colors and from tokens of the local color scheme.
                    impl.startReplaceableGroup(-89536160)
                    if ((0x38 and 1) != 0) {
                        checkedColor = ColorSchemes.fromToken(impl.consume(ColorSchemes.localColorScheme) as ColorScheme, CheckboxTokens.selectedContainer)
                    }
                    if ((2 and 0x38) != 0) {
                        secondaryColor = ColorSchemes.fromToken(impl.consume(ColorSchemes.localColorScheme) as ColorScheme, CheckboxTokens.unselectedOutline)
                    }
                    if ((4 and 0x38) != 0) {
                        checkmarkColor = ColorSchemes.fromToken(impl.consume(ColorSchemes.localColorScheme) as ColorScheme, CheckboxTokens.selectedIcon)
                    }
                    val colorSchemeLocal = ColorSchemes.localColorScheme
                    // Disabled colors take the scheme's disabled tokens at 38% alpha.
                    val disabledChecked = ColorAlpha.withAlpha(0.38f,
                            ColorSchemes.fromToken(impl.consume(colorSchemeLocal) as ColorScheme, CheckboxTokens.disabledSelectedContainer))
                    val disabledUnchecked = ColorAlpha.withAlpha(0.38f,
                            ColorSchemes.fromToken(impl.consume(colorSchemeLocal) as ColorScheme, CheckboxTokens.disabledUnselectedOutline))
                    // Alpha 0 copies give transparent variants of the checkmark, checked and
                    // disabled-unchecked colors.
                    val clearCheckmark = ColorAlpha.withAlpha(0.0f, checkmarkColor)
                    val clearChecked = ColorAlpha.withAlpha(0.0f, checkedColor)
                    val clearDisabledUnchecked = ColorAlpha.withAlpha(0.0f, disabledUnchecked)
                    // DisabledChecked fills four of the eleven slots and checkedColor fills two.
                    val checkboxColors = CheckboxColors(checkmarkColor, clearCheckmark, checkedColor, clearChecked, disabledChecked,
                            clearDisabledUnchecked, disabledChecked, checkedColor, secondaryColor, disabledChecked, disabledChecked)
                    impl.end(false)
                    // The checkbox is enabled by the same state as the row, and its value is the
                    // checked state read above.
                    Checkboxes.checkbox(checked, onCheckedChange, null, checkboxEnabled, checkboxColors, null, impl, 48)
                    Spacers.spacer(impl, c_2.l(smallGap))
                    val label = e_2.A0(2131558480, impl)
                    // The label is muted while disabled and primary otherwise; weight 1 gives it
                    // the remaining row width.
                    val labelColor = if (enabledState.value as Boolean) AppColors.textPrimary else AppColors.textMuted
                    val labelStyle = (impl.consume(typographyLocal) as Typography).labelStyle
                    Texts.text(label, Weights.weight(1.0f), labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            labelStyle, impl, 0, 0, 65528)
                    // Closes the row's groups and node in the same order as the column; the true
                    // marks the node end.
                    LayoutHelpers.endGroups(impl, false, true, false, false)
                    Spacers.spacer(impl, c_2.e(companion, largeGap))
                    // Enabled only when both states are true. For example, enabled true with
                    // checked false gives false, and the color below then switches to the disabled
                    // color.
                    val confirmEnabled = (enabledState.value as Boolean) && (checkedState.value as Boolean)
                    val confirmModifier = c_2.e(c_2.d(companion), 56f)
                    val confirmColors = ButtonDefaults.buttonColors(
                            if ((enabledState.value as Boolean) && (checkedState.value as Boolean)) accentColor else AppColors.disabled,
                            surfaceColor, impl, 10)
                    val confirmShape = RoundedCorners.rounded(mediumSize)
                    val action = destinationOrAction as ActionLambda
                    val context = navigatorOrContext as Context
                    // The click handler pairs the context with the action in ActionLambda kind 18.
                    // The label lambda receives the enabled, checked and progress states.
                    Buttons.button(ActionLambda(18, context, action), confirmModifier, confirmEnabled, confirmShape, confirmColors,
                            null, null, null, null,
                            ComposeUtils.composableLambda(impl, -337976024, StatesLambda(enabledState, checkedState, progressState, 1)),
                            impl, 805306416, 480)
                    Spacers.spacer(impl, c_2.e(companion, mediumSize))
                    val closeModifier = c_2.e(c_2.d(companion), 48f)
                    val closeColors = ButtonDefaults.outlinedButtonColors(AppColors.outlinedContent, impl, 13)
                    val closeBorder = e_2.b(borderWidth, AppColors.disabled)
                    val closeShape = RoundedCorners.rounded(mediumSize)
                    // The close button runs ContextAction kind 1 on the context and has a border
                    // of width 1 in the disabled color.
                    Buttons.outlinedButton(ContextAction(context, 1), closeModifier, false, closeShape, closeColors, null, closeBorder,
                            null, null, ThemeSingletons.closeButtonContent, impl, 806879280, 420)
                    // Two caption lines in the muted color end the column: a footer after a gap of
                    // 24 and a note after a gap of 8, with matching style and flags.
                    val footer = LayoutHelpers.spacerThenString(companion, sectionGap, impl, 2131558485, impl)
                    val mutedColor = AppColors.textMuted
                    val footerStyle = (impl.consume(typographyLocal) as Typography).captionStyle
                    Texts.text(footer, null, mutedColor, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
                            footerStyle, impl, 384, 0, 65018)
                    val note = LayoutHelpers.spacerThenString(companion, smallGap, impl, 2131558482, impl)
                    val noteStyle = (impl.consume(typographyLocal) as Typography).captionStyle
                    Texts.text(note, null, mutedColor, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
                            noteStyle, impl, 384, 0, 65018)
                    Spacers.spacer(impl, c_2.e(companion, sectionGap))
                    // Closes, innermost first, the content group, the column node (the end(true))
                    // and the two replaceable groups opened for the column.
                    impl.end(false)
                    impl.end(true)
                    impl.end(false)
                    impl.end(false)
                }
                return Unit
            }
        }
    }
}
