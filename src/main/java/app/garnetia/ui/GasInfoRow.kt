package app.garnetia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PropaneTank
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import kotlin.math.roundToInt

/**
 * One selected gas: the gas icon and "id (fO2%)" on the left, and on the right a switch-gas button
 * when the list holds more than one gas, or a lock icon otherwise.
 */
@Composable
fun GasInfoRow(
    gases: List<GasInfo>,
    tint: Color,
    info: GasInfo,
    viewModel: GarneTiaViewModel,
    index: Int
) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The gas icon has a null content description, unlike the lock icon below, which
            // looks one up.
            Icon(Icons.Filled.PropaneTank, contentDescription = null, modifier = Modifier.size(18.dp), tint = tint)
            Spacer(Modifier.width(10.dp))
            // The label is the gas id followed by its oxygen fraction as a whole percent,
            // rounded, so an fO2 of 0.329 shows as "(33%)" and 0.29 as "(29%)".
            Text(
                "${info.id} (${(info.fO2 * 100).roundToInt()}%)",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
        }
        // The switch button appears only when the list holds more than one gas. A single gas, or
        // an empty list, gets the lock icon instead. The button selects this row's index in the
        // view model.
        if (gases.size > 1) {
            IconButton(onClick = selectItemAction(viewModel, index), modifier = Modifier.size(32.dp)) {
                Icon(Icons.Filled.SwapHoriz, contentDescription = null, tint = tint)
            }
        } else {
            // The lock's content description comes from a string resource, so it follows the
            // app's localized strings.
            Icon(
                Icons.Filled.Lock,
                contentDescription = stringResource(R.string.gas_locked),
                modifier = Modifier.size(18.dp),
                tint = MutedText
            )
        }
    }
}
