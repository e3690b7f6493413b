/*
 * Builds the app's Compose root and the language helpers it relies on. It reads two values from
 * the "dive_ai_prefs" preferences, the language code and the disclaimer flag. It then gets the
 * planner view model from the application and wraps the navigation graph in a context localized to
 * the chosen language. applyLocale maps an AppLanguage to a Locale and returns a new configuration
 * context, and withLanguage also pushes that configuration into the given context's resources.
 */
package app.ui2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.garnetia.ui.DisclaimerDialog
import app.garnetia.ui.GarneTiaResultScreen
import app.ui3.EmptySuspendLambda
import app.ui3.LicenseInitLambda
import app.ui3.NavDestinationLambda
import app.ui3.NavDestinationSwitchLambda
import app.ui3.NavOptionsLambda
import com.renrafen.pro.RenraFenApplication
import java.util.Locale
import language.AppLanguage
import garnetia.viewmodel.GarneTiaViewModel
import garnetia.viewmodel.GarneTiaViewModelFactory

class ArrangementSpec {

    companion object {

        // Shows the disclaimer until it has been accepted, then the input screen.
        @Composable
        fun showAppRoot() {
            val navController = rememberNavController()
            val currentContext = LocalContext.current
            // Read from preferences only on first composition; later changes come through this
            // state, which the input screen receives.
            val language = remember { mutableStateOf(loadLanguagePref(currentContext)) }
            // This state is never set to true here, because accepting the disclaimer navigates
            // away instead; the stored flag only affects the start route on a later launch.
            val disclaimerAccepted = remember {
                mutableStateOf(
                    currentContext.getSharedPreferences("dive_ai_prefs", Context.MODE_PRIVATE)
                        .getBoolean("disclaimer_accepted", false)
                )
            }
            // Keyed on Unit, so it runs once when the root enters composition and is not restarted
            // on recomposition.
            LaunchedEffect(Unit, LicenseInitLambda(currentContext))
            LaunchedEffect(Unit, EmptySuspendLambda())
            val application = currentContext.applicationContext as? RenraFenApplication
            // Without the application subclass the view model factory cannot be built, so
            // nothing is drawn.
            if (application == null) {
                return
            }
            // Remembered so recomposition reuses one factory; viewModel() returns the same
            // instance for the current owner.
            val factory = remember { GarneTiaViewModelFactory(application) }
            val viewModel: GarneTiaViewModel = viewModel(factory = factory)
            // The screens below read their strings through the chosen language.
            val localized = remember(language.value) { applyLocale(currentContext, language.value) }
            CompositionLocalProvider(
                LocalContext provides localized,
                LocalConfiguration provides localized.resources.configuration
            ) {
                NavHost(navController, if (disclaimerAccepted.value) "input" else "disclaimer") {
                    composable("disclaimer") {
                        DisclaimerDialog {
                            // apply() writes in the background, so the flag is not guaranteed on
                            // disk before navigation happens.
                            currentContext.getSharedPreferences("dive_ai_prefs", Context.MODE_PRIVATE).edit()
                                .putBoolean("disclaimer_accepted", true).apply()
                            navController.navigate("input", NavOptionsLambda.DISCLAIMER_NAVIGATION)
                        }
                    }
                    // The input screen gets the language state, so changing it recomposes this
                    // root with new strings.
                    composable("input") { NavDestinationLambda(viewModel, navController, currentContext, language)(this, it) }
                    composable("result") {
                        // The planner opens this screen whenever it sees a result, so the result
                        // is cleared on the way back.
                        GarneTiaResultScreen(viewModel) {
                            viewModel._planResult.value = null
                            navController.popBackStack()
                        }
                    }
                    composable("my_dives") { NavDestinationSwitchLambda(navController, 0)(this, it) }
                    composable("license") { NavDestinationSwitchLambda(navController, 1)(this, it) }
                }
            }
        }

        @JvmStatic
        fun applyLocale(context: Context, language: AppLanguage): Context {
            // Used as an expression with no else branch, this when must cover every AppLanguage
            // value.
            val locale = when (language) {
                AppLanguage.EN -> Locale("en")
                AppLanguage.ZH_CN -> Locale("zh", "CN")
                AppLanguage.ZH_TW -> Locale("zh", "TW")
            }
            // Changes the process-wide default locale on each call, which also affects formatting
            // outside these screens.
            Locale.setDefault(locale)
            // Copies the configuration so the context's own configuration is not modified; the
            // returned context carries the new locale.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return context.createConfigurationContext(configuration)
        }

        // Applies the language to the given context's own resources too, and returns the
        // localized context.
        @JvmStatic
        fun withLanguage(context: Context, language: AppLanguage): Context {
            val localized = applyLocale(context, language)
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(localized.resources.configuration, context.resources.displayMetrics)
            return localized
        }

        @JvmStatic
        fun loadLanguagePref(context: Context): AppLanguage {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences("dive_ai_prefs", Context.MODE_PRIVATE)
            // Returns "zh-TW" when the key is absent; the elvis covers a null result.
            val code = sharedPreferences.getString("app_language", "zh-TW") ?: "zh-TW"
            // Unrecognized codes also fall back to ZH_TW, so a stored "fr" yields ZH_TW while
            // "zh-CN" yields ZH_CN.
            return when (code) {
                "en" -> AppLanguage.EN
                "zh-CN" -> AppLanguage.ZH_CN
                "zh-TW" -> AppLanguage.ZH_TW
                else -> AppLanguage.ZH_TW
            }
        }
    }
}
