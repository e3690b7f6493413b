/*
 * Adapts a saveable-state holder and a content lambda to a two-argument composable call, where the
 * first argument is the Composer and the second the changed bits. Both variants hand the holder,
 * the content and the composer to e_2.h. They differ in whether skipping is allowed and in how the
 * flags passed on are built.
 */
package dialog

import com.google.crypto.tink.shaded.protobuf.e_2
import lambdas.ComposableLambda
import runtime.Composer
import runtime.ComposerImpl
import runtime.Updater
import saveable.SaveableStateHolder

/** Provides saveable state to [content]; variant 0 may skip when nothing changed. */
class DialogBody(
    val holder: SaveableStateHolder,
    val content: ComposableLambda,
    val changed: Int,
    val variant: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o as Composer
                // Skips only when the bits under mask 0xb equal 2: a value of 2 can skip, while 3
                // or 6 never does.
                if (((o1 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // For changed = 0x380, shr 3 gives 0x70, the mask keeps 0x70, and or 8 gives
                    // 0x78.
                    e_2.h(holder, content, composer, ((changed shr 3) and 0x70) or 8)
                }
                return Unit
            }
            else -> {
                val composer = o as Composer
                // Sets the lowest bit of changed before updateChangedFlags maps the flags.
                e_2.h(holder, content, composer, Updater.updateChangedFlags(changed or 1))
                return Unit
            }
        }
    }
}
