/*
 * Holds the app's license state in a native license instance reached through NativeBridge, with
 * LicenseStorage as the persistent copy and Compose state as the view the UI reads. initialize
 * must run first: it loads storage, seeds it on first run (five trials, or zero trials plus
 * revocation when a keystore identifier already exists), then pushes the stored values into the
 * native side. verify, activate and activateGooglePlay call into native code, write the native
 * state back to storage through persistStateInternal, and refresh the Compose fields. A volatile
 * flag with a double-checked lock makes concurrent callers run initialization only once.
 */
package com.renrafen.pro.license

import android.content.Context
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.renrafen.pro.native_.NativeBridge
import com.google.gson.Gson
import org.json.JSONObject

/**
 * RenrafenLicense 核心封装类。
 *
 * 通过 NativeBridge JNI 桥接层调用原生授权库。
 *
 * 使用方式:
 *   val result = LicenseManager.verify()
 *   if (result.canRun) {
 *       // 应用可以正常运行
 *   } else {
 *       // 显示引导页/过期页
 *   }
 */
object LicenseManager {
    private const val TAG = "LicenseManager"
    /**
     * Trial allowance for a first run with no keystore history. It is also passed to the native
     * side on the fallback path.
     */
    private const val DEFAULT_TRIAL = 5

    @Volatile
    private var initialized = false

    private val gson = Gson()

    /**
     * The state and the trials left, held as Compose state so that the screens showing them
     * redraw when they change; refreshed after every call that can change them.
     */
    @get:JvmName("currentState")
    var state by mutableStateOf(State.UNVERIFIED)
        private set

    @get:JvmName("currentTrialCount")
    var trialCount by mutableIntStateOf(0)
        private set

    /**
     * Both values are read back from NativeBridge rather than from the last JSON result, so the
     * fields match whatever the native instance holds after the preceding call.
     */
    private fun refresh() {
        state = getState()
        trialCount = getTrialCount()
    }

    /**
     * 初始化许可证管理。需在应用启动时调用。
     */
    fun initialize(context: Context) {
        // The fast path skips the lock once initialized. The second check inside synchronized
        // stops a thread that was waiting on the lock from running initialization again.
        if (initialized) return
        synchronized(this) {
            if (initialized) return

            try {
                LicenseStorage.init(context)
                Log.i(
                    TAG,
                    "Initializing LicenseManager [channel=b2bClientA, billing=false]"
                )

                // Empty storage together with a keystore alias means app data was cleared on a
                // device that has run the app before. The native license is then revoked and
                // storage is seeded with zero trials and not permanent, so clearing data does not
                // give back the trial.
                if (LicenseStorage.isEmpty) {
                    if (DeviceFingerprint.hasHistoricalUUID()) {
                        // [防刷抗破解] KeyStore 中存在历史设备 UUID，但授权存储为空 → 清除应用数据攻击
                        // 直接吊销本机授权，不给试用期重置机会。
                        Log.w(TAG, "Clear data attack detected! [b2bClientA] Device UUID exists in KeyStore but license storage is empty.")
                        NativeBridge.licenseRevoke()
                        LicenseStorage.initializeFirstRun(0, DeviceFingerprint.generateFingerprint(context))
                        LicenseStorage.setPermanent(false)
                    } else {
                        // 首次使用 → 5 次试用次数
                        LicenseStorage.initializeFirstRun(
                            DEFAULT_TRIAL,
                            DeviceFingerprint.generateFingerprint(context)
                        )
                    }
                }

                // 将存储的状态注入原生授权实例
                val keyStoreUuid = DeviceFingerprint.keyStoreUuid
                // The first-run and returning paths both arrive here: native state is rebuilt from
                // storage on every launch, and the keystore value is read separately from the
                // stored fingerprint.
                NativeBridge.licenseInitialize(
                    trialCount = LicenseStorage.trialCount,
                    isPermanent = LicenseStorage.isPermanent,
                    consumedCodesJson = LicenseStorage.consumedCodesJson,
                    deviceFingerprint = LicenseStorage.fingerprint,
                    deviceUuid = keyStoreUuid
                )

                // If anything above throws, the catch block seeds the native side with default
                // values and still marks the manager initialized, so later calls get past
                // ensureInitialized instead of failing.
                initialized = true
                refresh()
                Log.i(TAG, "License initialized: state=${NativeBridge.licenseGetState()}, trials=${NativeBridge.licenseGetTrialCount()}")
            } catch (e: Exception) {
                Log.e(TAG, "License initialization failed, using fallback", e)
                // 降级：初始化 JNI 基础设施
                try {
                    // Passes five trials, not permanent, an empty JSON array of consumed codes,
                    // and the literal "fallback" for both fingerprint and uuid. Nothing is written
                    // to LicenseStorage here, and an error from this call is ignored.
                    NativeBridge.licenseInitialize(DEFAULT_TRIAL, false, "[]", "fallback", "fallback")
                } catch (_: Exception) {}
                initialized = true
                refresh()
            }
        }
    }

