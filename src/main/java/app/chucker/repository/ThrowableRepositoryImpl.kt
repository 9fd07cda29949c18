package app.chucker.repository

import androidx.lifecycle.LiveData
import app.chucker.util.distinctUntilChanged
import app.http.model.RecordedThrowable
import app.http.model.RecordedThrowableTuple
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase

internal class ThrowableRepositoryImpl(private val database: ChuckerDatabase): ThrowableRepository {
    /**
     * Fetched from the database on each access, not cached.
     */
    private val dao
        get() = database.D()

    override fun getThrowables(): LiveData<List<RecordedThrowableTuple>> = dao.getTuples()

    /**
     * Unlike the transaction lookup, this uses distinctUntilChanged with no custom comparator.
     */
    override fun getThrowable(id: Long): LiveData<RecordedThrowable?> = dao.getById(id).distinctUntilChanged()

    override suspend fun deleteAll() = dao.deleteAll()
}
