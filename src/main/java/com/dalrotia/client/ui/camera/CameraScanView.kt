/*
 * View contract for the camera scan screen; it adds nothing to IView.
 */
package com.dalrotia.client.ui.camera

import com.dalrotia.client.net.IView

interface CameraScanView : IView
