/*
 * Holds the contact and shipping details entered at checkout and checks them field by field. An
 * Order comes only from the nested OrderBuilder: anOrder starts an empty builder, each with method
 * sets one field and returns the builder for chaining, and build copies every field into a new
 * Order. The valid methods read the built fields; all but validEmail only require a non-blank
 * value, and apartment has no check.
 */
package com.dalnolin.app.profile.checkout;

import android.support.annotation.NonNull;
import android.util.Patterns;

/**
 * Has no setters; fields are written only by OrderBuilder.build, which as a nested class can reach
 * them.
 */
class Order {
    private String email;
    private String phone;
    private String address;
    private String apartment;
    private String country;
    private String state;
    private String city;
    private String zip;
    private String firstName;
    private String lastName;
    private String additional;

    /**
     * Matches the whole string against Android's EMAIL_ADDRESS pattern; a null email, left when
     * withEmail was never called, makes matcher throw NullPointerException.
     */
    public boolean validEmail() {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean validPhone() {
        // Whitespace-only input fails: for example "  " trims to "" and returns false. A null
        // phone throws NullPointerException from trim.
        return !phone.trim().isEmpty();
    }

    public boolean validLastName() {
        return !lastName.trim().isEmpty();
    }

    public boolean validFirstName() {
        return !firstName.trim().isEmpty();
    }

    public boolean validZipCode() {
        return !zip.trim().isEmpty();
    }

    public boolean validCity() {
        return !city.trim().isEmpty();
    }

    public boolean validState() {
        return !state.trim().isEmpty();
    }

    public boolean validCountry() {
        return !country.trim().isEmpty();
    }

    public boolean validAddress() {
        return !address.trim().isEmpty();
    }

    /**
     * The additional text is required too: a blank value fails like the other fields.
     */
    public boolean validAdditional() {
        return !additional.trim().isEmpty();
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getApartment() {
        return apartment;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAdditional() {
        return additional;
    }

    public static final class OrderBuilder {
        private String email;
        private String phone;
        private String address;
        private String apartment;
        private String country;
        private String state;
        private String city;
        private String zip;
        private String firstName;
        private String lastName;
        private String additional;

        /**
         * Private so instances come only from anOrder.
         */
        private OrderBuilder() {
        }

        public static OrderBuilder anOrder() {
            return new OrderBuilder();
        }

        public OrderBuilder withEmail(@NonNull String email) {
            this.email = email;
            return this;
        }

        public OrderBuilder withPhone(@NonNull String phone) {
            this.phone = phone;
            return this;
        }

        public OrderBuilder withAddress(@NonNull String address) {
            this.address = address;
            return this;
        }

        public OrderBuilder withApartment(@NonNull String apartment) {
            this.apartment = apartment;
            return this;
        }

        public OrderBuilder withCountry(@NonNull String country) {
            this.country = country;
            return this;
        }

        public OrderBuilder withState(@NonNull String state) {
            this.state = state;
            return this;
        }

        public OrderBuilder withCity(@NonNull String city) {
            this.city = city;
            return this;
        }

        public OrderBuilder withZip(@NonNull String zip) {
            this.zip = zip;
            return this;
        }

        public OrderBuilder withFirstName(@NonNull String firstName) {
            this.firstName = firstName;
            return this;
        }

        public OrderBuilder withLastName(@NonNull String lastName) {
            this.lastName = lastName;
            return this;
        }

        /**
         * Sets additional; each with call only stores its value, so calls may come in any order
         * and a repeated call keeps the last one.
         */
        public OrderBuilder withAddictional(@NonNull String additional) {
            this.additional = additional;
            return this;
        }

        /**
         * Each call creates a fresh Order from the current builder values, so one builder can
         * produce several orders; fields never set stay null.
         */
        public Order build() {
            Order order = new Order();
            order.apartment = this.apartment;
            order.phone = this.phone;
            order.additional = this.additional;
            order.state = this.state;
            order.lastName = this.lastName;
            order.firstName = this.firstName;
            order.country = this.country;
            order.address = this.address;
            order.zip = this.zip;
            order.email = this.email;
            order.city = this.city;
            return order;
        }
    }
}
