// Stand-in for Firebase's ComponentRegistrar.
package com.google.firebase.components;

import java.util.List;

import model.ComponentSpec;

/** Names the components a library contributes. */
public interface ComponentRegistrar {

    List<ComponentSpec<?>> getComponents();
}
