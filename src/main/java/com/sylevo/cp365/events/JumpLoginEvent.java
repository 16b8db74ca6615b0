package com.sylevo.cp365.events;

/** Posted when the session is no longer valid: the main screen signs out and opens login. */
public class JumpLoginEvent {
    private String message;

    public JumpLoginEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
