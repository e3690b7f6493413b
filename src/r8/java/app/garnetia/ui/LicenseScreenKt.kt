/*
 * Provides two composable bodies, selected by kind, around one shared content value. Kind 0 passes
 * content and TopBarContent.navigationIconContent to G.F0_2.c. Any other kind builds a T2 color
 * set and calls G.w_2.b with TopBarContent.title, passing a kind 0 instance of this same class as
 * its third argument.
 */
package app.garnetia.ui

import G.T2
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class LicenseScreenKt(
    @JvmField val content: k1.t_2,
    @JvmField val kind: Int
) : Lambda<Unit>(2), Function2<I.m_2, Int, Unit> {

    override fun invoke(composer: I.m_2, changed: Int) {
        when (kind) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((changed and 0xb) == 2 && (composer as I.z_2).D()) {
                    (composer as I.z_2).U()
                } else {
                    val iconContent = TopBarContent.navigationIconContent
                    G.F0_2.c(content, null, false, null, null, iconContent, composer, 196608, 30)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as I.z_2).D()) {
                    (composer as I.z_2).U()
                } else {
                    val titleContent = TopBarContent.title
                    // content is forwarded unchanged into the nested kind 0 instance, so one value
                    // serves both levels; the int given to H0.a_2.t is a fixed constant.
                    val navigationIcon = H0.a_2.t(composer, -1400176891, LicenseScreenKt(content, 0))
                    var containerColor = GarneTiaComposables.topBarColor
                    val composerImpl = composer as I.z_2
                    composerImpl.Z(2142919275)
                    // Default-argument mask of the inlined colors call; this bit is never set.
                    if ((0x1e and 1) != 0) {
                        containerColor = G.f0_2.d(H.e_2.Surface, composerImpl)
                    }
                    val colorScheme = composerImpl.m(G.f0_2.a) as G.d0_2
                    val elevation = H.r_2.e
                    // A separate color is derived from colorScheme and elevation only when
                    // containerColor equals colorScheme.c(); otherwise both of the first two T2
                    // slots get topBarColor.
                    val scrolledColor =
                        if (containerColor == colorScheme.c()) G.f0_2.c(colorScheme, elevation) else containerColor
                    val navigationIconColor = G.f0_2.d(H.r_2.d, composerImpl)
                    val titleColor = G.f0_2.d(H.r_2.b, composerImpl)
                    val actionIconColor = G.f0_2.d(H.r_2.f, composerImpl)
                    val colors = T2(containerColor, scrolledColor, navigationIconColor, titleColor, actionIconColor)
                    composerImpl.v(false)
                    G.w_2.b(titleContent, null, navigationIcon, null, null, colors, composer, 390)
                }
            }
        }
    }
}
