package com.letv.jrspphoneclient;

/**
 * Animation resource IDs. Each value packs the package byte 0x7f, the type byte 0x04 for this
 * class and a 16-bit entry index. For example, upgrade_notification_download is 0x7f040018, which
 * is entry 0x18 = 24. These are compile-time constants, so a class that reads one keeps the old
 * number until it is recompiled.
 */
public final class R$anim {
        /**
         * The entries in this class run from 0x0000 to 0x0018 in declaration order. Two fields
         * holding one value would load the same animation.
         */
        public static final int abc_fade_in=0x7f040000;
        public static final int abc_fade_out=0x7f040001;
        public static final int abc_slide_in_bottom=0x7f040002;
        public static final int abc_slide_in_top=0x7f040003;
        public static final int abc_slide_out_bottom=0x7f040004;
        public static final int abc_slide_out_top=0x7f040005;
        public static final int clock_hand_rotate=0x7f040006;
        public static final int favorite_delete=0x7f040007;
        public static final int in_from_right=0x7f040008;
        public static final int out_to_right=0x7f040009;
        public static final int push_up_in=0x7f04000a;
        public static final int push_up_out=0x7f04000b;
        public static final int share_in=0x7f04000c;
        public static final int share_out=0x7f04000d;
        public static final int sharezoomin=0x7f04000e;
        public static final int sharezoomout=0x7f04000f;
        public static final int time_in=0x7f040010;
        public static final int time_in_250=0x7f040011;
        public static final int time_in_300=0x7f040012;
        public static final int time_out=0x7f040013;
        public static final int time_out_250=0x7f040014;
        public static final int time_out_300=0x7f040015;
        public static final int upgrade_dialog_enter=0x7f040016;
        public static final int upgrade_dialog_exit=0x7f040017;
        public static final int upgrade_notification_download=0x7f040018;
    }
