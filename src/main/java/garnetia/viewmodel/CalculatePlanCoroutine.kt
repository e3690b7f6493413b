/*
 * Runs one plan calculation as a suspend extension of GarneTiaViewModel, reading its input flows
 * and writing its internal state flows. It checks the waypoints and gases, then builds a short
 * text from the inputs for LicenseManager.verify. Only when that allows a run does it pick
 * gradient factors from the hardest workload and hand everything to the repository. Every exit,
 * early or not, sets _calculating back to false.
 */
package garnetia.viewmodel

import android.app.Application
import android.util.Log
import com.renrafen.pro.R
import com.renrafen.pro.license.LicenseManager
import com.renrafen.pro.model.DiverParams
import com.renrafen.pro.model.EnvironmentParams
import com.renrafen.pro.model.GasConfig
import com.renrafen.pro.model.GasInfo
import com.renrafen.pro.model.GarneTiaInput
import com.renrafen.pro.model.WorkloadType

/**
 * Validates the inputs, checks the license and calculates the dive plan.
 */
suspend fun GarneTiaViewModel.calculatePlan() {
    // Clearing the error and paywall first keeps a run from showing what an earlier run left
    // behind.
    _calculating.value = true
    _errorMessage.value = null
    _paywallVisible.value = false

    // Validate waypoints
    val res = getApplication<Application>().resources
    if (waypoints.value.isEmpty()) {
        _errorMessage.value = res.getString(R.string.error_no_waypoints)
        _calculating.value = false
        return
    }

    // Validate waypoint ranges
    for ((index, waypoint) in waypoints.value.withIndex()) {
        // Depth must lie in 0..100 inclusive and time must be positive; the message uses a
        // one-based index, so a bad second waypoint reports 2.
        if (waypoint.depth < 0 || waypoint.depth > 100) {
            _errorMessage.value = res.getString(R.string.error_invalid_depth, index + 1)
            _calculating.value = false
            return
        }
        if (waypoint.time <= 0) {
            _errorMessage.value = res.getString(R.string.error_invalid_time, index + 1)
            _calculating.value = false
            return
        }
    }

    // Validate gas mixes
    if (gasMixes.value.isEmpty()) {
        _errorMessage.value = res.getString(R.string.error_no_gas)
        _calculating.value = false
        return
    }

    // Build inputData string
    val waypointData = waypoints.value.joinToString("-", transform = waypointFormatter)
    // Sorting by id makes the gas part independent of the order in which gases were added.
    val gasData = gasMixes.value
        .sortedWith(compareBy<GasInfo> { it.id })
        .joinToString(",", transform = gasFormatter)
    val anchor = "|S${sacRate.value}-${ascentRate.value}"
    val altitudePart = "|A${altitude.value.toInt()}"
    // Example: one waypoint of depth 30.0, time 20.0 and workload RESTING, gas AIR 0.21, SAC 20.0,
    // ascent 15.0 and altitude 0.0 give 30.0-20.0-RESTING|GAIR=0.21|S20.0-15.0|A0, which has 41
    // characters and is kept whole; longer text is cut to its first 64.
    val inputData = ("$waypointData|G$gasData$anchor$altitudePart").take(64)

    // License verification
    val verifyResult = LicenseManager.verify(inputData)
    if (!verifyResult.canRun) {
        _errorMessage.value = verifyResult.message.ifEmpty { "License error" }
        _paywallVisible.value = true
        Log.i("GarneTiaViewModel", "Paywall triggered [channel=b2bClientA]")
        _calculating.value = false
        return
    }

    // The workload with the highest enum ordinal decides the gradient factors; RESTING is only the
    // fallback for an empty list, which the check above already rules out.
    val maxWorkload = waypoints.value
        .map { WorkloadType.fromString(it.workload) }
        .maxByOrNull { it.ordinal }
        ?: WorkloadType.RESTING

    val gfLow = maxWorkload.gfLow
    val gfHigh = maxWorkload.gfHigh

    val result = repository.calculatePlan(
        GarneTiaInput(
            EnvironmentParams(altitude.value, temperature.value),
            DiverParams(sacRate.value, ascentRate.value),
            gasMixes.value.map { GasConfig(it.id, it.fO2) },
            waypoints.value,
            gfLow,
            gfHigh
        )
    )

    result.onSuccess { planResult ->
        _planResult.value = planResult
    }.onFailure { e ->
        Log.e("GarneTiaViewModel", "Calculation failed: ${e.message}", e)
        // The exception's message is shown when it has one, else a generic string; the earlier
        // plan result stays as it was.
        _errorMessage.value = e.message ?: res.getString(R.string.error_calculation_failed)
    }

    _calculating.value = false
}
