// Synthetic view accessors of layout activity_login, as the kotlin-android-extensions compiler plugin
// generates them (the plugin no longer runs on Kotlin 1.9).
package kotlinx.android.synthetic.main.activity_login

import com.dalnolin.R

val android.app.Activity.toolbar: android.support.v7.widget.Toolbar get() = findViewById(R.id.toolbar)
