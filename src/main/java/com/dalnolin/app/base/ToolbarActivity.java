/*
 * Activity base that binds a toolbar and its title view and, by default, pushes the toolbar below
 * the status bar. Binding runs in init on every onStart, and a missing view throws immediately.
 * setTitle writes into the custom title view instead of the default action bar title, looking the
 * view up itself if called before onStart.
 */
package com.dalnolin.app.base;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnolin.util.MeasureUtils;
import com.onesignal.R;

public abstract class ToolbarActivity extends BaseActivity {

    protected Toolbar toolbar;
    protected TextView toolbarTitle;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, so views are looked up again and the margin is set again every time.
        init();
    }

    protected void init() {
        // The toolbar id resolves through the imported com.onesignal.R. The title id uses
        // com.dalnolin.R.
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(com.dalnolin.R.id.toolbar_title);
        // Fails fast with a message when the layout lacks the required view.
        if (toolbar == null) {
            throw new NullPointerException("add toolbar to xml file");
        }
        if (toolbarTitle == null) {
            throw new NullPointerException("add toolbarTitle to xml file");
        }
        // On KitKat and newer the top margin equals the status bar height, which suits layouts
        // drawn under a translucent status bar.
        if (statusBarMarginEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).setMargins(0, MeasureUtils.getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the string resource and goes through the CharSequence overload.
        setTitle(getText(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // toolbarTitle is null until onStart runs init(), so look it up here if needed.
        if (toolbarTitle == null) {
            toolbarTitle = findViewById(com.dalnolin.R.id.toolbar_title);
        }
        toolbarTitle.setText(title);
    }

    /**
     * Subclasses return false to keep the toolbar at its layout position.
     */
    protected boolean statusBarMarginEnabled() {
        return true;
    }

}
