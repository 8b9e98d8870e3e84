// Stand-in for the XPopup library, which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * A popup in the middle of the screen.
 */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
