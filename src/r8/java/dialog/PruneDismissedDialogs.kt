package dialog

import coroutines.LaunchScope
import flow.StateFlowImpl
import navigation.NavBackStackEntry
import runtime.MutableState
import snapshots.SnapshotStateList

/** Completes the transition of every dialog entry that is neither on the back stack nor retained. */
class PruneDismissedDialogs(
    val dialogState: MutableState,
    val navigator: DialogNavigator,
    val retainedEntries: SnapshotStateList,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // Entries still on the back stack or still retained are left untouched. The back stack is
        // read afresh for each entry, and an empty set does nothing.
        val seen = dialogState.value as Set<NavBackStackEntry>
        for (entry in seen) {
            if (!((navigator.state().backStack.flow as StateFlowImpl).value as List<*>).contains(entry) &&
                !retainedEntries.contains(entry)
            ) {
                navigator.state().markTransitionComplete(entry)
            }
        }
    }
}
