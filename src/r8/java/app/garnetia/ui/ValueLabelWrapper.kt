/*
 * Holds a label, a value and a colour. When invoked, it passes them to MetricRows.valueRow, with
 * changedFlags OR 1 run through I.G_2.L. The flags argument it receives is ignored.
 */
package app.garnetia.ui

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ValueLabelWrapper(
    val label: String,
    val value: Double,
    val color: Long,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<I.m_2, Int, Unit> {
    override fun invoke(composer: I.m_2, flags: Int) {
        val flagsValue = I.G_2.L(changedFlags or 1)
        val colorValue = color
        val labelValue = label
        MetricRows.valueRow(labelValue, value, colorValue, composer, flagsValue)
    }
}
