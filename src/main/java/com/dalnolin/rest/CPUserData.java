/*
 * Jackson target for a user record; unknown keys are skipped, and karmaPoints stays null when
 * absent because it is a boxed Integer.
 */
package com.dalnolin.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CPUserData {
    public String objectId;
    public String facebookId;
    public String email;
    public String avatarUrl;
    public String firstName;
    public String lastName;
    public String username;
    public String parsedFacebookId;
    public Integer karmaPoints;
}
