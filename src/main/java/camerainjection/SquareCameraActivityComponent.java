package camerainjection;

/**
 * Component type that the square camera screen's inject() casts the generated component to.
 */
public interface SquareCameraActivityComponent {
}
