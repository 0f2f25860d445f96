// Stand-in for in.xiandan CountDownTimerSupport's CountDownTimerSupport (library not served): written from this app's callers.
package in.xiandan.countdowntimer;

import android.os.CountDownTimer;

/** Counts down millisInFuture, calling onTick every countDownInterval and onFinish at the end. */
public class CountDownTimerSupport {
    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private OnCountDownTimerListener mListener;
    private CountDownTimer mTimer;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        mListener = listener;
    }

    public void start() {
        if (mTimer != null) mTimer.cancel();
        mTimer = new CountDownTimer(mMillisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mListener != null) mListener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (mListener != null) mListener.onFinish();
            }
        }.start();
    }
}
