/*
 * Draws a full-screen license screen with Jetpack Compose and connects it to LicenseManager.
 * licenseDialog owns all mutable UI state: the license state, trial count, request code, typed
 * key, message and progress flag. It passes plain values down to statusCard and licenseContent,
 * and licenseContent forwards the message to messageBanner. User actions travel back up as
 * callbacks, where licenseDialog calls LicenseManager.generateChallengeCode or
 * LicenseManager.activate and then copies LicenseManager.state and trialCount back into its own
 * state so the card and controls recompose.
 */
package app.garnetia.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renrafen.pro.R
import com.renrafen.pro.license.LicenseManager

/**
 * Top-level palette shared by every composable in this file; revokedColor and successColor also
 * tint the error and success banners, so changing them changes both the status card and the
 * message banner.
 */
val screenBackgroundColor = Color(0xFF030712L)
val buttonColor = Color(0xFF0F172AL)
val neutralColor = Color(0xFF1E293BL)
val indicatorColor = Color(0xFF334155L)
val hintTextColor = Color(0xFF64748BL)
val secondaryTextColor = Color(0xFF94A3B8L)
val titleColor = Color(0xFFCBD5E1L)
val accentColor = Color(0xFF22D3EEL)
val continueButtonColor = Color(0xFF0891B2L)
val successColor = Color(0xFF34D399L)
val activateButtonColor = Color(0xFF059669L)
val expiredColor = Color(0xFFF59E0BL)
val revokedColor = Color(0xFFEF4444L)
val revokedAccentColor = Color(0xFF7F1D1DL)

/**
 * Full-screen license screen.
 */
@Composable
fun licenseDialog(
    onDismiss: () -> Unit,
    onActivated: () -> Unit) {
    val refreshKey = remember { mutableStateOf(0) }
    // Re-read from LicenseManager whenever the refresh key changes.
    val state = remember(refreshKey.value) { mutableStateOf(LicenseManager.state) }
    // Keyed on the same refreshKey as state, so both holders are recreated together and the card
    // never shows a state from one read and a count from another.
    val trialCount = remember(refreshKey.value) { mutableStateOf(LicenseManager.trialCount) }
    // Remembered without a key, so a generated request code and a typed key survive a refreshKey
    // change; nothing shown here ever clears them.
    val requestCode = remember { mutableStateOf("") }
    val licenseKey = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    val isError = remember { mutableStateOf(false) }
    val showProgress = remember { mutableStateOf(false) }
    // stringResource is composable and cannot run inside the onActivate click lambda, so both
    // texts are resolved here during composition and captured by that lambda.
    val successMessage = stringResource(R.string.license_key_hint)
    val failureMessage = stringResource(R.string.license_failure)

    // Keyed on Unit, so it runs once when the screen enters composition and not on later
    // recompositions; it copies the current LicenseManager values into the holders after the first
    // frame.
    LaunchedEffect(Unit) {
        state.value = LicenseManager.state
        trialCount.value = LicenseManager.trialCount
    }

    Box(
        modifier = Modifier.fillMaxSize().background(screenBackgroundColor),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // The close icon and the Continue button both call onDismiss, so closing
                        // behaves the same whichever way the user leaves.
                        IconButton(onClick = onDismiss) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                                tint = secondaryTextColor
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.license_title),
                        color = titleColor,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.license_subtitle),
                        color = hintTextColor,
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    statusCard(state.value, trialCount.value)
                    Spacer(modifier = Modifier.height(24.dp))
                    if (state.value != LicenseManager.State.PERMANENT) {
                        // The prompt and the whole activation form are hidden once the state is
                        // PERMANENT; only the status card and Continue button remain.
                        Text(
                            text = stringResource(R.string.license_prompt),
                            color = hintTextColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Spacer(modifier = Modifier.height(16.dp))

                        // onActivate runs synchronously inside the click handler: it raises
                        // showProgress, clears the old message and calls activate with the trimmed
                        // key (for example "  ABC " becomes "ABC"). It then re-reads state and
                        // trialCount whether or not activation succeeded, so the status card
                        // always mirrors LicenseManager.
                        licenseContent(
                            state.value, requestCode.value, licenseKey.value,
                            showProgress.value, message.value,
                            isError.value,
                            onRequestCode = {
                                requestCode.value = LicenseManager.generateChallengeCode()
                            },
                            onKeyChanged = { licenseKey.value = it },
                            onActivate = {
                                showProgress.value = true
                                message.value = null
                                val activated = LicenseManager.activate(licenseKey.value.trim())
                                state.value = LicenseManager.state
                                trialCount.value = LicenseManager.trialCount
                                if (activated) {
                                    // isError is set before the message so messageBanner picks the
                                    // green styling for this text.
                                    isError.value = false
                                    message.value = successMessage
                                    // onActivated is called only after the local message and state
                                    // are updated, and only when activate returned true.
                                    onActivated()
                                } else {
                                    // On failure the state was still re-read above, so a key that
                                    // changes LicenseManager's state is reflected on the card even
                                    // though the error banner shows.
                                    isError.value = true
                                    message.value = failureMessage
                                }
                                showProgress.value = false
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(40.dp))
                    if (state.value == LicenseManager.State.PERMANENT || state.value == LicenseManager.State.TRIAL) {
                        // Continue appears only for PERMANENT or TRIAL; for EXPIRED, REVOKED or
                        // any other state the close icon is the only way out.
                        Button(
                            onClick = onDismiss,
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = continueButtonColor)
                        )
                        {
                            Text(stringResource(R.string.license_continue))
                        }
                    }
                }
            )
        }
    )
}

