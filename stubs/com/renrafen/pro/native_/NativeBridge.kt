// Stand-in for the JNI bridge to the native decompression engine and licence library, which are
// not in this tree. It does the real work from its input: a Bühlmann ZHL-16C gradient-factor
// decompression calculation (nitrogen only) and the licence state machine. It refuses every
// activation code and purchase token, since no signing key exists here.
package com.renrafen.pro.native_

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.security.MessageDigest
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.round

object NativeBridge {

    val isLoaded: Boolean = true

    fun getAlgorithmVersion(): String = "ZHL-16C GF (stand-in) 1.0"

    // ── Engine ──────────────────────────────────────────────────────────────────────────────

    // ZHL-16C nitrogen compartments: half-times (min) and a/b coefficients.
    private val HALF_TIMES = doubleArrayOf(
        5.0, 8.0, 12.5, 18.5, 27.0, 38.3, 54.3, 77.0, 109.0, 146.0, 187.0, 239.0, 305.0, 390.0, 498.0, 635.0
    )
    private val A = doubleArrayOf(
        1.1696, 1.0, 0.8618, 0.7562, 0.62, 0.5043, 0.441, 0.4, 0.375, 0.35, 0.3295, 0.3065, 0.2835, 0.261, 0.248, 0.2327
    )
    private val B = doubleArrayOf(
        0.5578, 0.6514, 0.7222, 0.7825, 0.8126, 0.8434, 0.8693, 0.891, 0.9092, 0.9222, 0.9319, 0.9403, 0.9477, 0.9544, 0.9602, 0.9653
    )
    private val K = DoubleArray(16) { ln(2.0) / HALF_TIMES[it] }

    private const val WATER_VAPOUR = 0.0627
    private const val AIR_N2 = 0.79
    private const val DESCENT_RATE = 18.0
    private const val ASCENT_RATE = 9.0
    private const val STEP = 3.0
    private const val MAX_PPO2_BOTTOM = 1.4
    private const val MAX_PPO2_DECO = 1.6
    private const val MAX_STEPS = 200_000

    // NOAA single-exposure CNS limits: ppO2 (bar) to minutes.
    private val CNS_PO2 = doubleArrayOf(0.6, 0.7, 0.8, 0.9, 1.0, 1.1, 1.2, 1.3, 1.4, 1.5, 1.6)
    private val CNS_MIN = doubleArrayOf(720.0, 570.0, 450.0, 360.0, 300.0, 240.0, 210.0, 180.0, 150.0, 120.0, 45.0)

    private class Gas(val id: String, val fO2: Double) {
        val fN2 get() = 1.0 - fO2
    }

    private class Input(
        val surface: Double, val bottomSac: Double, val decoSac: Double, val gases: List<Gas>,
        val waypoints: List<Pair<Double, Double>>, val gfLow: Double, val gfHigh: Double
    )

    /** One stage of the dive; `deco` marks the final ascent (deco SAC), `from` is set on gas switches. */
    private class Seg(
        val name: String, val start: Double, val end: Double, val time: Double,
        val gas: Gas, val deco: Boolean, val from: Gas? = null
    ) {
        val mid get() = (start + end) / 2.0
    }

    private class Plan(val dive: List<Seg>, val bottomCount: Int, val bailout: List<Seg>, val minGas: Double)

    fun calculateGarneTia(inputJson: String): String = try {
        val inp = parse(inputJson)
        result(inp, plan(inp)).toString()
    } catch (e: Exception) {
        errorJson(message(e)).toString()
    }

    fun calculateMinGas(inputJson: String): Double = try {
        plan(parse(inputJson)).minGas
    } catch (e: Exception) {
        0.0
    }

    private fun message(e: Exception): String =
        if (e is JSONException) "Invalid input JSON: ${e.message}" else e.message ?: "Calculation failed"

