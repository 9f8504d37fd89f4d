package com.ixnevo.shipin.ui.view.jzvideo;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown that can be paused and resumed. onTick gets the seconds left, rounded up; onFinish
 * runs once the time is used up.
 */
public abstract class CountDownTimer {

    private final long countDownInterval;
    private long millisLeft;
    private long stopTimeInFuture;
    private boolean running;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                millisLeft = 0;
                onFinish();
                return;
            }
            onTick((left + 999) / 1000);
            handler.postDelayed(this, Math.min(countDownInterval, left));
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisLeft = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onFinish();

    public abstract void onTick(long secondsUntilFinished);

    public synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisLeft;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public synchronized void cancel() {
        running = false;
        millisLeft = 0;
        handler.removeCallbacks(tick);
    }

    // Keeps the time left so onResume carries on from it.
    public synchronized void onPause() {
        if (!running) {
            return;
        }
        millisLeft = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
        running = false;
        handler.removeCallbacks(tick);
    }

    public synchronized void onResume() {
        if (millisLeft > 0) {
            start();
        }
    }
}
