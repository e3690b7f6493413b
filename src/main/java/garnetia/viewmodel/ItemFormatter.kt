/*
 * Turns waypoints and gases into the text pieces that calculatePlan joins into its license input.
 */
package garnetia.viewmodel

import com.renrafen.pro.model.GasInfo
import com.renrafen.pro.model.Waypoint

internal val waypointFormatter: (Waypoint) -> String = {
    "${it.depth}-${it.time}-${it.workload}"
}

internal val gasFormatter: (GasInfo) -> String = {
    "${it.id}=${it.fO2}"
}
