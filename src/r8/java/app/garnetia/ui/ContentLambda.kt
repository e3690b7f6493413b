/*
 * Stores the arguments for a call that takes a Composer and replays that call on invoke. A `$kind`
 * of 0 calls messageBanner, and any other value calls GasRow; both receive the stored text and
 * enabled flag.
 */
package app.garnetia.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val `$text`: String,
    val `$changed`: Int,
    val `$kind`: Int,
    val `$enabled`: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        when (`$kind`) {
            // The low bit of the stored `$changed` is set before updateChangedFlags adjusts the
            // flags for the callee.
            0 -> messageBanner(
                            `$text`, `$enabled`,
                            composer, updateChangedFlags(`$changed` or 1))
            else ->           GasRow(
                            `$text`, `$enabled`,
                            composer, updateChangedFlags(`$changed` or 1))
        }
    }
}
