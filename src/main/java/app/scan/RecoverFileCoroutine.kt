/*
 * Waits off the main thread for the latch to be released, then shows a short toast whose text is
 * chosen by saveFailed.
 */
package app.scan

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun ImageSourceFragment.recoverFileBlock(): suspend CoroutineScope.() -> Unit = { recoverFile() }

suspend fun ImageSourceFragment.recoverFile() {
    // With a null latch nothing waits, and the toast appears at once.
    withContext(Dispatchers.IO) {
        latch?.await()
    }

    Toast.makeText(
        f0(),
        if (saveFailed) "保存失败" else "保存成功",
        Toast.LENGTH_SHORT
    ).show()
}
