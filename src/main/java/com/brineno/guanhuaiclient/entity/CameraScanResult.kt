package com.brineno.guanhuaiclient.entity

/**
 * Text of a decoded QR code, posted on EventBus by the scan screen.
 */
data class CameraScanResult(var result: String = "")
