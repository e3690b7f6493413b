package app.garnetia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Stairs
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.Timer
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.gas.ui.GasSwitchContent
import com.renrafen.pro.R
import com.renrafen.pro.model.DecoStop
import com.renrafen.pro.model.GarneTiaResult
import com.renrafen.pro.model.GasSwitch
import com.renrafen.pro.model.StageDetail

/**
 * Rows, bars and cards of the dive plan result screen.
 */
object GarneTiaUi {
    val colorText = Color(0xFF94A3B8)
    val colorDefault = Color(0xFFF1F5F9)
    val colorSky = Color(0xFF38BDF8)
    val colorDecoStop = Color(0xFFFBBF24)
    val colorDivider = Color(0xFF334155)

    val totalTimeTint = Color(0xFF22D3EE)
    val maxDepthTint = Color(0xFF38BDF8)
    val stopsTint = Color(0xFFFBBF24)
    val gasSwitchesTint = Color(0xFF34D399)

    private val WarningColor = Color(0xFFF59E0B)
    private val rowStripe = Color(0xFF1E293B).copy(alpha = 0.4f)

    fun gasColor(name: String): Color = when (name) {
        "AIR" -> Color(0xFF38BDF8)
        "EAN32" -> Color(0xFF34D399)
        "EAN50" -> Color(0xFFFBBF24)
        "O2" -> Color(0xFFF1F5F9)
        else -> Color(0xFF22D3EE)
    }

    /**
     * Joins consecutive stages with the same name and gas; depths run from the first stage to the
     * last, time and volume are summed.
     */
    fun mergeStages(stages: List<StageDetail>): List<MergedStage> {
        val merged = mutableListOf<MergedStage>()
        for (stage in stages) {
            val last = merged.lastOrNull()
            if (last != null && last.name == stage.name && last.gasId == stage.gasId) {
                merged[merged.size - 1] = last.copy(
                    endDepth = stage.depth,
                    time = last.time + stage.time,
                    volumeUsed = last.volumeUsed + stage.volumeUsed
                )
            } else {
                merged.add(
                    MergedStage(
                        name = stage.name,
                        startDepth = stage.depth,
                        endDepth = stage.depth,
                        time = stage.time,
                        gasId = stage.gasId,
                        volumeUsed = stage.volumeUsed,
                        isGasSwitch = stage.name == "Gas switch"
                    )
                )
            }
        }
        return merged
    }

