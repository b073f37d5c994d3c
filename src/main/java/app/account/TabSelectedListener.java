/*
 * Maps a tab selection onto the view model's tab value, which TabObserver then turns into the
 * matching category list.
 */
package app.account;

public class TabSelectedListener implements com.google.android.material.tabs.TabLayout.d_2 {
    public final AccountFragment owner;

    public TabSelectedListener(AccountFragment owner) {
        this.owner = owner;
    }

    // First tab switches to expense (1), any other to income (2)
    @Override
    public void c(com.google.android.material.tabs.TabLayout.Tab tab) {
        // A tab whose d field is 0 gives 1; any other gives 2, the only two values
        // AmountEntryListener can store as a bill type.
        if (tab.d == 0) {
            owner.viewModel.tabLiveData().j(1);
        } else {
            owner.viewModel.tabLiveData().j(2);
        }
    }

    /**
     * The interface's other two callbacks do nothing here.
     */
    @Override public void a(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    @Override public void b(com.google.android.material.tabs.TabLayout.Tab tab) {
    }
}
