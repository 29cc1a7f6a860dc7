package com.dalnolin.model.property;

/**
 * Conference of a team: EASTERN/WESTERN (NBA), AMERICAN/NATIONAL (MLB leagues), AFC/NFC (NFL).
 * The description is the value the data sends and the value stored in the database.
 */
public enum Conference {
    EASTERN("Eastern"),
    WESTERN("Western"),
    AMERICAN("American"),
    NATIONAL("National"),
    AFC("AFC"),
    NFC("NFC"),
    UNKNOWN("Unknown");

    private final String description;

    Conference(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
