package com.ralmeno.pennsdentalrecruitment.views.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Draws a drawable behind one day of the calendar.
 */
public class ADayDecoratorNew implements DayViewDecorator {

    private final CalendarDay day;
    private final Drawable drawable;

    /**
     * The last argument is -1 at every call and is not used.
     */
    public ADayDecoratorNew(CalendarDay day, Context context, Drawable drawable, int unused) {
        this.day = day;
        this.drawable = drawable;
    }

    @Override
    public boolean shouldDecorate(CalendarDay calendarDay) {
        return day.equals(calendarDay);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
    }
}
