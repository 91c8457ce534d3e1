/*
 * Turns each auth operation into a request object, configures it with the app, user and callbacks
 * it needs, and submits it through the inherited doWrite or doRead. Every submitted task is
 * wrapped by withUnsupportedFallback, so a failure with UnsupportedApiCallException re-runs the
 * request's fallback call. Construction submits one background InitCallable and keeps its future,
 * which createFuture hands back on every later call. A UserCallback or DeleteCallback is
 * registered as both result callback and error listener, while a ResultCallback is registered only
 * as result callback. buildUser is a static helper that assembles a DefaultFirebaseUser from a
 * zzfa response, and linkWithCredential is the one method that chooses a request type from the
 * credential's class.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzf;
import com.google.android.gms.internal.firebase_auth.zzfa;
import com.google.android.gms.internal.firebase_auth.zzfj;
import com.google.android.gms.internal.firebase_auth.zzfr;
import com.google.android.gms.internal.firebase_auth.zzgm;
import com.google.android.gms.internal.firebase_auth.zzk;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import auth.ActionCodeSettings;
import auth.AuthCredential;
import auth.AuthResult;
import auth.EmailAuthCredential;
import auth.FirebaseUser;
import auth.PhoneAuthCredential;
import auth.PhoneVerificationResult;
import auth.SignInMethodQueryResult;
import auth.UserProfileChangeRequest;

import auth.user.DefaultFirebaseUser;
import auth.user.DeleteCallback;
import auth.user.ProviderUserInfoImpl;
import auth.user.ResultCallback;
import auth.user.UserCallback;
import auth.user.UserInfoConverter;
import auth.user.UserMetadata;

import core.FirebaseApp;

public final class AuthClient2 extends AuthApiBase<AuthOptions> {

    /**
     * Read by createFuture to build the InitCallable, so it must be assigned before the
     * constructor calls createFuture.
     */
    private final Context context;
    /**
     * AuthOptions value handed to InitCallable together with context.
     */
    private final AuthOptions user;
    /**
     * Future of the single background initialization; it is null only while the constructor runs,
     * which is how createFuture tells the first call from later ones.
     */
    private final Future<UserResult<AuthOptions>> initFuture;

    AuthClient2(Context context, AuthOptions user) {
        this.context = context;
        this.user = user;
        // Assigned last because createFuture reads context and user and checks this field: here
        // initFuture is still null, so a new InitCallable is submitted and its future is stored.
        this.initFuture = createFuture();
    }

    /**
     * Chains UnsupportedFallback onto task, so the returned task mirrors the original outcome, or,
     * when the original failed with UnsupportedApiCallException, becomes the task of call's
     * fallback call.
     */
    @VisibleForTesting
    private final <ResultT> Task<ResultT> withUnsupportedFallback(Task<ResultT> task, AuthApiCall<AuthClient, ResultT> call) {
        return task.continueWithTask(new UnsupportedFallback(this, call));
    }

    /**
     * Null arguments make checkNotNull throw NullPointerException. The provider list always starts
     * with a ProviderUserInfoImpl built from the whole response with provider id "firebase",
     * followed by one entry per element of zzj(). A null or empty zzj() leaves only that first
     * entry, and two linked providers give a list of three.
     */
    @VisibleForTesting
    static DefaultFirebaseUser buildUser(FirebaseApp app, zzfa userResponse) {

        Preconditions.checkNotNull(app);
        Preconditions.checkNotNull(userResponse);
        List providerInfos = new ArrayList<>();

        providerInfos.add(new ProviderUserInfoImpl(userResponse, "firebase"));
        List<zzfj> providerList = userResponse.zzj();
        if (providerList != null && !providerList.isEmpty()) {

            for (int i = 0; i < providerList.size(); i++) {
                providerInfos.add(new ProviderUserInfoImpl(providerList.get(i)));
            }
        }

        DefaultFirebaseUser firebaseUser = new DefaultFirebaseUser(app, providerInfos);
        firebaseUser.setMetadata(new UserMetadata(userResponse.zzh(), userResponse.zzg()));
        firebaseUser.setNewUser(userResponse.zzi());
        firebaseUser.setDefaultOAuthCredential(userResponse.zzl());
        firebaseUser.setInfoList(UserInfoConverter.convertList(userResponse.zzm()));
        return firebaseUser;
    }

    /**
     * Like the other request methods, this builds the call through chained setters whose result is
     * cast back to the concrete request type, then submits it with doWrite.
     */
    public final Task<AuthResult> signInWithEmailCredential(FirebaseApp app, FirebaseUser user, EmailAuthCredential emailAuthCredential, UserCallback callback) {
        EmailRequest apiCall = (EmailRequest)(new EmailRequest(emailAuthCredential)
            .setApp(app))
            .setUser(user)
            .setCallback(callback)
            .setErrorListener(callback);
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    /**
     * The phone credential and the extra string both go to PhoneRequest for the given user.
     */
    public final Task<AuthResult> linkWithPhoneCredential(FirebaseApp app, FirebaseUser user, PhoneAuthCredential phoneAuthCredential, String string, UserCallback callback) {
        PhoneRequest apiCall = (PhoneRequest)(new PhoneRequest(phoneAuthCredential, string)
            .setApp(app))
            .setUser(user)
            .setCallback(callback)
            .setErrorListener(callback);
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    /**
     * Returns the stored future once the constructor has assigned it. The only submission happens
     * during construction, on the executor obtained from zzf.zza().zza(zzk.zzb).
     */
    @Override
    final Future<UserResult<AuthOptions>> createFuture() {

        if (this.initFuture != null) {
            return this.initFuture;
        } else {
            Context context = this.context;
            AuthOptions user2 = this.user;
            InitCallable callable = new InitCallable(user2, context);
            return zzf.zza().zza(zzk.zzb).submit(callable);
        }
    }

    /**
     * One of only two methods here submitted through doRead instead of doWrite; the other is
     * verifyPhoneNumber. No user or callback is attached to this call.
     */
    public final Task<SignInMethodQueryResult> fetchSignInMethods(FirebaseApp app, String string, String string2) {
        FetchSignInMethodsOperation call = (FetchSignInMethodsOperation)new FetchSignInMethodsOperation(string, string2).setApp(app);
        return withUnsupportedFallback(this.doRead(call), call);
    }

    /**
     * The three strings go to CredentialRequest unchanged, and only the ResultCallback is
     * attached, with no error listener.
     */
    public final Task<AuthResult> createUserWithEmail(FirebaseApp app, String string, String string2, String string3, ResultCallback callback) {
        CredentialRequest apiCall = (CredentialRequest)(new CredentialRequest(string, string2, string3)
            .setApp(app))
            .setCallback(callback);
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    public final Task<Void> sendPasswordResetEmail(FirebaseApp app, String string, ActionCodeSettings actionCodeSettings, String string2) {
        // This mutates the caller's ActionCodeSettings before the call is built. If the same
        // settings object is later passed to sendSignInLink, its request type is overwritten with
        // EMAIL_SIGNIN. A null settings object throws NullPointerException here.
        actionCodeSettings.setRequestType(zzgm.PASSWORD_RESET);
        // The literal "sendPasswordResetEmail" becomes the API name that EmailActionCall reports.
        EmailActionCall apiCall = (EmailActionCall)((new EmailActionCall(string, actionCodeSettings, string2, "sendPasswordResetEmail")))
            .setApp(app);
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    public final Task<AuthResult> signInWithCredential(FirebaseApp app, AuthCredential authCredential, String string, ResultCallback callback) {
        SignInWithCredentialOperation apiCall = (SignInWithCredentialOperation)(new SignInWithCredentialOperation(authCredential, string)
            .setApp(app))
            .setCallback(callback);
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    public final Task<AuthResult> signInWithEmail(FirebaseApp app, EmailAuthCredential emailAuthCredential, ResultCallback callback) {
        EmailSignInCall apiCall = (EmailSignInCall)((new EmailSignInCall(emailAuthCredential))
            .setApp(app))
            .setCallback(callback);
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    public final Task<PhoneVerificationResult> verifyPhoneNumber(FirebaseApp firebaseApp, FirebaseUser user, String string, UserCallback callback) {
        PhoneNumberRequest apiCall = (PhoneNumberRequest)(new PhoneNumberRequest(string)
            .setApp(firebaseApp))
            .setUser(user)
            .setCallback(callback)
            .setErrorListener(callback);
        return withUnsupportedFallback(this.doRead(apiCall), apiCall);
    }

    /**
     * Any null argument throws NullPointerException before the user's providers are inspected.
     */
    public final Task<AuthResult> linkWithCredential(FirebaseApp firebaseApp, FirebaseUser user, AuthCredential authCredential, UserCallback callback) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(authCredential);
        Preconditions.checkNotNull(user);
        Preconditions.checkNotNull(callback);
        List<String> strings = user.getProviderIds();
        // Linking a provider the user already has fails at once. If getProviderIds() contains the
        // credential's provider, the task fails with the exception mapped from status 17015 and no
        // request is sent. A null provider list skips this check.
        if (strings != null && strings.contains(authCredential.getProvider())) {
            return Tasks.forException(ErrorMapper.toException(new Status(17015)));
        } else if (authCredential instanceof EmailAuthCredential) {
            EmailAuthCredential emailAuthCredential = (EmailAuthCredential)authCredential;
            // Email credentials split on isEmailLink(): a credential that is not a link builds
            // LinkRequest, and an email-link credential builds ReauthRequest.
            if (!emailAuthCredential.isEmailLink()) {
                LinkRequest apiCall = (LinkRequest)(((new LinkRequest(emailAuthCredential))
                    .setApp(firebaseApp))
                    .setUser(user)
                    .setCallback(callback)
                    .setErrorListener(callback));
                return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
            } else {
                ReauthRequest apiCall = (ReauthRequest)(((new ReauthRequest(emailAuthCredential))
                    .setApp(firebaseApp))
                    .setUser(user)
                    .setCallback(callback)
                    .setErrorListener(callback));
                return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
            }

        } else if (authCredential instanceof PhoneAuthCredential) {
            // Phone credentials get their own PhoneLinkRequest.
            PhoneAuthCredential phoneAuthCredential = (PhoneAuthCredential)authCredential;
            PhoneLinkRequest apiCall = (PhoneLinkRequest)(((new PhoneLinkRequest(phoneAuthCredential))
                .setApp(firebaseApp))
                .setUser(user)
                .setCallback(callback)
                .setErrorListener(callback));
            return withUnsupportedFallback(this.doWrite(apiCall), apiCall);

        } else {
            Preconditions.checkNotNull(firebaseApp);
            Preconditions.checkNotNull(authCredential);
            Preconditions.checkNotNull(user);
            Preconditions.checkNotNull(callback);
            // Every other credential class falls through to GenericCredentialRequest.
            GenericCredentialRequest apiCall = (GenericCredentialRequest)(((new GenericCredentialRequest(authCredential))
                .setApp(firebaseApp))
                .setUser(user)
                .setCallback(callback)
                .setErrorListener(callback));
            return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
        }
    }

    /**
     * Wraps a UserProfileChangeRequest in PhoneUpdateRequest; the resulting task carries no value.
     */
    public final Task<Void> updatePhoneCredential(FirebaseApp firebaseApp, FirebaseUser user, UserProfileChangeRequest profileChangeRequest, UserCallback callback) {
        PhoneUpdateRequest apiCall = (PhoneUpdateRequest)(((new PhoneUpdateRequest(profileChangeRequest))
            .setApp(firebaseApp))
            .setUser(user)
            .setCallback(callback)
            .setErrorListener(callback));
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    public final Task<AuthResult> signInWithPhone(FirebaseApp firebaseApp, PhoneAuthCredential phoneAuthCredential, String string, ResultCallback callback) {
        PhoneSignInRequest apiCall = (PhoneSignInRequest)(new PhoneSignInRequest(phoneAuthCredential, string)
            .setApp(firebaseApp))
            .setCallback(callback);
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    /**
     * The parameter order differs from the other sign-in methods: the callback comes before the
     * string, and the string is handed to SignInAnonymouslyOperation.
     */
    public final Task<AuthResult> signInWithCustomToken(FirebaseApp firebaseApp, ResultCallback callback, String string) {
        SignInAnonymouslyOperation apiCall = (SignInAnonymouslyOperation)(new SignInAnonymouslyOperation(string)
            .setApp(firebaseApp))
            .setCallback(callback);
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    /**
     * No app, user or callback is set; only the version string travels with the call.
     */
    public final Task<Void> setUiVersion(String string) {
        SetUiVersionCall apiCall = new SetUiVersionCall(string);
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    /**
     * No FirebaseApp is attached, and the DeleteCallback serves as both callback and error
     * listener.
     */
    public final Task<Void> deleteUser(FirebaseUser firebaseUser, DeleteCallback deleteCallback) {
        DeleteUserOperation apiCall = (DeleteUserOperation)(((new DeleteUserOperation())
            .setUser(firebaseUser)
            .setCallback(deleteCallback))
            .setErrorListener(deleteCallback));
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    /**
     * Returns nothing, so the outcome reaches the caller only through the verification callbacks,
     * which are registered along with the given Activity and Executor.
     */
    public final void signInWithProvider(FirebaseApp firebaseApp, zzfr request, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Activity activity, Executor executor) {
        ProviderSignInRequest apiCall = (ProviderSignInRequest)((new ProviderSignInRequest(request))
            .setApp(firebaseApp))
            .setVerificationCallbacks(callbacks, activity, executor);
        withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    /**
     * The result type is Object, so callers must cast whatever AuthStateRequest completes with.
     */
    public final Task<Object> verifyPasswordResetCode(FirebaseApp firebaseApp, String string, String string2) {
        AuthStateRequest apiCall = (AuthStateRequest)(new AuthStateRequest(string, string2)
            .setApp(firebaseApp));
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    public final Task<AuthResult> signInWithIdpCredential(FirebaseApp firebaseApp, String string, String string2, String string3, ResultCallback callback) {
        IdpSignInRequest apiCall = (IdpSignInRequest)(new IdpSignInRequest(string, string2, string3)
            .setApp(firebaseApp))
            .setCallback(callback);
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    public final Task<Void> sendSignInLink(FirebaseApp firebaseApp, String string, ActionCodeSettings actionCodeSettings, String string2) {
        // Same flow as sendPasswordResetEmail, but it writes EMAIL_SIGNIN onto the passed settings
        // and names the call "sendSignInLinkToEmail".
        actionCodeSettings.setRequestType(zzgm.EMAIL_SIGNIN);
        EmailActionCall apiCall = (EmailActionCall)(new EmailActionCall(string, actionCodeSettings, string2, "sendSignInLinkToEmail")).setApp(firebaseApp);
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    /**
     * The three strings go to ProfileUpdateRequest in the order they were received.
     */
    public final Task<AuthResult> updateProfile(FirebaseApp firebaseApp, FirebaseUser user, String string, String string2, String string3, UserCallback callback) {
        ProfileUpdateRequest apiCall = (ProfileUpdateRequest)(((new ProfileUpdateRequest(string, string2, string3))
            .setApp(firebaseApp))
            .setUser(user)
            .setCallback(callback)
            .setErrorListener(callback));
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }

    /**
     * The credential and string go to EmailLinkUpdateRequest for the given user.
     */
    public final Task<AuthResult> updateEmailCredential(FirebaseApp firebaseApp, FirebaseUser user, AuthCredential authCredential, String string, UserCallback callback) {
        EmailLinkUpdateRequest apiCall = (EmailLinkUpdateRequest)(((new EmailLinkUpdateRequest(authCredential, string))
            .setApp(firebaseApp))
            .setUser(user)
            .setCallback(callback)
            .setErrorListener(callback));
        return withUnsupportedFallback(this.doWrite(apiCall), apiCall);
    }




}
