/*
 * Forwards event, data and stats maps to a ReportService looked up once at construction, tagging
 * each with this instance's id. Each report method does nothing when no service was found. The
 * active and debug flags are stored but never read here.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.MD5Util;

import java.util.Map;

public class ReportingClient {

    private ReportService service;
    private String uniqueId;
    private boolean active;
    private boolean debug;

    public ReportingClient() {
        // If the lookup yields null, all three report methods silently drop their input.
        service = ServiceLocator.getService(ReportService.class);
        // Reports read the id at call time, so setUniqueId changes the id on later reports.
        uniqueId = generateId(this);
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean getDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void reportEvent(Map<String, Object> param, Map<String, Object> head) {
        if (service != null) {
            // Only events pass a fixed leading argument before the id.
            service.sendEvent("9bdc5e88ec8589fbe7fd49847ef5bc61", uniqueId, param, head);
        }
    }

    public void reportData(Map<String, Object> param, Map<String, Object> head) {
        if (service != null) {
            service.sendData(uniqueId, param, head);
        }
    }

    public void reportStats(Map<String, Object> param, Map<String, Object> head) {
        if (service != null) {
            service.sendStats(uniqueId, param, head);
        }
    }

    // Id built from class name, identity hash and current time, hashed as Base64 MD5
    public static String generateId(Object o) {
        return MD5Util.md5AsBase64(o.getClass().getName() + "@" + Integer.toHexString(o.hashCode()) + "@" + String.valueOf(System.currentTimeMillis()));
    }
}
