/*
 * Holds one account's login credentials, access and service tokens with their expiry times,
 * network endpoints and optional Tuya settings. merge builds it from a login request and its
 * response, and makeAccpResponseLoginInfo2 turns it back into a response for the same account
 * while both tokens are unexpired. writeToParcel and CREATOR must handle the fields in the same
 * order.
 */
package com.zennedex.egloo.core.model

import android.os.Parcel
import android.os.Parcelable
import com.zennedex.egloo.core.util.DateUtils

data class User(
    //login 정보
    val email : String,  //nullable 안됨
    val password : String, // nullable 안됨

    //Token 정보
    val accpToken : String,  //nullable 안됨
    val accpTokenExpiredTime : String, //nullable 안됨
    val svcpToken : String,  //nullable 안됨
    val svcpTokenExpiredTime : String,  //nullable 안됨
    val deviceAuth : String,
    //NetInfo 정보
    val vendor : String,
    val svcpApiEndpoint : String,
    val mqttUrl : String,

    //TuyaInfo 정보
    val tuyaEmail : String?,
    val tuyaPassword : String?,
    val tuyaCountryCode : String?,
    val tuyaHomeId : Long?,
    val tuyaEnable : Boolean?,

    // 기타
    val masterId : String,
    val deviceId : String,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android's Parcelable mechanism
         * looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            // Reads values in exactly the order writeToParcel writes them. Nullable Long and
            // Boolean fields come with an int presence flag, so the value is read only when the
            // flag is nonzero.
            override fun createFromParcel(parcel: Parcel): User {
                return User(
                    parcel.readString()!!,
                    parcel.readString()!!,

                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,

                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,

                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,

                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            // Array of the requested size, every slot null.
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * With no Tuya info in the response, the four Tuya fields become null but tuyaEnable
         * becomes false.
         */
        fun merge(loginRequest: AccpRequest.Login, loginResponse: AccpResponse.LoginInfo2) : User {
            return User(
                loginRequest.account,
                loginRequest.passwd,

                loginResponse.eglooTokenInfo.accpToken.token,
                loginResponse.eglooTokenInfo.accpToken.expire,
                loginResponse.eglooTokenInfo.svcpToken.token,
                loginResponse.eglooTokenInfo.svcpToken.expire,
                loginResponse.eglooTokenInfo.deviceAuth,

                loginResponse.eglooLoginInfo.vendor,
                loginResponse.eglooLoginInfo.svcpEndpoint,
                loginResponse.eglooLoginInfo.mqttUrl,

                loginResponse.tuyaLoginInfo?.name,
                loginResponse.tuyaLoginInfo?.passwd,
                loginResponse.tuyaLoginInfo?.countryCode,
                loginResponse.tuyaLoginInfo?.homeId,
                loginResponse.tuyaLoginInfo?.enable ?: false,

                loginRequest.masterId,
                loginRequest.deviceId,
            )
        }
    }

    /**
     * Throws IllegalArgumentException when the stored email differs from the request account.
     */
    fun makeAccpResponseLoginInfo2(requestLogin: AccpRequest.Login) : AccpResponse.LoginInfo2 {
        if(email != requestLogin.account) throw IllegalArgumentException()

        //NetInfo 정보
        val eglooInfo = AccpResponse.EglooLoginInfo(vendor, svcpApiEndpoint, mqttUrl)
        var tuyaInfo : AccpResponse.TuyaLoginInfo? = null

        //Token 정보
        if(DateUtils.parse(accpTokenExpiredTime).millis < DateUtils.curMillis() ||
            DateUtils.parse(svcpTokenExpiredTime).millis < DateUtils.curMillis())
            // Throws when either parsed expiry time is earlier than the current time.
            throw IllegalArgumentException()

        val accpToken = AccpData.Token(accpToken, accpTokenExpiredTime)
        val ssvcpToken = AccpData.Token(svcpToken, svcpTokenExpiredTime)

        //TuyaInfo 정보 (값이 없으면 null)
        try {
            // If any of the four non-Boolean Tuya values is null, the !! throws, the catch
            // swallows it, and tuyaInfo stays null. tuyaEnable is passed as is, even when null.
            tuyaInfo = AccpResponse.TuyaLoginInfo(tuyaEmail!!, tuyaPassword!!, tuyaCountryCode!!, tuyaHomeId!!, tuyaEnable)
        }
        catch (e : Exception) {}

        return AccpResponse.LoginInfo2(AccpResponse.EglooTokenInfo(accpToken, ssvcpToken, deviceAuth), eglooInfo, tuyaInfo)
    }

    class AlreadyExpiredTokenException : Exception()

    /**
     * A nullable string is written directly, while tuyaHomeId and tuyaEnable get a presence flag
     * first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(email) //login 정보
        parcel.writeString(password) //login 정보

        parcel.writeString(accpToken)   //Token 정보
        parcel.writeString(accpTokenExpiredTime)
        parcel.writeString(svcpToken)
        parcel.writeString(svcpTokenExpiredTime)
        parcel.writeString(deviceAuth)

        parcel.writeString(vendor)   //NetInfo 정보
        parcel.writeString(svcpApiEndpoint)
        parcel.writeString(mqttUrl)

        parcel.writeString(tuyaEmail)   //TuyaInfo 정보
        parcel.writeString(tuyaPassword)
        parcel.writeString(tuyaCountryCode)

        /**
         * For tuyaHomeId 42 the parcel gets 1 then 42. For null it gets only 0, so the reader
         * skips readLong.
         */
        if(tuyaHomeId != null) { //int.readInt 하면 Null이 0 으로 들어가버림
            parcel.writeInt(1)
            parcel.writeLong(tuyaHomeId)
        }
        else parcel.writeInt(0)
        /**
         * true writes 1,1, false writes 1,0 and null writes only 0.
         */
        if(tuyaEnable != null) { //int.readInt 하면 Null이 0 으로 들어가버림
            parcel.writeInt(1)
            parcel.writeInt(if(tuyaEnable) 1 else 0)
        }
        else parcel.writeInt(0)

        parcel.writeString(masterId) // 기타 정보
        parcel.writeString(deviceId)
    }

    /**
     * Zero means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
