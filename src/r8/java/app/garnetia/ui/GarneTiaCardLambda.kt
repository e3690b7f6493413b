/*
 * Composes one of two card bodies for a GarneTiaResult, and the order of the constructor arguments
 * chooses which. Kind 0 draws an icon title row and four stats: total time, maximum depth, stop
 * count and gas-switch count. When expanded they sit in one row; otherwise they form a column of
 * two rows with two stats each. Kind 1 passes result and expanded to GarneTiaUi.ResultSection.
 * Both kinds first test changed and may call composer.U() instead of drawing.
 */
package app.garnetia.ui

import com.renrafen.pro.model.GarneTiaResult
import com.google.crypto.tink.shaded.protobuf.e_2

class GarneTiaCardLambda : Function3<Any, I.m_2, Int, Unit> {
    /**
     * Selects the branch in invoke: 0 for the stat card, 1 for ResultSection. Only the two
     * constructors write it.
     */
    @JvmField
    val kind: Int

    @JvmField
    val result: GarneTiaResult

    /**
     * In kind 0, true picks the single-row layout and false picks the two-row column. In kind 1
     * the value is passed on unchanged to ResultSection.
     */
    @JvmField
    val expanded: Boolean

    /**
     * Argument order alone decides the mode: (result, expanded) gives kind 1, so
     * GarneTiaCardLambda(r, true) composes ResultSection(r, true).
     */
    constructor(result: GarneTiaResult, expanded: Boolean) {
        kind = 1
        this.result = result
        this.expanded = expanded
    }

    /**
     * (expanded, result) gives kind 0, so GarneTiaCardLambda(false, r) draws the stat card in its
     * two-row column form.
     */
    constructor(expanded: Boolean, result: GarneTiaResult) {
        kind = 0
        this.expanded = expanded
        this.result = result
    }

