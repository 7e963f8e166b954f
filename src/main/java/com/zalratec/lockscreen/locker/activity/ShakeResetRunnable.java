package com.zalratec.lockscreen.locker.activity;

/**
 * Clears the entered password once the shake animation has run
 */
class ShakeResetRunnable implements Runnable {
    final ShakeAnimationThread shakeThread;

    ShakeResetRunnable(ShakeAnimationThread animThread) {
        shakeThread = animThread;
    }

    /**
     * Clears the count and the buffer together, then redraws the symbols so no entered digits
     * show.
     */
    public void run() {
        shakeThread.activity.passLength = 0;
        shakeThread.activity.enteredPass = new StringBuffer();
        shakeThread.activity.resetPassSymbols();
    }
}
