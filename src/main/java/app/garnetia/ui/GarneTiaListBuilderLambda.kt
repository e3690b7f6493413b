package app.garnetia.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import com.renrafen.pro.model.GarneTiaResult

class GarneTiaListBuilderLambda(
    @JvmField val result: GarneTiaResult,
    @JvmField val kind: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Kind picks the group of items, and any value above 2 adds only the item for content 19.
        when (kind) {
            0 -> {
                scope.item { HorizontalDivider(color = GarneTiaUi.colorDivider) }
                // Each item has its own fixed key, and the number given to GarneTiaContentLambda
                // picks its content; items appear in the order they are added.
                scope.item(key = -51271670) { GarneTiaContentLambda(result, 1)() }
                scope.item(key = 121142411) { GarneTiaContentLambda(result, 3)() }
                scope.item(key = 293556492) { GarneTiaContentLambda(result, 5)() }
                scope.item { HorizontalDivider(color = GarneTiaUi.colorDivider) }
            }
            1 -> {
                scope.item(key = 1306099016) { GarneTiaContentLambda(result, 7)() }
                scope.item(key = -280326671) { GarneTiaContentLambda(result, 9)() }
            }
            2 -> {
                scope.item(key = 1083236608) { GarneTiaContentLambda(result, 13)() }
                scope.item(key = -2015979721) { GarneTiaContentLambda(result, 15)() }
                // Bailout item only when several gases are planned and a bailout bottom gas is set
                if (result.gasVolumes.size > 1 && result.bailoutBottomGas > 0.0) {
                    scope.item(key = 947279195) { GarneTiaContentLambda(result, 16)() }
                }
            }
            else -> scope.item(key = 1016134322) { GarneTiaContentLambda(result, 19)() }
        }
    }
}
