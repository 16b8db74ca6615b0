/*
 * Runs the order print screen under Robolectric with a simulated Bluetooth adapter. The first test
 * feeds the screen a printer through the found and bond-changed broadcasts, taps the short-content
 * print button and compares the bytes written to the printer's socket. The second taps print with
 * no printer and checks the toast. setUp enables the adapter before building the activity, because
 * the first test expects discovery to be running already.
 */
package com.sylevo.cp365.orders;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.sylevo.cp365.R;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.ui.activity.MGOrderPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrinterTest {
    private MGOrderPrintActivity activity;

    @Before
    public void setUp() {
        TestSupport.backend();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        activity = Robolectric.buildActivity(MGOrderPrintActivity.class).setup().get();
    }

    /**
     * Sends the broadcast the activity's receiver reacts to, with the device and bond state as
     * extras, then idles so that work queued by the receiver has run before the caller continues.
     */
    private static void broadcast(String action, BluetoothDevice device, int bondState) {
        Intent intent = new Intent(action);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        intent.putExtra(BluetoothDevice.EXTRA_BOND_STATE, bondState);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        TestSupport.idle();
    }

    @Test
    public void findsBondsConnectsAndPrintsTheTestText() throws Exception {
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        ShadowBluetoothDevice shadow = shadowOf(printer);
        shadow.setCreatedBond(true);
        broadcast(BluetoothDevice.ACTION_FOUND, printer, BluetoothDevice.BOND_NONE);
        // The shadow's bond state is changed before the bond-changed broadcast goes out, so a
        // getBondState read during handling already returns bonded.
        shadow.setBondState(BluetoothDevice.BOND_BONDED);
        broadcast(BluetoothDevice.ACTION_BOND_STATE_CHANGED, printer, BluetoothDevice.BOND_BONDED);

        Views.click(activity.findViewById(R.id.print_short_content));
        // The assertion reads from the socket this call returns, so it relies on the shadow device
        // handing back the socket the activity printed through.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        InputStream printed = shadowOf(socket).getOutputStreamSink();
        byte[] bytes = new byte[printed.available()];
        printed.read(bytes);
        // The test text is three characters of two GB2312 bytes each, six bytes in all; copyOf to
        // 7 adds one slot, which is then set to 10, a line feed.
        byte[] expected = Arrays.copyOf("你好！".getBytes("gb2312"), 7);
        expected[6] = 10;
        assertArrayEquals(expected, bytes);
    }

    @Test
    public void printingBeforeAPrinterIsConnectedSaysSo() {
        Views.click(activity.findViewById(R.id.print_short_content));
        assertEquals("未连接打印机", ShadowToast.getTextOfLatestToast());
    }
}
