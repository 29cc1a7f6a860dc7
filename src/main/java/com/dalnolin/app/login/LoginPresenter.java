/*
 * The hosting screen forwards its activity result to onActivityResult. That reaches the Facebook
 * callback registered in the constructor. On success a Graph "me" request fetches five profile
 * fields. The Parse lookup or insert then runs on the io scheduler and the user reaches the view
 * on the main thread. Cancel only dismisses progress, while errors go through onLoginFailed.
 */
package com.dalnolin.app.login;

import android.content.Intent;
import android.os.Bundle;

import com.arellomobile.mvp.InjectViewState;
import com.dalnolin.app.base.mvp.BasePresenter;
import com.dalnolin.mapping.parse.UserDataMapper;
import com.dalnolin.model.entities.User;
import com.dalnolin.util.events.DataChangedEvent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Facebook login: the Facebook profile finds or creates the Parse CPUser, which is stored
 * locally and handed to the view. Any failure hands the view a null user.
 */
@InjectViewState
public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * All Facebook login results for this presenter pass through this manager; the same instance
     * is registered and later unregistered.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public LoginPresenter() {
        // Registered once per presenter and removed in onDestroy, so the shared LoginManager stops
        // calling back into a destroyed presenter.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                loadFacebookProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                // Cancelling only dismisses progress; unlike a failure, the view is not handed a
                // null user.
                getViewState().progressDismiss();
            }

            @Override
            public void onError(FacebookException error) {
                onLoginFailed();
            }
        });
    }

    @Override
    public void onDestroy() {
        LoginManager.getInstance().unregisterCallback(callbackManager);
        super.onDestroy();
    }

    /**
     * Must be called from the view's onActivityResult, or the Facebook callbacks above never fire.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void loadFacebookProfile(AccessToken accessToken) {
        getViewState().showProgressDialog();
        // A null profile means the Graph request failed, and it is treated like any other login
        // failure.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (profile, response) -> {
            if (profile == null) {
                onLoginFailed();
                return;
            }
            // The blocking Parse calls run on the io scheduler and the result is delivered on the
            // main thread; any exception thrown, such as a ParseException, ends in onLoginFailed.
            saveRxSubscription(Observable.fromCallable(() -> loadOrCreateUser(profile))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        getViewState().progressDismiss();
                        getViewState().onUserCreatedOrLoaded(user);
                    }, error -> onLoginFailed()));
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * The CPUser with this Facebook id, created from the profile on the first login.
     */
    private User loadOrCreateUser(JSONObject profile) throws ParseException {
        String facebookId = profile.optString("id");
        // A blocking query, so this method must stay off the main thread.
        List<ParseObject> found = ParseQuery.getQuery("CPUser").whereEqualTo("facebookId", facebookId).find();
        ParseObject parseUser;
        // No match creates the user; if several records share the Facebook id, the first one
        // returned is used.
        if (found.isEmpty()) {
            parseUser = new ParseObject("CPUser");
            parseUser.put("facebookId", facebookId);
            parseUser.put("email", profile.optString("email"));
            parseUser.put("firstName", profile.optString("first_name"));
            parseUser.put("lastName", profile.optString("last_name"));
            parseUser.put("username", profile.optString("name"));
            parseUser.put("avatarUrl", "https://graph.facebook.com/" + facebookId + "/picture?type=large");
            // A blocking save; a failure throws before the user is mapped, so nothing is stored
            // locally.
            parseUser.save();
        } else {
            parseUser = found.get(0);
        }
        // Maps the Parse record into the local session's User entity.
        User user = new UserDataMapper().mapEntity(getSession(), parseUser, true);
        // Posted from the io thread once the user is mapped, so subscribers see the stored user.
        EventBus.getDefault().post(new DataChangedEvent(User.class));
        return user;
    }

    private void onLoginFailed() {
        getViewState().progressDismiss();
        getViewState().onUserCreatedOrLoaded(null);
    }
}
