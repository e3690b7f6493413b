package app.garnetia.ui

import androidx.compose.runtime.Composable
import com.renrafen.pro.model.Waypoint

/**
 * Selection, callback and report flag pass through to StageTabs unchanged.
 */
@Composable
fun WaypointListLambda(
    waypoints: List<Waypoint>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    isReport: Boolean
) = StageTabs(waypoints, selectedIndex, onSelect, isReport)
