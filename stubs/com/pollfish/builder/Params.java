// Stand-in for the Pollfish SDK's parameters, which no registry serves: it keeps the api key and
// the listeners, the only settings that change what the stand-in does.
package com.pollfish.builder;

import com.pollfish.callback.PollfishSurveyCompletedListener;
import com.pollfish.callback.PollfishSurveyNotAvailableListener;
import com.pollfish.callback.PollfishSurveyReceivedListener;

public class Params {
    public final String apiKey;
    public final PollfishSurveyReceivedListener surveyReceivedListener;
    public final PollfishSurveyNotAvailableListener surveyNotAvailableListener;
    public final PollfishSurveyCompletedListener surveyCompletedListener;

    private Params(Builder builder) {
        apiKey = builder.apiKey;
        surveyReceivedListener = builder.received;
        surveyNotAvailableListener = builder.notAvailable;
        surveyCompletedListener = builder.completed;
    }

    public static class Builder {
        private final String apiKey;
        private PollfishSurveyReceivedListener received;
        private PollfishSurveyNotAvailableListener notAvailable;
        private PollfishSurveyCompletedListener completed;

        public Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder rewardMode(boolean rewardMode) {
            return this;
        }

        public Builder offerwallMode(boolean offerwallMode) {
            return this;
        }

        public Builder releaseMode(boolean releaseMode) {
            return this;
        }

        public Builder requestUUID(String requestUUID) {
            return this;
        }

        public Builder pollfishSurveyReceivedListener(PollfishSurveyReceivedListener listener) {
            received = listener;
            return this;
        }

        public Builder pollfishSurveyNotAvailableListener(PollfishSurveyNotAvailableListener listener) {
            notAvailable = listener;
            return this;
        }

        public Builder pollfishSurveyCompletedListener(PollfishSurveyCompletedListener listener) {
            completed = listener;
            return this;
        }

        public Params build() {
            return new Params(this);
        }
    }
}
