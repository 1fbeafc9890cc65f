package injector;

import com.xiaomi.fitness.baseui.common.CommonBaseActivity;

import dagger.hilt.InstallIn;

/**
 * Entry point through which the activity component injects CommonBaseActivity.
 */
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CommonBaseActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ActivityInjector {
  void injectCommonBaseActivity(CommonBaseActivity commonBaseActivity);
}
