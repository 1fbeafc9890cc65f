package di.builders;

import android.view.View;

import binding.BoundInstance;
import components.ViewWithFragmentComponent;
import definition.ComponentDefinition;

/**
 * Builder of {@link ViewWithFragmentComponent}.
 */
@ComponentDefinition.Builder
public interface ViewWithFragmentComponentBuilder {
  /**
   * Binds the View whose enclosing fragment scopes this component.
   */
  ViewWithFragmentComponentBuilder setView(@BoundInstance View arg0);

  /** Returns the component. */
  ViewWithFragmentComponent build();
}
