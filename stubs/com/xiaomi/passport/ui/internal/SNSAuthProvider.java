// Stand-in for the passport UI SDK's third-party sign-in provider base: names the provider and keeps the token it brings back.
package com.xiaomi.passport.ui.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class SNSAuthProvider {
    private static final String PREFS = "passport_sns_tokens";
    public final String name;

    protected SNSAuthProvider(String name) {
        this.name = name;
    }

    public abstract String getAppId(Context context);

    public abstract int getIconRes();

    /** The request code this provider's sign-in page answers under. */
    public int getRequestCode() {
        return 0x7000 + (name.hashCode() & 0xff);
    }

    public abstract void startLogin(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /** Keeps the provider's access token for the passport's third-party sign-in. */
    protected void storeSnsToken(Context context, String token) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(name, token).apply();
    }

}
