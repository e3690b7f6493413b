/*
 * Renders two cards, each with a header and a row of two labeled sliders: one card for the dive's
 * temperature and altitude, one for the diver's SAC rate and ascent rate. The caller passes in the
 * current values, and each slider gets its range from the view model. Each slider also gets a
 * RangeClampSetter built from the view model and its own index, 0 to 3, so every slider writes
 * back through a separate slot. The compact flag only narrows the gaps between header, row and
 * fields.
 */
package app.garnetia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Terrain
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renrafen.pro.R
import garnetia.viewmodel.GarneTiaViewModel

// ── Dive input sliders card ───────────────────────────────────────────────────

@Composable
fun DiveSlidersCard(
    temperatureC: Double,
    altitudeM:    Double,
    vm:          GarneTiaViewModel,
    compact:     Boolean,
) {
    // Header, gap and slider row are stacked inside one SectionCard, in that order.
    SectionCard {
        SectionHeader(stringResource(R.string.dive_section_dive), Icons.Filled.Terrain, compact)
        // The gap under the header is 8 dp in compact mode and 12 dp otherwise.
        Spacer(Modifier.height(if (compact) 8.dp else 12.dp))
        // The row spans the card's full width, and its two sliders are 4 dp apart in compact mode
        // and 8 dp apart otherwise.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(if (compact) 4.dp else 8.dp),
        ) {
            // Both fields take weight 1f, so they split the row width equally. Each change is
            // clamped and stored by RangeClampSetter.
            LabeledSlider(stringResource(R.string.dive_label_temperature), temperatureC,
                stringResource(R.string.dive_unit_celsius), RangeClampSetter(vm, 0),
                1.0, vm.temperatureRange, Modifier.weight(1f), compact)
            // The altitude field uses the range 0.0..5000.0.
            LabeledSlider(stringResource(R.string.dive_label_altitude), altitudeM,
                stringResource(R.string.dive_unit_m), RangeClampSetter(vm, 1),
                100.0, vm.altitudeRange, Modifier.weight(1f), compact)
        }
    }
}

// ── Diver sliders card ────────────────────────────────────────────────────────

@Composable
fun DiverSlidersCard(
    sacRate:    Double,
    ascentRate: Double,
    vm:                 GarneTiaViewModel,
    compact:            Boolean,
) {
    // Same layout as the dive card, with the diver header, the person icon and setter indices 2
    // and 3.
    SectionCard {
        SectionHeader(stringResource(R.string.dive_section_diver), Icons.Filled.Person, compact)
        Spacer(Modifier.height(if (compact) 8.dp else 12.dp))
        // The sliders are 4 dp apart in compact mode and 8 dp apart otherwise, as in the dive
        // card.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(if (compact) 4.dp else 8.dp),
        ) {
            // The SAC rate uses the range 10.0..50.0.
            LabeledSlider(stringResource(R.string.dive_label_sac), sacRate,
                stringResource(R.string.dive_unit_l_min), RangeClampSetter(vm, 2),
                0.5, vm.sacRateRange, Modifier.weight(1f), compact)
            // The ascent rate uses the range 5.0..30.0.
            LabeledSlider(stringResource(R.string.dive_label_ascent_rate), ascentRate,
                stringResource(R.string.dive_unit_m_min), RangeClampSetter(vm, 3),
                0.5, vm.ascentRateRange, Modifier.weight(1f), compact)
        }
    }
}
