/*
 * Holds the list of event endpoint URLs that Gson fills from JSON.
 */
package com.example.apptempsdk.entity;

import java.util.List;

public final class DevConfig {

    private List<String> eventApiEndpoint;

    public List<String> getEventApiEndpoint() {
        return eventApiEndpoint;
    }
}
