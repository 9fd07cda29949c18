/*
 * Contract for Chucker's HTTP transaction store: LiveData streams of summaries, of one
 * transaction, or of a code-and-path search, plus suspend calls that load or delete everything.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.chucker.repository

import androidx.lifecycle.LiveData
import com.chuckerteam.chucker.internal.data.entity.HttpTransactionTuple
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

interface TransactionRepository {
    fun getTransactionSummaries(): LiveData<List<HttpTransactionTuple>>
    fun getTransaction(id: Long): LiveData<HttpTransaction?>
    fun searchTransactions(code: String, path: String): LiveData<List<HttpTransactionTuple>>
    /**
     * Declared nullable, though TransactionRepositoryImpl narrows it to a non-null list.
     */
    suspend fun getAllTransactions(): List<HttpTransaction>?
    suspend fun deleteAll()
}
