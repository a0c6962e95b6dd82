/*
 * Stand-in for the Kakao SDK's com.kakao.plusfriend.PlusFriendService (not served here): opens a
 * chat with a KakaoTalk channel. KakaoTalk is an outside app that these machines lack, so chat
 * opens nothing and throws a KakaoException.
 */
package com.kakao.plusfriend;

import android.content.Context;

import com.kakao.util.exception.KakaoException;

public class PlusFriendService {
    private static final PlusFriendService INSTANCE = new PlusFriendService();

    public static PlusFriendService getInstance() {
        return INSTANCE;
    }

    public void chat(Context context, String plusFriendId) throws KakaoException {
        throw new KakaoException("KakaoTalk is not available: no chat with " + plusFriendId);
    }
}
