/*
 * Builds the dive planner screen in Jetpack Compose. PlannerScreen collects every input flow from
 * GarneTiaViewModel, picks a one-column, two-column or wide layout from the screen size, and hands
 * the values and setter lambdas down to reusable cards. The cards hold no planner values of their
 * own: they render what they receive and call view-model setters, so the flows stay the single
 * source of truth and each change recomposes from the top down. Waypoint drafts, the custom-gas
 * dialog and the license sheet keep local Compose state. A non-null planResult triggers navigation
 * from whichever profile form is composed.
 */
package app.garnetia.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renrafen.pro.R
import com.renrafen.pro.license.LicenseManager
import com.renrafen.pro.model.Waypoint
import com.renrafen.pro.model.WorkloadType
import app.ui2.ArrangementSpec
import garnetia.viewmodel.GarneTiaViewModel
import language.AppLanguage
import kotlin.math.roundToInt

/**
 * This private palette mirrors several values in PaletteColors.kt but is separate from it. The
 * only public palette colour this screen reads is ColorOrange, in WaypointRow.
 */
private val Slate950 = Color(0xFF030712)

private val Slate900 = Color(0xFF0F172A)

private val Slate800 = Color(0xFF1E293B)

private val Slate700 = Color(0xFF334155)

private val Slate600 = Color(0xFF475569)

private val Slate500 = Color(0xFF64748B)

private val Slate400 = Color(0xFF94A3B8)

private val Slate300 = Color(0xFFCBD5E1)

private val Cyan500 = Color(0xFF06B6D4)

private val Cyan400 = Color(0xFF22D3EE)

private val Cyan600 = Color(0xFF0891B2)

private val Emerald400 = Color(0xFF34D399)

/**
 * ExpiredColor is used only by the EXPIRED branch of LicenseStatusBanner, both as the text colour
 * and, at 15% alpha, as the banner fill.
 */
private val ExpiredColor = Color(0xFFF59E0B)

private val Red500 = Color(0xFFEF4444)

/**
 * Stateless dialog that holds no text of its own. Every keystroke goes out through onNameChange or
 * onO2Change and comes back only as the next name and o2Percent. The dialog never closes itself,
 * so the caller must hide it in both onConfirm and onDismiss, as PlannerScreen does.
 */
