/*
 * Holds one profile's details as strings, filled by Gson from the JSON keys in each
 * @SerializedName and carried inside MyProfileBean. Parcelable support lets it be flattened into a
 * Parcel and rebuilt field by field. The write in writeToParcel and the read in the protected
 * constructor follow one fixed sequence of all ten fields.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.myProfileModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyProfileData implements Parcelable {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("fname")
    @Expose
    public String fname;
    @SerializedName("lname")
    @Expose
    public String lname;
    @SerializedName("payroll_code")
    @Expose
    public String payrollCode;
    @SerializedName("profile_pic")
    @Expose
    public String profilePic;
    @SerializedName("gdc_registration_number")
    @Expose
    public String gdcRegistrationNumber;
    @SerializedName("emp_email")
    @Expose
    public String empEmail;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("postal_code")
    @Expose
    public String postalCode;
    @SerializedName("dob")
    @Expose
    public String dob;

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor exactly, because a
        // Parcel stores no field names. Swapping phone and postalCode on only one side would
        // silently swap their values after a round trip.
        dest.writeString(this.name);
        dest.writeString(this.fname);
        dest.writeString(this.lname);
        dest.writeString(this.payrollCode);
        dest.writeString(this.profilePic);
        dest.writeString(this.gdcRegistrationNumber);
        dest.writeString(this.empEmail);
        dest.writeString(this.phone);
        dest.writeString(this.postalCode);
        dest.writeString(this.dob);
    }

    public MyProfileData() {
    }

    /**
     * Reads in the same sequence that writeToParcel writes. Null strings survive the round trip
     * because writeString and readString both carry null.
     */
    protected MyProfileData(Parcel in) {
        this.name = in.readString();
        this.fname = in.readString();
        this.lname = in.readString();
        this.payrollCode = in.readString();
        this.profilePic = in.readString();
        this.gdcRegistrationNumber = in.readString();
        this.empEmail = in.readString();
        this.phone = in.readString();
        this.postalCode = in.readString();
        this.dob = in.readString();
    }

    /**
     * Android's unparceling looks up this public static CREATOR field by name. MyProfileBean
     * reaches it through readParcelable, and newArray supplies typed arrays for lists of profiles.
     */
    public static final Parcelable.Creator<MyProfileData> CREATOR = new Parcelable.Creator<MyProfileData>() {
        @Override
        public MyProfileData createFromParcel(Parcel source) {
            return new MyProfileData(source);
        }

        @Override
        public MyProfileData[] newArray(int size) {
            return new MyProfileData[size];
        }
    };
}
