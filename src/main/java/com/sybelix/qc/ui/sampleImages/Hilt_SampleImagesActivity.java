/*
 * Injects the sample-images activity once, when its context first becomes available. The injection
 * assigns the activity's Glide request manager from the singleton component's provider.
 */
package com.sybelix.qc.ui.sampleImages;

import callbacks.ComponentProvider;
import app.di.ActivityComponentImpl;

import com.sybelix.common.ui.base.BaseActivity;

public abstract class Hilt_SampleImagesActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_SampleImagesActivity() {
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // Returns early so that a repeated context callback leaves the injected field alone.
    if (injected) {
      return;
    }
    injected = true;
    // The component is later cast to the activity component implementation to reach the singleton
    // component.
    ComponentProvider component = (ComponentProvider) generatedComponent();
    ((SampleImagesActivity) this).glideRequestManager = ((ActivityComponentImpl) component).singletonComponent.glideProvider.get();
  }
}
