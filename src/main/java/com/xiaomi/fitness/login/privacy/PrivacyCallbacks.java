/*
 * Entry point on the activity component; Hilt_PrivacyActivity casts its component to this type to
 * inject a PrivacyActivity's fields.
 */
package com.xiaomi.fitness.login.privacy;

import dagger.hilt.android.components.ActivityComponent;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PrivacyActivity.class)
public interface PrivacyCallbacks {
  void inject(PrivacyActivity privacyActivity);
}
