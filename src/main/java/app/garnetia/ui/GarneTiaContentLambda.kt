/*
 * Draws one section of a dive plan result at a time, chosen by a fixed index, from a single
 * GarneTiaResult given at construction. The composable invoke dispatches on that index. Each
 * wrapping case builds a new instance for the index below it and invokes it inside SectionCard.
 * The bare layouts cover bailout gas, bailout and regular deco stops, gas switches, gradient
 * factors, gas volumes and stage tables. Row, banner and table rendering is delegated to
 * GarneTiaUi helpers, while this code arranges them, picks colours and derives totals and running
 * times. No state is kept apart from the result and index, so each recomposition reads the result
 * again.
 */
package app.garnetia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assignment
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.LocalGasStation
import androidx.compose.material.icons.filled.Stairs
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.HorizontalDivider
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
import com.renrafen.pro.model.GarneTiaResult

/**
 * Palette for the result sections: some entries alias shared GarneTiaUi colours and the rest are
 * fixed ARGB literals.
 */
private val ColorBright = GarneTiaUi.colorDefault
private val ColorCyan = Color(0xFF22D3EE)
private val ColorDecoStop = GarneTiaUi.colorDecoStop
private val ColorDivider = GarneTiaUi.colorDivider
private val ColorGreen = Color(0xFF34D399)
private val ColorHighlight = Color(0xFF06B6D4)
private val ColorMuted = GarneTiaUi.colorText
private val ColorSuccess = Color(0xFF10B981)
private val ColorWhite = Color.White
/**
 * Unlike the other colours, ColorWork and ColorWorkLight are public top-level values, so code
 * outside this file can reference them.
 */
val ColorWork = Color(0xFF1E293B)
val ColorWorkLight = Color(0xFF67E8F9)

/**
 * Card contents and list items of the dive plan result screen; [caseIndex] selects which one is drawn.
 */