@Composable
fun CustomGasDialog(
    name: String,
    o2Percent: String,
    onDismiss: () -> Unit,
    onNameChange: (String) -> Unit,
    onO2Change: (String) -> Unit,
    onConfirm: () -> Unit
) {
    // onDismissRequest shares onDismiss with Cancel, so a back press or a tap outside behaves
    // exactly like Cancel and never confirms the entry.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.confirm), color = Cyan400)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel), color = Slate400)
            }
        },
        title = { Text(stringResource(R.string.custom_gas_title), color = Slate300) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The name field applies no filtering. Blank and duplicate names are rejected only
                // later, in PlannerScreen's onConfirm.
                OutlinedTextField(
                    value = name,
                    onValueChange = onNameChange,
                    label = { Text(stringResource(R.string.custom_gas_name)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                // The O2 value is kept as free text here. Parsing and dividing by 100 happen in
                // the caller's onConfirm.
                OutlinedTextField(
                    value = o2Percent,
                    onValueChange = onO2Change,
                    label = { Text(stringResource(R.string.custom_gas_o2)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        },
        containerColor = Slate900
    )
}

/**
 * Shared container for every planner section. Content runs in ColumnScope with 12 dp padding and 8
 * dp gaps between children, so callers simply list their headers and rows. The 0.8 alpha fill lets
 * the Slate950 screen background show faintly through.
 */
@Composable
fun SectionCard(content: @Composable ColumnScope.() -> Unit) {
    // The Surface is clipped and bordered with the same 12 dp shape, so the translucent fill does
    // not spill past the rounded border.
    Surface(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, Slate800, RoundedCornerShape(12.dp)),
        color = Slate900.copy(alpha = 0.8f)
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = content
        )
    }
}

/**
 * Cylinder inputs as two half-width EditableValueCards. The card keeps no copy of the values: it
 * shows what PlannerScreen collected and sends edits to the view model, so a new value appears
 * only after the matching flow emits it.
 */
@Composable
fun CylinderCard(
    cylinderVolume: Double,
    cylinderPressure: Double,
    viewModel: GarneTiaViewModel,
    compact: Boolean
) {
    SectionCard {
        // Passing null for the icon makes SectionHeader skip both the icon and its spacer, leaving
        // only the title.
        SectionHeader(stringResource(R.string.section_cylinder), null, compact)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(if (compact) 6.dp else 8.dp)
        ) {
            // The view model supplies both the range and the setter. Values reaching the setter
            // from this card have already been clamped to that range.
            EditableValueCard(
                label = stringResource(R.string.cylinder_volume),
                value = cylinderVolume,
                unit = "L",
                onValueChange = { viewModel.setCylinderVolume(it) },
                valueRange = viewModel.cylinderVolumeRange,
                modifier = Modifier.weight(1f),
                compact = compact
            )
            EditableValueCard(
                label = stringResource(R.string.cylinder_pressure),
                value = cylinderPressure,
                unit = "bar",
                onValueChange = { viewModel.setCylinderPressure(it) },
                valueRange = viewModel.cylinderPressureRange,
                modifier = Modifier.weight(1f),
                compact = compact
            )
        }
    }
}

/**
 * A chip is selected when its key appears in selectedGases. Every tap goes to toggleGas with the
 * key and the fraction, so the view model decides whether the tap adds or removes the gas. The
 * chip list is fixed at these five presets, so custom gases added through the dialog get no chip
 * here.
 */
@Composable
fun GasSelectionCard(
    selectedGases: List<String>,
    viewModel: GarneTiaViewModel,
    onShowCustomGas: (Boolean) -> Unit,
    compact: Boolean
) {
    // The first element is the key stored in selectedGases and passed to toggleGas. The fraction
    // is the O2 share, so "Tx18/45" carries 0.18. The third element is display text only.
    val gases = listOf(
        Triple("AIR", 0.21, stringResource(R.string.gas_air)),
        Triple("EAN32", 0.32, stringResource(R.string.gas_ean32)),
        Triple("EAN50", 0.5, stringResource(R.string.gas_ean50)),
        Triple("O2", 1.0, stringResource(R.string.gas_o2)),
        Triple("Tx18/45", 0.18, stringResource(R.string.gas_trimix))
    )
    SectionCard {
        SectionHeader(stringResource(R.string.section_gases), null, compact)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(if (compact) 4.dp else 8.dp)
        ) {
            // The presets are split into a row of three and a row for the rest. Adding presets
            // widens the second row rather than adding a third.
            gases.take(3).forEach { (name, fraction, description) ->
                GasChip(name, fraction, description, name in selectedGases, { viewModel.toggleGas(name, fraction) }, Modifier.weight(1f))
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(if (compact) 4.dp else 8.dp)
        ) {
            // drop(3) leaves O2 and Tx18/45. With weight(1f), each of these two chips takes half
            // the row width, while each chip in the first row takes a third.
            gases.drop(3).forEach { (name, fraction, description) ->
                GasChip(name, fraction, description, name in selectedGases, { viewModel.toggleGas(name, fraction) }, Modifier.weight(1f))
            }
        }
        // This button only raises the flag in PlannerScreen through onShowCustomGas(true). The
        // dialog itself is composed there, outside this card.
        TextButton(onClick = { onShowCustomGas(true) }) {
            Text(stringResource(R.string.custom_gas_add), color = Cyan400)
        }
    }
}

/**
 * Screen-level composable that owns the state hoisting. Flows are collected once here and passed
 * down as plain values. The local drafts also live here, so switching between the wide and compact
 * layouts does not reset them as long as PlannerScreen stays in composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlannerScreen(
    viewModel: GarneTiaViewModel,
    onNavigateToResult: () -> Unit,
    onOpenMyDives: () -> Unit,
    onShowLicense: () -> Unit,
    onToggleLanguage: (String) -> Unit
) {
    // Each collectAsState call observes its flow only while PlannerScreen is composed. A new value
    // recomposes the screen and flows down as parameters, which is how the cards stay current
    // without holding their own copies.
    val cylinderVolume by viewModel.cylinderVolume.collectAsState()
    val cylinderPressure by viewModel.cylinderPressure.collectAsState()
    val sacRate by viewModel.sacRate.collectAsState()
    val reservePressure by viewModel.reservePressure.collectAsState()
    val selectedGases by viewModel.selectedGases.collectAsState()
    val waypoints by viewModel.waypoints.collectAsState()
    // isCalculating and errorMessage are passed down untouched. This screen never writes them, so
    // the spinner and the error text reflect only the view model's state.
    val isCalculating by viewModel.calculating.collectAsState()
    val errorMessage by viewModel.errorMessage.collectAsState()
    val showLicenseSheet by viewModel.paywallVisible.collectAsState()
    // License state and trial count come straight from the LicenseManager object, not from a flow
    // collected here. Only the sheet's visibility comes from the view model's paywallVisible flow.
    val licenseState = LicenseManager.state
    val trialCount = LicenseManager.trialCount

    // These drafts use remember, not rememberSaveable, so they are lost if the activity is
    // recreated.
    var waypointDepth by remember { mutableStateOf("20") }
    var waypointTime by remember { mutableStateOf("20") }
    // The workload choice starts at MEDIUM_WORK and is changed only by the workload buttons, so it
    // carries over to every waypoint added afterwards until another button is tapped.
    var workload by remember { mutableStateOf(WorkloadType.MEDIUM_WORK) }
    var showCustomGasDialog by remember { mutableStateOf(false) }
    var customGasName by remember { mutableStateOf("") }
    // With the default empty name, confirming the custom-gas dialog adds nothing, because the
    // blank-name check fails. The O2 draft starts at 32 percent.
    var customGasO2 by remember { mutableStateOf("32") }

    Box(
        modifier = Modifier.fillMaxSize().background(Slate950).statusBarsPadding()
    ) {
        val configuration = LocalConfiguration.current
        // screenWidthDp is the window width in dp. It is read before the horizontal padding below
        // is applied, so the breakpoints compare the full window, not the space the cards actually
        // get.
        val screenWidth = configuration.screenWidthDp.toFloat()
        // Square screens count as portrait because the comparison uses >=.
        val isPortrait = LocalConfiguration.current.screenHeightDp.toFloat() >= screenWidth
        // Width breakpoints are: below 360 is compact, 360 to 599 is medium, and 600 and above is
        // expanded. screenWidthDp is a whole number, so there is no gap between 599 and 600.
        val compact = screenWidth < 360f
        val isMedium = screenWidth <= 599f && screenWidth >= 360f
        // Worked cases: a 411 dp portrait phone is medium, so it uses the single column. The same
        // phone in landscape at 731 dp is expanded, so it also uses the single column. A 900 dp
        // portrait tablet is expanded and at least 840, so it gets the wide layout. A 500 dp
        // landscape window is medium, so it goes wide.
        val isExpanded = screenWidth >= 600f
        // Side-by-side layout in medium landscape or on very wide portrait screens
        val useWideLayout = !isPortrait && isMedium || isPortrait && isExpanded && screenWidth >= 840f
        // In landscape, tightSpacing is true only for compact or medium widths. A landscape screen
        // 600 dp or wider is not wide by the rule above, so it falls through to the single-column
        // CompactPlannerLayout with normal spacing.
        val tightSpacing = compact || (isMedium && !isPortrait)
        // Screens narrower than 400 dp get 8 dp side padding. This covers all compact widths and
        // part of the medium range.
        val horizontalPadding = if (screenWidth < 400f) 8.dp else 16.dp

        // The navigation bar inset is consumed by the first padding. The ime padding then adds
        // only the part of the keyboard height beyond the bars, so the keyboard does not cover the
        // fields.
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(horizontal = horizontalPadding)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .windowInsetsPadding(WindowInsets.ime)
        ) {
            // The header and the license banner sit in the outer Column, which does not scroll.
            // They stay pinned while the layouts below scroll in their own columns.
            BrandHeader(onOpenMyDives, compact, onToggleLanguage)
            LicenseStatusBanner(licenseState, trialCount, onShowLicense, compact)
            // tightSpacing halves this gap from 16 dp to 8 dp. The same flag is later passed to
            // the layouts as compact.
            Spacer(modifier = Modifier.height(if (tightSpacing) 8.dp else 16.dp))

            // Both layouts are called with positional arguments, and their parameter orders
            // differ: WidePlannerLayout takes onNavigateToResult before isCalculating, while
            // CompactPlannerLayout takes it last. Neighbouring parameters often share a type, such
            // as the two draft strings, the three setters or the trailing Booleans, so a swapped
            // argument would still compile. Any signature change must therefore be checked against
            // these calls.
            if (useWideLayout) {
                WidePlannerLayout(
                    cylinderVolume, cylinderPressure, sacRate, reservePressure,
                    selectedGases, waypoints, viewModel,
                    { showCustomGasDialog = it },
                    waypointDepth, waypointTime, workload,
                    { waypointDepth = it },
                    { waypointTime = it },
                    { workload = it },
                    onNavigateToResult,
                    isCalculating,
                    errorMessage,
                    tightSpacing
                )
            } else {
                // The last two Booleans are tightSpacing, received as compact, and !isPortrait,
                // received as landscape.
                CompactPlannerLayout(
                    cylinderVolume, cylinderPressure, sacRate, reservePressure,
                    selectedGases, waypoints, viewModel,
                    { showCustomGasDialog = it },
                    waypointDepth, waypointTime, workload,
                    { waypointDepth = it },
                    { waypointTime = it },
                    { workload = it },
                    isCalculating,
                    errorMessage,
                    tightSpacing,
                    !isPortrait,
                    onNavigateToResult
                )
            }
        }
    }

    // The dialog is composed at screen level, after the layout. Whichever layout is showing can
    // open it through the onShowCustomGas lambda, and both layouts share its drafts.
    if (showCustomGasDialog) {
        // Worked case: the name "Nx40" with O2 "40" calls addGas("Nx40", 0.4). The duplicate check
        // looks only at selectedGases, so a name equal to a preset key such as "AIR" is refused
        // only while that preset is selected.
        CustomGasDialog(
            name = customGasName,
            o2Percent = customGasO2,
            onDismiss = { showCustomGasDialog = false },
            onNameChange = { customGasName = it },
            onO2Change = { customGasO2 = it },
            onConfirm = {
                val o2 = customGasO2.toDoubleOrNull()
                if (o2 != null && customGasName.isNotBlank() && customGasName !in selectedGases) {
                    // The field holds a percentage, and the view model receives a fraction: "32"
                    // becomes 0.32. A non-numeric O2 value, a blank name, or a name already in
                    // selectedGases is silently ignored. The dialog closes either way. Name and O2
                    // are not reset, so the next opening shows the last entries.
                    viewModel.addGas(customGasName, o2 / 100.0)
                }
                showCustomGasDialog = false
            }
        )
    }

    // All sheet state below is remembered inside this branch, so it is discarded whenever the
    // sheet closes. Reopening the sheet starts with no identity code, an empty key and no message.
    if (showLicenseSheet) {
        // context is captured during composition because onCopyCode runs later, inside a click,
        // where LocalContext cannot be read.
        val context = LocalContext.current
        // hardwareId stays empty until onGenerateCode stores the result of
        // LicenseManager.generateChallengeCode(). LicenseDialogContent shows the generate button
        // while it is empty and the copyable code afterwards.
        var hardwareId by remember { mutableStateOf("") }
        // licenseKey holds exactly what was typed. Only the copy sent to LicenseManager.activate
        // is trimmed, so the field keeps showing any surrounding spaces.
        var licenseKey by remember { mutableStateOf("") }
        var isActivating by remember { mutableStateOf(false) }
        var activationMessage by remember { mutableStateOf<String?>(null) }
        // activationFailed and activationMessage are written together after each activation, so
        // the message colour in LicenseDialogContent matches the latest result. onKeyChange clears
        // only the message, which hides the result box until the next attempt.
        var activationFailed by remember { mutableStateOf(false) }
        // stringResource can only be called during composition. The messages are therefore
        // resolved here, because onActivate runs outside composition.
        val successMessage = stringResource(R.string.license_activation_success)
        val failureMessage = stringResource(R.string.license_verify_failed)
        // Dismissal goes through the view model, so visibility is driven only by the
        // showLicenseSheet flow and not by local state.
        ModalBottomSheet(
            onDismissRequest = { viewModel.dismissLicenseSheet() },
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            containerColor = Slate900
        ) {
            // The key is trimmed before activation, so pasted surrounding spaces or newlines do
            // not affect the check. Editing the key clears any previous result message. The copied
            // clip carries the label "hardware_id" and the raw identity code.
            LicenseDialogContent(
                hardwareId = hardwareId,
                licenseKey = licenseKey,
                isActivating = isActivating,
                message = activationMessage,
                isError = activationFailed,
                onGenerateCode = { hardwareId = LicenseManager.generateChallengeCode() },
                onKeyChange = {
                    licenseKey = it
                    activationMessage = null
                },
                onCopyCode = {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("hardware_id", hardwareId))
                },
                onActivate = {
                    isActivating = true
                    val success = LicenseManager.activate(licenseKey.trim())
                    activationFailed = !success
                    activationMessage = if (success) successMessage else failureMessage
                    isActivating = false
                }
            )
        }
    }
}

/**
 * Status strip shown below the header. Each state picks one text and one accent colour. The fill
 * is that same accent at 12 to 15 percent alpha, so the strip tints the dark background instead of
 * covering it.
 */
@Composable
fun LicenseStatusBanner(
    state: LicenseManager.State,
    trialCount: Int,
    onActivateClick: () -> Unit,
    compact: Boolean
) {
    // Nothing is drawn for UNVERIFIED. Any other state not listed falls to the else branch, which
    // renders an empty, uncoloured banner.
    if (state == LicenseManager.State.UNVERIFIED) return
    // The when yields a Triple that is destructured straight into text, fill and text colour,
    // which keeps the three values for each state side by side.
    val (text, bgColor, textColor) = when (state) {
        LicenseManager.State.PERMANENT -> Triple(
            stringResource(R.string.license_permanent),
            Emerald400.copy(alpha = 0.15f),
            Emerald400
        )
        // trialCount is passed as the format argument of license_trial. The number shown is
        // whatever LicenseManager.trialCount held when PlannerScreen last recomposed.
        LicenseManager.State.TRIAL -> Triple(
            stringResource(R.string.license_trial, trialCount),
            Cyan400.copy(alpha = 0.12f),
            Cyan400
        )
        LicenseManager.State.EXPIRED -> Triple(
            stringResource(R.string.license_expired),
            ExpiredColor.copy(alpha = 0.15f),
            ExpiredColor
        )
        LicenseManager.State.REVOKED -> Triple(
            stringResource(R.string.license_revoked),
            Red500.copy(alpha = 0.15f),
            Red500
        )
        else -> Triple("", Color.Unspecified, Color.Unspecified)
    }
    // Only an expired or revoked license opens the activation flow
    var clickModifier: Modifier = Modifier
    // Because the modifier is built conditionally, PERMANENT and TRIAL strips have no click
    // handler at all rather than a disabled one, so they give no ripple and no accessibility click
    // action.
    if (state == LicenseManager.State.EXPIRED || state == LicenseManager.State.REVOKED) {
        clickModifier = clickModifier.clickable { onActivateClick() }
    }
    // then(clickModifier) appends the optional click after fillMaxWidth. For the other states it
    // appends the empty Modifier, which changes nothing.
    Surface(
        modifier = Modifier.fillMaxWidth().then(clickModifier),
        shape = RoundedCornerShape(8.dp),
        color = bgColor
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = if (compact) 6.dp else 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = textColor,
                fontSize = if (compact) 11.sp else 12.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(1f)
            )
            // The arrow appears for exactly the states that receive the click modifier above, so
            // it only hints at a working tap target.
            if (state == LicenseManager.State.EXPIRED || state == LicenseManager.State.REVOKED) {
                Icon(
                    Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(if (compact) 14.dp else 16.dp),
                    tint = textColor
                )
            }
        }
    }
}

