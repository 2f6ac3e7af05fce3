/*
 * Creates the ComponentViewModel that holds an activity's retained component. create looks up an
 * AppComponent from the stored context through RetainedComponentEntryPoint and builds a b_2 from
 * its self field. It gives that b_2 a fresh StateHolder in f, then wraps its d field in a new
 * ApplicationComponent.
 */
package inject;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.AppComponent;
import app.di.ApplicationComponent;

/**
 * Factory for the view model that holds the retained component.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
  public final Context context;

  public ViewModelFactory(ComponentActivity cl) {
    context = cl;
  }

  @Override
  public final ViewModel create(
      Class modelClass,
		CreationExtras extras) {
      StateHolder stateHolder = 
		new StateHolder();
		AppComponent component = (AppComponent) com.bumptech.glide.d_2.i(
			context, RetainedComponentEntryPoint.class
		);
      com.google.android.gms.measurement.internal.b_2 builder = new com.google.android.gms.measurement.internal.b_2(
          component.self,
          0
        );
      builder.f = stateHolder;
      ApplicationComponent retainedComponent = new ApplicationComponent((AppComponent) builder.d);
      return new ComponentViewModel(retainedComponent);
  }
}
