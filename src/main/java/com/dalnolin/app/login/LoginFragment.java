/*
 * A fragment holding the Facebook login screen; its login result is passed to LoginPresenter,
 * which reports back through the LoginView methods. It must be made through newInstance, because
 * onViewCreated throws when there are no arguments. When the login-immediately flag is set, login
 * starts as soon as the view exists; otherwise it starts from the login button. A loaded user's id
 * is saved in Prefs and a LoginActivity host is finished, while a null user logs out and marks the
 * activity result as canceled.
 */
package com.dalnolin.app.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.dalnolin.R;
import com.dalnolin.app.base.BaseFragment;
import com.dalnolin.databinding.FragmentLoginBinding;
import com.dalnolin.model.entities.User;
import com.dalnolin.util.AnalyticsUtils;
import com.dalnolin.util.DialogUtil;
import com.dalnolin.util.Prefs;
import com.facebook.login.LoginManager;

import java.util.Collections;

public class LoginFragment extends BaseFragment implements LoginView {

    private static final String EXTRA_LOGIN_IMMEDIATELY = "extra_login";

    @InjectPresenter
    LoginPresenter presenter;

    private FragmentLoginBinding binding;
    private AlertDialog progressDialog;

    /**
     * Read from the arguments in onViewCreated; the constructor's false only covers the time
     * before that.
     */
    private boolean loginImmediately;

    public LoginFragment() {
        loginImmediately = false;
    }

    public static Fragment newInstance() {
        return newInstance(false);
    }

    public static Fragment newInstance(boolean loginImmediately) {
        Fragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_LOGIN_IMMEDIATELY, loginImmediately);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() == null) {
            throw new NullPointerException("Need use newInstance method");
        }

        loginImmediately = getArguments().getBoolean(EXTRA_LOGIN_IMMEDIATELY, false);

        init();
    }

    protected void init() {
        // Starts login before the button listener is set.
        if (loginImmediately) {
            clickLogin();
        }

        binding.loginButton.setOnClickListener(v -> clickLogin());
    }

    protected void clickLogin() {
        AnalyticsUtils.uiAction("profile_login_with_Facebook_clicked");
        // On versions below Lollipop, a normal button press opens LoginActivity (with true passed
        // to its intent) instead of calling the Facebook SDK from here; an immediate login always
        // takes the SDK path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !loginImmediately) {
            startActivity(LoginActivity.intent(getContext(), true));
        } else {
            // Asks only for the email read permission; the SDK's answer comes back through
            // onActivityResult.
            LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login result arrives here and is passed to the presenter, which goes on to
        // call onUserCreatedOrLoaded.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created on first use and reused after that, and show is skipped while it
        // is already visible.
        if (progressDialog == null)
            progressDialog = DialogUtil.createProgressDialog(getContext());

        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void progressDismiss() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onUserCreatedOrLoaded(User user) {
        // With no user, the stored login is cleared and the host is told the login was canceled.
        if (user == null) {
            Prefs.get().logout(getContext());
            getActivity().setResult(Activity.RESULT_CANCELED);
        } else {
            Prefs.get().setLoggedObjectId(getContext(), user.getObjectId());
            // Only a LoginActivity host is told about the login and closed; any other host stays
            // open.
            if (getActivity() != null && getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).finishing();
                getActivity().finish();
            }
        }
    }
}
