package threadcontext

import f9.b_2
import app.tasks.f1_2
import threadcontext.r_2
import yc.f_2

@JvmField
val noThreadElements = b_2("NO_THREAD_ELEMENTS")

/**
 * Seeds the count with 0 and applies countAll. The result is 0, the single element itself, or an
 * Int of at least 2.
 */
fun f_2.countThreadElements(): Any {
	return U(0, countAll)!!
}

fun f_2.updateThreadContext(oldState: Any?): Any? {
	val countOrElement = oldState ?: countThreadElements() // null means the elements have not been counted yet

	// 0 means the context holds no thread context elements
	if (countOrElement == 0) return noThreadElements
	// An Int here is always at least 2, because a count of 1 is stored as the element itself.
	return if (countOrElement is Int) { // Int means there are several elements, their states are kept in a ThreadState
		U(r_2(this, countOrElement as Int), updateElementState)
	} else { // otherwise it is the only element
		(countOrElement as f1_2<Any?>).I(this)
	}
}

fun f_2.restoreThreadContext(oldState: Any?) {
	// The sentinel means nothing was changed, so there is nothing to restore.
	if (oldState === noThreadElements) return
	if (oldState is r_2) {
		for (i in oldState.c.indices.reversed()) { // restore in reverse order of saving
			val element = oldState.c[i]!!
			element.B(this, oldState.b[i])
		}
	} else { // only one element was saved, find it in the context
		// Relies on the context still holding exactly that one element found when counting.
		val element = U(null, findFirstElement) as f1_2<Any?>
		element.B(this, oldState)
	}
}
