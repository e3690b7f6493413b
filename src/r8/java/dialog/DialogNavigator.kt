/*
 * Keeps dialog entries on the navigator state. Navigate pushes each entry in list order.
 * PopBackStack pops and then finishes the transitions still pending after the popped entry.
 */
package dialog

import flow.StateFlowImpl
import navigation.NavBackStackEntry
import navigation.NavDestination
import navigation.NavOptions
import navigation.Navigator
import navigation.NavigatorName

@NavigatorName("dialog")
class DialogNavigator : Navigator() {
    override fun createDestination(): NavDestination = DialogDestination(this, DialogSingletons.defaultContent)

    override fun navigate(entries: List<NavBackStackEntry>, options: NavOptions?) {
        for (entry in entries) state().push(entry)
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state().pop(popUpTo, savedState)
        // The list is read after pop. With in-progress [A, B, C] and popUpTo B, only C is
        // completed; if popUpTo is absent, indexOf gives -1 and every entry is completed.
        val index = ((state().transitionsInProgress.flow as StateFlowImpl).value as Iterable<NavBackStackEntry>).indexOf(popUpTo)
        for ((i, entry) in ((state().transitionsInProgress.flow as StateFlowImpl).value as Iterable<NavBackStackEntry>).withIndex()) {
            if (i > index) state().markTransitionComplete(entry)
        }
    }
}
