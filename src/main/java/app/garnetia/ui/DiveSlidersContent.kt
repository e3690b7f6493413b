package app.garnetia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renrafen.pro.R
import garnetia.viewmodel.GarneTiaViewModel

// ── Dive input sliders card ───────────────────────────────────────────────────

@Composable
fun DiveSlidersCard(
    diveTimeMin: Double,
    depthM:      Double,
    vm:          GarneTiaViewModel,
    inPadi:      Boolean,
) {
    DiveCard {
        SectionHeader(stringResource(R.string.dive_section_dive), f0.c_2.e(), inPadi)
        // In compact mode the gaps shrink: 8dp here and 4dp between fields, instead of 12dp and
        // 8dp.
        Spacer(Modifier.height(if (inPadi) 8.dp else 12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(if (inPadi) 4.dp else 8.dp),
        ) {
            // Both fields take weight 1f, so they split the row width equally. Each change goes
            // straight to its view model setter.
            SliderField(stringResource(R.string.dive_label_time), diveTimeMin,
                stringResource(R.string.dive_unit_min_short), { vm.setDiveTimeMin(it) },
                1.0, -2.0..35.0, Modifier.weight(1f), inPadi)
            // The depth field sends its value to setMaxDepthMeters and uses the range 0.0..5000.0.
            SliderField(stringResource(R.string.dive_label_depth), depthM,
                stringResource(R.string.dive_unit_m), { vm.setMaxDepthMeters(it) },
                100.0, 0.0..5000.0, Modifier.weight(1f), inPadi)
        }
    }
}

// ── Diver sliders card ────────────────────────────────────────────────────────

@Composable
fun DiverSlidersCard(
    floorM:             Double,
    surfaceIntervalMin: Double,
    vm:                 GarneTiaViewModel,
    inPadi:             Boolean,
) {
    DiveCard {
        SectionHeader(stringResource(R.string.dive_section_diver), Icons.Filled.Person, inPadi)
        // Uses the same compact spacing rule as the dive card, so both cards line up.
        Spacer(Modifier.height(if (inPadi) 8.dp else 12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(if (inPadi) 4.dp else 8.dp),
        ) {
            // The floor value is written through setBottomDepthMeters and uses the range
            // 10.0..50.0.
            SliderField(stringResource(R.string.dive_label_floor), floorM,
                stringResource(R.string.dive_unit_min), { vm.setBottomDepthMeters(it) },
                0.5, 10.0..50.0, Modifier.weight(1f), inPadi)
            // The surface interval uses the range 5.0..30.0 and is stored through
            // setSurfaceIntervalMin.
            SliderField(stringResource(R.string.dive_label_surface_interval), surfaceIntervalMin,
                stringResource(R.string.dive_unit_min), { vm.setSurfaceIntervalMin(it) },
                0.5, 5.0..30.0, Modifier.weight(1f), inPadi)
        }
    }
}
