/*
 * Player profile contract covering name parts, bio data, jersey number, status, server ids and
 * per-season records. The player's team is held both as a Team object and as local and server ids.
 */
package com.dalnolin.model.base;

import android.support.annotation.NonNull;

import com.dalnolin.model.entities.Team;

import java.io.Serializable;
import java.util.List;

public interface PlayerProfile extends Entity, Serializable {

    Team getTeam();

    String getFullName();

    String getFirstName();

    void setFirstName(@NonNull String firstName);

    String getLastName();

    void setLastName(@NonNull String lastName);

    String getCollege();

    void setCollege(@NonNull String college);

    String getPosition();

    void setPosition(@NonNull String position);

    Float getWeight();

    void setWeight(@NonNull Float weight);

    Integer getHeight();

    void setHeight(@NonNull Integer height);

    String getBirthDay();

    void setBirthDay(@NonNull String birthDay);

    Integer getJerseyNumber();

    void setJerseyNumber(@NonNull Integer number);

    String getStatus();

    void setStatus(@NonNull String status);

    String getServerId();

    void setServerId(@NonNull String serverId);

    List<? extends PlayerSeason> getSeasons();

    String getServerTeamId();

    void setServerTeamId(String serverTeamId);

    Long getTeamId();

    void setTeamId(Long teamId);
}
