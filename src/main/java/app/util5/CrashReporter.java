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
}
