// Stand-in for the XPopup library, which no registry here serves: only the members this app calls.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateAlphaFromTop
}
