/*
 * Draws one of four small icons chosen by variant: a help icon for 0, a row with an icon and a
 * consumer-profile label for 1, the vector from a.a_2.j() for 2, and a PDF icon for every other
 * value. compact lowers each standalone icon's size argument from 24 to 20, the row icon's from 16
 * to 14, and switches the row label to a smaller style. Every branch runs its body only when the
 * changed flags or the composer's D() check require it, and otherwise calls U(). The help and PDF
 * vectors are built from path commands once and kept in fields of a.a_2, so later calls reuse
 * them.
 */
package app.garnetia.ui

import G.S2
import G.U2
import G.V2
import I.g1_2
import I.m_2
import I.z_2
import com.renrafen.pro.R
import com.google.crypto.tink.shaded.protobuf.e_2
import kotlin.Unit
import kotlin.jvm.functions.Function2

class IconContentLambda(val variant: Int, val compact: Boolean) : Function2<m_2, Int, Unit> {
    override operator fun invoke(composer: m_2, changed: Int) {
        // Every branch starts its size modifier from this one base value.
        val modifier = T.j_2.c
        when (variant) {
            0 -> {
                // Skip test shared by all branches: the body is skipped only when changed and 0xb
                // equals 2 and D() returns true. For example, changed = 2 with D() true calls U(),
                // while changed = 3 gives 3 and always runs the body.
                if (((changed and 0xb) != 2) || (!(composer as z_2).D())) {
                    // Help icon vector, built on first use and cached
                    var icon: c0.e_2? = a.a_2.i
                    if (icon == null) {
                        val builder = c0.d_2("Filled.Help")
                        val fill = Y.F_2(Y.o_2.c)
                        // The commands below form three subpaths, each ended by a c() call, and
                        // all of them are filled with the same fill.
                        val path = g1_2(1)
                        path.j(12.0f, 2.0f)
                        path.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.n(4.48f, 10.0f, 10.0f, 10.0f)
                        path.n(10.0f, -4.48f, 10.0f, -10.0f)
                        path.m(17.52f, 2.0f, 12.0f, 2.0f)
                        path.c()
                        path.j(13.0f, 19.0f)
                        path.g(-2.0f)
                        path.p(-2.0f)
                        path.g(2.0f)
                        path.p(2.0f)
                        path.c()
                        path.j(15.07f, 11.25f)
                        path.i(-0.9f, 0.92f)
                        path.d(13.45f, 12.9f, 13.0f, 13.5f, 13.0f, 15.0f)
                        path.g(-2.0f)
                        path.p(-0.5f)
                        path.e(0.0f, -1.1f, 0.45f, -2.1f, 1.17f, -2.83f)
                        path.i(1.24f, -1.26f)
                        path.e(0.37f, -0.36f, 0.59f, -0.86f, 0.59f, -1.41f)
                        path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.n(-2.0f, 0.9f, -2.0f, 2.0f)
                        path.h(8.0f, 9.0f)
                        path.e(0.0f, -2.21f, 1.79f, -4.0f, 4.0f, -4.0f)
                        path.n(4.0f, 1.79f, 4.0f, 4.0f)
                        path.e(0.0f, 0.88f, -0.36f, 1.68f, -0.93f, 2.25f)
                        path.c()
                        // This must come after the last path command, because it hands the
                        // accumulated path.c and the fill to the builder before b() produces the
                        // vector.
                        c0.d_2.a(builder, path.c, fill)
                        icon = builder.b()
                        // The field is written only after b() returns, so a.a_2.i holds either
                        // null or a finished vector.
                        a.a_2.i = icon
                    }
                    // The content description is resolved from R.string.cd_learn_more through this
                    // composer, and the tint is HelpIconTint.
                    G.x0_2.a(icon, e_2.A0(R.string.cd_learn_more, composer), androidx.compose.foundation.layout.c_2.i(modifier, if (compact) 20f else 24f), HelpIconTint, composer, 3072, 0)
                } else {
                    (composer as z_2).U()
                }
            }
            1 -> {
                if (((changed and 0xb) != 2) || (!(composer as z_2).D())) {
                    // This one spacing value sets both the row modifier through b_2.g and the gap
                    // between the icon and the label.
                    val spacing = 8f
                    val rowModifier = androidx.compose.foundation.layout.b_2.g(modifier, spacing)
                    val centerVertically = T.a_2.e
                    val rowComposer = composer as z_2
                    // Row layout node, emitted inline
                    rowComposer.Z(693286680)
                    // The measure policy combines the arrangement t.i_2.a with the vertical
                    // alignment T.a_2.e.
                    val measurePolicy = app.ui2.V_2.a(t.i_2.a, centerVertically, rowComposer)
                    rowComposer.Z(-1323940314)
                    // The hash and locals are read before c0(), and the hash is compared again
                    // below to decide whether it must be re-applied.
                    val compositeKeyHash = rowComposer.N
                    val localMap = rowComposer.p()
                    val nodeFactory = m0.k_2.b
                    val content = c0.N_2.G(rowModifier)
                    rowComposer.c0()
                    // When M is true the node factory is passed to o(); otherwise n0() runs on the
                    // existing node.
                    if (rowComposer.M) {
                        rowComposer.o(nodeFactory)
                    } else {
                        rowComposer.n0()
                    }
                    // The measure policy and locals are applied through I.G_2.H with their
                    // setters, before the key hash check.
                    I.G_2.H(rowComposer, measurePolicy, m0.k_2.f)
                    I.G_2.H(rowComposer, localMap, m0.k_2.e)
                    val setCompositeKeyHash = m0.k_2.i
                    // A.f_2.B runs only when M is true or F() differs from the hash read earlier.
                    // For example, an unchanged hash with M false skips it.
                    if (rowComposer.M || rowComposer.F() != compositeKeyHash) {
                        A.f_2.B(compositeKeyHash, rowComposer, compositeKeyHash, setCompositeKeyHash)
                    }
                    // The content derived from the row modifier runs with flag 0 before any child
                    // is emitted.
                    content.invoke(A.f_2.j(rowComposer, "composer", rowComposer), rowComposer, 0)
                    rowComposer.Z(2058660585)
                    val ms = a.a_2.u()
                    // The icon and the label use two different fixed colour literals built by
                    // Y.z_2.c.
                    val statusColor = Y.z_2.c(0xFFF97316)
                    // This icon gets no content description, and its size argument is 14 when
                    // compact and 16 otherwise.
                    G.x0_2.a(ms, null, androidx.compose.foundation.layout.c_2.i(modifier, if (compact) 14f else 16f), statusColor, rowComposer, 3120, 0)
                    t.x.g(rowComposer, androidx.compose.foundation.layout.c_2.l(spacing))
                    val consumerText = e_2.A0(R.string.profile_saved_consumer, rowComposer)
                    val consumerTextStyle: u0.B_2
                    // Each style branch calls Z with its own key, and both are followed by the
                    // same v(false) call.
                    if (compact) {
                        rowComposer.Z(1353112970)
                        // The compact style is a copy of the theme's U2.o made through u0.B_2.b,
                        // with H0.a_2.M(9) as the only value given; the other arguments are null
                        // or 0, with mask 16777213.
                        consumerTextStyle = u0.B_2.b((rowComposer.m(V2.a) as U2).o, H0.a_2.M(9), null, null, 0L, null, 16777213)
                    } else {
                        rowComposer.Z(1353113022)
                        consumerTextStyle = (rowComposer.m(V2.a) as U2).o
                    }
                    rowComposer.v(false)
                    S2.b(consumerText, null, Y.z_2.c(0xFFFBBF24), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, consumerTextStyle, rowComposer, 384, 0, 65530)
                    // This runs once, after the label, as the last call for this row.
                    o.c_2.l(rowComposer, false, true, false, false)
                } else {
                    (composer as z_2).U()
                }
            }
            2 -> {
                if (((changed and 0xb) != 2) || (!(composer as z_2).D())) {
                    // Unlike the help and PDF branches, this branch has no local null check; the
                    // vector comes straight from a.a_2.j().
                    val arrowIcon = a.a_2.j()
                    // This uses the same size rule as the help icon, with R.string.contacts_open
                    // as its description and ActionIconTint as its tint.
                    G.x0_2.a(arrowIcon, e_2.A0(R.string.contacts_open, composer), androidx.compose.foundation.layout.c_2.i(modifier, if (compact) 20f else 24f), ActionIconTint, composer, 3072, 0)
                } else {
                    (composer as z_2).U()
                }
            }
            else -> {
                // Any variant other than 0, 1 or 2 lands here; for example, 3 or -1 both draw the
                // PDF icon.
                if (((changed and 0xb) != 2) || (!(composer as z_2).D())) {
                    // PDF icon vector, built on first use and cached
                    var icon: c0.e_2? = a.a_2.n
                    if (icon == null) {
                        val builder = c0.d_2("Filled.PictureAsPdf")
                        val fill = Y.F_2(Y.o_2.c)
                        // The commands below form seven subpaths, each ended by a c() call.
                        val path = g1_2(1)
                        path.j(20.0f, 2.0f)
                        path.h(8.0f, 2.0f)
                        path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.p(12.0f)
                        path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.g(12.0f)
                        path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.h(22.0f, 4.0f)
                        path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.c()
                        path.j(11.5f, 9.5f)
                        path.e(0.0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f)
                        path.h(9.0f, 11.0f)
                        path.p(2.0f)
                        path.h(7.5f, 13.0f)
                        path.h(7.5f, 7.0f)
                        path.h(10.0f, 7.0f)
                        path.e(0.83f, 0.0f, 1.5f, 0.67f, 1.5f, 1.5f)
                        path.p(1.0f)
                        path.c()
                        path.j(16.5f, 11.5f)
                        path.e(0.0f, 0.83f, -0.67f, 1.5f, -1.5f, 1.5f)
                        path.g(-2.5f)
                        path.h(12.5f, 7.0f)
                        path.h(15.0f, 7.0f)
                        path.e(0.83f, 0.0f, 1.5f, 0.67f, 1.5f, 1.5f)
                        path.p(3.0f)
                        path.c()
                        path.j(20.5f, 8.5f)
                        path.h(19.0f, 8.5f)
                        path.p(1.0f)
                        path.g(1.5f)
                        path.h(20.5f, 11.0f)
                        path.h(19.0f, 11.0f)
                        path.p(2.0f)
                        path.g(-1.5f)
                        path.h(17.5f, 7.0f)
                        path.g(3.0f)
                        path.p(1.5f)
                        path.c()
                        path.j(9.0f, 9.5f)
                        path.g(1.0f)
                        path.p(-1.0f)
                        path.h(9.0f, 8.5f)
                        path.p(1.0f)
                        path.c()
                        path.j(4.0f, 6.0f)
                        path.h(2.0f, 6.0f)
                        path.p(14.0f)
                        path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.g(14.0f)
                        path.p(-2.0f)
                        path.h(4.0f, 20.0f)
                        path.h(4.0f, 6.0f)
                        path.c()
                        path.j(14.0f, 11.5f)
                        path.g(1.0f)
                        path.p(-3.0f)
                        path.g(-1.0f)
                        path.p(3.0f)
                        path.c()
                        c0.d_2.a(builder, path.c, fill)
                        icon = builder.b()
                        // Cached in a.a_2.n, separate from the help icon's a.a_2.i, so each vector
                        // is built and reused on its own.
                        a.a_2.n = icon
                    }
                    // ActionIconTint is shared with variant 2, and the description comes from
                    // R.string.cd_garnetia_pdf_icon.
                    G.x0_2.a(icon, e_2.A0(R.string.cd_garnetia_pdf_icon, composer), androidx.compose.foundation.layout.c_2.i(modifier, if (compact) 20f else 24f), ActionIconTint, composer, 3072, 0)
                } else {
                    (composer as z_2).U()
                }
            }
        }
    }
}
