package app.gas.ui

import G.Z1_2
import G.a1_2
import kotlin.coroutines.Continuation

class NestedFlingConnection(@JvmField val state: Z1_2, @JvmField val onValueChange: a1_2) : g0.a_2 {
        // Scroll left after the child consumed its part moves the sheet while dragging
        override fun E(consumed: Long, available: Long, source: Int): Long {
            // Only source 1 is handled. The x part is always 0, and the y part is what state.c.d
            // takes from the available y.
            return if (source == 1) {
                F0.v_2.g(0.0f, state.c.d(X.c_2.d(available)))
            } else {
                X.c_2.c
            }
        }

        // An upward fling is handed over while the sheet is not at its top anchor
        override fun U(available: Long, continuation: Continuation<*>): Any {
            var left = available
            val velocityY = H0.n_2.c(available)
            val collapsed = state.c
            // When the velocity is handed over, the full available value is returned as left.
            // Otherwise H0.n_2.b is returned.
            if (velocityY < 0.0f && collapsed.g() > (collapsed.k.value as Number).toFloat()) {
                onValueChange.invoke(velocityY)
            } else {
                left = H0.n_2.b
            }
            return H0.n_2(left)
        }

        // Upward scroll is taken by the sheet first while dragging
        override fun W(source: Int, available: Long): Long {
            val collapsed = state.c
            val deltaY = X.c_2.d(available)
            return if (deltaY < 0.0f && source == 1) {
                F0.v_2.g(0.0f, collapsed.d(deltaY))
            } else {
                X.c_2.c
            }
        }

        /**
         * All remaining y velocity goes to onValueChange, and the whole available value is
         * returned.
         */
        override fun C(consumed: Long, available: Long, continuation: Continuation<*>): Any {
            val velocityYLeft = H0.n_2.c(available)
            onValueChange.invoke(velocityYLeft)
            return H0.n_2(available)
        }
    }
