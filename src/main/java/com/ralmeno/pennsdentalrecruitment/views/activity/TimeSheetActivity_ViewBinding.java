/*
 * Links TimeSheetActivity's fields to the views of its time sheet layout and sends clicks on
 * eleven views to its single onClick. The constructor looks up each id from the given root, casts
 * the view to the declared field type and assigns it. For clickable views it also keeps the view
 * in a field of its own and attaches a debouncing listener. unbind clears the thirty activity
 * fields, then removes each listener, and may be called only once.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmeno.pennsdentalrecruitment.R;

public class TimeSheetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it once and then nulls it, so a repeated
   * call is detected.
   */
  private TimeSheetActivity target;

  /**
   * Each click field holds a view that also has a listener, so unbind can still reach it after the
   * activity's reference is cleared. backClick is the only one with no matching activity field.
   */
  private View dateClick
          ;

  private View checkClick
          ;

  private View practiceClick
          ;

  private View mngStartClick
          ;

  private View mngEndClick
          ;

  private View reportsClick
          ;

  private View managerCheckClick
          ;

  private View submitClick
          ;

  private View okClick
          ;

  private View lunchClick
          ;

  private View backClick
          ;

  @UiThread
  public TimeSheetActivity_ViewBinding(TimeSheetActivity target) {
    // The decor view must already contain the inflated layout, so this constructor is only usable
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSheetActivity_ViewBinding(final TimeSheetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, naming the field given in the
    // description string.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dateEdit, "field 'editDate' and method 'onClick'");
    target.editDate = Utils.castView(view, R.id.dateEdit, "field 'editDate'", EditText.class);
    dateClick
            = view;
    // Every listener forwards the clicked view to target.onClick, so the activity tells the eleven
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.assnmntCheck, "field 'imgCheck' and method 'onClick'");
    target.imgCheck = Utils.castView(view, R.id.assnmntCheck, "field 'imgCheck'", ImageView.class);
    checkClick
            = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Although the id names a spinner, the view is cast to EditText, so the layout must supply an
    // EditText or a subclass here, or the cast throws an error naming 'eidtSelectPractice'.
    view = Utils.findRequiredView(source, R.id.selectPracSpin, "field 'eidtSelectPractice' and method 'onClick'");
    target.eidtSelectPractice = Utils.castView(view, R.id.selectPracSpin, "field 'eidtSelectPractice'", EditText.class);
    practiceClick
            = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // txtName is display only and gets no listener.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtNameSheet, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mngStartEdit, "field 'txtMngStartTime' and method 'onClick'");
    target.txtMngStartTime = Utils.castView(view, R.id.mngStartEdit, "field 'txtMngStartTime'", EditText.class);
    mngStartClick
            = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mngEndEdit, "field 'txtMngEndTime' and method 'onClick'");
    target.txtMngEndTime = Utils.castView(view, R.id.mngEndEdit, "field 'txtMngEndTime'", EditText.class);
    mngEndClick
            = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The afternoon start and end fields and the three totals are bound without listeners, so
    // clicks on them never reach onClick.
    target.txtNoonStartTime = Utils.findRequiredViewAsType(source, R.id.noonStartEdit, "field 'txtNoonStartTime'", EditText.class);
    target.txtNoonEndTime = Utils.findRequiredViewAsType(source, R.id.noonEndEdit, "field 'txtNoonEndTime'", EditText.class);
    target.txtMngTotal = Utils.findRequiredViewAsType(source, R.id.mngTotalTxt, "field 'txtMngTotal'", TextView.class);
    target.txtNoonTotal = Utils.findRequiredViewAsType(source, R.id.noonTotalEdit, "field 'txtNoonTotal'", TextView.class);
    target.txtHourTotal = Utils.findRequiredViewAsType(source, R.id.totalHourText, "field 'txtHourTotal'", TextView.class);
    // editComment is looked up as a TextView, which an EditText in the layout also satisfies,
    // since EditText extends TextView.
    target.editComment = Utils.findRequiredViewAsType(source, R.id.commentEdit, "field 'editComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reportsBtn, "field 'btnReports' and method 'onClick'");
    // The reports control is an ImageView that is clickable, not a Button.
    target.btnReports = Utils.castView(view, R.id.reportsBtn, "field 'btnReports'", ImageView.class);
    reportsClick
            = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The area manager name and email fields are plain inputs with no click handling.
    target.areaManagerName = Utils.findRequiredViewAsType(source, R.id.textNameManager, "field 'areaManagerName'", EditText.class);
    target.areaManagerEmail = Utils.findRequiredViewAsType(source, R.id.textEmailManager, "field 'areaManagerEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.managerCheck, "field 'checkManager' and method 'onClick'");
    // checkManager is an ImageView acting as a clickable toggle target; its own state handling is
    // left to onClick.
    target.checkManager = Utils.castView(view, R.id.managerCheck, "field 'checkManager'", ImageView.class);
    managerCheckClick
            = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitTimeBtn, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.submitTimeBtn, "field 'btnSubmit'", Button.class);
    submitClick
            = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // layoutManager is a LinearLayout from the layout file, bound only as a field.
    target.layoutManager = Utils.findRequiredViewAsType(source, R.id.practiceMLayout, "field 'layoutManager'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.okBtnTimesheet, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.okBtnTimesheet, "field 'btnOk'", Button.class);
    okClick
            = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The lunch time field takes clicks through onClick, unlike the fillLunch field bound further
    // down.
    view = Utils.findRequiredView(source, R.id.lunchtimeEdit, "field 'txtMinLunch' and method 'onClick'");
    target.txtMinLunch = Utils.castView(view, R.id.lunchtimeEdit, "field 'txtMinLunch'", EditText.class);
    lunchClick
            = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The four booking radios and the fill row fields are bound as plain fields without click
    // listeners.
    target.preBookRadio = Utils.findRequiredViewAsType(source, R.id.radioPrebook, "field 'preBookRadio'", RadioButton.class);
    target.noticeRadio = Utils.findRequiredViewAsType(source, R.id.radioNotice, "field 'noticeRadio'", RadioButton.class);
    target.weekBookRadio = Utils.findRequiredViewAsType(source, R.id.radioWeekbook, "field 'weekBookRadio'", RadioButton.class);
    target.halfDayRadio = Utils.findRequiredViewAsType(source, R.id.radioHalfday, "field 'halfDayRadio'", RadioButton.class);
    target.fillStart = Utils.findRequiredViewAsType(source, R.id.fillStartEdit, "field 'fillStart'", EditText.class);
    target.fillEnd = Utils.findRequiredViewAsType(source, R.id.fillEndEdit, "field 'fillEnd'", EditText.class);
    target.fillTotal = Utils.findRequiredViewAsType(source, R.id.fillTotalTxt, "field 'fillTotal'", TextView.class);
    target.fillLunch = Utils.findRequiredViewAsType(source, R.id.fillLunchEdit, "field 'fillLunch'", EditText.class);
    target.fillTableRow = Utils.findRequiredViewAsType(source, R.id.fillTableRow, "field 'fillTableRow'", TableRow.class);
    // backImage is bound last and only as a click target; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onClick'");
    backClick
            = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSheetActivity target = this.target;
    // A second unbind would otherwise fail on the already-null click fields; this check reports it
    // with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first so the activity stops holding views, and all thirty are
    // nulled whether or not they took clicks.
    target.titleTxt = null;
    target.editDate = null;
    target.imgCheck = null;
    target.eidtSelectPractice = null;
    target.txtName = null;
    target.txtMngStartTime = null;
    target.txtMngEndTime = null;
    target.txtNoonStartTime = null;
    target.txtNoonEndTime = null;
    target.txtMngTotal = null;
    target.txtNoonTotal = null;
    target.txtHourTotal = null;
    target.editComment = null;
    target.btnReports = null;
    target.areaManagerName = null;
    target.areaManagerEmail = null;
    target.checkManager = null;
    target.btnSubmit = null;
    target.layoutManager = null;
    target.btnOk = null;
    target.txtMinLunch = null;
    target.preBookRadio = null;
    target.noticeRadio = null;
    target.weekBookRadio = null;
    target.halfDayRadio = null;
    target.fillStart = null;
    target.fillEnd = null;
    target.fillTotal = null;
    target.fillLunch = null;
    target.fillTableRow = null;

    // Each listener is removed before its view reference is dropped, since the listener holds the
    // activity through target.
    dateClick.setOnClickListener(null);
    dateClick
            = null;
    checkClick.setOnClickListener(null);
    checkClick
            = null;
    practiceClick.setOnClickListener(null);
    practiceClick
            = null;
    mngStartClick.setOnClickListener(null);
    mngStartClick
            = null;
    mngEndClick.setOnClickListener(null);
    mngEndClick
            = null;
    reportsClick.setOnClickListener(null);
    reportsClick
            = null;
    managerCheckClick.setOnClickListener(null);
    managerCheckClick
            = null;
    submitClick.setOnClickListener(null);
    submitClick
            = null;
    okClick.setOnClickListener(null);
    okClick
            = null;
    lunchClick.setOnClickListener(null);
    lunchClick
            = null;
    backClick.setOnClickListener(null);
    backClick
            = null;
  }
}
