/*
 * Holds a push notification's payload as read by Gson. Every field carries @Expose, and the
 * @SerializedName values map the JSON keys branch_link, news_link, matchId, prediction, betting
 * and deep_link onto the fields. alert and sport use their own field names unless the Gson
 * instance sets another naming policy.
 */
package com.dalnolin.app.pushes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationData {

    @Expose
    @SerializedName("branch_link")
    private String branchLink;
    @Expose
    @SerializedName("news_link")
    private String newsLink;
    @Expose
    private String alert;
    /**
     * The JSON key is matchId, but the value lands in matchSportRadarId and is returned as the
     * string received.
     */
    @Expose
    @SerializedName("matchId")
    private String matchSportRadarId;
    /**
     * These are primitives, so a payload without prediction or betting reads as false.
     */
    @Expose
    @SerializedName("prediction")
    private boolean prediction;
    @Expose
    @SerializedName("betting")
    private boolean betting;
    @Expose
    private String sport;
    @Expose
    @SerializedName("deep_link")
    private String deepLink;

    public String getBranchLink() {
        return branchLink;
    }

    /**
     * branchLink is the only field with a setter; the other fields are filled only by
     * deserialization.
     */
    public void setBranchLink(String branchLink) {
        this.branchLink = branchLink;
    }

    public String getNewsLink() {
        return newsLink;
    }

    public String getAlert() {
        return alert;
    }

    public String getMatchSportRadarId() {
        return matchSportRadarId;
    }

    public String getSport() {
        return sport;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public boolean isPrediction() {
        return prediction;
    }

    public boolean isBetting() {
        return betting;
    }
}
