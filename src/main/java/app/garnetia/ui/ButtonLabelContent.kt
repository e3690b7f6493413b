/*
 * Lays out a button's label in the caller's row: while loading is true, a 20dp white progress ring
 * precedes the check-update text from string resources.
 */
package app.garnetia.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renrafen.pro.R

// 按钮内容：加载中时先显示进度圈
class ButtonLabelContent(private val loading: Boolean) {

    @Composable
    operator fun RowScope.invoke() {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
            // The 8dp gap only exists alongside the spinner, so when not loading the text starts
            // with no leading space.
            Spacer(Modifier.width(8.dp))
        }
        Text(stringResource(R.string.license_btn_check_update))
    }
}
