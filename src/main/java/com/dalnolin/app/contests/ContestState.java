/*
 * Per-contest choice kept in UserInfo: declined for good, or shared.
 */
package com.dalnolin.app.contests;

public enum ContestState {
    NEVER,
    SHARED
}
