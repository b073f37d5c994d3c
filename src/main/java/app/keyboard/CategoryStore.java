/*
 * Both loaders ignore their context and type arguments and return a new empty ArrayList on each
 * call, so a caller may add to it without affecting later calls.
 */
package app.keyboard;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.bill.CategoryItem;

/**
 * User-defined bookkeeping categories. None can be defined, so the lists are empty (and mutable)
 * and the built-in tables are used.
 */
public final class CategoryStore {
    public static List<CategoryItem> loadExpenseCategories(Context context, int type) {
        return new ArrayList<>();
    }

    public static List<CategoryItem> loadIncomeCategories(Context context, int type) {
        return new ArrayList<>();
    }
}
