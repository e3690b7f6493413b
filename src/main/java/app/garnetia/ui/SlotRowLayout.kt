/*
 * Lets one class host two kinds of slot content inside a padded Column. Kind 0 gets 12dp padding,
 * and any other kind gets 14dp.
 */
package app.garnetia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// 带内边距的列容器：0 调用无接收者的内容，其余以 ColumnScope 调用
class SlotRowLayout(
    private val content: ComposableLambda,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Column(Modifier.padding(12.dp)) {
                content.invoke(currentComposer, 0)
            }
            else -> Column(Modifier.padding(14.dp)) {
                // Here the Column's ColumnScope is forwarded as the first argument, so the content
                // must take a receiver, while kind 0 needs content that takes none.
                content.invoke(this, currentComposer, 6)
            }
        }
    }
}
