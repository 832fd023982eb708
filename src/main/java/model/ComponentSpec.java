package model;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Describes a component: its optional name, the interfaces it provides, what it depends on, how
 * and when it is instantiated, the factory that makes its instance and the events it publishes.
 */
public final class ComponentSpec<T> {

    /** The component's name, or null for an unnamed component. */
    public final String name;
    public final Set<Class<?>> providedInterfaces;
    public final Set<Class<?>> dependencies;
    /** When the instance is made, as a code. */
    public final int instantiation;
    /** The kind of component, as a code. */
    public final int type;
    /** Makes the component's instance. */
    public final Supplier<T> factory;
    public final Set<Class<?>> publishedEvents;

    public ComponentSpec(String name, Set<Class<?>> providedInterfaces,
            Set<Class<?>> dependencies, int instantiation, int type, Supplier<T> factory,
            Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
