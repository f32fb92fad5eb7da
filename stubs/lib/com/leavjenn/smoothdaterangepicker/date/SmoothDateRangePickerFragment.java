/*
 * Builds a dialog of two DatePickers, calendar view hidden, under From and To labels; picking a
 * start date sets the end picker's minimum to that day's start, and OK reads both pickers.
 * setMaxDate takes effect only if called before onCreateDialog, which is when picker applies it.
 */
package com.leavjenn.smoothdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Stand-in for com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment (SmoothDateRangePicker
 * library, not on Maven Central): a dialog in which the user picks a start and an end date (the end no
 * earlier than the start, neither past the max date); OK hands both to the listener (months from 0).
 */
public class SmoothDateRangePickerFragment extends DialogFragment {

    public interface OnDateRangeSetListener {
        void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                            int yearEnd, int monthEnd, int dayEnd);
    }

    private OnDateRangeSetListener listener;
    private Calendar maxDate;

    public static SmoothDateRangePickerFragment newInstance(OnDateRangeSetListener listener) {
        SmoothDateRangePickerFragment fragment = new SmoothDateRangePickerFragment();
        fragment.listener = listener;
        return fragment;
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker start = picker(), end = picker();
        start.init(start.getYear(), start.getMonth(), start.getDayOfMonth(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                Calendar from = Calendar.getInstance();
                from.set(year, month, day, 0, 0, 0);
                end.setMinDate(from.getTimeInMillis());
            }
        });
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(label("From"));
        layout.addView(start);
        layout.addView(label("To"));
        layout.addView(end);
        return new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDateRangeSet(SmoothDateRangePickerFragment.this, start.getYear(), start.getMonth(),
                                start.getDayOfMonth(), end.getYear(), end.getMonth(), end.getDayOfMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private DatePicker picker() {
        DatePicker picker = new DatePicker(getActivity(), null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        if (maxDate != null) {
            picker.setMaxDate(maxDate.getTimeInMillis());
        }
        return picker;
    }

    private TextView label(String text) {
        TextView label = new TextView(getActivity());
        label.setText(text);
        label.setPadding(32, 16, 32, 0);
        return label;
    }
}
