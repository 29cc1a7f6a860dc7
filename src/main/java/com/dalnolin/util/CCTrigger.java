/*
 * Lists point-earning actions, each with the alias sent to the server and the points it is worth,
 * and keeps one local status record per alias and optional extra id. syncTrigger finds or creates
 * that record, decides whether to submit, and sends the alias with the logged-in user id. On
 * success it marks the record synced and posts the matching constant's points. syncAll replays
 * every unsynced record on a background thread.
 */
package com.dalnolin.util;

import com.dalnolin.model.entities.CCTriggerStatus;
import com.dalnolin.model.entities.CCTriggerStatusDao;
import com.dalnolin.rest.RestProvider;
import com.dalnolin.rest.SubmitCPTriggerRequest;
import com.dalnolin.util.events.TriggerChangedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.WhereCondition;

import rx.Observable;

/**
 * Actions that earn points once they are synced with the server
 */

public enum CCTrigger {

    clicks10("play_clicker", 1),
    clicks500("click_500", 1),
    clicks1000("click_1000", 2),
    clicks2500("click_2500", 5),
    clicks5000("click_5000", 10),
    clicks10000("click_10000", 10),
    liveGame("tap_game", 1),
    readArticle("read_article", 1),
    rateApp("rate_app", 10),
    fiveDaysAppOpenRow("5_days_row", 50),
    followTwitter("follow_twitter", 10),
    shareFacebook("fb_share", 100),
    shareTwitter("tw_share", 100);

    private final String alias;
    private final int points;

    CCTrigger(String alias, int points) {
        this.alias = alias;
        this.points = points;
    }

    /**
     * @param trigger              {@link CCTrigger} to sync with CCTriggers server collection
     * @param additionalIdentifier id concatenated with trigger alias to make unique CCTriggerStatus
     */
    public static void syncTrigger(CCTrigger trigger, String additionalIdentifier) {

        if (trigger == null) {
            return;
        }

        syncTrigger(trigger.getAlias(), additionalIdentifier);
    }

    /**
     * Same as passing a null extra id, which matches only records whose AdditionalId is null.
     */
    public static void syncTrigger(CCTrigger trigger) {
        syncTrigger(trigger, null);
    }

    public static void syncTrigger(String alias, String additionalIdentifier) {

        if (alias == null) {
            return;
        }

        WhereCondition additionalIdCondition;

        // A null identifier is matched with isNull because an SQL equality test against null would
        // never find the stored record.
        if (additionalIdentifier == null) {
            additionalIdCondition = CCTriggerStatusDao.Properties.AdditionalId.isNull();
        } else {
            additionalIdCondition = CCTriggerStatusDao.Properties.AdditionalId.eq(additionalIdentifier);
        }

        // The record is held in a one-element array so the success lambda below can reach it even
        // after the branch that creates it fills the slot; unique() yields null when no record
        // matches.
        final CCTriggerStatus[] triggerStatusArray = new CCTriggerStatus[]{Session.get().getCCTriggerStatusDao().queryBuilder()
                .where(CCTriggerStatusDao.Properties.Alias.eq(alias), additionalIdCondition)
                .unique()};

        // No record yet means one is created, stored and submitted. A synced record for one of the
        // five repeatable aliases is reset and submitted again. Any other synced record stops
        // here, and an unsynced one falls through to be submitted.
        if (triggerStatusArray[0] == null) {

            triggerStatusArray[0] = new CCTriggerStatus();
            triggerStatusArray[0].setAlias(alias);
            triggerStatusArray[0].setAdditionalId(additionalIdentifier);
            Session.get().insertOrReplace(triggerStatusArray[0]);
        } else if (triggerStatusArray[0].getSynced() && (alias.equals(CCTrigger.clicks10000.alias)
                || alias.equals(CCTrigger.shareTwitter.alias) || alias.equals(CCTrigger.shareFacebook.alias)
                || alias.equals(CCTrigger.rateApp.alias) || alias.equals(CCTrigger.followTwitter.alias))) {

            // Repeatable triggers are submitted again
            triggerStatusArray[0].setSynced(false);
            Session.get().update(triggerStatusArray[0]);
        } else if (triggerStatusArray[0].getSynced()) {
            // An existing status that is synced but not repeatable sends
            // nothing here.
            return;
        }

        String userId = Prefs.get().getLoggedUserObjectId();

        // Without a logged-in user nothing is sent, and the record keeps whatever state was stored
        // above.
        if (userId == null) {
            return;
        }

        RestProvider.getRest()
                .submitTrigger(new SubmitCPTriggerRequest(userId, alias)).onErrorComplete(throwable -> null).subscribe(() -> {

                    triggerStatusArray[0].setSynced(true);
                    Session.get().update(triggerStatusArray[0]);

                    // Finds the constant whose alias matches, ignoring case, and posts its points;
                    // for example, click_2500 posts 5. toSingle errors when no constant matches,
                    // and that error is dropped.
                    Observable.from(CCTrigger.values()).filter(ccTrigger -> alias.equalsIgnoreCase(ccTrigger.getAlias())).
                            toSingle().
                            subscribe(ccTrigger -> EventBus.getDefault().post(new TriggerChangedEvent(ccTrigger.getPoints())), error -> {
                            });


                }, throwable -> {
                });
    }


    public static void syncAll() {

        // Runs off the calling thread and waits two seconds before passing each unsynced record to
        // syncTrigger; an interrupt only cuts that wait short.
        new Thread(() -> {
            List<CCTriggerStatus> triggersToSync  = Session.get().getCCTriggerStatusDao().queryBuilder()
                    .where(CCTriggerStatusDao.Properties.Synced.eq(false)).list();

            for (CCTriggerStatus status : triggersToSync) {

                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ignored) {}

                syncTrigger(status.getAlias(), status.getAdditionalId());
            }

        }).start();

    }


    public String getAlias() {
        return alias;
    }


    public int getPoints() {
        return points;
    }

}