/**
 * Builds a four-element List<Any> of title, subtitle, text colour and background colour per state,
 * then reads the elements back by index with casts. Every branch must keep that exact order and
 * those types, or the casts below throw ClassCastException at runtime. For example, TRIAL with
 * trialCount 5 formats trial_days with 5 and tints the card accentColor at 10% alpha.
 */
@Composable
fun statusCard(
    state: LicenseManager.State,
    trialCount: Int) {
    // title, subtitle, text colour, background colour
    val items = when (state) {
        LicenseManager.State.TRIAL -> {
            listOf(
                stringResource(R.string.trial_title),
                stringResource(R.string.trial_days, trialCount),
                accentColor,
                accentColor.copy(alpha = 0.1F))
        }

        LicenseManager.State.PERMANENT -> {
            listOf(
                stringResource(R.string.permanent_title),
                stringResource(R.string.permanent_subtitle),
                successColor,
                successColor.copy(alpha = 0.1F))
        }

        LicenseManager.State.EXPIRED -> {
            listOf(
                stringResource(R.string.expired_title),
                stringResource(R.string.expired_subtitle),
                expiredColor,
                expiredColor.copy(alpha = 0.1F))
        }

        // REVOKED is the only branch whose background differs from its text colour, using
        // revokedAccentColor at 30% alpha instead of 10%.
        LicenseManager.State.REVOKED -> {
            listOf(
                stringResource(R.string.revoked_title),
                stringResource(R.string.revoked_subtitle),
                revokedColor,
                revokedAccentColor.copy(alpha = 0.3F))
        }

        else -> {
            // The fallback gives an empty subtitle, which the isNotEmpty check below uses to skip
            // the subtitle row entirely.
            listOf(
                stringResource(R.string.unknown_title), "",
                hintTextColor, neutralColor
            )
        }
    }
    val title = items[0]
    val subtitle = items[1]
    val color = items[2]
    val bg = items[3]
    // The `bg as Color` cast is evaluated here, so a wrong element order fails on this line first.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = bg as Color,
        content = {
            Column(modifier = Modifier.padding(20.dp)) {
                Text(
                    text = title as String,
                    color = color as Color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // After this cast subtitle is smart-cast to String, and color was already
                // smart-cast to Color by the cast in the title Text, so neither needs casting
                // again inside the block.
                if ((subtitle as String).isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = subtitle,
                        color = color.copy(alpha = 0.7F),
                        fontSize = 14.sp
                    )
                }
            }
        }
    )
}

