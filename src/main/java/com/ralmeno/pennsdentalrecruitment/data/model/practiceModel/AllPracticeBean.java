/*
 * Reply for the practice list, which Gson can fill and which can also pass between Android
 * components as a Parcelable. Gson fills status, message and the list of AllPracticeData.
 * writeToParcel and the Parcel constructor must move the same three fields in the same order. Each
 * list entry is written and read through AllPracticeData's own Parcelable methods.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.practiceModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class AllPracticeBean implements Parcelable {

    public static final Creator<AllPracticeBean> CREATOR = new Creator<AllPracticeBean>() {
        @Override
        public AllPracticeBean createFromParcel(Parcel in) {
            return new AllPracticeBean(in);
        }

        @Override
        public AllPracticeBean[] newArray(int size) {
            return new AllPracticeBean[size];
        }
    };
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<AllPracticeData> data = null;

    public AllPracticeBean() {
    }

    protected AllPracticeBean(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        message = in.readString();
        // A new list is filled from the parcel, so a restored bean never has a null data list,
        // even if the list was null when it was written.
        data = new ArrayList<AllPracticeData>();
        in.readList(data, AllPracticeData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeString(message);
        dest.writeList(data);

    }


}
