/*
 * Hilt builder for the view component: setView binds the given view, and build then creates the
 * component.
 */
package di.builders;

import android.view.View;

import dagger.BindsInstance;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.DefineComponent;

/**
 * Builder of {@link ViewComponent}.
 */
@DefineComponent.Builder
public interface ViewComponentBuilder {
  ViewComponentBuilder setView(@BindsInstance View arg0);

  /** Returns the component. */
  ViewComponent build();
}
