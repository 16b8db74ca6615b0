/*
 * Tests of the app's push client and of how a pushed message acts on the main screen. Each test
 * signs in user 1. Opening MainActivityOld starts NotificationService, which picks up the
 * pushMessages records waiting in the store and reports back on them. A ShowAlertEvnet posted on
 * the EventBus makes the main screen show an AlertDialog, and its buttons open the screen chosen
 * by the message's jumpId, msg_type or orderType. route runs that post-then-tap sequence for one
 * uri and returns the name of the screen that opened.
 */
package com.sylevo.cp365.start;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.TestSupport;
import com.sylevo.cp365.backend.Store;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.service.apn.NotificationService;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.ui.activity.MainActivityOld;
import com.sylevo.cp365.util.CaiboSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own push client and what a pushed message does on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Store store;
    private CaiboApp app;
    /**
     * Starts at -1 so a test can tell whether an UpdateMessageEvent arrived at all.
     */
    private int badge = -1;

    @Before
    public void setUp() {
        store = TestSupport.backend().store;
        app = CaiboApp.getInstance();
        // Every media source reports a 100 ms duration and no preparation delay, so a notification
        // sound can play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        TestSupport.signIn("1", "小明");
    }

    /**
     * The EventBus finds subscriber methods by the name onEvent, so this name must stay. It only
     * runs while this test instance is registered.
     */
    public void onEvent(UpdateMessageEvent event) {
        badge = event.getMsgsNum();
    }

    private static ShowAlertEvnet message(String uri) {
        // The title and message extras are fixed, and uri carries the payload that selects the
        // screen.
        return new ShowAlertEvnet(new Intent().putExtra("message", "您有一条新消息").putExtra("title", "通知")
                .putExtra("packetId", "p0").putExtra("from", "server").putExtra("uri", uri));
    }

    /** Posts a popup message routed by uri, taps a button of its dialog; returns what opened. */
    private String route(MainActivityOld main, String uri, int button) {
        // Wraps the fragment with popupId 1, which the dialog needs, and turns single quotes into
        // double ones. For example, 'jumpId':'6' becomes {"popupId":"1","jumpId":"6"}.
        EventBus.getDefault().post(message(("{'popupId':'1'," + uri + "}").replace('\'', '"')));
        // Ui.dialog returns the last shown AlertDialog, so dialogs left over from earlier rows do
        // not get in the way.
        Ui.click(Ui.dialog(AlertDialog.class).getButton(button));
        return Ui.screenOf(Ui.next(main));
    }

    @Test
    public void theClientStartsForTheUserDeliversWaitingMessagesAndAcknowledgesThem() {
        // A waiting message for user 1. Its uri is a JSON string inside the record, naming jumpId
        // 3 and orderId 77.
        JsonObject m = com.google.gson.JsonParser.parseString("{'userId':'1','packetId':'p1','from':'server','title':'问诊回复',"
                + "'message':'医生回复了您','msgId':'m1',"
                + "'uri':'{\"jumpId\":\"3\",\"popupId\":\"1\",\"orderId\":\"77\",\"msg_id\":\"m1\"}'}").getAsJsonObject();
        store.all("pushMessages").add(m);
        MainActivityOld main = Ui.open(MainActivityOld.class, null);
        // Opening the main screen starts the service and stores the user it serves.
        assertEquals("NotificationService", Ui.screenOf(shadowOf(app).getNextStartedService()));
        assertEquals("1", CaiboSetting.getStringAttr(app, "apn_userId"));

        // Robolectric does not run a started service by itself, so the service is built here and
        // given one start command.
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        TestSupport.idle();
        // The backend marks the message as delivered, acknowledged and notified, each with "1".
        assertEquals("1", Store.text(m, "delivered"));
        assertEquals("1", Store.text(m, "acked"));
        assertEquals("1", Store.text(m, "notified"));
        AlertDialog dialog = Ui.dialog(AlertDialog.class);
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).startsWith("问诊回复\n医生回复了您\n"));
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        Ui.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent detail = Ui.next(main);
        assertEquals("MessageDetailActivity", Ui.screenOf(detail));
        // The detail screen's msgId extra receives the orderId 77, not the record's msgId.
        assertEquals("77", detail.getStringExtra("msgId"));

        new ServiceManager(app).stopService();
        assertEquals("NotificationService", Ui.screenOf(shadowOf(app).getNextStoppedService()));
    }

    @Test
    public void theDialogOpensTheScreenThatJumpIdOrMessageTypeNames() {
        MainActivityOld main = Ui.open(MainActivityOld.class, null);
        int yes = DialogInterface.BUTTON_POSITIVE;
        // Each row pairs a uri fragment with the screen the positive button should open. The
        // fragment also serves as the failure message.
        String[][] table = {
                {"'jumpId':'1','orderId':'9001','orderType':'1'", "MGRegistrationOrderActivity"},
                {"'jumpId':'4','url':'http://h5.example/n'", "ServiceProductionActivity"},
                {"'jumpId':'6'", "MGNewLoginActivity"},
                {"'jumpId':'7','url':'http://h5.example/n'", "WebviewCanGoBackActivity"},
                {"'jumpId':'8'", "MyAccountActivity"},
                {"'jumpId':'11'", "QrCodeActivity"},
                {"'jumpId':'13'", "ChangePassWordActivity"},
                {"'jumpId':'14'", "FindPasswordConfirmActivity"},
                {"'msg_type':'patient010','orderId':'5'", "MedicineDeliverDetailActivity"},
                {"'msg_type':'system004'", "MyOnlineAskListActivity"},
                {"'msg_type':'patient012'", "PedometerActivity"},
                {"'orderType':'7','url':'http://h5.example/n'", "WebviewCanGoBackActivity"},
                {"'orderType':'9'", "MyOnlineAskListActivity"},
        };
        for (String[] row : table) {
            assertEquals(row[0], row[1], route(main, row[0], yes));
        }
        assertEquals("0", CaiboSetting.getStringAttr(app, "key_isnewanswer"));
        // jumpId 2 also finishes the main activity, so it runs after the table.
        assertEquals("MyOnlineAskListActivity", route(main, "'jumpId':'2'", yes));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLogoutMessageSignsOutAndItsOtherButtonOpensLoginWhileTheBadgeFollowsTheUnreadCount() {
        // Registration is needed so onEvent receives the unread count.
        EventBus.getDefault().register(this);
        MainActivityOld main = Ui.open(MainActivityOld.class, null);
        String uri = "'msg_type':'system002','unreadMessages':'5'";
        // The negative button of a system002 message opens login. The message also signs the user
        // out and reports 5 unread messages.
        assertEquals("MGNewLoginActivity", route(main, uri, DialogInterface.BUTTON_NEGATIVE));
        assertNull(app.getCurrentAccount());
        assertEquals(5, badge);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aMessageWithoutPopupIdShowsNoDialogAndIsStillReported() {
        Ui.open(MainActivityOld.class, null);
        JsonObject m = com.google.gson.JsonParser.parseString("{'msgId':'m9'}").getAsJsonObject();
        // The record lets the backend find msg_id m9 when the app reports it. It is removed after
        // idling, but the local object still shows what was set on it.
        store.all("pushMessages").add(m);
        EventBus.getDefault().post(message("{\"msg_type\":\"system005\",\"msg_id\":\"m9\"}"));
        TestSupport.idle();
        store.all("pushMessages").remove(m);
        // Without popupId no AlertDialog is shown.
        assertNull(Ui.dialog(AlertDialog.class));
        assertEquals("1", Store.text(m, "notified"));
    }
}
