/*
 * Shows a countdown as hours, minutes and seconds, one digit per TextSwitcher, in three bordered
 * boxes separated by colons. init inflates and binds the layout, colours the boxes and colons from
 * XML attributes, then initView gives each switcher a white 13sp TextView factory and shows zeros.
 * setDuration stores a length in seconds and draws it. startCountDown then runs a one-second
 * CountDownTimer: its ticks go through updateUI and its end calls the listener. updateUI keeps the
 * last digit drawn in most positions and sets a switcher only when its digit changes.
 */
package com.renrato.gosell.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrato.gosell.R;
import com.renrato.gosell.utils.AppUtils;

public class CountDownTimerView extends LinearLayout {

    @BindView(R.id.tsHour1) TextSwitcher tsHour1;
    @BindView(R.id.tsHour2) TextSwitcher tsHour2;
    @BindView(R.id.tsMinute1) TextSwitcher tsMinute1;
    @BindView(R.id.tsMinute2) TextSwitcher tsMinute2;
    @BindView(R.id.tsSecond1) TextSwitcher tsSecond1;
    @BindView(R.id.tsSecond2) TextSwitcher tsSecond2;
    @BindView(R.id.llHourContainer) LinearLayout llHourContainer;
    @BindView(R.id.llMinuteContainer) LinearLayout llMinuteContainer;
    @BindView(R.id.llSecondContainer) LinearLayout llSecondContainer;
    @BindView(R.id.tvColon1) TextView tvColon1;
    @BindView(R.id.tvColon2) TextView tvColon2;

    /**
     * The running timer. It is kept so startCountDown can cancel it before making another, and so
     * cancelTimer and finishTimer can reach it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Countdown length in seconds; startCountDown multiplies it by 1000.
     */
    private long duration = 0;

    /**
     * Last digits drawn by updateUI. The start value -1 matches no real digit, so the first call
     * sets every cached switcher. The seconds ones-digit has no field because it is set on each
     * call.
     */
    private int hour1 = -1;
    private int hour2 = -1;
    private int minute1 = -1;
    private int minute2 = -1;
    private int second1 = -1;
    private int backgroundColor = -1;
    private int strokeColor = -1;

    private CountDownListener listener;

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public CountDownTimerView(Context context) {
        super(context);
        init(null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The layout is inflated unattached and then added as a child of this LinearLayout.
        // Binding happens before addView and before the colour code below, which reads the bound
        // fields.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_count_down_timer, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        // The fill colour defaults to transparent and the border and colon colour to black.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CountDownTimerView);
        backgroundColor = typedArray.getColor(R.styleable.CountDownTimerView_countDownFillColor, getResources().getColor(R.color.transparent));
        strokeColor = typedArray.getColor(R.styleable.CountDownTimerView_countDownStrokeColor, getResources().getColor(R.color.colorBlack));
        typedArray.recycle();

        // The container backgrounds in the layout must be GradientDrawables, or this cast throws
        // ClassCastException. Each is mutated so that other timer views keep their own colours.
        GradientDrawable hourDrawable = (GradientDrawable) llHourContainer.getBackground().mutate();
        hourDrawable.setColor(backgroundColor);
        hourDrawable.setStroke(AppUtils.dpToPixel(1, getContext()), strokeColor);

        GradientDrawable minuteDrawable = (GradientDrawable) llMinuteContainer.getBackground().mutate();
        minuteDrawable.setColor(backgroundColor);
        minuteDrawable.setStroke(AppUtils.dpToPixel(1, getContext()), strokeColor);

        GradientDrawable secondDrawable = (GradientDrawable) llSecondContainer.getBackground().mutate();
        secondDrawable.setColor(backgroundColor);
        secondDrawable.setStroke(AppUtils.dpToPixel(1, getContext()), strokeColor);

        tvColon1.setTextColor(strokeColor);
        tvColon2.setTextColor(strokeColor);
        // initView needs the switchers bound above.
        initView();
    }

    /**
     * Each switcher needs its factory before the first setText, because the switcher builds the
     * TextViews it swaps between with it; the six factories are alike.
     */
    private void initView() {
        tsHour1.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextSize(13);
            textView.setTextColor(getContext().getResources().getColor(R.color.colorWhite));

            return textView;
        });

