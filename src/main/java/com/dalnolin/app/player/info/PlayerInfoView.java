package com.dalnolin.app.player.info;

import com.dalnolin.app.base.mvp.BaseMvpView;
import com.dalnolin.app.player.PlayerValue;

import java.util.List;

/**
 * Java, so that both the List of PlayerInfoFragment and the MutableList of its $$State override it.
 */
public interface PlayerInfoView extends BaseMvpView {

    void showPlayerValues(List<PlayerValue> values);
}
