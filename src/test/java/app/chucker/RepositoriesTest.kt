/*
 * Robolectric test that Chucker's Room database and the app's repositories share data. A
 * transaction and a throwable are inserted through the DAOs, then read back through
 * RepositoryProvider, both directly and through LiveData. The file-level suppression lets the test
 * reach Chucker's internal entity and database classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chucker

import android.os.Looper
import androidx.lifecycle.LiveData
import app.chucker.repository.RepositoryProvider
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.entity.RecordedThrowable
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    /**
     * Observes forever without removing the observer, and idles the main looper for up to 5 s
     * until a non-null value arrives. On timeout it returns null, so the callers' !! fails.
     */
    private fun <T> LiveData<T>.await(): T? {
        var value: T? = null
        observeForever { value = it }
        val deadline = System.currentTimeMillis() + 5000
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

    @Test
    fun aTransactionAndAThrowableAreStoredAndReadBack() {
        val app = RuntimeEnvironment.getApplication()
        // Chucker's collector writes to its Room database; the repositories read the same one
        val database = ChuckerDatabase.create(app)
        // insert returns the new row id, which is used below to look the rows up.
        val transactionId = runBlocking {
            database.transactionDao().insert(HttpTransaction().apply {
                method = "GET"; host = "127.0.0.1"; path = "/api/robot/info"; scheme = "http"; responseCode = 200; requestDate = 1000L
            })
        }
        val throwableId = runBlocking { database.throwableDao().insert(RecordedThrowable("robot", IllegalStateException("no robot"))) }

        // Initialised with the same application before any repository is asked for.
        RepositoryProvider.init(app)
        val transactions = runBlocking { RepositoryProvider.getTransactionRepository().getAllTransactions() }
        assertEquals(listOf("GET /api/robot/info"), transactions!!.map { "${it.method} ${it.path}" })
        // The search with "20" and "robot" returns exactly the inserted transaction, matched by
        // id.
        val summaries = RepositoryProvider.getTransactionRepository().searchTransactions("20", "robot").await()!!
        assertEquals(listOf(transactionId), summaries.map { it.id })
        assertEquals(200, RepositoryProvider.getTransactionRepository().getTransaction(transactionId!!).await()!!.responseCode)

        // The throwable comes back with its message and tag, and it is the only one stored.
        val throwable = RepositoryProvider.getThrowableRepository().getThrowable(throwableId!!).await()!!
        assertEquals("no robot" to "robot", throwable.message to throwable.tag)
        assertEquals(1, RepositoryProvider.getThrowableRepository().getThrowables().await()!!.size)
    }
}
