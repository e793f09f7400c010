/*
 * Downloads one image through Glide on a background thread and hands the resulting local file, or
 * a failure signal, to a FileListener on the UI thread.
 */
package com.mivotec.weather.modulesharedsource.utils.image

import android.content.Context
import android.os.AsyncTask
import com.bumptech.glide.Glide
import java.io.File

class GlideDownloadImageTask(private val context: Context, private val mListener: FileListener) :
    AsyncTask<String?, Void?, File?>() {

    /**
     * Only strings[0] is read, and any exception leaves file null, so a failure reaches
     * onPostExecute as a null result rather than as an error.
     */
    override fun doInBackground(vararg strings: String?): File? {
        var file: File? = null

        try {
            // Int.MIN_VALUE requests the original image size
            file = Glide.with(context).downloadOnly()
                .load(strings[0])
                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()

        } catch (e: Exception) {
        }
        return file
    }

    /**
     * A null result calls onFile; otherwise onSuccess gets the file.
     */
    override fun onPostExecute(file: File?) {
        if (file == null) {
            mListener.onFile()
        } else {
            mListener.onSuccess(file)
        }
    }
}
