package com.sylevo.cp365.jdaddressselector;

/**
 * One choice of a Selector level: what it shows, its id (asks for the next level) and a code.
 */
public interface ISelectAble {
    String getName();

    String getId();

    String getCityCode();
}
