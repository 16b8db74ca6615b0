package com.sylevo.cp365.ui.event;

/** Asks the registration order detail to reload the given order. */
public class MGOrderDetailEvent {
    private String orderId;

    public MGOrderDetailEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
