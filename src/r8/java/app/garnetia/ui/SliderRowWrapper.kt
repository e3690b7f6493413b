/*
 * Holds the inputs of a slider field. When invoked, it passes label, minValue, unit,
 * onValueChange, maxValue, range, modifier and enabled, in that order, to
 * ActionCardHelpers.sliderField. The composer and changedFlags OR 1, run through I.G_2.L, come
 * last. The incoming flags argument is not used.
 */
package app.garnetia.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.ranges.ClosedFloatingPointRange

class SliderRowWrapper(
    val label: String,
    val minValue: Double,
    val unit: String,
    val onValueChange: (Double) -> Unit,
    val maxValue: Double,
    val range: ClosedFloatingPointRange<Double>,
    val modifier: T.m_2,
    val enabled: Boolean,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<I.m_2, Int, Unit> {
    override fun invoke(composer: I.m_2, flags: Int) {
        val flagsValue = I.G_2.L(changedFlags or 1)
        val labelValue = unit
        val rangeValue = range
        val modifierValue = modifier
        ActionCardHelpers.sliderField(label, minValue, labelValue, onValueChange, maxValue, rangeValue, modifierValue, enabled, composer, flagsValue)
    }
}
