package threadcontext

import app.tasks.f1_2
import yc.f_2

val countAll = object : (Any?, f_2.a_2) -> Any? {
	override fun invoke(countAndElement: Any?, element: f_2.a_2): Any? {
		/*
		 * `countAndElement` can be either Int or previously found ThreadContextElement;
		 * the code below takes that into account and counts all thread context elements in the context
		 */
		if (element is f1_2<*>) {
			val oldCount = (countAndElement as? Int) ?: 1 // if it is not Int this means the only ThreadContextElement was found
			if (oldCount == 0) return element // first element found
			return oldCount + 1
		}
		return countAndElement
	}
}
