package com.letv.jrspphoneclient;

/**
 * Menu IDs for MenuInflater.inflate, indices 0 through 4.
 */
public final class R$menu {
    public static final int favorite = 0x7f0e0000;
    public static final int feedback = 0x7f0e0001;
    public static final int friend = 0x7f0e0002;
    public static final int main = 0x7f0e0003;
    public static final int spread = 0x7f0e0004;
}