    /**
     * scope is not read. changed, together with composer.D(), decides whether drawing is skipped.
     */
    override fun invoke(scope: Any, composer: I.m_2, changed: Int) {
        when (kind) {
            0 -> {
                // changed and 0x51 equals 16 only when bit 4 is set and bits 0 and 6 are clear.
                // For example, changed = 16 gives 16 and skips if D() is true, while changed = 17
                // gives 17 and always draws.
                if ((changed and 0x51) == 16 && (composer as I.z_2).D()) {
                    composer.U()
                } else {
                    I.A_2.a
                    GarneTiaUi.IconTitleRow(e_2.A0(2131558702, composer), a.a_2.n(),
                        e_2.A0(2131558703, composer), composer, 0)
                    val verticalAlignment = T.a_2.d
                    val modifier = T.j_2.c
                    if (expanded) {
                        // All four stats in a single row
                        val composerImpl = composer as I.z_2
                        // Each layout below repeats one fixed sequence: Z markers, a measure
                        // policy, the I.G_2.v hash and the p() map, then o(nodeFactory) when M is
                        // true or n0() otherwise, then the H calls and the content invoke. Keep
                        // new layouts in the same order.
                        composerImpl.Z(-1609521822)
                        val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier)
                        val rowArrangement = t.i_2.f
                        composerImpl.Z(693286680)
                        val measurePolicy = app.ui2.V_2.a(rowArrangement, verticalAlignment, composer)
                        composerImpl.Z(-1323940314)
                        val keyHash = I.G_2.v(composer)
                        val localMap = composerImpl.p()
                        val nodeFactory = m0.k_2.b
                        val content = c0.N_2.G(rowModifier)
                        composerImpl.c0()
                        if (composerImpl.M) {
                            composerImpl.o(nodeFactory)
                        } else {
                            composerImpl.n0()
                        }
                        I.G_2.H(composer, measurePolicy, m0.k_2.f)
                        I.G_2.H(composer, localMap, m0.k_2.e)
                        val setKeyHash = m0.k_2.i
                        // A.f_2.B runs only when M is true or when F() differs from the keyHash
                        // read above; otherwise the step is skipped.
                        if (composerImpl.M || composerImpl.F() != keyHash) {
                            A.f_2.B(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        content.invoke(o.c_2.d(composer, "composer", composer), composer, 0)
                        composerImpl.Z(2058660585)
                        // totalTime and maxDepth are cut to whole numbers by toInt() before
                        // display, so a total time of 42.9 shows as "42" and a depth of 18.99 as
                        // "18".
                        GarneTiaUi.StatItem(a.a_2.r(), result.totalTime.toInt().toString(),
                            e_2.A0(2131558796, composer),
                            e_2.A0(2131558764, composer), GarneTiaUi.totalTimeTint, composer, 24576)
                        GarneTiaUi.StatItem(f0.c_2.f(), result.maxDepth.toInt().toString(),
                            e_2.A0(2131558794, composer),
                            e_2.A0(2131558729, composer), GarneTiaUi.maxDepthTint, composer, 24576)
                        // The two stats with an empty third argument pass 24960 as their last
                        // argument, and the two with text pass 24576. Keep each value with its own
                        // call when reordering.
                        GarneTiaUi.StatItem(f0.c_2.n(), result.stops.size.toString(), "",
                            e_2.A0(2131558710, composer), GarneTiaUi.stopsTint, composer, 24960)
                        val switchIcon = a.a_2.p()
                        val gasSwitches = result.gasSwitches
                        // A null gasSwitches list is shown as "0", the same as an empty list,
                        // while stops.size is read directly.
                        GarneTiaUi.StatItem(switchIcon, (gasSwitches?.size ?: 0).toString(), "",
                            e_2.A0(2131558722, composer), GarneTiaUi.gasSwitchesTint, composer, 24960)
                        // This branch opens one node and calls o.c_2.l once before v(false). The
                        // column branch opens three nodes and makes three such calls.
                        o.c_2.l(composerImpl, false, true, false, false)
                        composerImpl.v(false)
                    } else {
                        // A column of two rows with two stats each
                        val composerImpl = composer as I.z_2
                        composerImpl.Z(-1609520379)
                        // The column uses arrangement t.i_2.g(12f) and alignment T.a_2.g. The
                        // column takes modifier unchanged, while each row, like the expanded row,
                        // passes it through layout.c_2.d.
                        val columnArrangement = t.i_2.g(12f)
                        composerImpl.Z(-483455358)
                        val columnPolicy = t.v_2.a(columnArrangement, T.a_2.g, composer)
                        composerImpl.Z(-1323940314)
                        val keyHash = I.G_2.v(composer)
                        val localMap = composerImpl.p()
                        // nodeFactory, and the three setters fetched just below, are obtained once
                        // here and reused for both nested rows.
                        val nodeFactory = m0.k_2.b
                        val columnContent = c0.N_2.G(modifier)
                        composerImpl.c0()
                        if (composerImpl.M) {
                            composerImpl.o(nodeFactory)
                        } else {
                            composerImpl.n0()
                        }
                        val setMeasurePolicy = m0.k_2.f
                        I.G_2.H(composer, columnPolicy, setMeasurePolicy)
                        val setLocalMap = m0.k_2.e
                        I.G_2.H(composer, localMap, setLocalMap)
                        val setKeyHash = m0.k_2.i
                        if (composerImpl.M || composerImpl.F() != keyHash) {
                            A.f_2.B(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        columnContent.invoke(o.c_2.d(composer, "composer", composer), composer, 0)
                        composerImpl.Z(2058660585)
                        // The first row holds total time and maximum depth, using the same calls
                        // and final arguments as the expanded layout.
                        val firstRowModifier = androidx.compose.foundation.layout.c_2.d(modifier)
                        val rowArrangement = t.i_2.f
                        composerImpl.Z(693286680)
                        val firstRowPolicy = app.ui2.V_2.a(rowArrangement, verticalAlignment, composer)
                        composerImpl.Z(-1323940314)
                        val firstRowKeyHash = I.G_2.v(composer)
                        val firstRowLocalMap = composerImpl.p()
                        val firstRowContent = c0.N_2.G(firstRowModifier)
                        composerImpl.c0()
                        if (composerImpl.M) {
                            composerImpl.o(nodeFactory)
                        } else {
                            composerImpl.n0()
                        }
                        I.G_2.H(composer, firstRowPolicy, setMeasurePolicy)
                        I.G_2.H(composer, firstRowLocalMap, setLocalMap)
                        if (composerImpl.M || composerImpl.F() != firstRowKeyHash) {
                            A.f_2.B(firstRowKeyHash, composerImpl, firstRowKeyHash, setKeyHash)
                        }
                        firstRowContent.invoke(o.c_2.d(composer, "composer", composer), composer, 0)
                        composerImpl.Z(2058660585)
                        GarneTiaUi.StatItem(a.a_2.r(), result.totalTime.toInt().toString(),
                            e_2.A0(2131558796, composer),
                            e_2.A0(2131558764, composer), GarneTiaUi.totalTimeTint, composer, 24576)
                        GarneTiaUi.StatItem(f0.c_2.f(), result.maxDepth.toInt().toString(),
                            e_2.A0(2131558794, composer),
                            e_2.A0(2131558729, composer), GarneTiaUi.maxDepthTint, composer, 24576)
                        // o.c_2.l is called once per opened node: here after the first row's
                        // stats, and twice at the end. Adding a row means adding one more call.
                        o.c_2.l(composerImpl, false, true, false, false)
                        // The second row holds stop count and gas-switch count and reuses
                        // rowArrangement and verticalAlignment from the first row.
                        val secondRowModifier = androidx.compose.foundation.layout.c_2.d(modifier)
                        composerImpl.Z(693286680)
                        val secondRowPolicy = app.ui2.V_2.a(rowArrangement, verticalAlignment, composer)
                        composerImpl.Z(-1323940314)
                        val secondRowKeyHash = I.G_2.v(composer)
                        val secondRowLocalMap = composerImpl.p()
                        val secondRowContent = c0.N_2.G(secondRowModifier)
                        composerImpl.c0()
                        if (composerImpl.M) {
                            composerImpl.o(nodeFactory)
                        } else {
                            composerImpl.n0()
                        }
                        I.G_2.H(composer, secondRowPolicy, setMeasurePolicy)
                        I.G_2.H(composer, secondRowLocalMap, setLocalMap)
                        if (composerImpl.M || composerImpl.F() != secondRowKeyHash) {
                            A.f_2.B(secondRowKeyHash, composerImpl, secondRowKeyHash, setKeyHash)
                        }
                        secondRowContent.invoke(o.c_2.d(composer, "composer", composer), composer, 0)
                        composerImpl.Z(2058660585)
                        GarneTiaUi.StatItem(f0.c_2.n(), result.stops.size.toString(), "",
                            e_2.A0(2131558710, composer), GarneTiaUi.stopsTint, composer, 24960)
                        val switchIcon = a.a_2.p()
                        val gasSwitches = result.gasSwitches
                        GarneTiaUi.StatItem(switchIcon, (gasSwitches?.size ?: 0).toString(), "",
                            e_2.A0(2131558722, composer), GarneTiaUi.gasSwitchesTint, composer, 24960)
                        o.c_2.l(composerImpl, false, true, false, false)
                        o.c_2.l(composerImpl, false, true, false, false)
                        composerImpl.v(false)
                    }
                }
            }
            else -> {
                // This is the same skip test as kind 0: only changed values with bit 4 set and
                // bits 0 and 6 clear can skip, and only when D() is true.
                if ((changed and 0x51) == 16 && (composer as I.z_2).D()) {
                    composer.U()
                } else {
                    I.A_2.a
                    // GarneTiaResult.$stable is passed here in place of the incoming changed
                    // value.
                    GarneTiaUi.ResultSection(result, expanded, composer, GarneTiaResult.`$stable`)
                }
            }
        }
    }
}
