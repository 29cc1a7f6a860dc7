/*
 * Ties the media-player items of a RecyclerView to attach/detach events and to the host's resume,
 * pause and destroy calls. Attach and detach events send on-screen and off-screen notices.
 * onResume initializes every attached child, while onPause and onDestroy release every attached
 * child and then every pooled holder of the player view type. For each child the ViewHolder is
 * checked first, and the item View is used only when the holder does not implement the interface.
 * The host must call onResume, onPause and onDestroy itself; only the attach listener is
 * registered automatically.
 */
package com.dalnolin.app.base

import android.support.v7.widget.RecyclerView
import android.view.View
import com.dalnolin.app.widget.base.OnScreenNotifiable
import com.dalnolin.app.widget.base.Releasable

/**
 * viewTypePlayer selects which recycled-pool bucket is drained, so holders of other view types
 * left in the pool are not released.
 */
class MediaPlayerNotifierManager(val recyclerView: RecyclerView, private val viewTypePlayer: Int) {

    init {
        // The listener is registered once at construction and never removed here, so it stays
        // active for as long as this RecyclerView exists.
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                val vh = recyclerView.getChildViewHolder(view)
                if (vh is OnScreenNotifiable)
                    vh.notifyOutOfScreen()
                else
                    (view as? OnScreenNotifiable)?.notifyOutOfScreen()
            }

            override fun onChildViewAttachedToWindow(view: View) {
                val vh = recyclerView.getChildViewHolder(view)
                if (vh is OnScreenNotifiable)
                    vh.notifyOnScreen()
                else
                    (view as? OnScreenNotifiable)?.notifyOnScreen()
            }
        })
    }

    fun onResume() {
        recyclerView.let {
            // With no children the range 0..-1 is empty and nothing runs; only attached children
            // are initialized, and pooled holders are left as they are.
            for (i in 0..it.childCount - 1) {
                it.getChildAt(i)?.let { child ->
                    val vh =
                        it.getChildViewHolder(child)
                    if (vh is Releasable)
                        vh.initialize()
                    else
                        (child as? Releasable)?.initialize()

                }
            }
        }
    }

    fun onPause() {
        recyclerView.let {
            for (i in 0..it.childCount - 1) {
                if (it.getChildAt(i) == null)
                    continue
                val child = it.getChildAt(i)

                val vh =
                    it.getChildViewHolder(child)
                if (vh is Releasable)
                    vh.release(true)
                else
                    (child as? Releasable)?.release(true)
            }
        }

        // Drain the recycled pool so pooled players are released too
        var vh = recycleVideoHolder

        // getRecycledView removes the holder it returns, so each pass takes a new one and the loop
        // ends once the pool holds none of this view type.
        while (vh != null) {
            if (vh is Releasable) {
                vh.release(true)
            } else if (vh.itemView is Releasable) {
                (vh.itemView as Releasable).release(true)
            }
            vh = recycleVideoHolder
        }
    }

    private val recycleVideoHolder: RecyclerView.ViewHolder?
        get() = recyclerView.recycledViewPool.getRecycledView(viewTypePlayer)

    fun onDestroy() {
        releasePlayers()
    }

    private fun releasePlayers() {
        recyclerView.let {
            for (i in 0..it.childCount - 1) {
                it.getChildAt(i)?.let { child ->
                    val vh =
                        it.getChildViewHolder(child)
                    if (vh is Releasable)
                        vh.release(true)
                    else
                        (child as? Releasable)?.release(true)
                }
            }
        }

        var vh = recycleVideoHolder

        while (vh != null) {
            if (vh is Releasable) {
                vh.release(true)
            } else if (vh.itemView is Releasable) {
                (vh.itemView as Releasable).release(true)
            }
            vh = recycleVideoHolder
        }
    }
}
