package app.garnetia.ui

import garnetia.viewmodel.GarneTiaViewModel

// Removes the item at [index]; the last remaining item is never removed.
fun removeItemAction(vm: GarneTiaViewModel, index: Int): () -> Unit = {
    val list = vm.items.value.toMutableList()
    if (list.size > 1) {
        // An index past the end does nothing.
        if (index < list.size) {
            list.removeAt(index)
            // A fresh list is assigned so the state holder sees a new value. The old list is never
            // mutated.
            vm.items.value = list
        }
    }
}

fun selectItemAction(vm: GarneTiaViewModel, index: Int): () -> Unit = { vm.selectItem(index) }

fun indexAction(index: Int, onIndex: (Int) -> Unit): () -> Unit = { onIndex(index) }
