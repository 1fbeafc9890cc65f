package di.builders;

import android.app.Activity;

import binding.BoundInstance;
import components.ActivityComponent;
import definition.ComponentDefinition;

/**
 * Builder of {@link ActivityComponent}.
 */
@ComponentDefinition.Builder
public interface ActivityComponentBuilder {
  /**
   * Binds the Activity so bindings in ActivityComponent can inject it.
   */
  ActivityComponentBuilder setActivity(@BoundInstance Activity arg0);

  /** Returns the component. */
  ActivityComponent build();
}
