package app.garnetia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renrafen.pro.model.Waypoint
import garnetia.viewmodel.GarneTiaViewModel

@Composable
fun LazyItemScope.WaypointItemContent(
    index: Int,
    waypoints: List<Waypoint>,
    viewModel: GarneTiaViewModel,
    variant: Int
) {
    // index must be within waypoints, or the lookup throws. Each row's action is built from its
    // index and variant: variant 1 removes the row, any other variant selects it.
    WaypointRow(
        waypoints[index],
        index,
        if (variant == 1) removeItemAction(viewModel, index) else selectItemAction(viewModel, index)
    )
}
