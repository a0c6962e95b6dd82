/*
 * Stand-in for the Kakao SDK's com.kakao.util.exception.KakaoException (not served here): the
 * error that the Kakao calls throw.
 */
package com.kakao.util.exception;

public class KakaoException extends RuntimeException {
    public KakaoException(String message) {
        super(message);
    }
}
