/*
 * Connects ExpensesActivity's annotated view fields and its onClick handler to views in the
 * layout. The constructor looks up each id under the given root view, checks the view's type and
 * stores it in the activity. For the eight clickable ids it keeps the view and installs a listener
 * that forwards to target.onClick. unbind reverses this by nulling the activity's view fields and
 * removing every listener, and a second call throws IllegalStateException.
 */
package com.ralmeno.pennsdentalrecruitment.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmeno.pennsdentalrecruitment.R;

public class ExpensesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat unbind is detected.
   */
  private ExpensesActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners, including backImage and the
   * submit button, which have no field in the activity.
   */
  private View parkingImgClickable;
  private View faresImgClickable;
  private View tollsImgClickable;
  private View extrasImgClickable;
  private View dateEditClickable;
  private View practiceSpinClickable;
  private View backImageClickable;
  private View submitBtnClickable;

  @UiThread
  public ExpensesActivity_ViewBinding(ExpensesActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpensesActivity_ViewBinding(final ExpensesActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is of another type. The quoted text names the field
    // in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleTxt'", TextView.class);
    target.editMile = Utils.findRequiredViewAsType(source, R.id.mileEdit, "field 'editMile'", EditText.class);
    target.editParkingFee = Utils.findRequiredViewAsType(source, R.id.parkingFeeEdit, "field 'editParkingFee'", EditText.class);
    target.editFares = Utils.findRequiredViewAsType(source, R.id.faresEdit, "field 'editFares'", EditText.class);
    target.editTolls = Utils.findRequiredViewAsType(source, R.id.tollsEdit, "field 'editTolls'", EditText.class);
    target.editExtras = Utils.findRequiredViewAsType(source, R.id.extrasEdit, "field 'editExtras'", EditText.class);
    // Finding the view and casting it are separate steps because one view serves both the field
    // and the click handler.
    view = Utils.findRequiredView(source, R.id.parkingImg, "field 'imgParking' and method 'onClick'");
    target.imgParking = Utils.castView(view, R.id.parkingImg, "field 'imgParking'", ImageView.class);
    parkingImgClickable = view;
    // The debouncing listener filters rapid repeated clicks before passing the click to the
    // activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.faresImg, "field 'imgFares' and method 'onClick'");
    target.imgFares = Utils.castView(view, R.id.faresImg, "field 'imgFares'", ImageView.class);
    faresImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tollsImg, "field 'imgTolls' and method 'onClick'");
    target.imgTolls = Utils.castView(view, R.id.tollsImg, "field 'imgTolls'", ImageView.class);
    tollsImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.extrasImg, "field 'imgExtras' and method 'onClick'");
    target.imgExtras = Utils.castView(view, R.id.extrasImg, "field 'imgExtras'", ImageView.class);
    extrasImgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateedit, "field 'editDate' and method 'onClick'");
    target.editDate = Utils.castView(view, R.id.dateedit, "field 'editDate'", EditText.class);
    dateEditClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.practiceSpin, "field 'eidtSelectPractice' and method 'onClick'");
    target.eidtSelectPractice = Utils.castView(view, R.id.practiceSpin, "field 'eidtSelectPractice'", EditText.class);
    practiceSpinClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // backImage and the submit button are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.backImage, "method 'onClick'");
    backImageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtnExpnses, "method 'onClick'");
    submitBtnClickable = view;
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
    ExpensesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any further call fails at the check above.
    this.target = null;

    target.titleTxt = null;
    target.editMile = null;
    target.editParkingFee = null;
    target.editFares = null;
    target.editTolls = null;
    target.editExtras = null;
    target.imgParking = null;
    target.imgFares = null;
    target.imgTolls = null;
    target.imgExtras = null;
    target.editDate = null;
    target.eidtSelectPractice = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    parkingImgClickable.setOnClickListener(null);
    parkingImgClickable = null;
    faresImgClickable.setOnClickListener(null);
    faresImgClickable = null;
    tollsImgClickable.setOnClickListener(null);
    tollsImgClickable = null;
    extrasImgClickable.setOnClickListener(null);
    extrasImgClickable = null;
    dateEditClickable.setOnClickListener(null);
    dateEditClickable = null;
    practiceSpinClickable.setOnClickListener(null);
    practiceSpinClickable = null;
    backImageClickable.setOnClickListener(null);
    backImageClickable = null;
    submitBtnClickable.setOnClickListener(null);
    submitBtnClickable = null;
  }
}
