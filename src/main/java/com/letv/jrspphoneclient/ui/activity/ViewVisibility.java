/*
 * Two-state visibility flag, VISIBLE or INVISIBLE, with no third state.
 */
package com.letv.jrspphoneclient.ui.activity;

enum ViewVisibility {
        VISIBLE, 
        INVISIBLE,
    }//枚举类型ViewVisibility.
