/*
 * Callbacks that a calendar fires when the shown month changes and when a day is picked, each with
 * the year, month and day.
 */
package calendar;

/**
 * Calendar events; months are 0-based.
 */
public interface OnCalendarClickListener {
    void onMonthChanged(int year, int monthOfYear, int dayOfMonth);

    void onDateSelected(int year, int monthOfYear, int dayOfMonth);
}
