/*
 * Tables that turn the ordinal of a Lottie mask mode or layer type into a small case number, so a
 * switch can branch on the table value. Mask modes get 1 to 4 and layer types get 1 to 7. Each
 * assignment sits in its own try that swallows NoSuchFieldError. If a constant is absent at run
 * time, its slot stays 0 and the other entries are still filled.
 */
package animation.lottie;

import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.layer.Layer;

public abstract class LottieSwitchMaps {
    /**
     * There is one slot per ordinal, and a slot that is never assigned stays 0, which matches no
     * case number.
     */
    public static final int[] $SwitchMap$com$airbnb$lottie$model$content$Mask$MaskMode = new int[Mask.MaskMode.values().length];
    public static final int[] $SwitchMap$com$airbnb$lottie$model$layer$Layer$LayerType;

    static {
        try {
            // The slot at MASK_MODE_NONE's ordinal holds 1, and the next three lines give SUBTRACT
            // 2, INTERSECT 3 and ADD 4.
            $SwitchMap$com$airbnb$lottie$model$content$Mask$MaskMode[Mask.MaskMode.MASK_MODE_NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$airbnb$lottie$model$content$Mask$MaskMode[Mask.MaskMode.MASK_MODE_SUBTRACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$airbnb$lottie$model$content$Mask$MaskMode[Mask.MaskMode.MASK_MODE_INTERSECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$airbnb$lottie$model$content$Mask$MaskMode[Mask.MaskMode.MASK_MODE_ADD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The layer-type order is SHAPE 1, PRE_COMP 2, SOLID 3, IMAGE 4, NULL 5, TEXT 6 and
        // UNKNOWN 7.
        $SwitchMap$com$airbnb$lottie$model$layer$Layer$LayerType = new int[Layer.LayerType.values().length];
        try {
            $SwitchMap$com$airbnb$lottie$model$layer$Layer$LayerType[Layer.LayerType.SHAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$airbnb$lottie$model$layer$Layer$LayerType[Layer.LayerType.PRE_COMP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$airbnb$lottie$model$layer$Layer$LayerType[Layer.LayerType.SOLID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$airbnb$lottie$model$layer$Layer$LayerType[Layer.LayerType.IMAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$airbnb$lottie$model$layer$Layer$LayerType[Layer.LayerType.NULL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$airbnb$lottie$model$layer$Layer$LayerType[Layer.LayerType.TEXT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$airbnb$lottie$model$layer$Layer$LayerType[Layer.LayerType.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }

}
