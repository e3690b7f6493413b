/*
 * Theme modes for the app; SYSTEM is the only one defined.
 */
package theme

enum class ThemeMode {
    SYSTEM
}
