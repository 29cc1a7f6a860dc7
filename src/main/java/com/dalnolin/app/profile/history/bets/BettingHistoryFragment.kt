/*
 * Displays the paged betting history and forwards user actions to the presenter. The view is
 * inflated with data binding. onViewCreated then wires a linear layout, a divider decoration
 * driven by the adapter, a scroll listener that requests more bets, and pull-to-refresh. The
 * presenter answers through the BettingHistoryView callbacks, which push the list, the progress
 * state and the pagination state into the adapter and swipe layout.
 */
package com.dalnolin.app.profile.history.bets

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.dalnolin.R
import com.dalnolin.app.base.BaseFragment
import com.dalnolin.app.profile.history.ItemWrap
import com.dalnolin.databinding.FragmentBettingHistoryBinding

class BettingHistoryFragment : BaseFragment(), BettingHistoryView {

    lateinit var binding: FragmentBettingHistoryBinding

    @InjectPresenter
    lateinit var presenter: BettingHistoryPresenter

    /**
     * Lazy yields one instance, so the decoration, the RecyclerView and the view callbacks all
     * share the same adapter.
     */
    private val adapter by lazy {
        BettingHistoryAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_betting_history, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The decoration is added only when the drawable resolves; otherwise the list shows no
        // dividers.
        ResourcesCompat.getDrawable(resources, R.drawable.divider_decoration, null)?.let {
            binding.recyclerView.addItemDecoration(
                    DividerItemDecoration(adapter, it))
        }

        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page once the last bet becomes visible
                if (adapter.betsCount - 1 == (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        && adapter.paginationEnabled
                        && adapter.getItem(adapter.betsCount - 1) != null) {

                    // loadBettings receives the createdAt of the last loaded bet. The check
                    // compares against betsCount - 1 rather than the footer position, so it
                    // matches only while that bet is the last visible row.
                    presenter.loadBettings(adapter.getItem(adapter.betsCount - 1).obj.betEntity.createdAt)
                }
            }
        })

        binding.swipeLayout.setOnRefreshListener {
            presenter.onRefresh()
        }
    }

    override fun showPagination(pagination: Boolean) {
        // Changing this adds or removes the adapter's footer row, and the adapter redraws only
        // when the value actually changes.
        adapter.paginationEnabled = pagination
    }

    override fun showProgress(visible: Boolean) {

        binding.swipeLayout.isRefreshing = visible
    }

    override fun showHistoryList(list: List<ItemWrap<BettingWrap>>) {
        adapter.setData(list)
    }

    companion object {

        @JvmStatic
        fun newInstance(): Fragment {
            return BettingHistoryFragment()
        }
    }

}
