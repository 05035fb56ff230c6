/*
 * Gson fills status, message and a nested MyProfileData from a response, and Parcelable lets the
 * whole result be written to and rebuilt from a Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order: status, then message, then data.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.myProfileModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyProfileBean implements Parcelable{

@SerializedName("status")
@Expose
public Integer status;
@SerializedName("message")
@Expose
public String message;
@SerializedName("data")
@Expose
public MyProfileData data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeInt so that a null status survives; readValue in the
        // constructor restores it as a null Integer.
        dest.writeValue(this.status);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    public MyProfileBean() {
    }

    protected MyProfileBean(Parcel in) {
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
        this.message = in.readString();
        // Passing MyProfileData's class loader lets readParcelable find that class's CREATOR. The
        // nested object is then rebuilt by its own Parcel constructor.
        this.data = in.readParcelable(MyProfileData.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyProfileBean> CREATOR = new Parcelable.Creator<MyProfileBean>() {
        @Override
        public MyProfileBean createFromParcel(Parcel source) {
            return new MyProfileBean(source);
        }

        @Override
        public MyProfileBean[] newArray(int size) {
            return new MyProfileBean[size];
        }
    };
}
