// Stand-in (stubs/): the event-report service that ReportingClient sends to. It stands in for the Tuya SDK's ReportService, which no registry
// here serves; written from the app's callers only.
package com.tuya.smart.common;

import java.util.Map;

public interface ReportService {
    void sendEvent(String eventId, String uniqueId, Map<String, Object> param, Map<String, Object> head);

    void sendData(String uniqueId, Map<String, Object> param, Map<String, Object> head);

    void sendStats(String uniqueId, Map<String, Object> param, Map<String, Object> head);
}
