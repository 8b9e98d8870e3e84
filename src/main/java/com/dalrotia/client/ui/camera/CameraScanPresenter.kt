/*
 * Presenter for the camera scan screen; it adds nothing to BasePresenter.
 */
package com.dalrotia.client.ui.camera

import com.dalrotia.client.base.BasePresenter

class CameraScanPresenter : BasePresenter<CameraScanView>()