    private fun parse(json: String): Input {
        val o = JSONObject(json)
        val env = o.optJSONObject("env") ?: JSONObject()
        val diver = o.optJSONObject("diver") ?: JSONObject()
        val alt = env.optDouble("alt", 0.0)
        require(alt >= -500.0 && alt <= 10_000.0) { "Altitude must be between -500 and 10000 m" }
        val bottomSac = diver.optDouble("bottom_sac", 20.0)
        val decoSac = diver.optDouble("deco_sac", 15.0)
        require(bottomSac > 0 && decoSac > 0 && bottomSac.isFinite() && decoSac.isFinite()) { "SAC rates must be positive" }
        val gfLow = o.optDouble("gf_low", 0.30)
        val gfHigh = o.optDouble("gf_high", 0.85)
        require(gfLow > 0 && gfLow <= 1 && gfHigh > 0 && gfHigh <= 1 && gfLow <= gfHigh) {
            "Gradient factors must be in (0, 1] with gf_low <= gf_high"
        }
        val gasArr = o.optJSONArray("gas")
        require(gasArr != null && gasArr.length() > 0) { "At least one gas is required" }
        val gases = (0 until gasArr.length()).map { i ->
            val g = gasArr.getJSONObject(i)
            val gas = Gas(g.optString("id", "G${i + 1}"), g.getDouble("fO2"))
            require(gas.fO2 > 0 && gas.fO2 <= 1) { "Gas ${gas.id}: fO2 must be in (0, 1]" }
            gas
        }
        val wpArr = o.optJSONArray("waypoints")
        require(wpArr != null && wpArr.length() > 0) { "At least one waypoint is required" }
        val waypoints = (0 until wpArr.length()).map { i ->
            val w = wpArr.getJSONObject(i)
            val depth = w.getDouble("depth")
            val time = w.getDouble("time")
            require(depth >= 0 && depth.isFinite()) { "Waypoint ${i + 1}: depth must be >= 0" }
            require(time >= 0 && time.isFinite()) { "Waypoint ${i + 1}: time must be >= 0" }
            depth to time
        }
        // Barometric formula for the surface pressure at altitude.
        val surface = 1.01325 * (1.0 - 2.25577e-5 * alt).pow(5.25588)
        return Input(surface, bottomSac, decoSac, gases, waypoints, gfLow, gfHigh)
    }

    private fun amb(surface: Double, depth: Double) = surface + depth / 10.0

    /** Loads the tissues for a stage: Haldane for level time, Schreiner for travel. */
    private fun load(t: DoubleArray, s: Double, start: Double, end: Double, time: Double, gas: Gas) {
        if (time <= 0) return
        val pi0 = gas.fN2 * (amb(s, start) - WATER_VAPOUR)
        val rate = gas.fN2 * (end - start) / 10.0 / time
        for (i in t.indices) {
            val k = K[i]
            t[i] = if (rate == 0.0) t[i] + (pi0 - t[i]) * (1.0 - exp(-k * time))
            else pi0 + rate * (time - 1.0 / k) - (pi0 - t[i] - rate / k) * exp(-k * time)
        }
    }

    /** Deepest depth (m) the tissues tolerate at gradient factor gf; negative means above the surface. */
    private fun ceiling(t: DoubleArray, s: Double, gf: Double): Double =
        t.indices.maxOf { i -> ((t[i] - A[i] * gf) / (gf / B[i] + 1.0 - gf) - s) * 10.0 }

    private fun bottomGas(inp: Input, depth: Double): Gas {
        val p = amb(inp.surface, depth)
        return inp.gases.filter { it.fO2 * p <= MAX_PPO2_BOTTOM + 1e-9 }.maxByOrNull { it.fO2 }
            ?: inp.gases.minBy { it.fO2 }
    }

    private fun change(segs: MutableList<Seg>, current: Gas, next: Gas, depth: Double, deco: Boolean): Gas {
        if (next !== current) segs += Seg("Gas switch", depth, depth, 0.0, next, deco, current)
        return next
    }

    private fun move(segs: MutableList<Seg>, t: DoubleArray, s: Double, seg: Seg) {
        load(t, s, seg.start, seg.end, seg.time, seg.gas)
        segs += seg
    }

