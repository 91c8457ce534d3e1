package app.util5;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;

public class CrashReporter {

    public static void addBreadcrumb(Breadcrumb breadcrumb) {
        Sentry.addBreadcrumb(breadcrumb);
    }

    public static void reportException(Exception exception) {
        reportExceptionWithBreadcrumb(exception, null);
    }

    /**
     * The breadcrumb is added before capture so it goes with this event. Pass null to add none.
     */
    public static void reportExceptionWithBreadcrumb(Exception exception, Breadcrumb breadcrumb) {
        if (breadcrumb != null)
            addBreadcrumb(breadcrumb);
        Sentry.captureException(exception);
    }

    /**
     * Sends the throwable to Sentry with no extra breadcrumb.
     */
    public static void report(Throwable throwable) {
        captureException(throwable, null);
    }

    /**
     * Sends the throwable with the breadcrumb attached; pass null to add none.
     */
    public static void report(Throwable throwable, Breadcrumb breadcrumb) {
        captureException(throwable, breadcrumb);
    }

    public static void logException(Throwable throwable) {
        captureException(throwable, null);
    }

    /**
     * Adds the breadcrumb (when not null) before the capture, so it goes with this event.
     */
    public static void captureException(Throwable throwable, Breadcrumb breadcrumb) {
        if (breadcrumb != null)
            addBreadcrumb(breadcrumb);
        Sentry.captureException(throwable);
    }

    /**
     * Records the breadcrumb only; it is sent with the next captured event.
     */
    public static void log(Breadcrumb breadcrumb) {
        addBreadcrumb(breadcrumb);
    }

    public static void leaveBreadcrumb(Breadcrumb breadcrumb) {
        addBreadcrumb(breadcrumb);
    }
}
