/*
 * Builds the gas-management section as Compose content: preset mixes appear as toggle chips,
 * selected gases are listed with colours graded by oxygen fraction, and fixed ppO2 limits are
 * shown at the bottom. Each chip reads its state from viewModel.hasGas and toggles it with addGas
 * or removeGas. The add chip passes control back to the caller through onGasSelected. The
 * selected-gas list comes from the gases parameter rather than the view model, so the chips and
 * the list agree only when the caller passes a list that matches the view model's selection.
 */
package app.garnetia.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.PropaneTank
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renrafen.pro.R
import com.renrafen.pro.model.GasInfo
import garnetia.viewmodel.GarneTiaViewModel

/**
 * Emits its children one after another with no wrapping container, so the caller's parent layout
 * (typically a Column) decides how they stack.
 */
@Composable
fun GasDetailsContent(
    compact: Boolean,
    gases: List<GasInfo>,
    mixTriples: List<Triple<String, Double, String>>,
    viewModel: GarneTiaViewModel,
    onGasSelected: (Int) -> Unit
) {
    // Only the gap under the header depends on compact; every other gap is fixed.
    val spacing = if (compact) 8.dp else 12.dp

    // Header
    SectionHeader(
        title = stringResource(R.string.gas_management),
        icon = Icons.Filled.PropaneTank,
        compact = compact
    )
    Spacer(Modifier.height(spacing))
    Text(
        stringResource(R.string.title_selected_gasses),
        color = SelectedRed,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelSmall
    )
    Spacer(Modifier.height(8.dp))

    // Gas Buttons: the first three mixes in one row, the rest plus the add chip in a second row
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each triple is destructured as id, oxygen fraction and description. The first row
            // takes at most three mixes, each weighted 1f so they share the width equally; two
            // mixes would each take half.
            mixTriples.take(3).forEach { (gasId, fO2, description) ->
                val isSelected = viewModel.hasGas(gasId)
                // Arguments are positional, so their order must match GasChip's parameter order.
                GasChip(
                    gasId,
                    fO2,
                    description,
                    isSelected,
                    {
                        // isSelected is read during composition, so a tap removes a gas the chip
                        // showed as selected and otherwise adds it with its fraction. The chip
                        // shows the new state only after this composable recomposes.
                        if (isSelected) viewModel.removeGas(gasId)
                        else viewModel.addGas(gasId, fO2)
                    },
                    Modifier.weight(1f)
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Mixes from the fourth onward share the second row with the add chip. With five
            // mixes, that row holds two chips plus the add chip, each a third of the width. With
            // three or fewer, the add chip fills the row alone.
            mixTriples.drop(3).forEach { (gasId, fO2, description) ->
                val isSelected = viewModel.hasGas(gasId)
                GasChip(
                    gasId,
                    fO2,
                    description,
                    isSelected,
                    {
                        if (isSelected) viewModel.removeGas(gasId)
                        else viewModel.addGas(gasId, fO2)
                    },
                    Modifier.weight(1f)
                )
            }
            // The add chip is created with selected = false and does not toggle anything; it only
            // calls onGasSelected with 0, and the caller decides what that means. The 68dp minimum
            // height keeps it level with the gas chips beside it.
            FilterChip(
                selected = false,
                onClick = { onGasSelected(0) },
                label = { Text(stringResource(R.string.add_gas)) },
                modifier = Modifier.weight(1f).heightIn(min = 68.dp),
                leadingIcon = { Icon(Icons.Default.Add, contentDescription = null) },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = ColorLightGreen.copy(alpha = 0.3f),
                    selectedLabelColor = ColorTeal,
                    selectedLeadingIconColor = ColorTeal
                ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = true,
                    selected = false,
                    borderColor = ColorDarkGreen,
                    selectedBorderColor = ColorLightGreen
                )
            )
        }
    }

    Spacer(Modifier.height(16.dp))
    Text(
        stringResource(R.string.selected_gas_info),
        color = ColorLightGreen,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelSmall
    )
    Spacer(Modifier.height(8.dp))

    // Gas Info Rows
    if (gases.isEmpty()) {
        // Placeholder shown when the caller passes an empty list.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = ColorOrange.copy(alpha = 0.4f),
            border = BorderStroke(1.dp, ColorDarkGreen.copy(alpha = 0.5f))
        ) {
            Text(stringResource(R.string.no_gas_selected))
        }
    } else {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The index and the full list are handed to GasInfoRow, so each row can relate its gas
            // to the others.
            gases.forEachIndexed { index, gas ->
                // Colours graded by oxygen fraction
                val backColor = when {
                    // Thresholds run from highest to lowest and the first match wins. For example,
                    // 0.36 fails 1.0 and 0.5 and lands on 0.32. Exactly 0.5 falls in the second
                    // band, and 0.21 reaches the orange fallback at the stronger 0.4 alpha.
                    gas.fO2 >= 1.0 -> ColorPink.copy(alpha = 0.2f)
                    gas.fO2 >= 0.5 -> ColorLightGreen.copy(alpha = 0.2f)
                    gas.fO2 >= 0.32 -> Color(0xFF8B5CF6).copy(alpha = 0.2f)
                    else -> ColorOrange.copy(alpha = 0.4f)
                }
                // Uses the same thresholds as backColor, so changing a band in one when means
                // changing it in the other. Below 0.32 the accent is ColorDarkGreen rather than
                // the background's orange.
                val accentColor = when {
                    gas.fO2 >= 1.0 -> ColorPink
                    gas.fO2 >= 0.5 -> ColorLightGreen
                    gas.fO2 >= 0.32 -> Color(0xFF8B5CF6)
                    else -> ColorDarkGreen
                }
                // The border is drawn in the accent colour at half alpha.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = backColor,
                    border = BorderStroke(1.dp, accentColor.copy(alpha = 0.5f))
                ) {
                    GasInfoRow(gases, accentColor, gas, viewModel, index)
                }
            }
        }
    }

    Spacer(Modifier.height(12.dp))
    // SpaceBetween pushes the bottom-limit group to the left edge and the deco-limit group to the
    // right.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.ppo2_max_bottom),
                color = SelectedRed,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(Modifier.width(8.dp))
            // A literal string, not derived from the gases or the view model, so changing the
            // limit used elsewhere does not update this label.
            Text(
                "1.4",
                color = ColorValueText,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.width(4.dp))
            Text(
                stringResource(R.string.unit_bar),
                color = ColorUnitText,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.ppo2_max_deco),
                color = SelectedRed,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(Modifier.width(8.dp))
            // Also a literal; it changes only if edited here.
            Text(
                "1.6",
                color = ColorValueText,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.width(4.dp))
            Text(
                stringResource(R.string.unit_bar),
                color = ColorUnitText,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
