package com.sylevo.cp365.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

import de.greenrobot.event.EventBus;

/**
 * Finds receipt printers over Bluetooth, bonds with them and connects to them. Each printer that
 * turns up is posted as an MGBluetoothPrinterEvent: not bonded yet (bond it with bondDevice), or
 * bonded (connect it with connectPrintDevice).
 */
public class MGBluetoothUtil {
    private static final String TAG = LogUtils.makeLogTag(MGBluetoothUtil.class);
    /** The serial port profile that receipt printers speak. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Context mContext;
    private final BluetoothAdapter mAdapter;
    private boolean mRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null || !isPrinter(device)) {
                return;
            }
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                post(device.getBondState() == BluetoothDevice.BOND_BONDED
                        ? MGBluetoothPrinterEvent.NEW_BOND_DEVICE : MGBluetoothPrinterEvent.NEW_UNBOND_DEVICE, device);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())
                    && intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE) == BluetoothDevice.BOND_BONDED) {
                post(MGBluetoothPrinterEvent.NEW_BOND_DEVICE, device);
            }
        }
    };

    public MGBluetoothUtil(Context context) {
        mContext = context;
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mAdapter != null) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            context.registerReceiver(mReceiver, filter);
            mRegistered = true;
        }
    }

    /**
     * Reports the printers already bonded, then searches for others. With Bluetooth off it asks
     * the user to switch it on instead.
     */
    public void startDiscovery() {
        if (mAdapter == null) {
            LogUtils.LOGE(TAG, "no Bluetooth on this device");
            return;
        }
        if (!mAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return;
        }
        for (BluetoothDevice device : mAdapter.getBondedDevices()) {
            if (isPrinter(device)) {
                post(MGBluetoothPrinterEvent.NEW_BOND_DEVICE, device);
            }
        }
        if (mAdapter.isDiscovering()) {
            mAdapter.cancelDiscovery();
        }
        mAdapter.startDiscovery();
    }

    /** Starts bonding; the bonded printer is posted once bonding ends. */
    public void bondDevice(BluetoothDevice device) {
        mAdapter.cancelDiscovery();
        device.createBond();
    }

    public MGBluetoothPrinter connectPrintDevice(BluetoothDevice device) {
        return new MGBluetoothPrinter(device);
    }

    public void unregisterReceiver() {
        if (mRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }

    /** A device of the imaging class, or one that does not tell its class. */
    private static boolean isPrinter(BluetoothDevice device) {
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        return bluetoothClass == null || bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING;
    }

    private static void post(int code, BluetoothDevice device) {
        EventBus.getDefault().post(new MGBluetoothPrinterEvent(code, device));
    }

    /** A connection to one printer, which takes the bytes to print (ESC/POS text). */
    public class MGBluetoothPrinter {
        private final BluetoothDevice mDevice;
        private BluetoothSocket mSocket;
        private OutputStream mOut;

        MGBluetoothPrinter(BluetoothDevice device) {
            mDevice = device;
        }

        /** Connects unless already connected; a failure is logged and leaves it unconnected. */
        public void connect() {
            if (mSocket != null && mSocket.isConnected()) {
                return;
            }
            try {
                mAdapter.cancelDiscovery();
                mSocket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                mSocket.connect();
                mOut = mSocket.getOutputStream();
            } catch (IOException e) {
                LogUtils.LOGE(TAG, "connect " + mDevice.getAddress() + ": " + e);
                close();
            }
        }

        /** Sends the bytes to the printer; false when it is not connected or the write failed. */
        public boolean print(byte[] data) {
            if (mOut == null) {
                return false;
            }
            try {
                mOut.write(data);
                mOut.flush();
                return true;
            } catch (IOException e) {
                LogUtils.LOGE(TAG, "print: " + e);
                close();
                return false;
            }
        }

        private void close() {
            try {
                if (mSocket != null) {
                    mSocket.close();
                }
            } catch (IOException e) {
                LogUtils.LOGE(TAG, "close: " + e);
            }
            mSocket = null;
            mOut = null;
        }
    }
}
