/*
 * Builds a coroutine dispatcher for the main thread once, when the object is first used, by
 * wrapping a Handler that createHandler makes on the main Looper. createHandler chooses how to get
 * an asynchronous Handler based on the running API level.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThread  {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Null instead of a dispatcher if building or wrapping the handler throws, so callers must
     * handle a missing dispatcher.
     */
    val mainDispatcher: HandlerDispatcher? =
        runCatching { createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher() }.getOrNull()

    // Builds an asynchronous handler where the platform allows it, otherwise a plain one.
    fun createHandler(looper: Looper, async: Boolean): Handler  {
        return if (async) {
            // From API 28 the static Handler.createAsync factory is looked up and called by
            // reflection.
            if (Build.VERSION.SDK_INT >= 28) {
                val method =
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                method.invoke(
                    null,
                    looper
                ) as Handler
            } else {
                try {
                    // Below API 28 the (Looper, Callback, boolean) constructor is tried with the
                    // flag set to true; if it does not exist, a plain synchronous Handler is
                    // returned.
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(
                        looper,
                        null,
                        true
                    )
                } catch (ignored: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
