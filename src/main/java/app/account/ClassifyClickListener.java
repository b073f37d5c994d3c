/*
 * Handles a tap on a category cell: it marks that position as selected in ClassifyAdapter, calls
 * the adapter's a.b(), and puts the tapped category into the view model's selectedCategory.
 */
package app.account;

import android.view.View;

public final class ClassifyClickListener implements View.OnClickListener {
    public final AccountFragment.ClassifyAdapter adapter;
    public final int selectedIndex;
    public final int itemIndex;

    public ClassifyClickListener(AccountFragment.ClassifyAdapter adapter, int selectedIndex, int itemIndex) {
        this.adapter = adapter;
        this.selectedIndex = selectedIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onClick(View view) {
        // selected is set first so that the following rebind highlights the tapped cell and greys
        // the rest.
        adapter.selected = selectedIndex;
        adapter.a.b();
        adapter.owner().viewModel.selectedCategory.j(adapter.items.get(itemIndex));
    }
}
