/*
 * Enumerates notification statuses; only the constant R exists.
 */
package com.example.apptempsdk.entity;

public enum StatusNotification {
    R
}
