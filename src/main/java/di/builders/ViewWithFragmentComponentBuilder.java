/*
 * Hilt builder for the component of views that sit inside fragments: setView binds the given view,
 * and build then creates the component.
 */
package di.builders;

import android.view.View;

import dagger.BindsInstance;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.DefineComponent;

/**
 * Builder of {@link ViewWithFragmentComponent}.
 */
@DefineComponent.Builder
public interface ViewWithFragmentComponentBuilder {
  ViewWithFragmentComponentBuilder setView(@BindsInstance View arg0);

  /** Returns the component. */
  ViewWithFragmentComponent build();
}
