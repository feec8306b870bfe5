/*
 * Gson fills the booking id from "id"; ServiceBookingActivity passes it as BOOKING_ID to the
 * booking detail screen.
 */
package com.renrato.gosell.ui.modules.booking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A booking the server has taken.
 */
public class ServiceBookingCompleteResponseModel {

    @SerializedName("id")
    @Expose
    private long id;

    public long getId() {
        return id;
    }
}
