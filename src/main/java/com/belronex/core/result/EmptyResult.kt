package com.belronex.core.result

import errors.AppError

/** The outcome of a step that gives no data: done, or failed with its error. */
sealed class EmptyResult {
    data object Success : EmptyResult()

    data class Error(val error: AppError? = null) : EmptyResult()
}
