package app.account;

import android.view.View;

public final class ClassifyClickListener implements android.view.View.OnClickListener {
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
        AccountFragment.ClassifyAdapter classifyAdapter = this.adapter;
        int selectedIndex = this.selectedIndex;
        int itemIndex = this.itemIndex;
        // selected changes before a.b() so the rebind colours the new cell and grays the rest. The
        // category is published last.
        classifyAdapter.selected = selectedIndex;
        classifyAdapter.a.b();
        classifyAdapter.owner().viewModel.selectedCategory.j(classifyAdapter.items.get(itemIndex));
    }
}
