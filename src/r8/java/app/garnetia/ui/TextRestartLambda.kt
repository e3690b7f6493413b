/*
 * A two-argument callback that re-runs one of two text composables, chosen by kind, with the text
 * and flags it was built with.
 */
package app.garnetia.ui

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TextRestartLambda(
    @JvmField val text: String,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(2), Function2<I.m_2, Int, Unit> {

    // Restarts the text composable with the caller's flags and the force bit set.
    override fun invoke(composer: I.m_2, changed: Int) {
        // Kind 0 restarts sectionHeader, and any other value restarts labelText. Both get the same
        // text and flags.
        when (kind) {
            0 -> {
                // Example: stored flags 6 become 7 before I.G_2.L, while flags that already have
                // bit 0 set, such as 7, stay 7.
                val flags = I.G_2.L(changedFlags or 1)
                GarneTiaComposables.sectionHeader(text, composer, flags)
            }
            else -> {
                val flags = I.G_2.L(changedFlags or 1)
                TextComposables.labelText(text, composer, flags)
            }
        }
    }
}
