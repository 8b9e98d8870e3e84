// Stand-in for the XPopup library, which no registry here serves: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

    /**
     * Only atView takes effect here; the other options are accepted and ignored.
     */
    public static class Builder {
        private View atView;

        public Builder(Context context) {
        }

        public Builder hasStatusBarShadow(boolean shadow) {
            return this;
        }

        public Builder isCoverSoftInput(boolean cover) {
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.atView = atView;
            return popup;
        }
    }
}
