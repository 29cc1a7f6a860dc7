/*
 * Flattens stat rows into one list in which a header comes before each run of rows that share a
 * table name, and binds header and row views. Every header and row holds its own horizontal
 * RecyclerView. These are grouped by table in scrollRecyclers, so when the user scrolls one list
 * the rest of its group moves by the same dx. scrollXs keeps each group's offset, and each bound
 * view is posted a scroll to that offset, so a table's columns stay aligned as rows are recycled.
 */
package com.dalnolin.app.player.stats

import android.graphics.PorterDuff
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.dalnolin.R
import com.dalnolin.app.stream.widget.PlayerStatsRowView
import com.dalnolin.app.stream.widget.ViewHeaderStats
import com.dalnolin.util.MeasureUtils
import com.dalnolin.util.nbaPlayerStatTitle

class PlayerStatsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * HEADER and ITEM are the two view types that getItemViewType returns and onCreateViewHolder
   * tests.
   */
  val HEADER: Int = 0
    get

  val ITEM: Int = 1

  /**
   * Keyed by table name: the horizontal lists currently bound for that table.
   */
  protected var scrollRecyclers: MutableMap<String, MutableList<RecyclerView>> = HashMap()
  /**
   * Last horizontal offset of each table's group, written only while one of its lists is being
   * scrolled.
   */
  protected var scrollXs: MutableMap<String, Int> = HashMap()

  private val items: ArrayList<ItemWrapper> = arrayListOf()

  init {
    this.setHasStableIds(true)
  }

  // Public

  fun setData(data: List<RowStatTable>) {
    items.clear()

    var table: String = ""
    for (rowStat in data) {
      // A header is added whenever the table differs from the previous row's. For example, tables
      // a, a, b, a give header a, a, a, header b, b, header a, a, so a split table gets two
      // headers.
      if (rowStat.table != table) {
        table = rowStat.table
        // The header wraps the first row of its table, and its column titles come from that row's
        // list.
        items.add(ItemWrapper(rowStat, true))
      }
      items.add(ItemWrapper(rowStat, false))
    }

    notifyDataSetChanged()
  }

  // RecyclerView

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val holder: RecyclerView.ViewHolder
    if (viewType == HEADER) {
      val view = ViewHeaderStats(parent.context)
      holder = object : RecyclerView.ViewHolder(view) {}
    } else {
      val view = PlayerStatsRowView(parent.context)
      holder = object : RecyclerView.ViewHolder(view) {}
    }
    return holder
  }

  override fun getItemViewType(position: Int): Int {
    return if (getItem(position).header) HEADER else ITEM
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (getItem(position).header) {
      // Headers after the first get MeasureUtils.px(16F) of top padding. The background below is
      // inset by the same amount, so the gap shows no header color.
      val topMargin = if (position != 0) MeasureUtils.px(16F) else 0
      holder.itemView.setPadding(
          holder.itemView.paddingLeft, topMargin,
          holder.itemView.paddingRight, 0)

      val view = holder.itemView as ViewHeaderStats
      val item = getItem(position).item
      // Title
      val table = item.table
      // replace changes every occurrence, e.g. "season average" becomes "season Averages".
      view.setTitle(table.replace("average", "Averages").replace("total", "Totals"))

      // RecyclerView
      val recyclerView = view.recyclerView
      addedRowForScroll(recyclerView, table, false)

      // Stats
      val titles = item.list.asSequence().map { row ->
        nbaPlayerStatTitle[row.title] ?: row.title
      }.toMutableList()
      view.setStatsTitles(titles)

      // Background
      val color = ShapeDrawable(RectShape())
      color.setColorFilter(ResourcesCompat.getColor(view.resources, R.color.black3, view.context.theme), PorterDuff.Mode.SRC)
      val background = InsetDrawable(color, 0, topMargin, 0, 0)
      view.background = background
    } else {
      val view = holder.itemView as PlayerStatsRowView

      val item = getItem(position).item
      view.setTitle(item.title)
      view.setItem(createList(item.list))

      // Background
      var index = 0
      // Counts back to the nearest header. The first row after a header gets index 1 and white3,
      // the second gets index 2 and black3, and so on, so the stripes restart under each header.
      var pos = position
      while (getItem(pos).header == false) {
        index++
        pos--
      }
      view.setBackgroundColor(if (index % 2 != 0) ResourcesCompat.getColor(view.resources, R.color.white3, view.context.theme)
      else ResourcesCompat.getColor(view.resources, R.color.black3, view.context.theme))

      // RecyclerView
      val recyclerView = view.recyclerView
      addedRowForScroll(recyclerView, item.table, false)
    }
  }

  protected fun createList(item: List<RowStatTableValue>): List<String> {
    val list = ArrayList<String>()
    for (value in item) {
      list.add(value.value)
    }
    return list
  }

  protected fun getItem(position: Int): ItemWrapper {
    return items[position]
  }

  override fun getItemId(position: Int): Long {
    // Header ids come from the wrapped row's hashCode and row ids from the position. Ids are
    // required because stable ids are enabled in init.
    return if (getItem(position).header) getItem(position).item.hashCode().toLong() else position.toLong()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // Horizontal lists from a previous parent are stale; keep only the stored offsets.
    scrollRecyclers.clear()
  }

  // Class that represent everything you need in the UI
  protected class ItemWrapper(var item: RowStatTable, var header: Boolean) {}

  /**
   * Registers the horizontal RecyclerView in the scroll group of its category
   * and scrolls it to the offset stored for that category.
   */
  private fun addedRowForScroll(recyclerView: RecyclerView, category: String, smoothScroll: Boolean) {
    // A table seen for the first time starts at offset 0.
    val currentX = scrollXs[category] ?: 0

    var list: MutableList<RecyclerView>? = scrollRecyclers[category]
    if (list == null) {
      list = ArrayList<RecyclerView>()
      scrollRecyclers.put(category, list)
    }

    // Make sure the RecyclerView belongs to a single category only
    for (l in scrollRecyclers.values) {
      // A recycled view may still sit in another table's group; removing it there stops that table
      // from scrolling it.
      l.remove(recyclerView)
    }

    if (!list!!.contains(recyclerView)) {
      list.add(recyclerView)
    }
    prepareRecyclerView(recyclerView, currentX, smoothScroll, category)
  }

  private fun prepareRecyclerView(recyclerView: RecyclerView, currentX: Int, smoothScroll: Boolean,
                                  category: String) {
    // When going back up the item can be reused so stop any listeners
    recyclerView.clearOnScrollListeners()
    // Scroll the RecyclerView to the appropriate offset
    recyclerView.post(object : Runnable {
      override fun run() {
        // Scrolls by the difference between the stored and current offsets, e.g. stored 120 and
        // current 40 gives scrollBy(80). Because it is posted, this runs after binding returns.
        val scrollBy = currentX - recyclerView.computeHorizontalScrollOffset()
        if (smoothScroll)
          recyclerView.smoothScrollBy(scrollBy, 0)
        else
          recyclerView.scrollBy(scrollBy, 0)
      }
    })
    // Keep a reference to this RecyclerView and keep it's position updated
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // scrollBy on the other lists leaves them idle, so this check keeps their onScrolled calls
        // from echoing the scroll back to the group.
        if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
          scrollChange(recyclerView, dx, category)
        }
      }
    })
  }

  private fun scrollChange(recyclerView: RecyclerView, dx: Int, category: String) {
    // Stores the moving list's absolute offset rather than a sum of dx. The other lists follow by
    // the same dx, e.g. dx 30 moves each of them 30 px.
    scrollXs.put(category, recyclerView.computeHorizontalScrollOffset())
    for (view in scrollRecyclers[category]!!) {
      if (view != recyclerView) {
        view.scrollBy(dx, 0)
      }
    }
  }
}
