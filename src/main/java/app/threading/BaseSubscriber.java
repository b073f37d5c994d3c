/*
 * Abstract base that is both a MainDispatcher and a Delayable; neither constructor adds any setup.
 */
package app.threading;

import app.tasks.Delayable;
import app.tasks.MainDispatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseSubscriber extends MainDispatcher implements Delayable {

    public BaseSubscriber(DefaultConstructorMarker marker) {

    }

    public BaseSubscriber() {

    }
}
