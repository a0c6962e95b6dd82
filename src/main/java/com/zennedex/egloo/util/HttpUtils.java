/*
 * Maps an error message to a Code.RESPONSE_CODE by looking for HTTP status digits anywhere in the
 * text.
 */
package com.zennedex.egloo.util;

import com.zennedex.egloo.model.Code;

public class HttpUtils {
    /**
     * The checks run in a fixed order and the first match wins, so a message holding both 401 and
     * 500 maps to HTTP_401; a null message or no match gives HTTP_UNKNOWN after setCode(-1).
     */
    public static Code.RESPONSE_CODE convertResponseCode(String errorMessage) {
        if (errorMessage == null) {
            return Code.RESPONSE_CODE.HTTP_UNKNOWN.setCode(-1);
        } else if (errorMessage.contains("200")) {
            return Code.RESPONSE_CODE.HTTP_200;
        } else if (errorMessage.contains("400")) {
            return Code.RESPONSE_CODE.HTTP_400;
        } else if (errorMessage.contains("401")) {
            return Code.RESPONSE_CODE.HTTP_401;
        } else if (errorMessage.contains("403")) {
            return Code.RESPONSE_CODE.HTTP_403;
        } else if (errorMessage.contains("404")) {
            return Code.RESPONSE_CODE.HTTP_404;
        } else if (errorMessage.contains("405")) {
            return Code.RESPONSE_CODE.HTTP_405;
        } else if (errorMessage.contains("409")) {
            return Code.RESPONSE_CODE.HTTP_409;
        } else if (errorMessage.contains("422")) {
            return Code.RESPONSE_CODE.HTTP_422;
        } else if (errorMessage.contains("429")) {
            return Code.RESPONSE_CODE.HTTP_429;
        } else if (errorMessage.contains("500")) {
            return Code.RESPONSE_CODE.HTTP_500;
        } else if (errorMessage.contains("503")) {
            return Code.RESPONSE_CODE.HTTP_503;
        }

        return Code.RESPONSE_CODE.HTTP_UNKNOWN.setCode(-1);
    }
}
