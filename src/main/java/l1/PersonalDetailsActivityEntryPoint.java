package l1;

/**
 * Entry point type that the personal details screen's inject() casts the generated component to.
 */
public interface PersonalDetailsActivityEntryPoint {
}
