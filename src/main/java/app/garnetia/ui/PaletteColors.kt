/*
 * Declares the colour constants that planner composables in this package can read directly,
 * grouped by the card or widget they style. Each is an immutable top-level Color, so no setup or
 * theme lookup is needed. Many names share an identical value, and because they are separate vals,
 * changing one never changes the others.
 */
package app.garnetia.ui

import androidx.compose.ui.graphics.Color

/**
 * Top-level colours of the planner cards, taken from the app's dark palette (Slate, Cyan, Emerald,
 * Amber, Red, Orange, Pink, Teal and Green). Text colours are the light shades (Slate 300 and 400),
 * so they stay readable on the Slate 800 and 900 cards; selected states use the bright accents and
 * unselected states the card shades.
 */

// ── Gas cards ────────────────────────────────────────────────────────────────
val ColorDarkGreen = Color(0xFF15803D)
val ColorLightGreen = Color(0xFF86EFAC)
val ColorOrange = Color(0xFFF97316)
val ColorPink = Color(0xFFF472B6)
val ColorTeal = Color(0xFF2DD4BF)
/**
 * ColorUnitText holds the same value as ColorGrey, stepTextColor, SecondaryTextColor,
 * SecondaryText, LabelColor, SecondaryColor and MutedColor, so a text-colour change meant for all
 * of them has to be made in each one.
 */
val ColorUnitText = Color(0xFF94A3B8)
val ColorValueText = Color(0xFFCBD5E1)
val SelectedRed = Color(0xFFEF4444)

// ── Workload texts ───────────────────────────────────────────────────────────
val ColorGrey = Color(0xFF94A3B8)
val ColorRed = Color(0xFFEF4444)

// ── Licence ──────────────────────────────────────────────────────────────────
val LicenseCodeColor = Color(0xFF22D3EE)
/**
 * StatusTitleColor equals ColorValueText, stepTitleColor, PrimaryText and colorBright.
 */
val StatusTitleColor = Color(0xFFCBD5E1)
val LicenseAccentColor = Color(0xFF34D399)
val LicenseMutedColor = Color(0xFF64748B)

// ── Numbered steps ───────────────────────────────────────────────────────────
val stepAccentColor = Color(0xFF22D3EE)
val stepTitleColor = Color(0xFFCBD5E1)
val stepTextColor = Color(0xFF94A3B8)

// ── Rows, cards and chips ────────────────────────────────────────────────────
val SecondaryTextColor = Color(0xFF94A3B8)
val AccentColor = Color(0xFF06B6D4)
val CardBackground = Color(0xFF1E293B)
val PrimaryText = Color(0xFFCBD5E1)
val SecondaryText = Color(0xFF94A3B8)
val MutedText = Color(0xFF64748B)
val LabelColor = Color(0xFF94A3B8)
val MutedTextColor = Color(0xFF64748B)
val SecondaryColor = Color(0xFF94A3B8)
val BorderColor = Color(0xFF334155)
/**
 * CardColor, CardBackground and planSurfaceColor are the same value.
 */
val CardColor = Color(0xFF1E293B)
val LightWorkColor = Color(0xFF2DD4BF)
val MutedColor = Color(0xFF94A3B8)
val SecondaryAccentColor = Color(0xFF34D399)
val SelectedBorderColor = Color(0xFF22D3EE)

// ── Plan inputs ──────────────────────────────────────────────────────────────
val planAccentColor = Color(0xFF06B6D4)
val planSurfaceColor = Color(0xFF1E293B)
val planBorderColor = Color(0xFF22D3EE)

// ── Switch labels (app.ui3) ──────────────────────────────────────────────────
val colorBright = Color(0xFFCBD5E1)
val colorWorkLight = Color(0xFF2DD4BF)
