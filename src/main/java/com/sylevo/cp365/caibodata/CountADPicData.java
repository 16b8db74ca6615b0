package com.sylevo.cp365.caibodata;

/** The reply to a counted ad tap. */
public class CountADPicData extends BaseData {
}
