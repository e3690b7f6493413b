/*
 * Binds one workload to a click callback, so invoking this no-argument function passes that
 * workload to onClick.
 */
package app.garnetia.ui

import com.renrafen.pro.model.WorkloadType

class WorkloadClickLambda(val onClick: (WorkloadType) -> Unit, val workload: WorkloadType, val kind: Int) : () -> Unit {
    override operator fun invoke() = when (kind) {
        0 -> { onClick(workload) }
        else -> { onClick(workload) }
    }
}
