/*
 * Offers file and media-store helpers: stream copying, resolving a content Uri to a file path, and
 * building image or video ContentValues. It can also save a Bitmap as a JPEG in the app's external
 * Pictures directory. saveImgToSystemAlbum and saveVideoToSystemAlbum use the ContentValues
 * builders to insert MediaStore rows, then broadcast a media-scanner request. On Android Q and
 * later, when the app targets Q or later, the video path also fills the inserted entry through
 * copyFile.
 */
package com.elrivia.zysmartbulter.module.util

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtil {
    const val TAG = "fileUtil"

    /**
     * Copies the file at oldPath into out in 1444-byte chunks and closes out on every path, so
     * callers must not reuse the stream. Returns true only when the source exists and the copy
     * completes; a missing file or any exception gives false.
     */
    fun copyFile(oldPath: String, out: OutputStream): Boolean {
        var bytesum = 0
        var byteread = 0
        var inStream: InputStream? = null
        try {
            val oldfile = File(oldPath)
            if (oldfile.exists()) { //文件存在时
                inStream = FileInputStream(oldPath) //读入原文件
                val buffer = ByteArray(1444)
                // byteread holds each read's count and bytesum the running total; a 3000-byte file
                // is read as 1444, 1444, then 112.
                while (inStream.read(buffer).also { byteread = it } != -1) {
                    bytesum += byteread //字节数 文件大小
                    println(bytesum)
                    out.write(buffer, 0, byteread)
                }
                inStream.close()
                out.close()
                return true
            } else {
                val format = String.format("文件(%s)不存在。", oldPath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every path and swallows close errors, so an exception mid-copy still
            // releases both streams.
            try { inStream?.close() } catch (e: IOException) { }
            try { out.close() } catch (e: IOException) { }
        }
        return false
    }


    /**
     * 根据[Uri]获取文件路径
     */
    @SuppressLint("Range")
    fun getFileFromContentUri(context: Context, uri: Uri?): String? {
        // A null uri returns null. Otherwise the DATA column of the first row is read, and a null
        // cursor yields an empty string.
        if (null == uri) return null
        val projection = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME
        )
        val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
        if (null != cursor) {
            // The result of moveToFirst is not checked; an empty cursor makes getString throw, and
            // the catch turns that into an empty string.
            cursor.moveToFirst()
            return try {
                val data: String = cursor.getString(cursor.getColumnIndex(projection[0]))
                data
            } catch (e: Exception) {
                ""
            } finally {
                cursor.close()
            }
        }
        return ""
    }


    /**
     * Uses the file name as title and display name and sets a fixed JPEG type and orientation 0.
     * Writes the given timestamp unchanged into the taken, modified and added columns, along with
     * the absolute path and current length.
     */
    fun getImageContentValues(paramFile: File, paramLong: Long): ContentValues {
        val localContentValues = ContentValues()
        localContentValues.put(MediaStore.Images.Media.TITLE, paramFile.name)
        localContentValues.put(MediaStore.Images.Media.DISPLAY_NAME, paramFile.name)
        localContentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        localContentValues.put(MediaStore.Images.Media.DATE_TAKEN, paramLong)
        localContentValues.put(MediaStore.Images.Media.DATE_MODIFIED, paramLong)
        localContentValues.put(MediaStore.Images.Media.DATE_ADDED, paramLong)
        localContentValues.put(MediaStore.Images.Media.ORIENTATION, Integer.valueOf(0))
        localContentValues.put(MediaStore.Images.ImageColumns.DATA, paramFile.absolutePath)
        localContentValues.put(MediaStore.Images.Media.SIZE, paramFile.length())
        return localContentValues
    }

    /**
     * Same mapping as the image builder, but with an MP4 type and no orientation column.
     */
    fun getVideoContentValues(paramFile: File, paramLong: Long): ContentValues {
        val localContentValues = ContentValues()
        localContentValues.put(MediaStore.Video.Media.TITLE, paramFile.name)
        localContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, paramFile.name)
        localContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, paramLong)
        localContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, paramLong)
        localContentValues.put(MediaStore.Video.Media.DATE_ADDED, paramLong)
        localContentValues.put(MediaStore.Video.VideoColumns.DATA, paramFile.absolutePath)
        localContentValues.put(MediaStore.Video.Media.SIZE, paramFile.length())
        return localContentValues
    }

    /**
     * Writes bmp as a quality-100 JPEG named acme_ plus the current time in milliseconds. Returns
     * its absolute path, or null when the file cannot be opened or written.
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap): String? {
        val dirFile = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val dirPath = dirFile!!.absolutePath + File.separator
        val dirFiles = File(dirPath)
        if (!dirFiles.exists()) {
            dirFiles.mkdirs()
        }
        val fileName = (System.currentTimeMillis())
        val appDir = File(dirFiles, "acme_$fileName.jpg")
        return try {
            val fos = FileOutputStream(appDir)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            appDir.absolutePath
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Inserts an image row describing the file, then broadcasts a scan request with a file Uri.
     * Returns true when both steps run without throwing; any exception, such as a null imageFile
     * reaching the File constructor, gives false.
     */
    fun saveImgToSystemAlbum(imageFile: String?, context: Context): Boolean {
        try {
            val localContentResolver = context.contentResolver
            val localContentValues = getImageContentValues(File(imageFile), System.currentTimeMillis())
            val localUri =
                localContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues)
            //刷新本地媒体库
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(File(imageFile))
            intent.data = uri
            context.sendBroadcast(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun saveVideoToSystemAlbum(videoFile: String, context: Context): Boolean {
        return try {
            val localContentResolver = context.contentResolver
            val localContentValues = getVideoContentValues(File(videoFile), System.currentTimeMillis())
            val localUri = localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues)
            // The file's bytes are copied into the entry only on Q or later with a Q-or-later
            // target; on older setups the inserted row just points at the existing file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.Q) {
                var copied = false
                try {
                    val videoOs = context.contentResolver.openOutputStream(localUri!!)
                    videoOs?.let {
                        copied = copyFile(videoFile, it)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // A null output stream or a failed copy leaves copied false, so the empty
                // MediaStore entry is deleted rather than left behind.
                if (!copied) {
                    localContentResolver.delete(localUri!!, null, null)
                    return false
                }
            }
            //刷新本地媒体库
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
