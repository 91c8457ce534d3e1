package app.token;

import app.api.payload.FirebaseTokenHolder;
import app.session.SessionViewModel;
import app.util5.CrashReporter;

import me.codeline.library.core.manager.BreadCrumb;

/**
 * Waits briefly, logs the current token and requests it again if none is stored.
 */
public class TokenRefreshThread extends Thread {

  private final SessionViewModel session;

  public TokenRefreshThread(SessionViewModel session) {
    this.session = session;
  }

  @Override
  public void run() {

    // Wait five seconds before checking the token.
    try {
      Thread.sleep(5000);
    } catch (InterruptedException e) {
      // An interrupt only cuts the wait short; the check still runs.
      e.printStackTrace();
    }

    CrashReporter.log(BreadCrumb.createInfoBreadcrumb(

        new BreadCrumb.Entry(BreadCrumb.Key.TOKEN_SCHEDULER, "token: " + FirebaseTokenHolder.getToken()),
        new BreadCrumb.Entry(BreadCrumb.Key.TOKEN_SCHEDULER, session)

    ));

    // Check whether a token is stored.
    if (FirebaseTokenHolder.getToken() == null || FirebaseTokenHolder.getToken().isEmpty()) {

      // No token yet: request it again through the session.
      if (session != null) {
        FirebaseTokenHolder.fetchToken(session.getMessages());
      }
    }
  }
}
