package com.zaltabex.libbasecoreui.feedback;

/**
 * The feedback form of type 2: the text and a contact go to the feedback service.
 */
public class TwoFeedbackActivity extends OneFeedbackActivity {
    @Override
    protected int feedbackType() {
        return 2;
    }
}
