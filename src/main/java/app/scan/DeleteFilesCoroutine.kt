package app.scan

import android.widget.Toast
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun ImageSourceFragment.deleteFilesBlock(): suspend CoroutineScope.() -> Unit = { deleteFiles() }

suspend fun ImageSourceFragment.deleteFiles() {
    withContext(Dispatchers.IO) {
        // Throws if selectedItems is null.
        selectedItems!!.forEach {
            File(it.path).delete()
        }
    }
    // Back on the main thread; each item leaves items even when its file delete fails.
    items.removeAll(selectedItems!!)

    selectedItems?.clear()
    Toast.makeText(
        f0(),
        "删除成功",
        Toast.LENGTH_SHORT
    ).show()
    adapter?.notifyDataSetChanged()
    adapter?.publishSelection()
}
