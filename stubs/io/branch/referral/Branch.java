// Stand-in for Branch 2.x's Branch session. No Branch server: a session opened from one of the links that
// BranchUniversalObject builds hands its query (the link's custom metadata) to the listener; any other start
// hands an empty set.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import io.branch.indexing.BranchUniversalObject;

public class Branch {
    private static final Branch instance = new Branch();

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static Branch getAutoInstance(Context context) {
        return instance;
    }

    public static Branch getInstance() {
        return instance;
    }

    public void initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        if (data != null && data.toString().startsWith(BranchUniversalObject.linkAddress())) {
            for (String name : data.getQueryParameterNames()) {
                try {
                    params.put(name, data.getQueryParameter(name));
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        callback.onInitFinished(params, null);
    }
}
