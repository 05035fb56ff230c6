/*
 * A plain mutable holder of profile values, all strings except the image. The image is kept both
 * as a path string and as an Android Uri.
 */
package com.ralmeno.pennsdentalrecruitment.data.model;

import android.net.Uri;

public class EditProfileData {
    public String name;
    public String imagePath;
    public Uri imageUri;
    public String dob;
    public String url;
    public String userId;
    public String gdc_number;
    public String phone;
    public String post_code;
    public String lastName;
}
