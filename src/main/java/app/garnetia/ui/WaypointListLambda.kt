package app.garnetia.ui

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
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

/**
 * One tab per waypoint, numbered from 1 and showing its depth; tapping a tab reports its index. A
 * report draws the selected tab in white instead of the accent colour.
 */
@Composable
fun StageTabs(
    waypoints: List<Waypoint>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    isReport: Boolean
) {
    // A tab row needs at least one tab, and the selection is kept within the tabs shown.
    if (waypoints.isEmpty()) return
    ScrollableTabRow(
        selectedTabIndex = selectedIndex.coerceIn(0, waypoints.lastIndex),
        containerColor = CardBackground,
        contentColor = if (isReport) Color.White else AccentColor
    ) {
        waypoints.forEachIndexed { index, waypoint ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onSelect(index) },
                text = { Text("${index + 1} · ${waypoint.depth.toInt()} m") },
                unselectedContentColor = SecondaryText
            )
        }
    }
}
