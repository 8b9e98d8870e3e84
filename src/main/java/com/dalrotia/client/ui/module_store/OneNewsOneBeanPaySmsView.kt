package com.dalrotia.client.ui.module_store

import com.dalrotia.client.net.IView

/**
 * The presenter only shows content or an error; results come back through callbacks.
 */
interface OneNewsOneBeanPaySmsView : IView
