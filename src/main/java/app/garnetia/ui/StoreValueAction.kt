package app.garnetia.ui

import garnetia.viewmodel.GarneTiaViewModel

// Stores the value under its key unless editing is locked.
fun storeValueAction(locked: Boolean, vm: GarneTiaViewModel, key: String, value: Double): () -> Unit =
    { if (!locked) vm.setValue(key, value) }
