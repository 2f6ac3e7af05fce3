/*
 * A callback that receives the FormComponentView an event concerns.
 */
package app.events;

import app.form.FormComponentView;

public interface EventListener {
  void onEvent(FormComponentView component);
}
