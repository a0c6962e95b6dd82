/*
 * Builds a thread pool with core and maximum size equal to the processor count; the unbounded
 * queue holds extra tasks, so no threads are added beyond the core size.
 */
package com.zennedex.egloo.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecuteUtils {

    private static final int KEEP_ALIVE_TIME_DEFAULT = 60;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    public static ThreadPoolExecutor createSimpleThreadPoolExecutor() {
        final int MAX_CORE_SIZE = DeviceInfoUtils.getMaxCoreSize();
        ThreadPoolExecutor ex = new ThreadPoolExecutor(
                    MAX_CORE_SIZE, MAX_CORE_SIZE, KEEP_ALIVE_TIME_DEFAULT,
                    KEEP_ALIVE_TIME_UNIT, new LinkedBlockingQueue<Runnable>()
        );
        return ex;
    }
}
