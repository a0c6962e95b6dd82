/*
 * Thread sleep helpers. sleep swallows InterruptedException but sets the interrupt flag again, and
 * intervalSleep splits one wait into slices of checkInterval milliseconds, stopping early when the
 * thread is interrupted or when the callback asks to stop.
 */
package com.zennedex.egloo.util;

public class ThreadUtils {

    public interface IntervalCallback {
        boolean onInterval();
    }

    /**
     * 쓰레드를 Sleep 처리하는 함수 (try/catch 예외처리)
     * @param mill Sleep에 대기할 시간 (milliseconds)
     * 
     */
    public static void sleep(long mill) {
        // Zero or negative durations return at once without touching the interrupt flag.
        if(mill <= 0) return;
        
        try {
            Thread.sleep(mill);
        }
        catch (InterruptedException ignored) {
            ignored.printStackTrace();
            // Setting the flag again lets callers such as intervalSleep see the interrupt and end
            // their loop.
            Thread.currentThread().interrupt();
        }
    }

    public static boolean intervalSleep(int sleep, int checkInterval, IntervalCallback intervalCallback) {
        // 루프를 돌면서 인터럽트와 콜백을 체크한다.
        int loopCount = sleep / checkInterval;
        // Slice count is sleep / checkInterval, so the remainder is dropped: 1000 and 300 give 3
        // slices and about 900 ms. A checkInterval of 0 throws ArithmeticException.
        for (int i = 0; i < loopCount; i++) {
            if (Thread.currentThread().isInterrupted()) {
                // True means the wait ended early; false means every slice ran.
                return true;
            }
            if (intervalCallback.onInterval()) {
                return true;
            }
            sleep(checkInterval);
        }
        return false;
    }
}
