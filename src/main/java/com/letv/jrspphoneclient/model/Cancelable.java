/*
 * A unit of work run by the task pool. run's return value tells the pool whether the work
 * finished.
 */
package com.letv.jrspphoneclient.model;

public interface Cancelable
{
    boolean run();

    void cancel();

    boolean isCancelled();
}
