/*
 * Carries an Int code, 0 by default, and an optional message.
 */
package com.brineno.guanhuaiclient.entity

data class StoreStateEntity(var code: Int = 0, var msg: String? = null)
