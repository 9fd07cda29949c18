/*
 * Implements ThrowableRepository by forwarding each call to the throwable DAO, fetched from the
 * database on every access. Only the single-record query is wrapped in distinctUntilChanged, so
 * its observers skip re-emissions of an equal value, while the list query passes every emission
 * through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.chucker.repository

import androidx.lifecycle.LiveData
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowableTuple
import com.chuckerteam.chucker.internal.support.distinctUntilChanged
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase

internal class ThrowableRepositoryImpl(private val database: ChuckerDatabase): ThrowableRepository {
    private val dao
        get() = database.throwableDao()

    override fun getThrowables(): LiveData<List<RecordedThrowableTuple>> = dao.getTuples()

    override fun getThrowable(id: Long): LiveData<RecordedThrowable> = dao.getById(id).distinctUntilChanged()

    override suspend fun deleteAll() = dao.deleteAll()
}
