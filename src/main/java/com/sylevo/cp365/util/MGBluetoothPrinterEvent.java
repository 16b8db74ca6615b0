package com.sylevo.cp365.util;

import android.bluetooth.BluetoothDevice;

/**
 * Posted by MGBluetoothUtil on the event bus when a printer turns up: NEW_UNBOND_DEVICE for one
 * that is not bonded yet, NEW_BOND_DEVICE for one that is bonded and can be connected.
 */
public class MGBluetoothPrinterEvent {
    public static final int NEW_UNBOND_DEVICE = 1000;
    public static final int NEW_BOND_DEVICE = 1001;

    private final int eventCode;
    private final BluetoothDevice device;

    public MGBluetoothPrinterEvent(int eventCode, BluetoothDevice device) {
        this.eventCode = eventCode;
        this.device = device;
    }

    public int getEventCode() {
        return eventCode;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
