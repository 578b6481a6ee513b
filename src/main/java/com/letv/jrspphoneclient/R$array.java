package com.letv.jrspphoneclient;

/**
 * Array resource IDs with type byte 0x0d. For example, pref_sync_frequency_values is 0x7f0d0003,
 * which is entry 3.
 */
public final class R$array {
        public static final int pref_example_list_titles=0x7f0d0000;
        public static final int pref_example_list_values=0x7f0d0001;
        public static final int pref_sync_frequency_titles=0x7f0d0002;
        public static final int pref_sync_frequency_values=0x7f0d0003;
    }
