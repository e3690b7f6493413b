/*
 * Keeps every argument of a LicenseScreen call so that each invoke composes LicenseScreen again
 * with the same state, texts, flags and callbacks. Nine stored values are forwarded in declaration
 * order, and new values need a new instance.
 */
package app.garnetia.ui

import androidx.compose.runtime.Composable
import com.renrafen.pro.license.LicenseManager

// 重组时重新调用 LicenseScreen
class LicenseStatusLambda(
    private val state: LicenseManager.State,
    private val identityCode: String,
    private val licenseKey: String,
    private val checking: Boolean,
    private val message: String,
    private val enabled: Boolean,
    private val onCheckUpdate: () -> Unit,
    private val onCheckedChange: (Boolean) -> Unit,
    private val onCopy: () -> Unit,
    private val changed: Int,
) {

    @Composable
    operator fun invoke() {
        LicenseScreen(state, identityCode, licenseKey, checking, message, enabled, onCheckUpdate, onCheckedChange, onCopy)
    }
}
