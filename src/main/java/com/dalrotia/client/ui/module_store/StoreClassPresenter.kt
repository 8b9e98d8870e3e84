/*
 * Presenter for the store-class screen; it adds nothing to BasePresenter.
 */
package com.dalrotia.client.ui.module_store

import com.dalrotia.client.base.BasePresenter
import com.dalrotia.client.net.IView

class StoreClassPresenter : BasePresenter<IView>()
