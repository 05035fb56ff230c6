/*
 * Shows the signed-in user's availability on a MaterialCalendarView, and in editor mode lets them
 * pick future dates to submit or tap a booked date to remove it. onCreate binds views, reads the
 * mode from the intent and marks today. onResume then asks AvailabilityPresenter, after a delay,
 * for the user's entries, and each entry is drawn as a colored decorator chosen by its type.
 * Selections pass through checkSelectedDates or checkSelectedDate, which reject today and earlier
 * days, drop already-booked days on a single-thread executor and enable the submit button. Fetch,
 * removal and submit results all come back through updateViews.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmeno.pennsdentalrecruitment.R;
import com.ralmeno.pennsdentalrecruitment.data.model.CommonSuccessBean;
import com.ralmeno.pennsdentalrecruitment.data.model.availability.Availability;
import com.ralmeno.pennsdentalrecruitment.data.model.availability.MyAvailabilityBean;
import com.ralmeno.pennsdentalrecruitment.data.model.availability.RemoveAvailabilitySuccessBean;
import com.ralmeno.pennsdentalrecruitment.presenter.AvailabilityPresenter;
import com.ralmeno.pennsdentalrecruitment.views.calendar_view.MyAvailabilityDecorator;
import com.ralmeno.pennsdentalrecruitment.views.common.ADayDecoratorNew;
import com.ralmeno.pennsdentalrecruitment.views.common.BaseActivity;
import com.ralmeno.pennsdentalrecruitment.views.common.Common;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.AlertDialogListener;
import com.ralmeno.pennsdentalrecruitment.views.view_interface.UpdateUiViews;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyAvailabilityViewerActivity extends BaseActivity implements UpdateUiViews, View.OnClickListener
{

    @BindView(R.id.btnAddRemoveAvailability)
    Button                                                   btnAddRemoveAvailability;
    @BindView(R.id.btnSubmitAvailability)
    Button                                                   btnSubmitAvailability;
    @BindView(R.id.availabilityViewerCalendar)
    MaterialCalendarView                                     availabilityViewerCalendar;
    @BindView(R.id.txtAvailabilityLblOne)
    TextView                                                 txtAvailabilityLblOne;
    @BindView(R.id.txtAvailabilityLblTwo)
    TextView                                                 txtAvailabilityLblTwo;
    @BindView(R.id.toolbar_title)
    TextView                                                 toolbarTitle;
    /**
     * True for read-only viewing; it is false only when the launching intent's "type" extra is
     * "EDITOR".
     */
    private boolean                                          isViewer             = true;
    /**
     * Entries from the last non-empty fetch; indexOf and contains match them against date-only
     * Availability objects through Availability's equals.
     */
    private final ArrayList<Availability>                    availabilities       = new ArrayList<>();
    /**
     * Future days picked in the editor that are not already booked; this is what gets submitted,
     * and whether it is empty decides if submit is enabled.
     */
    private final ArrayList<CalendarDay>                     selectedDates        = new ArrayList<>();
    /**
     * Position in availabilities of the entry whose removal request was last sent; it stays -1
     * until the first request.
     */
    private int                                              pendingRemovalIndex  = -1;
    private AvailabilityPresenter                            availabilityPresenter;
    /**
     * Serves as the request code when opening the editor, and as both the result code and the
     * "RESULT" extra the editor sends back.
     */
    private static int                                       STARTER_CODE         = 1911;
    /**
     * yyyy-MM-dd of the booked date shown with the rust highlight; while non-null,
     * checkAndResetAvailability redraws that entry's normal circle when the selection moves on.
     */
    private String                                           currentSelectedDate;
    /**
     * Loaded entry matching currentSelectedDate, whose type picks the circle redrawn by
     * resetToDefaultDecorator.
     */
    private Availability                                     currentSelectedAvailability;
    private Availability                                     pendingRemoval;
    /**
     * One background thread, so selection filtering and decorator scheduling run one task at a
     * time, in the order they were submitted.
     */
    private final ExecutorService                            executor             = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_availability_viewer);
        bindViewsCreatePresenter();
        getDataFromIntent();
        setUi();
    }

    @Override
    protected void onResume()
    {
        // Data is refetched on every resume, so returning from the editor shows new entries. The
        // request goes out about 1100 ms later: 1000 ms here plus 100 ms in getMyAvailability.
        super.onResume();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable()
        {
            @Override public void run()
            {
                getMyAvailability();
            }
        }, 1000);
    }

    private void getMyAvailability()
    {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable()
        {
            @Override public void run()
            {
                // The user id comes from shared preferences, or an empty string if none is stored;
                // the answer arrives in updateViews.
                availabilityPresenter.getMyAvailability(sharedPrefsHelper.get("user_id", ""));
            }
        }, 100);
    }

    private void bindViewsCreatePresenter()
    {
        ButterKnife.bind(this);
        availabilityPresenter = new AvailabilityPresenter(this);
    }

    private void getDataFromIntent()
    {
        // A missing or different "type" value opens the read-only viewer.
        isViewer = !"EDITOR".equals(getIntent().getStringExtra("type"));
    }

    private void setUi()
    {
        // Only editor mode switches to range selection, swaps the labels, hides add/remove in
        // favor of submit, and attaches selection listeners; the viewer therefore reacts to no
        // date taps.
        if (isViewer)
        {
            toolbarTitle.setText(R.string.title_availability);
        }
        else
        {
            availabilityViewerCalendar.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
            toolbarTitle.setText(R.string.title_manage_availability);
            txtAvailabilityLblOne.setText(R.string.label_add_remove_availability_viewer_one);
            txtAvailabilityLblTwo.setText(R.string.label_add_remove_availability_viewer_two);
            btnAddRemoveAvailability.setVisibility(View.GONE);
            btnSubmitAvailability.setVisibility(View.VISIBLE);
            setListenersForCalendar();
        }

        // Today is marked in both modes before any server data arrives.
        addTodayDateToCalendar();
    }

    private void setListenersForCalendar()
    {
        // A dragged range is filtered as a whole, while a single tap may instead open the removal
        // dialog for a booked date.
        availabilityViewerCalendar.setOnRangeSelectedListener(new OnRangeSelectedListener()
        {
            @Override public void onRangeSelected(
                    @NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates)
            {
                checkSelectedDates(dates);
            }
        });

        availabilityViewerCalendar.setOnDateChangedListener(new OnDateSelectedListener()
        {
            @Override
            public void onDateSelected(
                    @NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected)
            {
                checkSelectedDate(date, selected);
            }
        });
    }

    private void checkSelectedDates(List<CalendarDay> dateRange)
    {
        CalendarDay selectedDate = dateRange.get(0);
        Calendar calendar = Calendar.getInstance();
        // CalendarDay months count from 0, like Calendar.MONTH. isAfter is strict, so a range
        // starting today or earlier is discarded whole; only its first day is checked.
        if (selectedDate.isAfter(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))))
        {
            setAvailabilities(dateRange);
        }
        else
        {
            // A rejected range clears the calendar selection and the picked days, redraws any
            // rust-highlighted date in its normal color, and disables submit.
            availabilityViewerCalendar.clearSelection();
            selectedDates.clear();
            checkAndResetAvailability();
            btnSubmitAvailability.setEnabled(false);
        }
    }

    private void checkSelectedDate(CalendarDay selectedDate, boolean selectedStatus)
    {
        Calendar calendar = Calendar.getInstance();
        // Same today-or-earlier rejection as checkSelectedDates, but for one tapped day; a
        // rejected tap leaves any rust highlight in place.
        if (selectedDate.isAfter(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))))
        {
            removeForDate(selectedDate,selectedStatus);
        }
        else
        {
            availabilityViewerCalendar.clearSelection();
            selectedDates.clear();
            btnSubmitAvailability.setEnabled(false);
        }
    }

    /**
     * Three outcomes: a tap on a loaded date highlights it and asks to confirm removal; a tap that
     * selects an unbooked date is filtered like a one-day range; a tap that deselects empties
     * selectedDates and disables submit.
     */
    private void removeForDate(CalendarDay selectedDate, boolean selectedStatus) {
        Availability availability = new Availability();
        // Zero-padding builds "yyyy-MM-dd" from the 0-based month, e.g. 2024, 2, 7 gives "2024-03-07". The
        // lookup below compares a new Availability carrying only this date against the loaded
        // list.
        String month = selectedDate.getMonth() + 1 < 10 ? "0" + (selectedDate.getMonth() + 1) : "" + (selectedDate.getMonth() + 1);
        String day = selectedDate.getDay() < 10 ? "0" + selectedDate.getDay() : "" + selectedDate.getDay();
        availability.date = selectedDate.getYear() + "-" + month + "-" + day;
        // -1 means no loaded entry has this date.
        int currentSelectedDatePresentAt = availabilities.indexOf(availability);
        // Any earlier rust highlight is redrawn in its normal color before a new one may be added.
        checkAndResetAvailability();
        if (currentSelectedDatePresentAt > -1) {
            currentSelectedDate = availability.date;
            addSelectionDateToCalendar(currentSelectedDate);
            currentSelectedAvailability = availabilities.get(currentSelectedDatePresentAt);
            // Selection is cleared so the booked date cannot also be submitted while the removal
            // dialog is open.
            availabilityViewerCalendar.clearSelection();
            selectedDates.clear();
            btnSubmitAvailability.setEnabled(false);
            Common common=new Common();
            // The index found here is captured by the confirm callback, so removal refers to the
            // entry's position at the time of the tap.
            common.showConfirmRemoveAvailAbility(MyAvailabilityViewerActivity.this, availability.date, new AlertDialogListener() {
                @Override
                public void positiveBtnPressed() {
                    removeAvailability(availability,currentSelectedDatePresentAt);
                }

                @Override
                public void negativeBtnPressed() {

                }
            });
        }else if(selectedStatus)
        {
            ArrayList<CalendarDay> list=new ArrayList<>();
            list.add(selectedDate);
            setAvailabilities(list);
        } else
        {
            selectedDates.clear();
            btnSubmitAvailability.setEnabled(false);
        }
    }

    private void checkAndResetAvailability()
    {
        if (currentSelectedDate != null)
        {
            // resetToDefaultDecorator adds the entry's type decorator again; the rust decorator
            // added earlier is not removed.
            resetToDefaultDecorator(currentSelectedAvailability);
        }
    }

    /**
     * Reads fixed positions of "yyyy-MM-dd": characters 0–4 give the year, 5–7 the month (made
     * 0-based) and 8–10 the day. For example, "2024-03-07" gives 2024, 2, 7. The other date
     * parsers in this class cut the string the same way.
     */
    private void addSelectionDateToCalendar(String date){
        CalendarDay calendarDay = CalendarDay.from(
                Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1,
                Integer.parseInt(date.substring(8, 10)));
        Log.d("date1", date);
        availabilityViewerCalendar.addDecorator(new ADayDecoratorNew(calendarDay, this , getResources().getDrawable(R.drawable.calendar_rust_circle), -1));
    }

    private void resetToDefaultDecorator(final Availability selectedAvailability)
    {
        addDateToCalendar(selectedAvailability);
    }

    private void removeAvailability(final Availability availabilityToRemove, final int pendingAvailabilityIndex)
    {
        // This only sends the request. The entry and its index are kept so updateViews can drop
        // the entry on success. Clearing currentSelectedDate stops checkAndResetAvailability from
        // redrawing the entry being removed.
        availabilityPresenter.removeAvailability(sharedPrefsHelper.get("user_id", ""), availabilityToRemove.date);
        this.pendingRemoval = availabilityToRemove;
        currentSelectedDate = null;
        this.pendingRemovalIndex = pendingAvailabilityIndex;
    }

    private void setAvailabilities(final List<CalendarDay> dateRange)
    {
        // selectedDates is cleared and refilled on the screen's single-thread executor, so one
        // selection's task runs after the one before it.
        executor.execute(new Runnable()
        {
            @Override public void run()
            {
                selectedDates.clear();
                clearDuplicates(dateRange);
            }
        });
    }

    /**
     * Starts from the whole range and removes each day already in availabilities, so only new days
     * remain to submit. For example, a range of the 10th to the 12th with the 11th booked leaves
     * the 10th and the 12th.
     */
    private void clearDuplicates(List<CalendarDay> dateRange)
    {
        selectedDates.addAll(dateRange);
        try
        {
            for (int i = 0; i < dateRange.size(); i++)
            {
                CalendarDay day = dateRange.get(i);
                Availability availability = new Availability();
                String month = day.getMonth() + 1 < 10 ? "0" + (day.getMonth() + 1) : "" + (day.getMonth() + 1);
                String dayPostfix = day.getDay() < 10 ? "0" + day.getDay() : "" + day.getDay();
                availability.date = day.getYear() + "-" + month + "-" + dayPostfix;
                Calendar calendar = Calendar.getInstance();
                if (day.equals(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))))
                {
                    addTodayDateDecoratorToCalendar(day, 0,true);
                }

                // If the calendar's selection has been cleared meanwhile, the loop stops and any
                // days not yet checked stay in selectedDates.
                if (availabilityViewerCalendar.getSelectedDates().isEmpty()) { break; }
                if (availabilities.contains(availability)) { selectedDates.remove(day); }
            }
        }
        catch (Exception e) { e.printStackTrace(); }
        // This runs on the executor thread, so the button is updated through post, on the UI
        // thread, after filtering ends.
        btnSubmitAvailability.post(new Runnable() {
            @Override
            public void run() {
                btnSubmitAvailability.setEnabled(! selectedDates.isEmpty());
            }
        });
    }

    /**
     * Maps the entry's type, ignoring case, to a circle: "AM" gives the theme circle, "PM" green,
     * "Full day" the full-day circle, and anything else the custom circle. For example, "pm" gives
     * decoratorType 3 and green. If the date is today, today's markers are layered on as well.
     */
    public void addDateToCalendar(Availability availability)
    {
        String yyyyMMdd = availability.date;
        String type = availability.type;
        int decoratorType;
        if (type.equalsIgnoreCase("AM"))
        {
            decoratorType = 2;
        }
        else if (type.equalsIgnoreCase("PM"))
        {
            decoratorType = 3;
        }else if(type.equalsIgnoreCase("Full day"))
        {
            decoratorType = 4;
        } else {
            decoratorType = 5;
        }

        CalendarDay calendarDay = CalendarDay.from(Integer.parseInt(yyyyMMdd.substring(0, 4)), Integer.parseInt(yyyyMMdd.substring(5, 7)) - 1,
                Integer.parseInt(yyyyMMdd.substring(8, 10)));
        Log.d("date1", yyyyMMdd + "    ::::" + (decoratorType == 1));

        boolean isTodayEquals = false;
        int todayDecoratorType = decoratorType;
        @SuppressLint("SimpleDateFormat") final SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try
        {
            Calendar givenDate = Calendar.getInstance();
            Calendar now = Calendar.getInstance();
            givenDate.setTime(sdformat.parse(yyyyMMdd));
            now.setTimeInMillis(System.currentTimeMillis());

            // Today is matched on year and day-of-year in the device's default time zone. A parse
            // failure is only logged, leaving isTodayEquals false.
            if (givenDate.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) && givenDate.get(Calendar.YEAR) == now.get(Calendar.YEAR))
            {
                // Today's date
                isTodayEquals = true;
            }

            if (isTodayEquals)
            {
                todayDecoratorType = 1;
            }
        }
        catch (Exception e) { e.printStackTrace(); }


        if(decoratorType==2){
            availabilityViewerCalendar.addDecorator(new ADayDecoratorNew(calendarDay, this , getResources().getDrawable(R.drawable.calendar_theme_circle), -1));
        }else if(decoratorType==3){
            availabilityViewerCalendar.addDecorator(new ADayDecoratorNew(calendarDay, this , getResources().getDrawable(R.drawable.calendar_green_circle), -1));
        }else if(decoratorType==4){
            availabilityViewerCalendar.addDecorator(new ADayDecoratorNew(calendarDay, this , getResources().getDrawable(R.drawable.calendar_full_day_circle), -1));
        }else{
            availabilityViewerCalendar.addDecorator(new ADayDecoratorNew(calendarDay, this , getResources().getDrawable(R.drawable.calendar_custom_circle), -1));

        }
        if (todayDecoratorType == 1)
        {
            // decoratorType is 2 to 5 here, so no current-date circle is added. With
            // noAvailability true, the viewer adds the "*" marker and the editor adds nothing
            // more.
            addTodayDateDecoratorToCalendar(calendarDay, decoratorType,true);
        }
    }

    public void addDateToCalendar(String date){
        addDateToCalendar(date,0);
    }

    /**
     * Formats the current time as yyyy-MM-dd and takes the decoratorType 1 path, which always
     * draws the current-date circle on today.
     */
    public void addTodayDateToCalendar(){

        @SuppressLint("SimpleDateFormat") final SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            addDateToCalendar(sdformat.format(new Date(System.currentTimeMillis())),1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * decoratorType 0 draws a theme circle, plus today's markers if the date is today. Any other
     * value goes straight to addTodayDateDecoratorToCalendar with noAvailability false.
     */
    public void addDateToCalendar(String date, int decoratorType){
        CalendarDay calendarDay = CalendarDay.from(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)) - 1,
                Integer.parseInt(date.substring(8, 10)));

        Log.d("date1", date + "    ::::" + (decoratorType == 1));

        boolean isTodayEquals = false;
        int todayDecoratorType = decoratorType;
        @SuppressLint("SimpleDateFormat") final SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try
        {
            Calendar givenDate = Calendar.getInstance();
            Calendar now = Calendar.getInstance();
            givenDate.setTime(sdformat.parse(date));
            now.setTimeInMillis(System.currentTimeMillis());

            if (givenDate.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) && givenDate.get(Calendar.YEAR) == now.get(Calendar.YEAR))
            {
                // Today's date
                isTodayEquals = true;
            }

            if (isTodayEquals)
            {
                todayDecoratorType = 1;
            }
        }
        catch (Exception e) { e.printStackTrace(); }


        if(decoratorType==0){
            availabilityViewerCalendar.addDecorator(new ADayDecoratorNew(calendarDay, this , getResources().getDrawable(R.drawable.calendar_theme_circle), -1));
            if (todayDecoratorType == 1)
            {
                addTodayDateDecoratorToCalendar(calendarDay, decoratorType,true);
            }
        }else{
            addTodayDateDecoratorToCalendar(calendarDay, decoratorType);
        }
    }

    private void addTodayDateDecoratorToCalendar(CalendarDay calendarDay, int decoratorType) {
        addTodayDateDecoratorToCalendar(calendarDay,decoratorType,false);
    }

    /**
     * decoratorType 1 adds the current-date circle. The viewer then adds a "*"
     * MyAvailabilityDecorator. The editor, unless noAvailability is set, adds a light circle and a
     * MyAvailabilityDecorator without a marker.
     */
    private void addTodayDateDecoratorToCalendar(CalendarDay calendarDay, int decoratorType, boolean noAvailability) {
        if(decoratorType==1)
        availabilityViewerCalendar.addDecorator(new ADayDecoratorNew(calendarDay, this , getResources().getDrawable(R.drawable.calendar_theme_current_date_circle), -1));
        if (isViewer)
        {
            ArrayList<CalendarDay> list=new ArrayList<>();
            list.add(calendarDay);
            availabilityViewerCalendar.addDecorator(new MyAvailabilityDecorator(MyAvailabilityViewerActivity.this, list, "*"));
        }
        else if(!noAvailability){
            availabilityViewerCalendar.addDecorator(new ADayDecoratorNew(calendarDay, this , getResources().getDrawable(R.drawable.calendar_theme_light_circle), -1));
            ArrayList<CalendarDay> list=new ArrayList<>();
            list.add(calendarDay);
            availabilityViewerCalendar.addDecorator(new MyAvailabilityDecorator(MyAvailabilityViewerActivity.this, list));
        }
    }

    private void evaluateDateAndFilterForDate(CalendarDay selectedDate)
    {
        String date = selectedDate.getDate().toString();
        @SuppressLint("SimpleDateFormat") final SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try { addDateToCalendar(sdformat.format(sdformat.parse(date)),1); }
        catch (ParseException e) { e.printStackTrace(); }
    }

    private void addDatesToCalendar()
    {
        // Each availability's decorator is posted to the UI thread one by one, because
        // addDecorator touches the calendar view. A copy is walked, as a new answer refills the list.
        final ArrayList<Availability> items = new ArrayList<>(availabilities);
        executor.execute(new Runnable()
        {
            @Override public void run()
            {
                // One UI-thread post per entry, so each addDecorator call runs on the thread that
                // owns the calendar view.
                for (final Availability item : items)
                {
                    runOnUiThread(new Runnable()
                    {
                        @Override public void run()
                        {
                            addDateToCalendar(item);
                        }
                    });
                }

            }
        });
    }

    @Override
    public <T> void updateViews(T obj)
    {
        // Dispatches on the result's class; the CommonSuccessBean branch is reached only in editor
        // mode.
        if (obj instanceof MyAvailabilityBean)
        {
            MyAvailabilityBean availabilityBean = (MyAvailabilityBean) obj;
            if (availabilityBean.status == 1)
            {
                // A failed or empty fetch keeps the earlier entries and decorators as they were.
                if (!availabilityBean.data.isEmpty())
                {
                    availabilities.clear();
                    availabilities.addAll(availabilityBean.data);
                    addDecoratorsToCalendar();
                }
            }
        }
        else if (obj instanceof RemoveAvailabilitySuccessBean)
        {
            RemoveAvailabilitySuccessBean removeSuccess = (RemoveAvailabilitySuccessBean) obj;
            _utils.toastMsg(removeSuccess.message);
            if (removeSuccess.status == 1)
            {
                availabilities.remove(pendingRemovalIndex);
                availabilities.remove(pendingRemoval);
                // All decorators, including today's and the rust highlight, are dropped before
                // everything is redrawn from the updated list.
                availabilityViewerCalendar.removeDecorators();
                addDecoratorsToCalendar();
            }
        }else if (!isViewer){
            if (obj instanceof CommonSuccessBean)
            {
                CommonSuccessBean submitSuccess = (CommonSuccessBean) obj;
                _utils.toastMsg(submitSuccess.message);
                if (submitSuccess.status == 1)
                {
                    // The caller receives STARTER_CODE as both result code and extra, and this
                    // screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("RESULT", STARTER_CODE);
                    setResult(STARTER_CODE, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public <T> void onFalseViews(T obj)
    {

    }

    private void addDecoratorsToCalendar()
    {
        // Entry circles are queued on the executor and posted back later, while today's markers
        // are added at once, so today's markers are added before the entries' circles.
        addDatesToCalendar();
        addTodayDateToCalendar();
    }

    @Override public void error(String msg) { }

    /**
     * ButterKnife routes these three ids here. The add/remove button reopens this same activity in
     * editor mode; on return, onResume refetches the list.
     */
    @OnClick({R.id.btnAddRemoveAvailability, R.id.btnSubmitAvailability, R.id.backImage}) @Override public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.backImage:
                onBackPressed();
                break;
            case R.id.btnAddRemoveAvailability:
                Intent intent = new Intent(this, MyAvailabilityViewerActivity.class);
                intent.putExtra("type", "EDITOR");
                startActivityForResult(intent, STARTER_CODE);
                break;
            case R.id.btnSubmitAvailability:
                proceedForSubmission();
                break;
        }
    }

    /**
     * payload is handed to the hours dialog first. On confirm, user_id and each selected day as
     * yyyy-MM-dd are added and the request is sent, with the answer returning to updateViews as a
     * CommonSuccessBean.
     */
    private void proceedForSubmission()
    {
        final HashMap<String, Object> payload = new HashMap<>();
        Common common=new Common();
        common.showAvailabilityHoursSelector(MyAvailabilityViewerActivity.this, payload, new AlertDialogListener() {
            @Override
            public void positiveBtnPressed() {
                String id = sharedPrefsHelper.get("user_id", "");
                payload.put("user_id", id);
                ArrayList<String> dates = new ArrayList<>();
                // Dates are read when confirm is pressed, so they reflect the selection at that
                // moment, not when the dialog opened.
                for (CalendarDay selectedDate : selectedDates)
                {
                    String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectedDate.getDate());
                    dates.add(date);
                }

                payload.put("dates", dates);
                Log.d("PAYLOAD", payload.toString());
                availabilityPresenter.submitMyAvailability(payload);
            }

            @Override
            public void negativeBtnPressed() {

            }
        });
    }

    @Override
    public void setActionBarData(String heading)
    {

    }

    @Override
    public void setFooterName(String text)
    {

    }
}
