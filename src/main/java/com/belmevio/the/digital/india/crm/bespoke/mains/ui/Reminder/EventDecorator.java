/*
 * For each day it shows, MaterialCalendarView asks shouldDecorate; days found in the stored set
 * get the span that decorate adds.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Marks the given days with a row of dots, one per colour (see MyCustomOrangeSpan).
 */
public class EventDecorator implements DayViewDecorator {

    private final HashSet<CalendarDay> dates;
    private final int[] colors;

    public EventDecorator(Collection<CalendarDay> dates, int[] colors) {
        // Copied into a HashSet for hash lookups, so later edits to the caller's collection do not
        // change the marked days.
        this.dates = new HashSet<>(dates);
        this.colors = colors;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new MyCustomOrangeSpan(5, colors));
    }
}
