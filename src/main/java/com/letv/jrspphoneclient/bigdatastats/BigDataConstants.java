package com.letv.jrspphoneclient.bigdatastats;

/**
 * Filler values for report keys that have no real value. The play and env reports use
 * PLACEHOLDER_A, and the op report uses PLACEHOLDER_B.
 */
public class BigDataConstants {

    public static final String PLACEHOLDER_A = "";
    public static final String PLACEHOLDER_B = "";

}
