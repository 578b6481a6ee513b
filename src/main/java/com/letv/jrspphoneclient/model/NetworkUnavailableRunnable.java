/*
 * Reports loss of network on the main thread, but only when loadData returned nothing, so data
 * already delivered is not followed by a network error.
 */
package com.letv.jrspphoneclient.model;

class NetworkUnavailableRunnable implements Runnable
{
    final RequestTask<?> owner;
    
    NetworkUnavailableRunnable(RequestTask<?> owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        if(!owner.resultDelivered)
            owner.onNoNetwork();
    }

}
