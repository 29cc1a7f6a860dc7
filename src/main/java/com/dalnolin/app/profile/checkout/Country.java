package com.dalnolin.app.profile.checkout;

/**
 * A country of CountryUtil.jsonCountries; toString() is the name shown in the choice dialog.
 */
class Country {
    private String name;
    private String dialCode;
    private String code;

    private Country() {
    }

    Country(String name, String dialCode, String code) {
        this.name = name;
        this.dialCode = dialCode;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
