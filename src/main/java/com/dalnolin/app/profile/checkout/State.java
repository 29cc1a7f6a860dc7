package com.dalnolin.app.profile.checkout;

/**
 * A US state of CountryUtil.jsonUsaStates; toString() is the name shown in the choice dialog.
 */
class State {
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
