/*
 * Declares the record table's operations: inserting one record and returning its new row id,
 * listing a month's records, and summing amounts per month for a year and type.
 */
package dao;

import java.util.List;

import app.bill.BillRecord;
import app.bill.MonthAmount;

/**
 * Access to table {@code records}.
 */
public interface RecordDao {
    long insert(BillRecord record);

    /** Records of a month, newest day first, then newest time first. */
    List<BillRecord> recordsOfMonth(int year, int month);

    /** Sum of each month of a year that has records of the type. */
    List<MonthAmount> monthSums(int year, int type);
}
