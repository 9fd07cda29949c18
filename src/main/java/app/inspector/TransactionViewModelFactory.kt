/*
 * Builds TransactionViewModel instances for a given transaction id, which defaults to 0.
 */
package app.inspector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TransactionViewModelFactory(private val transactionId: Long = 0L) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
            when {
                // Any other requested class throws IllegalArgumentException.
                modelClass == TransactionViewModel::class.java -> TransactionViewModel(transactionId) as T
                else -> throw IllegalArgumentException("Cannot create $modelClass")
            }
}