/**
 * Default phone layout: every card in one scrolling column in a fixed order, with profile editing
 * last. The compact parameter carries PlannerScreen's tightSpacing, not the raw width check.
 */
@Composable
fun CompactPlannerLayout(
    cylinderVolume: Double,
    cylinderPressure: Double,
    sacRate: Double,
    reservePressure: Double,
    selectedGases: List<String>,
    waypoints: List<Waypoint>,
    viewModel: GarneTiaViewModel,
    onShowCustomGas: (Boolean) -> Unit,
    waypointDepth: String,
    waypointTime: String,
    workload: WorkloadType,
    onDepthChange: (String) -> Unit,
    onTimeChange: (String) -> Unit,
    onWorkloadChange: (WorkloadType) -> Unit,
    isCalculating: Boolean,
    errorMessage: String?,
    compact: Boolean,
    landscape: Boolean,
    onNavigateToResult: () -> Unit
) {
    // spacing sets only the gaps between cards in the single column. The two-column branch uses
    // its own fixed 8 dp gaps.
    val spacing = if (compact) 6.dp else 12.dp
    // CompactPlannerLayout receives tightSpacing as compact. Medium landscape has already gone to
    // WidePlannerLayout, so in practice this branch runs only for landscape screens narrower than
    // 360 dp.
    if (landscape && compact) {
        // The two-column layout always forces compact styling on every card, whatever flag the
        // caller passed.
        TwoColumnPlannerLayout(
            cylinderVolume, cylinderPressure, sacRate, reservePressure,
            selectedGases, waypoints, viewModel, onShowCustomGas,
            waypointDepth, waypointTime, workload,
            onDepthChange, onTimeChange, onWorkloadChange,
            isCalculating, errorMessage, onNavigateToResult
        )
    } else {
        // One scroll state covers the whole column, so reaching Calculate at the bottom of
        // DiveProfileForm means scrolling past every other card.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            CylinderCard(cylinderVolume, cylinderPressure, viewModel, compact)
            ConsumptionCard(sacRate, reservePressure, viewModel, compact)
            // Temperature, altitude and ascent rate are collected here rather than in
            // PlannerScreen, so their emissions recompose this layout instead of the whole screen.
            // TwoColumnPlannerLayout and WidePlannerLayout collect the same three flows in the
            // same way.
            DiveSlidersCard(viewModel.temperature.collectAsState().value, viewModel.altitude.collectAsState().value, viewModel, compact)
            // DiverSlidersCard receives the same sacRate value as ConsumptionCard, so both display
            // the rate from one flow.
            DiverSlidersCard(sacRate, viewModel.ascentRate.collectAsState().value, viewModel, compact)
            GasSelectionCard(selectedGases, viewModel, onShowCustomGas, compact)
            DiveProfileForm(
                waypointDepth, waypointTime, workload, waypoints, viewModel,
                isCalculating, errorMessage,
                onDepthChange, onTimeChange, onWorkloadChange,
                onNavigateToResult, compact
            )
        }
    }
}

