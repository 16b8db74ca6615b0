package com.sylevo.cp365.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Shared helpers of the screens: the dial dialog and the password rules.
 */
public class Util {
    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final int PASSWORD_MAX_LENGTH = 16;

    /**
     * Asks whether to call. items[0] is the number and labels the button that opens the dialer
     * with it; items[1] labels the button that only closes the dialog.
     */
    public static void showDailDialog(final Context context, String title, final String[] items) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton(items[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + items[0]));
                        if (!(context instanceof Activity)) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(items[1], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** True when the password is the user name itself. */
    public static boolean isSameToUsername(String username, String password) {
        return username != null && username.equals(password);
    }

    /**
     * 0 when the password is valid; 1 when it is not 6 to 16 characters long; 2 when it holds
     * anything other than letters and digits.
     */
    public static int doValidPassword(String password) {
        if (password == null || password.length() < PASSWORD_MIN_LENGTH
                || password.length() > PASSWORD_MAX_LENGTH) {
            return 1;
        }
        if (!password.matches("[A-Za-z0-9]+")) {
            return 2;
        }
        return 0;
    }
}
