/*
 * Tells Moxy how to create and inject ConverterActivity's presenter. getPresenterFields lists one
 * field; its providePresenter builds a new ConverterPresenter, and its bind stores that presenter
 * in the activity's presenter field.
 */
package com.dalnolin.app.profile.converter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ConverterActivity$$PresentersBinder extends PresenterBinder<ConverterActivity> {
    @Override
    public List<PresenterField<ConverterActivity>> getPresenterFields() {
        List<PresenterField<ConverterActivity>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

		public class presenterBinder extends PresenterField<ConverterActivity> {
			public presenterBinder() {
				// Registered as a LOCAL presenter under the tag "presenter", with
				// ConverterPresenter as the expected class.
				super("presenter", PresenterType.LOCAL, null, ConverterPresenter.class);
			}

			@Override
			public void bind(ConverterActivity target, MvpPresenter presenter) {
				// The cast holds because providePresenter returns only ConverterPresenter
				// instances.
				target.presenter = (ConverterPresenter)presenter;
			}

			@Override
			public MvpPresenter<?> providePresenter(ConverterActivity delegated) {
				return new ConverterPresenter();
			}
		}
}
