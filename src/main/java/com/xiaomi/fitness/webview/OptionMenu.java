/*
 * Holds the items a web page sends for its menu, each with title, icon, type, share type, two
 * flags and a start and end percent. Only index can be set from outside; the other fields are read
 * through getters.
 */
package com.xiaomi.fitness.webview;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The pop-up menu a web page asks for: its items as parsed from the page's JSON.
 */
public class OptionMenu implements Serializable {

    /**
     * Serializable as well, so the items list can be written along with the enclosing menu.
     */
    public static class MenuItem implements Serializable {
        public int index;
        private String title;
        private String icon;
        private String type;
        private String shareType;
        private boolean disabled;
        private boolean cancelable;
        private float startPercent;
        private float endPercent;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public boolean isDisabled() {
            return disabled;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public float getStartPercent() {
            return startPercent;
        }

        public float getEndPercent() {
            return endPercent;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * True only when shareType equals OptionButton.SHARE_TYPE_SCREEN_SHORT; a null or empty
         * shareType gives false.
         */
        public boolean isShareTypeScreenShot() {
            return !TextUtils.isEmpty(shareType) && OptionButton.SHARE_TYPE_SCREEN_SHORT.equals(shareType);
        }
    }

    /** An item shown in the title bar's own pop-up menu. */
    public static class PopupMenuItem extends MenuItem {
    }

    private List<MenuItem> items;

    /**
     * Returns the list as stored, which is null when the items were never filled.
     */
    public List<MenuItem> getItems() {
        return items;
    }
}
