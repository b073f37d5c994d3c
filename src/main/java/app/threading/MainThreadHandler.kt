package app.threading

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.tasks.MainDispatcher

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    /** The main-thread dispatcher, or null when it could not be created. */
    @JvmField
    val mainDispatcher: MainDispatcher?

    /** Creates a [Handler] for [looper]; when [async] is set it is obtained
     *  through `Handler.createAsync` by reflection. */
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            // On platforms without Handler.createAsync this throws, and the init block's catch
            // turns that into a failure value.
            val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            createAsync.invoke(null, looper) as Handler
        } else {
            Handler(looper)
        }
    }

    init {
        val created: Any? = try {
            HandlerContext(
                createHandler(Looper.getMainLooper(), true),
                null,
                false
            )
        } catch (e: Throwable) {
            // Any Throwable, reflection errors included, becomes a value instead of escaping the
            // object's initializer.
            Result.failure<Any?>(e)
        }
        // Only a successfully created handler wrapper is kept
        mainDispatcher = (if (created !is Result<*>) created else null) as MainDispatcher?
    }
}
