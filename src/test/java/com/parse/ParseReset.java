package com.parse;

/** Lets a test undo Parse.initialize, which Parse allows once per process. */
public class ParseReset {

    public static void destroy() {
        ParseCorePlugins.getInstance().reset();
        ParsePlugins.reset();
    }
}
