package app.di;

import components.ActivityLevelComponent;
import generated.GeneratedComponentMarker;

/**
 * Base activity-level component type with no members of its own.
 */
public abstract class AbstractActivityComponent implements ActivityLevelComponent, GeneratedComponentMarker {
}
