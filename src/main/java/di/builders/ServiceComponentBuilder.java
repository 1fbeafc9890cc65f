/*
 * Hilt builder for the service component: setService binds the given service, and build then
 * creates the component.
 */
package di.builders;

import android.app.Service;

import dagger.BindsInstance;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.DefineComponent;

/**
 * Builder of {@link ServiceComponent}.
 */
@DefineComponent.Builder
public interface ServiceComponentBuilder {
  ServiceComponentBuilder setService(@BindsInstance Service arg0);

  /** Returns the component. */
  ServiceComponent build();
}
