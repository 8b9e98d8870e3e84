// Stand-in for the iPlayer engine, not served here; plays nothing.
package com.android.iplayer.model

enum class PlayerState {
    STATE_RESET, STATE_PREPARE, STATE_START, STATE_PLAY, STATE_PAUSE, STATE_COMPLETION, STATE_ERROR
}
