/*
 * Writes a numeric input into one of four view-model settings, clamped first to that setting's own
 * range.
 */
package app.garnetia.ui

import garnetia.viewmodel.GarneTiaViewModel

// 把输入值限制在各自范围内后写入对应状态
class RangeClampSetter(
    private val viewModel: GarneTiaViewModel,
    private val kind: Int,
) : (Double) -> Unit {

    override fun invoke(value: Double) {
        when (kind) {
            // kind 0 is temperature, 1 altitude, 2 SAC rate, and any other kind falls through to
            // ascent rate; e.g. with a range of 0.0..40.0, an input of 55.0 is stored as 40.0.
            0 -> viewModel.setTemperature(value.coerceIn(viewModel.temperatureRange))
            1 -> viewModel.setAltitude(value.coerceIn(viewModel.altitudeRange))
            2 -> viewModel.setSacRate(value.coerceIn(viewModel.sacRateRange))
            else -> viewModel.setAscentRate(value.coerceIn(viewModel.ascentRateRange))
        }
    }
}
