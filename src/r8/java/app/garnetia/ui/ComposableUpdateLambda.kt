/*
 * Keeps every argument of an ActivationContent call, and each invoke composes ActivationContent
 * again with those stored values. Nine of them are forwarded in declaration order, and new values
 * need a new instance.
 */
package app.garnetia.ui

import app.garnetia.ui.ActionLambda
import androidx.compose.runtime.Composable

// 重组时重新调用 ActivationContent
class ComposableUpdateLambda(
    private val title: String,
    private val subtitle: String,
    private val selected: Boolean,
    private val detail: String,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onCheckedChange: (Boolean) -> Unit,
    private val action: ActionLambda,
    private val planState: PlanState,
    private val changed: Int,
) {

    @Composable
    operator fun invoke() {
        ActivationContent(title, subtitle, selected, detail, enabled, onClick, onCheckedChange, action, planState)
    }
}
