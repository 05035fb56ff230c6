/*
 * Lets the user view or record expense amounts (mileage, parking fee, fares, tolls, extras) for
 * one date and practice, with an optional picture for each of the four cost slots. At start it
 * asks the timesheet presenter for the practice list. Picking a date clears the form and asks the
 * expenses presenter what is already stored for that date. Replies come back through updateViews,
 * which fills and locks stored values, leaves empty ones editable, or locks everything when the
 * status is neither 1 nor -1. Pictures from camera or gallery collect in arrayList under the last
 * tapped slot, and submit validates and hands amounts and pictures to the profile presenter.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.expensesModel.ExpensesBean;
import com.ralmeno.pennsdentalrecruitment.data.model.expensesModel.ExpensesData;
import com.ralmeno.pennsdentalrecruitment.data.model.expensesModel.ImagesBean;
import com.ralmeno.pennsdentalrecruitment.data.model.practiceModel.AllPracticeBean;
import com.ralmeno.pennsdentalrecruitment.data.model.practiceModel.AllPracticeData;
import com.ralmeno.pennsdentalrecruitment.data.model.searchExpensesModel.SearchExpensesBean;
import com.ralmeno.pennsdentalrecruitment.presenter.ExpensesPresenter;
import com.ralmeno.pennsdentalrecruitment.presenter.SetupProfilePresenter;
import com.ralmeno.pennsdentalrecruitment.presenter.TimeSheetPresenter;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements UpdateUiViews so the three presenters can deliver replies through updateViews and
 * failures through error.
 */
public class ExpensesActivity extends BaseActivity implements UpdateUiViews {
    @BindView(R.id.toolbar_title)
    TextView titleTxt;
    @BindView(R.id.mileEdit)
    EditText editMile;
    @BindView(R.id.parkingFeeEdit)
    EditText editParkingFee;
    @BindView(R.id.faresEdit)
    EditText editFares;
    @BindView(R.id.tollsEdit)
    EditText editTolls;
    @BindView(R.id.extrasEdit)
    EditText editExtras;
    @BindView(R.id.parkingImg)
    ImageView imgParking;
    @BindView(R.id.faresImg)
    ImageView imgFares;
    @BindView(R.id.tollsImg)
    ImageView imgTolls;
    @BindView(R.id.extrasImg)
    ImageView imgExtras;
    @BindView(R.id.dateedit)
    EditText editDate;
    @BindView(R.id.practiceSpin)
    EditText eidtSelectPractice;
    /**
     * Holds "park", "fare", "toll" or "extra" for the last image slot tapped. It stays null until
     * a slot is tapped. displayImage, setImageSelected and checkValidation read it to know which
     * slot a picture or amount belongs to.
     */
    String buttonClicked;
    ExpensesPresenter expensesPresenter;
    DatePickerDialog datePickerDialog;
    /**
     * Today's year, zero-based month and day, read in setDate as the picker's starting selection.
     */
    int year;
    int month;
    int dayOfMonth;
    private SetupProfilePresenter presenter;
    /**
     * Uri of the most recently picked picture. Non-null switches checkValidation to its picture
     * branch, and picking a new date resets it to null.
     */
    private Uri selectedImage;
    /**
     * "Camera" or "Gallery", copied into each ImagesBean as isSelectView.
     */
    private String isSelected = "";
    /**
     * Result of setImageSelected's search for an entry with the current slot key. It is kept in
     * fields between calls.
     */
    private int existIndex = 0;
    private boolean isAlreadyExist = false;
    /**
     * Pictures to send on submit. setImageSelected replaces an entry whose slot key matches
     * instead of adding a second one, and a date change clears the list.
     */
    ArrayList<ImagesBean> arrayList = new ArrayList<>();
    /**
     * Filled from the AllPracticeBean reply. While empty, tapping the practice field only shows
     * "No practice found."
     */
    ArrayList<AllPracticeData> allPracticeList = new ArrayList<>();
    /**
     * id is read from expensesPresenter.practiceId at submit. date is the last picked value in
     * year-month-day form.
     */
    private String id, date;
    Calendar calendar;

