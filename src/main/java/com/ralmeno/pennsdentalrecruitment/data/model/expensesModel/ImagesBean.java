/*
 * A plain holder that pairs an image's path string and Uri with two string flags.
 */
package com.ralmeno.pennsdentalrecruitment.data.model.expensesModel;

import android.net.Uri;

public class ImagesBean {
    public String isSelectView;
    public String isClickedValue;
    public String imagePath;
    public Uri imageUri;

}
