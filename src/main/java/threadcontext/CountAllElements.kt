package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

val countAll = object : (Any?, CoroutineContext.Element) -> Any? {
	override fun invoke(countAndElement: Any?, element: CoroutineContext.Element): Any? {
		/*
		 * `countAndElement` can be either Int or previously found ThreadContextElement;
		 * the code below takes that into account and counts all thread context elements in the context
		 */
		if (element is ThreadContextElement<*>) {
			val oldCount = (countAndElement as? Int) ?: 1 // if it is not Int this means the only ThreadContextElement was found
			if (oldCount == 0) return element // first element found
			return oldCount + 1
		}
		return countAndElement
	}
}
