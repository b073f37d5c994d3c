// Stand-in for EventBus EventBusException.
package org.greenrobot.eventbus;

public class EventBusException extends RuntimeException {
    public EventBusException(String message) {
        super(message);
    }
}
