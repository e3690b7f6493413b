package app.garnetia.ui

import com.renrafen.pro.model.GarneTiaResult

class GarneTiaListBuilderLambda(
    @JvmField val result: GarneTiaResult,
    @JvmField val kind: Int
) : Function1<u.g_2, Unit> {
    override fun invoke(scope: u.g_2) {
        // Kind picks the group of items, and any value above 2 adds only the item for content 19.
        when (kind) {
            0 -> {
                u.g_2.a(scope, ComposableLambdaGroupE.groupESlot7)
                // Each item has its own fixed key, and the number given to GarneTiaContentLambda
                // picks its content; items appear in the order they are added.
                u.g_2.a(scope, H0.a_2.u(-51271670, GarneTiaContentLambda(result, 1), true))
                u.g_2.a(scope, H0.a_2.u(121142411, GarneTiaContentLambda(result, 3), true))
                u.g_2.a(scope, H0.a_2.u(293556492, GarneTiaContentLambda(result, 5), true))
                u.g_2.a(scope, ComposableLambdaGroupE.groupESlot9)
            }
            1 -> {
                u.g_2.a(scope, H0.a_2.u(1306099016, GarneTiaContentLambda(result, 7), true))
                u.g_2.a(scope, H0.a_2.u(-280326671, GarneTiaContentLambda(result, 9), true))
            }
            2 -> {
                u.g_2.a(scope, H0.a_2.u(1083236608, GarneTiaContentLambda(result, 13), true))
                u.g_2.a(scope, H0.a_2.u(-2015979721, GarneTiaContentLambda(result, 15), true))
                // Bailout item only when several gases are planned and a bailout bottom gas is set
                if (result.gasVolumes.size > 1 && result.bailoutBottomGas > 0.0) {
                    u.g_2.a(scope, H0.a_2.u(947279195, GarneTiaContentLambda(result, 16), true))
                }
            }
            else -> u.g_2.a(scope, H0.a_2.u(1016134322, GarneTiaContentLambda(result, 19), true))
        }
    }
}