/**
 * Landscape split for very narrow widths. Cylinder, consumption and the slider cards go on the
 * left, and gases and the profile form go on the right. There is no compact parameter, so every
 * card and gap is fixed at its compact size.
 */
@Composable
fun TwoColumnPlannerLayout(
    cylinderVolume: Double,
    cylinderPressure: Double,
    sacRate: Double,
    reservePressure: Double,
    selectedGases: List<String>,
    waypoints: List<Waypoint>,
    viewModel: GarneTiaViewModel,
    onShowCustomGas: (Boolean) -> Unit,
    waypointDepth: String,
    waypointTime: String,
    workload: WorkloadType,
    onDepthChange: (String) -> Unit,
    onTimeChange: (String) -> Unit,
    onWorkloadChange: (WorkloadType) -> Unit,
    isCalculating: Boolean,
    errorMessage: String?,
    onNavigateToResult: () -> Unit
) {
    // Both columns take weight(1f), so each gets half of the width minus the 8 dp gap, whatever
    // the height of its content.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each column has its own scroll state, so the two sides scroll independently.
        Column(
            modifier = Modifier.weight(1f).fillMaxHeight().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            CylinderCard(cylinderVolume, cylinderPressure, viewModel, true)
            ConsumptionCard(sacRate, reservePressure, viewModel, true)
            DiveSlidersCard(viewModel.temperature.collectAsState().value, viewModel.altitude.collectAsState().value, viewModel, true)
            DiverSlidersCard(sacRate, viewModel.ascentRate.collectAsState().value, viewModel, true)
        }
        Column(
            modifier = Modifier.weight(1f).fillMaxHeight().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            GasSelectionCard(selectedGases, viewModel, onShowCustomGas, true)
            DiveProfileForm(
                waypointDepth, waypointTime, workload, waypoints, viewModel,
                isCalculating, errorMessage,
                onDepthChange, onTimeChange, onWorkloadChange,
                onNavigateToResult, true
            )
        }
    }
}

/**
 * Consumption inputs laid out exactly like CylinderCard: two half-width EditableValueCards whose
 * ranges come from the view model. Edits are clamped to sacRateRange and reservePressureRange as
 * they stand at the moment of the edit.
 */
@Composable
fun ConsumptionCard(
    sacRate: Double,
    reservePressure: Double,
    viewModel: GarneTiaViewModel,
    compact: Boolean
) {
    SectionCard {
        SectionHeader(stringResource(R.string.section_consumption), null, compact)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(if (compact) 6.dp else 8.dp)
        ) {
            EditableValueCard(
                label = stringResource(R.string.sac_rate),
                value = sacRate,
                unit = "L/min",
                onValueChange = { viewModel.setSacRate(it) },
                valueRange = viewModel.sacRateRange,
                modifier = Modifier.weight(1f),
                compact = compact
            )
            EditableValueCard(
                label = stringResource(R.string.reserve_pressure),
                value = reservePressure,
                unit = "bar",
                onValueChange = { viewModel.setReservePressure(it) },
                valueRange = viewModel.reservePressureRange,
                modifier = Modifier.weight(1f),
                compact = compact
            )
        }
    }
}

/**
 * Top bar with the app icon and title on the left, plus a subtitle on wider screens. The My Dives
 * button and the language menu sit on the right, pushed apart by SpaceBetween.
 */
