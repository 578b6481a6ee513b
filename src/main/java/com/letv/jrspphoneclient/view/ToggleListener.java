/*
 * Callback told whether a toggle was switched on or off.
 */
package com.letv.jrspphoneclient.view;

public interface ToggleListener {
    public abstract void onToggled(boolean on);

}