    private fun plan(inp: Input): Plan {
        val s = inp.surface
        val t = DoubleArray(16) { AIR_N2 * (s - WATER_VAPOUR) }
        val segs = ArrayList<Seg>()
        var depth = 0.0
        var gas = bottomGas(inp, inp.waypoints[0].first)
        var deepestCeiling = 0.0
        for ((d, time) in inp.waypoints) {
            if (d != depth) {
                gas = change(segs, gas, bottomGas(inp, max(d, depth)), depth, false)
                val down = d > depth
                val travel = abs(d - depth) / if (down) DESCENT_RATE else ASCENT_RATE
                move(segs, t, s, Seg(if (down) "Descent" else "Ascent", depth, d, travel, gas, false))
                depth = d
            }
            gas = change(segs, gas, bottomGas(inp, d), d, false)
            if (time > 0) move(segs, t, s, Seg("Bottom", d, d, time, gas, false))
            deepestCeiling = max(deepestCeiling, ceiling(t, s, inp.gfLow))
        }
        val bottomCount = segs.size
        // First stop from gf_low at the deepest ceiling; GF runs linearly from there to gf_high at 0 m.
        val firstStop = ceil(deepestCeiling / STEP - 1e-9) * STEP
        val gfAt = { d: Double ->
            when {
                firstStop <= 0 -> inp.gfHigh
                d >= firstStop -> inp.gfLow
                else -> inp.gfHigh + (inp.gfLow - inp.gfHigh) * d / firstStop
            }
        }
        val bailoutTissues = t.copyOf()
        ascend(segs, t, inp, depth, gas, gfAt, switchGas = true)
        val bailout = ArrayList<Seg>()
        ascend(bailout, bailoutTissues, inp, depth, gas, gfAt, switchGas = false)

        // Minimum gas: two divers, 1 min at the deepest point, up to the final ascent, then that ascent.
        val maxDepth = inp.waypoints.maxOf { it.first }
        var barMinutes = amb(s, maxDepth) + (maxDepth - depth) / ASCENT_RATE * amb(s, (maxDepth + depth) / 2)
        for (seg in segs.subList(bottomCount, segs.size)) barMinutes += seg.time * amb(s, seg.mid)
        return Plan(segs, bottomCount, bailout, 2.0 * inp.bottomSac * barMinutes)
    }

    /** Final ascent from `start` in 3 m steps, stopping whole minutes until the next step is allowed. */
    private fun ascend(
        segs: MutableList<Seg>, t: DoubleArray, inp: Input, start: Double, startGas: Gas,
        gfAt: (Double) -> Double, switchGas: Boolean
    ) {
        val s = inp.surface
        var depth = start
        var gas = startGas
        var stopTime = 0.0
        var steps = 0
        while (depth > 0) {
            check(++steps <= MAX_STEPS) { "Decompression schedule did not converge" }
            val onStep = abs(depth / STEP - round(depth / STEP)) < 1e-9
            val next = max(0.0, if (onStep) round(depth / STEP) * STEP - STEP else floor(depth / STEP) * STEP)
            val travel = (depth - next) / ASCENT_RATE
            val trial = t.copyOf()
            load(trial, s, depth, next, travel, gas)
            if (ceiling(trial, s, gfAt(next)) <= next + 1e-9) {
                if (stopTime > 0) segs += Seg("Stop", depth, depth, stopTime, gas, true)
                stopTime = 0.0
                move(segs, t, s, Seg("Ascent", depth, next, travel, gas, true))
                depth = next
                if (switchGas && depth > 0) {
                    val p = amb(s, depth)
                    val best = inp.gases.filter { it.fO2 * p <= MAX_PPO2_DECO + 1e-9 }.maxByOrNull { it.fO2 }
                    if (best != null && best.fO2 > gas.fO2) gas = change(segs, gas, best, depth, true)
                }
            } else {
                load(t, s, depth, depth, 1.0, gas)
                stopTime += 1.0
            }
        }
    }

    private fun cnsRate(po2: Double): Double {
        if (po2 < 0.5) return 0.0
        if (po2 <= CNS_PO2[0]) return 1.0 / CNS_MIN[0]
        for (i in 1 until CNS_PO2.size) {
            if (po2 <= CNS_PO2[i]) {
                val f = (po2 - CNS_PO2[i - 1]) / (CNS_PO2[i] - CNS_PO2[i - 1])
                return 1.0 / (CNS_MIN[i - 1] + f * (CNS_MIN[i] - CNS_MIN[i - 1]))
            }
        }
        return 1.0 / CNS_MIN.last()
    }

    /** CNS % for one stage; travel is integrated in ten slices. */
    private fun cns(seg: Seg, s: Double): Double {
        if (seg.time <= 0) return 0.0
        val n = if (seg.start == seg.end) 1 else 10
        return (0 until n).sumOf { i ->
            val d = seg.start + (seg.end - seg.start) * (i + 0.5) / n
            seg.time / n * cnsRate(seg.gas.fO2 * amb(s, d))
        } * 100.0
    }

