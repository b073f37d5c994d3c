// Stand-in for kotlinx-coroutines Delay (renamed): a marker interface.
package app.tasks;

public interface Delayable {
}
