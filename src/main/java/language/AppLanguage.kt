/*
 * Lists the supported languages, with the code stored for each and its display label.
 */
package language

/**
 * The app's languages: [code] is the value stored as app_language in dive_ai_prefs, [label] the
 * language's own name.
 */
enum class AppLanguage(val code: String, val label: String) {
    EN("en", "English"),
    ZH_CN("zh-CN", "简体中文"),
    ZH_TW("zh-TW", "繁體中文")
}
