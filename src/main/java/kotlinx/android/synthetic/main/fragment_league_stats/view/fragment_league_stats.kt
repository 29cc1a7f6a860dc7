// Synthetic view accessors of layout fragment_league_stats, as the kotlin-android-extensions compiler plugin
// generates them (the plugin no longer runs on Kotlin 1.9).
package kotlinx.android.synthetic.main.fragment_league_stats.view

import com.dalnolin.R

val android.view.View.tabLayout: android.support.design.widget.TabLayout get() = findViewById(R.id.tabLayout)
val android.view.View.viewPager: android.support.v4.view.ViewPager get() = findViewById(R.id.viewPager)
