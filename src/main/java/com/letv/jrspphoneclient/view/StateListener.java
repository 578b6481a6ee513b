/*
 * Callback told whether something was switched on or off.
 */
package com.letv.jrspphoneclient.view;

public interface StateListener {
    void onToggled(boolean on);

}
