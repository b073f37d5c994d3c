/*
 * Plain mutable pair with no checks, so nothing enforces the month range.
 */
package app.bill;

/**
 * Sum of one month (1 to 12).
 */
public class MonthAmount {
    public int month;
    public float amount;
}