/**
 * Stateless: it renders only from its parameters and reports every change through onRequestCode,
 * onKeyChanged and onActivate, leaving the caller to update state and recompose it.
 */
@Composable
fun licenseContent(
    state: LicenseManager.State,
    requestCode: String,
    licenseKey: String,
    showProgress: Boolean,
    message: String?,
    isError: Boolean,
    onRequestCode: () -> Unit,
    onKeyChanged: (String) -> Unit,
    onActivate: () -> Unit) {
    // LocalContext.current can only be read during composition, so it is captured here for the
    // clickable lambda that reaches the clipboard service.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth(),
        content = {
            if (state != LicenseManager.State.PERMANENT) {
                Text(
                    text = stringResource(R.string.license_status),
                    color = secondaryTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(8.dp))
                // A non-empty request code replaces the request button with the code itself, so
                // once a code exists the user cannot request another from this screen.
                if (requestCode.length > 0) {
                    // Tapping the code copies it to the clipboard.
                    Surface(
                        modifier = Modifier.fillMaxWidth()
                            .clickable {
                                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // Copies the exact requestCode string under the clip label
                                // "request_code"; no confirmation is shown in this code.
                                clipboard.setPrimaryClip(ClipData.newPlainText("request_code", requestCode))
                            },
                        shape = RoundedCornerShape(12.dp),
                        color = buttonColor
                    ) {
                        Text(
                            text = requestCode,
                            color = accentColor,
                            fontSize = 16.sp,
                            modifier = Modifier.padding(16.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.license_key_label),
                        modifier = Modifier.fillMaxWidth(),
                        color = hintTextColor,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center
                    )
                } else {
                    OutlinedButton(
                        onClick = onRequestCode,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = accentColor)
                    ) {
                        Text(stringResource(R.string.license_request_code))
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.license_error),
                    color = secondaryTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The field passes raw text to onKeyChanged; whitespace is removed only when
                // activating. It is disabled while showProgress is true so the key cannot change
                // mid-activation.
                OutlinedTextField(
                    value = licenseKey, onValueChange = onKeyChanged,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !showProgress,
                    placeholder = {
                        Text(stringResource(R.string.license_key_placeholder), color = hintTextColor)
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = titleColor,
                        unfocusedTextColor = titleColor,
                        cursorColor = accentColor,
                        focusedBorderColor = accentColor,
                        unfocusedBorderColor = indicatorColor
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Enabled only when the key has a non-whitespace character and no activation is
                // running; a key of "   " keeps the button disabled.
                Button(
                    onClick = onActivate,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = licenseKey.isNotBlank() && !showProgress,
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = activateButtonColor)
                )
                {
                    // While in progress the label is swapped for a 20dp white spinner, so the
                    // button keeps its size.
                    if (showProgress) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(stringResource(R.string.license_activate))
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            messageBanner(
                message = message, isError = isError
            )
        }
    )
}

/**
 * Shows [message] if present; [isError] marks it as an error (red) instead of a success (green).
 */
@Composable
fun messageBanner(
    message: String?, isError: Boolean) {
    // Only null hides the banner; an empty string would still draw an empty coloured strip.
    if (message != null) {
        // The background uses the same hue as the text at 15% alpha, so the colour choice is made
        // once per branch of isError.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = (if (isError) revokedColor else successColor).copy(alpha = 0.15F),
            content = {
                Text(
                    text = message,
                    color = if (isError) revokedColor else successColor,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(12.dp)
                )
            }
        )
    }
}
