/*
 * Declares the typed handles for the activity_converter layout and its static inflate and bind
 * entry points. Most handles are views found in the inflated tree, including plain View handles
 * for backgrounds, spacers and a divider. appbarLayout is instead the nested binding of an
 * included app bar layout. The constructor stores each handle once and registers that nested
 * binding as a child right after storing it. The inflate overloads add defaults and end in
 * DataBindingUtil.inflate with activity_converter, and the bind overloads end in the base class
 * lookup for a view already inflated from it.
 */
package com.dalnolin.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ActivityConverterBinding extends ViewDataBinding {

    @NonNull
    public final AppBarBinding appbarLayout;
    @NonNull
    public final FrameLayout changeCurrency;
    @NonNull
    public final com.dalnolin.app.widget.TextView clutchCointsTitle;
    @NonNull
    public final com.dalnolin.app.widget.TextView clutchCointsValue;
    @NonNull
    public final com.dalnolin.app.widget.TextView dalnoLinTitle;
    @NonNull
    public final com.dalnolin.app.widget.TextView dalnoLinValue;
    @NonNull
    public final View clutchcointsBackground;
    @NonNull
    public final View dalnolinBackground;
    @NonNull
    public final com.dalnolin.app.widget.TextView convertButton;
    @NonNull
    public final com.dalnolin.app.widget.EditText convertValue;
    @NonNull
    public final com.dalnolin.app.widget.TextView converterTitle;
    @NonNull
    public final com.dalnolin.app.widget.TextView currency;
    @NonNull
    public final View divider1;
    @NonNull
    public final com.dalnolin.app.widget.TextView hint;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final View spacer;
    @NonNull
    public final View spacer2;

    /**
     * The parameter order has to stay in step with the subclass's argument list, which passes the
     * views by array index; the types alone do not catch a swap between two plain View or two
     * TextView parameters.
     */
    protected ActivityConverterBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarBinding appbarLayout
        , FrameLayout changeCurrency
        , com.dalnolin.app.widget.TextView clutchCointsTitle
        , com.dalnolin.app.widget.TextView clutchCointsValue
        , com.dalnolin.app.widget.TextView dalnoLinTitle
        , com.dalnolin.app.widget.TextView dalnoLinValue
        , View clutchcointsBackground
        , View dalnolinBackground
        , com.dalnolin.app.widget.TextView convertButton
        , com.dalnolin.app.widget.EditText convertValue
        , com.dalnolin.app.widget.TextView converterTitle
        , com.dalnolin.app.widget.TextView currency
        , View divider1
        , com.dalnolin.app.widget.TextView hint
        , android.support.v4.widget.SwipeRefreshLayout refreshLayout
        , View spacer
        , View spacer2
        ) {
        // The subclass passes 1 for localFieldCount, one slot for observing appbarLayout.
        super(bindingComponent, root, localFieldCount);
        this.appbarLayout = appbarLayout;
        // Registers this binding as the container of the app bar binding, so rebind requests from
        // the app bar go through this binding.
        setContainedBinding(this.appbarLayout);
        this.changeCurrency = changeCurrency;
        this.clutchCointsTitle = clutchCointsTitle;
        this.clutchCointsValue = clutchCointsValue;
        this.dalnoLinTitle = dalnoLinTitle;
        this.dalnoLinValue = dalnoLinValue;
        this.clutchcointsBackground = clutchcointsBackground;
        this.dalnolinBackground = dalnolinBackground;
        this.convertButton = convertButton;
        this.convertValue = convertValue;
        this.converterTitle = converterTitle;
        this.currency = currency;
        this.divider1 = divider1;
        this.hint = hint;
        this.refreshLayout = refreshLayout;
        this.spacer = spacer;
        this.spacer2 = spacer2;
    }

    @NonNull
    public static ActivityConverterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConverterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityConverterBinding>inflate(inflater, com.dalnolin.R.layout.activity_converter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityConverterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConverterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation: no parent and attachToRoot false, so the caller adds the returned
        // root itself.
        return android.databinding.DataBindingUtil.<ActivityConverterBinding>inflate(inflater, com.dalnolin.R.layout.activity_converter, null, false, bindingComponent);
    }
    public static ActivityConverterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConverterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id decides which binding the base class builds; the cast depends on it being
        // activity_converter.
        return (ActivityConverterBinding)bind(bindingComponent, view, com.dalnolin.R.layout.activity_converter);
    }
}
