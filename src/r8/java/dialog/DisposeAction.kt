/*
 * Bundles the cleanup steps that run when an effect is disposed: kind selects the step, and target
 * and argument are cast to the types that step expects. Most kinds undo a registration, such as
 * removing a lifecycle observer, unregistering configuration callbacks, dropping an animation from
 * its transition, or detaching shared view listeners. The others mark entries' transitions
 * complete, add an item to a registry, or end a pending press.
 */
package dialog

import android.content.Context
import android.view.View
import animation.DeferredAnimation
import animation.DeferredAnimationData
import animation.InfiniteAnimationState
import animation.InfiniteTransition
import animation.Transition
import animation.TransitionAnimation
import interaction.InteractionSource
import interaction.PressInteraction
import interaction.ReleaseInteraction
import layout.WindowInsetsHolder
import navigation.NavBackStackEntry
import platform.ConfigurationCallbacks
import runtime.DisposableEffectResult
import runtime.MutableState
import runtime.State
import tracking.ItemRegistry
import viewcompat.ViewAnimations
import viewcompat.ViewInsets

class DisposeAction(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (target as NavBackStackEntry).lifecycle.removeObserver(argument as DialogLifecycleObserver)
            1 -> {
                val holder = target as State
                // Completes every entry in the state's list as it stands when dispose runs.
                for (entry in holder.value as List<NavBackStackEntry>) {
                    (argument as ScreenNavigator).state().markTransitionComplete(entry)
                }
            }
            2 -> (target as Context).applicationContext.unregisterComponentCallbacks(argument as ConfigurationCallbacks)
            3 -> (target as InfiniteTransition).animations.remove(argument as InfiniteAnimationState)
            4 -> (target as Transition).transitions.remove(argument as Transition)
            5 -> {
                val holder = target as Transition
                val deferred = argument as DeferredAnimation
                val current = deferred.data.value as DeferredAnimationData?
                if (current != null) {
                    holder.animations.remove(current.animation)
                }
            }
            6 -> (target as Transition).animations.remove(argument as TransitionAnimation)
            7 -> {
                val holder = target as WindowInsetsHolder
                val view = argument as View
                // The listeners are removed once the last user lets go of the view
                if (--holder.accessCount == 0) {
                    ViewInsets.setInsetsListener(view, null)
                    ViewAnimations.setAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.insetsListener)
                }
            }
            8 -> {
                val holder = target as ItemRegistry
                holder.items.add(argument)
            }
            else -> {
                val holder = target as MutableState
                // A pending press is ended with a matching release and then cleared, so a second
                // dispose sends nothing. With a null source no release is emitted, but the state
                // is still cleared.
                val press = holder.value as PressInteraction?
                if (press != null) {
                    val release = ReleaseInteraction(press)
                    (argument as InteractionSource?)?.tryEmit(release)
                    holder.value = null
                }
            }
        }
    }
}
