/*
 * Draws a licence status label as one row: an icon picked from state, an 8f spacer, then text in
 * color. For EXPIRED or REVOKED, a spacer from W_2.a(1.0f) and a smaller hint follow the text.
 * compact reduces the padding, the icon size and both font sizes. The whole label is skipped when
 * the changed test and D() allow it.
 */
package app.garnetia.ui

import G.S2
import com.renrafen.pro.license.LicenseManager
import com.google.crypto.tink.shaded.protobuf.e_2

class LicenseStatusLabelLambda(
    @JvmField val compact: Boolean,
    @JvmField val state: LicenseManager.State,
    @JvmField val color: Long,
    @JvmField val text: String
) : Function2<I.m_2, Int, Unit> {
    override fun invoke(composer: I.m_2, changed: Int) {
        // changed and 0xb equals 2 only when bit 1 is set and bits 0 and 3 are clear. For example,
        // changed = 2 may skip, while changed = 3 gives 3 and always draws.
        if ((changed and 0xb) == 2 && (composer as I.z_2).D()) {
            composer.U()
        } else {
            I.A_2.a
            val modifier = T.j_2.c
            // The padding arguments are 12f, then 6f when compact or 8f otherwise.
            val rowModifier = androidx.compose.foundation.layout.b_2.h(modifier, 12f, if (compact) 6f else 8f)
            val verticalAlignment = T.a_2.e
            val composerImpl = composer as I.z_2
            // Row: measure policy, layout node and content
            composerImpl.Z(693286680)
            val measurePolicy = app.ui2.V_2.a(t.i_2.a, verticalAlignment, composerImpl)
            composerImpl.Z(-1323940314)
            val keyHash = composerImpl.N
            val localMap = composerImpl.p()
            val nodeFactory = m0.k_2.b
            val content = c0.N_2.G(rowModifier)
            composerImpl.c0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.n0()
            }
            I.G_2.H(composerImpl, measurePolicy, m0.k_2.f)
            I.G_2.H(composerImpl, localMap, m0.k_2.e)
            val setKeyHash = m0.k_2.i
            if (composerImpl.M || composerImpl.F() != keyHash) {
                A.f_2.B(keyHash, composerImpl, keyHash, setKeyHash)
            }
            A.f_2.C(0, content, A.f_2.j(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            // state.ordinal is mapped through LicenseStateSwitchMap. Mapped values 1 to 4 pick
            // four different icons, and any other value falls back to a.a_2.n().
            val icon: c0.e_2 = when (LicenseStateSwitchMap.`$EnumSwitchMapping$0`[state.ordinal]) {
                1 -> a.a_2.t()
                2 -> a.a_2.o()
                3 -> a.a_2.u()
                4 -> f0.c_2.h()
                else -> a.a_2.n()
            }
            // The icon is 14f when compact and 16f otherwise. The hint text below is always one
            // less than the label size: 10 against 11, or 11 against 12.
            val iconModifier = androidx.compose.foundation.layout.c_2.i(modifier, if (compact) 14f else 16f)
            G.x0_2.a(icon, null, iconModifier, color, composerImpl, 48, 0)
            t.x.g(composerImpl, androidx.compose.foundation.layout.c_2.l(8f))
            val fontSize = if (compact) H0.a_2.M(11) else H0.a_2.M(12)
            val fontWeight = z0.k_2.j
            S2.b(text, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196608, 0, 131026)
            composerImpl.Z(-319839694)
            // Expired and revoked licences get an extra hint on the right
            if (state == LicenseManager.State.EXPIRED || state == LicenseManager.State.REVOKED) {
                t.x.g(composerImpl, app.ui2.W_2.a(1.0f))
                // The hint colour is Y.o_2.b(0.7f, color), not color itself, and only the hint
                // gets this derived value.
                S2.b(e_2.A0(2131558600, composerImpl), null, Y.o_2.b(0.7f, color),
                    H0.a_2.M(if (compact) 10 else 11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0,
                    0, 131058)
            }
            o.c_2.l(composerImpl, false, false, true, false)
            composerImpl.v(false)
        }
    }
}
