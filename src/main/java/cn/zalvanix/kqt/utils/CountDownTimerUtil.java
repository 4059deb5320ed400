/*
 * Counts down on a verification-code send button. Each tick greys the button out, makes it
 * unclickable and shows the seconds left. Finishing makes it blue and clickable again with the
 * original label. millis keeps the remaining time from the latest tick for getMillis and stays 0
 * until the first tick.
 */
package cn.zalvanix.kqt.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import cn.zalvanix.kqt.R;

public class CountDownTimerUtil extends CountDownTimer {

    private TextView mView;
    private long millis;
    private Context mContext;

    public CountDownTimerUtil(Context context,long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        mView = view;
        mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        millis = millisUntilFinished;
        mView.setClickable(false);
        mView.setTextColor(0xFF9CA1AB);
        // Integer division drops the fraction, e.g. 59400 ms shows as 59s.
        mView.setText("重新发送验证码(" + millisUntilFinished / 1000 + "s)");
        mView.setBackground(mContext.getResources().getDrawable(R.drawable.angle_gray_rectangle));
    }

    public long getMillis(){
        return millis;
    }

    @Override
    public void onFinish() {
        mView.setText("发送验证码");
        mView.setTextColor(0xFF78A8F0);
        mView.setClickable(true);
        mView.setBackground(mContext.getResources().getDrawable(R.drawable.angle_blue_rectangle));
    }
}