@Composable
fun BrandHeader(
    onOpenMyDives: () -> Unit,
    compact: Boolean,
    onToggleLanguage: (String) -> Unit
) {
    val context = LocalContext.current
    // expanded is a remembered MutableState read through .value. It belongs to this header
    // instance, so an open menu is forgotten if the header leaves composition.
    val expanded = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.size(if (compact) 20.dp else 24.dp),
                    tint = Cyan500
                )
                Spacer(modifier = Modifier.width(if (compact) 6.dp else 10.dp))
                Text(
                    "DIV PRO",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = if (compact) MaterialTheme.typography.titleMedium else MaterialTheme.typography.headlineSmall
                )
            }
            // The subtitle row is dropped on compact widths to save vertical space.
            if (!compact) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Filled.Info,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = Slate600
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        stringResource(R.string.header_subtitle),
                        color = Slate500,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 1.sp,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
        Row(verticalAlignment = Alignment.Top) {
            // The icon button shrinks from 48 dp to 36 dp on compact widths while its icon goes
            // from 24 dp to 20 dp, so the touch area stays larger than the glyph.
            IconButton(
                onClick = onOpenMyDives,
                modifier = Modifier.size(if (compact) 36.dp else 48.dp)
            ) {
                Icon(
                    Icons.Filled.List,
                    contentDescription = null,
                    modifier = Modifier.size(if (compact) 20.dp else 24.dp),
                    tint = Slate400
                )
            }
            // The language choice shows the current language and offers the app's languages.
            Box {
                TextButton(onClick = { expanded.value = true }) {
                    // The label is read from ArrangementSpec.loadLanguagePref(context) on every
                    // recomposition of this header, not held in state.
                    Text(ArrangementSpec.loadLanguagePref(context).label, color = Slate400, fontSize = if (compact) 11.sp else 12.sp)
                }
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    // Items follow AppLanguage declaration order and include the current language.
                    // Selecting one first closes the menu and then passes that entry's code to
                    // onToggleLanguage.
                    AppLanguage.entries.forEach { language ->
                        DropdownMenuItem(
                            text = { Text(language.label) },
                            onClick = {
                                expanded.value = false
                                onToggleLanguage(language.code)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Profile editor used by the single-column and two-column layouts. It owns no state: the drafts
 * belong to PlannerScreen, and the waypoint list, error and running flag belong to the view model.
 * It also watches planResult and triggers navigation when a result appears.
 */
@Composable
fun DiveProfileForm(
    waypointDepth: String,
    waypointTime: String,
    workload: WorkloadType,
    waypoints: List<Waypoint>,
    viewModel: GarneTiaViewModel,
    isCalculating: Boolean,
    errorMessage: String?,
    onDepthChange: (String) -> Unit,
    onTimeChange: (String) -> Unit,
    onWorkloadChange: (WorkloadType) -> Unit,
    onNavigateToResult: () -> Unit,
    compact: Boolean
) {
    val spacing = if (compact) 8.dp else 12.dp
    SectionCard {
        SectionHeader(stringResource(R.string.section_profile), null, compact)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Neither field restricts its input or keyboard type. The drafts are not cleared after
            // adding, so the last depth and time stay ready for the next waypoint.
            OutlinedTextField(
                value = waypointDepth,
                onValueChange = onDepthChange,
                label = { Text(stringResource(R.string.waypoint_depth)) },
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
            OutlinedTextField(
                value = waypointTime,
                onValueChange = onTimeChange,
                label = { Text(stringResource(R.string.waypoint_time)) },
                singleLine = true,
                modifier = Modifier.weight(1f)
            )
        }
        // With four WorkloadType entries, weight(1f) gives each button a quarter of the row.
        // maxLines = 1 keeps a long name such as HEAVY_PUSHING on a single line instead of
        // wrapping it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // There is one button for each WorkloadType entry, in declaration order. The label is
            // the enum name, so it is not localised.
            WorkloadType.entries.forEach { type ->
                OutlinedButton(
                    onClick = { onWorkloadChange(type) },
                    contentPadding = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
                    modifier = Modifier.weight(1f),
                    colors = if (workload == type) ButtonDefaults.outlinedButtonColors(
                        containerColor = Cyan500.copy(alpha = 0.3f), contentColor = Cyan400
                    ) else ButtonDefaults.outlinedButtonColors(contentColor = Slate400)
                ) { Text(type.name, fontSize = 10.sp, maxLines = 1) }
            }
        }
        // The raw field text is passed on unparsed, together with the currently selected workload.
        OutlinedButton(
            onClick = ParsedPlanSubmitAction(waypointDepth, waypointTime, viewModel, workload),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = Cyan400)
        ) {
            // ParsedPlanSubmitAction is evaluated during composition, so the click handler it
            // supplies is rebuilt with the current drafts and workload each time the form
            // recomposes. It receives no setters, so it cannot reset the drafts.
            Text(stringResource(R.string.add_waypoint))
        }
        // Removal is by list position. The index captured here is therefore only valid for the
        // list this row was composed from.
        waypoints.forEachIndexed { index, waypoint ->
            WaypointRow(waypoint, index) { viewModel.removeWaypoint(index) }
        }
        // errorMessage is shown as given. This form never sets or clears it.
        if (errorMessage != null) {
            Text(errorMessage, color = Red500, style = MaterialTheme.typography.bodySmall)
        }
        // Calculation needs at least one waypoint, and it is blocked while a calculation is
        // already running.
        Button(
            onClick = { viewModel.calculate() },
            modifier = Modifier.fillMaxWidth(),
            enabled = waypoints.isNotEmpty() && !isCalculating,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Emerald400)
        ) {
            // During a calculation the button is disabled and shows a small Slate900 spinner in
            // place of the label, so it stays in the same place in the card.
            if (isCalculating) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Slate900, strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.calculate))
            }
        }
        // planResult is collected inside the form itself, so navigation is driven only by the
        // profile form that is currently composed.
        val planResult by viewModel.planResult.collectAsState()
        // The effect is keyed on the result, so it fires once for each new non-null result. It
        // also runs when this form enters composition, so a result that is still non-null
        // navigates again as soon as the form is shown. Only one of the two layouts is composed at
        // a time, so a result triggers a single navigation.
        LaunchedEffect(planResult) {
            // A null result, for example before the first calculation, leaves the effect idle. The
            // effect only calls onNavigateToResult and never clears planResult.
            if (planResult != null) {
                onNavigateToResult()
            }
        }
    }
}

/**
 * Wide-layout counterpart of DiveProfileForm with the same fields and callbacks. Here
 * onNavigateToResult sits earlier in the parameter list, the waypoints get a card of their own,
 * and a Clear button shares the last row with Calculate.
 */
