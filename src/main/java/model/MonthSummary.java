/*
 * A mutable holder pairing a month number with its two float totals.
 */
package model;

/**
 * Expense and income totals of one month (1 to 12).
 */
public class MonthSummary {
    public int month;
    public float expense;
    public float income;
}
