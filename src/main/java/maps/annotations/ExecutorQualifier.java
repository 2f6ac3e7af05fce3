package maps.annotations;

/**
 * Marker annotation with no members that qualifies the executor of the third dispatcher.
 */
public @interface ExecutorQualifier {
}
