/*
 * Finds Bluetooth devices as soon as the screen is created and, through events delivered on the
 * main thread, bonds each unbonded device and turns each newly bonded one into the current
 * printer. The print button then sends a short GB2312-encoded greeting followed by a line feed to
 * that printer. MGBluetoothUtil is created in onCreate and its receiver is unregistered in
 * onDestroy, so discovery and events only work between those two calls.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.MGBluetoothPrinterEvent;
import com.sylevo.cp365.util.MGBluetoothUtil;

import java.io.UnsupportedEncodingException;

public class MGOrderPrintActivity extends BaseActivity {

    public static String LOG_TAG = "MGOrderPrintActivity";

    /**
     * 蓝牙工具类
     *
     * */
    private MGBluetoothUtil bluetoothUtil;

    /**
     * 打印工具
     * */
    protected MGBluetoothUtil.MGBluetoothPrinter printer = null;

    @OnClick(R.id.search_printer)
    protected void onSearchDevice(){
        //搜索设备
        bluetoothUtil.startDiscovery();
    }

    @OnClick(R.id.print_short_content)
    protected void onPrint(){
        //打印测试
        if (printer == null) {
            // printer stays null until a NEW_BOND_DEVICE event has been handled, so printing
            // before any device is bonded only shows this message.
            showToast("未连接打印机");
            return;
        }

        try {
            // connect is called again here even though the event handler already connected the
            // printer when it was bonded.
            printer.connect();
            printer.print("你好！".getBytes("gb2312"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Byte 10 is the ASCII line feed; it is sent even when the encoding step above failed, so
        // the printer may receive only a blank line.
        printer.print(new byte[]{10});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgorder_print);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        //注册总线
        bluetoothUtil = new MGBluetoothUtil(this);

        // Discovery starts right away, so bonding and connecting can happen without pressing the
        // search button.
        bluetoothUtil.startDiscovery();
    }

    /**
     * Runs on the main thread. NEW_UNBOND_DEVICE starts bonding the device, NEW_BOND_DEVICE creates
     * and connects a printer that replaces any earlier one, and other codes are ignored.
     */
    public void onEventMainThread(MGBluetoothPrinterEvent event){
        if(event.getEventCode() == MGBluetoothPrinterEvent.NEW_UNBOND_DEVICE){
            //当一个新的设备没有配对的时候，开始配对
            Log.w(LOG_TAG, "New Unbond Device:" + event.getDevice().getName());
            bluetoothUtil.bondDevice(event.getDevice());
        } else if (event.getEventCode() == MGBluetoothPrinterEvent.NEW_BOND_DEVICE){
            Log.w(LOG_TAG, "New bond Device:" + event.getDevice().getName());
            printer = bluetoothUtil.connectPrintDevice(event.getDevice());
            printer.connect();
        }
    }

    @Override
    protected void onDestroy() {
        //关闭注册的广播
        bluetoothUtil.unregisterReceiver();
        super.onDestroy();
    }
}
