package app.scan

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImageSourceFragment.recoverFile() {
    withContext(Dispatchers.IO) {
        // Waits off the main thread; with a null latch the toast appears at once.
        latch?.await()
    }

    Toast.makeText(
        f0(),
        "保存成功",
        Toast.LENGTH_SHORT
    ).show()
}
