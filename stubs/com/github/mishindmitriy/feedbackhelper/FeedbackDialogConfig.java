// Stand-in for feedbackhelper's FeedbackDialogConfig: title and message of the feedback dialog.
package com.github.mishindmitriy.feedbackhelper;

public class FeedbackDialogConfig {
    int title;
    int message;

    public FeedbackDialogConfig setTitle(int title) {
        this.title = title;
        return this;
    }

    public FeedbackDialogConfig setMessage(int message) {
        this.message = message;
        return this;
    }
}
