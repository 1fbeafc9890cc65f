/*
 * Receives the favourites mid list and a code, then either fails the callback or asks
 * impl.executeAsync to play that list from index, with PlayFavouriteListResultHandler passing the
 * Bundle result back to the same callback.
 */
package com.xiaomi.ability.music.api

import android.os.Bundle

class PlayFavouriteListHandler(
    private val callback: (Boolean, Int?, String?) -> Unit,
    private val impl: QMusicApiImpl,
    private val index: Int
) : (java.util.ArrayList<String>?, Int?) -> Unit {
    override fun invoke(midList: java.util.ArrayList<String>?, code: Int?) {
        // Code 7 is checked before the list, so it wins even when a list came back.
        if (code == 7) {
            callback(false, code, "Login first");
        } else if (midList.isNullOrEmpty()) {
            impl.onError?.invoke("com.tencent.qqmusic", 5);

            callback(false, 5, "Not Source.");
        } else {
            val params = Bundle();
            params.putInt("index", index);
            params.putStringArrayList("midList", midList);

            impl.executeAsync("playSongMidAtIndex", params,
                PlayFavouriteListResultHandler(callback, impl)
            );
        }
    }
}