    @Composable
    fun IconTitleRow(title: String, icon: ImageVector, subtitle: String) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = colorSky)
            Spacer(Modifier.width(8.dp))
            Column {
                Text(title, color = colorDefault, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                Text(subtitle, color = colorText, style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    @Composable
    fun StatItem(icon: ImageVector, value: String, unit: String, label: String, tint: Color) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.Bottom) {
                Text(value, color = colorDefault, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                if (unit.isNotEmpty()) {
                    Spacer(Modifier.width(2.dp))
                    Text(unit, modifier = Modifier.padding(bottom = 3.dp), color = colorText, style = MaterialTheme.typography.labelSmall)
                }
            }
            Text(label, color = colorText, style = MaterialTheme.typography.labelSmall)
        }
    }

    /**
     * Overview card: total time, max depth, stop count and gas-switch count, in one row when
     * expanded, else two rows of two.
     */
    @Composable
    fun ResultOverview(result: GarneTiaResult, expanded: Boolean = false) {
        SectionCard {
            IconTitleRow(stringResource(R.string.overview_title), Icons.Filled.Info, stringResource(R.string.overview_subtitle))
            if (expanded) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    TimeAndDepthStats(result)
                    StopAndSwitchStats(result)
                }
            } else {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) { TimeAndDepthStats(result) }
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) { StopAndSwitchStats(result) }
                }
            }
        }
    }

    @Composable
    private fun TimeAndDepthStats(result: GarneTiaResult) {
        // Cut by toInt, not rounded, so 42.9 shows as 42.
        StatItem(Icons.Filled.Timer, result.totalTime.toInt().toString(), stringResource(R.string.unit_min), stringResource(R.string.overview_total_time), totalTimeTint)
        StatItem(Icons.Filled.ArrowDownward, result.maxDepth.toInt().toString(), stringResource(R.string.unit_m), stringResource(R.string.overview_max_depth), maxDepthTint)
    }

    @Composable
    private fun StopAndSwitchStats(result: GarneTiaResult) {
        StatItem(Icons.Filled.Stairs, result.stops.size.toString(), "", stringResource(R.string.overview_stops), stopsTint)
        StatItem(Icons.Filled.SwapHoriz, (result.gasSwitches?.size ?: 0).toString(), "", stringResource(R.string.overview_gas_switches), gasSwitchesTint)
    }

    @Composable
    fun DecoStopRow(stop: DecoStop, index: Int) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("$index", color = colorText, style = MaterialTheme.typography.labelMedium)
            Text("${stop.depth.toInt()} m", color = colorDefault, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            Text("${stop.time.toInt()} min", color = colorDecoStop, style = MaterialTheme.typography.bodyMedium)
            Text(stop.gasId, color = gasColor(stop.gasId), style = MaterialTheme.typography.bodySmall)
        }
    }

    @Composable
    fun DecoStopDetailRow(stop: DecoStop, index: Int) {
        Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), color = rowStripe) {
            Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text("$index", color = colorText, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Column {
                    Text("${stop.depth.toInt()} m", color = colorDefault, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    Text("${stop.time.toInt()} min", color = colorDecoStop, style = MaterialTheme.typography.bodySmall)
                }
                Text(stop.gasId, color = gasColor(stop.gasId), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    @Composable
    fun CompactDecoStopRow(stop: DecoStop, index: Int) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("$index. ${stop.depth.toInt()} m", color = colorDefault, style = MaterialTheme.typography.bodySmall)
            Text("${stop.time.toInt()} min", color = colorDecoStop, style = MaterialTheme.typography.bodySmall)
        }
    }

    @Composable
    fun GasSwitchRow(sw: GasSwitch, index: Int) = GasSwitchContent(index, sw)

    /**
     * Column headings of the plan table, in the same cells and weights as [GasStageRow].
     */
    @Composable
    fun PlanTableHeader(variant: Int) {
        val style = MaterialTheme.typography.labelSmall
        Row(modifier = Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.plan_col_stage), Modifier.weight(1.1f), color = colorText, style = style)
            Text(stringResource(R.string.plan_col_depth), Modifier.weight(0.7f), color = colorText, textAlign = TextAlign.Center, style = style)
            Text(stringResource(R.string.plan_col_time), Modifier.weight(0.6f), color = colorText, textAlign = TextAlign.Center, style = style)
            Text(stringResource(R.string.plan_col_runtime), Modifier.weight(0.6f), color = colorText, textAlign = TextAlign.Center, style = style)
            Text(stringResource(R.string.plan_col_gas), Modifier.weight(0.7f), color = colorText, textAlign = TextAlign.Center, style = style)
            Text(stringResource(R.string.plan_col_volume), Modifier.weight(0.7f), color = colorText, textAlign = TextAlign.End, style = style)
        }
    }

    /**
     * One plan-table row: name, depth, stage time, runtime at its end, gas and volume. Gas switches
     * are marked in the warning colour; odd rows are striped.
     */
    @Composable
    fun GasStageRow(stage: MergedStage, runtime: Double, index: Int) {
        val expanded = LocalConfiguration.current.screenWidthDp >= 600
        val weight = if (expanded) FontWeight.Medium else FontWeight.Normal
        val stageColor = gasColor(stage.gasId)
        val depth = if (stage.startDepth == stage.endDepth) "${stage.endDepth.toInt()}" else "${stage.startDepth.toInt()}→${stage.endDepth.toInt()}"
        val style = MaterialTheme.typography.bodyMedium
        Surface(shape = RoundedCornerShape(6.dp), color = if (index % 2 == 1) rowStripe else Color.Transparent) {
            Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Row(Modifier.weight(1.1f), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(if (expanded) 8.dp else 6.dp).background(if (stage.isGasSwitch) WarningColor else stageColor, RoundedCornerShape(if (expanded) 3.dp else 2.dp)))
                    Spacer(Modifier.width(8.dp))
                    Text(stage.name, color = if (stage.isGasSwitch) WarningColor else colorText, fontWeight = FontWeight.Medium, style = style)
                    if (stage.isGasSwitch) {
                        Spacer(Modifier.width(4.dp))
                        Text("⚠️", style = MaterialTheme.typography.bodySmall)
                    }
                }
                Text(depth, Modifier.weight(0.7f), color = colorText, fontWeight = weight, textAlign = TextAlign.Center, style = style)
                Text(String.format("%.1f", stage.time), Modifier.weight(0.6f), color = colorText, fontWeight = weight, textAlign = TextAlign.Center, style = style)
                Text(String.format("%.1f", runtime), Modifier.weight(0.6f), color = colorText, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, style = style)
                Row(Modifier.weight(0.7f), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    Text(stage.gasId, color = stageColor, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = MaterialTheme.typography.labelMedium)
                }
                // Volume in litres, truncated to a whole number
                Text("${stage.volumeUsed.toInt()}L", Modifier.weight(0.7f), color = colorText, fontWeight = weight, textAlign = TextAlign.End, style = style)
            }
        }
    }

    @Composable
    fun InfoBanner(label: String, value: String, color: Color) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(label, color = colorText, style = MaterialTheme.typography.labelSmall)
        }
    }

    @Composable
    fun GfValue(label: String, value: Double, color: Color) {
        Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(label, color = colorText, style = MaterialTheme.typography.labelMedium)
            // Two decimals in the default locale: 0.3 shows as "0.30".
            Text(String.format("%.2f", value), color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
        }
    }

    @Composable
    fun GasUsageBar(name: String, vol: Double, total: Double) {
        val fraction = if (total > 0.0) (vol / total).toFloat().coerceIn(0f, 1f) else 0f
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(name, color = gasColor(name), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
                Text("${vol.toInt()} L", color = colorDefault, style = MaterialTheme.typography.labelMedium)
            }
            Spacer(Modifier.height(4.dp))
            Box(Modifier.fillMaxWidth().height(6.dp).background(colorDivider, RoundedCornerShape(3.dp))) {
                Box(Modifier.fillMaxWidth(fraction).fillMaxHeight().background(gasColor(name), RoundedCornerShape(3.dp)))
            }
        }
    }

    @Composable
    fun GasRow(name: String, showDivider: Boolean) {
        Column {
            if (showDivider) HorizontalDivider(Modifier.padding(bottom = 8.dp), color = colorDivider)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(10.dp).background(gasColor(name), CircleShape))
                Spacer(Modifier.width(8.dp))
                Text(name, color = colorDefault, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    @Composable
    fun GasUsageRow(name: String, vol: Double, total: Double, color: Color) {
        val percent = if (total > 0.0) (vol / total * 100).toInt() else 0
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(10.dp).background(color, CircleShape))
            Spacer(Modifier.width(8.dp))
            Text(name, modifier = Modifier.weight(1f), color = colorDefault, style = MaterialTheme.typography.bodyMedium)
            Text("${vol.toInt()} L", color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.width(8.dp))
            Text("$percent%", color = colorText, style = MaterialTheme.typography.labelSmall)
        }
    }

    /**
     * Total time, max depth and total gas as label/value rows.
     */
    @Composable
    fun ResultDetails(result: GarneTiaResult) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            DetailRow(stringResource(R.string.total_time), stringResource(R.string.runtime_value, result.totalTime))
            DetailRow(stringResource(R.string.overview_max_depth), "${result.maxDepth.toInt()} m")
            DetailRow(stringResource(R.string.total_gas), "${result.computedTotalGas.toInt()} L")
        }
    }

    @Composable
    private fun DetailRow(label: String, value: String) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, color = colorText, style = MaterialTheme.typography.labelMedium)
            Text(value, color = colorDefault, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * The engine's error message, when the result carries one.
     */
    @Composable
    fun ResultErrorMessage(result: GarneTiaResult) {
        val message = result.errorMessage
        if (!message.isNullOrBlank()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(18.dp), tint = WarningColor)
                Spacer(Modifier.width(8.dp))
                Text(message, color = colorText, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /**
     * ppO2 and CNS at each deco stop.
     */
    @Composable
    fun OxygenSection(result: GarneTiaResult) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            for (stop in result.stops) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("${stop.depth.toInt()} m", color = colorDefault, style = MaterialTheme.typography.bodySmall)
                    Text("ppO2 ${String.format("%.2f", stop.po2)}", color = colorSky, style = MaterialTheme.typography.bodySmall)
                    Text("CNS ${String.format("%.0f", stop.cns)}%", color = colorDecoStop, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    /**
     * The deco stops: detailed rows when expanded, compact rows otherwise.
     */
    @Composable
    fun ResultSection(result: GarneTiaResult, expanded: Boolean = false) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(if (expanded) 8.dp else 4.dp)) {
            result.stops.forEachIndexed { i, stop ->
                if (expanded) DecoStopDetailRow(stop, i + 1) else CompactDecoStopRow(stop, i + 1)
            }
        }
    }
}
