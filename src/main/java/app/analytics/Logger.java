/*
 * Wraps android.util.Log with a fixed tag and a threshold level. Each message is formatted with
 * String.format only after the level check passes, so suppressed messages cost no formatting.
 */
package app.analytics;

import android.util.Log;

import com.segment.analytics.Analytics;

public final class Logger {

  private final String tag;
  public final Analytics.LogLevel logLevel;

  public Logger(String tag, Analytics.LogLevel logLevel) {
    this.tag = tag;
    this.logLevel = logLevel;
  }

  /**
   * A message is written when the configured level sits at or after the message's level in the
   * LogLevel enum order, so a logger set to the last constant writes everything.
   */
  private boolean isLoggable(Analytics.LogLevel level) {
    return logLevel.ordinal() >= level.ordinal();
  }

  public static Logger with(Analytics.LogLevel logLevel) {
    return new Logger("Analytics", logLevel);
  }

  public void verbose(String message, Object... args) {
    if (isLoggable(Analytics.LogLevel.VERBOSE)) {
      Log.v(tag, String.format(message, args));
    }
  }

  public void debug(String message, Object... args) {
    if (isLoggable(Analytics.LogLevel.DEBUG)) {
      Log.d(tag, String.format(message, args));
    }
  }

  public void info(String message, Object... args) {
    if (isLoggable(Analytics.LogLevel.INFO)) {
      Log.i(tag, String.format(message, args));
    }
  }

  public void error(Throwable e, String message, Object... args) {
    if (isLoggable(Analytics.LogLevel.INFO)) {
      Log.e(tag, String.format(message, args), e);
    }
  }

  /**
   * Returns a new logger with the same threshold and the tag "Analytics-" plus the given suffix;
   * this instance is left unchanged.
   */
  public Logger withTag(String tag) {
    return new Logger("Analytics-" + tag, logLevel);
  }


}
