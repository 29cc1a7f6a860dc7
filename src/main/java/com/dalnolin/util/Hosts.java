package com.dalnolin.util;

/**
 * The one setting for the app's servers: the system property dalnolin.host.&lt;name&gt;
 * (names: firebase.nba, firebase.mlb, firebase.nfl, firebase.olympic, firebase.versions, rest, parse,
 * facebook, links), else the given default. The name links gives the address that starts each shared
 * link (built by stubs/io/branch).
 */
public class Hosts {

    public static String url(String name, String defaultUrl) {
        return System.getProperty("dalnolin.host." + name, defaultUrl);
    }
}
