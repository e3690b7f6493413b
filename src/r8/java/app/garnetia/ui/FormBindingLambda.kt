/*
 * Stores every argument of one FormBindings.formExposedDropdown call so that call can be repeated
 * later as a function of a composer and an int. Each invoke passes the stored values back in their
 * declared order and inserts the given composer before the last two ints. Those two ints come from
 * the stored flag fields, and the changed argument of invoke is not read.
 */
package app.garnetia.ui

import com.renrafen.pro.model.WorkloadType
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class FormBindingLambda(
    @JvmField val lowerBound: Double,
    @JvmField val upperBound: Double,
    @JvmField val stepSize: Double,
    @JvmField val initialValue: Double,
    @JvmField val options: List<*>?,
    @JvmField val choices: List<*>?,
    @JvmField val repository: B1.e_2,
    @JvmField val onChange: (Double) -> Unit,
    @JvmField val label: String,
    @JvmField val hint: String,
    @JvmField val workloadType: WorkloadType,
    @JvmField val onSelect: (String) -> Unit,
    @JvmField val onClear: Function1<*, *>,
    @JvmField val onSubmit: Function1<*, *>,
    @JvmField val textStyle: k1.t_2,
    @JvmField val enabled: Boolean,
    @JvmField val placeholder: String,
    @JvmField val readOnly: Boolean,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : Lambda<Unit>(2), Function2<I.m_2, Int, Unit> {

    // Restarts the form composable with the caller's flags and the force bit set.
    override fun invoke(composer: I.m_2, changed: Int) {
        // changedFlags or 1 turns on only the lowest bit, so 6 becomes 7 and 7 stays 7, while
        // defaultFlags goes through I.G_2.L without that change.
        FormBindings.formExposedDropdown(
            lowerBound,
            upperBound,
            stepSize,
            initialValue,
            options,
            choices,
            repository,
            onChange,
            label,
            hint,
            workloadType,
            onSelect,
            onClear,
            onSubmit,
            textStyle,
            enabled,
            placeholder,
            readOnly,
            composer,
            I.G_2.L(changedFlags or 1),
            I.G_2.L(defaultFlags)
        )
    }
}
