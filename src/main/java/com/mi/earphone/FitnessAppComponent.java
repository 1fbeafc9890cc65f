package com.mi.earphone;

import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, and names FitnessApp as the top-level class for root input.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = FitnessApp.class)
@GeneratedEntryPoint
public interface FitnessAppComponent {
  /**
   * Called once from Hilt_FitnessApp.hiltInternalInject to fill FitnessApp's injected fields.
   */
  void inject(FitnessApp fitnessApp);
}
