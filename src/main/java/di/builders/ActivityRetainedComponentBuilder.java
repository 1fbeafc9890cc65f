/*
 * Hilt builder for the activity-retained component: the saved-state handle holder passed in is
 * bound into it, and build then creates the component.
 */
package di.builders;

import dagger.BindsInstance;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.DefineComponent;

/**
 * Builder of {@link ActivityRetainedComponent}.
 */
@DefineComponent.Builder
public interface ActivityRetainedComponentBuilder {
  ActivityRetainedComponentBuilder setActivityRetainedManager(
      @BindsInstance dagger.hilt.android.internal.managers.SavedStateHandleHolder arg0);

  /** Returns the component. */
  ActivityRetainedComponent build();
}
