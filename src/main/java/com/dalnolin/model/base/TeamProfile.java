/*
 * Team profile contract with a nullable venue of implementation type V, coaches, a server id and
 * player profiles.
 */
package com.dalnolin.model.base;

import android.support.annotation.Nullable;

import java.util.List;

public interface TeamProfile<V extends TeamVenue> extends Entity {

    @Nullable
    V getVenue();

    void setVenue(@Nullable V v);

    List<? extends TeamCoach> getTeamCoaches();

    String getServerId();

    void setServerId(String serverId);

    List<? extends PlayerProfile> getPlayerProfiles();
}
