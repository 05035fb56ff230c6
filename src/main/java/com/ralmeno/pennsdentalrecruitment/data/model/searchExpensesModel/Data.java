/*
 * One expense record returned by an expense search. The amounts and the practice are strings, and
 * parking, fare, toll and extras each have a matching image field. Gson fills it from the data
 * object of SearchExpensesBean.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.searchExpensesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("mileage")
    @Expose
    public String mileage;
    @SerializedName("parking_fees")
    @Expose
    public String parkingFees;
    @SerializedName("fare")
    @Expose
    public String fare;
    @SerializedName("tolls")
    @Expose
    public String tolls;
    @SerializedName("extras")
    @Expose
    public String extras;
    @SerializedName("practice_title")
    @Expose
    public String practiceTitle;
    @SerializedName("practice_id")
    @Expose
    public String practiceId;
    @SerializedName("parking_image")
    @Expose
    public String parkingImage;
    @SerializedName("fare_image")
    @Expose
    public String fareImage;
    @SerializedName("toll_image")
    @Expose
    public String tollImage;
    @SerializedName("extras_image")
    @Expose
    public String extrasImage;

}
