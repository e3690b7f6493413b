/*
 * Renders one of three composable bodies chosen by kind, reading the four untyped fields
 * differently in each. Kind 0 lays out a row with an icon from payload and a column holding the
 * title and, when present, subtitle and detail texts. Kind 1 lays out a column with two x1_2.a
 * calls, each pairing a string with its callback. Any other kind remembers a click action built
 * from a range, a callback and two state holders, then passes it to G.F0_2.h.
 */
package app.garnetia.ui

import G.S2
import G.U2
import G.V2
import G.x1_2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Field types depend on kind. For 0, payload is a c0.e_2 and title, subtitle and detail are
 * strings. For 1, payload and detail are (String) -> Unit. Otherwise payload is a
 * ClosedFloatingPointRange, title a Function1 and subtitle and detail I.m0_2 holders. A mismatch
 * fails with a cast exception inside invoke, not at construction.
 */
public class InfoCardContent(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val title: Any?,
    @JvmField val subtitle: Any?,
    @JvmField val detail: Any?
) : Lambda<Unit>(2), Function2<I.m_2, Int, Unit> {

    /**
     * Always produces kind 1 and moves each callback into the slot that branch reads:
     * onTitleChange becomes payload and onSubtitleChange becomes detail, while title and subtitle
     * keep their names.
     */
    constructor(
        title: String,
        onTitleChange: Function1<*, *>,
        subtitle: String,
        onSubtitleChange: Function1<*, *>
    ) : this(1, onTitleChange, title, subtitle, onSubtitleChange)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: I.m_2, changed: Int) {
        val startAlignment = T.a_2.g
        val baseModifier = T.j_2.c
        when (kind) {
            // The mask keeps bits 0, 1 and 3. With changed = 2 or 6 the masked value is 2, so the
            // result of D decides. With changed = 3 it is 3, so the branch always renders.
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((changed and 0xb) == 2 && (composer as I.z_2).D()) {
                    (composer as I.z_2).U()
                } else {
                    // The same 12f is used twice: as the second argument to b_2.g for the row
                    // modifier, and as the argument to c_2.l placed between the icon and the text
                    // column.
                    val spacing = 12f
                    val rowModifier = androidx.compose.foundation.layout.b_2.g(baseModifier, spacing)
                    val centerVertically = T.a_2.d
                    val composerImpl = composer as I.z_2
                    composerImpl.Z(693286680)
                    val rowPolicy = app.ui2.V_2.a(t.i_2.a, centerVertically, composerImpl)
                    composerImpl.Z(-1323940314)
                    val rowHash = composerImpl.N
                    val rowLocals = composerImpl.p()
                    val nodeFactory = m0.k_2.b
                    val rowContent = c0.N_2.G(rowModifier)
                    composerImpl.c0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = m0.k_2.f
                    I.G_2.H(composerImpl, rowPolicy, setMeasurePolicy)
                    val setLocals = m0.k_2.e
                    I.G_2.H(composerImpl, rowLocals, setLocals)
                    val setHash = m0.k_2.i
                    // B runs when M is set or when F() differs from the rowHash captured above, so
                    // a pass with M clear and an equal hash skips it; the column below uses the
                    // same test with columnHash.
                    if (composerImpl.M || composerImpl.F() != rowHash) {
                        A.f_2.B(rowHash, composerImpl, rowHash, setHash)
                    }
                    A.f_2.C(0, rowContent, A.f_2.j(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                    val iconModifier = androidx.compose.foundation.layout.c_2.i(baseModifier, 20f)
                    val iconTint = GarneTiaComposables.accentColor
                    // payload must be a c0.e_2 here; null goes in the second slot and the fixed
                    // accent color in the tint slot.
                    G.x0_2.a(payload as c0.e_2, null, iconModifier, iconTint, composerImpl, 3504, 0)
                    t.x.g(composerImpl, androidx.compose.foundation.layout.c_2.l(spacing))
                    composerImpl.Z(-483455358)
                    val columnPolicy = t.v_2.a(t.i_2.c, startAlignment, composerImpl)
                    composerImpl.Z(-1323940314)
                    val columnHash = composerImpl.N
                    val columnLocals = composerImpl.p()
                    val columnContent = c0.N_2.G(baseModifier)
                    composerImpl.c0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    I.G_2.H(composerImpl, columnPolicy, setMeasurePolicy)
                    I.G_2.H(composerImpl, columnLocals, setLocals)
                    if (composerImpl.M || composerImpl.F() != columnHash) {
                        A.f_2.B(columnHash, composerImpl, columnHash, setHash)
                    }
                    A.f_2.C(0, columnContent, A.f_2.j(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                    val localTypography = V2.a
                    // The title takes field k of the U2 read through V2.a, while subtitle and
                    // detail both take field l of that same object.
                    val titleStyle = (composerImpl.m(localTypography) as U2).k
                    val semiBold = z0.k_2.j
                    val titleColor = GarneTiaComposables.titleColor
                    // title is cast to a non-null String, so a null title throws here after
                    // G.x0_2.a has already run.
                    S2.b(title as String, null, titleColor, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, titleStyle, composerImpl, 196992, 0, 65498)
                    // This Z is closed by the v(false) after the optional text, so both calls run
                    // even when subtitle is null; a value that is neither null nor a String throws
                    // at the cast.
                    composerImpl.Z(-1486534065)
                    val subtitleText = subtitle as String?
                    if (subtitleText != null) {
                        val bodyStyle = (composerImpl.m(localTypography) as U2).l
                        S2.b(subtitleText, null, GarneTiaComposables.subtitleColor, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 384, 0, 65530)
                    }
                    composerImpl.v(false)
                    composerImpl.Z(685847468)
                    val detailText = detail as String?
                    if (detailText != null) {
                        val bodyStyle = (composerImpl.m(localTypography) as U2).l
                        S2.b(detailText, null, GarneTiaComposables.subtitleColor, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 384, 0, 65530)
                    }
                    o.c_2.l(composerImpl, false, false, true, false)
                    o.c_2.l(composerImpl, false, false, true, false)
                    composerImpl.v(false)
                }
            }
            1 -> {
                if ((changed and 0xb) == 2 && (composer as I.z_2).D()) {
                    (composer as I.z_2).U()
                } else {
                    // Kind 1 separates its children with 8f through t.i_2.g, instead of the
                    // t.i_2.c arrangement used by the column in kind 0.
                    val spacedBy = t.i_2.g(8f)
                    val composerImpl = composer as I.z_2
                    composerImpl.Z(-483455358)
                    val columnPolicy = t.v_2.a(spacedBy, startAlignment, composerImpl)
                    composerImpl.Z(-1323940314)
                    val columnHash = composerImpl.N
                    val columnLocals = composerImpl.p()
                    val nodeFactory = m0.k_2.b
                    val columnContent = c0.N_2.G(baseModifier)
                    composerImpl.c0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    I.G_2.H(composerImpl, columnPolicy, m0.k_2.f)
                    I.G_2.H(composerImpl, columnLocals, m0.k_2.e)
                    val setHash = m0.k_2.i
                    if (composerImpl.M || composerImpl.F() != columnHash) {
                        A.f_2.B(columnHash, composerImpl, columnHash, setHash)
                    }
                    A.f_2.C(0, columnContent, A.f_2.j(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                    val firstLabel = ComposableContent.firstFieldLabel
                    // title and payload form the first pair and subtitle and detail the second,
                    // matching how the secondary constructor fills them; both calls use identical
                    // flag ints and differ only in value, callback and label.
                    x1_2.a(title as String, payload as (String) -> Unit, null, false, false, null, firstLabel, null, null,
                            null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl,
                            1572864, 12582912, 0, 8257468)
                    val secondLabel = ComposableContent.secondFieldLabel
                    x1_2.a(subtitle as String, detail as (String) -> Unit, null, false, false, null, secondLabel, null,
                            null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null,
                            composerImpl, 1572864, 12582912, 0, 8257468)
                    o.c_2.l(composerImpl, false, true, false, false)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as I.z_2).D()) {
                    (composer as I.z_2).U()
                } else {
                    val composerImpl = composer as I.z_2
                    composerImpl.Z(598143992)
                    val range = payload as ClosedFloatingPointRange<*>
                    // Kotlin's or on Booleans evaluates both sides, so i is still called on
                    // onValueChange even when g has already reported a change for range.
                    val rangeChanged = composerImpl.g(range)
                    val onValueChange = title as Function1<*, *>
                    val invalid = rangeChanged or composerImpl.i(onValueChange)
                    // Rebuild the click action only when its inputs changed or nothing is remembered yet.
                    var remembered = composerImpl.F()
                    // Only range and onValueChange decide a rebuild; a new subtitle or detail
                    // holder on its own keeps the remembered action that was built with the old
                    // holders.
                    if (invalid || remembered === I.l_2.a) {
                        val secondState = detail as I.m0_2
                        val firstState = subtitle as I.m0_2
                        remembered = J0.b_2(2, range, onValueChange, firstState, secondState)
                        composerImpl.l0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composerImpl.v(false)
                    G.F0_2.h(onClick, null, false, null, null, null, null, null, null, ComposableContent.buttonLabel,
                            composerImpl, 805306368)
                }
            }
        }
    }
}
