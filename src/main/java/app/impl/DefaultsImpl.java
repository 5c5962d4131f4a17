package app.impl;

import app.core.Defaults;

/**
 * The shared Defaults instance.
 */
public class DefaultsImpl implements Defaults {
}