@Composable
fun DiveProfileColumn(
    waypointDepth: String,
    waypointTime: String,
    workload: WorkloadType,
    waypoints: List<Waypoint>,
    viewModel: GarneTiaViewModel,
    onNavigateToResult: () -> Unit,
    isCalculating: Boolean,
    errorMessage: String?,
    onDepthChange: (String) -> Unit,
    onTimeChange: (String) -> Unit,
    onWorkloadChange: (WorkloadType) -> Unit,
    compact: Boolean
) {
    // The outer Column spaces the input card, the waypoint card, the error text and the button
    // row, with a gap that follows the compact flag.
    Column(verticalArrangement = Arrangement.spacedBy(if (compact) 8.dp else 12.dp)) {
        SectionCard {
            SectionHeader(stringResource(R.string.section_profile), null, compact)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(if (compact) 8.dp else 12.dp)
            ) {
                OutlinedTextField(
                    value = waypointDepth,
                    onValueChange = onDepthChange,
                    label = { Text(stringResource(R.string.waypoint_depth)) },
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
                OutlinedTextField(
                    value = waypointTime,
                    onValueChange = onTimeChange,
                    label = { Text(stringResource(R.string.waypoint_time)) },
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The workload buttons match DiveProfileForm's: one per entry, highlighted with
                // the translucent cyan fill when the entry equals the current workload.
                WorkloadType.entries.forEach { type ->
                    OutlinedButton(
                        onClick = { onWorkloadChange(type) },
                        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
                        modifier = Modifier.weight(1f),
                        colors = if (workload == type) ButtonDefaults.outlinedButtonColors(
                            containerColor = Cyan500.copy(alpha = 0.3f), contentColor = Cyan400
                        ) else ButtonDefaults.outlinedButtonColors(contentColor = Slate400)
                    ) { Text(type.name, fontSize = 10.sp, maxLines = 1) }
                }
            }
            OutlinedButton(
                onClick = ParsedPlanSubmitAction(waypointDepth, waypointTime, viewModel, workload),
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Cyan400)
            ) {
                Text(stringResource(R.string.add_waypoint))
            }
        }
        // The waypoint card is omitted entirely when the list is empty, which avoids an empty
        // bordered box.
        if (waypoints.isNotEmpty()) {
            // Rows are listed in waypoint order, and each closure captures its own index. Removing
            // one waypoint shifts the later rows and renumbers them on the next composition.
            SectionCard {
                waypoints.forEachIndexed { index, waypoint ->
                    WaypointRow(waypoint, index) { viewModel.removeWaypoint(index) }
                }
            }
        }
        if (errorMessage != null) {
            Text(errorMessage, color = Red500, style = MaterialTheme.typography.bodySmall)
        }
        // Weights 1 and 2 give Clear a third of the row and Calculate two thirds, less the 12 dp
        // gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Clearing all waypoints is offered only in this wide-layout column. DiveProfileForm
            // removes waypoints one at a time.
            OutlinedButton(
                onClick = { viewModel.clearWaypoints() },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Slate400),
                border = BorderStroke(1.dp, Slate700)
            ) {
                // Clear has no enabled condition, so it can be pressed with an empty list and
                // during a calculation.
                Text(stringResource(R.string.clear))
            }
            // Calculate uses the same enabled rule as in DiveProfileForm: at least one waypoint
            // and no calculation running.
            Button(
                onClick = { viewModel.calculate() },
                modifier = Modifier.weight(2f),
                enabled = waypoints.isNotEmpty() && !isCalculating,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Emerald400)
            ) {
                if (isCalculating) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Slate900, strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.calculate))
                }
            }
        }
    }
    // This collector and its effect sit outside the Column, directly in the composable, so they
    // follow the lifetime of DiveProfileColumn rather than of any card.
    val planResult by viewModel.planResult.collectAsState()
    // This mirrors the effect in DiveProfileForm. Because only one layout is composed at a time, a
    // new result never navigates twice.
    LaunchedEffect(planResult) {
        if (planResult != null) {
            onNavigateToResult()
        }
    }
}

/**
 * Side-by-side layout for medium landscape and very wide portrait screens. The columns scroll
 * separately, and the right one is usually much taller because it holds consumption, both slider
 * cards and the full profile column.
 */
@Composable
fun WidePlannerLayout(
    cylinderVolume: Double,
    cylinderPressure: Double,
    sacRate: Double,
    reservePressure: Double,
    selectedGases: List<String>,
    waypoints: List<Waypoint>,
    viewModel: GarneTiaViewModel,
    onShowCustomGas: (Boolean) -> Unit,
    waypointDepth: String,
    waypointTime: String,
    workload: WorkloadType,
    onDepthChange: (String) -> Unit,
    onTimeChange: (String) -> Unit,
    onWorkloadChange: (WorkloadType) -> Unit,
    onNavigateToResult: () -> Unit,
    isCalculating: Boolean,
    errorMessage: String?,
    compact: Boolean
) {
    // The left column holds cylinder and gases, and the right column holds consumption and the
    // dive profile.
    val spacing = if (compact) 8.dp else 12.dp
    // The gap between the columns follows the compact flag, which here is PlannerScreen's
    // tightSpacing: 8 dp for medium landscape and 12 dp for wide portrait.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        Column(
            modifier = Modifier.weight(1f).fillMaxHeight().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(if (compact) 8.dp else 12.dp)
        ) {
            CylinderCard(cylinderVolume, cylinderPressure, viewModel, compact)
            GasSelectionCard(selectedGases, viewModel, onShowCustomGas, compact)
        }
        Column(
            modifier = Modifier.weight(1f).fillMaxHeight().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(if (compact) 8.dp else 12.dp)
        ) {
            ConsumptionCard(sacRate, reservePressure, viewModel, compact)
            DiveSlidersCard(viewModel.temperature.collectAsState().value, viewModel.altitude.collectAsState().value, viewModel, compact)
            DiverSlidersCard(sacRate, viewModel.ascentRate.collectAsState().value, viewModel, compact)
            // DiveProfileColumn comes last in the right column, so Calculate is reached by
            // scrolling only that column. The left column's scroll position has no effect on it.
            DiveProfileColumn(
                waypointDepth, waypointTime, workload, waypoints, viewModel,
                onNavigateToResult, isCalculating, errorMessage,
                onDepthChange, onTimeChange, onWorkloadChange, compact
            )
        }
    }
}

/**
 * Body of the license bottom sheet. It holds no state: identity code, key, progress and result all
 * come from PlannerScreen, and every action leaves through a callback. The content therefore
 * changes only after the caller updates those values.
 */
