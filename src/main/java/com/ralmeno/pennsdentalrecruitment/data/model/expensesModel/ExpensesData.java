/*
 * A plain holder of one expense entry's values, each a String, including amounts such as fees,
 * fare and mileage.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.expensesModel;

public class ExpensesData {
    public String date;
    public String nurse_id;
    public String practice;
    public String parking_fees;
    public String tolls;
    public String fare;
    public String extras;
    public String mileage;
}
