/*
 * Holds a RecyclerView section header row inflated from header_section_time; update sets the title
 * only when the row's root view is the app's TextView.
 */
package com.dalnolin.app.widget.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalnolin.R
import com.dalnolin.app.widget.TextView

class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun update(title: String) {
        (itemView as? TextView)?.text = title
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.header_section_time, parent, false)
            return SectionHeaderViewHolder(view)
        }
    }
}
