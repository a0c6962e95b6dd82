/*
 * Holds the fields of a push event: event, region, url and message. Each getter returns "" in
 * place of null. toString uses reflection to list every non-null instance field in a JSON-like
 * layout.
 */
package com.zennedex.egloo.model;

import java.lang.reflect.Field;

public class ExhibitionPushInfo {


    /**
     * These are candidate values for event; nothing in this class compares event against them.
     */
    public static final String DETECT_MOTION = "motion";                // 모션 감지
    public static final String DETECT_PUSHBELL = "pushbell";            // 푸시벨
    public static final String DETECT_OPEN_DOOR = "opendoor";           // 출입문 감지

    private String event;   // 이벤트
    private String region;  // 지역
    private String url;
    private String msg;     // 푸시 메시지(ex) 출입문이 열렸습니다)

    public String getEvent() {
        return event == null ? "" : event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getRegion() {
        return region == null ? "" : region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");

        int validity = 0;

        // getDeclaredFields covers only the fields declared in this class, private ones included.
        Field[] fields = this.getClass().getDeclaredFields();

        for ( Field field : fields ) {

            if ( field != null && !field.getName().equals("serialVersionUID") ) {

                try {

                    // Field.toString includes the modifiers, so these checks skip the three static
                    // final DETECT_ constants.
                    if ( field.toString().contains("static") ) continue;
                    if ( field.toString().contains("final") ) continue;

                    String key = field.getName();
                    Object value = field.get(this);

                    if ( key != null ) {
                        // Unset fields are skipped. Because the fields are read directly, the
                        // getters' "" defaults never appear in the output.
                        if ( key.isEmpty() || value == null ) continue;
                    }
                    else {
                        continue;
                    }

                    // String values are quoted and all other values are written raw.
                    String translation = value instanceof String ?
                            "\"" + key + "\":\"" + value + "\"" :
                            "\"" + key + "\":" + value;

                    builder.append("\n\t\t");
                    builder.append(translation);
                    builder.append(",");
                    ++validity;

                } catch ( IllegalAccessException iae ) {
                    iae.printStackTrace();
                }
            }
        }

        // If no field was written, a placeholder is printed. Otherwise the trailing comma is
        // removed, so an object with only event="motion" gives {\n\t\t"event":"motion"\n}.
        if ( validity == 0 ) {
            builder.append("\n\t\t");
            builder.append("Empty body");
        }
        else {
            builder.deleteCharAt(builder.length() - 1);
        }

        builder.append("\n");
        builder.append("}");

        return builder.toString();
    }
}
