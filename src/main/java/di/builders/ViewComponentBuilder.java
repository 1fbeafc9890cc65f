package di.builders;

import android.view.View;

import binding.BoundInstance;
import components.ViewComponent;
import definition.ComponentDefinition;

/**
 * Builder of {@link ViewComponent}.
 */
@ComponentDefinition.Builder
public interface ViewComponentBuilder {
  /**
   * Binds the View so ViewComponent bindings can inject it.
   */
  ViewComponentBuilder setView(@BoundInstance View arg0);

  /** Returns the component. */
  ViewComponent build();
}
