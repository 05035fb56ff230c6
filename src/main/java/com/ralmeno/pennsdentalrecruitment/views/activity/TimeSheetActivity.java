/*
 * Lets a nurse record one day's timesheet for a dental practice and send it through
 * TimeSheetPresenter. The usual path is: pick a date, which looks up any entries already saved for
 * that day and pre-fills or locks the form; pick a practice; set the morning start time, the lunch
 * length and the end time, which recompute the total. OK opens a confirmation that locks those
 * fields and reveals the authorised-personnel section, and submit validates that section before
 * sending a WorksheetData. The presenter reports back through updateViews, error and onFalseViews,
 * and a status of -1 in any response logs the user out.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.SearchTimeSheetModel.SearchTimeSheetBean;
import com.ralmeno.pennsdentalrecruitment.data.model.practiceModel.AllPracticeBean;
import com.ralmeno.pennsdentalrecruitment.data.model.practiceModel.AllPracticeData;
import com.ralmeno.pennsdentalrecruitment.data.model.worksheetModel.WorksheetBean;
import com.ralmeno.pennsdentalrecruitment.data.model.worksheetModel.WorksheetData;
import com.ralmeno.pennsdentalrecruitment.presenter.TimeSheetPresenter;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.views.common.CustomTimePickerDialog;
import com.ralmeno.pennsdentalrecruitment.views.search_dialog.OnSearchItemSelected;
import com.ralmeno.pennsdentalrecruitment.views.search_dialog.SearchListItem;
import com.ralmeno.pennsdentalrecruitment.views.search_dialog.SearchableDialog;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements UpdateUiViews so the presenter can deliver practice lists, submit results and
 * timesheet lookups through updateViews, whose branch is chosen by the runtime type of the object
 * passed in.
 */
public class TimeSheetActivity extends BaseActivity implements UpdateUiViews {

    @BindView(R.id.toolbar_title)
    TextView titleTxt;
    @BindView(R.id.txtNameSheet)
    TextView txtName;
    @BindView(R.id.selectPracSpin)
    EditText eidtSelectPractice;
    @BindView(R.id.mngStartEdit)
    EditText txtMngStartTime;
    @BindView(R.id.mngEndEdit)
    EditText txtMngEndTime;
    @BindView(R.id.noonStartEdit)
    EditText txtNoonStartTime;
    @BindView(R.id.noonEndEdit)
    EditText txtNoonEndTime;
    @BindView(R.id.lunchtimeEdit)
    EditText txtMinLunch;
    @BindView(R.id.assnmntCheck)
    ImageView imgCheck;
    @BindView(R.id.totalHourText)
    TextView txtHourTotal;
    @BindView(R.id.submitTimeBtn)
    Button btnSubmit;
    @BindView(R.id.mngTotalTxt)
    TextView txtMngTotal;
    @BindView(R.id.noonTotalEdit)
    TextView txtNoonTotal;
    @BindView(R.id.dateEdit)
    EditText editDate;
    @BindView(R.id.managerCheck)
    ImageView checkManager;
    @BindView(R.id.commentEdit)
    TextView editComment;
    @BindView(R.id.textNameManager)
    EditText areaManagerName;
    @BindView(R.id.textEmailManager)
    EditText areaManagerEmail;
    @BindView(R.id.radioPrebook)
    RadioButton preBookRadio;
    @BindView(R.id.radioNotice)
    RadioButton noticeRadio;
    @BindView(R.id.radioHalfday)
    RadioButton halfDayRadio;
    @BindView(R.id.radioWeekbook)
    RadioButton weekBookRadio;
    @BindView(R.id.practiceMLayout)
    LinearLayout layoutManager;
    @BindView(R.id.reportsBtn)
    ImageView btnReports;
    @BindView(R.id.okBtnTimesheet)
    Button btnOk;
    @BindView(R.id.fillTableRow)
    TableRow fillTableRow;
    @BindView(R.id.fillStartEdit)
    EditText fillStart;
    @BindView(R.id.fillEndEdit)
    EditText fillEnd;
    @BindView(R.id.fillLunchEdit)
    EditText fillLunch;
    @BindView(R.id.fillTotalTxt)
    TextView fillTotal;

