/*
 * Abstract base joining ActivityComponent and GeneratedComponent; adds no members.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractActivityComponent implements ActivityComponent, GeneratedComponent {
}
