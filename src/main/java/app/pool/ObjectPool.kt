/*
 * Serves either as a fixed-size stack of pooled objects or as a bundle holding one ImageProxy,
 * depending on which constructor built it. In the pool modes, storage is an array and count is the
 * number of filled slots. release pushes at index count and acquire pops from count - 1. In mode
 * 2, storage is the ImageProxy itself and count holds the capture id read from its tag bundle.
 * getImageProxy compares against that id and getCaptureIds returns it.
 */
package app.pool

import androidx.core.util.Pools
import java.util.Collections
import l8.a_2
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageProxyBundle
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.impl.utils.futures.ImmediateFuture

// mode 0: plain pool, mode 1: pool that rejects duplicates, mode 2: single image proxy bundle
class ObjectPool : Pools.Pool<Any?>, ImageProxyBundle {

    val storage: Any
    val mode: Int
    var count: Int

    constructor(size: Int, mode: Int) {
        this.mode = mode
        // Zero or negative sizes throw IllegalArgumentException before the array is allocated.
        require(size > 0) { "The max pool size must be > 0" }
        storage = arrayOfNulls<Any>(size)
        count = 0
    }

    constructor(imageProxy: ImageProxy, key: String) {
        mode = 2
        storage = imageProxy
        val imageInfo: ImageInfo = imageProxy.imageInfo
            ?: throw IllegalArgumentException("ImageProxy has no associated ImageInfo")
        // The tag value stored under key must be an Int, otherwise this cast throws
        // ClassCastException.
        count = (imageInfo.tagBundle.mTagMap[key]
            ?: throw IllegalArgumentException("ImageProxy has no associated tag")) as Int
    }

    override fun getImageProxy(id: Int): a_2<ImageProxy> {
        // Only the one stored id matches; any other id yields a failed future instead of an
        // exception.
        if (id != count) {
            return ImmediateFuture.ImmediateFailedFuture<ImageProxy>(IllegalArgumentException("Capture id does not exist in the bundle"))
        }
        return Futures.immediateFuture(storage as ImageProxy)
    }

    override fun release(obj: Any?): Boolean {
        // The duplicate check is skipped in mode 0, so a plain pool accepts the same object twice.
        check(!(mode != 0 && this.contains(obj))) { "Already in the pool!" }
        // When the pool is full, for example size 2 with count 2, the object is not stored and
        // false is returned.
        if (count < (storage as Array<*>).size) {
            (storage as Array<Any?>)[count] = obj
            count++
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        var item: Any? = null
        if (count > 0) {
            // The slot is cleared after popping so the pool keeps no reference to the returned
            // object; an empty pool returns null.
            count--
            item = (storage as Array<Any?>)[count]
            (storage as Array<Any?>)[count] = null
        }
        return item
    }

    override fun getCaptureIds(): List<Int> {
        return Collections.singletonList(count)
    }

    fun contains(value: Any?): Boolean {
        // Only filled slots are scanned, and === compares identity, so an equal but distinct
        // object is not found.
        for (i in 0 until count) {
            if ((storage as Array<*>)[i] === value) {
                return true
            }
        }
        return false
    }
}
