/*
 * Applies the stored app language to the activity before it is created, then sets up edge-to-edge
 * system bars once the activity exists. attachBaseContext wraps the incoming context through
 * ArrangementSpec, so every resource lookup in this activity uses that language. onCreate builds a
 * transparent status-bar style and a scrim-based navigation-bar style and reads both dark flags
 * from DarkModeDetector. It applies them with the implementation picked by API level, then hands
 * the activity to EdgeToEdgeSetup with the system theme mode.
 */
package com.renrafen.pro

import activity.Api29EdgeToEdgeImpl
import activity.DarkModeDetector
import activity.EdgeToEdgeImpl
import activity.LegacyEdgeToEdgeImpl
import activity.SystemBarColors
import activity.SystemBarStyle
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import language.AppLanguage
import setup.EdgeToEdgeSetup
import theme.ThemeMode
import app.ui2.ArrangementSpec

class MainActivity : ComponentActivity() {

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so the language has to be applied to the base
        // context here for this activity's resources to use it. Falls back to ZH_TW when the
        // application is not a RenraFenApplication.
        val appLang = (newBase.applicationContext as? RenraFenApplication)
            ?.let { ArrangementSpec.loadLanguagePref(it) }
            ?: AppLanguage.ZH_TW
        super.attachBaseContext(ArrangementSpec.withLanguage(newBase, appLang))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 設定 Edge-to-Edge 系統列樣式
        val detectDarkMode: (Resources) -> Boolean = DarkModeDetector.detectDarkMode
        // The status bar stays transparent in both light and dark mode, while the navigation bar
        // uses the default light or dark scrim colors.
        val statusBarStyle = SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, detectDarkMode)
        val navigationBarStyle = SystemBarStyle(
            SystemBarColors.DEFAULT_LIGHT_SCRIM,
            SystemBarColors.DEFAULT_DARK_SCRIM,
            detectDarkMode
        )
        val decorView: View = window.decorView
        // Both flags come from the same detector called on the same resources, so the two bars get
        // the same dark or light decision.
        val statusBarIsDark = detectDarkMode(decorView.resources)
        val navigationBarIsDark = detectDarkMode(decorView.resources)
        // API 29 以上使用對應的實作
        val edgeToEdge: EdgeToEdgeImpl =
            if (Build.VERSION.SDK_INT >= 29) Api29EdgeToEdgeImpl() else LegacyEdgeToEdgeImpl()
        edgeToEdge.applyStyles(
            statusBarStyle,
            navigationBarStyle,
            window,
            decorView,
            statusBarIsDark,
            navigationBarIsDark
        )

        // This runs only after the bar styles have been applied to the window.
        EdgeToEdgeSetup.setUp(this, ThemeMode.SYSTEM)
    }
}