    TimeSheetPresenter timePresenter;
    /**
     * Values from the last search reply. They start as empty strings, and updateViews compares
     * each with "" to decide whether its view is filled and locked.
     */
    String Pracctice = "", Mileage = "", ParkingFee = "", ParkingImage = "", Fare = "";
    String FareImage = "", Toll = "", TollImage = "", Extra = "";
    String ExtraImage = "";
    /**
     * Copied from the search reply. 1 means the date already has stored expenses.
     */
    int expensesStatus;
    /**
     * Read once from the "user_id" preference with "" as the default, and sent with each search.
     */
    private String nurseId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenses);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        titleTxt.setText("Expenses");
        // Date and practice are filled through dialogs, so long-press text actions on them are
        // turned off.
        editDate.setLongClickable(false);
        eidtSelectPractice.setLongClickable(false);

        presenter = new SetupProfilePresenter(this);

        timePresenter = new TimeSheetPresenter(this);
        // Built after timePresenter because it is given that instance.
        expensesPresenter = new ExpensesPresenter(this, sharedPrefsHelper, timePresenter);

        nurseId = sharedPrefsHelper.get("user_id", "");

        // The practice list reply arrives later in updateViews as an AllPracticeBean.
        getAllPractice();
    }

    private void getAllPractice() {
        timePresenter.showPractice();
    }

    @OnClick({R.id.backImage, R.id.parkingImg, R.id.faresImg, R.id.tollsImg, R.id.extrasImg,
            R.id.dateedit, R.id.practiceSpin, R.id.submitBtnExpnses})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backImage:
                finish();
                break;
            case R.id.parkingImg:
                // Each slot records its key before the picture dialog opens, so onActivityResult
                // and setImageSelected attach the result to this slot.
                buttonClicked = "park";
                presenter.showImageAlertDialog();
                break;
            case R.id.faresImg:
                buttonClicked = "fare";
                presenter.showImageAlertDialog();
                break;
            case R.id.tollsImg:
                buttonClicked = "toll";
                presenter.showImageAlertDialog();
                break;
            case R.id.extrasImg:
                buttonClicked = "extra";
                presenter.showImageAlertDialog();
                break;
            case R.id.dateedit:
                setDate();
                break;
            case R.id.practiceSpin:
                if (allPracticeList.size() > 0) {
                    // The search dialog is given the practice field to write the chosen practice
                    // into.
                    expensesPresenter.showSearchDialog(ExpensesActivity.this, allPracticeList, eidtSelectPractice);
                } else {
                    expensesPresenter.setErrorMessage("No practice found.");
                }
                break;
            case R.id.submitBtnExpnses:
                // Nothing is sent unless checkValidation returns true.
                if (checkValidation()) {
                    showExpenses();
                }
                break;
        }
    }

    /**
     * Opens a date picker that starts on today and cannot go past the current time.
     */
    private void setDate() {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                String day = String.valueOf(mDay);
                // The picker's month is zero-based, and both parts are zero-padded. For example,
                // mMonth 2 and mDay 7 give "03" and "07", so the text ends in "-03-07".
                String month = String.valueOf(mMonth + 1);
                if (day.length() == 1) {
                    day = "0" + day;
                }
                if (month.length() == 1) {
                    month = "0" + month;
                }
                editDate.setText(mYear + "-" + month + "-" + day);
                date = editDate.getText().toString();
                // The previous date's amounts and picked images are dropped first, so only what
                // is stored for this date is shown or sent.
                editMile.setText("");
                editParkingFee.setText("");
                editFares.setText("");
                editTolls.setText("");
                editExtras.setText("");
                // The loading drawable is shown until a stored or newly picked picture replaces
                // it.
                imgParking.setImageResource(R.drawable.loading);
                imgFares.setImageResource(R.drawable.loading);
                imgTolls.setImageResource(R.drawable.loading);
                imgExtras.setImageResource(R.drawable.loading);
                arrayList.clear();
                selectedImage = null;
                // The reply comes back to updateViews as a SearchExpensesBean.
                expensesPresenter.searchExpenses(nurseId,date);

            }
        }, year, month, dayOfMonth);
        // setMaxDate uses the current time, so only today or earlier dates can be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * These three UpdateUiViews callbacks have no work to do on this screen.
     */
    @Override
    public <T> void onFalseViews(T object) {
    }

    @Override
    public void setActionBarData(String data) {
    }

    @Override
    public void setFooterName(String footer) {

    }

    /**
     * Dispatches on the reply's runtime type. In each branch, status 1 is success and -1 clears
     * the isLogin flag and restarts MainActivity in a new task with the back stack cleared.
     */
    @Override
    public <T> void updateViews(T object) {
        if (object instanceof ExpensesBean) {
            ExpensesBean expensesBean = (ExpensesBean) object;
            // A successful save shows the server message, opens MyProfileActivity and closes this
            // screen.
            if (expensesBean.status == 1) {
                common.dismissDialog();
                common.showMsgOnUI(expensesBean.message, this);
                startActivity(new Intent(this, MyProfileActivity.class));
                finish();
            } else if (expensesBean.status == -1) {
                presenter.setErrorMessage(expensesBean.message);
                sharedPrefsHelper.put("isLogin", false);
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } else if (object instanceof AllPracticeBean) {
            // The list is cleared before the status check, so a failed reply leaves it empty.
            allPracticeList.clear();
            AllPracticeBean practiceBean = (AllPracticeBean) object;
            if (practiceBean.status == 1) {
                common.dismissDialog();
                allPracticeList.addAll(practiceBean.data);
            } else if (practiceBean.status == -1) {
                presenter.setErrorMessage(practiceBean.message);
                sharedPrefsHelper.put("isLogin", false);
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } else if (object instanceof SearchExpensesBean) {
            SearchExpensesBean searchExpensesBean = (SearchExpensesBean) object;
            if (searchExpensesBean.status == 1) {
                expensesStatus = searchExpensesBean.expensesStatus;
                if (expensesStatus == 1) {
                    // When data is null, the values from the previous search, or the initial empty
                    // strings, are used as they are.
                    if (searchExpensesBean.data != null) {
                        Mileage = searchExpensesBean.data.mileage;
                        ParkingFee = searchExpensesBean.data.parkingFees;
                        ParkingImage = searchExpensesBean.data.parkingImage;
                        Fare = searchExpensesBean.data.fare;
                        FareImage = searchExpensesBean.data.fareImage;
                        Toll = searchExpensesBean.data.tolls;
                        TollImage = searchExpensesBean.data.tollImage;
                        Extra = searchExpensesBean.data.extras;
                        ExtraImage = searchExpensesBean.data.extrasImage;
                        Pracctice = searchExpensesBean.data.practiceTitle;
                    }
                    // Each stored amount is shown and locked against editing, while an empty one
                    // stays editable. For example, mileage "12" with fare "" locks the mileage
                    // field and leaves fares open.
                    if (!Mileage.equals("")) {
                        editMile.setText(Mileage);
                        editMile.setEnabled(false);
                    } else {
                        editMile.setEnabled(true);
                    }
                    if (!ParkingFee.equals("")) {
                        editParkingFee.setText(ParkingFee);
                        editParkingFee.setEnabled(false);
                    } else {
                        editParkingFee.setEnabled(true);
                    }
                    if (!Fare.equals("")) {
                        editFares.setText(Fare);
                        editFares.setEnabled(false);
                    } else {
                        editFares.setEnabled(true);
                    }


                    if (!Toll.equals("")) {
                        editTolls.setText(Toll);
                        editTolls.setEnabled(false);
                    } else {
                        editTolls.setEnabled(true);
                    }


                    if (!Extra.equals("")) {
                        editExtras.setText(Extra);
                        editExtras.setEnabled(false);
                    } else {
                        editExtras.setEnabled(true);
                    }

                    if (!Pracctice.equals("")) {
                        eidtSelectPractice.setText(Pracctice);
                        eidtSelectPractice.setEnabled(false);
                    } else {
                        eidtSelectPractice.setEnabled(true);
                    }

                    // Stored pictures are loaded from their value through imageLoader, and the
                    // slot is locked so no new picture can be picked for it.
                    if (!ParkingImage.equals("")) {
                        imageLoader.displayImage(ParkingImage, imgParking, profilePic());
                        imgParking.setEnabled(false);
                    } else {
                        imgParking.setEnabled(true);
                    }

                    if (!FareImage.equals("")) {
                        imageLoader.displayImage(FareImage, imgFares, profilePic());
                        imgFares.setEnabled(false);
                    } else {
                        imgFares.setEnabled(true);
                    }

                    if (!TollImage.equals("")) {
                        imageLoader.displayImage(TollImage, imgTolls, profilePic());
                        imgTolls.setEnabled(false);
                    } else {
                        imgTolls.setEnabled(true);
                    }

                    if (!ExtraImage.equals("")) {
                        imageLoader.displayImage(ExtraImage, imgExtras, profilePic());
                        imgExtras.setEnabled(false);
                    } else {
                        imgExtras.setEnabled(true);
                    }
                } else {
                    // No entry exists for the date, so every input is unlocked.
                    allEnable();
                }
            } else if (searchExpensesBean.status == -1) {
                presenter.setErrorMessage(searchExpensesBean.message);
                sharedPrefsHelper.put("isLogin", false);
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                // Any status other than 1 or -1 locks every input except the date, which still
                // lets another date be picked.
                allDisable();
                common.showMsgOnUI("You must submit timesheet before you submit expenses.", this);
            }
        }
    }


    /**
     * Collects the typed amounts as raw strings and the practice id, then sends them with the
     * picture list.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showExpenses() {
        String mileage, parkingfee, fares, tolls, extras;
        mileage = editMile.getText().toString();
        parkingfee = editParkingFee.getText().toString();
        fares = editFares.getText().toString();
        tolls = editTolls.getText().toString();
        extras = editExtras.getText().toString();
        // These locals shadow the nurseId and date fields and are read fresh at submit.
        String nurseId = sharedPrefsHelper.get("user_id", "");
        String date = editDate.getText().toString();
        id = expensesPresenter.practiceId;

        ExpensesData data = new ExpensesData();
        data.nurse_id = nurseId;
        data.mileage = mileage;
        data.parking_fees = parkingfee;
        data.fare = fares;
        data.tolls = tolls;
        data.extras = extras;
        data.practice = id;
        data.date = date;

        // The reply arrives in updateViews as an ExpensesBean.
        presenter.showExpenses(data, arrayList);
    }

    @Override
    public void error(String error) {
        // Messages passed to error by the presenters are shown to the user.
        common.showMsgOnUI(error, this);
    }

    /**
     * Request code PICK_FROM_CAMERA is the camera and SELECT_PICTURE the gallery. A cancelled or
     * failed result is dropped, keeping the earlier selection for the slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            // camera capture
            case SetupProfilePresenter.PICK_FROM_CAMERA: {
                try {
                    // For the camera, the Uri and file path come from the profile presenter's
                    // fields rather than from the result intent.
                    selectedImage = presenter.fileUri;
                    picturePath = presenter.imageFilePath;
                    // displayImage runs before setImageSelected, and both rely on buttonClicked
                    // still holding the slot that started the pick.
                    displayImage();
                    isSelected = "Camera";
                    setImageSelected();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            // gallery pick
            case SetupProfilePresenter.SELECT_PICTURE: {
                try {
                    selectedImage = data.getData();
                    if (selectedImage != null) {
                        // For the gallery, picturePath is the path part of the returned Uri.
                        picturePath = selectedImage.getPath();
                    }
                    displayImage();
                    isSelected = "Gallery";
                    setImageSelected();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows selectedImage in the slot named by buttonClicked. Any value other than "park", "fare"
     * or "toll" goes to the extras slot.
     */
    private void displayImage() {
        if (buttonClicked.equals("park")) {
            imageLoader.displayImage(String.valueOf(selectedImage), imgParking, profilePic());
        } else if (buttonClicked.equals("fare")) {
            imageLoader.displayImage(String.valueOf(selectedImage), imgFares, profilePic());

        } else if (buttonClicked.equals("toll")) {
            imageLoader.displayImage(String.valueOf(selectedImage), imgTolls, profilePic());
        } else {
            imageLoader.displayImage(String.valueOf(selectedImage), imgExtras, profilePic());
        }

    }

    /**
     * Searches arrayList for an entry with the current slot key, then writes a new ImagesBean from
     * the current picture fields there or appends it. For example, with entries [park, toll],
     * picking for toll again finds index 1, replaces it, and the size stays 2.
     */
    private void setImageSelected() {
        if (arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).isClickedValue.equals(buttonClicked)) {
                    isAlreadyExist = true;
                    existIndex = i;
                    break;
                } else {
                    isAlreadyExist = false;
                }
            }
        }

        ImagesBean bean = new ImagesBean();
        bean.isClickedValue = buttonClicked;
        bean.isSelectView = isSelected;
        bean.imagePath = picturePath;
        bean.imageUri = selectedImage;
        if (isAlreadyExist) {
            arrayList.set(existIndex, bean);
        } else {
            arrayList.add(bean);
        }


    }

    /**
     * Has two branches. After a picture is picked, only the amount for the last tapped slot and
     * the practice are required. With no picture, a date and at least one amount are required. For
     * example, no picture, a date set and mileage "12" passes.
     */
    private Boolean checkValidation() {
        if (selectedImage != null) {
            if (buttonClicked.equals("park") && editParkingFee.getText().toString().equals("")) {
                common.showMsgOnUI("Please enter parking fee.", this);
                return false;
            } else if (buttonClicked.equals("fare") && editFares.getText().toString().equals("")) {
                common.showMsgOnUI("Please enter fares.", this);
                return false;
            } else if (buttonClicked.equals("toll") && editTolls.getText().toString().equals("")) {
                common.showMsgOnUI("Please enter tolls.", this);
                return false;
            } else if (buttonClicked.equals("extra") && editExtras.getText().toString().equals("")) {
                common.showMsgOnUI("Please enter Extras.", this);
                return false;
            } else if (_utils.checkEmpty(eidtSelectPractice, "Practice")) {
                return false;
            }
            return true;
        } else if (_utils.checkEmpty(editDate, "Date")) {
            common.dismissDialog();
            return false;
        } else if (editMile.getText().toString().equals("") && editParkingFee.getText().toString().equals("")
                && editFares.getText().toString().equals("") && editTolls.getText().toString().equals("")
                && editExtras.getText().toString().equals("")) {
            common.showMsgOnUI("No changes have been made.", this);
            common.dismissDialog();
            return false;
        }
        return true;
    }

    /**
     * Leaves editDate as it is, so a new date can still be chosen while everything else is locked.
     */
    private void allDisable() {
        editMile.setEnabled(false);
        editParkingFee.setEnabled(false);
        editFares.setEnabled(false);
        editTolls.setEnabled(false);
        editExtras.setEnabled(false);
        imgParking.setEnabled(false);
        imgFares.setEnabled(false);
        imgTolls.setEnabled(false);
        imgExtras.setEnabled(false);
        eidtSelectPractice.setEnabled(false);
    }

    /**
     * Unlike allDisable, this also enables the date field.
     */
    private void allEnable() {
        editMile.setEnabled(true);
        editParkingFee.setEnabled(true);
        editFares.setEnabled(true);
        editTolls.setEnabled(true);
        editExtras.setEnabled(true);
        imgParking.setEnabled(true);
        imgFares.setEnabled(true);
        imgTolls.setEnabled(true);
        imgExtras.setEnabled(true);
        editDate.setEnabled(true);
        eidtSelectPractice.setEnabled(true);
    }
}
