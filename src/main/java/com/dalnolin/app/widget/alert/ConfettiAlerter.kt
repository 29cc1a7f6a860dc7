/*
 * Builds a betting result dialog from a JSON BetEntity and shows it in an activity under a fixed
 * fragment tag. create returns null when the activity is null or the JSON fails to parse. The
 * activity is held through a WeakReference, and show or forceShow does nothing once it has been
 * collected. show skips when a fragment with the tag already exists, while forceShow dismisses
 * that dialog first.
 */
package com.dalnolin.app.widget.alert

import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity

import com.dalnolin.app.betting.result.ResultBettingDialogFragment
import com.dalnolin.model.entities.BetEntity
import com.dalnolin.util.Prefs
import com.google.gson.GsonBuilder

import java.lang.ref.WeakReference

class ConfettiAlerter private constructor(){

    companion object {
        private const val DIALOG_TAG = "betting_dialog"

        @JvmStatic
        fun create(activity: AppCompatActivity?, json: String): ConfettiAlerter? {
            if (activity == null) {
                return null
            }

            // The preference is cleared before parsing, so it is removed even when create then
            // returns null.
            Prefs.get().removeCongratulateBetting()

            val entity = try {
                GsonBuilder().create().fromJson(json, BetEntity::class.java)
            } catch (e: Exception) {
                return null
            }

            return ConfettiAlerter().apply {
                activityWeakReference = WeakReference(activity)
                confettiAlert = ResultBettingDialogFragment.newInstance(entity)
            }
        }
    }

    private var activityWeakReference: WeakReference<AppCompatActivity>? = null
    private var confettiAlert: DialogFragment? = null

    /**
     * Returns false only when a tagged fragment already exists. It also returns true when the
     * activity is gone and nothing was shown.
     */
    fun show(): Boolean {
        activityWeakReference?.get()?.let {
            if (isShowAlert(it)) return false
            confettiAlert?.show(it.supportFragmentManager, DIALOG_TAG)
        }

        return true
    }

    fun forceShow() {
        activityWeakReference?.get()?.let {
            val f = it.supportFragmentManager.findFragmentByTag(DIALOG_TAG)
            // A fragment with the tag that is not a DialogFragment is left in place, and the new
            // dialog is added beside it.
            if (f is DialogFragment) f.dismiss()
            confettiAlert?.show(it.supportFragmentManager, DIALOG_TAG)
        }
    }

    private fun isShowAlert(activity: AppCompatActivity): Boolean {
        val f = activity.supportFragmentManager.findFragmentByTag(DIALOG_TAG)
        return f != null
    }
}
