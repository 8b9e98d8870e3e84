/*
 * Holds the route path strings used as ARouter path prefixes for each module, kept as compile-time
 * constants in a companion object so they can be read without an instance. Screens register full
 * paths that start with one of these; for example, the camera scan screen declares
 * "/MODULE_CAMERA/CameraScanActivity".
 */
package com.dalrotia.client.other

class RouteConstant {
    companion object {
        /// 主module
        const val MODULE_MAIN = "/MODULE_MAIN"

        const val HUAI_NAN_HAO = "/HUAI_NAN_HAO"
        const val MODULE_MINE = "/MODULE_MINE"
        const val NEED_LOGIN = "/NEED_LOGIN"

        const val MEDIA_CONVERGENCE = "/MEDIA_CONVERGENCE"

        const val MODULE_NEWS = "/MODULE_NEWS"

        // 学习
        const val MODULE_LEARN = "/MODULE_LEARN"

        // 审核页
        const val MODULE_REVIEW = "/MODULE_REVIEW"
        const val MODULE_VOTE = "/MODULE_VOTE"

        // 服务页
        const val MODULE_SERVICE = "/MODULE_SERVICE"
        const val MODULE_MESSAGE = "/MODULE_MESSAGE"
        const val MODULE_NICE_HUAINAN = "/MODULE_NICE_HUAINAN"

        // 互动页
        const val MODULE_INTERACTION = "/MODULE_INTERACTION"

        const val MODULE_VIDEO = "/MODULE_VIDEO"
        const val MODULE_ASK = "/MODULE_ASK"
        const val MODULE_AUDIO = "/MODULE_AUDIO"

        const val MODULE_CAMERA = "/MODULE_CAMERA"
        /**
         * Unlike the other values, this path is lower case, so any full path built on it must use
         * the same case.
         */
        const val MODULE_REPORT = "/module_report"
        const val MODULE_LIVE = "/MODULE_LIVE"
        const val MODULE_STORE = "/MODULE_STORE"
    }
}
