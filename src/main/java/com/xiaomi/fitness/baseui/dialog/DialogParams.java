/*
 * Holds every setting a dialog is built from and carries it across restarts as a Parcelable.
 * Builders fill the package-private fields and the dialog reads them back. writeToParcel and the
 * Parcel constructor must visit the fields in exactly the same order, since Parcel data has no
 * field names. Text can be given as a resource id or a literal. The nested DialogDescriptionString
 * lets a title or description carry a resource id with format arguments, a plural, or plain text,
 * resolved later against a Context.
 */
package com.xiaomi.fitness.baseui.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class DialogParams implements Parcelable {
    String mDialogName;
    boolean mButtonVertical;

    /**
     * -1 marks that no item is preselected.
     */
    int mItemsCheckedIndex = -1;

    int mPositiveButtonTextId;
    int mNeutralButtonTextId;
    int mNegativeButtonTextId;
    int mDialogTitleId;
    int mDialogDescriptionId;
    int mHtmlContentId;
    /**
     * Defaults are cancelable and cancel-on-back true, and cancel-on-touch-outside false.
     */
    boolean mCancelable = true;
    boolean mCanceledOnTouchOutside;
    boolean mCancelOnBackPressed = true;

    @LayoutRes
    int mCustomLayoutId;
    @LayoutRes
    int mCustomTitleId;

    DialogDescriptionString mDialogTitleString;
    DialogDescriptionString mDescriptionString;
    String mPositiveButtonText;
    String mNeutralButtonText;
    String mNegativeButtonText;

    /**
     * Not written to the Parcel, like mDialogTheme, so a copy rebuilt from a Parcel has this null
     * and the theme 0.
     */
    View mCustomView;

    String[] mItems;
    boolean[] mItemsChoices;

    @StyleRes
    int mDialogTheme;

    public DialogParams(String tag) {
        this.mDialogName = tag;
    }

    /**
     * Reads in the same order writeToParcel writes. Adding a field means adding it at the same
     * position in both, or every later value is read from the wrong offset.
     */
    public DialogParams(Parcel in) {
        mDialogName = in.readString();
        mButtonVertical = (in.readByte() != 0);

        mPositiveButtonTextId = in.readInt();
        mNeutralButtonTextId = in.readInt();
        mNegativeButtonTextId = in.readInt();
        mDialogTitleId = in.readInt();
        mDialogDescriptionId = in.readInt();
        mHtmlContentId = in.readInt();
        mCancelable = (in.readByte() != 0);
        mCanceledOnTouchOutside = (in.readByte() != 0);
        mCancelOnBackPressed = (in.readByte() != 0);

        mCustomLayoutId = in.readInt();
        mCustomTitleId = in.readInt();

        // Description comes before title here and in writeToParcel. This is the reverse of the
        // field declarations, but both sides agree.
        mDescriptionString = in.readParcelable(DialogDescriptionString.class.getClassLoader());
        mDialogTitleString = in.readParcelable(DialogDescriptionString.class.getClassLoader());

        mItems = in.createStringArray();
        mItemsCheckedIndex = in.readInt();
        mItemsChoices = in.createBooleanArray();

        mPositiveButtonText = in.readString();
        mNeutralButtonText = in.readString();
        mNegativeButtonText = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(mDialogName);
        dest.writeByte((byte) (mButtonVertical ? 1 : 0));

        dest.writeInt(mPositiveButtonTextId);
        dest.writeInt(mNeutralButtonTextId);
        dest.writeInt(mNegativeButtonTextId);
        dest.writeInt(mDialogTitleId);
        dest.writeInt(mDialogDescriptionId);
        dest.writeInt(mHtmlContentId);
        dest.writeByte((byte) (mCancelable ? 1 : 0));
        dest.writeByte((byte) (mCanceledOnTouchOutside ? 1 : 0));
        dest.writeByte((byte) (mCancelOnBackPressed ? 1 : 0));

        dest.writeInt(mCustomLayoutId);
        dest.writeInt(mCustomTitleId);

        dest.writeParcelable(mDescriptionString, flags);
        dest.writeParcelable(mDialogTitleString, flags);

        dest.writeStringArray(mItems);
        dest.writeInt(mItemsCheckedIndex);
        dest.writeBooleanArray(mItemsChoices);

        dest.writeString(mPositiveButtonText);
        dest.writeString(mNeutralButtonText);
        dest.writeString(mNegativeButtonText);
    }

    public static final Creator<DialogParams> CREATOR = new Creator<DialogParams>() {
        @Override
        public DialogParams createFromParcel(Parcel in) {
            return new DialogParams(in);
        }

        @Override
        public DialogParams[] newArray(int size) {
            return new DialogParams[size];
        }
    };

    /**
     * Text that may not be resolvable until a Context exists: either a literal, or a string
     * resource with format arguments, optionally a plural resource.
     */
    public static class DialogDescriptionString implements Parcelable {
        public int resId;
        public boolean plural = false;
        public CharSequence text;
        public Object[] formatArgs;

        public DialogDescriptionString(int resId, Object... formatArgs) {
            super();
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        public DialogDescriptionString(CharSequence text) {
            super();
            this.text = text;
        }

        public DialogDescriptionString(boolean plural, int resId, Object... formatArgs) {
            super();
            this.plural = plural;
            this.resId = resId;
            this.formatArgs = formatArgs;
        }

        public CharSequence getText() {
            return text;
        }

        /**
         * Literal text wins whenever it is set. Otherwise, for a plural, formatArgs[0] is both the
         * quantity and the only format argument: with a plural resId and formatArgs {3}, this
         * calls getQuantityString(resId, 3, 3). A plural with no args throws
         * ArrayIndexOutOfBoundsException, and a non-Integer first arg throws ClassCastException.
         */
        public String resolve(@NonNull Context context) {
            if (text != null) {
                return text.toString();
            }
            boolean useText = plural;
            Resources res = context.getResources();
            if (useText) {
                return res.getQuantityString(resId, (int) formatArgs[0], formatArgs[0]);
            } else {
                return res.getString(resId, formatArgs);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.resId);
            // A null formatArgs is written as a null array and read back as null. Each argument
            // must be a type Parcel can write, or writeArray throws.
            dest.writeArray(this.formatArgs);
            dest.writeInt(this.plural ? 1 : 0);
            // always written so the reader stays aligned when text is null
            dest.writeString(text != null ? text.toString() : null);
        }

        public static final Creator<DialogDescriptionString> CREATOR =
                new Creator<DialogDescriptionString>() {
                    @Override
                    public DialogDescriptionString createFromParcel(Parcel source) {
                        return new DialogDescriptionString(source);
                    }

                    @Override
                    public DialogDescriptionString[] newArray(int size) {
                        return new DialogDescriptionString[size];
                    }
                };

        public DialogDescriptionString(Parcel in) {
            this.resId = in.readInt();
            this.formatArgs = in.readArray(Object.class.getClassLoader());
            this.plural = in.readInt() == 1 ? true : false;
            // Only the String form of text is carried, so any styling spans on a CharSequence are
            // lost after a round trip.
            this.text = in.readString();
        }
    }
}
