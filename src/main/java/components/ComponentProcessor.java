/*
 * Copies a registrar's components into a new list in the same order, replacing each one that has a
 * name with a rebuilt spec whose factory is a NamedComponentFactory wrapping the original spec.
 * Components without a name pass through unchanged.
 */
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import factories.NamedComponentFactory;
import model.ComponentSpec;

/** Rebuilds the named components of a registrar around a wrapping factory. */
public final class ComponentProcessor  {

  public final List<ComponentSpec<?>> processComponents(
      ComponentRegistrar registrar) {
    Iterable<ComponentSpec<?>> registeredComponents = registrar.getComponents();
    List<ComponentSpec<?>> components = new ArrayList<>();
    for (ComponentSpec<?> component : registeredComponents) {
      String name = component.name;
      if (name != null) {
        NamedComponentFactory factory = new NamedComponentFactory(2, name, component);
        // Every field except the factory is copied from the original spec.
        component = new ComponentSpec<>(name, component.providedInterfaces, component.dependencies,
            component.instantiation, component.type, factory, component.publishedEvents);
      }
      components.add(component);
    }
    return components;
  }
}
