package com.lannoren.appmakerstorenative.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The sliding panel of a booking gadget: its booking hours. It stays hidden until settings are
 * set; a tap on the panel opens or closes it.
 */
public class BookingPopupView extends LinearLayout {

    private SlidingUpPanelLayout mPanel;
    private TextView mTitle;
    private TextView mHours;

    public BookingPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_booking_popup, this);
        mTitle = (TextView) findViewById(R.id.tvBookingPopupTitle);
        mHours = (TextView) findViewById(R.id.tvBookingPopupHours);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPanel == null) {
                    return;
                }
                mPanel.setPanelState(mPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                        ? SlidingUpPanelLayout.PanelState.COLLAPSED
                        : SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        });
    }

    /**
     * @param isMainScreen on the home screen the panel is titled; inside the booking gadget it
     *                     shows the hours only
     */
    public void init(SlidingUpPanelLayout panel, boolean isMainScreen) {
        mPanel = panel;
        mTitle.setVisibility(isMainScreen ? VISIBLE : GONE);
        mPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    public void setFromSettings(GadgetSettings settings) {
        mHours.setText(getContext().getString(R.string.booking_popup_hours,
                settings.getDayStartHour(), settings.getDayEndHour()));
        if (mPanel != null) {
            mPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * Also picks black or white text, whichever reads on the colour.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        int textColor = ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE;
        mTitle.setTextColor(textColor);
        mHours.setTextColor(textColor);
    }

    public void onDestroyView() {
        mPanel = null;
    }
}
