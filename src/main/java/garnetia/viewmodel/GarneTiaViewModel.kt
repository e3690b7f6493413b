/*
 * Holds the dive planner's state as state flows: environment and diver figures, cylinder figures,
 * gases, waypoints, presets and the outcome of a calculation. Setters clamp each figure into its
 * published range, and list edits replace the whole list so that collectors see a new value. The
 * internal flows for result, progress, error and paywall are written by the calculatePlan
 * extension, which calculate launches in viewModelScope. Presets come from the repository at
 * creation and again after each save.
 */
package garnetia.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.renrafen.pro.data.database.RenraFenDatabase
import com.renrafen.pro.data.repository.GarneTiaRepository
import com.renrafen.pro.model.DiverParams
import com.renrafen.pro.model.EnvironmentParams
import com.renrafen.pro.model.GarneTiaResult
import com.renrafen.pro.model.GasConfig
import com.renrafen.pro.model.PresetConfig
import com.renrafen.pro.model.GasInfo
import com.renrafen.pro.model.GasType
import com.renrafen.pro.model.Waypoint
import com.renrafen.pro.model.WorkloadType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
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
     * Built once per view model from the shared database instance; internal so that calculatePlan
     * can reach it.
     */
    internal val repository: GarneTiaRepository =
        GarneTiaRepository(RenraFenDatabase.getInstance(application), application)

    /**
     * Each default below lies inside the range declared for it further down, although defaults do
     * not pass through the setters.
     */
    private val _altitude = MutableStateFlow(0.0)
    val altitude: StateFlow<Double> = _altitude.asStateFlow()

    private val _temperature = MutableStateFlow(15.0)
    val temperature: StateFlow<Double> = _temperature.asStateFlow()

    // Diver parameters
    private val _sacRate = MutableStateFlow(20.0)
    val sacRate: StateFlow<Double> = _sacRate.asStateFlow()

    private val _ascentRate = MutableStateFlow(15.0)
    val ascentRate: StateFlow<Double> = _ascentRate.asStateFlow()

    // Cylinder and reserve
    private val _cylinderVolume = MutableStateFlow(12.0)
    val cylinderVolume: StateFlow<Double> = _cylinderVolume.asStateFlow()

    private val _cylinderPressure = MutableStateFlow(200.0)
    val cylinderPressure: StateFlow<Double> = _cylinderPressure.asStateFlow()

    private val _reservePressure = MutableStateFlow(50.0)
    val reservePressure: StateFlow<Double> = _reservePressure.asStateFlow()

    // Ranges of the figures; the setters keep each figure inside its range.
    val cylinderVolumeRange = 3.0..30.0
    val cylinderPressureRange = 100.0..300.0
    val sacRateRange = 10.0..50.0
    val reservePressureRange = 20.0..100.0
    val altitudeRange = 0.0..5000.0
    val temperatureRange = -2.0..35.0
    val ascentRateRange = 5.0..30.0

    // Gas mixes
    private val _gasMixes = MutableStateFlow(listOf<GasInfo>(
        GasInfo("AIR", 0.21, GasType.AIR)
    ))
    /**
     * selectedGases below is derived from this flow with eager sharing, so it starts from the same
     * ids and follows every change from creation on.
     */
    val gasMixes: StateFlow<List<GasInfo>> = _gasMixes.asStateFlow()

    // Ids of the chosen gases
    val selectedGases: StateFlow<List<String>> = _gasMixes
        .map { mixes -> mixes.map { it.id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, _gasMixes.value.map { it.id })

    // Waypoints (current dive profile)
    private val _waypoints = MutableStateFlow(listOf<Waypoint>())
    val waypoints: StateFlow<List<Waypoint>> = _waypoints.asStateFlow()

    // Result
    internal val _planResult = MutableStateFlow<GarneTiaResult?>(null)
    /**
     * Holds the last successful plan; calculatePlan sets it only on success, and no step clears
     * it.
     */
    val planResult: StateFlow<GarneTiaResult?> = _planResult.asStateFlow()

    // Calculating flag
    internal val _calculating = MutableStateFlow(false)
    /**
     * True while calculatePlan runs, including while it waits on the repository.
     */
    val calculating: StateFlow<Boolean> = _calculating.asStateFlow()

    // Error message
    internal val _errorMessage = MutableStateFlow<String?>(null)
    /**
     * Null means no error; each run clears it first.
     */
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    // Paywall
    internal val _paywallVisible = MutableStateFlow(false)
    /**
     * Raised by a refused license check; dismissLicenseSheet or the next run lowers it.
     */
    val paywallVisible: StateFlow<Boolean> = _paywallVisible.asStateFlow()

    // Presets
    private val _presets = MutableStateFlow(listOf<PresetConfig>())
    /**
     * The getter hands out the mutable flow typed as StateFlow; the list is empty until the first
     * loadPresets returns.
     */
    val presets: StateFlow<List<PresetConfig>> get() = _presets

    init {
        repository.getAlgorithmVersion()
        // Presets load in the background, so the constructor returns before they arrive.
        viewModelScope.launch {
            _presets.value = repository.loadPresets()
        }
    }

    /**
     * Appends without checking the id, so a repeated id gives two entries; toggleGas asks hasGas
     * first and therefore never adds a repeat. The gas type is derived from fO2 alone.
     */
    fun addGas(id: String, fO2: Double) {
        val mixes = _gasMixes.value.toMutableList()
        val type = GasType.fromFO2(fO2)
        mixes.add(GasInfo(id, fO2, type))
        _gasMixes.value = mixes
    }

    fun addWaypoint(depth: Double, time: Double, workload: WorkloadType) {
        val waypoints = _waypoints.value.toMutableList()
        // The workload is kept by name; calculatePlan turns it back into a type with
        // WorkloadType.fromString.
        waypoints.add(Waypoint(depth, time, workload.name))
        _waypoints.value = waypoints
    }

    fun removeWaypoint(index: Int) {
        // An index at or past the end leaves the list untouched.
        if (index < _waypoints.value.size) {
            val waypoints = _waypoints.value.toMutableList()
            waypoints.removeAt(index)
            _waypoints.value = waypoints
        }
    }

    fun hasGas(gasId: String): Boolean {
        return _gasMixes.value.any { it.id == gasId }
    }

    fun removeGas(id: String) {
        // Drops every gas with this id; an unknown id yields an equal list.
        _gasMixes.value = _gasMixes.value.filter { it.id != id }
    }

    /**
     * A chosen gas is removed, any other is added.
     */
    fun toggleGas(id: String, fO2: Double) {
        if (hasGas(id)) removeGas(id) else addGas(id, fO2)
    }

    fun clearWaypoints() {
        _waypoints.value = emptyList()
    }

    /**
     * Each setter clamps rather than rejects: setAltitude(6000.0) stores 5000.0 and
     * setAltitude(-10.0) stores 0.0.
     */
    fun setAltitude(value: Double) {
        _altitude.value = value.coerceIn(altitudeRange)
    }

    fun setTemperature(value: Double) {
        _temperature.value = value.coerceIn(temperatureRange)
    }

    fun setSacRate(value: Double) {
        _sacRate.value = value.coerceIn(sacRateRange)
    }

    fun setAscentRate(value: Double) {
        _ascentRate.value = value.coerceIn(ascentRateRange)
    }

    fun setCylinderVolume(value: Double) {
        _cylinderVolume.value = value.coerceIn(cylinderVolumeRange)
    }

    fun setCylinderPressure(value: Double) {
        _cylinderPressure.value = value.coerceIn(cylinderPressureRange)
    }

    fun setReservePressure(value: Double) {
        _reservePressure.value = value.coerceIn(reservePressureRange)
    }

    fun dismissLicenseSheet() {
        _paywallVisible.value = false
    }

    /**
     * Runs [calculatePlan] in the view model's scope.
     */
    fun calculate() {
        viewModelScope.launch { calculatePlan() }
    }

    /**
     * Adds the waypoint typed in (the rule of ParsedPlanSubmitAction), then calculates.
     */
    fun calculate(depth: String, time: String, workload: WorkloadType) {
        // ParsedPlanSubmitAction is built and invoked at once with the typed text; the calculation
        // then uses whatever waypoints that leaves.
        app.garnetia.ui.ParsedPlanSubmitAction(depth, time, this, workload)()
        calculate()
    }

    /**
     * Sets a figure by its property name; other keys are ignored.
     */
    fun setValue(key: String, value: Double) {
        // Keys match the property names, and each value goes through its clamping setter.
        when (key) {
            "altitude" -> setAltitude(value)
            "temperature" -> setTemperature(value)
            "sacRate" -> setSacRate(value)
            "ascentRate" -> setAscentRate(value)
            "cylinderVolume" -> setCylinderVolume(value)
            "cylinderPressure" -> setCylinderPressure(value)
            "reservePressure" -> setReservePressure(value)
        }
    }

    // Index of the waypoint chosen in a waypoint list
    val selectedIndex = MutableStateFlow(0)

    fun selectItem(index: Int) {
        // Any Int is stored as given, with no check against a list size.
        selectedIndex.value = index
    }

    /**
     * Save state of the planner: saved turns true once the settings are stored as a preset.
     */
    class UiState {
        /**
         * Only save sets it, and only to true.
         */
        val saved = MutableStateFlow(false)
    }

    val uiState = UiState()

    /**
     * Stores the current settings and gases as a preset and reloads the preset list.
     */
    fun save() {
        viewModelScope.launch {
            // The name counts the presets loaded so far: with two loaded, this one is named Preset
            // 3.
            repository.savePreset(
                PresetConfig(
                    name = "Preset ${_presets.value.size + 1}",
                    environment = EnvironmentParams(altitude.value, temperature.value),
                    diver = DiverParams(sacRate.value, ascentRate.value),
                    gases = gasMixes.value.map { GasConfig(it.id, it.fO2) }
                )
            )
            // Reloading after the save puts the new preset into presets; saved turns true only
            // once both calls have returned.
            _presets.value = repository.loadPresets()
            uiState.saved.value = true
        }
    }
}
