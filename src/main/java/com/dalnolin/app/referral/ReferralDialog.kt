/*
 * Dialog fragment that invites the user to share a referral link. It uses a CustomDialog as its
 * window and inflates its own layout. initView runs once the view exists and wires the button to
 * log an analytics event and then share the link for the logged-in user.
 */
package com.dalnolin.app.referral

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.dalnolin.R
import com.dalnolin.app.widget.alert.CustomDialog
import com.dalnolin.util.AnalyticsUtils
import com.dalnolin.util.DalnolinUtils
import com.dalnolin.util.MeasureUtils
import com.dalnolin.util.Prefs

class ReferralDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_share_referral, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomDialog.create(context, MeasureUtils.px(16f), MeasureUtils.px(52f), false)
    }

    private fun initView() {
        // Called from onViewCreated, so view is already set when this runs.
        view!!.findViewById<Button>(R.id.referralButton).setOnClickListener {
            AnalyticsUtils.uiAction("get_referral_link_button_clicked")

            val loggedUserObjectId = Prefs.get()
                    .loggedUserObjectId
            // With no logged-in user id, the click is only logged and the dialog stays open.
            loggedUserObjectId?.let {
                DalnolinUtils.shareReferralLink(it, context)
                dismiss()
            }
        }
    }
}
