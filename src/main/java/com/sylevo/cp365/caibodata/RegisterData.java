package com.sylevo.cp365.caibodata;

/**
 * The reply to a registration: code and message only.
 */
public class RegisterData extends BaseData {
}
