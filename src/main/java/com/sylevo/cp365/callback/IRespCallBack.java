package com.sylevo.cp365.callback;

/**
 * Answer of a dialog or picker: a code saying what was chosen, with any values that go with it.
 * The boolean tells the caller whether the answer was handled.
 */
public interface IRespCallBack {
    boolean callback(int callCode, Object... param);
}
