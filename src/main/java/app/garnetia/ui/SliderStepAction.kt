/*
 * Works as a plain () -> Unit click handler that moves a value by one unit and hands the result to
 * onValueChange.
 */
package app.garnetia.ui

internal class SliderStepAction(
    private val mode: Int,
    private val value: Double,
    private val range: ClosedFloatingPointRange<Double>,
    private val onValueChange: (Double) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Mode 0 steps down and every other mode steps up, each clamped to the range: value
            // 0.5 in 0.0..10.0 gives 0.0.
            0 -> onValueChange((value - 1.0).coerceAtLeast(range.start))
            else -> onValueChange((value + 1.0).coerceAtMost(range.endInclusive))
        }
    }
}
