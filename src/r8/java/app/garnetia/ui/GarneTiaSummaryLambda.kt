/*
 * Calls a GarneTiaUi section with result and compact, chosen by kind: 0 to 2 BailoutWarning, 3
 * ResultSection, 4 and 5 DecoTab, 6 and 7 GasTab, any other value ProfileTab. Each call passes
 * changed with its lowest bit set through I.G_2.L.
 */
package app.garnetia.ui

import com.renrafen.pro.model.GarneTiaResult

class GarneTiaSummaryLambda(
    @JvmField val result: GarneTiaResult,
    @JvmField val compact: Boolean,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Function2<I.m_2, Int, Unit> {
    override fun invoke(composer: I.m_2, force: Int) {
        when (kind) {
            0, 1, 2 -> GarneTiaUi.BailoutWarning(result, compact, composer, I.G_2.L(changed or 1))
            3 -> GarneTiaUi.ResultSection(result, compact, composer, I.G_2.L(changed or 1))
            4, 5 -> GarneTiaUi.DecoTab(result, compact, composer, I.G_2.L(changed or 1))
            6, 7 -> GarneTiaUi.GasTab(result, compact, composer, I.G_2.L(changed or 1))
            else -> GarneTiaUi.ProfileTab(result, compact, composer, I.G_2.L(changed or 1))
        }
    }
}
