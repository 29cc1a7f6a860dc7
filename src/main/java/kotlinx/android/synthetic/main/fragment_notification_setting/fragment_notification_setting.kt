// Synthetic view accessors of layout fragment_notification_setting, as the kotlin-android-extensions compiler plugin
// generates them (the plugin no longer runs on Kotlin 1.9).
package kotlinx.android.synthetic.main.fragment_notification_setting

import com.dalnolin.R

val android.support.v4.app.Fragment.titleTeam: android.widget.TextView get() = view!!.findViewById(R.id.titleTeam)
val android.support.v4.app.Fragment.notificationList: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.notificationList)
val android.support.v4.app.Fragment.titleInterest: android.widget.TextView get() = view!!.findViewById(R.id.titleInterest)
val android.support.v4.app.Fragment.interestList: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.interestList)
