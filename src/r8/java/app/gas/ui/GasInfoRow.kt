/*
 * Puts two unrelated composable bodies behind one invoke, chosen by kind. Kind 0 makes an icon
 * call again with the stored arguments. Kind 1 draws one gas entry: an outer row holding an inner
 * row, which shows a gas icon and a label built from the GasInfo. After that comes a switch button
 * tied to the view model when the list holds more than one gas, or a cached lock icon otherwise.
 * The fields hold different types depending on kind, and invoke casts them to match.
 */
package app.gas.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dive.DiveColors
import app.dive.GasRowSlots
import app.dive.SwitchGasClick
import garnetia.viewmodel.GarneTiaViewModel
import com.renrafen.pro.model.GasInfo
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

// Either re-runs an icon composable, or draws a gas row: the mix label followed by a switch button or a lock icon
class GasInfoRow : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Set by the constructor: 0 for the icon call, 1 for the gas row.
     */
    val kind: Int
    /**
     * For kind 0 and kind 1 in turn: source is the painter or the gas list, label is the
     * description or the GasInfo, target is the Modifier or the view model, and number is the
     * changed flags or the gas index.
     */
    val source: Any
    val label: Any?
    val target: Any
    val tint: Long
    val number: Int

    constructor(painter: c0.J_2, description: String?, modifier: Modifier, tint: Long, changed: Int) : super(2) {
        kind = 0
        source = painter
        label = description
        target = modifier
        this.tint = tint
        number = changed
    }

    /**
     * For kind 1 the list is read only for its size, tint colors the gas icon, and index is passed
     * to SwitchGasClick.
     */
    constructor(gases: List<*>, tint: Long, info: GasInfo, viewModel: GarneTiaViewModel, index: Int) : super(2) {
        kind = 1
        source = gases
        this.tint = tint
        label = info
        target = viewModel
        number = index
    }

    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val number = this.number
        val target = this.target
        val source = this.source
        val label = this.label
        return when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // The lowest bit is forced on here too, so a changed value of 4 becomes 5.
                val changedFlags = I.G_2.L(number or 1)
                val modifier = target as Modifier
                G.x0_2.b(source as c0.J_2, label as String?, modifier, tint, composer, changedFlags)
                Unit
            }
            else -> {
                val composer = composerArg as Composer
                // When flagsArg masked with 0xb equals 2 and D() on the composer returns true, U()
                // is called and nothing below runs. For example, flags of 2 or 6 with D() true
                // take this path, while flags of 3 do not.
                if (((flagsArg as Number).toInt() and 0xb) == 2 && (composer as I.z_2).D()) {
                    (composer as I.z_2).U()
                } else {
                    val companion = Modifier
                    // The same 10 is the second argument here and also the width of the gap placed
                    // after the gas icon.
                    val spacing = 10f
                    val rowModifier = androidx.compose.foundation.layout.b_2.h(companion, 12f, spacing)
                    val arrangement = t.i_2.g
                    val alignment = T.a_2.e
                    val ui = composer as I.z_2
                    ui.Z(693286680)
                    val measurePolicy = app.ui2.V_2.a(arrangement, alignment, ui)
                    ui.Z(-1323940314)
                    val keyHash = ui.N
                    val localMap = ui.p()
                    val nodeFactory = m0.k_2.b
                    val materializer = c0.N_2.G(rowModifier)
                    ui.c0()
                    // The outer block reads ui.M twice: once to choose between o(nodeFactory) and
                    // n0(), and again to force the key-hash update below even when F() already
                    // matches keyHash.
                    if (ui.M) {
                        ui.o(nodeFactory)
                    } else {
                        ui.n0()
                    }
                    val setMeasurePolicy = m0.k_2.f
                    I.G_2.H(ui, measurePolicy, setMeasurePolicy)
                    val setLocalMap = m0.k_2.e
                    I.G_2.H(ui, localMap, setLocalMap)
                    val setKeyHash = m0.k_2.i
                    if (ui.M || ui.F() != keyHash) {
                        A.f_2.B(keyHash, ui, keyHash, setKeyHash)
                    }
                    A.f_2.C(0, materializer, A.f_2.j(ui, "composer", ui), ui, 2058660585)
                    // The inner row repeats the outer sequence with arrangement t.i_2.a and the
                    // bare Modifier, and reuses the node factory and setters fetched for the outer
                    // row.
                    ui.Z(693286680)
                    val innerPolicy = app.ui2.V_2.a(t.i_2.a, alignment, ui)
                    ui.Z(-1323940314)
                    val innerKeyHash = ui.N
                    val innerLocalMap = ui.p()
                    val innerMaterializer = c0.N_2.G(companion)
                    ui.c0()
                    if (ui.M) {
                        ui.o(nodeFactory)
                    } else {
                        ui.n0()
                    }
                    I.G_2.H(ui, innerPolicy, setMeasurePolicy)
                    I.G_2.H(ui, innerLocalMap, setLocalMap)
                    if (ui.M || ui.F() != innerKeyHash) {
                        A.f_2.B(innerKeyHash, ui, innerKeyHash, setKeyHash)
                    }
                    innerMaterializer.invoke(A.f_2.j(ui, "composer", ui), ui, 0)
                    ui.Z(2058660585)
                    val gasIcon = f0.c_2.r()
                    val iconSize = 18f
                    // The gas icon uses the constructor's tint and no description. The lock icon
                    // uses the same size, 18, but has its own tint and a description.
                    G.x0_2.a(gasIcon, null, androidx.compose.foundation.layout.c_2.i(companion, iconSize), tint, ui, 432, 0)
                    t.x.g(ui, androidx.compose.foundation.layout.c_2.l(spacing))
                    val info = label as GasInfo
                    // The label is the gas id followed by its oxygen fraction as a whole percent.
                    // roundToInt rounds to the nearest percent, so an fO2 of 0.329 shows as
                    // "(33%)" and 0.29 as "(29%)".
                    val text = "${info.id} (${(info.fO2 * 100).roundToInt()}%)"
                    val style = (ui.m(G.V2.a) as G.U2).i
                    val weight = z0.k_2.l
                    G.S2.b(
                        text, null, Y.o_2.d, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, ui,
                        196992, 0, 65498
                    )
                    // This call runs once here, after the label, and once more after the switch or
                    // lock, matching the inner and outer setups above.
                    o.c_2.l(ui, false, true, false, false)
                    // Only a list with more than one gas gets the switch button; a single gas or
                    // an empty list shows the lock icon instead.
                    if ((source as List<*>).size > 1) {
                        ui.Z(461606988)
                        G.F0_2.c(
                            SwitchGasClick(number, 0, target as GarneTiaViewModel),
                            androidx.compose.foundation.layout.c_2.i(companion, 32f),
                            false, null, null, GasRowSlots.switchGasContent, ui, 196656, 28
                        )
                        ui.v(false)
                    } else {
                        ui.Z(461607668)
                        // Lock icon vector, built on first use and cached
                        var lockIcon = f0.c_2.o
                        // The cache field lives in f0.c_2 rather than in this instance, so one
                        // vector serves every row.
                        if (lockIcon == null) {
                            val builder = c0.d_2("Filled.Lock")
                            val fill = Y.F_2(Y.o_2.c)
                            val path = I.g1_2(1)
                            path.j(18.0f, 8.0f)
                            path.g(-1.0f)
                            path.h(17.0f, 6.0f)
                            path.e(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
                            path.m(7.0f, 3.24f, 7.0f, 6.0f)
                            path.p(2.0f)
                            path.h(6.0f, 8.0f)
                            path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.p(10.0f)
                            path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            path.g(12.0f)
                            path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.h(20.0f, 10.0f)
                            path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            path.c()
                            path.j(12.0f, 17.0f)
                            path.e(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
                            path.n(0.9f, -2.0f, 2.0f, -2.0f)
                            path.n(2.0f, 0.9f, 2.0f, 2.0f)
                            path.n(-0.9f, 2.0f, -2.0f, 2.0f)
                            path.c()
                            path.j(15.1f, 8.0f)
                            path.h(8.9f, 8.0f)
                            path.h(8.9f, 6.0f)
                            path.e(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
                            path.e(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
                            path.p(2.0f)
                            path.c()
                            // The finished path is added to the builder before b() builds the
                            // vector, which is then stored for later calls.
                            c0.d_2.a(builder, path.c, fill)
                            lockIcon = builder.b()
                            f0.c_2.o = lockIcon
                        }
                        val description = com.google.crypto.tink.shaded.protobuf.e_2.A0(2131558575, ui)
                        // The lock uses DiveColors.lockedTint rather than the constructor's tint,
                        // so its color stays the same whatever tint the gas icon gets.
                        val lockTint = DiveColors.lockedTint
                        G.x0_2.a(
                            lockIcon, description, androidx.compose.foundation.layout.c_2.i(companion, iconSize),
                            lockTint, ui, 3456, 0
                        )
                        ui.v(false)
                    }
                    o.c_2.l(ui, false, true, false, false)
                }
                Unit
            }
        }
    }
}
