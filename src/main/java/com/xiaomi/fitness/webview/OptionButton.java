/*
 * Serializable description of a page's option menu: a list of MenuItem entries, each holding a
 * type plus display and share details and a percent range. Only the type is assigned in the code
 * here, through the constructor; the other private fields have no setters and keep their default
 * values unless set by other means.
 */
package com.xiaomi.fitness.webview;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class OptionButton implements Serializable {

    public static class MenuItem implements Serializable {
        private float endPercent;
        private String icon;
        private String shareType;
        public MenuItem(String type) {
           this.type = type;
        }
        public float getEndPercent() {
            return endPercent;
        }

        public String getIcon() {
            return icon;
        }
        public String getShareType() {
            return shareType;
        }

        public float getStartPercent() {
            return startPercent;
        }

        public String getType() {
            return type;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public boolean isDisabled() {
            return disabled;
        }

        /**
         * A null or empty share type gives false; otherwise the comparison with
         * SHARE_TYPE_SCREEN_SHORT is exact and case-sensitive.
         */
        public boolean isShareTypeScreenShot() {
            if (TextUtils.isEmpty(shareType)) {
                return false;
            }
            return SHARE_TYPE_SCREEN_SHORT.equals(shareType);
        }

        public int index;

        private String type;

        private boolean disabled;

        private float startPercent;

        private boolean cancelable;

        private String badge;
    }

    public static final String SHARE_TYPE_SCREEN_SHORT = "screenshot";

    private List<MenuItem> items;

    public List<MenuItem> getItems() {
        // Returns the stored list itself, which is null unless set elsewhere, since nothing here
        // assigns it.
        return this.items;
    }
}
