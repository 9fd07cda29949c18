/*
 * Contract for reading recorded throwables as observable LiveData, either as summary tuples or as
 * one full record by id, and for deleting them all from a coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.chucker.repository

import androidx.lifecycle.LiveData
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowableTuple

interface ThrowableRepository {
    fun getThrowables(): LiveData<List<RecordedThrowableTuple>>
    fun getThrowable(id: Long): LiveData<RecordedThrowable>
    suspend fun deleteAll()
}
