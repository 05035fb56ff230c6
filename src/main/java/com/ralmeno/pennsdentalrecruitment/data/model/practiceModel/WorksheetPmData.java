/*
 * Times for one worksheet: start, lunch break, end and total, all kept as the server's strings.
 * Gson fills it from worksheet_data, and Parcelable lets it travel inside AllPracticeData.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.practiceModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorksheetPmData implements Parcelable {

    public static final Creator<WorksheetPmData> CREATOR = new Creator<WorksheetPmData>() {
        @Override
        public WorksheetPmData createFromParcel(Parcel in) {
            return new WorksheetPmData(in);
        }

        @Override
        public WorksheetPmData[] newArray(int size) {
            return new WorksheetPmData[size];
        }
    };
    @SerializedName("start_time")
    @Expose
    public String startTime;
    @SerializedName("lunch_break")
    @Expose
    public String lunchBreak;
    @SerializedName("end_time")
    @Expose
    public String endTime;
    @SerializedName("total_time")
    @Expose
    public String totalTime;

    /**
     * Reads the four strings in the order writeToParcel writes them, so both methods must change
     * together when a field is added.
     */
    protected WorksheetPmData(Parcel in) {
        startTime = in.readString();
        lunchBreak = in.readString();
        endTime = in.readString();
        totalTime = in.readString();
    }

    public WorksheetPmData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so a missing time comes back as null after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(lunchBreak);
        dest.writeString(endTime);
        dest.writeString(totalTime);
    }

}
