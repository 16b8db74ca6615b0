package com.baidu.soleagencysdk.api;

/** Stand-in for the Baidu SoleAgency SDK callback: called when the channel check has passed. */
public interface CheckCompletion {
    void checkDidComplete();
}
