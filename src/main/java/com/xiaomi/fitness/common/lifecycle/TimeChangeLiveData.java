package com.xiaomi.fitness.common.lifecycle;

import android.content.BroadcastReceiver;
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
     * Held weakly; the time-change receiver keeps the instance it recomputes, so it stays shared.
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
        // A clock, date or timezone change recomputes the date; the receiver is registered on the
        // application context, which outlives any one screen.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                computableLiveData.invalidate();
            }
        }, intentFilter);
        cachedInstance = new WeakReference<>(computableLiveData);
        return computableLiveData.asLiveData();
    }
}
