// Synthetic view accessors of layout view_predictions, as the kotlin-android-extensions compiler plugin
// generates them (the plugin no longer runs on Kotlin 1.9).
package kotlinx.android.synthetic.main.view_predictions.view

import com.dalnolin.R

/**
 * Each accessor searches the receiver and its descendants with findViewById every time it is read
 * and keeps no reference, so code that reads it repeatedly, such as a bind loop, should read it
 * once into a local.
 */
val android.view.View.titlePredictions: android.widget.TextView get() = findViewById(R.id.titlePredictions)
val android.view.View.dateTime: android.widget.TextView get() = findViewById(R.id.dateTime)
val android.view.View.questionCurrent: android.widget.TextView get() = findViewById(R.id.questionCurrent)
val android.view.View.playersCount: android.widget.TextView get() = findViewById(R.id.playersCount)
val android.view.View.prizeCount: android.widget.TextView get() = findViewById(R.id.prizeCount)
val android.view.View.question: android.widget.TextView get() = findViewById(R.id.question)
val android.view.View.message: android.widget.TextView get() = findViewById(R.id.message)
/**
 * The declared type is the type findViewById is asked for; if the view with this id has another
 * class, reading the property fails at that point rather than at compile time.
 */
val android.view.View.startLayout: android.widget.LinearLayout get() = findViewById(R.id.startLayout)
val android.view.View.chooseLayout: android.widget.LinearLayout get() = findViewById(R.id.chooseLayout)
/**
 * These extensions accept any View, so a lookup finds something only if the tree it is called on
 * contains a view with this id.
 */
val android.view.View.recyclerView: android.support.v7.widget.RecyclerView get() = findViewById(R.id.recyclerView)
val android.view.View.decisionLayout: android.widget.LinearLayout get() = findViewById(R.id.decisionLayout)
val android.view.View.iconDecision: android.widget.ImageView get() = findViewById(R.id.iconDecision)
val android.view.View.titleDecision: android.widget.TextView get() = findViewById(R.id.titleDecision)
val android.view.View.descriptionDecision: android.widget.TextView get() = findViewById(R.id.descriptionDecision)
