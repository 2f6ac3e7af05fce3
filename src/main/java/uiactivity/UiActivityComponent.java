package uiactivity;

/**
 * Component contract for UiActivity; it declares no injection methods.
 */
public interface UiActivityComponent {
}
