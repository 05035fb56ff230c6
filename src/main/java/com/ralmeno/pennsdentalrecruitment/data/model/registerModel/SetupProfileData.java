/*
 * Registration form values. ServiceHandler sends the eight text fields as form parts and reads
 * neither image field.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.registerModel;

import android.net.Uri;

public class SetupProfileData {
    public String name;
    public String lastName;
    public String email;
    public String post_code;
    public String payroll_no;
    public String gdc_number;
    public String phone;
    public String dob;

    public String imagePath;
    public Uri imageUri;
}
