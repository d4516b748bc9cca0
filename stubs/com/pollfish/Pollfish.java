// Stand-in for the Pollfish SDK, which no registry serves: for a non-blank api key a survey is
// received, else none is available; showing a received survey completes it. Results come on the
// main thread.
package com.pollfish;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.builder.Params;
import com.pollfish.callback.SurveyInfo;

public class Pollfish {
    /** What the stand-in's survey pays the player, and what it earns the app, in cents. */
    static final int REWARD = 100, PRICE = 50;
    private static Params params;
    private static SurveyInfo survey;

    public static void initWith(Activity activity, Params given) {
        params = given;
        survey = null;
        post(() -> {
            if (given.apiKey.trim().isEmpty()) {
                if (given.surveyNotAvailableListener != null) given.surveyNotAvailableListener.onPollfishSurveyNotAvailable();
                return;
            }
            survey = new SurveyInfo(REWARD, PRICE);
            if (given.surveyReceivedListener != null) given.surveyReceivedListener.onPollfishSurveyReceived(survey);
        });
    }

    public static void show() {
        SurveyInfo shown = survey;
        if (shown == null) return;
        survey = null;
        if (params.surveyCompletedListener != null) post(() -> params.surveyCompletedListener.onPollfishSurveyCompleted(shown));
    }

    private static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
