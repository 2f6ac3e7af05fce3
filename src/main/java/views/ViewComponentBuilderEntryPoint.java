package views;

/**
 * Entry point of an activity component for the components of its views; no view of the app
 * asks for one, so it declares no members.
 */
public interface ViewComponentBuilderEntryPoint {
}