class GarneTiaContentLambda(private val result: GarneTiaResult, private val caseIndex: Int) {
    // Declared as an operator so an instance can be called like a function, as the wrapping cases
    // do with GarneTiaContentLambda(result, n)().
    @Composable
    operator fun invoke() {
        // Each odd index up to 9, plus 13 and 15, draws the even index below it inside a SectionCard,
        // so a section's bare content and its carded form always stay identical. 11, 12, 14 and 16
        // to 22 are drawn unwrapped, and every index above 22 or below 0 falls through to
        // ResultErrorMessage.
        when (caseIndex) {
            0 -> Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Column {
                    Text(stringResource(R.string.bailout_section_title), color = ColorGreen, style = MaterialTheme.typography.labelMedium)
                    Text(stringResource(R.string.bailout_description), color = ColorMuted, style = MaterialTheme.typography.labelSmall)
                }
                // The bailout bottom gas is truncated, not rounded, so 1234.9 is shown as "1234
                // L".
                Text("${result.bailoutBottomGas.toInt()} L", color = ColorBright, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineLarge)
            }
            1 -> SectionCard { GarneTiaContentLambda(result, 0)() }
            2 -> {
                GarneTiaUi.IconTitleRow(stringResource(R.string.bailout_deco_title), Icons.Filled.Stairs, stringResource(R.string.bailout_deco_subtitle))
                if (result.bailoutStops.isEmpty()) {
                    Text(stringResource(R.string.bailout_deco_none), color = ColorDecoStop)
                } else {
                    // Stops are numbered from 1 rather than from the list index.
                    result.bailoutStops.forEachIndexed { i, stop ->
                        GarneTiaUi.DecoStopRow(stop, i + 1)
                        // The divider goes only between rows, so three stops get dividers after
                        // the first and second rows and none after the last.
                        if (i < result.bailoutStops.size - 1) HorizontalDivider(Modifier.padding(vertical = 6.dp), color = ColorWork)
                    }
                }
            }
            3 -> SectionCard { GarneTiaContentLambda(result, 2)() }
            4 -> {
                GarneTiaUi.IconTitleRow(stringResource(R.string.section_gas_usage), Icons.Filled.Warning, stringResource(R.string.bailout_plan_title))
                if (result.bailoutPlanDetails.isEmpty()) {
                    Text(stringResource(R.string.no_bailout_active), color = ColorMuted)
                } else {
                    // The table rows come from the stages returned by mergeStages, not from
                    // bailoutPlanDetails directly.
                    val visible = GarneTiaUi.mergeStages(result.bailoutPlanDetails)
                    // Running time at the end of each merged stage, starting from 0
                    val timeline = mutableListOf<Double>(); timeline.add(0.0)
                    // For merged stage times 5, 3 and 10 the timeline becomes [0, 5, 8, 18]; it
                    // always holds one more entry than visible.
                    var running = 0.0; for (stage in visible) { running += stage.time; timeline.add(running) }
                    GarneTiaUi.PlanTableHeader(0)
                    Spacer(Modifier.height(4.dp))
                    // Row i is given timeline[i + 1], the running time at the end of its own
                    // stage, so the example rows show 5, 8 and 18; the index cannot go past the
                    // end because of the extra leading zero.
                    visible.forEachIndexed { i, stage -> GarneTiaUi.GasStageRow(stage, timeline[i + 1], i); if (i < visible.size - 1) HorizontalDivider(Modifier.padding(vertical = 2.dp), color = ColorWork.copy(alpha = 0.5f)) }
                    Spacer(Modifier.height(12.dp))
                    HorizontalDivider(color = ColorDivider)
                    Spacer(Modifier.height(8.dp))
                    // Both footer totals are summed over the raw bailoutPlanDetails entries rather
                    // than the merged list. The time is passed as a Double format argument, while
                    // the gas is truncated to whole litres.
                    var totalTime = 0.0; result.bailoutPlanDetails.forEach { totalTime += it.time }
                    var totalGas = 0.0; result.bailoutPlanDetails.forEach { totalGas += it.volumeUsed }
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(stringResource(R.string.total_time), color = ColorMuted, style = MaterialTheme.typography.labelMedium)
                            Text(stringResource(R.string.runtime_value, totalTime), color = ColorBright, fontWeight = FontWeight.Bold)
                        }
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(stringResource(R.string.total_gas), color = ColorMuted, style = MaterialTheme.typography.labelMedium)
                            Text("${totalGas.toInt()} L", color = ColorBright, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
            5 -> SectionCard { GarneTiaContentLambda(result, 4)() }
            6 -> {
                GarneTiaUi.IconTitleRow(stringResource(R.string.section_deco_title), Icons.Filled.Stairs, stringResource(R.string.section_deco_schedule))
                if (result.stops.isEmpty()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // When no stops exist, a check icon and a message are shown instead of an
                        // empty list.
                        Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = ColorDecoStop)
                        Spacer(Modifier.width(8.dp))
                        Text(stringResource(R.string.no_decompression_required), color = ColorGreen)
                    }
                } else {
                    // Detail rows are numbered from 1 and separated by spacers, with none after
                    // the last row.
                    result.stops.forEachIndexed { i, stop -> GarneTiaUi.DecoStopDetailRow(stop, i + 1); if (i < result.stops.size - 1) Spacer(Modifier.height(8.dp)) }
                }
            }
            7 -> SectionCard { GarneTiaContentLambda(result, 6)() }
            8 -> {
                GarneTiaUi.IconTitleRow(stringResource(R.string.section_gas_legend_title), Icons.Filled.SwapHoriz, stringResource(R.string.section_gas_legend_subtitle))
                // gasSwitches may be null, and a null list and an empty list both lead to the
                // no_gas_switches message.
                if (!result.gasSwitches.isNullOrEmpty()) {
                    result.gasSwitches.forEachIndexed { i, sw -> GarneTiaUi.GasSwitchRow(sw, i + 1); if (i < result.gasSwitches.size - 1) Spacer(Modifier.height(8.dp)) }
                } else {
                    Text(stringResource(R.string.no_gas_switches), color = ColorMuted)
                }
            }
            9 -> SectionCard { GarneTiaContentLambda(result, 8)() }
            10 -> {
                GarneTiaUi.IconTitleRow(stringResource(R.string.deco_summary_title), Icons.Filled.Stairs, stringResource(R.string.deco_summary_subtitle))
                if (result.stops.isEmpty()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(20.dp), tint = ColorDecoStop)
                        Spacer(Modifier.width(8.dp))
                        Text(stringResource(R.string.no_decompression_short), color = ColorGreen, style = MaterialTheme.typography.bodyMedium)
                    }
                } else {
                    // Each stop time is truncated before summing, so stops of 2.6 and 3.6 minutes
                    // give 5 minutes, not 6.
                    val totalDecoTime = result.stops.sumOf { it.time.toInt() }
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        GarneTiaUi.InfoBanner(stringResource(R.string.stops_count), "${result.stops.size}", ColorDecoStop)
                        GarneTiaUi.InfoBanner(stringResource(R.string.deco_time_label), "$totalDecoTime min", ColorWorkLight)
                        // maxOf cannot throw here because this branch runs only when stops is
                        // non-empty, and the deepest depth is truncated to whole metres.
                        GarneTiaUi.InfoBanner(stringResource(R.string.deepest_stop), "${result.stops.maxOf { it.depth }.toInt()} m", ColorCyan)
                    }
                    Spacer(Modifier.height(12.dp))
                    // Only the first three stops are listed
                    result.stops.take(3).forEachIndexed { i, stop -> GarneTiaUi.CompactDecoStopRow(stop, i + 1); if (i < result.stops.size - 1 && i < 2) HorizontalDivider(Modifier.padding(vertical = 4.dp), color = ColorWork) }
                    // The more_stops text is given the full stop count, not the number of hidden
                    // stops, and it appears only when more than three stops exist.
                    if (result.stops.size > 3) { Spacer(Modifier.height(8.dp)); Text(stringResource(R.string.more_stops, result.stops.size), color = ColorSuccess, style = MaterialTheme.typography.labelMedium) }
                }
            }
            11 -> buildGfLimitsCard()
            12 -> buildGasVolumesCard()
            13 -> SectionCard { GarneTiaContentLambda(result, 12)() }
            14 -> buildGasNamesCard()
            15 -> SectionCard { GarneTiaContentLambda(result, 14)() }
            16 -> GarneTiaUi.ResultOverview(result)
            17 -> buildGasSummaryCard()
            18 -> buildPlanDetailsCard()
            19 -> buildPlanDetailsItem()
            20 -> GarneTiaUi.ResultDetails(result)
            21 -> buildOxygenItem()
            22 -> buildDecoScheduleItem()
            else -> GarneTiaUi.ResultErrorMessage(result)
        }
    }
    @Composable
    private fun buildGfLimitsCard() {
        GarneTiaUi.IconTitleRow(stringResource(R.string.section_gf_title), Icons.Filled.Tune, stringResource(R.string.section_gf_subtitle))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // These two labels are literal strings, unlike the other labels, which come from
            // string resources.
            GarneTiaUi.GfValue("GF Low", result.gfLow, ColorWorkLight)
            GarneTiaUi.GfValue("GF High", result.gfHigh, ColorDecoStop)
        }
    }
    @Composable
    private fun buildGasVolumesCard() {
        GarneTiaUi.IconTitleRow(stringResource(R.string.section_gas_volumes_title), Icons.Filled.Inventory, stringResource(R.string.section_gas_volumes_subtitle))
        if (result.gasVolumes.isNotEmpty()) {
            // Each gas gets a usage bar scaled against computedTotalGas, drawn in the iteration
            // order of the gasVolumes map.
            for ((name, vol) in result.gasVolumes) { GarneTiaUi.GasUsageBar(name, vol, result.computedTotalGas); Spacer(Modifier.height(8.dp)) }
            Spacer(Modifier.height(8.dp))
            HorizontalDivider(color = ColorDivider); Spacer(Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) { Text(stringResource(R.string.total_gas_label), color = ColorGreen, style = MaterialTheme.typography.labelMedium); Text("${result.computedTotalGas.toInt()} L", color = ColorWorkLight, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium) }
            Spacer(Modifier.height(4.dp))
            // The buffered figure multiplies first and truncates afterwards, so a 200 L total
            // shows 300 L and 201.5 L shows 302 L.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) { Text(stringResource(R.string.including_safety_buffer), color = ColorMuted, style = MaterialTheme.typography.labelMedium); Text("${(result.computedTotalGas * 1.5).toInt()} L", color = ColorWhite, style = MaterialTheme.typography.labelMedium) }
        } else { Text(stringResource(R.string.no_gas_data), color = ColorMuted) }
    }
    @Composable
    private fun buildGasNamesCard() {
        GarneTiaUi.IconTitleRow(stringResource(R.string.section_gas_names_title), Icons.Filled.Info, stringResource(R.string.section_gas_names_subtitle))
        // Only the first name gets false for the second GasRow argument, and an empty gasVolumes
        // map leaves just the title row.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { var idx = 0; for (name in result.gasVolumes.keys) { GarneTiaUi.GasRow(name, idx > 0); idx++ } }
    }
    @Composable
    private fun buildGasSummaryCard() {
        GarneTiaUi.IconTitleRow(stringResource(R.string.section_gas_summary_title), Icons.Filled.LocalGasStation, stringResource(R.string.section_gas_summary_subtitle))
        if (result.gasVolumes.isEmpty()) { Text(stringResource(R.string.no_gas_data), color = ColorMuted, style = MaterialTheme.typography.bodyMedium) }
        else {
            // The total is shown on a translucent tint of the same highlight colour used for its
            // text.
            Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), color = ColorHighlight.copy(alpha = 0.15f)) { GarneTiaUi.InfoBanner(stringResource(R.string.total_gas_label), "${result.computedTotalGas.toInt()} L", ColorHighlight) }
            Spacer(Modifier.height(12.dp))
            // Each gas row receives the overall total and a colour chosen by GarneTiaUi.gasColor
            // from the gas name.
            for ((name, vol) in result.gasVolumes) { GarneTiaUi.GasUsageRow(name, vol, result.computedTotalGas, GarneTiaUi.gasColor(name)); Spacer(Modifier.height(6.dp)) }
        }
    }
    @Composable
    private fun buildPlanDetailsItem() { SectionCard { buildPlanDetailsCard() } }
    @Composable
    private fun buildPlanDetailsCard() {
        GarneTiaUi.IconTitleRow(stringResource(R.string.section_plan_details_title), Icons.Filled.Assignment, stringResource(R.string.section_plan_details_subtitle))
        if (result.planDetails.isEmpty()) Text(stringResource(R.string.no_plan_details), color = ColorMuted)
        else {
            // The running-time timeline is built the same way as in the bailout table, with each
            // row reading the entry one past its own index.
            val merged = GarneTiaUi.mergeStages(result.planDetails)
            // Running time at the end of each merged stage, starting from 0
            val timeline = mutableListOf<Double>(); timeline.add(0.0)
            var cum = 0.0; for (stage in merged) { cum += stage.time; timeline.add(cum) }
            GarneTiaUi.PlanTableHeader(0)
            Spacer(Modifier.height(4.dp))
            merged.forEachIndexed { idx, stage -> GarneTiaUi.GasStageRow(stage, timeline[idx + 1], idx); if (idx < merged.size - 1) HorizontalDivider(Modifier.padding(vertical = 2.dp), color = ColorWork.copy(alpha = 0.5f)) }
            Spacer(Modifier.height(12.dp))
            HorizontalDivider(color = ColorDivider)
            Spacer(Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Unlike the bailout footer, the totals here are read from result.totalTime and
                // computedTotalGas rather than summed from the stages.
                Column(horizontalAlignment = Alignment.CenterHorizontally) { Text(stringResource(R.string.total_time), color = ColorMuted, style = MaterialTheme.typography.labelMedium); Text(stringResource(R.string.runtime_value, result.totalTime), color = ColorWorkLight, fontWeight = FontWeight.Bold) }
                Column(horizontalAlignment = Alignment.CenterHorizontally) { Text(stringResource(R.string.total_gas), color = ColorMuted, style = MaterialTheme.typography.labelMedium); Text("${result.computedTotalGas.toInt()} L", color = ColorWorkLight, fontWeight = FontWeight.Bold) }
            }
        }
    }
    @Composable
    private fun buildOxygenItem() { GarneTiaUi.OxygenSection(result) }
    @Composable
    private fun buildDecoScheduleItem() { GarneTiaUi.ResultSection(result) }
}
