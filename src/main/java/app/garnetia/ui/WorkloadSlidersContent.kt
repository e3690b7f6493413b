/*
 * Builds a workload form from depth and time value cards, a row of chips for the workload types, a
 * summary line, a warning for heavy pushing, and calculate, reset and save buttons. Depth and time
 * arrive as strings and are only parsed for display, and every edit goes back to the caller as a
 * Float through the callbacks, so the caller owns that state. The buttons call the view model
 * directly. An effect watches the view model's saved flow and calls onFinished when the flag is
 * true.
 */
package app.garnetia.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renrafen.pro.R
import com.renrafen.pro.model.WorkloadType
import garnetia.viewmodel.GarneTiaViewModel

/**
 * Emits its children straight into the caller's layout with no enclosing Column, so the caller
 * decides how they stack. readOnly disables saving and shows a spinner. progress is only displayed
 * in the summary line.
 */
@Composable
fun WorkloadSlidersContent(compact: Boolean, workloadType: WorkloadType, workloadTypes: List<String>, subtitle: String?, viewModel: GarneTiaViewModel, depthInput: String, onDepthChange: (Float) -> Unit, timeInput: String, onTimeChange: (Float) -> Unit, onWorkloadTypeSelected: (WorkloadType) -> Unit, progress: Float, readOnly: Boolean, onFinished: () -> Unit) {
        // 8 dp in compact mode and 12 dp otherwise; it is used only for the space under the
        // header.
        val gap = if (compact) 8.dp else 12.dp

        SectionHeader(stringResource(R.string.garnetia_170), Icons.Default.Build, compact)
        Spacer(Modifier.height(gap))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(if (compact) 4.dp else 8.dp),
        ) {
            // Text that does not parse falls back to 0.0. For example "12.5" shows 12.5, while ""
            // or "abc" shows 0.0. Edits come back as Double and are narrowed to Float before
            // reaching the caller.
            EditableValueCard(
                label = stringResource(R.string.garnetia_171),
                value = depthInput.toDoubleOrNull() ?: 0.0,
                unit = stringResource(R.string.garnetia_176),
                onValueChange = { value: Double -> onDepthChange(value.toFloat()) },
                valueRange = 0.0..100.0,
                modifier = Modifier.weight(1f),
                compact = compact,
            )
            // Parsed the same way as depth, so unreadable time text displays 0.0, which is below
            // the 1.0 lower end of the range handed to the card.
            EditableValueCard(
                label = stringResource(R.string.garnetia_172),
                value = timeInput.toDoubleOrNull() ?: 0.0,
                unit = stringResource(R.string.garnetia_178),
                onValueChange = { value: Double -> onTimeChange(value.toFloat()) },
                valueRange = 1.0..120.0,
                modifier = Modifier.weight(1f),
                compact = compact,
            )
        }

        Spacer(Modifier.height(if (compact) 8.dp else 12.dp))

        Text(
            stringResource(R.string.garnetia_173),
            color = LabelColor,
            fontWeight = FontWeight.Medium,
            style = if (compact) MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp) else MaterialTheme.typography.labelSmall
        )
        Spacer(Modifier.height(6.dp))
        // Each chip has weight 1f, so all chips share the row width equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(if (compact) 3.dp else 6.dp),
        ) {
            // Chips come from WorkloadType.entries, not from the workloadTypes parameter, which
            // only feeds the list further down.
            WorkloadType.entries.forEach { type ->
                val selected = workloadType == type
                // Each workload type has its own highlight colour when selected
                val chipColor = if (selected) {
                    // This when is an expression with no else, so it lists every WorkloadType
                    // entry and there are exactly four chips. A new entry will not compile until
                    // it gets a colour here. RESTING and MEDIUM_WORK share AccentColor.
                    when (type) {
                        WorkloadType.RESTING -> AccentColor
                        WorkloadType.LIGHT_WORK -> LightWorkColor
                        WorkloadType.MEDIUM_WORK -> AccentColor
                        WorkloadType.HEAVY_PUSHING -> ColorOrange
                    }
                } else {
                    CardColor
                }
                // The clip comes before clickable, so the click ripple stays inside the rounded
                // corners. The shape argument repeats the same radius for drawing.
                Surface(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(if (compact) 6.dp else 8.dp))
                        .clickable { onWorkloadTypeSelected(type) },
                    shape = RoundedCornerShape(if (compact) 6.dp else 8.dp),
                    color = chipColor,
                    border = if (selected) BorderStroke(1.dp, SelectedBorderColor) else null,
                ) {
                    // The label is the raw enum name, such as HEAVY_PUSHING, not a localized
                    // string.
                    Text(
                        text = type.name,
                        modifier = Modifier.padding(vertical = if (compact) 6.dp else 8.dp),
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }

        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(6.dp),
            color = CardColor.copy(alpha = 0.5f),
        ) {
            // progress is formatted with Float.toString. For example, MEDIUM_WORK with 1.5f reads
            // "MEDIUM_WORK ×1.5".
            Text(
                text = "${workloadType.name} ×$progress",
                modifier = Modifier.padding(if (compact) 8.dp else 12.dp),
            )
        }

        // Shown only for HEAVY_PUSHING. The warning is an icon with a null content description and
        // no text.
        if (workloadType == WorkloadType.HEAVY_PUSHING) {
            Spacer(Modifier.height(8.dp))
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(6.dp),
                color = ColorOrange.copy(alpha = 0.1f),
                border = BorderStroke(1.dp, ColorOrange.copy(alpha = 0.3f)),
            ) {
                Icon(
                    imageVector = Icons.Default.Warning,
                    contentDescription = null,
                    modifier = Modifier.padding(if (compact) 6.dp else 8.dp),
                    tint = ColorOrange,
                )
            }
        }

        Spacer(Modifier.height(if (compact) 8.dp else 12.dp))
        // The raw input strings go to calculate, not the parsed values shown in the cards, so
        // parsing and range checks for the calculation happen in the view model.
        Button(
            onClick = { viewModel.calculate(depthInput, timeInput, workloadType) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AccentColor),
        ) {
            Icon(Icons.Default.PlayArrow, contentDescription = null)
        }

        // The spacer and list appear only when there are entries. The same emptiness check also
        // gates the save button below.
        if (workloadTypes.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            // heightIn caps the list at 200 dp and scrolls it beyond that, so a long list cannot
            // push the buttons off the form.
            LazyColumn(
                modifier = Modifier.heightIn(max = 200.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each entry is a plain string shown as it is.
                items(workloadTypes) { entry ->
                    Text(text = entry)
                }
            }
        }

        // When present, the subtitle appears in red below the list; an empty string still renders
        // along with its spacer.
        if (subtitle != null) {
            Spacer(Modifier.height(8.dp))
            Text(text = subtitle, color = ColorRed, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Reset calls clearWaypoints and is not disabled when readOnly is true.
            OutlinedButton(
                onClick = { viewModel.clearWaypoints() },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MutedColor),
                border = BorderStroke(1.dp, BorderColor),
            ) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
            // With weights 2f against 1f, save takes two thirds of the row width left after the 12
            // dp gap. It is enabled only when workloadTypes is non-empty and readOnly is false.
            Button(
                onClick = { viewModel.save() },
                modifier = Modifier.weight(2f),
                enabled = workloadTypes.isNotEmpty() && !readOnly,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = SecondaryAccentColor),
            ) {
                // While readOnly, the disabled button shows a spinner in place of the tick.
                if (readOnly) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp))
                } else {
                    Icon(Icons.Default.Done, contentDescription = null)
                }
            }
        }
        // collectAsState with no initial value reads a StateFlow. Each new saved value recomposes
        // the form.
        val saved by viewModel.uiState.saved.collectAsState()
        // The effect is keyed on saved, so it restarts whenever the flag changes. onFinished
        // therefore runs on first composition if saved is already true, and again after each
        // change from false to true.
        LaunchedEffect(saved) {
            if (saved) {
                onFinished()
            }
        }
    }