    /**
     * Created in onCreate with this activity as its view, so every response it produces comes back
     * through this class's UpdateUiViews methods.
     */
    TimeSheetPresenter presenter;
    Calendar calendar;
    DatePickerDialog datePickerDialog;
    int year, month, dayOfMonth;
    String name, date;
    /**
     * Practice id sent as WorksheetData.practice, set either by a search-dialog selection or from
     * entries loaded for the chosen date.
     */
    String id, comment;
    String nurseId, managerName, managerEmail;
    int noonHour, noonMin, Hour, hourMng, Min, minMng;
    int mngHour, mngMin;
    /**
     * Tells mTimePickerListener which field to write: "mngStart", "mngEnd", "noonStart", or
     * anything else for the afternoon end field.
     */
    String setTime;
    /**
     * "HH:mm" parser and formatter shared by getCurrentTime, showPickerDialog and timeDifference,
     * so it must be set before any time picker can open.
     */
    SimpleDateFormat format;
    String mngStart, mngEnd;
    long noonDiff, mngDiff;
    private int mPickerTheme;
    boolean isEndTime = false;
    boolean is24HrView = true;
    /**
     * Each flag holds 0 or 1 and is flipped on every tap of its image; submit needs
     * checkManagerValue to be 1, and checkValue becomes the "completed" value that is sent.
     */
    private int checkManagerValue = 0, checkValue = 0;
    int booking_type; // 1 for pre book, 2 for short notice, 3 for weekend, 4 for half day
    /**
     * Filled by updateViews when the practice list arrives; while it is empty, tapping the
     * practice field shows "No practice found." instead of the search dialog.
     */
    ArrayList<AllPracticeData> allPracticeList = new ArrayList<>();
    String mngStartTime = "", mngEndTime = "", mngTotalTime = "";
    String noonStartTime = "", noonEndTime = "", noonTotalTime = "", lunchTime, completed = "0";
    int lunchHour, lunchMinutes, subMin, hourInMin, minInHour;
    String amType = "", pmType = "";
    boolean isAm = false;
    /**
     * Status from the most recent date lookup: 1 means one saved entry, 2 means two, and any other
     * value means the day is open.
     */
    int worksheetStatus;
    String[] mins15 = {"00", "15", "30", "45", "60"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sheet);
        // Binding has to happen before disableLongPress and every later use of the @BindView
        // fields, which are null until then.
        ButterKnife.bind(this);
        disableLongPress();

