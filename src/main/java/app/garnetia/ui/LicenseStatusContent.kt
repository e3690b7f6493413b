/*
 * Shows a license state as a centered icon, a bold title and an optional subtitle. One when picks
 * the accent color, title and subtitle for the state, and a second when picks the icon. Any state
 * other than permanent, expired or revoked is shown as free.
 */
package app.garnetia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renrafen.pro.R
import com.renrafen.pro.license.LicenseManager

// ── Status ────────────────────────────────────────────────────────────────

@Composable
fun StatusCard(state: LicenseManager.State, version: Int) {
    // The subtitle comes from the state and version: EXPIRED with version 3 gives "v3", while
    // version 0 or below repeats the expired title. REVOKED gives an empty subtitle, which the
    // check below hides. Free states follow the same version rule as EXPIRED.
    val (colorValue, title, subtitle) = when (state) {
        LicenseManager.State.PERMANENT -> {
            val color = MaterialTheme.colorScheme.primary
            // A permanent license shows a dash instead of a version.
            Triple(color, stringResource(R.string.license_status_permanent), "—")
        }
        LicenseManager.State.EXPIRED -> {
            val color = MaterialTheme.colorScheme.error
            val versionText = if (version > 0) "v$version" else stringResource(R.string.license_status_expired)
            Triple(color, stringResource(R.string.license_status_expired), versionText)
        }
        LicenseManager.State.REVOKED -> {
            val color = MaterialTheme.colorScheme.error
            Triple(color, stringResource(R.string.license_status_revoked), "")
        }
        else -> {
            val color = MaterialTheme.colorScheme.secondary
            val versionText = if (version > 0) "v$version" else stringResource(R.string.license_status_free)
            Triple(color, stringResource(R.string.license_status_free), versionText)
        }
    }

    Column(
        modifier               = Modifier.padding(20.dp),
        horizontalAlignment    = Alignment.CenterHorizontally,
    ) {
        // Expired and revoked share the warning icon, and every other non-permanent state gets the
        // schedule icon.
        val icon = when (state) {
            LicenseManager.State.PERMANENT -> Icons.Filled.CheckCircle
            LicenseManager.State.EXPIRED, LicenseManager.State.REVOKED -> Icons.Filled.Warning
            else -> Icons.Filled.Schedule
        }
        // The icon has no content description, so the title text carries the meaning, and the tint
        // is the state's accent color.
        Icon(icon, contentDescription = null, modifier = Modifier.size(40.dp), tint = colorValue)
        Spacer(modifier = Modifier.height(8.dp))
        // The title always uses StatusTitleColor. Only the icon and the subtitle take the state
        // color.
        Text(title, color = StatusTitleColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        if (subtitle.isNotEmpty()) {
            Text(subtitle, color = colorValue, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
    }
}
