package threadcontext

import app.tasks.f1_2
import threadcontext.r_2
import yc.f_2

val updateElementState =
	object : (r_2, f_2.a_2) -> r_2 {
		override fun invoke(
			state: r_2,
			element: f_2.a_2
		): r_2 {
			if (element is f1_2<*>) {
				@Suppress("UNCHECKED_CAST")
				val element = element as f1_2<Any?>
				val oldState = element.I(state.a)
				state.apply {
					// b[d] and c[d] are written before d advances, keeping each saved state paired
					// with its element for the reverse restore.
					b[d] = oldState
					c[d++] = element
				}
			}
			return state
		}
	}
