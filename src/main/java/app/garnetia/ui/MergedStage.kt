/*
 * Immutable record of one stage: its depths, time, gas, volume used and whether it is a gas
 * switch.
 */
package app.garnetia.ui

data class MergedStage(
    val name: String,
    val startDepth: Double,
    val endDepth: Double,
    val time: Double,
    val gasId: String,
    val volumeUsed: Double,
    val isGasSwitch: Boolean,
)
