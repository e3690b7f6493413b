/*
 * Holds a fixed set of theme colors, 42 Compose Color values plus one TextSelectionColors, and
 * gives the set value semantics. Each constructor argument is copied once into a read-only
 * property of the same name. equals and hashCode both walk all 43 properties in declared order, so
 * two sets built from equal arguments compare equal and hash alike. Nothing is computed or
 * defaulted here, so the caller must supply every slot.
 */
package app.gas.ui

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

/**
 * The parameters are plain constructor parameters, not properties, and each is reachable only
 * through the matching val in the body. Adding a color therefore means adding a parameter, a val,
 * an equals check and a hashCode term together; otherwise instances that differ only in the new
 * color will compare equal.
 */
class ThemeColors2(
    primary: Color,
    onPrimary: Color,
    secondary: Color,
    onSecondary: Color,
    tertiary: Color,
    error: Color,
    surface: Color,
    onSurface: Color,
    outline: Color,
    disabled: Color,
    textSelectionColors: TextSelectionColors,
    background: Color,
    onBackground: Color,
    card: Color,
    onCard: Color,
    divider: Color,
    highlight: Color,
    overlay: Color,
    scrim: Color,
    hint: Color,
    link: Color,
    accent: Color,
    success: Color,
    warning: Color,
    info: Color,
    shadow: Color,
    selection: Color,
    selectionHandle: Color,
    iconTint: Color,
    inactive: Color,
    elevated: Color,
    pressed: Color,
    focused: Color,
    hovered: Color,
    checked: Color,
    unchecked: Color,
    track: Color,
    thumb: Color,
    ripple: Color,
    border: Color,
    placeholder: Color,
    chip: Color,
    badge: Color
) {
    /**
     * Every property is a val set once here, so an instance never changes after construction and
     * its hash stays stable while it is held as a map or set key.
     */
    val primary = primary;
    val onPrimary = onPrimary;
    val secondary = secondary;
    val onSecondary = onSecondary;
    val tertiary = tertiary;
    val error = error;
    val surface = surface;
    val onSurface = onSurface;
    val outline = outline;
    val disabled = disabled;
    /**
     * This is the only property that is not a Color, so its equality and hashing rely on
     * TextSelectionColors' own equals and hashCode.
     */
    val textSelectionColors = textSelectionColors;
    val background = background;
    val onBackground = onBackground;
    val card = card;
    val onCard = onCard;
    val divider = divider;
    val highlight = highlight;
    val overlay = overlay;
    val scrim = scrim;
    val hint = hint;
    val link = link;
    val accent = accent;
    val success = success;
    val warning = warning;
    val info = info;
    val shadow = shadow;
    val selection = selection;
    val selectionHandle = selectionHandle;
    val iconTint = iconTint;
    val inactive = inactive;
    val elevated = elevated;
    val pressed = pressed;
    val focused = focused;
    val hovered = hovered;
    val checked = checked;
    val unchecked = unchecked;
    val track = track;
    val thumb = thumb;
    val ripple = ripple;
    val border = border;
    val placeholder = placeholder;
    val chip = chip;
    val badge = badge;
    /**
     * Checks one property at a time and returns false at the first mismatch, so the work stops at
     * the first differing color; true comes only after all 43 match.
     */
    override fun equals(other: Any?): Boolean {
        // Comparing an instance with itself skips every property check.
        if (this === other) {
            return true;
        }
        // Rejects null and any other type; the class is not open, so no subclass instance can
        // reach the property checks.
        if (other !is ThemeColors2) {
            return false;
        }
        // Colors are compared by value, so two separately built colors with the same value count
        // as equal.
        if (primary != other.primary) {
            return false;
        }
        if (onPrimary != other.onPrimary) {
            return false;
        }
        if (secondary != other.secondary) {
            return false;
        }
        if (onSecondary != other.onSecondary) {
            return false;
        }
        if (tertiary != other.tertiary) {
            return false;
        }
        if (error != other.error) {
            return false;
        }
        if (surface != other.surface) {
            return false;
        }
        if (onSurface != other.onSurface) {
            return false;
        }
        if (outline != other.outline) {
            return false;
        }
        if (disabled != other.disabled) {
            return false;
        }
        if (textSelectionColors != other.textSelectionColors) {
            return false;
        }
        if (background != other.background) {
            return false;
        }
        if (onBackground != other.onBackground) {
            return false;
        }
        if (card != other.card) {
            return false;
        }
        if (onCard != other.onCard) {
            return false;
        }
        if (divider != other.divider) {
            return false;
        }
        if (highlight != other.highlight) {
            return false;
        }
        if (overlay != other.overlay) {
            return false;
        }
        if (scrim != other.scrim) {
            return false;
        }
        if (hint != other.hint) {
            return false;
        }
        if (link != other.link) {
            return false;
        }
        if (accent != other.accent) {
            return false;
        }
        if (success != other.success) {
            return false;
        }
        if (warning != other.warning) {
            return false;
        }
        if (info != other.info) {
            return false;
        }
        if (shadow != other.shadow) {
            return false;
        }
        if (selection != other.selection) {
            return false;
        }
        if (selectionHandle != other.selectionHandle) {
            return false;
        }
        if (iconTint != other.iconTint) {
            return false;
        }
        if (inactive != other.inactive) {
            return false;
        }
        if (elevated != other.elevated) {
            return false;
        }
        if (pressed != other.pressed) {
            return false;
        }
        if (focused != other.focused) {
            return false;
        }
        if (hovered != other.hovered) {
            return false;
        }
        if (checked != other.checked) {
            return false;
        }
        if (unchecked != other.unchecked) {
            return false;
        }
        if (track != other.track) {
            return false;
        }
        if (thumb != other.thumb) {
            return false;
        }
        if (ripple != other.ripple) {
            return false;
        }
        if (border != other.border) {
            return false;
        }
        if (placeholder != other.placeholder) {
            return false;
        }
        if (chip != other.chip) {
            return false;
        }
        if (badge != other.badge) {
            return false;
        }
        // This line is reached only when every property matched, which keeps equals consistent
        // with hashCode because hashCode reads the same properties.
        return true;
    }
    /**
     * Folds the 43 property hashes with the multiplier 31, in the order the properties are
     * declared; Int arithmetic wraps silently on overflow, which only changes the hash value.
     */
    override fun hashCode(): Int {
        var result = primary.hashCode();
        // Each step multiplies the running value by 31 before adding the next hash, so order
        // matters: if primary hashes to 1 and onPrimary to 2, the result here is 33, while
        // swapping them would give 63.
        result = result * 31 + onPrimary.hashCode();
        result = result * 31 + secondary.hashCode();
        result = result * 31 + onSecondary.hashCode();
        result = result * 31 + tertiary.hashCode();
        result = result * 31 + error.hashCode();
        result = result * 31 + surface.hashCode();
        result = result * 31 + onSurface.hashCode();
        result = result * 31 + outline.hashCode();
        result = result * 31 + disabled.hashCode();
        result = result * 31 + textSelectionColors.hashCode();
        result = result * 31 + background.hashCode();
        result = result * 31 + onBackground.hashCode();
        result = result * 31 + card.hashCode();
        result = result * 31 + onCard.hashCode();
        result = result * 31 + divider.hashCode();
        result = result * 31 + highlight.hashCode();
        result = result * 31 + overlay.hashCode();
        result = result * 31 + scrim.hashCode();
        result = result * 31 + hint.hashCode();
        result = result * 31 + link.hashCode();
        result = result * 31 + accent.hashCode();
        result = result * 31 + success.hashCode();
        result = result * 31 + warning.hashCode();
        result = result * 31 + info.hashCode();
        result = result * 31 + shadow.hashCode();
        result = result * 31 + selection.hashCode();
        result = result * 31 + selectionHandle.hashCode();
        result = result * 31 + iconTint.hashCode();
        result = result * 31 + inactive.hashCode();
        result = result * 31 + elevated.hashCode();
        result = result * 31 + pressed.hashCode();
        result = result * 31 + focused.hashCode();
        result = result * 31 + hovered.hashCode();
        result = result * 31 + checked.hashCode();
        result = result * 31 + unchecked.hashCode();
        result = result * 31 + track.hashCode();
        result = result * 31 + thumb.hashCode();
        result = result * 31 + ripple.hashCode();
        result = result * 31 + border.hashCode();
        result = result * 31 + placeholder.hashCode();
        result = result * 31 + chip.hashCode();
        result = result * 31 + badge.hashCode();
        // Equal instances always produce the same value, because each term comes from a property
        // that equals also compares; distinct instances can still collide.
        return result;
    }
}