        btnReports.setVisibility(View.VISIBLE);
        // The stored user id, or an empty string if none is saved; it is sent with each date
        // lookup and as WorksheetData.id.
        nurseId = sharedPrefsHelper.get("user_id", "");
        presenter = new TimeSheetPresenter(this);
        titleTxt.setText("Time Sheet");
        // Requests the practice list right away, which is why the presenter is created just above;
        // the result arrives later in updateViews.
        getAllPractice();
        name = getIntent().getStringExtra("name");
        txtName.setText(name);
        // 24-hour hours and minutes; every time field on this screen is parsed with this pattern.
        format = new SimpleDateFormat("HH:mm");
        mPickerTheme = R.style.AppTheme;
    }

    private void getAllPractice() {
        presenter.showPractice();
    }

    /**
     * Copies the form into the fields that setWorksheet reads, so it must run first. It re-reads
     * lunchTime as the raw field text, which replaces the "00:60" or "00:120" form that
     * timeDifference may have left there.
     */
    private void addWorksheet() {
        date = editDate.getText().toString();
        mngStartTime = txtMngStartTime.getText().toString();
        mngEndTime = txtMngEndTime.getText().toString();
        lunchTime = txtMinLunch.getText().toString();
        mngTotalTime = txtMngTotal.getText().toString();
        managerName = areaManagerName.getText().toString();
        managerEmail = areaManagerEmail.getText().toString();
        // A checkValue of 1, meaning the assignment image has been ticked, is sent as "1";
        // otherwise "0".
        if (checkValue == 0) {
            completed = "0";
        } else {
            completed = "1";
        }
        comment = editComment.getText().toString();
        // The last branch stands for half day; checkValidation has already required one of the
        // four radios to be checked, so only half day can reach it.
        if (preBookRadio.isChecked()) {
            booking_type = 1;
        } else if (noticeRadio.isChecked()) {
            booking_type = 2;
        } else if (weekBookRadio.isChecked()) {
            booking_type = 3;
        } else {
            booking_type = 4;
        }
    }

    /**
     * One handler for every tappable control on the form; the order the branches enforce is start
     * time, then lunch, then end time.
     */
    @OnClick({R.id.dateEdit, R.id.backImage, R.id.assnmntCheck, R.id.mngStartEdit, R.id.mngEndEdit, R.id.submitTimeBtn, R.id.selectPracSpin,
            R.id.managerCheck, R.id.okBtnTimesheet, R.id.reportsBtn, R.id.lunchtimeEdit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lunchtimeEdit:
                // The lunch picker only opens once a start time exists, because choosing a lunch
                // length immediately recomputes the morning total.
                if (!txtMngStartTime.getText().toString().equals("")) {
                    selectMinute(txtMinLunch);
                } else {
                    common.showSneakBar(this, "Select start time first.");
                }
                break;
            case R.id.reportsBtn:
                startActivity(new Intent(this, WorksheetReportActivity.class));
                break;
            case R.id.selectPracSpin:
                if (allPracticeList.size() > 0) {
                    showSearchDialog();
                } else {
                    common.showMsgOnUI("No practice found.", this);
                }
                break;
            case R.id.backImage:
                TimeSheetActivity.this.finish();
                break;
            case R.id.dateEdit:
                setDate();
                break;
            case R.id.mngStartEdit:
                // Every morning picker sets isAm, which lets the end-time branch of the listener
                // recompute the total; isEndTime records which end of the range is being picked.
                amType = "AM";
                isAm = true;
                isEndTime = false;
                setTime = "mngStart";
                try {
                    showPickerDialog(is24HrView);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mngEndEdit:
                // The old total is cleared first, so a blocked or cancelled pick leaves no stale
                // total; the picker opens only when both the start time and the lunch length are
                // set.
                txtMngTotal.setText("");
                if (!txtMngStartTime.getText().toString().equals("")) {
                    if (!txtMinLunch.getText().toString().equals("")) {
                        amType = "AM";
                        isAm = true;
                        isEndTime = true;
                        setTime = "mngEnd";
                        try {
                            showPickerDialog(is24HrView);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        common.showSneakBar(this, "Select lunch time first");
                    }
                } else {
                    common.showSneakBar(this, "Select start time first");
                }
                break;
            case R.id.assnmntCheck:
                // The presenter gets the value from before the flip, then the flag is toggled, so
                // a tap on 0 calls checkBox with 0 and leaves the flag at 1.
                if (checkValue == 0) {
                    presenter.checkBox(imgCheck, checkValue);
                    checkValue = 1;
                } else {
                    presenter.checkBox(imgCheck, checkValue);
                    checkValue = 0;
                }
                break;
            case R.id.managerCheck:
                if (checkManagerValue == 0) {
                    presenter.checkBox(checkManager, checkManagerValue);
                    checkManagerValue = 1;
                } else {
                    presenter.checkBox(checkManager, checkManagerValue);
                    checkManagerValue = 0;
                }
                break;
            case R.id.submitTimeBtn:
                // Nothing is collected or sent unless every validation passes; addWorksheet must
                // come before setWorksheet because setWorksheet reads the fields it fills.
                if (checkValidation()) {
                    addWorksheet();
                    setWorksheet();
                }
                break;
            case R.id.okBtnTimesheet:
                 // Needs a practice and a date. The confirmation dialog opens unless start, end
                 // and lunch are all empty, so filling any one of them is enough to go on.
                 if(okBtnValidation()){
                    if (txtMngStartTime.getText().toString().equals("")
                            && txtMngEndTime.getText().toString().equals("")
                            && txtMinLunch.getText().toString().equals("")) {
                        common.showMsgOnUI("Enter timesheet first.", this);
                    }else{
                        showPassDialog();
                    }
                }
                break;
        }
    }

    /**
     * Opens a date picker on today's date; choosing a day writes it as yyyy-MM-dd and at once asks
     * the presenter for that day's saved timesheet.
     */
    private void setDate() {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(TimeSheetActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at zero, so the month gets +1, and one-digit parts are
                // zero-padded: month index 2 and day 5 become "03" and "05".
                String day = String.valueOf(dayOfMonth);
                String month = String.valueOf(monthOfYear + 1);
                if (day.length() == 1) {
                    day = "0" + day;
                }
                if (month.length() == 1) {
                    month = "0" + month;
                }
                editDate.setText(year + "-" + month + "-" + day);
                date = editDate.getText().toString();
                // The lookup result comes back as a SearchTimeSheetBean in updateViews, which
                // fills, locks or resets the rows according to its status.
                presenter.searchTimesheet(nurseId, date);

            }
        }, year, month, dayOfMonth);
        // Caps the picker at the current moment, so no future day can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Shows a 0–120 minute picker and writes the choice into the given field as hours and minutes,
     * then recomputes the morning total with the new lunch length.
     */
    public void selectMinute(EditText editText) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Select Minutes");
        dialog.setContentView(R.layout.time_pick_dialog);

        final Button b1 = dialog.findViewById(R.id.button1);
        final Button b2 = dialog.findViewById(R.id.button2);
        final NumberPicker np = dialog.findViewById(R.id.numberPicker1);
        np.setDisplayedValues(null);
        np.setMinValue(0);
        // Two hours is the longest lunch allowed, and because wrapping is off, scrolling past 0 or
        // 120 does not jump to the other end.
        np.setMaxValue(120);
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np.setWrapSelectorWheel(false);

        b1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final int values = np.getValue();

                // Minutes become "HH:MM" text: 60 gives "01:00", 75 gives "01:15", 120 gives
                // "02:00", 5 gives "00:05" and 45 gives "00:45".
                if (values == 60) {
                    editText.setText("01:00");
                } else if (values == 120) {
                    editText.setText("02:00");
                } else if (values > 60) {
                    int timeRemain = values - 60;
                    if (timeRemain < 10) {
                        editText.setText("01" + ":" + "0" + timeRemain);
                    } else {
                        editText.setText("01" + ":" + "" + timeRemain);
                    }
                } else if (values < 10) {
                    editText.setText("00" + ":" + "0" + values);
                } else {
                    editText.setText("00" + ":" + "" + values);
                }

                // getText().toString() does not return null, so the recompute always runs; with an
                // empty end field the parse inside timeDifference throws ParseException, which it
                // catches, and no total is written.
                String mngStart = txtMngStartTime.getText().toString();
                String mngEnd = txtMngEndTime.getText().toString();
                if (mngStart != null && mngEnd != null) {
                    timeDifference(txtMngStartTime, txtMngEndTime);
                }
                dialog.dismiss();
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the upload from the values addWorksheet collected; it sends only the morning start,
     * end, lunch and total, not the afternoon fields.
     */
    private void setWorksheet() {
        WorksheetData data = new WorksheetData();
        data.id = nurseId;
        data.practice = id;
        data.date = date;
        data.am_start_time = mngStartTime;
        data.am_end_time = mngEndTime;
        data.lunch_time = lunchTime;
        data.am_total_time = mngTotalTime;
        data.isCompleted = completed;
        data.comments = comment;
        data.managerName = managerName;
        data.managerEmail = managerEmail;
        data.bookingType = String.valueOf(booking_type);
        presenter.addWorksheet(data);
    }

    /**
     * Hides the loading dialog before showing the message, so a failed request does not leave the
     * progress dialog on screen.
     */
    @Override
    public void error(String msg) {
        common.dismissDialog();
        common.showMsgOnUI(msg, this);
    }

    @Override
    public void setActionBarData(String msg) {

    }

    @Override
    public void setFooterName(String message) {

    }

    /**
     * Each response type has its own branch: status 1 is success, and status -1 shows the message,
     * clears the login flag and restarts at MainActivity.
     */
    @Override
    public <T> void updateViews(T updateObject) {
        if (updateObject instanceof AllPracticeBean) {
            AllPracticeBean bean = (AllPracticeBean) updateObject;
            // Entries are appended to allPracticeList, so each successful response adds to
            // whatever the list already holds.
            if (bean.status == 1) {
                common.dismissDialog();
                allPracticeList.addAll(bean.data);
            } else if (bean.status == -1) {
                // The three flags clear the whole back stack, so Back cannot return to this screen
                // after the forced logout; the same sequence repeats in the other two branches.
                presenter.setErrorMessage(bean.message);
                sharedPrefsHelper.put("isLogin", false);
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        } else if (updateObject instanceof WorksheetBean) {
            WorksheetBean bean = (WorksheetBean) updateObject;
            // After a successful submit the server message is shown and the screen closes.
            if (bean.status == 1) {
                common.showMsgOnUI(bean.message, this);
                common.dismissDialog();
                finish();
            } else if (bean.status == -1) {
                presenter.setErrorMessage(bean.message);
                sharedPrefsHelper.put("isLogin", false);
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        }else if (updateObject instanceof SearchTimeSheetBean) {
            SearchTimeSheetBean bean = (SearchTimeSheetBean) updateObject;
            if (bean.status == 1) {
                // With one saved entry, that entry is shown read-only in the fill row and its
                // practice is preselected; the main row is then cleared and enabled for a second
                // entry.
                worksheetStatus = bean.data.worksheetStatus;
                if(worksheetStatus == 1){
                    if(bean.data.worksheetData != null){
                    amType = "AM";
                    if(bean.data.worksheetData.size() > 0){
                        fillTableRow.setVisibility(View.VISIBLE);
                        disableFilled();
                        if(checkEmpty(bean.data.worksheetData.get(0).startTime)){
                            fillStart.setText(bean.data.worksheetData.get(0).startTime);
                        }
                        if(checkEmpty(bean.data.worksheetData.get(0).endTime)){
                            fillEnd.setText(bean.data.worksheetData.get(0).endTime);
                        }
                        if(checkEmpty(bean.data.worksheetData.get(0).lunchBreak)){
                            fillLunch.setText(bean.data.worksheetData.get(0).lunchBreak);
                        }
                        if(checkEmpty(bean.data.worksheetData.get(0).totalTime)){
                            fillTotal.setText(bean.data.worksheetData.get(0).totalTime);
                        }
                        if(checkEmpty(bean.data.worksheetData.get(0).practiceTitle)){
                            eidtSelectPractice.setText(bean.data.worksheetData.get(0).practiceTitle);
                            id = bean.data.worksheetData.get(0).practiceId;
                        }

                    }
                    }
                    // allEmpty clears start, end and total but leaves the lunch field as it is.
                    allEmpty();
                    allEnable();
                }else if(worksheetStatus == 2){
                    if(bean.data.worksheetData != null){
                        amType = "AM";
                        // Needs at least two entries. Entry 0 goes to the fill row and entry 1 to
                        // the main row, and entry 1's practice title and id replace entry 0's.
                        if(bean.data.worksheetData.size() > 1){
                            fillTableRow.setVisibility(View.VISIBLE);
                            disableFilled();
                            if(checkEmpty(bean.data.worksheetData.get(0).startTime)){
                                fillStart.setText(bean.data.worksheetData.get(0).startTime);
                            }
                            if(checkEmpty(bean.data.worksheetData.get(0).endTime)){
                                fillEnd.setText(bean.data.worksheetData.get(0).endTime);
                            }
                            if(checkEmpty(bean.data.worksheetData.get(0).lunchBreak)){
                                fillLunch.setText(bean.data.worksheetData.get(0).lunchBreak);
                            }
                            if(checkEmpty(bean.data.worksheetData.get(0).totalTime)){
                                fillTotal.setText(bean.data.worksheetData.get(0).totalTime);
                            }
                            if(checkEmpty(bean.data.worksheetData.get(0).practiceTitle)){
                                eidtSelectPractice.setText(bean.data.worksheetData.get(0).practiceTitle);
                                id = bean.data.worksheetData.get(0).practiceId;
                            }

                            if(checkEmpty(bean.data.worksheetData.get(1).startTime)){
                                txtMngStartTime.setText(bean.data.worksheetData.get(1).startTime);
                            }
                            if(checkEmpty(bean.data.worksheetData.get(1).endTime)){
                                txtMngEndTime.setText(bean.data.worksheetData.get(1).endTime);
                            }
                            if(checkEmpty(bean.data.worksheetData.get(1).lunchBreak)){
                                txtMinLunch.setText(bean.data.worksheetData.get(1).lunchBreak);
                            }
                            if(checkEmpty(bean.data.worksheetData.get(1).totalTime)){
                                txtMngTotal.setText(bean.data.worksheetData.get(1).totalTime);
                            }
                            if(checkEmpty(bean.data.worksheetData.get(1).practiceTitle)){
                                eidtSelectPractice.setText(bean.data.worksheetData.get(1).practiceTitle);
                                id = bean.data.worksheetData.get(1).practiceId;
                            }

                        }
                    }
                    // With two saved entries, the main row holds the second one and is locked
                    // together with the OK button, so that day cannot be changed from this screen.
                    allMorning();
                    disableFilled();
                }else{
                    // Any other status means nothing is saved for the day: every field is enabled,
                    // the main and fill rows are cleared, and the fill row is hidden.
                    allEnable();
                    allEmpty();
                    fillTableRow.setVisibility(View.GONE);
                    fillEmpty();
                }

            } else if (bean.status == -1) {
                presenter.setErrorMessage(bean.message);
                sharedPrefsHelper.put("isLogin", false);
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Returns true when the field has text, false for null or "", so only non-blank server values
     * overwrite what is on screen.
     */
    private boolean checkEmpty(String field){
        if(field != null && !field.equals("")){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public <T> void onFalseViews(T failureObject) {
        common.showMsgOnUI(failureObject.toString(), this);
    }



    /**
     * Returns the current time rounded down to a quarter hour, as "HH:mm", to seed the time
     * picker: 10:37 gives "10:30" and 10:59 gives "10:45".
     */
    private String getCurrentTime() {
        Calendar mcurrentTime = Calendar.getInstance();
        int minutes = mcurrentTime.get(Calendar.MINUTE);
        // Round the current minute down to a quarter hour
        int set;
        if (minutes >= 0 && minutes < 15) {
            set = 0;
        } else if (minutes >= 15 && minutes < 30) {
            set = 15;
        } else if (minutes >= 30 && minutes < 45) {
            set = 30;
        } else {
            set = 45;
        }

        mcurrentTime.set(mcurrentTime.get(Calendar.YEAR), mcurrentTime.get(Calendar.MONTH),
                mcurrentTime.get(Calendar.DATE), mcurrentTime.get(Calendar.HOUR_OF_DAY),
                set);

        // Seconds and milliseconds are left alone, but the "HH:mm" format drops them anyway.
        return format.format(mcurrentTime.getTime());
    }

    /**
     * Turns the rounded current time back into hour and minute values so the custom picker opens
     * near now; its result goes to mTimePickerListener.
     */
    private void showPickerDialog(boolean is24hour) throws ParseException {
        String time = getCurrentTime();
        Date date = format.parse(time);
        int hour = date.getHours();
        int minute = date.getMinutes();

        CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(this, mTimePickerListener, hour, minute, is24hour);
        timePickerDialog.show();
    }

    /**
     * Writes the chosen time as zero-padded "HH:mm" into the field that setTime names, so hour 9
     * and minute 5 become "09:05", and recomputes the total where this code asks for it.
     */
    private TimePickerDialog.OnTimeSetListener mTimePickerListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

            String minutes = String.valueOf(minute);
            String hrs = String.valueOf(hourOfDay);
            if (minutes.length() == 1) {
                minutes = "0" + minutes;
            }
            if (hrs.length() == 1) {
                hrs = "0" + hrs;
            }

            // A new start time triggers a recompute at once; while the end field is still empty
            // the parse fails quietly and nothing is shown.
            if (setTime.equals("mngStart")) {
                txtMngStartTime.setText(hrs + ":" + minutes);
                String mngStart = txtMngStartTime.getText().toString();
                String mngEnd = txtMngEndTime.getText().toString();
                if (mngStart != null && mngEnd != null) {
                    timeDifference(txtMngStartTime, txtMngEndTime);
                }
            } else if (setTime.equals("mngEnd")) {
                txtMngEndTime.setText(hrs + ":" + minutes);
                // isAm is true for both morning pickers, so a new end time always recomputes the
                // morning total, with the lunch length taken off.
                if (isAm) {
                    timeDifference(txtMngStartTime, txtMngEndTime);
                }
            } else if (setTime.equals("noonStart")) {
                txtNoonStartTime.setText(hrs + ":" + minutes);
            } else {
                txtNoonEndTime.setText(hrs + ":" + minutes);
                if (!isAm) {
                    timeDifference(txtNoonStartTime, txtNoonEndTime);
                }
            }
        }
    };

    /**
     * Works out end minus start minus lunch and, for the morning row, writes it as "HH:MM" into
     * txtMngTotal. An end that is not after the start is rejected and cleared, and so is a lunch
     * longer than the time worked.
     */
    public void timeDifference(EditText start, EditText end) {
        mngStart = start.getText().toString();
        mngEnd = end.getText().toString();
        lunchTime = txtMinLunch.getText().toString();

        // These two values from selectMinute are rewritten as plain minutes ("00:60" and
        // "00:120"), so the hour part reads 0 and the minute part carries the whole lunch.
        if (lunchTime.equals("01:00")) {
            lunchTime = "00:60";
        } else if (lunchTime.equals("02:00")) {
            lunchTime = "00:120";
        }

        try {
            Date startTime = format.parse(mngStart);
            Date endTime = format.parse(mngEnd);
            // Both times are parsed on the same base day, so an end past midnight counts as
            // earlier than the start and falls to the error branch.
            if (endTime.getTime() > startTime.getTime()) {
                mngDiff = endTime.getTime() - startTime.getTime();
                // Splits the worked time into whole hours and leftover minutes: 09:00 to 13:30
                // gives hourMng 4 and minMng 30.
                hourMng = (int) (mngDiff / (60 * 60 * 1000));
                minMng = (int) (mngDiff / (60 * 1000)) % 60;

                String[] lunchFormat = lunchTime.split(":");
                String hours = lunchFormat[0];
                lunchMinutes = Integer.parseInt(lunchFormat[1]);
                lunchHour = Integer.parseInt(hours);
                // For lunches from 61 to 119 minutes, such as "01:15", the hour part is 1, so 60
                // is added to give 75 minutes; in every path the later branch that sets Hour
                // decides the final value.
                if (lunchHour == 1 && lunchMinutes > 0) {
                    lunchMinutes = lunchMinutes + 60;
                }
                if (lunchHour == 1) {
                    Hour = hourMng - lunchHour;
                }
                if (lunchHour > 1 && hourMng > lunchHour) {
                    Hour = hourMng - lunchHour;
                }

                // When lunch is longer than the leftover minutes, everything is worked in minutes:
                // 09:00–13:30 with 75 minutes of lunch gives subMin 45 and 240−45 = 195, which is
                // 3 hours 15. With lunch at 30 or less, 09:00–13:30 gives 4 hours and 30−30 = 0
                // minutes.
                if (lunchMinutes > minMng) {
                    subMin = lunchMinutes - minMng;
                    hourInMin = (hourMng * 60) - subMin;
                    if (hourInMin >= 60) {
                        minInHour = hourInMin / 60;
                        Min = hourInMin % 60;
                        Hour = minInHour;
                    } else {
                        Min = hourInMin;
                        Hour = 0;
                    }
                } else {
                    Min = minMng - lunchMinutes;
                    Hour = hourMng;
                }

                // Carries a minute count of 60 or more into the hour, so Min stays below 60 before
                // padding.
                if (Min >= 60) {
                    Hour++;
                    Min = Min - 60;
                }

                String minutes = String.valueOf(Min);
                String hours1 = String.valueOf(Hour);
                if (minutes.length() == 1) {
                    minutes = "0" + minutes;
                }
                if (hours1.length() == 1) {
                    hours1 = "0" + hours1;
                }
                // A negative Min means lunch is longer than the time worked, for example
                // 09:00–09:20 with 30 minutes (0−10 = −10), so the end time and total are cleared
                // and a message is shown.
                if (isAm) {
                    if (Min < 0) {
                        txtMngEndTime.setText("");
                        txtMngTotal.setText("");
                        if (Integer.parseInt(hours1) < 0 && Integer.parseInt(minutes) < 0) {

                        } else {
                            common.showMsgOnUI("Please enter valid End Time.", this);
                        }
                    } else {
                        if (Integer.parseInt(hours1) < 0 && Integer.parseInt(minutes) < 0) {
                            common.showMsgOnUI("Please enter valid End Time.", this);
                        } else {
                            txtMngTotal.setText(hours1 + ":" + minutes);
                        }
                    }
                }
            } else {
                // Reached when the end is not later than the start; only the end field is cleared,
                // so the user can pick again with the start kept.
                common.showMsgOnUI("start time should be smaller than end time.", this);
                end.setText("");
                txtMngTotal.setText("");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Locks the morning entry fields and the OK button and leaves the afternoon fields editable;
     * it is used when a day already has two saved entries.
     */
    private void allMorning() {
        txtMngStartTime.setEnabled(false);
        txtMngEndTime.setEnabled(false);
        txtMinLunch.setEnabled(false);
        btnOk.setEnabled(false);
        txtNoonStartTime.setEnabled(true);
        txtNoonEndTime.setEnabled(true);
    }

    /**
     * Unlocks the morning and afternoon inputs and the OK button again after an earlier state
     * locked them.
     */
    private void allEnable() {
        txtMngStartTime.setEnabled(true);
        txtMngEndTime.setEnabled(true);
        txtMinLunch.setEnabled(true);
        txtMngTotal.setEnabled(true);
        txtNoonStartTime.setEnabled(true);
        btnOk.setEnabled(true);
        txtNoonEndTime.setEnabled(true);
    }

    /**
     * Keeps the fill row, which shows an entry loaded from the server, read-only.
     */
    private void disableFilled() {
        fillStart.setEnabled(false);
        fillEnd.setEnabled(false);
        fillLunch.setEnabled(false);
        fillTotal.setEnabled(false);
    }

    /**
     * Used once the OK confirmation is accepted, so the times can't change while the personnel
     * details are entered.
     */
    private void allDisable() {
        txtMngStartTime.setEnabled(false);
        txtMngEndTime.setEnabled(false);
        txtNoonStartTime.setEnabled(false);
        txtNoonEndTime.setEnabled(false);
        txtMinLunch.setEnabled(false);
    }

    /**
     * Empties the main row's start, end and total, but not its lunch field.
     */
    private void allEmpty() {
        txtMngStartTime.setText("");
        txtMngEndTime.setText("");
        txtMngTotal.setText("");
    }

    /**
     * Empties the read-only fill row when the chosen day has no saved entries.
     */
    private void fillEmpty() {
        fillTotal.setText("");
        fillLunch.setText("");
        fillEnd.setText("");
        fillStart.setText("");
    }

    /**
     * Hides the OK button as well, so the confirmation step can't be repeated after it has been
     * accepted.
     */
    private void disablePractice() {
        eidtSelectPractice.setEnabled(false);
        btnOk.setVisibility(View.GONE);
    }

    /**
     * The checks run in order and stop at the first failure: email present, email format, name
     * present, date present, the accuracy box ticked, then one of the four booking radios checked.
     */
    private Boolean checkValidation() {

        if (_utils.checkEmpty(areaManagerEmail, "Authorised Personnel Email")) {
            return false;
        }
        if (!common.isEmailValid(areaManagerEmail.getText().toString())) {
            presenter.setErrorMessage("Please enter valid Email.");
            return false;
        }
        if (_utils.checkEmpty(areaManagerName, "Authorised Personnel Name")) {
            return false;
        }
        if (_utils.checkEmpty(editDate, "Date")) {
            return false;
        }
        if (checkManagerValue == 0) {
            presenter.setErrorMessage("Firstly accept that entered time is correct.");
            return false;
        }
        // These four radios are the same ones addWorksheet maps to booking types 1 to 4.
        if (preBookRadio.isChecked()) {
            return true;
        } else if (noticeRadio.isChecked()) {
            return true;
        } else if (weekBookRadio.isChecked()) {
            return true;
        } else if (halfDayRadio.isChecked()) {
            return true;
        } else {
            presenter.setErrorMessage("Please select Prebooked or Short notice or Weekend booking or Half day first");
            return false;
        }
    }

    /**
     * The minimum needed before the OK confirmation: a practice and a date.
     */
    private Boolean okBtnValidation() {
        if (_utils.checkEmpty(eidtSelectPractice, "Practice")) {
            return false;
        }
        if (_utils.checkEmpty(editDate, "Date")) {
            return false;
        }
        return true;
    }

    /**
     * Shows a custom confirmation dialog on a transparent background; cancelling only closes it
     * and leaves the form as it was.
     */
    private void showPassDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_pass_device, null);
        Button okBtn = view.findViewById(R.id.okBtnPass);
        Button cancelBtn = view.findViewById(R.id.cancelBtnPass);

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.getWindow().setWindowAnimations(R.style.imagePopup);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.show();

        // Confirming locks the date, the time fields and the practice and hides the OK button. It
        // then shows the manager section that submit validates.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the personnel section first appears, so the email, name and accuracy checks
                // in checkValidation only become possible after this confirmation.
                layoutManager.setVisibility(View.VISIBLE);
                allDisable();
                disablePractice();
                editDate.setEnabled(false);
                alertDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Turns each practice's value and title into a search item, so the id chosen in the dialog is
     * the practice's value field.
     */
    private void showSearchDialog() {
        ArrayList<SearchListItem> items = new ArrayList<>();
        for (int i = 0; i < allPracticeList.size(); i++) {
            items.add(new SearchListItem(allPracticeList.get(i).value, allPracticeList.get(i).title));
        }

        SearchableDialog searchableDialog = new SearchableDialog(TimeSheetActivity.this, items, "Select Practice", "Search Practice");
        // The dialog is not shown if the activity is already finishing, because showing a window
        // then would fail.
        if (!isFinishing()) {
            searchableDialog.show();
        }

        searchableDialog.setOnItemSelected(new OnSearchItemSelected() {
            @Override
            public void onClick(int position, SearchListItem searchListItem) {

                // The dialog is closed before and after the selection is applied; a null item
                // leaves the current practice unchanged.
                searchableDialog.dismiss();
                if (searchListItem != null) {
                    setPracticeSelected(searchListItem);
                }
                searchableDialog.dismiss();
            }
        });
    }

    /**
     * Only non-empty values are applied, so an item with a blank id updates the visible title but
     * keeps the previous id.
     */
    private void setPracticeSelected(SearchListItem selectedItem) {

        if (selectedItem.title != null && !selectedItem.title.equals("")) {
            eidtSelectPractice.setText(selectedItem.title);
        }
        if (selectedItem.id != null && !selectedItem.id.equals("")) {
            id = selectedItem.id;
        }

    }

    /**
     * These fields are filled only through pickers and dialogs, so long-press is switched off on
     * them to block the long-press text menu and keep text going in only through the pickers.
     */
    private void disableLongPress(){
        editDate.setLongClickable(false);
        eidtSelectPractice.setLongClickable(false);
        txtMngStartTime.setLongClickable(false);
        txtMinLunch.setLongClickable(false);
        txtMngEndTime.setLongClickable(false);
    }
}
