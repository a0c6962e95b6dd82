/*
 * Helpers that move images between Android bitmaps, JPEG bytes, files, Base64 text and rendered
 * views, and that crop and rotate bitmaps. Every function stands alone and shares no state, so
 * they can be called in any order. Bytes from convertBitmapToBytes can be read back by
 * convertBytesToBitmap or decodeResizingBitmap, or turned into text by encodeBytesToBase64.
 */
package com.zennedex.egloo.core.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Base64
import android.view.View

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object BitmapUtils {
    @JvmStatic
    fun decodeResizingBitmap(bytes: ByteArray, inSampleSize: Int): Bitmap {
        val options = BitmapFactory.Options()
        // The decoder keeps one pixel in each inSampleSize step per axis, so 4 turns a 4000x3000
        // image into 1000x750.
        options.inSampleSize = inSampleSize

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }

    fun saveBitmapToFile(bitmap: Bitmap, savePath: String?): Boolean {
        val file = File(savePath)
        var out: OutputStream? = null
        return try {
            file.createNewFile()
            out = FileOutputStream(file)
            // A false result from compress is turned into an exception so that the catch block
            // deletes the partial file and the function returns false.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) throw IOException("Bitmap compression did not complete")
            true
        } catch (ex: Exception) {
            file.delete()
            ex.printStackTrace()
            false
        } finally {
            // Closing happens in its own try so that a close failure is only logged and does not
            // change the result.
            out?.let {
                try {
                    it.close()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                }
            }
        }
    }


    @JvmStatic
    fun convertViewToBitmap(v: View): Bitmap {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        val bitmap = Bitmap.createBitmap(
            v.width,
            v.height,
            Bitmap.Config.ARGB_8888
        )
        v.draw(Canvas(bitmap))
        return bitmap
    }


    /**
     * bitmap을 받아서 사각형 테두리대로 사진 잘라서 리턴해주는 함수
     */
    @JvmStatic
    fun cropBitmap(bitmap: Bitmap?, rect: Rect, paddingPx: Int? = null): Bitmap? {
        return if (bitmap != null) {
            // The padding grows every side, so rect (10,10,50,50) with padding 5 becomes
            // (5,5,55,55).
            val paddingRect = paddingPx?.run{
                Rect(rect.left-this, rect.top-this, rect.right+this, rect.bottom+this)
            } ?: Rect(rect)
            val width = bitmap.width
            val height = bitmap.height
            // The original is returned only when the padded rect is both wider and taller than the
            // bitmap.
            if (width < paddingRect.width() && height < paddingRect.height()) {
                bitmap
            } else {
                // Each edge is clamped to the bitmap, so left -5 becomes 0 and right 120 on a
                // 100-wide bitmap becomes 100.
                paddingRect.left = if (paddingRect.left < 0) 0 else paddingRect.left
                paddingRect.top = if (paddingRect.top < 0) 0 else paddingRect.top
                paddingRect.right = if (paddingRect.right > bitmap.width) bitmap.width else paddingRect.right
                paddingRect.bottom = if (paddingRect.bottom > bitmap.height) bitmap.height else paddingRect.bottom
                Bitmap.createBitmap(bitmap, paddingRect.left, paddingRect.top, paddingRect.width(), paddingRect.height())
            }

        } else {
            null
        }
    }


    /**
     * 비트맵을 받아서 회전한 비트맵을 리턴해주는 함수
     */
    fun rotateBitmap(bitmap: Bitmap, rotate: Float): Bitmap {
        val matrix = Matrix()
        // With the matrix, createBitmap sizes the output to the rotated bounds, so 90 degrees
        // turns 400x300 into 300x400.
        matrix.postRotate(rotate)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    //비트맵 -> byteArray
    @JvmStatic
    fun convertBitmapToBytes(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // The JPEG output has no alpha, so transparent pixels are lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    //byteArray -> 비트맵
    fun convertBytesToBitmap(bytes: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    //bytes -> base64
    @JvmStatic
    fun encodeBytesToBase64(bytes: ByteArray?): String {
        // Flag 0 is Base64.DEFAULT, which breaks lines in the output.
        return Base64.encodeToString(bytes, 0)
    }

}
