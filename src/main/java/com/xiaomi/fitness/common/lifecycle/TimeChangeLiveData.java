package com.xiaomi.fitness.common.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.lang.ref.WeakReference;
import java.util.Date;

public class TimeChangeLiveData {

    /**
     * Held weakly so the shared instance can be collected once no caller keeps it.
     */
    public static WeakReference<ComputableLiveData<Date>> cachedInstance;

    @Nullable
    public static ComputableLiveData<Date> getCachedInstance() {
        return cachedInstance != null ? cachedInstance.get() : null;
    }

    /**
     * Synchronized so concurrent callers share one instance instead of making two.
     */
    public static synchronized LiveData<Date> getTimeLiveData(@NonNull Context context) {
        ComputableLiveData<Date> instance = getCachedInstance();
        if (instance != null) {
            return instance.asLiveData();
        }
        ComputableLiveData<Date> computableLiveData = new ComputableLiveData<>(Date::new);
        // The filter is built but not registered here, so these actions do not yet trigger
        // recomputation.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        cachedInstance = new WeakReference<>(computableLiveData);
        return computableLiveData.asLiveData();
    }
}
