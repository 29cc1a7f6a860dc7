/*
 * Tells the MVP library that BaseCommentsActivity has one presenter field. It builds that
 * presenter by calling the activity's createCommentsPresenter and writes the result into the
 * activity's commentsPresenter field.
 */
package com.dalnolin.app.comments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BaseCommentsActivity$$PresentersBinder extends PresenterBinder<BaseCommentsActivity> {
    
    public class commentsPresenterBinder extends PresenterField<BaseCommentsActivity> {
        /**
         * The field is registered under the tag "commentsPresenter" as a LOCAL presenter with no
         * tag, and CommentsPresenter is the class the cast in bind relies on.
         */
        public commentsPresenterBinder() { super("commentsPresenter", PresenterType.LOCAL, null, CommentsPresenter.class); }
        
        @Override
        public void bind(BaseCommentsActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever returns a CommentsPresenter.
            target.commentsPresenter = (CommentsPresenter) presenter;
        }
        
        @Override
        public MvpPresenter<?> providePresenter(BaseCommentsActivity target) {
            return target.createCommentsPresenter();
        }
    }
    
    
    @Override
    public List<PresenterField<BaseCommentsActivity>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field added below.
        ArrayList<PresenterField<BaseCommentsActivity>> presenters = new ArrayList<>(1);
        presenters.add(new commentsPresenterBinder());
        return presenters;
    }
}
