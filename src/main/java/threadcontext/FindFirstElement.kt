package threadcontext

import app.tasks.f1_2
import yc.f_2

val findFirstElement = object : (f1_2<*>?, f_2.a_2) -> f1_2<*>? {
	override fun invoke(found: f1_2<*>?, element: f_2.a_2): f1_2<*>? {
		// Once an element is found, later ones are skipped, so the first stays.
		if (found != null) return found
		return element as? f1_2<*> // will be the first ThreadContextElement
	}
}
