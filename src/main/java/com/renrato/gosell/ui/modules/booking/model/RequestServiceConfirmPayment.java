/*
 * Carries the booking that ServiceBookingActivity sends for payment. Gson writes each field under
 * its SerializedName key, and Expose keeps it in when only exposed fields are serialized. The
 * constructor alone sets the fields, and there are no getters.
 */
package com.renrato.gosell.ui.modules.booking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A booking to pay: the service (and its variation, 0 for none), how many, its location and one
 * of that location's time slots.
 */
public class RequestServiceConfirmPayment {

    @SerializedName("itemId")
    @Expose
    private long itemId;

    @SerializedName("modelId")
    @Expose
    private long modelId;

    @SerializedName("quantity")
    @Expose
    private int quantity;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("timeSlot")
    @Expose
    private String timeSlot;

    public RequestServiceConfirmPayment(long itemId, long modelId, int quantity, String location, String timeSlot) {
        this.itemId = itemId;
        this.modelId = modelId;
        this.quantity = quantity;
        this.location = location;
        this.timeSlot = timeSlot;
    }
}
