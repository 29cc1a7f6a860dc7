/*
 * Registers the fragment's clicker presenter with the Moxy binding machinery. The nested field
 * entry describes the field clickerPresenter as a LOCAL presenter with no tag and of class
 * ClickerPresenter. It asks the fragment's createClickerPresenter to build the presenter and then
 * writes the presenter back into that field.
 */
package com.dalnolin.app.stream.base;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.dalnolin.app.clicker.ClickerPresenter;

import java.util.ArrayList;
import java.util.List;

public class StreamFragment$$PresentersBinder extends PresenterBinder<StreamFragment> {

    public class clickerPresenterBinder extends PresenterField<StreamFragment> {
        public clickerPresenterBinder() {
            super("clickerPresenter", PresenterType.LOCAL, null, ClickerPresenter.class);
        }

        @Override // com.arellomobile.mvp.presenter.PresenterField
        public void bind(StreamFragment target, MvpPresenter presenter) {
            target.clickerPresenter = (ClickerPresenter) presenter;
        }

        @Override // com.arellomobile.mvp.presenter.PresenterField
        public MvpPresenter<?> providePresenter(StreamFragment target) {
            return target.createClickerPresenter();
        }
    }

    @Override // com.arellomobile.mvp.PresenterBinder
    public List<PresenterField<StreamFragment>> getPresenterFields() {
        ArrayList arrayList = new ArrayList();
        // The list holds one entry, so clickerPresenter is the only field this binder fills.
        arrayList.add(new clickerPresenterBinder());
        return arrayList;
    }
}