    /**
     * 校验授权状态并持久化结果。
     *
     * 签名码验证请使用 activate() 方法。
     */
    fun verify(planId: String = ""): VerifyResult {
        // Throws IllegalStateException when initialize has not completed.
        ensureInitialized()

        val log = { msg: String -> Log.i(TAG, msg) }
        log("verify(pre): state=${NativeBridge.licenseGetState()}, trial=${NativeBridge.licenseGetTrialCount()}, perm=${NativeBridge.licenseIsPermanent()}, auth=${NativeBridge.licenseIsAuthorized()}")
        // Throwable is caught instead of Exception because linkage failures such as
        // UnsatisfiedLinkError are Errors. On that path nothing is persisted, and the result
        // reports UNVERIFIED with zero trials, which canRun treats as not runnable.
        val json = try {
            NativeBridge.licenseVerify(planId)
        } catch (e: Throwable) {
            // 捕获 JNI 调用本身的异常（UnsatisfiedLinkError 等）
            Log.e(TAG, "verify(JNI call failed)", e)
            return VerifyResult(
                message = "License service error: JNI ${e.javaClass.simpleName}: ${e.message}",
                trialCount = 0,
                state = State.UNVERIFIED
            )
        }
        log("verify(json): $json")
        val obj = try {
            JSONObject(json)
        } catch (e: Throwable) {
            Log.e(TAG, "verify(JSON parse failed): json='$json'", e)
            return VerifyResult(
                message = "License service error: ${e.javaClass.simpleName}: ${e.message}",
                trialCount = 0,
                state = State.UNVERIFIED
            )
        }

        // Missing fields default to 0 and "", so a JSON object without "state" maps to UNVERIFIED.
        // For example, {"state":1,"trial_count":3} gives TRIAL with 3 trials and canRun true.
        val stateCode = obj.optInt("state", 0)
        val trialCount = obj.optInt("trial_count", 0)
        val message = obj.optString("message", "")
        val state = State.fromCode(stateCode)
        val canRun = state == State.PERMANENT || state == State.TRIAL
        log("verify(parsed): state=$state, trial=$trialCount, message=\"$message\", canRun=$canRun")

        // 持久化原生状态到 LicenseStorage
        persistState()
        refresh()
        log("verify(post): state=${NativeBridge.licenseGetState()}, trial=${NativeBridge.licenseGetTrialCount()}, perm=${NativeBridge.licenseIsPermanent()}, auth=${NativeBridge.licenseIsAuthorized()}")

        return VerifyResult(
            message = message,
            trialCount = trialCount,
            state = state
        )
    }

    /**
     * 离线激活码验证 + 激活。
     */
    fun activate(verifyCode: String): Boolean {
        val success = NativeBridge.licenseActivate(verifyCode)
        // State is persisted and refreshed only when activation succeeds, so a rejected code
        // leaves storage and the Compose fields as they were.
        if (success) {
            persistState()
            refresh()
            Log.i(TAG, "License activated successfully via offline code")
        }
        return success
    }

    /**
     * Google Play 激活（永久授权）。
     *
     * @param purchaseToken Google Play Purchase Token
     */
    fun activateGooglePlay(purchaseToken: String) {
        // No result is checked here: storage and UI state are always rewritten from the native
        // getters after the call, whatever the call did.
        NativeBridge.licenseActivatePermanent(purchaseToken)
        persistState()
        refresh()
        Log.i(TAG, "License activated via Google Play")
    }

    /**
     * 生成挑战码。
     */
    fun generateChallengeCode(): String {
        // Returns the native challenge string directly; nothing is persisted or refreshed.
        return NativeBridge.licenseGenerateChallenge()
    }

    /**
     * 查询当前授权状态。
     */
    fun getState(): State = State.fromCode(NativeBridge.licenseGetState())

    /**
     * 获取剩余试用次数。
     */
    fun getTrialCount(): Int = NativeBridge.licenseGetTrialCount()

    /**
     * 是否永久授权。
     */
    fun isPermanent(): Boolean = NativeBridge.licenseIsPermanent()

    /**
     * 是否已授权。
     */
    fun isAuthorized(): Boolean = NativeBridge.licenseIsAuthorized()

    // ── 内部辅助方法 ──

    private fun ensureInitialized() {
        check(initialized) { "LicenseManager not initialized. Call LicenseManager.initialize(context) first." }
    }

    /**
     * 持久化原生状态到 LicenseStorage。
     */
    private fun persistState() {
        persistStateInternal()
    }

    /**
     * 持久化原生状态到 LicenseStorage（可供外部调用）。
     */
    fun persistStateInternal() {
        // All four values are read from the native getters at call time. The method is public, so
        // code outside the manager can also flush native state to storage.
        LicenseStorage.saveState(
            trialCount = NativeBridge.licenseGetTrialCount(),
            isPermanent = NativeBridge.licenseIsPermanent(),
            consumedCodesJson = NativeBridge.licenseGetConsumedCodes(),
            fingerprint = NativeBridge.licenseGetFingerprint()
        )
    }

    // ── 验证结果 ──

    data class VerifyResult(
        val message: String = "",
        val trialCount: Int = 0,
        val state: State = State.UNVERIFIED
    ) {
        /**
         * Only TRIAL and PERMANENT allow the app to run; UNVERIFIED, EXPIRED and REVOKED do not.
         */
        val canRun: Boolean
            get() = state == State.PERMANENT || state == State.TRIAL
    }

    enum class State(val code: Int) {
        UNVERIFIED(0),
        TRIAL(1),
        PERMANENT(2),
        EXPIRED(3),
        REVOKED(4);

        companion object {
            /**
             * Any code outside 0 to 4, for example 7 or -1, becomes UNVERIFIED, so an unrecognised
             * native code is treated as not runnable.
             */
            fun fromCode(code: Int): State = when (code) {
                0 -> UNVERIFIED
                1 -> TRIAL
                2 -> PERMANENT
                3 -> EXPIRED
                4 -> REVOKED
                else -> UNVERIFIED
            }
        }
    }
}
