package injectors;

/**
 * Entry point type that the my-quotes screen's inject() casts the generated component to.
 */
public interface MyQuotesEntryPoint {
}
