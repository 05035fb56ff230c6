package com.ralmeno.pennsdentalrecruitment.data.model.availability;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Availability {

@SerializedName("count")
@Expose
public Integer count;
@SerializedName("date")
@Expose
public String date;
@SerializedName("end_hour")
@Expose
public String endHour;
@SerializedName("start_hour")
@Expose
public String startHour;
@SerializedName("type")
@Expose
public String type;

    // Two availabilities are considered equal when they fall on the same date
    @Override
    public boolean equals(@Nullable Object obj) {

        // Only date is compared; count, hours and type are ignored, so entries differing only in
        // those are equal.
        if (obj instanceof Availability) {
            Availability c = (Availability) obj;
            Log.d("DATE","this.date::"+date+"::::availability.date"+c.date);
            // A null date here throws; a null c.date just gives false.
            return date.equals(c.date);
        }
        return false;
    }

    // Equal dates give equal hashes, as equals needs.
    @Override
    public int hashCode() {
        return date == null ? 0 : date.hashCode();
    }
}
