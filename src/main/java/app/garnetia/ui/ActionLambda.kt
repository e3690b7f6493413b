/*
 * Wraps a zero-argument function as a Unit-returning one and discards whatever it returns.
 */
package app.garnetia.ui

class ActionLambda(
    @JvmField val block: Function0<*>
) : Function0<Unit> {
    override fun invoke() {
        block.invoke()
    }
}