@Composable
fun LicenseDialogContent(
    hardwareId: String,
    licenseKey: String,
    isActivating: Boolean,
    message: String?,
    isError: Boolean,
    onGenerateCode: () -> Unit,
    onKeyChange: (String) -> Unit,
    onCopyCode: () -> Unit,
    onActivate: () -> Unit
) {
    // The 32 dp bottom padding keeps the activate button and the result box clear of the sheet's
    // lower edge.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            Icons.Filled.Lock,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = Cyan400
        )
        Spacer(modifier = Modifier.height(12.dp))
        // This heading and the two field labels below are literal strings, unlike the texts loaded
        // with stringResource, so they stay the same whatever language is selected.
        Text(
            "专业授权注册",
            color = Slate300,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            stringResource(R.string.registration_hint),
            color = Slate500,
            fontSize = 13.sp
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            "注册身份码",
            modifier = Modifier.fillMaxWidth(),
            color = Slate400,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(8.dp))
        // An empty identity code shows the generate button. Once a code exists, it is shown, and
        // tapping the row or the icon copies it.
        if (hardwareId.length > 0) {
            Surface(
                modifier = Modifier.fillMaxWidth().clickable { onCopyCode() },
                shape = RoundedCornerShape(12.dp),
                color = Slate800
            ) {
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        hardwareId,
                        color = Slate300,
                        fontFamily = FontFamily.Monospace,
                        modifier = Modifier.weight(1f)
                    )
                    // The icon button and the surrounding Surface both call onCopyCode, so either
                    // tap copies the same text.
                    IconButton(onClick = onCopyCode) {
                        Icon(Icons.Filled.Share, contentDescription = null, tint = Cyan400)
                    }
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                "请将此码发送给管理员以获取激活码",
                modifier = Modifier.fillMaxWidth(),
                color = Slate500,
                fontSize = 11.sp,
                textAlign = TextAlign.Center
            )
        } else {
            // Shown only while no code exists. Its click goes to onGenerateCode, which fills
            // hardwareId in PlannerScreen and so switches this branch.
            OutlinedButton(
                onClick = onGenerateCode,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Cyan400)
            ) {
                Text(stringResource(R.string.license_generate_code))
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            "输入激活码",
            modifier = Modifier.fillMaxWidth(),
            color = Slate400,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        // The key field and the button below both read isActivating, so while it is true neither
        // typing nor a second activation is possible.
        Spacer(modifier = Modifier.height(8.dp))
        // The field is locked while an activation is in progress.
        OutlinedTextField(
            value = licenseKey,
            onValueChange = onKeyChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isActivating,
            placeholder = { Text("EMDV-XXXX-XXXX-XXXX", fontFamily = FontFamily.Monospace, color = Slate600) },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Slate300,
                unfocusedTextColor = Slate300,
                cursorColor = Cyan400,
                focusedBorderColor = Cyan400,
                unfocusedBorderColor = Slate700
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Activation needs a key with at least one non-blank character.
        Button(
            onClick = onActivate,
            modifier = Modifier.fillMaxWidth(),
            enabled = licenseKey.isNotBlank() && !isActivating,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Emerald400)
        ) {
            // The spinner replaces the button label while isActivating is true.
            if (isActivating) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Slate900, strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.license_activate_btn))
            }
        }
        // The spacer is always added, so an 8 dp gap remains below the button even when no message
        // is shown.
        Spacer(modifier = Modifier.height(8.dp))
        if (message != null) {
            // Red marks a failed activation and green a successful one. The colour follows
            // isError, not the message text.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = if (isError) Red500.copy(alpha = 0.15f) else Emerald400.copy(alpha = 0.15f)
            ) {
                Text(
                    message,
                    modifier = Modifier.padding(12.dp),
                    color = if (isError) Red500 else Emerald400,
                    fontSize = 13.sp
                )
            }
        }
    }
}

/**
 * FilterChip showing the key in bold and, beneath it, the O2 percentage with the description. The
 * leading icon is a check when selected and a plus otherwise, signalling that a tap toggles the
 * gas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GasChip(
    name: String,
    fraction: Double,
    description: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The caller's modifier, a weight inside the gas rows, is extended with a 68 dp minimum width.
    // The border passes enabled = true in both states, so only selected switches the outline
    // between Slate700 and Cyan500.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = {
            Column {
                // Tx18/45 carries 0.18. The product 0.18 * 100 may land slightly off 18 in
                // floating point, but roundToInt still shows 18%.
                Text(name, fontWeight = FontWeight.Bold)
                // The O2 fraction is shown as a whole percentage: 0.21 shows "21%" and 1.0 shows
                // "100%".
                Text("${(fraction * 100).roundToInt()}% · $description", fontSize = 10.sp)
            }
        },
        modifier = modifier.widthIn(min = 68.dp),
        leadingIcon = if (selected) {
            { Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(16.dp)) }
        } else {
            { Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(16.dp)) }
        },
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = Cyan500.copy(alpha = 0.3f),
            selectedLabelColor = Cyan400,
            selectedLeadingIconColor = Cyan400
        ),
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = selected,
            borderColor = Slate700,
            selectedBorderColor = Cyan500
        )
    )
}

/**
 * Labelled Double control that combines left and right step arrows with a Slider. The arrows clamp
 * to valueRange and the Slider stays within it, so onValueChange receives only in-range values
 * from this control.
 */
@Composable
fun LabeledSlider(
    label: String,
    value: Double,
    unit: String,
    onValueChange: (Double) -> Unit,
    step: Double,
    valueRange: ClosedFloatingPointRange<Double>,
    modifier: Modifier,
    compact: Boolean
) {
    val buttonSize = if (compact) 20.dp else 24.dp
    // fontSize is a plain Int converted with .sp where it is used, so the compact and normal sizes
    // are 12 and 14 sp.
    val fontSize = if (compact) 12 else 14
    val padding = if (compact) 6.dp else 8.dp
    val spacing = if (compact) 4.dp else 6.dp
    // Clip and border share one shape, so the translucent fill stays inside the rounded outline.
    // This matches the styling of EditableValueCard.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(if (compact) 6.dp else 8.dp))
            .border(1.dp, Slate700.copy(alpha = 0.6f), RoundedCornerShape(if (compact) 6.dp else 8.dp)),
        color = Slate900.copy(alpha = 0.4f)
    ) {
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(label, color = Slate400, fontSize = fontSize.sp)
                // The value is printed with Double.toString, so 20.0 shows as "20.0". A value
                // widened from the slider's Float may show many decimal digits.
                Text("$value $unit", color = Slate300, fontSize = fontSize.sp, fontWeight = FontWeight.SemiBold)
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacing)
            ) {
                // The arrows move by the given step and clamp to the range. At either end the
                // value stays put.
                IconButton(
                    onClick = { onValueChange((value - step).coerceIn(valueRange)) },
                    modifier = Modifier.size(buttonSize)
                ) {
                    Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null, tint = Cyan400)
                }
                // The Slider works in Float, so the Double range and value are narrowed here and
                // widened again on change. The slider itself keeps values within the range.
                Slider(
                    value = value.toFloat(),
                    onValueChange = { onValueChange(it.toDouble()) },
                    valueRange = valueRange.start.toFloat()..valueRange.endInclusive.toFloat(),
                    modifier = Modifier.weight(1f)
                )
                // step is used as given. With step 0.5 and range 0.0..5.0, a value of 4.8 becomes
                // 5.0 rather than 5.3, and at 5.0 the arrow leaves it there.
                IconButton(
                    onClick = { onValueChange((value + step).coerceIn(valueRange)) },
                    modifier = Modifier.size(buttonSize)
                ) {
                    Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = Cyan400)
                }
            }
        }
    }
}

/**
 * Section title with an optional leading icon. Every call in this file passes null, so the planner
 * cards show only the title Text.
 */
