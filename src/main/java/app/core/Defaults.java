/*
 * Exposes one shared DefaultsImpl instance as an implicit static constant of the interface.
 */
package app.core;

import app.impl.DefaultsImpl;

public interface Defaults {
    Defaults impl = new DefaultsImpl();
}
