// Stand-in for in.xiandan CountDownTimerSupport's OnCountDownTimerListener (library not served): written from this app's callers.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
