package com.dalnolin.app.base;

import android.support.annotation.NonNull;

import com.dalnolin.model.entities.Team;

public interface OnTeamClickListener {

    /**
     * team is declared non-null.
     */
    void onTeamClick(@NonNull Team team);
}
