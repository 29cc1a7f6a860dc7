/*
 * Renders one Team as a selectable row: a round badge that shows the team alias on the away-team
 * colour, the team name, and a checkbox whose button drawable is tinted once the child views are
 * bound. SelectableTeamView_ inflates the layout and assigns the three view fields before it calls
 * init, so init relies on those fields being set. update reads the bound item through getItem, and
 * getCheckBox lets callers read or change the selection from outside.
 */
package com.dalnolin.app.teams.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.dao.Team;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_selectable_team)
public class SelectableTeamView extends UpdatableView<Team> {

    @ViewById(R.id.logoImageView)
    protected TextView logoImageView;
    @ViewById(R.id.titleTextView)
    protected TextView titleTextView;
    @ViewById(R.id.checkBox)
    protected CheckBox checkBox;


    public SelectableTeamView(Context context) {
        super(context);
    }

    public SelectableTeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the checkbox drawable with the theme-aware overload on Lollipop and later, and with
     * the older overload before that. It then tints the drawable with SRC_IN, so its shape and
     * alpha are kept but every painted pixel takes checkboxColor.
     */
    @AfterViews
    protected void init() {
        //custom checkbox
        Drawable drawable = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = getResources().getDrawable(R.drawable.checkbox, getContext().getTheme());
        } else {
            drawable = getResources().getDrawable(R.drawable.checkbox);
        }

        if (drawable != null) {
            int color = 0;
            // getColor with a theme argument exists only from Marshmallow, which is why a second
            // version check is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                color = getResources().getColor(R.color.checkboxColor, getContext().getTheme());
            } else {
                color = getResources().getColor(R.color.checkboxColor);
            }
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        checkBox.setButtonDrawable(drawable);
    }

    /**
     * Expects a bound item; if none is set, the getName call throws.
     */
    @Override
    protected void update() {
        Team item = getItem();

        titleTextView.setText(item.getName());
        // The badge is a TextView rather than an image: its background is the round drawable in
        // the away-team colour, and its text is the alias.
        setBackgroundResource(logoImageView, R.drawable.background_round, item.getAwayTeamColor());

        logoImageView.setText(item.getAlias());
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }
}
