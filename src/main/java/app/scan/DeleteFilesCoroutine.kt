package app.scan

import android.widget.Toast
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun ImageSourceFragment.deleteFilesBlock(): suspend CoroutineScope.() -> Unit = { deleteFiles() }

suspend fun ImageSourceFragment.deleteFiles() {
    val deleted = withContext(Dispatchers.IO) {
        // Throws if selectedItems is null.
        selectedItems!!.filter {
            File(it.path).delete()
        }
    }
    // Back on the main thread; an item whose file delete fails stays in items, still selected.
    items.removeAll(deleted)
    val allDeleted = deleted.size == selectedItems!!.size

    selectedItems?.clear()
    Toast.makeText(
        f0(),
        if (allDeleted) "删除成功" else "删除失败",
        Toast.LENGTH_SHORT
    ).show()
    adapter?.notifyDataSetChanged()
    adapter?.publishSelection()
}
