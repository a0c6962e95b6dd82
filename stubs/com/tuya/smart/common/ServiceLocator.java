// Stand-in (stubs/): the service registry that ReportingClient asks for its ReportService; the stand-in registers none, so reports are dropped. It stands in for the Tuya SDK's ServiceLocator, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.common;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T> T getService(Class<T> type) {
        return null;
    }
}
