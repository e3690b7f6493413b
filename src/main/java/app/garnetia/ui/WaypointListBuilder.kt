package app.garnetia.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.renrafen.pro.model.Waypoint
import garnetia.viewmodel.GarneTiaViewModel

// variant (1 or 2) selects the content type and the row action
fun LazyListScope.WaypointListBuilder(
    variant: Int,
    waypoints: List<Waypoint>,
    viewModel: GarneTiaViewModel
) {
    // Rows have no key, so identity follows position. contentType depends on variant, so Compose
    // reuses a row only for another row of the same type.
    items(
        count = waypoints.size,
        contentType = ContentTypeFn(waypoints, variant),
        itemContent = { index ->
            WaypointItemContent(index, waypoints, viewModel, variant)
        }
    )
}

// Content type of each row: the rows of one list all share its variant.
fun ContentTypeFn(waypoints: List<Waypoint>, variant: Int): (Int) -> Any? = { variant }
