/*
 * Holds the seventeen arguments of a workload picker plus two flag words. When invoked, it passes
 * them to ActionCardHelpers.workloadPicker in field order, followed by the composer. The first
 * flag word is changedFlags OR 1 and the second is changedFlags2 unchanged, each run through
 * I.G_2.L. The incoming flags argument is unused.
 */
package app.garnetia.ui

import com.renrafen.pro.model.WorkloadType

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import garnetia.viewmodel.GarneTiaViewModel

class WorkloadItemWrapper(
    val minValue: Double,
    val maxValue: Double,
    val step: Double,
    val defaultValue: Double,
    val values: List<Double>,
    val options: List<String>,
    val colors: GarneTiaViewModel,
    val onChange: (Double) -> Unit,
    val title: String,
    val subtitle: String,
    val type: WorkloadType,
    val onIncrease: (Double) -> Unit,
    val onDecrease: (Double) -> Unit,
    val onReset: (Double) -> Unit,
    val selected: Boolean,
    val tag: String,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val changedFlags2: Int
) : Lambda<Unit>(2), Function2<I.m_2, Int, Unit> {
    override fun invoke(composer: I.m_2, flags: Int) {
        // Only the first word gets bit 1 set. The second goes through I.G_2.L as it is.
        val flags1 = I.G_2.L(changedFlags or 1)
        val flags2 = I.G_2.L(changedFlags2)
        // These locals only rename fields. The argument order below must match the workloadPicker
        // parameter order, because several neighbouring arguments share a type.
        val categories = values
        val defs = options
        val states = colors
        val rewrites = onChange
        val integral = title
        val amMarker = subtitle
        val triadSink = type
        ActionCardHelpers.workloadPicker(
            minValue,
            maxValue,
            step,
            defaultValue,
            categories,
            defs,
            states,
            rewrites,
            integral,
            amMarker,
            triadSink,
            onIncrease,
            onDecrease,
            onReset,
            selected,
            tag,
            onClick,
            composer,
            flags1,
            flags2
        )
    }
}
