/*
 * Hands data from loadData to handleResult on the main thread. handleResult's boolean is ignored,
 * and this runs even if the task was cancelled after the post.
 */
package com.letv.jrspphoneclient.model;

import com.letv.core.http.ResponseBean;

class DeliverResultRunnable implements Runnable
{
    final RequestTask owner;
    final ResponseBean result;
    
    DeliverResultRunnable(RequestTask owner, ResponseBean result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run()
    {
        owner.handleResult(result);
    }

}
