/*
 * Builds the colon-separated text that a new device reads from a QR code during setup, and renders
 * any string as a QR bitmap. generateQrCodeForAddDevice joins the network credentials and email
 * with the SIM or configured country, the UI language, the default Joda time zone id, an install
 * key and a vendor. Only the first three fields go through percent-style escaping of ':' and '%'.
 * generateQrCodeBitmap sets a UTF-8 character set only when the text needs it.
 */
package com.zennedex.egloo.core.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.telephony.TelephonyManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.Locale
import org.joda.time.DateTimeZone
import timber.log.Timber

object QrCodeUtils {
    @JvmStatic
    fun generateQrCodeForAddDevice(context: Context, email: String, ssid: String, pwd: String, installKey: String, vendor: String): String {
        val languageCode = getLanguageCode(context)
        val realLocale = getRealLocale(context)
        val timeZoneId = DateTimeZone.getDefault().id
        val qrCode = checkSpecialCharacters(ssid) + ":8:" +
                checkSpecialCharacters(pwd) + ":" +
                checkSpecialCharacters(email) + ":" +
                realLocale + ":" +
                languageCode + ":" +
                timeZoneId + ":" +
                installKey + ":" +
                vendor

        Timber.e("[QrCodeHelper][generateQrCodeForAddDevice] qr code is generated")

        return qrCode
    }

    // Prefixes every ':' and '%' with '%'
    private fun checkSpecialCharacters(ori: String): String {
        var tempString = ori
        var i = 0
        // After an insertion the index moves past both the new '%' and the original character, so
        // no character is escaped twice. For example, "5%" becomes "5%%", and the loop stops at
        // the new length.
        while (i < tempString.length) {
            if (tempString[i] == ':' || tempString[i] == '%') {
                tempString = tempString.substring(0, i) + "%" + tempString.substring(i, tempString.length)
                i++
            }
            i++
        }
        return tempString
    }

    @JvmStatic
    fun getRealLocale(context: Context): String {
        var localeCode: String? = null
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
        if (telephonyManager is TelephonyManager) {
            localeCode = telephonyManager.simCountryIso
            if (localeCode == null || localeCode.trim().isEmpty()) {
                localeCode = null
            }
        }

        localeCode = if (localeCode == null || localeCode.isBlank()) {
            Timber.e("[QrCodeHelper][getLanguageCode] can not search real locale")
            val configuration = context.resources.configuration
            configuration.locale.country.uppercase()
        } else {
            localeCode.uppercase()
        }

        Timber.e("[QrCodeHelper][getLanguageCode] locale code is $localeCode")

        return localeCode
    }

    @JvmStatic
    fun getLanguageCode(context: Context): String {
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val configuration = context.resources.configuration
            configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }

        var languageCode = locale.language.uppercase()
        if (languageCode == "JA") {
            languageCode = "JP"
        }
        Timber.e("[QrCodeHelper][getLanguageCode] language code is $languageCode")

        return languageCode
    }

    @JvmStatic
    @Throws(WriterException::class)
    fun generateQrCodeBitmap(strQrCode: String, w: Int, h: Int): Bitmap {
        val multiFormatWriter = MultiFormatWriter()
        val encoding = guessAppropriateEncoding(strQrCode)
        val hints = if (encoding != null) mapOf(EncodeHintType.CHARACTER_SET to encoding) else null
        val bitMatrix = multiFormatWriter.encode(strQrCode, BarcodeFormat.QR_CODE, w, h, hints)
        val barcodeEncoder = BarcodeEncoder()
        return barcodeEncoder.createBitmap(bitMatrix)
    }

    /**
     * Returns "UTF-8" at the first character above 0xFF, otherwise null. For example, "é" (0xE9)
     * still gives null and stays in the default set.
     */
    private fun guessAppropriateEncoding(contents: CharSequence): String? {
        for (element in contents) {
            if (element.code > 0xFF) {
                return "UTF-8"
            }
        }
        return null
    }
}
