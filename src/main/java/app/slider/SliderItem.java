/*
 * Mutable holder for one slider entry: description, image URL, resource id and scale type, all
 * nullable.
 */
package app.slider;

import com.denzcoskun.imageslider.constants.ScaleTypes;

public final class SliderItem {
    public String description;
    public String imageUrl;
    public Integer resourceId;
    public ScaleTypes scaleType;
}
