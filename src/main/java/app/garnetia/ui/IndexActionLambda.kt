package app.garnetia.ui

import garnetia.viewmodel.GarneTiaViewModel

// Removes the waypoint at [index]; the last remaining waypoint is never removed.
fun removeItemAction(vm: GarneTiaViewModel, index: Int): () -> Unit = {
    val list = vm.waypoints.value
    if (list.size > 1) {
        // An index past the end does nothing.
        if (index < list.size) {
            // removeWaypoint assigns a fresh list, so the state holder sees a new value. The old
            // list is never mutated.
            vm.removeWaypoint(index)
        }
    }
}

fun selectItemAction(vm: GarneTiaViewModel, index: Int): () -> Unit = { vm.selectItem(index) }

fun indexAction(index: Int, onIndex: (Int) -> Unit): () -> Unit = { onIndex(index) }
