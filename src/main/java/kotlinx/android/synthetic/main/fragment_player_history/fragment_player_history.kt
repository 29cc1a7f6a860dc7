// Synthetic view accessors of layout fragment_player_history, as the kotlin-android-extensions compiler plugin
// generates them (the plugin no longer runs on Kotlin 1.9).
package kotlinx.android.synthetic.main.fragment_player_history

import com.dalnolin.R

val android.support.v4.app.Fragment.listHistory: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.listHistory)
val android.support.v4.app.Fragment.progress: android.widget.ProgressBar get() = view!!.findViewById(R.id.progress)
val android.support.v4.app.Fragment.emptyView: android.widget.TextView get() = view!!.findViewById(R.id.emptyView)
