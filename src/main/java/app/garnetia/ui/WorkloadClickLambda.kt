package app.garnetia.ui

import com.renrafen.pro.model.WorkloadType
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class WorkloadClickLambda(val onClick: Function1<WorkloadType, Unit>, val workload: WorkloadType, val kind: Int) : Function0<Unit> {
    /**
     * Every kind value does the same thing: one onClick call with the stored workload.
     */
    override operator fun invoke() = when (kind) {
        0 -> { onClick(workload) }
        else -> { onClick(workload) }
    }
}
