/*
 * Serves two screens, picked by kind. Kind 0 reacts to a tab value on AccountFragment: 1 loads
 * expense categories, any other value loads income ones, each falling back to built-in names and
 * icons when the store is empty, then posts the list to categories and seeds selectedCategory if
 * it is unset. Any other kind replaces the BillFragment adapter's rows with a list of
 * MonthSummary.
 */
package app.account;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.viewmodel.BillViewModel;
import app.bill.CategoryItem;
import app.category.CategoryAssets;
import app.keyboard.CategoryStore;
import core.support.CardViewDelegate;
import model.MonthSummary;

import java.util.List;

// kind 0 loads categories for the selected tab, any other kind feeds the bill list
public final class TabObserver implements Observer {
    public final int kind;
    public final Object target;

    public TabObserver(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                AccountFragment accountFragment = (AccountFragment)this.target;
                Integer tab = (Integer)object;
                if (tab == 1) {
                    // The stored list is reloaded on every switch to tab 1, replacing the
                    // fragment's previous expenseItems.
                    accountFragment.expenseItems = CategoryStore.loadExpenseCategories(accountFragment.k(), 1);
                    if (accountFragment.expenseItems.size() == 0) {
                        String[] categoryNames = CardViewDelegate.CATEGORY_NAMES;
                        int[] categoryIcons = CardViewDelegate.CATEGORY_ICONS;
                        int[] categoryGrayIcons = CardViewDelegate.CATEGORY_ICONS_GRAY;
                        // The names array drives the loop and the two icon arrays are read at the
                        // same position, so they must be at least as long; index is set to that
                        // position.
                        for (int j = 0; j < categoryNames.length; ++j) {
                            CategoryItem categoryItem = new CategoryItem();
                            categoryItem.index = j;
                            categoryItem.name = categoryNames[j];
                            categoryItem.iconRes = categoryIcons[j];
                            categoryItem.grayIconRes = categoryGrayIcons[j];
                            accountFragment.expenseItems.add(categoryItem);
                        }
                    }
                    BillViewModel billViewModel = accountFragment.viewModel;
                    List<CategoryItem> list = accountFragment.expenseItems;
                    // Posting here fires the categories observers that AccountFragment registered,
                    // including the one that swaps the adapter's items.
                    billViewModel.categories.j(list);
                    // An existing selection is kept across tab switches; only when none exists is
                    // the first item of the new list chosen, which needs the list to be non-empty.
                    if (billViewModel.selectedCategory.d() == null) {
                        billViewModel.selectedCategory.j(list.get(0));
                        break;
                    }
                } else {
                    // Income categories fall back to the CategoryAssets arrays instead of the
                    // CardViewDelegate ones.
                    accountFragment.incomeItems = CategoryStore.loadIncomeCategories(accountFragment.k(), 1);
                    if (accountFragment.incomeItems.size() == 0) {
                        String[] categoryNames = CategoryAssets.CATEGORY_NAMES;
                        int[] categoryIcons = CategoryAssets.CATEGORY_ICONS;
                        int[] categoryGrayIcons = CategoryAssets.CATEGORY_ICONS_GRAY;
                        for (int j = 0; j < categoryNames.length; ++j) {
                            CategoryItem categoryItem = new CategoryItem();
                            categoryItem.index = j;
                            categoryItem.name = categoryNames[j];
                            categoryItem.iconRes = categoryIcons[j];
                            categoryItem.grayIconRes = categoryGrayIcons[j];
                            accountFragment.incomeItems.add(categoryItem);
                        }
                    }
                    BillViewModel billViewModel = accountFragment.viewModel;
                    List<CategoryItem> list = accountFragment.incomeItems;
                    billViewModel.categories.j(list);
                    if (billViewModel.selectedCategory.d() == null) {
                        billViewModel.selectedCategory.j(list.get(0));
                        break;
                    }
                }
                break;
            }
            default: {
                BillFragment billFragment = (BillFragment)this.target;
                List<MonthSummary> list = (List<MonthSummary>)object;
                Log.d("bill", " all size:" + list.size());
                BillFragment.BillAdapter billAdapter = billFragment.adapter;
                // The whole list is replaced, then the adapter's a.b() is called.
                billAdapter.items = list;
                billAdapter.a.b();
            }
        }
    }
}
