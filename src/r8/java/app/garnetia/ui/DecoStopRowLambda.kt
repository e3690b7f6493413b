/*
 * Calls one of four GarneTiaUi composables for a deco-stop or gas-switch item, chosen by kind: 0
 * row, 1 divider, 2 detail row, any other value gas-switch divider.
 */
package app.garnetia.ui

import com.renrafen.pro.model.DecoStop
import com.renrafen.pro.model.GasSwitch

class DecoStopRowLambda(
    @JvmField val item: Any,
    @JvmField val index: Int,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Function2<I.m_2, Int, Unit> {
    override fun invoke(composer: I.m_2, force: Int) {
        when (kind) {
            // Kinds 0 to 2 cast item to DecoStop and any other kind casts it to GasSwitch, so a
            // mismatched item throws ClassCastException.
            0 -> GarneTiaUi.DecoStopRow(item as DecoStop, index, composer, I.G_2.L(changed or 1))
            1 -> GarneTiaUi.DecoStopDivider(item as DecoStop, index, composer, I.G_2.L(changed or 1))
            2 -> GarneTiaUi.DecoStopDetailRow(item as DecoStop, index, composer, I.G_2.L(changed or 1))
            else -> GarneTiaUi.GasSwitchDivider(item as GasSwitch, index, composer, I.G_2.L(changed or 1))
        }
    }
}
