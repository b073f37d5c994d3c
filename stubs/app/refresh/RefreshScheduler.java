// Stand-in for a library's deferred-refresh owner (renamed): RefreshTask clears the pending flag and refreshes.
package app.refresh;

public class RefreshScheduler {
    public boolean scheduled;

    public void refresh() {
    }

    public static class RefreshTask {
        public RefreshScheduler owner;
    }
}
