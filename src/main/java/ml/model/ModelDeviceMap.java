/*
 * Maps each Model.Device ordinal to a case number for switch statements: NNAPI is 1, GPU is 2 and
 * CPU is 3, and unset entries stay 0. Each assignment has its own try block, so a constant missing
 * at run time skips only its own entry.
 */
package ml.model;

import org.tensorflow.lite.support.model.Model;

public abstract class ModelDeviceMap {
	
	public static final int[] $SwitchMap$org$tensorflow$lite$support$model$Model$Device = new int[Model.Device.values().length];
	
	static {
		try {
			$SwitchMap$org$tensorflow$lite$support$model$Model$Device[Model.Device.NNAPI.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$tensorflow$lite$support$model$Model$Device[Model.Device.GPU.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$org$tensorflow$lite$support$model$Model$Device[Model.Device.CPU.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
	
}
