package com.dalrotia.client.net

import com.dalrotia.client.http.exception.ApiException

/**
 * What a presenter may ask of its screen. BaseActivity and BaseFragment answer each of these.
 */
interface IView {
    fun showLoading() {}

    fun showContent() {}

    fun showError(ex: ApiException?) {}

    fun toastMessage(msg: String?) {}
}
