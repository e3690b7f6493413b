/*
 * Holds a label, a value, a unit and a colour. When invoked, it passes them to
 * MetricRows.valuePairRow, with changedFlags OR 1 run through I.G_2.L. The incoming flags argument
 * is ignored.
 */
package app.garnetia.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class MetricTextWrapper(
    val label: String,
    val value: Double,
    val unit: Double,
    val color: Long,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<I.m_2, Int, Unit> {
    override fun invoke(composer: I.m_2, flags: Int) {
        val flagsValue = I.G_2.L(changedFlags or 1)
        val unitValue = unit
        val colorValue = color
        val labelValue = label
        MetricRows.valuePairRow(labelValue, value, unitValue, colorValue, composer, flagsValue)
    }
}
