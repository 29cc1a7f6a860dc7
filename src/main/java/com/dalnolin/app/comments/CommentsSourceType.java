/*
 * Kinds of content that comments belong to, each with a lowercase string value.
 */
package com.dalnolin.app.comments;

public enum  CommentsSourceType {
    GAME("game"),
    NEWS("news");

    private String value;

    CommentsSourceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
