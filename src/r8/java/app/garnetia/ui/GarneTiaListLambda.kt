/*
 * Passes ComposableLambdaGroupE.groupESlot3, then groupESlot5, to u.g_2.a with the given scope, in
 * that order.
 */
package app.garnetia.ui

object GarneTiaListLambda : Function1<u.g_2, Unit> {
    override fun invoke(scope: u.g_2) {
        u.g_2.a(scope, ComposableLambdaGroupE.groupESlot3)
        u.g_2.a(scope, ComposableLambdaGroupE.groupESlot5)
    }
}
