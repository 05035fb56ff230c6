/*
 * Collects shared string keys and two small integer codes as static constants, so each user refers
 * to one shared value instead of a literal.
 */
package com.ralmeno.pennsdentalrecruitment.data.constants;

public class IntentKeysValues {
    public static final String EDITOR="EDITOR";
    public static final String BOOKING_DATA="BOOKING_DATA";
    public static final String RESULT="RESULT";
    public static final String TYPE="type";
    public static final int PICK_FILE_RESULT_CODE = 7;
    public static final int PERMISSION_ALL = 8;}
