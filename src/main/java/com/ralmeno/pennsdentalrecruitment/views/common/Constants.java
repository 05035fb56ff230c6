/*
 * Shared constants: the media type codes that Common's file helpers switch on, a media folder
 * name, the preference base name and the API base address.
 */
package com.ralmeno.pennsdentalrecruitment.views.common;

public class Constants {

    public static final String IMAGE_DIRECTORY_NAME = "PennsDentalRecruitment";

    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    public static String SHARED_PREFERENCE_BASE = "pennsdentalrecruitment";
    public static String newBaseUrl = "https://api.example/recruitment/api/";
}
