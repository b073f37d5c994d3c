package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

/**
 * Seeds the count with 0 and applies countAll. The result is 0, the single element itself, or an
 * Int of at least 2.
 */
fun CoroutineContext.countThreadElements(): Any {
	return fold(0, countAll)!!
}

fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
	val countOrElement = oldState ?: countThreadElements() // null means the elements have not been counted yet

	// 0 means the context holds no thread context elements
	if (countOrElement == 0) return noThreadElements
	// An Int here is always at least 2, because a count of 1 is stored as the element itself.
	return if (countOrElement is Int) { // Int means there are several elements, their states are kept in a ThreadState
		fold(ThreadState(this, countOrElement as Int), updateElementState)
	} else { // otherwise it is the only element
		(countOrElement as ThreadContextElement<Any?>).updateThreadContext(this)
	}
}

fun CoroutineContext.restoreThreadContext(oldState: Any?) {
	// The sentinel means nothing was changed, so there is nothing to restore.
	if (oldState === noThreadElements) return
	if (oldState is ThreadState) {
		for (i in oldState.elements.indices.reversed()) { // restore in reverse order of saving
			val element = oldState.elements[i]!!
			element.restoreThreadContext(this, oldState.values[i])
		}
	} else { // only one element was saved, find it in the context
		// Relies on the context still holding exactly that one element found when counting.
		val element = fold(null, findFirstElement) as ThreadContextElement<Any?>
		element.restoreThreadContext(this, oldState)
	}
}
