/*
 * Delivers the outcome of a built request to its task on the main thread, choosing one callback by
 * the event type.
 */
package com.letv.jrspphoneclient.model;

import com.letv.core.http.PlayEvent;

class DeliverRequestRunnable implements Runnable
{
    final RequestTask owner;
    final PlayEvent response;
    
    DeliverRequestRunnable(RequestTask owner, PlayEvent response)
    {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run()
    {
        try
        {
            // Setting cancelled before any callback makes this delivery happen at most once per
            // start(). A second post of this runnable would do nothing.
            if(!owner.cancelled)
            {
                owner.cancelled = true;
                // A null request counts as an error with code 0, unless local data has already
                // reached the task.
                if(response == null)
                {
                    if(!owner.resultDelivered)
                        owner.onError(0, null);
                }
                else
                {
                    owner.message = response.getMessage();
                    
                    // 259 carries a result, 263 a failure, 265 completion
                    if(response.getType() == PlayEvent.TYPE_RESULT)
                    {
                        // Results are always passed on, even after local data was delivered. The
                        // other branches stay silent in that case.
                        owner.onResult(response.getCode(), response.getResult());
                    }
                    else if(response.getType() == PlayEvent.TYPE_FAILURE)
                    {
                        if(!owner.resultDelivered)
                            owner.onFailure(response.getCode(), owner.message);
                    }
                    else if(response.getType() == PlayEvent.TYPE_COMPLETE)
                    {
                        if(!owner.resultDelivered)
                            owner.onComplete();
                    }
                    else
                    {
                        if(!owner.resultDelivered)
                            owner.onError(response.getCode(), owner.message);
                    }
                }
                // Removes the task from the pool queue if it is queued again. This line is not
                // reached when a callback throws.
                owner.cancel();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
