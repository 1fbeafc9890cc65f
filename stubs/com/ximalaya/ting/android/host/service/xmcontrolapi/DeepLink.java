// Stand-in for the Ximalaya control API (not served): opens one of the app's deep links.
package com.ximalaya.ting.android.host.service.xmcontrolapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class DeepLink {
    private DeepLink() {
    }

    public static boolean open(Context context, String uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
