/*
 * Static tables for the income categories. A category id indexes all three arrays at once, so they
 * must keep the same length and order. BillAdapter checks a non-expense id against CATEGORY_ICONS
 * before using it. The arrays are public and not final, so any code can replace them.
 */
package app.category;

import com.nicai.caixunhelper.R;

/**
 * Built-in income categories; entry i of each array belongs together.
 */
public final class CategoryAssets {
    public static String[] CATEGORY_NAMES = {"工资", "兼职", "理财", "礼金", "其他"};
    public static int[] CATEGORY_ICONS = {
            R.drawable.classify_income_salary,
            R.drawable.classify_income_parttime,
            R.drawable.classify_income_finance,
            R.drawable.classify_income_gift,
            R.drawable.classify_income_other
    };
    public static int[] CATEGORY_ICONS_GRAY = {
            R.drawable.classify_income_salary_gray,
            R.drawable.classify_income_parttime_gray,
            R.drawable.classify_income_finance_gray,
            R.drawable.classify_income_gift_gray,
            R.drawable.classify_income_other_gray
    };
}
