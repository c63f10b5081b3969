/*
 * Caller-side hooks for an API request, where onSuccess is required and onStart and onError
 * default to doing nothing.
 */
package com.zenmeria.base.net;

public abstract class ResultCallback<T>
{
    public void onStart()
    {
        
    }
    
    public abstract void onSuccess(T result);
    
    public void onError(ApiException e)
    {
        
    }
}
