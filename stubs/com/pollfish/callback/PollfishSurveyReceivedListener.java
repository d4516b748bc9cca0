// Stand-in for a Pollfish SDK listener, which no registry serves.
package com.pollfish.callback;

public interface PollfishSurveyReceivedListener {
    void onPollfishSurveyReceived(SurveyInfo surveyInfo);
}
