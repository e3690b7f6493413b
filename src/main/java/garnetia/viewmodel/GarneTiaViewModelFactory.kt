package garnetia.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrafen.pro.RenraFenApplication

/**
 * Factory for [GarneTiaViewModel].
 */
class GarneTiaViewModelFactory(
    private val application: RenraFenApplication
) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts any supertype of GarneTiaViewModel, such as ViewModel itself. Any other
        // class throws.
        if (modelClass.isAssignableFrom(GarneTiaViewModel::class.java)) {
            return GarneTiaViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
