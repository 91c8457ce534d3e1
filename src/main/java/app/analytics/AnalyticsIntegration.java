/*
 * Base class for an analytics integration. Every callback, from payloads and settings to activity
 * lifecycle events, flush and reset, is an empty no-op, so a subclass overrides only the events it
 * handles. Instances are built through the nested factory, which receives the settings and the
 * Analytics instance.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.segment.analytics.Analytics;
import com.segment.analytics.integrations.c_2;
import com.segment.analytics.integrations.d_2;
import com.segment.analytics.integrations.e_2;
import com.segment.analytics.u_2;

public abstract class AnalyticsIntegration<T> {

  public void onPayload(com.segment.analytics.integrations.a_2 payload) {
  }
  public void reset() {
  }

  public void onSettings(com.segment.analytics.integrations.b_2 payload) {
  }
  public void onTrack(c_2 payload) {
  }
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }
  public void onActivityStarted(Activity activity) {
  }
  public void onActivityResumed(Activity activity) {
  }
  public void onActivityPaused(Activity activity) {
  }
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }
  public void onActivityStopped(Activity activity) {
  }
  public void onActivityDestroyed(Activity activity) {
  }
  public void flush() {
  }

  public void onScreen(d_2 payload) {
  }
  public void onGroup(e_2 payload) {
  }



  /**
   * Builds an integration from its settings; key() returns the string that identifies this
   * factory.
   */
  public interface IntegrationFactory {
    AnalyticsIntegration<?> create(u_2 settings, Analytics analytics);

    String key();
  }

}
