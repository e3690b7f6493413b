/*
 * A callback that keeps the application but does nothing when invoked.
 */
package theme

import android.app.Application

/**
 * Deferred start-up work of the application; nothing is deferred yet.
 */
class ActivityStyler(private val application: Application) : () -> Unit {
    override fun invoke() = Unit
}
