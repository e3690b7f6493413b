/*
 * Renders one of four label styles chosen by kind, with value holding either a String or a
 * WorkloadType. The two public constructors tie value to kind: the text constructor leaves kind to
 * the caller, and the WorkloadType constructor fixes it at 3. In every kind, selected changes only
 * color or text style. Kinds 0 and 2 are the same padded 13sp text and differ only in palette.
 */
package app.garnetia.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renrafen.pro.R
import com.renrafen.pro.model.WorkloadType

// 多个标签共用的内容：0 和 2 为普通文字，1 带编辑图标，3 显示工作强度
class WorkloadRowContent private constructor(
    private val kind: Int,
    private val value: Any,
    private val selected: Boolean,
) {
    /**
     * Text is stored as Any and cast back to String at render time, so callers pass kind 0, 1 or 2
     * here; with kind 3 the cast to WorkloadType would throw.
     */
    constructor(kind: Int, text: String, selected: Boolean) : this(kind, text as Any, selected)

    /**
     * Kind is fixed to 3, so a WorkloadType can only reach the branch that casts it back.
     */
    constructor(type: WorkloadType, selected: Boolean) : this(3, type, selected)

    @Composable
    operator fun invoke() {
        when (kind) {
            // Uses the general accent and muted colors; kind 2 below is the same layout with the
            // license palette.
            0 -> Text(
                text = value as String,
                modifier = Modifier.padding(12.dp),
                color = if (selected) AccentColor else MutedTextColor,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
            1 -> Row(
                modifier = Modifier.padding(horizontal = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The text keeps a minimum width of 28dp even for a one-character value. Selection
                // switches its style from bodyMedium to labelSmall, and its color stays the same.
                Text(
                    text = value as String,
                    modifier = Modifier.widthIn(min = 28.dp),
                    color = LabelColor,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = if (selected) MaterialTheme.typography.labelSmall else MaterialTheme.typography.bodyMedium,
                )
                // The edit icon is drawn at only 10dp beside the value, tinted with
                // SecondaryColor.
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = "手动输入",
                    modifier = Modifier.size(10.dp),
                    tint = SecondaryColor,
                )
            }
            2 -> Text(
                text = value as String,
                modifier = Modifier.padding(12.dp),
                color = if (selected) LicenseAccentColor else LicenseMutedColor,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
            else -> {
                // This when is an expression with no else branch over the four WorkloadType
                // entries, so a new entry stops compilation until it gets a label.
                val label = when (value as WorkloadType) {
                    WorkloadType.RESTING -> stringResource(R.string.workload_resting)
                    WorkloadType.LIGHT_WORK -> stringResource(R.string.workload_light_work)
                    WorkloadType.MEDIUM_WORK -> stringResource(R.string.workload_medium_work)
                    WorkloadType.HEAVY_PUSHING -> stringResource(R.string.workload_heavy)
                }
                // Only vertical padding is applied, so horizontal spacing comes from the
                // surrounding container.
                Text(
                    text = label,
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = if (selected) Color.White else SecondaryColor,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
