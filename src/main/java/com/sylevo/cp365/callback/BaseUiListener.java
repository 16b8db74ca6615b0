package com.sylevo.cp365.callback;

/**
 * Listener of QQ share results.
 */
public class BaseUiListener {
}
