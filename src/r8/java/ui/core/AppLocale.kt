/*
 * Wraps a platform value whose c field holds a java.util.Locale, and compares, hashes and prints
 * instances by that locale's BCP 47 language tag.
 */
package ui.core

import A0.I_2
import java.util.Locale

class AppLocale(val platformLocale: I_2) {
    companion object {
        @JvmField
        val defaultInstance = RectangleShape(0)
    }

    val toLanguageTag2: String
        get() = (platformLocale.c as Locale).toLanguageTag()

    /**
     * Two wrappers of different Locale objects with the same tag, such as en-US, are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is AppLocale) return false
        if (this === other) return true
        return toLanguageTag2 == other.toLanguageTag2
    }

    override fun hashCode(): Int {
        return toLanguageTag2.hashCode()
    }

    override fun toString(): String {
        return toLanguageTag2
    }
}
