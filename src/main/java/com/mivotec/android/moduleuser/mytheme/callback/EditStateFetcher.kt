/*
 * Lets a component ask whether theme editing is currently active.
 */
package com.mivotec.android.moduleuser.mytheme.callback

interface EditStateFetcher {
    fun isEditState(): Boolean
}
