// Stand-in for android-gif-drawable's scheduler owner (renamed).
package app.policy;

public class GifSchedulerAccess {
}
