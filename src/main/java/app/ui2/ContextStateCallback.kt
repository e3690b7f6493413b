/*
 * Handles a language pick: it saves the code, reloads the language into the shared Compose state,
 * then applies that language to the application context.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import language.AppLanguage

/**
 * The planner's language choice: stores the code as app_language and switches the shown language,
 * and the application's, in which the view model and the repository word their messages.
 * Kind 3 is the only kind the screens use.
 */
class ContextStateCallback(
    private val kind: Int,
    private val context: Context,
    private val language: MutableState<AppLanguage>
) : (String) -> Unit {
    override fun invoke(code: String) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a read of
        // dive_ai_prefs right after this sees the new code.
        context.getSharedPreferences("dive_ai_prefs", Context.MODE_PRIVATE)
            .edit()
            .putString("app_language", code)
            .apply()
        language.value = ArrangementSpec.loadLanguagePref(context)
        ArrangementSpec.withLanguage(context.applicationContext, language.value)
    }
}
