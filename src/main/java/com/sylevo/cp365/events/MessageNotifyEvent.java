package com.sylevo.cp365.events;

/** Tells the main screen whether push messages may pop up a dialog. */
public class MessageNotifyEvent {
    private boolean needShowDialog;

    public MessageNotifyEvent(boolean needShowDialog) {
        this.needShowDialog = needShowDialog;
    }

    public boolean isNeedShowDialog() {
        return needShowDialog;
    }
}