    private fun volume(seg: Seg, inp: Input): Double =
        (if (seg.deco) inp.decoSac else inp.bottomSac) * amb(inp.surface, seg.mid) * seg.time

    private fun r1(x: Double) = round(x * 10.0) / 10.0
    private fun r2(x: Double) = round(x * 100.0) / 100.0

    private fun stopsJson(segs: List<Seg>, s: Double, cnsStart: Double): JSONArray {
        val out = JSONArray()
        var cns = cnsStart
        for (seg in segs) {
            cns += cns(seg, s)
            if (seg.name != "Stop") continue
            out.put(JSONObject().put("depth", r1(seg.start)).put("time", seg.time).put("gas_id", seg.gas.id)
                .put("fO2", seg.gas.fO2).put("po2", r2(seg.gas.fO2 * amb(s, seg.start))).put("cns", r1(cns)))
        }
        return out
    }

    /** Plan stages; consecutive final-ascent steps on the same gas merge into one "Ascent". */
    private fun stagesJson(segs: List<Seg>, inp: Input): JSONArray {
        val merged = ArrayList<Seg>()
        val volumes = ArrayList<Double>()
        for (seg in segs) {
            val last = merged.lastOrNull()
            if (last != null && seg.deco && last.deco && seg.name == "Ascent" && last.name == "Ascent" && seg.gas === last.gas) {
                merged[merged.size - 1] = Seg("Ascent", last.start, seg.end, last.time + seg.time, seg.gas, true)
                volumes[volumes.size - 1] += volume(seg, inp)
            } else {
                merged += seg
                volumes += volume(seg, inp)
            }
        }
        val out = JSONArray()
        merged.forEachIndexed { i, seg ->
            out.put(JSONObject().put("name", seg.name).put("depth", r1(seg.end)).put("time", r1(seg.time))
                .put("gas_id", seg.gas.id).put("volume_used", r1(volumes[i])))
        }
        return out
    }

    private fun result(inp: Input, plan: Plan): JSONObject {
        val s = inp.surface
        val dive = plan.dive
        val runtime = dive.sumOf { it.time }
        val avgDepth = if (runtime > 0) dive.sumOf { it.mid * it.time } / runtime else 0.0
        val gasVolumes = LinkedHashMap<String, Double>()
        for (seg in dive) if (seg.time > 0) gasVolumes.merge(seg.gas.id, volume(seg, inp)) { a, b -> a + b }
        val volumesJson = JSONObject()
        gasVolumes.forEach { (id, v) -> volumesJson.put(id, r1(v)) }

        val switches = JSONArray()
        var clock = 0.0
        for (seg in dive) {
            if (seg.name == "Gas switch" && seg.from != null) {
                switches.put(JSONObject().put("depth", r1(seg.start)).put("time", r1(clock))
                    .put("from_gas", seg.from.id).put("from_fO2", seg.from.fO2)
                    .put("to_gas", seg.gas.id).put("to_fO2", seg.gas.fO2))
            }
            clock += seg.time
        }
        val bottomCns = dive.subList(0, plan.bottomCount).sumOf { cns(it, s) }
        return JSONObject()
            .put("success", true)
            .put("total_time", r1(runtime))
            .put("total_runtime", r1(runtime))
            .put("max_depth", r1(inp.waypoints.maxOf { it.first }))
            .put("avg_depth", r1(avgDepth))
            .put("min_gas_volume", r1(plan.minGas))
            .put("total_gas_volume", r1(gasVolumes.values.sumOf { r1(it) }))
            .put("gf_low", inp.gfLow)
            .put("gf_high", inp.gfHigh)
            .put("stops", stopsJson(dive, s, 0.0))
            .put("gas_switches", switches)
            .put("gas_volumes", volumesJson)
            .put("plan_details", stagesJson(dive, inp))
            .put("bailout_bottom_gas", r1(plan.bailout.sumOf { volume(it, inp) }))
            .put("bailout_stops", stopsJson(plan.bailout, s, bottomCns))
            .put("bailout_plan_details", stagesJson(plan.bailout, inp))
            .put("error_message", JSONObject.NULL)
            .put("license_error", false)
            .put("security_error", false)
    }

