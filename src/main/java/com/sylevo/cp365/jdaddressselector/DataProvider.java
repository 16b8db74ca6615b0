package com.sylevo.cp365.jdaddressselector;

import java.util.List;

/**
 * Gives a Selector the choices of a level: currentDeep counts from 0 (the first level, preId "");
 * below it preId is the id chosen on the level above. The choices go to the receiver, now or later.
 */
public interface DataProvider {
    void provideData(int currentDeep, String preId, DataReceiver receiver);

    interface DataReceiver {
        void send(List<ISelectAble> data);
    }
}