        tsHour2.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextSize(13);
            textView.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            return textView;
        });

        tsMinute1.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextSize(13);
            textView.setTextColor(getContext().getResources().getColor(R.color.colorWhite));

            return textView;
        });

        tsMinute2.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
            textView.setTextSize(13);

            return textView;
        });

        tsSecond1.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextSize(13);
            textView.setTextColor(getContext().getResources().getColor(R.color.colorWhite));

            return textView;
        });

        tsSecond2.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextSize(13);
            textView.setTextColor(getContext().getResources().getColor(R.color.colorWhite));

            return textView;
        });

        // Every digit starts at 0 until setDuration or setTime draws a value.
        tsHour1.setText(String.valueOf(0));
        tsHour2.setText(String.valueOf(0));
        tsMinute1.setText(String.valueOf(0));
        tsMinute2.setText(String.valueOf(0));
        tsSecond1.setText(String.valueOf(0));
        tsSecond2.setText(String.valueOf(0));
    }

    /**
     * Restarts from the full stored duration, not from what a cancelled timer had left.
     */
    public void startCountDown() {

        // Cancelling the old timer keeps two timers from ticking into the same switchers.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // With a duration of 0 the timer has nothing to count and goes straight to onFinish.
        countDownTimer = new CountDownTimer(duration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 4999 ms left is drawn as 4 seconds.
                updateUI((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The end only notifies the listener and leaves the digits as the last tick drew
                // them.
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Draws the new length at once but does not touch a running timer; it takes effect at the next
     * startCountDown.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        updateUI(duration);
    }

    /**
     * Calls the timer's onFinish directly, which notifies the listener without cancelling the
     * countdown.
     */
    public void finishTimer() {
        if (countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    /**
     * Stops the ticks and the end callback. The digits keep their last value and the timer object
     * stays set.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Example: 3725 seconds gives 3725 % 60 = 5 seconds, 62 % 60 = 2 minutes and 62 / 60 = 1 hour,
     * drawn as 01:02:05. Hours above 99 leave more than one digit in the tens, so 123 hours puts
     * 12 in tsHour1.
     */
    private void updateUI(long totalSeconds) {
        int second = (int) (totalSeconds % 60);
        int minute = ((int) (totalSeconds / 60)) % 60;
        int hour = ((int) (totalSeconds / 60)) / 60;

        int second2 = second % 10;
        int second1 = (second - second2) / 10;
        int minute2 = minute % 10;
        int minute1 = (minute - minute2) / 10;
        int hour2 = hour % 10;
        int hour1 = (hour - hour2) / 10;

        // Java's % keeps the sign of a negative total, which would give negative digits; these
        // checks raise them to 0.
        if (second2 < 0) {
            second2 = 0;
        }

        if (second1 < 0) {
            second1 = 0;
        }

        if (minute2 < 0) {
            minute2 = 0;
        }

        if (hour1 < 0) {
            hour1 = 0;
        }

        if (hour2 < 0) {
            hour2 = 0;
        }

        // The seconds ones-digit changes on each whole-second tick, so it is set without a cache
        // check.
        tsSecond2.setText(String.valueOf(second2));
        // this.second1 is the cached field; the local of the same name holds the new digit.
        if (this.second1 != second1) {
            this.second1 = second1;
            tsSecond1.setText(String.valueOf(second1));
        }

        if (this.minute2 != minute2) {
            this.minute2 = minute2;
            tsMinute2.setText(String.valueOf(minute2));
        }

        if (this.minute1 != minute1) {
            this.minute1 = minute1;
            tsMinute1.setText(String.valueOf(minute1));
        }

        if (this.hour2 != hour2) {
            this.hour2 = hour2;
            tsHour2.setText(String.valueOf(hour2));
        }

        if (this.hour1 != hour1) {
            this.hour1 = hour1;
            tsHour1.setText(String.valueOf(hour1));
        }
    }

    /**
     * Draws a time given as exactly two digits, a colon, two digits, a colon and two digits. Any
     * other string, such as "1:05:00", is ignored, and a null throws NullPointerException at
     * matches.
     */
    public void setTime(String time) {
        // 00:11:11
        if (time.matches("[\\d]{2}:[\\d]{2}:[\\d]{2}")) {
            // Fields are not range-checked, so "00:75:00" shows 7 and 5 in the minute boxes.
            int hour = Integer.parseInt(time.split(":")[0]);
            int minute = Integer.parseInt(time.split(":")[1]);
            int second = Integer.parseInt(time.split(":")[2]);

            int second2 = second % 10;
            int second1 = (second - second2) / 10;
            int minute2 = minute % 10;
            int minute1 = (minute - minute2) / 10;
            int hour2 = hour % 10;
            int hour1 = (hour - hour2) / 10;

            // All six switchers are set directly; the digit cache and the duration stay as they
            // were.
            tsSecond2.setText(String.valueOf(second2));
            tsSecond1.setText(String.valueOf(second1));

            tsMinute2.setText(String.valueOf(minute2));
            tsMinute1.setText(String.valueOf(minute1));

            tsHour2.setText(String.valueOf(hour2));
            tsHour1.setText(String.valueOf(hour1));
        }
    }

    /**
     * Notifies that a countdown has ended, either from the timer itself or from finishTimer.
     */
    public interface CountDownListener {
        void onFinish();
    }
}
