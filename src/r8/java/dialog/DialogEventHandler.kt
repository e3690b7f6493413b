/*
 * Builds one-argument callbacks for dialogs, and the constructor used fixes the variant that
 * invoke branches on. Variant 0 attaches a lifecycle observer to a back stack entry and returns
 * the dispose action that removes it again. Variant 1 feeds each pointer event into a velocity
 * tracker and sends every non-release movement to a channel as a drag delta. In both cases subject
 * and sink are cast back to the types that the constructor stored.
 */
package dialog

import channels.SendChannel
import geometry.Offsets
import gestures.DragDelta
import navigation.NavBackStackEntry
import pointer.PointerChanges
import pointer.PointerInputChange
import snapshots.SnapshotStateList
import velocity.VelocityTracker
import velocity.VelocityTracking

/**
 * Variant 0 registers a lifecycle observer on a dialog entry;
 * variant 1 tracks pointer velocity and sends drag deltas.
 */
class DialogEventHandler : (Any?) -> Any? {
    val variant: Int
    val subject: Any?
    val reversed: Boolean
    val sink: Any?

    constructor(retainedEntries: SnapshotStateList, entry: NavBackStackEntry, reversed: Boolean) {
        variant = 0
        subject = entry
        this.reversed = reversed
        sink = retainedEntries
    }

    constructor(velocityTracker: VelocityTracker, channel: SendChannel, reversed: Boolean) {
        variant = 1
        subject = velocityTracker
        sink = channel
        this.reversed = reversed
    }

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val entry = subject as NavBackStackEntry
                val observer = DialogLifecycleObserver(sink as SnapshotStateList, entry, reversed)
                entry.lifecycle.addObserver(observer)
                // Kind 0 of DisposeAction removes this same observer, so registration and removal
                // stay paired.
                return DisposeAction(0, entry, observer)
            }
            else -> {
                val event = o as PointerInputChange
                VelocityTracking.addPointerInputChange(subject as VelocityTracker, event)
                // Every event reaches the tracker, but a release sends no delta.
                if (!PointerChanges.changedToUpIgnoreConsumed(event)) {
                    val offset = PointerChanges.positionChange(event, false)
                    // The movement is consumed before it is sent.
                    event.consume()
                    // Reversed flips the sign on both axes, so (3, -2) becomes (-3, 2).
                    val delta = if (reversed) Offsets.times(-1.0f, offset) else offset
                    val message = DragDelta(delta)
                    (sink as SendChannel).trySend(message)
                }
                return Unit
            }
        }
    }
}
