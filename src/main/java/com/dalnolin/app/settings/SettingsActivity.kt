/*
 * Hosts either the general settings screen or the notification settings pager, chosen by a boolean
 * extra that the companion's intent builder writes and onCreate reads. The toolbar's close icon
 * finishes the activity, and finish adds a fade-in and slide-out-bottom transition. Only the
 * general mode gets the logout menu item. Its visibility follows Prefs.get().isLogged() at setup
 * and again through a preference listener added in initLogout and removed in onDestroy. Picking
 * logout asks for confirmation before Prefs.get().logout runs.
 */
package com.dalnolin.app.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar

import com.dalnolin.R
import com.dalnolin.app.base.BaseActivity
import com.dalnolin.app.settings.notification.NotificationPagerFragment
import com.dalnolin.app.widget.TextView
import com.dalnolin.util.Prefs

class SettingsActivity : BaseActivity() {

    /**
     * Set from the intent extra in onCreate: true selects the notification pager and skips the
     * logout menu, and false selects SettingsFragment.
     */
    private var notifications: Boolean = false

    companion object {
        const val EXTRA_NOTIFICATION: String = "extra_notify"
        @JvmOverloads
        fun intent(context: Context, notifications: Boolean = false): Intent {
            val intent = Intent(context, SettingsActivity::class.java)
            intent.putExtra(EXTRA_NOTIFICATION, notifications)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // A missing extra reads as false, so an Intent built without intent() opens the general
        // settings.
        notifications = intent.getBooleanExtra(EXTRA_NOTIFICATION, false)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_black_24dp)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        val fragment: Fragment = if (notifications) {
            findViewById<TextView>(R.id.toolbar_title).setText(R.string.notifications_settings)
            com.dalnolin.app.settings.notification.NotificationPagerFragment()
        } else {
            initLogout()
            findViewById<TextView>(R.id.toolbar_title).setText(R.string.settings)
            SettingsFragment()
        }
        // After a configuration change the restored fragment is already in the frame, so this adds
        // a fragment only on first creation and avoids putting a second one there.
        if (supportFragmentManager.findFragmentById(R.id.frame) == null) {
            supportFragmentManager.beginTransaction().add(R.id.frame, fragment).commit()
        }
    }

    private fun initLogout() {
        findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.logout)
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.menu_logout) {
                logout()
            }
            // Returning false reports the click as not consumed by this listener.
            false
        }
        // getItem(0) relies on the logout item being the first entry in the toolbar menu. The item
        // starts visible only if a user is already logged in.
        findViewById<Toolbar>(R.id.toolbar).menu.getItem(0).isVisible = Prefs.get().isLogged()
        Prefs.get().registerOnChangeListener(prefsListener)
    }

    override fun onDestroy() {
        Prefs.get().unregisterOnChangeListener(prefsListener)
        super.onDestroy()
    }

    // Keeps the logout item visible only while a user is logged in
    private val prefsListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
            // Only this key refreshes the item, and changes to other preferences leave it as it
            // is.
            if (key == "user_parse_object_id") {
                findViewById<Toolbar>(R.id.toolbar).menu.getItem(0).isVisible = Prefs.get().isLogged()
            }
        }

    }

    private fun logout() {
        // Cancel, back or a touch outside only closes the dialog. Logout happens only through the
        // positive button.
        AlertDialog.Builder(this)
                .setTitle(R.string.are_you_sure)
                .setPositiveButton(R.string.logout) { di, _ ->
                    di.dismiss()
                    Prefs.get().logout(applicationContext)
                }
                .setNegativeButton(R.string.cancel) { di, _ ->
                    di.dismiss()
                }
                .setCancelable(true).show()
    }

    override fun finish() {
        super.finish()
        // super.finish marks the activity as finishing, so this check passes right after it.
        // overridePendingTransition has to follow finish to replace the exit animation.
        if (isFinishing) {
            val enter: Int = R.anim.little_alpha_in
            val exit: Int = R.anim.slide_out_bottom
            overridePendingTransition(enter, exit)
        }
    }
}
