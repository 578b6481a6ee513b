package com.letv.jrspphoneclient;

/**
 * Color resource IDs with type byte 0x0b. Hex digits in a field name belong to the name only. The
 * value is an index into the color table. For example, main_gray is 0x7f0b0087, which is entry
 * 0x87 = 135.
 */
public final class R$color {
        public static final int main_gray=0x7f0b0087;
        public static final int main_white=0x7f0b0088;
        public static final int main_darkgray=0x7f0b0089;
        public static final int main_disable=0x7f0b008a;

        /**
         * Nothing ties a name such as color_33000000 to the color it points to. If the color
         * behind this ID changes, the name is left as it is.
         */
        public static final int color_33000000=0x7f0b0038;
        public static final int color_80067ac7=0x7f0b0070;
        public static final int color_80dddddd=0x7f0b0059;

        public static final int upgrade_white=0x7f0b0007;
        public static final int upgrade_color_0f93de=0x7f0b0006;

        /**
         * blue_main (0x26), blue_a02_main (0x27) and blue_aa1_main (0x28) are consecutive entries,
         * although blue_a02_main is declared much further down.
         */
        public static final int blue_main=0x7f0b0026;
        public static final int blue_aa1_main=0x7f0b0028;

        public static final int color_121313=0x7f0b0020;
        public static final int color_666666=0x7f0b001f;
        public static final int color_141414=0x7f0b0023;
        public static final int color_dcdcdc=0x7f0b0022;
        public static final int color_878787=0x7f0b0021;

        public static final int color_ff2c95d2=0x7f0b005a;

        public static final int backColor=0x7f0b0035;

        public static final int color_3f000000=0x7f0b001b;

        public static final int color_b3000000=0x7f0b0072;
        public static final int color_b3222222=0x7f0b0073;
        public static final int color_ff616161=0x7f0b0052;

        /** Gray **/
        public static final int gray_cccccc=0x7f0b00ad;

        public static final int color_b0000000=0x7f0b0094;

        public static final int color_cc494949=0x7f0b007a;

        public static final int color_ccf8f8f8=0x7f0b009a;

        public static final int video_bg=0x7f0b0032;
        public static final int video_bg_p=0x7f0b0033;

        public static final int background_tab_pressed=0x7f0b0036;

        public static final int color_00000000=0x7f0b0037;

        public static final int color_80ffffff=0x7f0b003a;
        public static final int color_e0ffffff=0x7f0b003b;

        public static final int color_fe862c=0x7f0b000b;

        public static final int color_ff5fbbf8=0x7f0b0080;
        public static final int color_ffcdcdd8=0x7f0b009c;
        public static final int color_ffcdcdd5=0x7f0b00a0;

        /** Blue **/
        public static final int blue_e9f6fc=0x7f0b00ae;

        public static final int color_80000000=0x7f0b0065;

        public static final int color_bf000000=0x7f0b001a;

        public static final int blue_a02_main=0x7f0b0027;

        /**
         * Selector entries share this color type. Such a resource is a color state list, so
         * reading it as a single color yields only its default state.
         */
        public static final int video_options_text_selector=0x7f0b00b4;

        public static final int color_ff67ba1d=0x7f0b0041;
        public static final int color_ffdea5=0x7f0b0050;

        public static final int color_33ffffff=0x7f0b0019;
        public static final int color_00ffffff=0x7f0b0067;

        public static final int color_8000a0e9=0x7f0b0058;
        public static final int color_ff00a0e9=0x7f0b0054;
        public static final int color_ff0f93de=0x7f0b0056;
        public static final int color_ffe14b4b=0x7f0b006a;
        public static final int color_ffe60012=0x7f0b0061;
        public static final int color_fff9a038=0x7f0b0076;
        public static final int color_ff3995d2=0x7f0b007f;
        public static final int color_ffc5c5c5=0x7f0b000a;

        public static final int color_ffff0000=0x7f0b0009;

        public static final int color_fffd8214=0x7f0b003c;

        public static final int color_ffe5ebf0=0x7f0b00a8;
        public static final int color_ffff5e5e=0x7f0b0049;

