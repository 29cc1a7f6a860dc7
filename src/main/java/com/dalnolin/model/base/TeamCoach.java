package com.dalnolin.model.base;

/**
 * A coach of a team profile; teamId holds the team's server id.
 */
public interface TeamCoach extends Entity {

    String getServerId();

    void setServerId(String serverId);

    void setTeamId(String teamId);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    String getPosition();

    void setPosition(String position);

    String getFullName();
}
