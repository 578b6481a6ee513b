package com.letv.jrspphoneclient.bigdatastats;

/**
 * Filler value for report keys that have no real value, in the play, env and op reports.
 */
public class BigDataConstants {

    public static final String EMPTY = "";

}