    private fun errorJson(message: String): JSONObject = JSONObject()
        .put("success", false)
        .put("total_time", 0.0).put("total_runtime", 0.0).put("max_depth", 0.0).put("avg_depth", 0.0)
        .put("min_gas_volume", 0.0).put("total_gas_volume", 0.0).put("gf_low", 0.0).put("gf_high", 0.0)
        .put("stops", JSONArray()).put("gas_switches", JSONArray()).put("gas_volumes", JSONObject())
        .put("plan_details", JSONArray()).put("bailout_bottom_gas", 0.0)
        .put("bailout_stops", JSONArray()).put("bailout_plan_details", JSONArray())
        .put("error_message", message).put("license_error", false).put("security_error", false)

    // ── Licence ─────────────────────────────────────────────────────────────────────────────

    private const val UNVERIFIED = 0
    private const val TRIAL = 1
    private const val PERMANENT = 2
    private const val EXPIRED = 3
    private const val REVOKED = 4

    @Volatile private var state = UNVERIFIED
    @Volatile private var trials = 0
    @Volatile private var permanent = false
    @Volatile private var consumedCodes = "[]"
    @Volatile private var fingerprint = ""
    @Volatile private var uuid = ""
    /** Set by licenseRevoke; the next licenseInitialize consumes it and keeps the state REVOKED. */
    @Volatile private var revokePending = false

    @Synchronized
    fun licenseInitialize(
        trialCount: Int, isPermanent: Boolean, consumedCodesJson: String, deviceFingerprint: String, deviceUuid: String
    ) {
        consumedCodes = try { JSONArray(consumedCodesJson).toString() } catch (e: JSONException) { "[]" }
        fingerprint = deviceFingerprint
        uuid = deviceUuid
        if (revokePending) {
            revokePending = false
            state = REVOKED
            trials = 0
            permanent = false
            return
        }
        permanent = isPermanent
        trials = max(0, trialCount)
        state = when {
            isPermanent -> PERMANENT
            trials > 0 -> TRIAL
            else -> EXPIRED
        }
    }

    @Synchronized
    fun licenseRevoke() {
        state = REVOKED
        trials = 0
        permanent = false
        revokePending = true
    }

    fun licenseGetState(): Int = state
    fun licenseGetTrialCount(): Int = trials
    fun licenseIsPermanent(): Boolean = permanent
    fun licenseIsAuthorized(): Boolean = state.let { it == TRIAL || it == PERMANENT }

    /** Checks the licence for one calculation; a trial use is spent per call. planId is not used. */
    @Synchronized
    fun licenseVerify(planId: String): String {
        if (state == TRIAL && trials <= 0) state = EXPIRED
        val (answer, left, message) = when (state) {
            PERMANENT -> Triple(PERMANENT, trials, "Permanent license active.")
            TRIAL -> {
                trials -= 1
                if (trials == 0) state = EXPIRED
                Triple(TRIAL, trials, "Trial mode: $trials calculations left")
            }
            EXPIRED -> Triple(EXPIRED, 0, "Trial period has ended. Please activate a license.")
            REVOKED -> Triple(REVOKED, 0, "License has been revoked.")
            else -> Triple(UNVERIFIED, 0, "License not initialized.")
        }
        return JSONObject().put("state", answer).put("trial_count", left).put("message", message).toString()
    }

    /** No verification key exists in this stand-in, so no code can be valid. */
    fun licenseActivate(verifyCode: String): Boolean = false

    /** No purchase can be verified here; nothing changes. */
    fun licenseActivatePermanent(purchaseToken: String): Boolean = false

    /** Request code: SHA-256 of "fingerprint|uuid", first 16 hex digits as XXXX-XXXX-XXXX-XXXX. */
    @Synchronized
    fun licenseGenerateChallenge(): String {
        val digest = MessageDigest.getInstance("SHA-256").digest("$fingerprint|$uuid".toByteArray(Charsets.UTF_8))
        val hex = digest.joinToString("") { "%02X".format(it) }.take(16)
        return hex.chunked(4).joinToString("-")
    }

    fun licenseGetConsumedCodes(): String = consumedCodes
    fun licenseGetFingerprint(): String = fingerprint
}
