/*
 * Turns network results into BaseData objects that carry a State. executeRequest runs a suspend
 * block and derives the state from the returned numeric code. executeFileRequest streams a
 * ResponseBody to a path through the private disk writer. It then builds a BaseData whose code,
 * data, message and state all follow from whether that write succeeded.
 */
package com.elrivia.zysmartbulter.module.mvvm

import com.elrivia.zysmartbulter.App
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.module.base.BaseData
import com.elrivia.zysmartbulter.module.base.State
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody

open class BaseRepository {
    companion object {
        const val TAG = "repository"
    }

    /**
     * Creates any missing parent directories, then copies the body's byte stream into the file in
     * 4096-byte chunks. Returns true only when the whole stream was written and flushed, and false
     * when an IOException occurs while opening or copying.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody, savePath: String): Boolean {
        try {
            val file = File(savePath)
            val parentFile: File? = file.parentFile
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs()
            }
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val fileReader = ByteArray(4096)
                body.contentLength()
                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)
                while (true) {
                    val read = inputStream.read(fileReader)
                    // read returns -1 only at end of stream; a partial read, say 1000 bytes,
                    // writes just those 1000 bytes from the buffer.
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                return true
            } catch (e: IOException) {
                e.printStackTrace();
            } finally {
                // Both streams are closed on success and on failure, so the file handle is
                // released before the result is returned.
                inputStream?.close()
                outputStream?.close()
            }
            return false
        } catch (e: IOException) {
            return false;
        }
    }

    /**
     * 执行网络请求，并根据返回码设置请求状态
     */
    suspend fun <T : Any> executeRequest(block: suspend () -> BaseData<T>): BaseData<T> {
        val result = block()
        // Code 0 maps to Success, 5 to TokenExpired, and any other code, e.g. 3, to Error;
        // whatever state the block set is overwritten.
        result.state = when (result.code) {
            0 -> State.Success
            5 -> State.TokenExpired
            else -> State.Error
        }
        return result;
    }

    /**
     * 将响应体写入文件，并返回写入结果
     */
    suspend fun executeFileRequest(resultBody: ResponseBody, path: String): BaseData<String> {
        val isWrite = writeResponseBodyToDisk(resultBody, path)
        return BaseData<String>().apply {
            // A failed write gives code 1, null data and Error state; a successful one gives code
            // 0 with the saved path. Both messages come from string resources through the App
            // instance.
            code = if (isWrite) 0 else 1
            data = if (isWrite) path else null
            msg = if (isWrite) App.getInstance().getString(R.string.downloaded_success) else App.getInstance().getString(R.string.download_failure)
            state = if (isWrite) State.Success else State.Error
        }
    }
}
