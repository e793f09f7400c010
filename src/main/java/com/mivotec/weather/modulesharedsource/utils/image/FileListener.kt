/*
 * Callbacks for a downloaded file on success, or onFile when there is none.
 */
package com.mivotec.weather.modulesharedsource.utils.image

import java.io.File

interface FileListener {
    fun onSuccess(file: File)
    fun onFile()
}
