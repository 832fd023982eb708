package factories;

import android.os.Trace;

import java.util.function.Supplier;

import model.ComponentSpec;

/**
 * Makes a named component's instance through its original factory, inside a trace section
 * named after the component.
 */
public final class NamedComponentFactory implements Supplier<Object> {

    /** The kind code the caller passed, kept as given. */
    public final int kind;
    public final String name;
    /** The wrapped component, whose factory makes the instance. */
    public final ComponentSpec<?> component;

    public NamedComponentFactory(int kind, String name, ComponentSpec<?> component) {
        this.kind = kind;
        this.name = name;
        this.component = component;
    }

    @Override
    public Object get() {
        Trace.beginSection(name);
        try {
            return component.factory.get();
        } finally {
            Trace.endSection();
        }
    }
}
