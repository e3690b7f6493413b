/*
 * Every time the process starts, it overwrites the "app_language" preference with ZH_CN, then
 * loads the language preference and passes it to ArrangementSpec.withLanguage. It also holds a
 * lazily built deferredStartup.
 */
package com.renrafen.pro

import android.app.Application
import android.content.Context
import language.AppLanguage
import theme.ActivityStyler
import app.ui2.ArrangementSpec

/**
 * RenraFen Application class
 *
 * onCreate() 只做語言初始化。
 */
class RenraFenApplication : Application() {

    // 延遲初始化，首次存取時才執行
    val deferredStartup = lazy(ActivityStyler(this))

    override fun onCreate() {
        super.onCreate()

        // 強制設為中文
        val defaultLanguage = AppLanguage.ZH_CN
        // apply() updates the in-memory preferences at once and writes to disk later, so a read of
        // these preferences right after this sees ZH_CN.
        getSharedPreferences("dive_ai_prefs", Context.MODE_PRIVATE)
            .edit()
            .putString("app_language", defaultLanguage.code)
            .apply()
        ArrangementSpec.withLanguage(this, ArrangementSpec.loadLanguagePref(this))
    }
}
