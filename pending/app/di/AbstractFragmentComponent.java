package app.di;

import generated.GeneratedComponentMarker;
import managers.ComponentBuilderEntryPoint;
import managers.ComponentFactoryEntryPoint;
import scopes.RetainedScopeComponent;

/**
 * Base component type that combines the retained-scope, builder and factory entry points and adds
 * no members.
 */
public abstract class AbstractFragmentComponent implements RetainedScopeComponent, ComponentBuilderEntryPoint, ComponentFactoryEntryPoint, GeneratedComponentMarker {
}
