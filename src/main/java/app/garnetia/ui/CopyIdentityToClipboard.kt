package app.garnetia.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

// 把身份码复制到剪贴板并提示
class CopyIdentityToClipboard(
    private val context: Context,
    private val identityCode: String,
) : () -> Unit {

    override fun invoke() {
        // "clipboard" is the Context.CLIPBOARD_SERVICE name; a null service makes the cast throw.
        val systemService = context.getSystemService("clipboard") as ClipboardManager
        systemService.setPrimaryClip(ClipData.newPlainText("DIV PRO 身份码", identityCode))
        Toast.makeText(context, "身份码已复制到剪贴板", Toast.LENGTH_SHORT).show()
    }
}
