/*
 * Gathers UI and device helpers shared across screens: progress and alert dialogs, toasts and
 * snackbars, media file URIs under a Downloads subfolder, connectivity and foreground checks, date
 * and time pickers, and keyboard detection. Instance methods share two dialog fields:
 * showProgressDialog sets progressDialog and dismissDialog closes it, while each alert-style
 * builder overwrites alertDialog and its button listeners dismiss it. The availability dialog
 * hands its two time fields to the time picker, which checks start/end order before writing
 * "HH:mm" text. Its submit handler then copies those texts into the caller's payload map before
 * notifying the listener. Many methods cast the Context to Activity and only print exceptions.
 */
package com.ralmeno.pennsdentalrecruitment.views.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.ralmeno.pennsdentalrecruitment.AppController;
import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.views.utils.Utils;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.AlertDialogListener;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.DatePickerListener;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.PopupWindowListener;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class Common {
    /**
     * Bytes in one mebibyte (1,048,576), the divisor used by getBytesToMBInt.
     */
    private static final long MEGABYTE = 1024L * 1024L;
    /**
     * Held so dismissDialog can close the dialog opened by the most recent showProgressDialog
     * call; each call replaces the reference.
     */
    private Dialog progressDialog;
    /**
     * Every alert-style method here overwrites this field, and their button listeners dismiss
     * whatever dialog it holds at click time, so one instance should keep at most one such dialog
     * open.
     */
    private AlertDialog alertDialog;
    private int hourNoon;
    private int minNoon;
    private int hourMng;
    private int minMng;
    boolean isBefore = false;

    /**
     * Opens a themed dialog with the progress layout that touching outside or pressing back
     * cancels; dismissDialog closes it from code. Any exception is printed, not thrown.
     */
    public void showProgressDialog(Context _context) {
        try {
            progressDialog = new Dialog(_context, R.style.theme_Dialog);
            progressDialog.setContentView(R.layout.custom_progress_dialog);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setCancelable(true);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The context must be an Activity; otherwise the cast fails and the exception is only printed.
     * The toast is posted to the UI thread, so callers on background threads can use this.
     */
    public void showMsgOnUI(final String msg, final Context _context) {
        try {
            ((Activity) _context).runOnUiThread(new Runnable() {
                private Toast toast;

                @Override
                public void run() {
                    toast = Toast.makeText(_context, msg, Toast.LENGTH_LONG);
                    toast.show();
                    // The Handler is created inside run, on the UI thread, so the cancel runs
                    // there too; it cuts the long toast off after 2000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 2000);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the absolute path of a fixed app subfolder under the public Downloads directory,
     * creating it and any missing parents on first use.
     */
    public String getRootDirPath(Context _context) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/PennsDentalRecruitment");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public Uri getOutputMediaFileUri(int type, Context _context) {
        File file = getOutputMediaFile(type, _context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return FileProvider.getUriForFile(_context, _context.getString(R.string.file_provider_authority), file);
        } else {
            return Uri.fromFile(file);
        }
    }

    private File getOutputMediaFile(int type, Context _context) {
        File mediaFile;
        // The image path equals getTempFile's path, so an earlier capture at that one fixed name
        // is deleted before its URI is handed out again.
        if (type == Constants.MEDIA_TYPE_IMAGE) {
            File tmpFileToDelete = getTempFile(_context);
            if (tmpFileToDelete.exists()) {
                tmpFileToDelete.delete();
            }
            mediaFile = new File(getRootDirPath(_context) + File.separator + "IMG_" + "PDA" + ".jpeg");
        } else if (type == Constants.MEDIA_TYPE_VIDEO) {
            // Videos also reuse a single fixed name, so each new recording targets the same file.
            mediaFile = new File(getRootDirPath(_context) + File.separator + "VID_" + ".mp4");
        } else {
            return null;
        }
        return mediaFile;
    }

    private File getTempFile(Context _context) {
        return new File(getRootDirPath(_context) + File.separator + "IMG_" + "PDA" + ".jpeg");
    }

    /**
     * Static, and uses the application instance from AppController, so it needs no caller Context.
     * Wi-Fi is tried first, then mobile, then whatever network is active; any one being connected
     * returns true.
     */
    public static boolean isNetworkConnected() {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) AppController
                .getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo nInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (nInfo != null && nInfo.isConnected()) {
            connected = true;
        } else {
            nInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (nInfo != null && nInfo.isConnected()) {
                connected = true;
            } else {
                nInfo = connectivityManager.getActiveNetworkInfo();
                connected = nInfo != null && nInfo.isConnected();
            }
        }
        return connected;
    }

    public void dismissDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a long snackbar in the accent colour on the activity's content view. If anything
     * fails, for example the context is not an Activity, a short toast with the same text is shown
     * through the application context instead.
     */
    public void showSneakBar(Context context, String snackMsg) {
        try {
            Activity mActivity = (Activity) context;
            Snackbar snackbar = Snackbar.make(mActivity.getWindow().getDecorView().findViewById(android.R.id.content), snackMsg, Snackbar.LENGTH_LONG);
            View snackBarView = snackbar.getView();
            snackBarView.setBackgroundColor(mActivity.getResources().getColor(R.color.colorAccent));
            // Looks up the snackbar's own text view by the Material library id to reset its
            // padding and make the text white.
            TextView textView = snackBarView.findViewById(R.id.snackbar_text);
            textView.setPadding(0, 0, 0, 0);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        } catch (Exception io) {
            Toast.makeText(AppController.getInstance(), snackMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts from true and only flips to false when this package is found in the foreground. Above
     * API 20 it scans running processes for one with foreground importance whose package list
     * contains this package. On API 20 and below it compares the package of the top activity in
     * the most recent task. If the ActivityManager is null the result stays true.
     */
    public boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : processInfo.pkgList) {
                            if (activeProcess.equals(context.getPackageName())) {
                                isInBackground = false;
                            }
                        }
                    }
                }
            }
        } else {
            if (am != null) {
                List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                ComponentName componentInfo = taskInfo.get(0).topActivity;
                if (componentInfo.getPackageName().equals(context.getPackageName())) {
                    isInBackground = false;
                }
            }
        }
        return isInBackground;
    }

    /**
     * A null context falls back to an application-level toast; otherwise the snackbar path is
     * used, which itself falls back to a toast on failure.
     */
    public void showError(Context mActivity) {
        if (mActivity == null) {
            Toast.makeText(AppController.getInstance(), "Something went wrong with your internet connection", Toast.LENGTH_LONG).show();
        } else {
            this.showSneakBar(mActivity, "Something went wrong with your internet connection");
        }
    }

    public int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns an empty string when READ_PHONE_STATE is not granted or no TelephonyManager is
     * available, so callers must treat empty as unknown.
     */
    @SuppressLint("HardwareIds")
    public String getDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return (telephonyManager != null ? telephonyManager.getDeviceId() : "");
    }

    /**
     * Builds, but does not show, a focusable popup holding a white ListView backed by the given
     * adapter. A tap forwards the parent, row view, position and target EditText to the listener
     * before dismissing, so the listener can write the choice into that field. The caller anchors
     * and shows the popup.
     */
    public PopupWindow popupWindowsort(final Context context, ArrayAdapter adapter, final PopupWindowListener popupWindowListener, final EditText editText) {
        // initialize a pop up window type
        final PopupWindow popupWindow = new PopupWindow(context);
        // the drop down list is a list view
        ListView listViewSort = new ListView(context);

        // set our adapter and pass our pop up window contents
        listViewSort.setBackgroundColor(Color.WHITE);
        listViewSort.setAdapter(adapter);

        // set on item selected
        listViewSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindowListener.popUpDismiss(parent, view, position, editText);
                popupWindow.dismiss();
            }
        });

        // some other visual settings
        popupWindow.setFocusable(true);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(listViewSort);
        popupWindow.setAnimationStyle(R.style.dropDown);
        return popupWindow;
    }

    /**
     * The supplied view must contain txt_change, btn_yes and btn_no; an empty message or label
     * keeps the layout's default text. The dialog is created but not shown, and either button
     * calls the listener first and then dismisses the dialog held in the shared field.
     */
    public AlertDialog showAlertDialog(Context context, String msg, String btn1, String btn2, final AlertDialogListener alertDialogListener, View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.alertDialog);
        alertDialogBuilder.setView(view);
        final TextView txtMsg = view.findViewById(R.id.txt_change);
        final Button btnYes = view.findViewById(R.id.btn_yes);
        final Button btnNo = view.findViewById(R.id.btn_no);

        if (!msg.isEmpty()) {
            txtMsg.setText(msg);
        }

        if (!btn1.isEmpty()) {
            btnYes.setText(btn1);
        }

        if (!btn2.isEmpty()) {
            btnNo.setText(btn2);
        }


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogListener.positiveBtnPressed();
                // dismiss the dialog
                alertDialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogListener.negativeBtnPressed();
                alertDialog.dismiss();
            }
        });

        alertDialog = alertDialogBuilder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return alertDialog;
    }

    public boolean isEmailValid(String email) {
        String emailPattern = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        return Pattern.compile(emailPattern, Pattern.CASE_INSENSITIVE).matcher(email).matches();
    }

    /**
     * Writes today's date in yyyy-MM-dd form, formatted with the default locale, into the field.
     */
    public void showCurrentDate(EditText currentDateET) {
        // Current dateTime
        String currentDateStr;
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        currentDateStr = formatter.format(currentTime);
        currentDateET.setText(currentDateStr);
    }

    /**
     * Inflates the confirm-delete layout, fills its message from a format string with serviceName
     * as the argument, and shows the dialog at once. OK and cancel call the matching listener
     * method before dismissing.
     */
    public void showConfirmRemoveAvailAbility(Context context, String serviceName, AlertDialogListener alertDialogListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_confirm_delete, null);
        alertDialogBuilder.setView(view);

        TextView okBtn = view.findViewById(R.id.btnOkAlert);
        TextView cancelBtn = view.findViewById(R.id.btnCancelAlert);
        TextView msgTv = view.findViewById(R.id.msgAlert);

        msgTv.setText(context.getString(R.string.txt_are_you_sure_to_remove, serviceName));

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogListener.positiveBtnPressed();
                // dismiss the dialog
                alertDialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogListener.negativeBtnPressed();
                alertDialog.dismiss();
            }
        });

        alertDialog = alertDialogBuilder.create();

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }

    /**
     * Mutates the caller's payload map in place: the radio choice sets "type", and a valid submit
     * adds "start_hour" and "end_hour" before positiveBtnPressed is called, so the listener reads
     * the result from the map. The cross button calls negativeBtnPressed and dismisses.
     */
    public void showAvailabilityHoursSelector(Context context, HashMap<String, Object> payload, AlertDialogListener alertDialogListener) {
        View startEndTimeContainer;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_availability_hours, null);
        alertDialogBuilder.setView(view);

        startEndTimeContainer = view.findViewById(R.id.startEndTimeContainer);
        View crossBtn = view.findViewById(R.id.btnCrossAlert);
        View submitBtn = view.findViewById(R.id.btnSubmitAvailabilityHour);
        RadioGroup availTypeGroup = view.findViewById(R.id.radioGrpAvailability);
        EditText startHourET = view.findViewById(R.id.editStartHour);
        EditText endHourET = view.findViewById(R.id.editEndHour);

        // Each selection resets both hours to empty, so a stale custom range never survives a
        // switch to another type. Only the custom choice shows the time fields, and it also clears
        // their text.
        availTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btnAm:
                        payload.put("type", "AM");
                        payload.put("start_hour", "");
                        payload.put("end_hour", "");
                        startEndTimeContainer.setVisibility(View.GONE);
                        break;
                    case R.id.btnPm:
                        payload.put("type", "PM");
                        payload.put("start_hour", "");
                        payload.put("end_hour", "");
                        startEndTimeContainer.setVisibility(View.GONE);
                        break;
                    case R.id.btnCustomRange:
                        payload.put("type", "Custom hours");
                        payload.put("start_hour", "");
                        payload.put("end_hour", "");
                        endHourET.setText("");
                        startHourET.setText("");
                        startEndTimeContainer.setVisibility(View.VISIBLE);
                        break;
                    case R.id.btnFullDay:
                        payload.put("type", "Full day");
                        payload.put("start_hour", "");
                        payload.put("end_hour", "");
                        startEndTimeContainer.setVisibility(View.GONE);
                        break;

                }
            }
        });

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Both time fields open the 24-hour picker; the boolean says which field
                    // receives the chosen time.
                    case R.id.editStartHour:
                        showPickerDialog(context, true, true, startHourET, endHourET);
                        break;
                    case R.id.editEndHour:
                        // The end picker compares against the start time, so it is refused until a
                        // start is chosen.
                        if(!startHourET.getText().toString().isEmpty()) {
                            showPickerDialog(context, true, false, startHourET, endHourET);
                        } else {
                            new Utils(context).toastMsg("Please select start time first.");
                        }

                        break;
                    case R.id.btnCrossAlert:
                        alertDialogListener.negativeBtnPressed();
                        alertDialog.dismiss();
                        break;
                    case R.id.btnSubmitAvailabilityHour:
                        // With no radio choice, "type" is absent and submit is blocked. For custom
                        // hours both fields must be filled, and their HH:mm strings are copied
                        // into the payload. Other types submit with the empty hours set by the
                        // radio listener.
                        if(payload.get("type") != null) {
                            if("Custom hours".equals(payload.get("type").toString())) {
                                String startHour = startHourET.getText().toString();
                                String endHour = endHourET.getText().toString();
                                if(startHour.isEmpty()) {
                                    new Utils(context).toastMsg("Please select start hour");
                                } else if(endHour.isEmpty()) {
                                    new Utils(context).toastMsg("Please select end hour");
                                } else {
                                    payload.put("start_hour", startHour);
                                    payload.put("end_hour", endHour);
                                    alertDialogListener.positiveBtnPressed();
                                    alertDialog.dismiss();
                                }
                            } else {
                                alertDialogListener.positiveBtnPressed();
                                alertDialog.dismiss();
                            }
                        } else {
                            new Utils(context).toastMsg("Please select availability type");
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        endHourET.setOnClickListener(onClickListener);
        startHourET.setOnClickListener(onClickListener);
        submitBtn.setOnClickListener(onClickListener);
        crossBtn.setOnClickListener(onClickListener);
        alertDialog = alertDialogBuilder.create();

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }

    /**
     * Opens a time picker seeded with the current time rounded down to the quarter hour. On
     * selection it pads hour and minute to two digits and checks the new value against the other
     * field. It then either shows a toast and keeps the old text, or writes "HH:mm" into the
     * target field.
     */
    private void showPickerDialog(final Context context, final boolean is24 , final boolean isStartTimeCase, EditText startHourET, EditText endHourET) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.ROOT);
            // Parsing the rounded HH:mm string gives a date whose hour and minute are all that is
            // read back below.
            Date date = dateFormat.parse(getCurrentTime());

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date.getTime());
            int hour = calendar.get(Calendar.HOUR_OF_DAY); // 24 hour
            int minute = calendar.get(Calendar.MINUTE);
            TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    String minStr = String.valueOf(minute);
                    String hourStr = String.valueOf(hourOfDay);
                    // Padding keeps the text in HH:mm form, e.g. 9 and 5 become "09:05", which the
                    // split(":") parsing on later picks relies on.
                    if(minStr.length() == 1) {
                        minStr = "0" + minStr;
                    }
                    if(hourStr.length() == 1) {
                        hourStr = "0" + hourStr;
                    }
                    try {
                        if(isStartTimeCase) {
                            // An empty end field splits into one empty element, so parseInt throws
                            // and the catch below lets the start time be written without
                            // comparison.
                            String endTime = endHourET.getText().toString();
                            String[] endHourArr = endTime.split(":");
                            if(endHourArr.length  > 0) {
                                int endHour = Integer.parseInt(endHourArr[0]);
                                int endMin = Integer.parseInt(endHourArr[1]);
                                Utils utils = new Utils(context);
                                // Start must be strictly earlier than end: with end 10:30, picking
                                // 11:00 or 10:30 is refused, while 10:15 is accepted.
                                if(endHour < hourOfDay) {
                                    utils.toastMsg("Start time can not be greater than or same as End time.");
                                    return;
                                } else if(endHour == hourOfDay && (endMin == minute || endMin < minute)) {
                                    utils.toastMsg("Start time can not be greater than or same as End time.");
                                    return;
                                }
                            }
                        } else {
                            String startTime = startHourET.getText().toString();
                            String[] startHourArr = startTime.split(":");
                            int startHour = Integer.parseInt(startHourArr[0]);
                            int startMin = Integer.parseInt(startHourArr[1]);
                            Utils utils = new Utils(context);
                            // End must be strictly later than start: with start 09:00, picking
                            // 08:45 or 09:00 is refused, while 09:15 is accepted.
                            if(startHour > hourOfDay) {
                                utils.toastMsg("End time can not be less than or same as Start time.");
                                return;
                            } else if(startHour == hourOfDay && (startMin == minute || startMin > minute)) {
                                utils.toastMsg("End time can not be less than or same as Start time.");
                                return;
                            }
                        }
                    } catch (Exception io) {
                        // A parse failure lands here and is only printed; the code then falls
                        // through and writes the picked time.
                        io.printStackTrace();
                    }

                    if(isStartTimeCase) {
                        startHourET.setText(hourStr + ":" + minStr);
                    } else {
                        endHourET.setText(hourStr + ":" + minStr);
                    }
                }
            };
            // CustomTimePickerDialog is a TimePickerDialog subclass; is24 comes from the caller,
            // which always passes true here.
            TimePickerDialog timePickerDialog = new CustomTimePickerDialog(context, timePickerListener, hour, minute, is24);
            timePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current time as HH:mm with minutes rounded down to a quarter hour: 10:37 gives
     * "10:30", 10:14 gives "10:00", and 10:59 gives "10:45".
     */
    private String  getCurrentTime () {
        String strDateFormat = "HH:mm";
        SimpleDateFormat dateFormat = new SimpleDateFormat(strDateFormat, Locale.ROOT);
        Calendar cal= Calendar.getInstance();

        int currentMinute = cal.get(Calendar.MINUTE);

        // Round the minute down to the quarter hour
        if(currentMinute >= 0 && currentMinute < 15) {
            currentMinute = 0;
        } else if(currentMinute >= 15 && currentMinute < 30) {
            currentMinute = 15;
        } else if(currentMinute >= 30 && currentMinute < 45) {
            currentMinute = 30;
        } else {
            currentMinute = 45;
        }
        // Sets the date and hour back to their current values and replaces only the minute;
        // seconds remain, but the format drops them.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE),cal.get(Calendar.HOUR_OF_DAY),currentMinute);

        return dateFormat.format(cal.getTime());
    }

    /**
     * Creates, without showing, a date picker opened on today. The chosen date, with the 0-based
     * month DatePicker reports, is forwarded with the given EditText, so the listener decides how
     * to format and store it.
     */
    public DatePickerDialog datePickerDialog(final Context context, final DatePickerListener datePickerListener, final EditText mEdtStuPwd) {
        int year, month, day;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                datePickerListener.onDateSetListener(datePicker, year, month, day, mEdtStuPwd);
            }
        }, year, month, day);
    }


    /**
     * Works like datePickerDialog but forwards passEdtText to the listener, then moves focus from
     * regsEdittext to mobEdttext so entry continues in the next field.
     */
    public DatePickerDialog loginDatePicker(Context context, final DatePickerListener datePickerListener, final EditText regsEdittext, final EditText passEdtText, final EditText mobEdttext) {
        int year, month, day;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                datePickerListener.onDateSetListener(datePicker, year, month, day, passEdtText);
                regsEdittext.clearFocus();
                mobEdttext.requestFocus();
            }
        }, year, month, day);

    }

    /**
     * Infers the soft keyboard from how much of the root view lies below the visible window frame.
     * The 128 dp threshold is converted to pixels with the display density: at density 3.0 it is
     * 384 px, so a 900 px difference counts as shown and a 100 px one does not.
     */
    public boolean isKeyboardShown(View rootView) {
        /* Soft keyboard height threshold in dp */
        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 128;

        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        final DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        /* heightDiff = root view bottom - visible frame bottom */
        int heightDiff = rootView.getBottom() - r.bottom;
        /* Threshold size: dp to pixels, multiply with display density */
        boolean isKeyboardShown = heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;

        Log.d("", "isKeyboardShown ? " + isKeyboardShown + ", heightDiff:" + heightDiff + ", density:" + dm.density
                + "root view height:" + rootView.getHeight() + ", rect:" + r);

        return isKeyboardShown;
    }

    /**
     * Integer division truncates: 1,572,864 bytes gives 1, and anything under 1,048,576 gives 0.
     */
    public long getBytesToMBInt(long bytes) {
        return (bytes / MEGABYTE);
    }

    /**
     * Builds a VIEW intent for a local file path through the app's FileProvider, so the file must
     * lie under a path the provider is configured for or getUriForFile throws. The MIME type comes
     * from the text after the last dot; with no dot, the whole name is looked up instead.
     */
    public Intent getOpenFileIntent(String fileName, Context context) {
        File file = new File(fileName);
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));
        Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
        myIntent.setDataAndType(uri, mimeType);
        // setFlags must come before addFlags because it replaces all flags. The read grant lets
        // the receiving app open the content Uri, and NEW_TASK allows starting it from a
        // non-activity context.
        myIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        return myIntent;
    }

    /**
     * The built-in two-line layout passed here is not used for display: getView builds a fresh
     * black 15sp TextView for every row, tagged with its position, instead of recycling
     * convertView.
     */
    public ArrayAdapter<String> sortAdapter(final Context context, String[] sortArr) {
        return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_2, sortArr) {
            @NonNull
            @Override
            public View getView(final int position, final View convertView, @NonNull final ViewGroup parent) {
                // Get the current item from ListView
                String identity = getItem(position);

                // Create a new TextView for the item
                @SuppressLint("ViewHolder")
                TextView tv = new TextView(context);
                tv.setText(identity);
                tv.setTag(position);
                tv.setTextSize(15.0f);
                tv.setPadding(15, 15, 15, 15);
                tv.setTextColor(Color.BLACK);
                return tv;
            }
        };
    }

    /**
     * Returns the manifest versionName, or an empty string if the package lookup fails.
     */
    public String getBuildVersion(Context context) {
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
