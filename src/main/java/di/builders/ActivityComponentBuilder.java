/*
 * Hilt builder for the activity component: setActivity binds the given activity into the
 * component, and build then creates it.
 */
package di.builders;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.DefineComponent;

/**
 * Builder of {@link ActivityComponent}.
 */
@DefineComponent.Builder
public interface ActivityComponentBuilder {
  ActivityComponentBuilder setActivity(@BindsInstance Activity arg0);

  /** Returns the component. */
  ActivityComponent build();
}
