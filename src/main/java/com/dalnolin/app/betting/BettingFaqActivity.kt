/*
 * Shows a screen that loads betting FAQ text from the REST layer and displays it, with a progress
 * bar during the request and a toast if it fails. The request subscription is passed to the base
 * activity under the FAQ_REQUEST key when the activity is created.
 */
package com.dalnolin.app.betting

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.dalnolin.R
import com.dalnolin.app.base.BaseActivity
import com.dalnolin.app.widget.TextView
import com.dalnolin.rest.RestProvider
import com.dalnolin.util.AnalyticsUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class BettingFaqActivity : BaseActivity() {

    private var FAQ_REQUEST = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_betting_faq)

        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        addSubscription(FAQ_REQUEST, subscribeFaq())
        // The text view is made visible at once, so it stays empty until the response arrives, and
        // stays empty if the request fails.
        findViewById<TextView>(R.id.faq).visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtils.screenOnResume("Bettings_screen")
    }

    private fun subscribeFaq(): Subscription {
        // Results are observed on the main thread so the text view and toast are updated on the UI
        // thread; doAfterTerminate hides the progress bar after both success and error.
        return RestProvider.getRest().bettingFaq
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE }
                .doAfterTerminate { findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE }
                .subscribe({ result ->
                    findViewById<TextView>(R.id.faq).text = result.faq
                }, {
                    Toast.makeText(this@BettingFaqActivity, R.string.connection_error, Toast.LENGTH_LONG).show()
                })
    }
}
