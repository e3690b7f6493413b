package garnetia.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.renrafen.pro.data.database.RenraFenDatabase
import com.renrafen.pro.data.repository.GarneTiaRepository
import com.renrafen.pro.model.GarneTiaResult
import com.renrafen.pro.model.PresetConfig
import com.renrafen.pro.model.GasInfo
import com.renrafen.pro.model.GasType
import com.renrafen.pro.model.Waypoint
import com.renrafen.pro.model.WorkloadType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the dive plan calculation.
 *
 * Holds the state for inputs (waypoints, gas mixes, diver and environment params)
 * and the calculation result.
 */
class GarneTiaViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Writable flows are internal so the calculatePlan extension can update them. The UI only sees
     * the read-only views.
     */
    internal val repository: GarneTiaRepository =
        GarneTiaRepository(RenraFenDatabase.getInstance(application), application)

    private val _altitude = MutableStateFlow(0.0)
    val altitude: StateFlow<Double> = _altitude.asStateFlow()

    private val _temperature = MutableStateFlow(15.0)
    val temperature: StateFlow<Double> = _temperature.asStateFlow()

    // Diver parameters
    private val _sacRate = MutableStateFlow(20.0)
    val sacRate: StateFlow<Double> = _sacRate.asStateFlow()

    private val _ascentRate = MutableStateFlow(15.0)
    val ascentRate: StateFlow<Double> = _ascentRate.asStateFlow()

    // Gas mixes
    private val _gasMixes = MutableStateFlow(listOf<GasInfo>(
        GasInfo("AIR", 0.21, GasType.AIR)
    ))
    val gasMixes: StateFlow<List<GasInfo>> = _gasMixes.asStateFlow()

    // Waypoints (current dive profile)
    private val _waypoints = MutableStateFlow(listOf<Waypoint>())
    val waypoints: StateFlow<List<Waypoint>> = _waypoints.asStateFlow()

    // Result
    internal val _planResult = MutableStateFlow<GarneTiaResult?>(null)
    val planResult: StateFlow<GarneTiaResult?> = _planResult.asStateFlow()

    // Calculating flag
    internal val _calculating = MutableStateFlow(false)
    val calculating: StateFlow<Boolean> = _calculating.asStateFlow()

    // Error message
    internal val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    // Paywall
    internal val _paywallVisible = MutableStateFlow(false)
    val paywallVisible: StateFlow<Boolean> = _paywallVisible.asStateFlow()

    // Presets
    private val _presets = MutableStateFlow(listOf<PresetConfig>())
    val presets: StateFlow<List<PresetConfig>> get() = _presets

    init {
        repository.getAlgorithmVersion()
        // Loads presets asynchronously. presets stays empty until the load finishes, and the job
        // is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _presets.value = repository.loadPresets()
        }
    }

    /**
     * Builds a new list so the StateFlow emits. Mutating the held list in place would not notify
     * collectors. Duplicate ids are not rejected here; hasGas can be checked first.
     */
    fun addGas(id: String, fO2: Double) {
        val mixes = _gasMixes.value.toMutableList()
        val type = GasType.fromFO2(fO2)
        mixes.add(GasInfo(id, fO2, type))
        _gasMixes.value = mixes
    }

    fun addWaypoint(depth: Double, time: Double, workload: WorkloadType) {
        val waypoints = _waypoints.value.toMutableList()
        // The workload is stored by enum name, which calculatePlan parses back with
        // WorkloadType.fromString.
        waypoints.add(Waypoint(depth, time, workload.name))
        _waypoints.value = waypoints
    }

    fun removeWaypoint(index: Int) {
        // An index at or above the list size is ignored.
        if (index < _waypoints.value.size) {
            val waypoints = _waypoints.value.toMutableList()
            waypoints.removeAt(index)
            _waypoints.value = waypoints
        }
    }

    fun hasGas(gasId: String): Boolean {
        return _gasMixes.value.any { it.id == gasId }
    }
}
