package inject;

/**
 * Entry point looked up on the host activity of a fragment.
 */
public interface EntryPoint {
}
