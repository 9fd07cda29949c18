/*
 * Backs TransactionRepository with the transaction DAO, fetched from the database on each access.
 * Summaries, full lists and deletes pass straight through. A single transaction is filtered so
 * that observers only see changes in its content, and searches turn the raw code and path into
 * wildcard patterns before querying.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.chucker.repository

import androidx.lifecycle.LiveData
import com.chuckerteam.chucker.internal.data.entity.HttpTransactionTuple
import com.chuckerteam.chucker.internal.data.room.HttpTransactionDao
import com.chuckerteam.chucker.internal.support.distinctUntilChanged
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase

internal class TransactionRepositoryImpl(private val database: ChuckerDatabase): TransactionRepository {
    private val dao: HttpTransactionDao
        get() = database.transactionDao()

    override fun getTransactionSummaries(): LiveData<List<HttpTransactionTuple>> =
        dao.getSortedTuples()

    // A transaction with no previous value is treated as unchanged.
    override fun getTransaction(id: Long): LiveData<HttpTransaction?> =
        dao.getById(id).distinctUntilChanged { old, new -> old?.hasTheSameContent(new) != false }

    /**
     * Code "4" becomes "4%", matching codes that start with 4 such as 404; path "users" becomes
     * "%users%", and an empty path becomes a bare "%" that matches any path.
     */
    override fun searchTransactions(code: String, path: String): LiveData<List<HttpTransactionTuple>> {
        val formattedCode = "$code%"
        val textPattern = if (path.isNotEmpty()) {
            "%$path%"
        } else {
            "%"
        }
        return dao.getFilteredTuples(formattedCode, textPattern)
    }

    override suspend fun getAllTransactions(): List<HttpTransaction> {
        return  dao.getAll()
    }

    override suspend fun deleteAll() = dao.deleteAll()
}
