/*
 * Holds one process-wide pair of Chucker repositories that share a single ChuckerDatabase; the
 * suppressions let this code use Chucker's internal types. init must run before either getter, and
 * each getter otherwise throws IllegalStateException with its message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.chucker.repository

import android.content.Context
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase

/**
 * Stores a static reference to the [TransactionRepository] and [ThrowableRepository].
 */
internal object RepositoryProvider {
    private var transactionRepository: TransactionRepository? = null
    private var throwableRepository: ThrowableRepository? = null

    fun init(applicationContext: Context) {
        // Repeat calls do nothing once both exist; if either is missing, both are rebuilt over a
        // newly created database.
        if (transactionRepository == null || throwableRepository == null) {
            val database = ChuckerDatabase.create(applicationContext)
            transactionRepository = TransactionRepositoryImpl(database)
            throwableRepository = ThrowableRepositoryImpl(database)
        }
    }

    fun getThrowableRepository(): ThrowableRepository {
        return checkNotNull(throwableRepository) {
            "You can't access the throwable repository if you don't initialize it!"
        }
    }

    fun getTransactionRepository(): TransactionRepository {
        return checkNotNull(transactionRepository) {
            "You can't access the transaction repository if you don't initialize it!"
        }
    }
}
