/*
 * Folding a context with this, starting from null, returns its first ThreadContextElement, or null
 * when there is none.
 */
package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

val findFirstElement = object : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
	override fun invoke(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
		// Once an element is found, later elements are skipped.
		if (found != null) return found
		return element as? ThreadContextElement<*> // will be the first ThreadContextElement
	}
}
