/*
 * Implements a two-argument function whose body is picked by kind: values 0 through 11 each select
 * one fixed branch, and any other value falls to the last branch. The fields first and second hold
 * captured values, and each branch casts them to the type it needs. The invoke arguments carry the
 * per-call inputs, so a kind whose casts do not match its captured values fails with a
 * ClassCastException only when invoke runs. Most branches treat the first argument as a composer
 * and return Unit, while kinds 2, 9 and 10 return a computed value instead.
 */
package app.gas.ui

import G.F0_2
import G.S2
import G.U0_2
import G.Z1_2
import G.a2
import G.f1_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Bodies of small composable and callback lambdas, chosen by [kind].
 */
class ContentLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The suppression covers the Function2 casts in kinds 1, 6 and 10, whose type arguments the
     * runtime cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
    // The value is read once before the branch choice, and kinds 1, 3, 11 and the final branch all
    // use it.
    val modifier = T.j_2.c
    when (kind) {
        0 -> {
            val target = first as a2
            // Any Number is accepted, so an Int 5 becomes 5.0f before it is captured with
            // this.second in the new U0_2.
            val velocity = (second as Number).toFloat()
            val job = U0_2(this.second as Z1_2, target, velocity, null)
            R1.H_2.f(this.first as W1.f_2, null, null, job, 3)
            return Unit
        }

        1 -> {
            val composer = first as I.m_2
            // Skip when the inputs did not change and the composer allows skipping
            if (((second as Number).toInt() and 0xb) == 2 && (composer as I.z_2).D()) {
                (composer as I.z_2).U()
            } else {
                val marker = I.A_2.a
                val boxModifier = t.x.o(t.h0_2.a(s0.m_2.a(modifier, false, f1_2.c), this.first as t.d0_2))
                val impl = composer as I.z_2
                impl.Z(733328855)
                val measurePolicy = t.q_2.c(T.a_2.a, false, composer)
                impl.Z(-1323940314)
                val density = impl.m(n0.Z_2.e) as H0.c_2
                val layoutDirection = impl.m(n0.Z_2.k) as H0.k_2
                val viewConfiguration = impl.m(n0.Z_2.p) as n0.D0_2
                val constructor = m0.k_2.b
                val skippable = c0.N_2.D(boxModifier)
                impl.c0()
                // The same two-way choice on impl.M between impl.o with the constructor and
                // impl.n0 appears again in kinds 3 and 11.
                if (impl.M) {
                    impl.o(constructor)
                } else {
                    impl.n0()
                }
                impl.x = false
                I.G_2.H(composer, measurePolicy, m0.k_2.f)
                I.G_2.H(composer, density, m0.k_2.d)
                I.G_2.H(composer, layoutDirection, m0.k_2.g)
                I.G_2.H(composer, viewConfiguration, m0.k_2.h)
                // The three-argument invoke takes the result of A.f_2.i as its first argument,
                // followed by the composer and 0.
                skippable.invoke(A.f_2.i(impl, composer, "composer", composer), composer, 0)
                impl.Z(2058660585)
                ((this.second as I.m0_2).value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                // These four calls run in the order false, true, false, false; kinds 3 and 11 pass
                // the same flags in the same order to o.c_2.l.
                impl.v(false)
                impl.v(true)
                impl.v(false)
                impl.v(false)
            }
            return Unit
        }

        2 -> {
            val composer = first as I.m_2
            (second as Number).toInt()
            val impl = composer as I.z_2
            impl.Z(-948105361)
            val marker = I.A_2.a
            val values = this.first as Array<I.B0_2>
            val parentScope = this.second as I.y0_2
            impl.Z(-300354947)
            val builder = P.o_2.h.a()
            // Values that cannot override are only added when the parent scope lacks them
            for (provided in values) {
                impl.Z(680845765)
                // Suppose c is false and the key a is already in parentScope: nothing is put for
                // that entry. If c is true, the entry is always put.
                val canOverride = provided.c
                val local = provided.a
                if (!canOverride) {
                    if (!(parentScope as P.o_2).containsKey(local)) {
                        builder.put(local, local.a(provided.b, impl))
                    }
                } else {
                    builder.put(local, local.a(provided.b, impl))
                }
                // The Z call at the top of each iteration is matched here by one v(false),
                // whichever path the entry took.
                impl.v(false)
            }
            // With an empty values array the loop never runs, so d() is called on a builder that
            // had nothing put into it.
            val scope = builder.d()
            val endMarker = I.A_2.a
            impl.v(false)
            impl.v(false)
            return scope
        }

        3 -> {
            val composer = first as I.m_2
            // The flag test is the same as in kind 1. With 6, 6 and 0xb is 2, so skipping depends
            // on D(). With 7 the result is 3, and content is always emitted.
            if (((second as Number).toInt() and 0xb) == 2 && (composer as I.z_2).D()) {
                (composer as I.z_2).U()
            } else {
                val marker = I.A_2.a
                val base = s0.m_2.a(modifier, false, J0.c_2.i)
                val holder = this.first as J0.w_2
                val onSizeChanged = J0.k_2(holder, 1)
                // The float argument is 1.0f when holder.canCalculatePosition is true and 0.0f
                // otherwise.
                val layoutModifier = F0.v_2.k(base.k(k0.O_2(onSizeChanged, n0.k0_2.a)), if (holder.canCalculatePosition) 1.0f else 0.0f)
                val content = H0.a_2.t(composer, 606497925, J0.d_2(this.second as I.m0_2, 2))
                val impl = composer as I.z_2
                impl.Z(1406149896)
                val measurePolicy = J0.f_2.c
                impl.Z(-1323940314)
                val hash = I.G_2.v(composer)
                val scope = impl.p()
                val constructor = m0.k_2.b
                val skippable = c0.N_2.G(layoutModifier)
                impl.c0()
                if (impl.M) {
                    impl.o(constructor)
                } else {
                    impl.n0()
                }
                I.G_2.H(composer, measurePolicy, m0.k_2.f)
                I.G_2.H(composer, scope, m0.k_2.e)
                val setHash = m0.k_2.i
                // The hash is written only on the impl.M path or when impl.F() differs from it, so
                // an unchanged hash causes no write.
                if (impl.M || impl.F() != hash) {
                    A.f_2.B(hash, impl, hash, setHash)
                }
                skippable.invoke(o.c_2.d(composer, "composer", composer), composer, 0)
                impl.Z(2058660585)
                // The content built by H0.a_2.t is invoked with the flag value 6.
                content.invoke(composer, 6)
                o.c_2.l(impl, false, true, false, false)
            }
            return Unit
        }

        4 -> {
            val composer = first as I.m_2
            if (((second as Number).toInt() and 0xb) == 2 && (composer as I.z_2).D()) {
                (composer as I.z_2).U()
            } else {
                val marker = I.A_2.a
                val state = this.second as c0.J_2
                // Both values are read from state.f on every call, so the invoked function
                // receives their current contents.
                val firstValue = state.f.g
                val secondValue = state.f.h_2
                (this.first as P.m_2).invoke(firstValue, secondValue, composer, 0)
            }
            return Unit
        }

        5 -> {
            val composer = first as I.m_2
            if (((second as Number).toInt() and 0xb) == 2 && (composer as I.z_2).D()) {
                (composer as I.z_2).U()
            } else {
                val marker = I.A_2.a
                val map = this.second as Map<*, *>
                H0.a_2.g(this.first as c0.F_2, map, composer, 64, 0)
            }
            return Unit
        }

        6 -> {
            val composer = first as I.m_2
            if (((second as Number).toInt() and 0xb) == 2 && (composer as I.z_2).D()) {
                (composer as I.z_2).U()
            } else {
                val marker = I.A_2.a
                val visible = (this.first as k0.x).e.value as Boolean
                val impl = composer as I.z_2
                // impl.b0 and impl.h both receive the same visible flag. impl.y then runs on both
                // the visible and the hidden path.
                impl.b0(visible)
                val changed = impl.h(visible)
                if (visible) {
                    (this.second as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                } else {
                    // On the hidden path the captured content is not invoked, and impl.q receives
                    // the result of impl.h instead.
                    impl.q(changed)
                }
                impl.y()
            }
            return Unit
        }

        7 -> {
            val composer = first as I.m_2
            if (((second as Number).toInt() and 0xb) == 2 && (composer as I.z_2).D()) {
                (composer as I.z_2).U()
            } else {
                val marker = I.A_2.a
                val content = (this.first as k1.o_2).n
                content.invoke(this.second as j1.i_2, composer, 8)
            }
            return Unit
        }

        8 -> {
            val composer = first as I.m_2
            if (((second as Number).toInt() and 0xb) == 2 && (composer as I.z_2).D()) {
                (composer as I.z_2).U()
            } else {
                val marker = I.A_2.a
                val entry = this.first as j1.i_2
                val destination = entry.f as k1.h
                destination.m.invoke(this.second as o.j_2, entry, composer, 72)
            }
            return Unit
        }

        9 -> {
            // The call arguments are swapped when passed on. For example, invoke(3, 7) builds
            // q.y0_2(state, 7.0f, 3.0f, null), and the branch then reports true.
            val x = (first as Number).toFloat()
            val y = (second as Number).toFloat()
            val scrollJob = q.y0_2(this.second as q.C0_2, y, x, null)
            R1.H_2.f(this.first as W1.f_2, null, null, scrollJob, 3)
            return true
        }

        10 -> {
            val measureScope = first as k0.b0
            // The raw field a is taken from the incoming H0.b_2 and wrapped again in a new H0.b_2
            // before it is handed on.
            val constraints = (second as H0.b_2).a
            val itemScope = v.q_2(this.first as v.n_2, measureScope)
            val boxedConstraints = H0.b_2(constraints)
            // If the captured function returns anything other than k0.F_2, this cast throws.
            return (this.second as Function2<Any?, Any?, Any?>).invoke(itemScope, boxedConstraints) as k0.F_2
        }

        11 -> {
            val composer = first as I.m_2
            if (((second as Number).toInt() and 0xb) == 2 && (composer as I.z_2).D()) {
                (composer as I.z_2).U()
            } else {
                val marker = I.A_2.a
                // The same 12f value is passed as both the second and the fourth of the four
                // numbers, between 16f and 4f.
                val vertical = 12f
                val padded = androidx.compose.foundation.layout.b_2.j(modifier, 16f, vertical, 4f, vertical)
                val alignment = T.a_2.e
                val impl = composer as I.z_2
                impl.Z(693286680)
                val measurePolicy = app.ui2.V_2.a(t.i_2.a, alignment, impl)
                impl.Z(-1323940314)
                // Here the hash comes from the field impl.N, whereas kind 3 obtains it from
                // I.G_2.v(composer).
                val hash = impl.N
                val scope = impl.p()
                val constructor = m0.k_2.b
                val skippable = c0.N_2.G(padded)
                impl.c0()
                if (impl.M) {
                    impl.o(constructor)
                } else {
                    impl.n0()
                }
                I.G_2.H(impl, measurePolicy, m0.k_2.f)
                I.G_2.H(impl, scope, m0.k_2.e)
                val setHash = m0.k_2.i
                if (impl.M || impl.F() != hash) {
                    A.f_2.B(hash, impl, hash, setHash)
                }
                // The key 2058660585 that kinds 1 and 3 pass directly to impl.Z is passed here
                // through A.f_2.C instead.
                A.f_2.C(0, skippable, A.f_2.j(impl, "composer", impl), impl, 2058660585)
                val textColor = z1.m0_2.j
                val fontSize = H0.a_2.M(15)
                val fontFamily = z0.p_2.c
                val fontWeight = z0.k_2.l
                val weighted = app.ui2.W_2.a(1.0f)
                val textAlign = F0.l_2(3)
                // this.first must be a String, and it becomes the first argument of S2.b, together
                // with the fixed size 15 and the weight 1.0f.
                S2.b(this.first as String, weighted, textColor, fontSize, null, fontWeight, fontFamily, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null, impl, 200064, 0, 130448)
                val icon = z1.e_2.a
                // this.second must be a B.J_2, and it is passed with the value read from z1.e_2.a.
                F0_2.c(this.second as B.J_2, null, false, null, null, icon, impl, 196608, 30)
                o.c_2.l(impl, false, true, false, false)
            }
            return Unit
        }

        else -> {
            // Every kind above 11 and every negative kind lands here.
            val composer = first as I.m_2
            if (((second as Number).toInt() and 0xb) == 2 && (composer as I.z_2).D()) {
                (composer as I.z_2).U()
            } else {
                val marker = I.A_2.a
                // The list and the B1.e_2 value are both captured in a new W_2 with the tag 1,
                // while the 200f and 8f arguments stay fixed for every call.
                t.r_2.b(androidx.compose.foundation.layout.c_2.g(modifier, 0.0f, 200f, 1), null, null, false, t.i_2.g(8f), null, null, false, app.garnetia.ui.W_2(this.first as List<*>, this.second as B1.e_2, 1), composer, 24582, 238)
            }
            return Unit
        }
    }
    }
}
