/*
 * Runs one of two activity actions chosen by type. Type 0 treats the activity as a CameraActivity
 * and calls r with an empty list, and any other type treats it as an ImagePickerActivity and calls
 * s.
 */
package imagepicker.tasks;

import androidx.appcompat.app.AppCompatActivity;

import com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.util.ArrayList;

public final class PickerAction implements ActivityTask {

    public final int type;

    public final AppCompatActivity activity;

    public PickerAction(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        int i = type;
        AppCompatActivity appCompatActivity = activity;
        // The cast throws ClassCastException when the activity does not match the type, for
        // example type 1 paired with a CameraActivity.
        switch (i){
            case 0: {
                ((CameraActivity) appCompatActivity).r(new ArrayList<>());
                return;
            }
            default: {
                ((ImagePickerActivity) appCompatActivity).s();
                return;
            }
        }
    }
}
