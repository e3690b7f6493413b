/*
 * Returns a suspend lambda that, when run, passes the state's current value, cast to ThemeColors,
 * to action.
 */
package app.gas.ui

internal fun CollectGasSuspend(
    action: suspend (ThemeColors) -> Unit,
    state: GasSourceState,
): suspend () -> Unit =
    {
        action(state.value as ThemeColors)
    }
