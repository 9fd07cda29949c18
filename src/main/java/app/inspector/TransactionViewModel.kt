package app.inspector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.core.ChuckerCore
import app.livedata.combineLatest

class TransactionViewModel(transactionId: Long) : ViewModel() {
    private val mutableToggle = MutableLiveData(false)
    val toggleState: LiveData<Boolean> = mutableToggle
    val summary: LiveData<String> = ChuckerCore.repository.getTransaction(transactionId)
            .combineLatest(mutableToggle) { transaction, toggle ->
                transaction?.run {
                    "$method ${getFormattedPath(toggle)}"
                }.orEmpty()
            }
    /**
     * True when formatting the path with the toggle on differs from off; a null transaction gives
     * null != null, so false.
     */
    val formEncoded: LiveData<Boolean> = ChuckerCore.repository
            .getTransaction(transactionId)
            .map { it?.getFormattedPath(true) != it?.getFormattedPath(false) }

    /**
     * True only when the request content type mentions x-www-form-urlencoded, ignoring case; a
     * null transaction or content type gives false.
     */
    val pathChanged: LiveData<Boolean> = ChuckerCore.repository
            .getTransaction(transactionId)
            .map {
                it?.requestContentType?.contains("x-www-form-urlencoded", ignoreCase = true) ?: false
            }
    val transaction = ChuckerCore.repository.getTransaction(transactionId)
    /**
     * The toggle is enabled unless both the path changed and the toggle is already on.
     */
    val pathToggleEnabled = pathChanged.combineLatest(mutableToggle) { enabled: Boolean, toggle: Boolean ->
        !enabled || !toggle
    }

    fun setToggle(enabled: Boolean) {
        mutableToggle.value = enabled
    }

    fun toggle() {
        // Safe to unwrap because mutableToggle starts at false and setToggle only ever stores a
        // non-null Boolean.
        setToggle(!toggleState.value!!)
    }
}
