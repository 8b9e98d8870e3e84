package com.brineno.guanhuaiclient.entity

/**
 * The saved channel order of a plate, as the JSON text the channel editor stores.
 */
data class ChannelListEntity(var content: String? = null)
