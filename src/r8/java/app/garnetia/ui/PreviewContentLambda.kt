/*
 * Calls InfoRow again with the painter, texts, colour and changed flags captured at creation, with
 * bit 1 forced on through I.G_2.L.
 */
package app.garnetia.ui

import I.m_2
import kotlin.Unit
import kotlin.jvm.functions.Function2

class PreviewContentLambda(val painter: c0.e_2, val title: String, val subtitle: String, val detail: String?, val color: Long, val changed: Int) : Function2<m_2, Int, Unit> {
    override operator fun invoke(composer: m_2, flags: Int) {
        InfoRow(painter, title, subtitle, detail, color, composer, I.G_2.L(changed or 1))
    }
}