@Composable
fun SectionHeader(title: String, icon: ImageVector?, compact: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(if (compact) 14.dp else 16.dp),
                tint = Cyan500
            )
            // The gap after the icon is 6 dp normally and 4 dp when compact. It is skipped
            // together with the icon.
            Spacer(modifier = Modifier.width(if (!compact) 6.dp else 4.dp))
        }
        Text(
            title,
            color = Slate400,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 2.sp,
            style = if (compact) MaterialTheme.typography.labelSmall else MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * One compact row per waypoint: the one-based position, the depth in its band colour, the workload
 * name in its own colour, and a remove button. Only depth and workload are read from the Waypoint.
 */
@Composable
fun WaypointRow(waypoint: Waypoint, index: Int, onRemove: () -> Unit) {
    // Depth bands, inclusive at the upper edge: up to 10 m, up to 30 m, up to 45 m, then deeper.
    // For example, 30.0 m is in the Cyan500 band and 30.5 m is orange.
    val depthColor = if (waypoint.depth <= 10.0) {
        Cyan400
    } else if (waypoint.depth <= 30.0) {
        Cyan500
    } else if (waypoint.depth <= 45.0) {
        ColorOrange
    } else {
        Red500
    }
    // The workload is stored as a string and mapped back through fromString. This when expression
    // has no else branch, so every WorkloadType entry needs a colour here. A new entry stops this
    // from compiling until a colour is added.
    val workload = WorkloadType.fromString(waypoint.workload)
    val workloadColor = when (workload) {
        WorkloadType.RESTING -> Cyan400
        WorkloadType.LIGHT_WORK -> Slate400
        WorkloadType.MEDIUM_WORK -> Cyan500
        WorkloadType.HEAVY_PUSHING -> ColorOrange
    }
    // The row uses the same clip-plus-border construction as SectionCard, with an 8 dp shape, so
    // each row reads as its own small card inside the section.
    Surface(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, Slate700, RoundedCornerShape(8.dp)),
        color = Slate900.copy(alpha = 0.6f)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The displayed number is one-based, but removal still uses the zero-based index.
            Text("${index + 1}", color = Slate500, fontSize = 12.sp)
            Spacer(modifier = Modifier.width(8.dp))
            // The depth is printed in its default string form with no unit conversion, followed by
            // a literal " m".
            Text("${waypoint.depth} m", color = depthColor, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.width(8.dp))
            // The workload name takes the remaining width through weight(1f), which pushes the
            // remove button to the right edge.
            Text(workload.name, color = workloadColor, fontSize = 11.sp, modifier = Modifier.weight(1f))
            // onRemove is the caller's closure over this row's index. The row itself never touches
            // the list.
            IconButton(onClick = onRemove, modifier = Modifier.size(28.dp)) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = Slate500)
            }
        }
    }
}

/**
 * Number card with a minus arrow, the formatted value and a plus arrow. Tapping the value opens a
 * dialog for typed input. The arrows and the dialog both clamp to valueRange before calling
 * onValueChange, so this card passes only in-range values upward. The dialog state is local to
 * each card.
 */
@Composable
fun EditableValueCard(
    label: String,
    value: Double,
    unit: String,
    onValueChange: (Double) -> Unit,
    valueRange: ClosedFloatingPointRange<Double>,
    modifier: Modifier,
    compact: Boolean
) {
    val buttonSize = if (compact) 20.dp else 24.dp
    // The label uses fontSize and the value text uses fontSize + 2, giving 10 and 12 sp when
    // compact and 12 and 14 sp otherwise.
    val fontSize = if (compact) 10 else 12
    val padding = if (compact) 6.dp else 8.dp
    val spacing = if (compact) 4.dp else 6.dp
    val innerSpacing = if (compact) 2.dp else 4.dp
    // showEditDialog and editText are remembered per card, so each card keeps its own dialog
    // state. editText is refilled every time the dialog opens.
    var showEditDialog by remember { mutableStateOf(false) }
    var editText by remember { mutableStateOf("") }
    // The dialog title shows the allowed range, so the user sees the bounds that confirm will
    // clamp to.
    if (showEditDialog) {
        // Confirm and Cancel both close the dialog, and only Confirm with parseable text calls
        // onValueChange. Dismissing by tapping outside behaves like Cancel.
        AlertDialog(
            onDismissRequest = { showEditDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    val parsed = editText.toDoubleOrNull()
                    if (parsed != null) {
                        // Typed input is clamped to the card's range instead of being rejected, so
                        // 999 in a 0..300 field becomes 300. Text that does not parse as a Double
                        // is dropped, and the dialog still closes with the value unchanged.
                        onValueChange(parsed.coerceIn(valueRange))
                    }
                    showEditDialog = false
                }) {
                    Text(stringResource(R.string.confirm), color = Cyan400)
                }
            },
            dismissButton = {
                TextButton(onClick = { showEditDialog = false }) {
                    Text(stringResource(R.string.cancel), color = Slate400)
                }
            },
            title = {
                Text("$label (${valueRange.start} - ${valueRange.endInclusive} $unit)", color = Slate300)
            },
            text = {
                OutlinedTextField(
                    value = editText,
                    onValueChange = { editText = it },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
            },
            shape = RoundedCornerShape(12.dp),
            containerColor = Slate900
        )
    }
    // Whole numbers are shown without a decimal part
    val displayValue = if (value % 1.0 == 0.0) {
        // This branch is reached only when the value has no fractional part, so toInt loses
        // nothing: 15.0 shows as "15".
        value.toInt().toString()
    } else {
        // "%.1f" rounds to one decimal place, so 12.34 is shown as 12.3. String.format uses the
        // default locale, so the decimal separator follows the device language.
        String.format("%.1f", value)
    }
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(if (compact) 6.dp else 8.dp))
            .border(1.dp, Slate700.copy(alpha = 0.6f), RoundedCornerShape(if (compact) 6.dp else 8.dp)),
        color = Slate900.copy(alpha = 0.4f)
    ) {
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            Text(label, color = Slate400, fontSize = fontSize.sp)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(innerSpacing)
            ) {
                // Each arrow steps by exactly 1.0 and clamps the result. With a range starting at
                // 10, a value of 10.5 goes to 10, not 9.5. At either end of the range the arrow
                // has no effect.
                IconButton(
                    onClick = { onValueChange((value - 1.0).coerceIn(valueRange)) },
                    modifier = Modifier.size(buttonSize)
                ) {
                    Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null, tint = Cyan400)
                }
                // The value text takes the middle through weight(1f) and is centred, so the arrows
                // stay at the card's edges however many digits are shown.
                Text(
                    "$displayValue $unit",
                    modifier = Modifier.weight(1f).clickable {
                        // The editor is prefilled with the displayed text, not the raw value. A
                        // value of 12.34 therefore opens as "12.3", and confirming it unchanged
                        // stores 12.3.
                        editText = displayValue
                        showEditDialog = true
                    },
                    color = Slate300,
                    fontSize = (fontSize + 2).sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                // Example with range 0.0..300.0: at 299.5 this arrow yields 300.0, and at 300.0 it
                // yields 300.0 again. onValueChange is still called, with an unchanged value.
                IconButton(
                    onClick = { onValueChange((value + 1.0).coerceIn(valueRange)) },
                    modifier = Modifier.size(buttonSize)
                ) {
                    Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = Cyan400)
                }
            }
        }
    }
}
