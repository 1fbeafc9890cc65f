package com.mi.earphone;

import injection.ComponentDefinition;
import install.InstallIn;
import rootinput.GeneratesRootInput;
import scopes.AppSingletonComponent;

/**
 * Installed in AppSingletonComponent, and names FitnessApp as the top-level class for root input.
 */
@InstallIn(AppSingletonComponent.class)
@GeneratesRootInput(topLevelClass = FitnessApp.class)
@ComponentDefinition
public interface FitnessAppComponent {
  /**
   * Called once from Hilt_FitnessApp.hiltInternalInject to fill FitnessApp's injected fields.
   */
  void inject(FitnessApp fitnessApp);
}
