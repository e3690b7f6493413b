/*
 * Draws a column with a label line above a value line. The outer modifier takes 24.0f and 12.0f
 * through b_2.h. The label uses MetricRows.labelColor with the n typography entry. The value is
 * formatted to two decimals and drawn in the stored colour, with the e typography entry. One
 * opening sequence before the texts and one o.c_2.l call after them bracket the column.
 */
package app.garnetia.ui

import G.S2
import G.U2
import G.V2

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ValueRowContent(
    val label: String,
    val value: Double,
    val color: Long
) : Lambda<Unit>(2), Function2<I.m_2, Int, Unit> {
    override fun invoke(composer: I.m_2, flags: Int) {
        // If flags masked with 0x0B equals 0x02 and D() returns true, U() runs and the column is
        // not emitted.
        if ((flags and 0x0B) == 0x02 && (composer as I.z_2).D()) {
            composer.U()
            return
        }
        val theme = I.A_2.a
        val outerModifier = androidx.compose.foundation.layout.b_2.h(T.j_2.c, 24.0f, 12.0f)
        val colAlignment = T.a_2.h
        val colComposer = composer as I.z_2
        colComposer.Z(-483455358)
        val colPolicy = t.v_2.a(t.i_2.c, colAlignment, colComposer)
        colComposer.Z(-1323940314)
        val colKey = colComposer.N
        val colDensity = colComposer.p()
        val colReduceLambda = m0.k_2.b
        val colReducePath = c0.N_2.G(outerModifier)
        colComposer.c0()
        if (colComposer.M) {
            colComposer.o(colReduceLambda)
        } else {
            colComposer.n0()
        }
        I.G_2.H(colComposer, colPolicy, m0.k_2.f)
        I.G_2.H(colComposer, colDensity, m0.k_2.e)
        val colApplyLambda = m0.k_2.i
        // B runs when M is true or when F() differs from colKey.
        if (colComposer.M || colComposer.F() != colKey) {
            A.f_2.B(colKey, colComposer, colKey, colApplyLambda)
        }
        A.f_2.C(0, colReducePath, A.f_2.j(colComposer, "composer", colComposer), colComposer, 2058660585)
        val labelColor = MetricRows.labelColor
        val typographyLocal = V2.a
        val labelDensityScope = (colComposer.m(typographyLocal) as U2).n
        S2.b(
            label,
            null,
            labelColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            labelDensityScope,
            colComposer,
            0x180,
            0,
            0xFFFA
        )
        // Examples: 3.14159 becomes "3.14" and 2.0 becomes "2.00". The default locale may turn the
        // point into a comma, and NaN prints as "NaN".
        val formattedValue = String.format("%.2f", value)
        val valueWeight = (colComposer.m(typographyLocal) as U2).e
        val fontWeight = z0.k_2.l
        S2.b(
            formattedValue,
            null,
            color,
            0L,
            null,
            fontWeight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            valueWeight,
            colComposer,
            0x00030000,
            0,
            0xFFDA
        )
        // This single call follows the single column opened above.
        o.c_2.l(colComposer, false, true, false, false)
    }
}
