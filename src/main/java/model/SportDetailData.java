package model;

import android.text.TextUtils;

/**
 * One name and value shown by a SportDetailItemView, with how the value is styled.
 */
public class SportDetailData {
    public String name;
    public String value;
    public boolean ltrText;
    public boolean boldValue;

    public SportDetailData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** Nothing to show: neither a name nor a value. */
    public boolean isEmpty() {
        return TextUtils.isEmpty(name) && TextUtils.isEmpty(value);
    }

    /** The value is laid out left to right whatever the locale, as for numbers. */
    public boolean isLtrText() {
        return ltrText;
    }

    public boolean isBoldValue() {
        return boldValue;
    }
}
