package app.scan

import android.widget.Toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImageSourceFragment.deleteFiles() {
    withContext(Dispatchers.IO) {
        // Throws if selectedItems is null; each item leaves items even when its file delete fails.
        selectedItems!!.forEach {
            File(it.path).delete()
            items.remove(it)
        }
    }

    selectedItems?.clear()
    Toast.makeText(
        f0(),
        "删除成功",
        Toast.LENGTH_SHORT
    ).show()
    adapter?.notifyDataSetChanged()
}
