package callbacks;

/**
 * Component type that the sample images screen's inject() casts the generated component to.
 */
public interface ComponentProvider {
}
