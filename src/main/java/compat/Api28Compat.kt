/*
 * Turns on StrongBox backing for a key spec builder using an API 28 call.
 */
package compat

import android.security.keystore.KeyGenParameterSpec
import androidx.annotation.RequiresApi

/**
 * API 28 members kept apart so older devices never resolve them.
 */
@RequiresApi(28)
object Api28Compat {
    fun setStrongBoxBacked(builder: KeyGenParameterSpec.Builder) {
        builder.setIsStrongBoxBacked(true)
    }
}
