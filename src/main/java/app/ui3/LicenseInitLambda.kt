/*
 * A suspend function value that initializes LicenseManager with the captured context and ignores
 * the scope.
 */
package app.ui3

import android.content.Context
import com.renrafen.pro.license.LicenseManager
import kotlinx.coroutines.CoroutineScope

class LicenseInitLambda(val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LicenseManager.initialize(context)
    }
}
