// Stand-in for the XPopup library, which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup shown in a Dialog whose content is this view. The first show() inflates
 * getImplLayoutId() into it and calls onCreate(); later calls show the same dialog again.
 */
public abstract class BasePopupView extends FrameLayout {

    /** Set by XPopup.Builder: the popup opens below this view, or centred when null. */
    public View atView;

    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (atView != null) {
                // Right edge under the anchor's right edge, so a popup from a right-hand icon stays on screen.
                int[] at = new int[2];
                atView.getLocationInWindow(at);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.TOP | Gravity.END;
                lp.x = atView.getRootView().getWidth() - at[0] - atView.getWidth();
                lp.y = at[1] + atView.getHeight();
                window.setAttributes(lp);
            }
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
