/*
 * Wraps the Pollfish survey SDK as a runtime extension. Action 1 builds reward and offerwall
 * parameters from an API key and request id, then starts Pollfish with this object as its
 * listener; action 2 shows the survey. The SDK callbacks only set flags and store the reward value
 * and CPA. Action 0 turns each set flag into a pushed event and clears it. Expressions read back
 * the stored numbers, and every condition returns true, so the pushed events alone decide when
 * conditions fire.
 */
package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Runtime.MMFRuntime;

import Services.CBinaryFile;

import android.util.Log;

import com.pollfish.Pollfish;
import com.pollfish.builder.Params;
import com.pollfish.callback.PollfishSurveyCompletedListener;
import com.pollfish.callback.PollfishSurveyNotAvailableListener;
import com.pollfish.callback.PollfishSurveyReceivedListener;
import com.pollfish.callback.SurveyInfo;

public class CRunpollfish extends CRunExtension
    implements PollfishSurveyNotAvailableListener, PollfishSurveyReceivedListener, PollfishSurveyCompletedListener {

    /**
     * One-shot flags raised by the SDK callbacks and cleared by action 0. nofish starts true, so
     * the first action 0 pushes event 2 even before any survey has been requested.
     */
    private boolean complete, received, nofish;
    private String apikey, pid;
    private Params params;
    /**
     * surrew holds the reward value and surprice the survey CPA, both taken from the latest
     * received or completed SurveyInfo.
     */
    private int surprice, surrew, smarthide;

    @Override
    public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version) {
        complete = false;
        received = false;
        nofish = true;
        apikey = "";
        pid = "0";
        surprice = 0;
        surrew = 0;
        return true;
    }

    @Override
    public int getNumberOfConditions() {
        return 6;
    }

    @Override
    public void action(int num, CActExtension act) {
        // Each flag is checked on its own, so one call can push several events in order: 0
        // completed, 1 received, 2 not available.
        if (num == 0) {//on event trigger
            if (complete) {
                complete = false;
                ho.pushEvent(0, 0);
            }
            if (received) {
                received = false;
                ho.pushEvent(1, 0);
            }
            if (nofish) {
                nofish = false;
                ho.pushEvent(2, 0);
            }
        } else if (num == 1) {
            apikey = act.getParamExpString(rh, 0);
            pid = act.getParamExpString(rh, 1);
            params =
                new Params.Builder(apikey)
                    .rewardMode(true)
                    .offerwallMode(true)
                    .pollfishSurveyNotAvailableListener(this)
                    .pollfishSurveyReceivedListener(this)
                    .pollfishSurveyCompletedListener(this)
                    .requestUUID(pid)
                    .releaseMode(true)
                    .build();
            // This object is registered as all three listeners, so results come back only through
            // the three callbacks below.
            Pollfish.initWith(MMFRuntime.inst, params);
        } else if (num == 2) {
            Pollfish.show();
        } else Log.d("pollfish", "Unknown action");
    }

    @Override
    public CValue expression(int num) {
        // Expression 0 returns the reward value, and any other number falls through to the CPA.
        switch (num) {
            case 0:
                {
                    return new CValue(surrew);
                }
            default:
                {
                    return new CValue(surprice);
                }
        }
    }

    @Override
    public void onPollfishSurveyReceived(SurveyInfo surveyInfo) {
        received = true;
        surrew = surveyInfo.getRewardValue();
        surprice = surveyInfo.getSurveyCPA();
        Log.d("pollfish", "onPollfishSurveyReceived");
    }

    @Override
    public void onPollfishSurveyCompleted(SurveyInfo surveyInfo) {
        complete = true;
        surrew = surveyInfo.getRewardValue();
        surprice = surveyInfo.getSurveyCPA();
        Log.d("pollfish", "onPollfishSurveyCompleted");
    }

    @Override
    public void onPollfishSurveyNotAvailable() {
        nofish = true;
        Log.d("pollfish", "onPollfishSurveyNotAvailable");
    }

    @Override
    public boolean condition(int num, CCndExtension cnd) {
        // Returns true for every condition number, leaving the choice to the event number passed
        // to pushEvent.
        return true;
    }
}
