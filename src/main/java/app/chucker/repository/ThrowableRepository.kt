package app.chucker.repository

import androidx.lifecycle.LiveData
import app.http.model.RecordedThrowable
import app.http.model.RecordedThrowableTuple

/**
 * Read access to recorded throwables, observed as LiveData, plus a bulk delete.
 */
interface ThrowableRepository {
    fun getThrowables(): LiveData<List<RecordedThrowableTuple>>
    fun getThrowable(id: Long): LiveData<RecordedThrowable?>
    suspend fun deleteAll()
}
