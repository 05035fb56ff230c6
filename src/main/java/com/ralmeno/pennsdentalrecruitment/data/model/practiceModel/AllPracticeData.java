/*
 * One practice entry in the practice list, filled by Gson from JSON. It is Parcelable so it can
 * travel inside AllPracticeBean, and its nested worksheet_data object is held as a WorksheetPmData
 * that parcels itself.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.practiceModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllPracticeData implements Parcelable {

    public static final Creator<AllPracticeData> CREATOR = new Creator<AllPracticeData>() {
        @Override
        public AllPracticeData createFromParcel(Parcel in) {
            return new AllPracticeData(in);
        }

        @Override
        public AllPracticeData[] newArray(int size) {
            return new AllPracticeData[size];
        }
    };
    @SerializedName("value")
    @Expose
    public String value;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("worksheet_status")
    @Expose
    public Integer worksheetStatus;
    /**
     * Holds the nested worksheet_data object. The field name differs from its type, but Gson only
     * uses the SerializedName.
     */
    @SerializedName("worksheet_data")
    @Expose
    public WorksheetPmData worksheetAmData;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side alone
     * misreads every later field.
     */
    protected AllPracticeData(Parcel in) {
        value = in.readString();
        title = in.readString();
        description = in.readString();
        // Pairing readValue with writeValue keeps a null status as null, which writeInt and
        // readInt could not do.
        worksheetStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        worksheetAmData = in.readParcelable(WorksheetPmData.class.getClassLoader());
    }

    public AllPracticeData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeValue(worksheetStatus);
        dest.writeParcelable(worksheetAmData, flags);

    }
}
