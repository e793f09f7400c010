/*
 * Wraps one load result as an immutable status with optional data, message and operation name.
 * Only the companion factories build it, and each one fixes the status and which fields are set.
 */
package com.mivotec.weather.modulesharedsource.utils

/**
 * What a ViewModel hands its page: the state of a load (first page, next page, or a named operation
 * [opt]) with its data and message.
 */
class StateData<T> private constructor(
    val status: Status,
    val data: T?,
    val message: String?,
    val opt: String?
) {
    /**
     * The MORE_ statuses describe loading a further page, and the OPT_ statuses a named operation.
     */
    enum class Status { LOADING, SUCCESS, FAIL, MORE_SUCCESS, MORE_EMPTY, MORE_FAIL, OPT_SUCCESS, OPT_FAIL }

    companion object {
        @JvmStatic
        fun <T> loading(data: T?): StateData<T> = StateData(Status.LOADING, data, null, null)

        @JvmStatic
        fun <T> success(data: T?): StateData<T> = StateData(Status.SUCCESS, data, null, null)

        @JvmStatic
        @JvmOverloads
        fun <T> fail(message: String?, data: T? = null): StateData<T> = StateData(Status.FAIL, data, message, null)

        @JvmStatic
        fun <T> moreSuccess(data: T?): StateData<T> = StateData(Status.MORE_SUCCESS, data, null, null)

        @JvmStatic
        fun <T> moreEmpty(data: T?): StateData<T> = StateData(Status.MORE_EMPTY, data, null, null)

        @JvmStatic
        fun <T> moreFail(message: String?, data: T?): StateData<T> = StateData(Status.MORE_FAIL, data, message, null)

        /**
         * Only the two opt factories carry an operation name; every other status leaves opt null.
         */
        @JvmStatic
        fun <T> optSuccess(opt: String, data: T?, message: String?): StateData<T> =
            StateData(Status.OPT_SUCCESS, data, message, opt)

        @JvmStatic
        fun <T> optFail(opt: String, data: T?, message: String?): StateData<T> =
            StateData(Status.OPT_FAIL, data, message, opt)
    }
}
