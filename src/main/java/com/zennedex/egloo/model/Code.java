package com.zennedex.egloo.model;

public class Code {

    /**
     * Each constant is a single shared instance, so setCode and setBody change it for every user;
     * after HTTP_UNKNOWN.setCode(502), every later HTTP_UNKNOWN.getCode() returns 502.
     */
    public enum RESPONSE_CODE {
        HTTP_200(200),
        HTTP_204(204),
        HTTP_400(400),
        HTTP_401(401),
        HTTP_403(403),
        HTTP_404(404),
        HTTP_405(405),
        HTTP_409(409),
        HTTP_410(410),
        HTTP_422(422),
        HTTP_429(429),
        HTTP_500(500),
        HTTP_503(503),

        /**
         * These four share -1, so getCode() cannot tell them apart; compare the constants
         * themselves.
         */
        HTTP_UNKNOWN(-1),
        RETROFIT_TIMEOUT(-1),

        ERR_CLIP_OVER_MAX_SIZE(-1),
        ERR_CLIP_OVER_PERIOD(-1),
        ;


        int mCode;
        /**
         * Starts null and is never reset, so a body set by one caller stays visible to the next.
         */
        Object mBody = null;

        RESPONSE_CODE(int code){
            mCode = code;
        }

        public Object getBody(){
            return mBody;
        }

        public void setBody(Object body) {
            this.mBody = body;
        }

        public int getCode(){
            return mCode;
        }

        public String getCodeStr(){
            // Decimal text of the current code, e.g. 404 gives "404" and -1 gives "-1".
            return mCode + "";
        }

        public RESPONSE_CODE setCode(int code){
            mCode = code;
            return this;
        }

    }

    // P2P 연결 통신 네트워크 타입
    public enum P2P_TASK_TYPE {
        LOCAL_IP,
        PUBLIC_IP,
        VPN_IP,
        EXTERNAL_IP,
    }

    public enum NETWORK_STATUS {
        NO_CONNECTION,
        WIFI,
        MOBILE
    }

    public enum BLE_STATUS {
        OFF,
        ON,
        NOT_SUPPORT,
    }

    public enum ZENNEDEX_NOTICE_TYPE {
        DEFAULT,
        NONE,
        CHECKING
    }

    // 권한
    public enum ZENNEDEX_AUTH {
        NONE,
        GUEST,
        FAMILY
    }

    // AEC (Acoustic Echo Canceling) 상태
    public enum ZENNEDEX_AEC_STATUS {
        ON,
        OFF
    }

    // 이벤트 유형
    public enum EVENT_TYPE {
        MOTION,     // 움직임 감지
        SOUND,      // 소리 감지
        PUSHBELL,   // 푸시벨
        BOTH,       // 움직임 and 소리 감지
        UNKNOWN     // 예외 상황에서 사용
    }

    public enum ALARM_TYPE {
        MOTION,
        SOUND,
        MEMORYCARD,
        DOORBELL,
    }

    public enum ALARM_MODE {
        OFF,
        ON;
    }

    // 녹화 모드
    public enum REC_MODE  {
        EVENT,   // 이벤트 녹화
        OFF,      // 녹화 안함
        OFF_REC
    }

    public enum PLAN_TYPE {
        NONE,
        REGULAR,
        TRIAL,
        LIVE_ONLY,
        SD_ONLY,
    }

    public enum ZENNEDEX_RECORDING_STATUS {
        CONTINUOUS, // 상시 녹화
        OFF,        // 녹화 끄기
        EVENT       // 이벤트 녹화
    }

    public enum ZENNEDEX_MEMORY_STATUS {
        NONE,
        NORMAL,
        NEED_FORMAT,
        FORMATTING,
        INITIALIZE,
        UNKNOWN
    }

    public enum ZENNEDEX_LED {
        ON,
        OFF,
    }

    public enum ZENNEDEX_CLOUD_TYPE {
        CLOUD,
        P2P,
    }

    public enum ZENNEDEX_CAMERA_MODE {
        ON, // 카메라 Idle 상태
        OFF; // 음성, 녹화, 움직임 감지 설정, Live(미니 웹) 다 꺼진 상태 (사용X)
    }

    public enum ZENNEDEX_CAMERA_STATUS {
        ON, // 카메라 Idle 상태
        OFF, // 음성, 녹화, 움직임 감지 설정, Live(미니 웹) 다 꺼진 상태 (사용X)
        DISCONNETED,    // 접속 끊김
        ERR_RTMP, // RTMP 접속 에러(Live서버)
    }
}
