/*
 * Makes exactly the same LicenseStatusBanner call as LicenseStateBannerLambda, passing changed
 * with its lowest bit set through I.G_2.L; force is not read.
 */
package app.garnetia.ui

import com.renrafen.pro.license.LicenseManager

class LicenseStateDialogLambda(
    @JvmField val licenseState: LicenseManager.State,
    @JvmField val flags: Int,
    @JvmField val onAction: Function0<Unit>,
    @JvmField val enabled: Boolean,
    @JvmField val changed: Int
) : Function2<I.m_2, Int, Unit> {
    override fun invoke(composer: I.m_2, force: Int) {
        LicenseStatusBannerKt.LicenseStatusBanner(licenseState, flags, onAction, enabled, composer, I.G_2.L(changed or 1))
    }
}
