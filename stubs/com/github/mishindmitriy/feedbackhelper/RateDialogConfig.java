// Stand-in for feedbackhelper's RateDialogConfig: settings of the rating dialog.
package com.github.mishindmitriy.feedbackhelper;

public class RateDialogConfig {
    boolean showNeverButton = true;
    boolean showLaterButton = true;
    boolean cancelable = true;
    int title;

    public RateDialogConfig setShowNeverButton(boolean showNeverButton) {
        this.showNeverButton = showNeverButton;
        return this;
    }

    public RateDialogConfig setShowLaterButton(boolean showLaterButton) {
        this.showLaterButton = showLaterButton;
        return this;
    }

    public RateDialogConfig setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public RateDialogConfig setTitle(int title) {
        this.title = title;
        return this;
    }
}
