/*
 * Hilt builder for the fragment component: setFragment binds the given fragment so that bindings
 * in that component can inject it.
 */
package di.builders;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.DefineComponent;

/**
 * Builder of {@link FragmentComponent}.
 */
@DefineComponent.Builder
public interface FragmentComponentBuilder {
  FragmentComponentBuilder setFragment(@BindsInstance Fragment arg0);

  /** Returns the component. */
  FragmentComponent build();
}
