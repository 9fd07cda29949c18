/*
 * Exposes one stored transaction to an inspector screen as LiveData, with a single boolean toggle
 * that changes how the request path is formatted. Each transaction-backed property asks the
 * repository for the transaction by the id given at construction. Summary and pathToggleEnabled
 * are recomputed when the toggle changes, and the screen flips it through setToggle or toggle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.inspector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.chucker.repository.RepositoryProvider
import com.chuckerteam.chucker.internal.support.combineLatest

class TransactionViewModel(transactionId: Long) : ViewModel() {
    private val mutableToggle = MutableLiveData(false)
    val toggleState: LiveData<Boolean> = mutableToggle
    /**
     * A missing transaction gives an empty string; otherwise the method, a space, then the path
     * formatted for the current toggle.
     */
    val summary: LiveData<String> = RepositoryProvider.getTransactionRepository().getTransaction(transactionId)
            .combineLatest(mutableToggle) { transaction, toggle ->
                transaction?.run {
                    "$method ${getFormattedPath(toggle)}"
                }.orEmpty()
            }
    /**
     * True when formatting the path with true and with false gives different text; a null
     * transaction compares null with null and gives false.
     */
    val formEncoded: LiveData<Boolean> = RepositoryProvider.getTransactionRepository()
            .getTransaction(transactionId)
            .map { it?.getFormattedPath(true) != it?.getFormattedPath(false) }

    val pathChanged: LiveData<Boolean> = RepositoryProvider.getTransactionRepository()
            .getTransaction(transactionId)
            .map {
                // True only when the request content type contains x-www-form-urlencoded in any
                // letter case; a null transaction or content type gives false.
                it?.requestContentType?.contains("x-www-form-urlencoded", ignoreCase = true) ?: false
            }
    val transaction = RepositoryProvider.getTransactionRepository().getTransaction(transactionId)
    /**
     * False only when the content type is form-urlencoded and the toggle is on; true in every
     * other case.
     */
    val pathToggleEnabled = pathChanged.combineLatest(mutableToggle) { enabled: Boolean, toggle: Boolean ->
        !enabled || !toggle
    }

    fun setToggle(enabled: Boolean) {
        mutableToggle.value = enabled
    }

    fun toggle() {
        // The toggle starts as false, so its value is set before the first call; the LiveData
        // value setter must run on the main thread.
        setToggle(!toggleState.value!!)
    }
}
