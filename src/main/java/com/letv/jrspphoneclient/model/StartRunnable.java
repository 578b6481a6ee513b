package com.letv.jrspphoneclient.model;

class StartRunnable implements Runnable
{
    final RequestTask<?> owner;
    
    StartRunnable(RequestTask<?> owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Posted by start() only when isReady() returned false.
        owner.onPreRequest();
    }

}
