package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

val updateElementState =
	object : (ThreadState, CoroutineContext.Element) -> ThreadState {
		override fun invoke(
			state: ThreadState,
			element: CoroutineContext.Element
		): ThreadState {
			if (element is ThreadContextElement<*>) {
				@Suppress("UNCHECKED_CAST")
				val element = element as ThreadContextElement<Any?>
				val oldState = element.updateThreadContext(state.context)
				state.apply {
					// values[count] and elements[count] are written before count advances, keeping each
					// saved state paired with its element for the reverse restore.
					values[count] = oldState
					elements[count++] = element
				}
			}
			return state
		}
	}
