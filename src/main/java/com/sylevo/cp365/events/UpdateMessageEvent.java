package com.sylevo.cp365.events;

/** The unread message count changed; without a number the screens reload it. */
public class UpdateMessageEvent {
    private int msgsNum = -1;

    public UpdateMessageEvent() {
    }

    public UpdateMessageEvent(int msgsNum) {
        this.msgsNum = msgsNum;
    }

    public int getMsgsNum() {
        return msgsNum;
    }
}
