/*
 * Holds the fixed device number string CENTER for heartbeat-offline records.
 */
package com.ellerix.basics.constants;

/**
 * heartbeat_offline
 */
public interface HeartbeatOfflineConsts {

    String DEVICE_NO_PNC_CENTER = "CENTER";
}
