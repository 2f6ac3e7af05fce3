package youtube;

/**
 * Component contract for YoutubeActivity; it declares no injection methods.
 */
public interface YoutubeActivityComponent {
}
