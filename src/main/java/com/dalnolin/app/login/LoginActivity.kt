/*
 * Hosts the login screen in an activity with a toolbar and reports back to its caller whether the
 * user ended up logged in. The login extra tells LoginFragment whether to start logging in at
 * once. Closing goes through finish(), which sets RESULT_OK or RESULT_CANCELED from the logged-in
 * flag in Prefs and plays a slide-out-to-bottom transition.
 */
package com.dalnolin.app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalnolin.R
import com.dalnolin.app.base.BaseActivity
import com.dalnolin.util.AnalyticsUtils
import com.dalnolin.util.Prefs
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        init()
    }

    private fun init() {
        toolbar.setNavigationOnClickListener {
            AnalyticsUtils.uiAction("close_not_logged_in_user_screen_clicked")
            // Closing from the toolbar sets a cancel; finish() then sets the result from the login state.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.frame, LoginFragment.newInstance(intent.getBooleanExtra(EXTRA_LOGIN, false)))
                .commitAllowingStateLoss()
    }

    override fun finish() {
        // isFinishing keeps the result and the transition from being applied twice when finish()
        // is called again while the activity is already finishing.
        if (!isFinishing){
            finishing()
        }
        super.finish()
    }

    fun finishing(){
        if (Prefs.get().isLogged){
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        overridePendingTransition(R.anim.little_alpha_in, R.anim.slide_out_bottom)
    }

    companion object {

        private const val EXTRA_LOGIN = "login_extra"
        /**
         * Request code for callers that start this activity for a result.
         */
        const val REQUEST_CODE_LOGIN = 987

        @JvmStatic
        @JvmOverloads
        fun intent(context: Context, loginImmediately: Boolean = false): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            // loginImmediately defaults to false, which is also the value the activity reads when
            // the extra is absent.
            intent.putExtra(EXTRA_LOGIN, loginImmediately)
            return intent
        }
    }
}
