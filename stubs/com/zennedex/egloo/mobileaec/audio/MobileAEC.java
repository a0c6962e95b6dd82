/*
 * Stand-in for MobileAEC, the native echo canceller (AECM), noise suppressor and gain control
 * that the player runs on 160-sample frames of 16-bit audio; its native library is not in this
 * repository. Nothing is cancelled, suppressed or levelled: each call copies its input frame to
 * its output unchanged.
 */
package com.zennedex.egloo.mobileaec.audio;

public class MobileAEC {
    public enum AggressiveMode {
        AGGRESSIVE
    }

    /** @param sampleRate samples per second, or null for the default; no audio is changed */
    public MobileAEC(Integer sampleRate) {
    }

    public MobileAEC setAecmMode(AggressiveMode mode) {
        return this;
    }

    public MobileAEC prepare() {
        return this;
    }

    /** Takes the far-end (speaker) samples that the echo canceller would subtract. */
    public void farendBuffer(short[] farend, int numOfSamples) {
    }

    public void echoCancellation(short[] nearendNoisy, short[] nearendClean, short[] out,
                                 int numOfSamples, int delay, Object options) {
        passThrough(nearendNoisy, out, numOfSamples);
    }

    public void AgcOnly(short[] in, short[] inH, short[] out, short numOfSamples, short delay,
                        Object options) {
        passThrough(in, out, numOfSamples);
    }

    public void nsOnlySpk(short[] in, short[] out) {
        passThrough(in, out, in.length);
    }

    private static void passThrough(short[] in, short[] out, int numOfSamples) {
        System.arraycopy(in, 0, out, 0, Math.min(numOfSamples, Math.min(in.length, out.length)));
    }
}
