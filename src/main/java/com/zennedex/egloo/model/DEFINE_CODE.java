/*
 * Integer thread states: stop is 0, start is 1, finish is 3.
 */
package com.zennedex.egloo.model;

public class DEFINE_CODE {

    public static final int THREAD_STATE_STOP = 0;
    public static final int THREAD_STATE_START = 1;
    public static final int THREAD_STATE_FINISH = 3;

}
