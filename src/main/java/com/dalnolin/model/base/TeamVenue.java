package com.dalnolin.model.base;

/**
 * The home venue of a team profile; teamId holds the team's server id.
 */
public interface TeamVenue extends Entity {

    String getServerId();

    void setServerId(String serverId);

    void setTeamId(String teamId);

    String getName();

    void setName(String name);

    void setAddress(String address);

    void setCity(String city);

    void setState(String state);
}
