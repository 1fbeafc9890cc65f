package di.builders;

import binding.BoundInstance;
import components.ActivityRetainedComponent;
import definition.ComponentDefinition;

/**
 * Builder of {@link ActivityRetainedComponent}.
 */
@ComponentDefinition.Builder
public interface ActivityRetainedComponentBuilder {
  /**
   * Binds the retained manager instance into ActivityRetainedComponent.
   */
  ActivityRetainedComponentBuilder setActivityRetainedManager(
      @BoundInstance dagger.hilt.android.internal.managers.l_2 arg0);

  /** Returns the component. */
  ActivityRetainedComponent build();
}
