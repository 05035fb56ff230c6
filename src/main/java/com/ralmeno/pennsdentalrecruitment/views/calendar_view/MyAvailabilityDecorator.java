/*
 * Decorates the days of a MaterialCalendarView listed at construction. The calendar asks
 * shouldDecorate about each day and calls decorate for the days that match, so one span setup
 * serves all of them. The days are copied into a HashSet, so each check is a hash lookup. A mark,
 * when given, is drawn in the accent color below the day's number.
 */
package com.ralmeno.pennsdentalrecruitment.views.calendar_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.ralmeno.pennsdentalrecruitment.R;

import java.util.HashSet;
import java.util.List;

/**
 * Marks the given days under their number: with the given text, or with a dot when there is none.
 */
public class MyAvailabilityDecorator implements DayViewDecorator {

    private final HashSet<CalendarDay> dates;
    private final String mark;
    private final int color;

    public MyAvailabilityDecorator(Context context, List<CalendarDay> dates) {
        this(context, dates, null);
    }

    public MyAvailabilityDecorator(Context context, List<CalendarDay> dates, String mark) {
        // Because the days are copied, later changes to the caller's list do not change which days
        // are marked.
        this.dates = new HashSet<>(dates);
        this.mark = mark;
        this.color = ContextCompat.getColor(context, R.color.colorAccent);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        if (mark == null) {
            view.addSpan(new DotSpan(5, color));
        } else {
            view.addSpan(new LineBackgroundSpan() {
                @Override
                public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                                           int bottom, CharSequence text, int start, int end, int lineNumber) {
                    // The paint is shared with the day's own number, so its color and alignment
                    // are saved here and restored after the mark is drawn.
                    int oldColor = paint.getColor();
                    Paint.Align oldAlign = paint.getTextAlign();
                    paint.setColor(color);
                    paint.setTextAlign(Paint.Align.CENTER);
                    // With CENTER alignment the midpoint of left and right becomes the mark's
                    // center. The baseline sits one text size below bottom; for example, bottom 40
                    // and text size 30 put it at 70, under the number.
                    canvas.drawText(mark, (left + right) / 2f, bottom + paint.getTextSize(), paint);
                    paint.setColor(oldColor);
                    paint.setTextAlign(oldAlign);
                }
            });
        }
    }
}
