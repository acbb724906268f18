// Stand-in for RobotoCalendarView (not served on Maven Central): a month grid built in code.
package com.disegnator.robotocalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A title between left and right arrows, then one row of seven day cells per week. A marked day
 * gets the style's background colour and the style as its tag; the current day is bold.
 */
public class RobotoCalendarView extends LinearLayout {

    public static final int GREEN_CIRCLE = 1;

    public interface RobotoCalendarListener {
        void onDateSelected(Date date);

        void onRightButtonClick();

        void onLeftButtonClick();
    }

    private final TextView mTitle;
    private final LinearLayout mGrid;
    private final TextView[] mDays = new TextView[31];
    private Calendar mMonth;
    private RobotoCalendarListener mListener;

    public RobotoCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        Button left = new Button(context);
        left.setText("<");
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLeftButtonClick();
                }
            }
        });
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        Button right = new Button(context);
        right.setText(">");
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightButtonClick();
                }
            }
        });
        header.addView(left);
        header.addView(mTitle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        header.addView(right);
        addView(header);

        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid);

        initializeCalendar(Calendar.getInstance());
    }

    public void setRobotoCalendarListener(RobotoCalendarListener listener) {
        mListener = listener;
    }

    /**
     * Shows the month of the given calendar, with no day marked.
     */
    public void initializeCalendar(Calendar calendar) {
        mMonth = (Calendar) calendar.clone();
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        mMonth.set(Calendar.HOUR_OF_DAY, 0);
        mMonth.set(Calendar.MINUTE, 0);
        mMonth.set(Calendar.SECOND, 0);
        mMonth.set(Calendar.MILLISECOND, 0);

        mTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(mMonth.getTime()));

        mGrid.removeAllViews();
        int lead = (mMonth.get(Calendar.DAY_OF_WEEK) - mMonth.getFirstDayOfWeek() + 7) % 7;
        int daysInMonth = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < lead + daysInMonth; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(7);
                mGrid.addView(row);
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            int day = cell - lead + 1;
            if (day >= 1) {
                dayView.setText(String.valueOf(day));
                final Calendar date = (Calendar) mMonth.clone();
                date.set(Calendar.DAY_OF_MONTH, day);
                dayView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onDateSelected(date.getTime());
                        }
                    }
                });
                mDays[day - 1] = dayView;
            }
            row.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void markDayAsCurrentDay(Date date) {
        TextView dayView = dayViewFor(date);
        if (dayView != null) {
            dayView.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Days outside the shown month are ignored.
     */
    public void markDayWithStyle(int style, Date date) {
        TextView dayView = dayViewFor(date);
        if (dayView != null) {
            dayView.setBackgroundColor(Color.GREEN);
            dayView.setTag(style);
        }
    }

    private TextView dayViewFor(Date date) {
        Calendar calendar = (Calendar) mMonth.clone();
        calendar.setTime(date);
        if (calendar.get(Calendar.YEAR) != mMonth.get(Calendar.YEAR)
                || calendar.get(Calendar.MONTH) != mMonth.get(Calendar.MONTH)) {
            return null;
        }
        return mDays[calendar.get(Calendar.DAY_OF_MONTH) - 1];
    }
}
