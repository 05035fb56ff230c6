/*
 * Reply to an expense search: an overall status, a separate expenses_status, a message, and a
 * single Data record rather than a list.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.searchExpensesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchExpensesBean {
    @SerializedName("status")
    @Expose
    public Integer status;

    @SerializedName("expenses_status")
    @Expose
    public Integer expensesStatus;
    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("message")
    @Expose
    public String message;
}
