package com.sylevo.cp365.viewModel;

/**
 * What an upload is for, sent with the file so the backend knows where to keep it.
 */
public enum UpLoadServiceEnmu {
    /** A user's head picture. */
    UPLOADPIC("headPic", "1");

    private final String name;
    private final String id;

    UpLoadServiceEnmu(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
