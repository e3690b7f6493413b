/*
 * Copies the identity code to the system clipboard and confirms with a short toast; as a () ->
 * Unit it can serve directly as a click handler.
 */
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
        // A null service makes the cast throw.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces the current clip; the first argument only labels the clip, and just
        // identityCode becomes the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText("DIV PRO 身份码", identityCode))
        Toast.makeText(context, "身份码已复制到剪贴板", Toast.LENGTH_SHORT).show()
    }
}
