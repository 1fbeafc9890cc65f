/*
 * Shows one phone account as a card in one of two layouts, chosen once at construction from the
 * passport_card_mode attribute. Callers pass an account to update, which fills the avatar, title
 * and subtitle from the account's registered user info, and register an OnActionListener to hear
 * taps. The card is its own click listener and forwards taps only in small mode, passing along the
 * account last given to update.
 */
package com.xiaomi.passport.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiaomi.account.passportsdk.account_sso.R;
import com.xiaomi.passport.ui.data.PhoneAccount;
import com.xiaomi.passport.ui.settings.utils.NetworkCircleImageSaver;

import java.io.File;

public class PhoneCard extends FrameLayout implements View.OnClickListener {

    /**
     * Decodes the avatar from the local file that NetworkCircleImageSaver maps the address to. It
     * returns null when that file is absent, is not a regular file, or cannot be decoded, so the
     * caller can fall back to a default image.
     */
    @Nullable
    private static Bitmap getUserAvatarFileBitmap(@NonNull Context context, @Nullable String avatarAddress) {
        File file = NetworkCircleImageSaver.getDefaultNetworkImageCacheFile(context, avatarAddress);
        if (file != null && file.isFile() && file.exists()) {
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        return null;
    }

    public interface OnActionListener {
        void onCardClick(@NonNull View view, @NonNull PhoneAccount phoneAccount);
    }

    /**
     * True when passport_card_mode is 0 or unset, since getInt defaults to 0. It never changes
     * after construction because the layout is inflated only once.
     */
    private boolean mIsBigMode;
    /**
     * Account last passed to update; onClick hands this object to the listener.
     */
    private PhoneAccount mPhoneAccount;
    private OnActionListener mOnActionListener;

    private ImageView mAvatarImage;
    private TextView mTitleText;
    private TextView mSubTitleText;

    public PhoneCard(@NonNull Context context) {
        super(context);

        initView(context, null);
    }

    public PhoneCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public PhoneCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray phoneAccountCardAttrs = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.Passport_PhoneAccountCard, 0, 0);
        // Mode 0 selects the big layout; any other value, for example 1, selects the small one.
        mIsBigMode = phoneAccountCardAttrs.getInt(R.styleable.Passport_PhoneAccountCard_passport_card_mode, 0) == 0;
        // Recycled right after the single read, before inflation, because a TypedArray must be
        // returned once it is no longer used.
        phoneAccountCardAttrs.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The three ids below are looked up in whichever layout was inflated; in big mode update
        // never writes the subtitle view.
        inflater.inflate(mIsBigMode ? R.layout.passport_layout_phone_card_big : R.layout.passport_layout_phone_card_small, this);
        mTitleText = findViewById(R.id.card_title);
        mSubTitleText = findViewById(R.id.card_sub_title);
        mAvatarImage = findViewById(R.id.card_title_avatar);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Big cards ignore taps; only small cards report them.
        if (mIsBigMode) {
            return;
        }
        if (mOnActionListener == null)
            return;

        mOnActionListener.onCardClick(view, mPhoneAccount);
    }

    public void setOnActionListener(@Nullable OnActionListener listener) {
        mOnActionListener = listener;
    }

    /**
     * Stores the account for later clicks and refills the views from it; calling it again
     * overwrites the previous content.
     */
    public void update(@NonNull PhoneAccount phoneAccount) {
        mPhoneAccount = phoneAccount;

        // Set user avatar
        if (mPhoneAccount.canShowUserAvatar()) {
            Bitmap avatarBitmap = getUserAvatarFileBitmap(getContext(), mPhoneAccount.registerUserInfo.avatarAddress);
            if (avatarBitmap != null) {
                mAvatarImage.setImageBitmap(avatarBitmap);
            } else {
                mAvatarImage.setImageResource(R.drawable.passport_ic_user_avatar_default);
            }
        } else {
            mAvatarImage.setImageResource(R.drawable.passport_auth_logo);
        }

        // Set title and phone number
        if (mIsBigMode) {
            // Big mode shows only the phone number, and shows it as the title.
            mTitleText.setText(phoneAccount.registerUserInfo.phone);
        } else {
            if (mPhoneAccount.canShowUserName()) {
                String userName = mPhoneAccount.registerUserInfo.userName;
                // A null or empty user name falls back to the masked user id, so a userName of ""
                // displays maskedUserId.
                if (TextUtils.isEmpty(userName)) {
                    userName = mPhoneAccount.registerUserInfo.maskedUserId;
                }
                mTitleText.setText(userName);
            } else {
                // When the name may not be shown, a fixed string resource takes its place.
                mTitleText.setText(R.string.passport_user_name_phone_number);
            }
            mSubTitleText.setText(phoneAccount.registerUserInfo.phone);
        }
    }
}
