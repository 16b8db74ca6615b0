package com.sylevo.cp365.events;

/** Posted when a finished flow asks the screens behind it to close. */
public class CloseActivityEvent {
}
