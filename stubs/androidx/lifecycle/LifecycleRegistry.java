// Stand-in for AndroidX lifecycle LifecycleRegistry: holds an owner's state and brings every observer to it.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Unlike AndroidX, this registry never checks that it runs on the main thread, and it keeps its
 * observers after reaching DESTROYED instead of dropping them.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;
    private final LinkedHashMap<LifecycleEventObserver, State> observers = new LinkedHashMap<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        sync();
    }

    @Override
    public void addObserver(LifecycleEventObserver observer) {
        if (observers.containsKey(observer)) return;
        observers.put(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        sync();
    }

    @Override
    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    private void sync() {
        for (LifecycleEventObserver o : new ArrayList<>(observers.keySet())) {
            State s;
            while ((s = observers.get(o)) != null && s != state) {
                Event event;
                if (s.compareTo(state) < 0) {
                    event = s == State.CREATED ? Event.ON_START : s == State.STARTED ? Event.ON_RESUME : Event.ON_CREATE;
                } else if (s == State.RESUMED) {
                    event = Event.ON_PAUSE;
                } else if (s == State.STARTED) {
                    event = Event.ON_STOP;
                } else if (s == State.CREATED) {
                    event = Event.ON_DESTROY;
                } else {
                    observers.put(o, state); // never created: nothing to tell
                    break;
                }
                observers.put(o, event.getTargetState());
                o.onStateChanged(owner, event);
            }
        }
    }
}
