/*
 * Wraps one optional StoreUserInfoEntity in the field user, null by default.
 */
package com.brineno.guanhuaiclient.entity

data class StoreUserEntity(var user: StoreUserInfoEntity? = null)
