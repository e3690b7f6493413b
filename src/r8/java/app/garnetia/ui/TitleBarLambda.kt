package app.garnetia.ui

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TitleBarLambda(
    @JvmField val icon: c0.e_2,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val caption: String?,
    @JvmField val changedBits: Int,
    @JvmField val defaultBits: Int
) : Lambda<Unit>(2), Function2<I.m_2, Int, Unit> {

    // Restarts the title bar composable with the caller's flags and the force bit set.
    override fun invoke(composer: I.m_2, changed: Int) {
        // defaultBits is passed as is, neither through I.G_2.L nor with the force bit, unlike
        // changedBits.
        GarneTiaComposables.settingsTitleBar(
            icon,
            title,
            subtitle,
            caption,
            composer,
            I.G_2.L(changedBits or 1),
            defaultBits
        )
    }
}
