package com.obreno.baselib.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "get code" view: while counting the view is disabled and shows the surplus text
 * (a format with the seconds left), at the end it is enabled again and shows the regain text.
 */
public class CountDownTimerUtil {
    private final int seconds;
    private final String surplus;
    private final String regainCode;
    private final int countingBgColor;
    private final int normalBgColor;
    private TextView view;
    private CountDownTimer timer;

    /**
     * @param countingBgColor background colour resource while counting
     * @param normalBgColor   background colour resource when the view can be tapped
     */
    public CountDownTimerUtil(int seconds, String surplus, String regainCode, int countingBgColor, int normalBgColor) {
        this.seconds = seconds;
        this.surplus = surplus;
        this.regainCode = regainCode;
        this.countingBgColor = countingBgColor;
        this.normalBgColor = normalBgColor;
    }

    public void autoHandleWhenActivityCreate(TextView view) {
        this.view = view;
        view.setBackgroundResource(normalBgColor);
    }

    /**
     * Starts (or restarts) the countdown once a code has been requested.
     */
    public void autoHandleRequestStartTimer() {
        if (timer != null) timer.cancel();
        view.setEnabled(false);
        view.setBackgroundResource(countingBgColor);
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(String.format(surplus, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setBackgroundResource(normalBgColor);
                view.setText(regainCode);
            }
        };
        timer.start();
    }

    public void autoHandleWhenActivityDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
