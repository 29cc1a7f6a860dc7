package com.dalnolin.app.profile;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.base.BaseListAdapter;
import com.dalnolin.model.entities.Achievement;

import java.util.List;

public class AchievementsAdapter extends BaseListAdapter<Achievement, BaseClickAction> {

	private int userKarmaPoints;
	private int lastActivePosition;

	@Override
	public AchievementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new AchievementViewHolder(parent);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		Achievement achievement = getItem(position);

		if (viewHolder instanceof AchievementViewHolder) {
			AchievementViewHolder achievementViewHolder = (AchievementViewHolder) viewHolder;
			achievementViewHolder.setItem(achievement);
			// Tinted only when the user has strictly fewer points than required, so equal points
			// count as reached.
			achievementViewHolder.setTinted(userKarmaPoints < achievement.getKarmaPoints());
		}
	}

	public void setUserKarmaPoints(int userKarmaPoints) {
		// Redraws only when the value actually changes.
		if (userKarmaPoints != this.userKarmaPoints) {
			this.userKarmaPoints = userKarmaPoints;
			notifyDataSetChanged();
		}
	}

	@Override
	public void setData(List<Achievement> data) {
		for (int i = 0; i < data.size(); i++) {
			Achievement a = data.get(i);
			// Scans from the start and stops at the first achievement above the
			// user's points. With user 100 and points [10, 50, 100], the result is 2. A larger
			// stored position is kept, because the scan breaks once i falls below it. Empty data
			// leaves the value unchanged.
			if (userKarmaPoints >= a.getKarmaPoints() && lastActivePosition <= i) {
				lastActivePosition = i;
			} else {
				break;
			}
		}

		super.setData(data);
	}

	public int getLastActivePosition() {
		return lastActivePosition;
	}
}
