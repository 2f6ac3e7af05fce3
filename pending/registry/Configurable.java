/*
 * A transformer that can also map one Config to another.
 */
package registry;

import config.Config;

public interface Configurable extends Transformer {
    Config configure(Config config);
}
