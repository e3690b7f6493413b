/*
 * Lays out one row for a MergedStage: a name cell with a colour indicator and an optional warning
 * mark, then the label, sub-value and ratio texts, an end-aligned cell showing item.endDepth, and
 * a volume text. The outer row and its two nested cells are each emitted by the same inline
 * sequence: group keys, policy, node creation or reuse, locals, key hash check, then content.
 * highlighted switches the indicator and name colours to WarningColor and adds the marker, while
 * expanded enlarges the indicator and changes several text weights. Each cell's proportion is
 * passed as a number to app.ui2.W_2.a.
 */
package app.garnetia.ui

import G.S2
import I.m_2
import I.z_2
import kotlin.Unit
import kotlin.jvm.functions.Function2

class StatRowLambda(val expanded: Boolean, val label: String, val textColor: Long, val subValue: String, val ratio: Double, val item: MergedStage, val highlighted: Boolean, val backgroundColor: Long, val textAlign: z0.k_2, val labelColor: Long) : Function2<m_2, Int, Unit> {
    override operator fun invoke(composer: m_2, changed: Int) {
        // Same skip test as the icons: with changed = 2 and D() true the row is skipped and U() is
        // called; any other masked value redraws the row.
        if ((changed and 0xb) != 2 || !(composer as z_2).D()) {
            val baseModifier = T.j_2.c
            val spacing = 8f
            // The outer row modifier takes the spacing 8 and the value 10 through b_2.h.
            val rowModifier = androidx.compose.foundation.layout.b_2.h(baseModifier, spacing, 10f)
            val rowArrangement = t.i_2.g
            val centerVertically = T.a_2.e
            val rowComposer = composer as z_2
            // Outer row layout node, emitted inline
            rowComposer.Z(693286680)
            // The outer row uses the arrangement t.i_2.g, while the name cell uses t.i_2.a and the
            // end cell uses t.i_2.e, all with the same vertical alignment.
            val rowPolicy = app.ui2.V_2.a(rowArrangement, centerVertically, rowComposer)
            rowComposer.Z(-1323940314)
            val rowHash = rowComposer.N
            val rowLocals = rowComposer.p()
            // The node factory and the three setters are read once here and reused for both nested
            // cells.
            val nodeFactory = m0.k_2.b
            val rowContent = c0.N_2.G(rowModifier)
            rowComposer.c0()
            if (rowComposer.M) {
                rowComposer.o(nodeFactory)
            } else {
                rowComposer.n0()
            }
            val setMeasurePolicy = m0.k_2.f
            I.G_2.H(rowComposer, rowPolicy, setMeasurePolicy)
            val setLocals = m0.k_2.e
            I.G_2.H(rowComposer, rowLocals, setLocals)
            val setCompositeKeyHash = m0.k_2.i
            // The hash is re-applied only when M is true or F() no longer matches rowHash.
            if (rowComposer.M || rowComposer.F() != rowHash) {
                A.f_2.B(rowHash, rowComposer, rowHash, setCompositeKeyHash)
            }
            A.f_2.C(0, rowContent, A.f_2.j(rowComposer, "composer", rowComposer), rowComposer, 2058660585)

            // Name cell: colour indicator, name and conflict marker
            val nameCellModifier = app.ui2.W_2.a(1.1f)
            // The nested cell repeats the outer sequence with its own hash and locals; it must be
            // emitted while the outer row is still open, so its children stay inside the row.
            rowComposer.Z(693286680)
            val nameCellPolicy = app.ui2.V_2.a(t.i_2.a, centerVertically, rowComposer)
            rowComposer.Z(-1323940314)
            val nameCellHash = rowComposer.N
            val nameCellLocals = rowComposer.p()
            val nameCellContent = c0.N_2.G(nameCellModifier)
            rowComposer.c0()
            if (rowComposer.M) {
                rowComposer.o(nodeFactory)
            } else {
                rowComposer.n0()
            }
            I.G_2.H(rowComposer, nameCellPolicy, setMeasurePolicy)
            I.G_2.H(rowComposer, nameCellLocals, setLocals)
            if (rowComposer.M || rowComposer.F() != nameCellHash) {
                A.f_2.B(nameCellHash, rowComposer, nameCellHash, setCompositeKeyHash)
            }
            A.f_2.C(0, nameCellContent, A.f_2.j(rowComposer, "composer", rowComposer), rowComposer, 2058660585)
            // The indicator's size is 8 when expanded and 6 otherwise, and the corner argument to
            // y.f_2.a is 3 or 2 to match.
            val indicatorModifier = androidx.compose.foundation.layout.c_2.i(baseModifier, if (expanded) spacing else 6f)
            // highlighted overrides backgroundColor; the name text below makes the same choice
            // over textColor.
            val indicatorColor = if (highlighted) WarningColor else backgroundColor
            t.q_2.a(androidx.compose.foundation.a_2.a(indicatorModifier, indicatorColor, y.f_2.a(if (expanded) 3f else 2f)), rowComposer, 0)
            t.x.g(rowComposer, androidx.compose.foundation.layout.c_2.l(spacing))
            val nameColor = if (highlighted) WarningColor else textColor
            val nameStyle = G.F0_2.m(rowComposer).k
            S2.b(item.name, null, nameColor, 0L, null, textAlign, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, rowComposer, 0, 0, 65498)
            rowComposer.Z(-1637194225)
            // When highlighted is false, only the indicator and the name are in this cell.
            if (highlighted) {
                t.x.g(rowComposer, androidx.compose.foundation.layout.c_2.l(4f))
                S2.b("⚠️", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, G.F0_2.m(rowComposer).l, rowComposer, 6, 0, 65534)
            }
            o.c_2.l(rowComposer, false, false, true, false)
            rowComposer.v(false)

            val labelModifier = app.ui2.W_2.a(0.7f)
            val labelStyle = G.F0_2.m(rowComposer).k
            // expanded picks z0.k_2.j for both the label and the sub-value; otherwise they get
            // z0.k_2.i, which is later reused as regularWeight.
            val labelWeight = if (expanded) z0.k_2.j else z0.k_2.i
            val labelAlign = F0.l_2(3)
            S2.b(label, labelModifier, textColor, 0L, null, labelWeight, null, 0L, null, labelAlign, 0L, 0, false, 0, 0, null, labelStyle, rowComposer, 0, 0, 64984)

            val subValueModifier = app.ui2.W_2.a(0.6f)
            val subValueStyle = G.F0_2.m(rowComposer).k
            val subValueWeight = if (expanded) z0.k_2.j else z0.k_2.i
            val subValueAlign = F0.l_2(3)
            S2.b(subValue, subValueModifier, textColor, 0L, null, subValueWeight, null, 0L, null, subValueAlign, 0L, 0, false, 0, 0, null, subValueStyle, rowComposer, 0, 0, 64984)

            // The ratio is formatted to one decimal in the default locale; for example, 2.46 gives
            // "2.5", and some locales print "2,5".
            val ratioText = String.format("%.1f", ratio)
            val ratioModifier = app.ui2.W_2.a(0.6f)
            val ratioStyle = G.F0_2.m(rowComposer).k
            val regularWeight = z0.k_2.i
            S2.b(ratioText, ratioModifier, textColor, 0L, null, regularWeight, null, 0L, null, F0.l_2(3), 0L, 0, false, 0, 0, null, ratioStyle, rowComposer, 196608, 0, 64984)

            // End-aligned cell holding the stage's second text
            val endCellModifier = app.ui2.W_2.a(0.7f)
            // Only this cell uses the arrangement t.i_2.e, which places item.endDepth apart from
            // the other texts.
            val endArrangement = t.i_2.e
            rowComposer.Z(693286680)
            val endCellPolicy = app.ui2.V_2.a(endArrangement, centerVertically, rowComposer)
            rowComposer.Z(-1323940314)
            val endCellHash = rowComposer.N
            val endCellLocals = rowComposer.p()
            val endCellContent = c0.N_2.G(endCellModifier)
            rowComposer.c0()
            if (rowComposer.M) {
                rowComposer.o(nodeFactory)
            } else {
                rowComposer.n0()
            }
            I.G_2.H(rowComposer, endCellPolicy, setMeasurePolicy)
            I.G_2.H(rowComposer, endCellLocals, setLocals)
            if (rowComposer.M || rowComposer.F() != endCellHash) {
                A.f_2.B(endCellHash, rowComposer, endCellHash, setCompositeKeyHash)
            }
            A.f_2.C(0, endCellContent, A.f_2.j(rowComposer, "composer", rowComposer), rowComposer, 2058660585)
            val endStyle = G.F0_2.m(rowComposer).n
            val endWeight = z0.k_2.l
            val endAlign = F0.l_2(3)
            // This is the only text drawn in labelColor, with style n and weight z0.k_2.l.
            S2.b(item.endDepth, null, labelColor, 0L, null, endWeight, null, 0L, null, endAlign, 0L, 0, false, 0, 0, null, endStyle, rowComposer, 196608, 0, 64986)
            o.c_2.l(rowComposer, false, true, false, false)

            // Volume in litres, truncated to a whole number
            val volumeText = "${item.depthLabel.toInt()}L"
            val volumeModifier = app.ui2.W_2.a(0.7f)
            val volumeStyle = G.F0_2.m(rowComposer).k
            // The alignment F0.l_2(6) differs from the F0.l_2(3) used by the other texts, and the
            // weight follows expanded as the label's does.
            S2.b(volumeText, volumeModifier, textColor, 0L, null, if (expanded) z0.k_2.j else regularWeight, null, 0L, null, F0.l_2(6), 0L, 0, false, 0, 0, null, volumeStyle, rowComposer, 0, 0, 64984)
            // This comes after the volume text as the last call, ending the outer row that was
            // opened at the top.
            o.c_2.l(rowComposer, false, true, false, false)
        } else {
            (composer as z_2).U()
        }
    }
}
