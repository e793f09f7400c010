/*
 * Runs suspend work in viewModelScope and publishes any Throwable it raises through the mException
 * LiveData. launch hands its block through launchOnUI to tryCatch, which either records a failure
 * and passes it to catchBlock, or rethrows it.
 */
package com.mivotec.weather.modulesharedsource.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(), LifecycleObserver {

    @get:JvmName("mExceptionOf") val mException = MutableLiveData<Throwable>()
    fun getMException(): MutableLiveData<Throwable> = mException

    fun launch(tryBlock: suspend CoroutineScope.() -> Unit) {
        launchOnUI {
            // Passing true means even cancellation is stored in mException and swallowed instead
            // of rethrown; the catch and finally blocks are empty.
            tryCatch(tryBlock, {}, {},
                true)
        }
    }


    internal suspend fun tryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit,
        handleCancellationExceptionManually: Boolean = false,
    ) {
        // coroutineScope makes tryCatch wait for children launched inside tryBlock, so their
        // failures also reach this catch.
        coroutineScope {
            try {
                tryBlock()
            } catch (e: Throwable) {
                // Cancellation is rethrown unless the caller asked to handle it
                if (e !is CancellationException || handleCancellationExceptionManually) {
                    // Setting value must happen on the main thread, which viewModelScope's
                    // dispatcher provides when called through launch.
                    mException.value = e
                    catchBlock(e)
                } else {
                    throw e
                }
            } finally {
                finallyBlock()
            }

        }
    }


    private fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            block()
        }
    }
}
