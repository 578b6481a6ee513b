/*
 * Reports a failure from RequestTask.run on the main thread as onError(0, null), even if local
 * data was already delivered. Exceptions from the callback are only printed.
 */
package com.letv.jrspphoneclient.model;

class DeliverErrorRunnable implements Runnable
{
    final RequestTask<?> owner;

    DeliverErrorRunnable(RequestTask<?> owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        try
        {
            owner.onError(0, null);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
