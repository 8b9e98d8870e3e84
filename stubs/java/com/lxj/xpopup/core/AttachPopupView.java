// Stand-in for the XPopup library, which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * A popup opened below the view given to XPopup.Builder.atView.
 */
public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
