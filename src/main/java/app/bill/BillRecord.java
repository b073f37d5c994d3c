/*
 * Plain mutable record with no logic. type is a boxed Integer, so it can be null as well as 1 or
 * 2.
 */
package app.bill;

/**
 * One row of table {@code records}. type: 1 expense, 2 income; the date parts are "yyyy", "MM", "dd".
 */
public class BillRecord {
    public long id;
    public long timestamp;
    public String dateYYYY;
    public String dateMM;
    public String dateDD;
    public float amount;
    public Integer type;
    public String categoryName;
    public int categoryId;
}
