package com.renrafen.pro

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.util.Locale
import language.AppLanguage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(FreshApp(disclaimerAccepted = true)).around(compose)

    private fun label(locale: Locale): String {
        val configuration = Configuration(compose.activity.resources.configuration).apply { setLocale(locale) }
        return compose.activity.createConfigurationContext(configuration).getString(R.string.section_cylinder)
    }

    private fun storedCode() =
        compose.activity.getSharedPreferences("dive_ai_prefs", Context.MODE_PRIVATE).getString("app_language", null)

    @Test
    fun choosingALanguageChangesTheLabelsAndStoresItsCode() {
        compose.onNodeWithText(AppLanguage.ZH_CN.label).performClick()
        compose.onNodeWithText(AppLanguage.EN.label).performClick()
        compose.onNodeWithText(label(Locale.ENGLISH)).assertIsDisplayed()
        assertEquals("en", storedCode())
        compose.onNodeWithText(AppLanguage.EN.label).performClick()
        compose.onNodeWithText(AppLanguage.ZH_TW.label).performClick()
        compose.onNodeWithText(label(Locale("zh", "TW"))).assertIsDisplayed()
        assertEquals("zh-TW", storedCode())
    }
}
