package di.builders;

import android.app.Service;

import binding.BoundInstance;
import components.ServiceComponent;
import definition.ComponentDefinition;

/**
 * Builder of {@link ServiceComponent}.
 */
@ComponentDefinition.Builder
public interface ServiceComponentBuilder {
  /**
   * Binds the Service instance into ServiceComponent.
   */
  ServiceComponentBuilder setService(@BoundInstance Service arg0);

  /** Returns the component. */
  ServiceComponent build();
}
