/*
 * Singleton created eagerly by a static initializer; its static isEnabled returns true on every
 * call.
 */
package auth.user;

public final class FeatureToggle {

  private static FeatureToggle instance;

  private FeatureToggle() {
  }

  public static FeatureToggle getInstance() {
    return instance;
  }

  public static boolean isEnabled() {
    return true;
  }

  static {
    instance = new FeatureToggle();
  }
}
