/*
 * Holds the app's custom receive permission name as a string constant.
 */
package com.sylevo.cp365;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.sylevo.o2o.guahaowang.demander.permission.MIPUSH_RECEIVE";
    }
}