        public static final int color_fffcfcfc=0x7f0b0044;

        public static final int color_ffeaeaee=0x7f0b00a1;

        public static final int color_ffeaeaea=0x7f0b007e;
        public static final int color_ff808080=0x7f0b0075;
        public static final int color_ffbebebe=0x7f0b003e;
        public static final int color_cc3c3c3c=0x7f0b0079;
        public static final int color_ffababaa=0x7f0b00b0;

        /**
         * Entries 0x0000 to 0x0002 are the normal, selected and pressed search URL colors.
         * abc_search_url_text_holo is a separate entry at 0x00b1 = 177.
         */
        public static final int abc_search_url_text_holo=0x7f0b00b1;
        public static final int abc_search_url_text_normal=0x7f0b0000;
        public static final int abc_search_url_text_pressed=0x7f0b0002;
        public static final int abc_search_url_text_selected=0x7f0b0001;
        public static final int black_000000=0x7f0b0031;
        public static final int blue_a3e6ff=0x7f0b0029;
        public static final int color_00d3d3dc=0x7f0b00a4;
        public static final int color_00f0f0f0=0x7f0b0069;
        public static final int color_0A000000=0x7f0b0086;
        public static final int color_405c5c5c=0x7f0b009e;
        public static final int color_4c000000=0x7f0b0066;
        public static final int color_55000000=0x7f0b0063;
        public static final int color_66000000=0x7f0b00aa;
        public static final int color_77067ac7=0x7f0b006f;
        public static final int color_773995d2=0x7f0b0071;
        public static final int color_77e14b4b=0x7f0b006c;
        public static final int color_7f000000=0x7f0b0005;
        public static final int color_99000000=0x7f0b0064;
        public static final int color_c0000000=0x7f0b00ab;
        public static final int color_cd000000=0x7f0b0062;
        public static final int color_cd161616=0x7f0b0093;
        public static final int color_e0f8f8f8=0x7f0b009b;
        /**
         * color_ff000000 (0x39) and black_000000 (0x31) are distinct entries. Changing the color
         * behind one leaves the other as it was.
         */
        public static final int color_ff000000=0x7f0b0039;
        public static final int color_ff0067d0=0x7f0b001d;
        public static final int color_ff060606=0x7f0b0040;
        public static final int color_ff067ac7=0x7f0b0081;
        public static final int color_ff07c708=0x7f0b006e;
        public static final int color_ff08c809=0x7f0b0057;
        public static final int color_ff0db6f9=0x7f0b001c;
        public static final int color_ff1468b2=0x7f0b00af;
        public static final int color_ff191919=0x7f0b0048;
        public static final int color_ff238fff=0x7f0b0047;
        public static final int color_ff242424=0x7f0b0053;
        public static final int color_ff252525=0x7f0b0012;
        public static final int color_ff282828=0x7f0b00a2;
        public static final int color_ff292929=0x7f0b0016;
        public static final int color_ff333333=0x7f0b0084;
        public static final int color_ff393939=0x7f0b0051;
        public static final int color_ff414141=0x7f0b00a6;
        public static final int color_ff43b9ef=0x7f0b0098;
        public static final int color_ff444444=0x7f0b008e;
        public static final int color_ff46474a=0x7f0b0095;
        public static final int color_ff474747=0x7f0b0082;
        public static final int color_ff4a9cd2=0x7f0b0097;
        public static final int color_ff4e4c4d=0x7f0b0014;
        public static final int color_ff52525a=0x7f0b009f;
        public static final int color_ff535353=0x7f0b0091;
        public static final int color_ff55ed02=0x7f0b004c;
        public static final int color_ff5c5c5c=0x7f0b0074;
        public static final int color_ff606060=0x7f0b0083;
        public static final int color_ff618ab8=0x7f0b004d;
        public static final int color_ff623e00=0x7f0b005f;
        public static final int color_ff626262=0x7f0b001e;
        public static final int color_ff666666=0x7f0b008f;
        public static final int color_ff6e6e6e=0x7f0b0092;
        public static final int color_ff757575=0x7f0b000d;
        public static final int color_ff86db3a=0x7f0b003f;
        public static final int color_ff8c8c8c=0x7f0b0045;
        public static final int color_ff8d8d8d=0x7f0b0017;
        public static final int color_ff8e8e8e=0x7f0b000e;
        public static final int color_ff929292=0x7f0b000f;
        public static final int color_ff969696=0x7f0b005e;
        public static final int color_ff979797=0x7f0b0042;
        public static final int color_ff999999=0x7f0b0060;
        public static final int color_ffa1a1a1=0x7f0b005b;
        public static final int color_ffa1d2f3=0x7f0b0096;
        public static final int color_ffa9cce4=0x7f0b008d;
        public static final int color_ffadadad=0x7f0b007c;
        public static final int color_ffaeaeae=0x7f0b00a7;
        public static final int color_ffb1b1b7=0x7f0b00a3;
        public static final int color_ffb2b2b9=0x7f0b009d;
        public static final int color_ffb4b4b4=0x7f0b0078;
        public static final int color_ffbababa=0x7f0b007b;
        public static final int color_ffbbbbbe=0x7f0b00a9;
        public static final int color_ffc0c0c0=0x7f0b0046;
        public static final int color_ffc8ebff=0x7f0b0055;
        public static final int color_ffccecfb=0x7f0b0099;
        public static final int color_ffcecccc=0x7f0b0018;
        public static final int color_ffcecece=0x7f0b0010;
        public static final int color_ffd0d0d0=0x7f0b008c;
        public static final int color_ffd3d3dc=0x7f0b00a5;
        public static final int color_ffdadada=0x7f0b005d;
        public static final int color_ffdbdbdb=0x7f0b0090;
        public static final int color_ffdc0101=0x7f0b007d;
        public static final int color_ffdfdfdf=0x7f0b005c;
        public static final int color_ffe2e2e2=0x7f0b0003;
        public static final int color_ffe3e3e3=0x7f0b0011;
        public static final int color_ffe6e6e6=0x7f0b006b;
        public static final int color_ffec7171=0x7f0b006d;
        public static final int color_ffececec=0x7f0b0077;
        public static final int color_ffeddf02=0x7f0b004b;
        public static final int color_ffededed=0x7f0b000c;
        public static final int color_ffeeffdf=0x7f0b004e;
        public static final int color_fff0f0f0=0x7f0b0068;
        public static final int color_fff3f3f3=0x7f0b0043;
        public static final int color_fff3f6f9=0x7f0b0015;
        public static final int color_fff6f6f6=0x7f0b004f;
        public static final int color_fff7f7f7=0x7f0b0013;
        public static final int color_fffb9f38=0x7f0b0085;
        public static final int color_ffffb108=0x7f0b004a;
        public static final int color_ffffffff=0x7f0b003d;
        public static final int ff494949=0x7f0b008b;
        public static final int gray_adadad=0x7f0b0024;
        public static final int gray_b7b7b7=0x7f0b0004;
        public static final int gray_bg_f8f8f8=0x7f0b002c;
        public static final int gray_c9c9c9=0x7f0b002f;
        public static final int gray_dadada=0x7f0b002d;
        public static final int gray_dark_757575=0x7f0b002b;
        public static final int gray_e3e4e6=0x7f0b00ac;
        public static final int gray_e6e6e6=0x7f0b002e;
        public static final int gray_eaeaea=0x7f0b0030;
        public static final int gray_light_878787=0x7f0b002a;
        public static final int red_e74b4b=0x7f0b0034;
        /**
         * Both upgrade dialog text selectors are color state lists, at entries 0xb2 and 0xb3. They
         * are the highest entries next to video_options_text_selector at 0xb4.
         */
        public static final int upgrade_dialog_cancel_text_selector=0x7f0b00b2;
        public static final int upgrade_dialog_confirm_text_selector=0x7f0b00b3;
        public static final int upgrade_msg_color=0x7f0b0008;
        /**
         * white_FFFFFF (0x25) and color_ffffffff (0x3d) are separate entries. Code that must stay
         * in step needs to use the same field.
         */
        public static final int white_FFFFFF=0x7f0b0025;
    }
