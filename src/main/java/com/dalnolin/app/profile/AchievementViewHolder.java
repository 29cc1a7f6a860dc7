/*
 * Shows one Achievement as a list row with its name, emoji, a points label and a background tinted
 * by the achievement's hex color. The adapter in this document binds the item first and then calls
 * setTinted, passing true when the user's points are below the achievement's points. setTinted
 * then dims the texts and replaces the background filter.
 */
package com.dalnolin.app.profile;

import android.graphics.PorterDuff;
import android.support.annotation.ColorRes;
import android.support.v4.content.res.ResourcesCompat;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.app.base.BaseClickAction;
import com.dalnolin.app.widget.BaseViewHolder;
import com.dalnolin.databinding.ItemAchievementBinding;
import com.dalnolin.model.entities.Achievement;
import com.dalnolin.util.ColorUtils;

public class AchievementViewHolder extends BaseViewHolder<Achievement, ItemAchievementBinding, BaseClickAction> {

	AchievementViewHolder(ViewGroup parent) {
		super(parent, R.layout.item_achievement);
	}

	@Override
	protected void update(ItemAchievementBinding b, Achievement item) {
		getBinding().name.setText(item.getName());
		getBinding().emoji.setText(item.getEmoji());
		getBinding().dalnolin.setText(itemView.getContext().getResources().getString(R.string.cpts, item.getKarmaPoints()));
		getBinding().background.getBackground().setColorFilter(ColorUtils.HexToColor(item.getBackgroundColorHex()),
				PorterDuff.Mode.SRC_OVER);
	}

	/**
	 * True sets both texts to 65% alpha and puts the white15 filter over the background. False
	 * only restores alpha and leaves whatever filter is already set, so the hex color returns only
	 * when update runs again.
	 */
	public void setTinted(boolean isTinted) {
		getBinding().emoji.setTinted(isTinted);
		if (isTinted) {
			getBinding().name.setAlpha(0.65f);
			getBinding().dalnolin.setAlpha(0.65f);
			getBinding().background.getBackground().setColorFilter(getColor(R.color.white15), PorterDuff.Mode.SRC_OVER);
		} else {
			getBinding().name.setAlpha(1);
			getBinding().dalnolin.setAlpha(1);
		}
	}

	/**
	 * Resolves a color resource with no theme.
	 */
	private int getColor(@ColorRes int color) {
		return ResourcesCompat.getColor(itemView.getResources(), color, null);
	}
}
