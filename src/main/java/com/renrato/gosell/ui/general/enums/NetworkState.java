/*
 * Immutable request status. LOADING and LOADED are shared instances without a message, while each
 * call to error builds a new FAILED state carrying its message.
 */
package com.renrato.gosell.ui.general.enums;

/**
 * State of a request: running, done, or failed with a message.
 */
public class NetworkState {

    public enum Status {
        RUNNING, SUCCESS, FAILED
    }

    public static final NetworkState LOADING = new NetworkState(Status.RUNNING, null);
    public static final NetworkState LOADED = new NetworkState(Status.SUCCESS, null);

    private final Status status;
    /**
     * Null for RUNNING and SUCCESS; only error supplies a message.
     */
    private final String msg;

    private NetworkState(Status status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public static NetworkState error(String msg) {
        return new NetworkState(Status.FAILED, msg);
    }

    public Status getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
