/*
 * Plain mutable data holder with no behaviour or validation of its own.
 */
package app.bill;

/**
 * One bookkeeping category: its index in its table, name and the coloured and grey icons.
 */
public class CategoryItem {
    public int index;
    public String name;
    public int iconRes;
    public int grayIconRes;
}
