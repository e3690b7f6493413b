/*
 * Draws a setting row from stored constructor fields: the title on the left, and a nested row
 * holding a step-down button, a formatted number, the subtitle and a step-up button. invoke opens
 * an outer row and an inner row with the same call sequence each time. It then emits the children
 * in order. Both step buttons get a StepValueAction built from value, defaultValue, range and
 * onValueChange, with direction 0 or 1. Each action is kept in the composer and reused until one
 * of those four inputs reports a change. The number shown is derived directly from value.
 */
package app.garnetia.ui

import G.S2
import G.U2
import G.V2
import G.h2
import G.k2

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.ranges.ClosedFloatingPointRange

class SliderRowContent(
    val padding: Float,
    val compact: Boolean,
    val title: String,
    val height: Float,
    val value: Double,
    val defaultValue: Double,
    val range: ClosedFloatingPointRange<Double>,
    val onValueChange: (Double) -> Unit,
    val spacing: Float,
    val subtitle: String,
    val elevation: Float
) : Lambda<Unit>(2), Function2<I.m_2, Int, Unit> {
    override fun invoke(composer: I.m_2, flags: Int) {
        // When flags masked with 0x0B equals 0x02 and D() returns true, U() is called and nothing
        // else is emitted in this pass.
        if ((flags and 0x0B) == 0x02 && (composer as I.z_2).D()) {
            composer.U()
            return
        }
        val theme = I.A_2.a
        val rowModifier = T.j_2.c
        val outerState = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.d(rowModifier), padding)
        val rowAlignment = T.a_2.e
        val rowArrangement = t.i_2.g
        val rowInner = composer as I.z_2
        // The calls from Z through C form the row opening. Each of the two rows opened in invoke
        // is followed at the end by one of the two identical o.c_2.l calls.
        rowInner.Z(693286680)
        val rowPolicy = app.ui2.V_2.a(rowArrangement, rowAlignment, rowInner)
        rowInner.Z(-1323940314)
        val rowKey = rowInner.N
        val rowDensity = rowInner.p()
        val rowReduceLambda = m0.k_2.b
        val rowReducePath = c0.N_2.G(outerState)
        rowInner.c0()
        // When M is true, o is called with rowReduceLambda. Otherwise n0 is called. Either way,
        // the H calls below then run.
        if (rowInner.M) {
            rowInner.o(rowReduceLambda)
        } else {
            rowInner.n0()
        }
        val setPolicy = m0.k_2.f
        I.G_2.H(rowInner, rowPolicy, setPolicy)
        val setLocals = m0.k_2.e
        I.G_2.H(rowInner, rowDensity, setLocals)
        val rowContextSetter = m0.k_2.i
        // B runs when M is true or when F() no longer returns rowKey.
        if (rowInner.M || rowInner.F() != rowKey) {
            A.f_2.B(rowKey, rowInner, rowKey, rowContextSetter)
        }
        A.f_2.C(0, rowReducePath, A.f_2.j(rowInner, "composer", rowInner), rowInner, 2058660585)
        val textColor: u0.B_2
        // When compact, the title style is the o entry of the typography with 9 passed through
        // H0.a_2.M. Otherwise that entry is used unchanged. Each branch gives Z its own key, and
        // v(false) closes whichever branch ran.
        if (compact) {
            rowInner.Z(-322265102)
            textColor = u0.B_2.b((rowInner.m(V2.a) as U2).o, H0.a_2.M(9), null, null, 0L, null, 16777213)
        } else {
            rowInner.Z(-322265050)
            textColor = (rowInner.m(V2.a) as U2).o
        }
        rowInner.v(false)

        val rowTextWeight = z0.k_2.l
        val rowTextColorValue = ActionCardHelpers.titleColor
        val rowTextModifier = app.ui2.W_2.a(1.0f)
        S2.b(
            title,
            rowTextModifier,
            rowTextColorValue,
            0L,
            null,
            rowTextWeight,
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
            textColor,
            rowInner,
            0x30180,
            0,
            0xFFD8
        )
        // This 2.0f is reused three times: as the inner row spacing, as the compact spacer after
        // the number, and as the spacer before the step-up button. Changing it moves all three.
        val rightArrangement = 2.0f
        val rightArrangementP = t.i_2.g(rightArrangement)
        rowInner.Z(693286680)
        val rightPolicy = app.ui2.V_2.a(rightArrangementP, rowAlignment, rowInner)
        rowInner.Z(-1323940314)
        val rightKey = rowInner.N
        val rightDensityP = rowInner.p()
        val rightReducePathP = c0.N_2.G(rowModifier)
        rowInner.c0()
        if (rowInner.M) {
            rowInner.o(rowReduceLambda)
        } else {
            rowInner.n0()
        }
        I.G_2.H(rowInner, rightPolicy, setPolicy)
        I.G_2.H(rowInner, rightDensityP, setLocals)
        if (rowInner.M || rowInner.F() != rightKey) {
            A.f_2.B(rightKey, rowInner, rightKey, rowContextSetter)
        }
        A.f_2.C(0, rightReducePathP, A.f_2.j(rowInner, "composer", rowInner), rowInner, 2058660585)
        // The value 4.0f is both the button corner value and the spacer width after the number
        // when not compact.
        val cornerRadius = 4.0f
        val buttonModifier = H0.a_2.q(androidx.compose.foundation.layout.c_2.i(rowModifier, height), y.f_2.a(cornerRadius))
        rowInner.Z(-200992157)
        val sliderExpr = rowInner.c(value)
        val sliderExpr2 = rowInner.c(defaultValue)
        val sliderExpr3 = rowInner.g(range)
        val sliderExpr4 = rowInner.i(onValueChange)
        var sliderReduce = rowInner.F()
        val emptyMarker = I.l_2.a
        // The Boolean or does not short-circuit, so all four checks (c, c, g, i) run on every
        // pass. Changing it to || would skip the later checks once an earlier one returns true. A
        // new action is stored with l0 only when an input changed or the slot still holds
        // emptyMarker.
        if (sliderExpr or sliderExpr2 or sliderExpr3 or sliderExpr4 || sliderReduce === emptyMarker) {
            sliderReduce = StepValueAction(value, defaultValue, range, onValueChange, 0)
            rowInner.l0(sliderReduce)
        }
        // This cast relies on the slot holding the StepValueAction stored above.
        val decrementAction = sliderReduce as Function0<Unit>
        rowInner.v(false)
        val sliderModifierP = androidx.compose.foundation.a_2.d(buttonModifier, false, decrementAction, 7)
        val sliderBgColor = ActionCardHelpers.buttonColor
        // The button body is built from k2(elevation, 1). The step-up button uses 2 with a
        // different key.
        h2.a(
            sliderModifierP,
            null,
            sliderBgColor,
            0L,
            0.0f,
            0.0f,
            null,
            H0.a_2.t(rowInner, 1706978717, k2(elevation, 1)),
            rowInner,
            0x00C00180,
            0x7A
        )
        t.x.g(rowInner, androidx.compose.foundation.layout.c_2.l(spacing))
        // Whole numbers are shown without decimals
        val numText = if (value % 1.0 == 0.0) {
            value.toInt().toString()
        } else {
            String.format("%.1f", value)
        }
        val numTextStyle: u0.B_2
        if (compact) {
            rowInner.Z(-200991244)
            numTextStyle = (rowInner.m(V2.a) as U2).o
        } else {
            rowInner.Z(-200991203)
            numTextStyle = (rowInner.m(V2.a) as U2).k
        }
        rowInner.v(false)
        val fontSize = z0.k_2.m
        val numColor = Y.o_2.d
        // The compact flag picks 28 or 36 as the first argument to c_2.m for the number's
        // modifier.
        val leftPad = if (compact) 28.0f else 36.0f
        val numModifier = androidx.compose.foundation.layout.c_2.m(rowModifier, leftPad, 0.0f, 2)
        S2.b(
            numText,
            numModifier,
            numColor,
            0L,
            null,
            fontSize,
            null,
            0L,
            null,
            F0.l_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            numTextStyle,
            rowInner,
            0x30180,
            0,
            0xFDD8
        )
        // The spacer after the number is 2.0 when compact and 4.0 otherwise.
        val bottomSpacerDp = if (compact) rightArrangement else cornerRadius
        t.x.g(rowInner, androidx.compose.foundation.layout.c_2.l(bottomSpacerDp))
        val subTextStyle: u0.B_2
        if (compact) {
            rowInner.Z(-200990705)
            subTextStyle = u0.B_2.b((rowInner.m(V2.a) as U2).o, H0.a_2.M(8), null, null, 0L, null, 16777213)
        } else {
            rowInner.Z(-200990653)
            subTextStyle = (rowInner.m(V2.a) as U2).o
        }
        rowInner.v(false)
        val subTextColor = ActionCardHelpers.unitColor
        S2.b(
            subtitle,
            null,
            subTextColor,
            0L,
            null,
            rowTextWeight,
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
            subTextStyle,
            rowInner,
            0x30180,
            0,
            0xFFDA
        )
        t.x.g(rowInner, androidx.compose.foundation.layout.c_2.l(rightArrangement))
        val spinModifier = H0.a_2.q(androidx.compose.foundation.layout.c_2.i(rowModifier, height), y.f_2.a(cornerRadius))
        rowInner.Z(-200990256)
        // This is the same four-input check as for the step-down action. Here the new action gets
        // direction 1.
        val spinChanged = rowInner.c(value) or rowInner.c(defaultValue) or rowInner.g(range) or rowInner.i(onValueChange)
        var spinReduce = rowInner.F()
        if (spinChanged || spinReduce === emptyMarker) {
            spinReduce = StepValueAction(value, defaultValue, range, onValueChange, 1)
            rowInner.l0(spinReduce)
        }
        val incrementAction = spinReduce as Function0<Unit>
        rowInner.v(false)
        h2.a(
            androidx.compose.foundation.a_2.d(spinModifier, false, incrementAction, 7),
            null,
            sliderBgColor,
            0L,
            0.0f,
            0.0f,
            null,
            H0.a_2.t(rowInner, -1401965868, k2(elevation, 2)),
            rowInner,
            0x00C00180,
            0x7A
        )
        // These two calls follow the openings of the inner row and the outer row.
        o.c_2.l(rowInner, false, true, false, false)
        o.c_2.l(rowInner, false, true, false, false)
    }
}
