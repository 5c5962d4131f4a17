package app.callback2;

import external.sdk.core.callback.model.ActionResult;

public interface ActionCallback
{
    /**
     * With a single abstract method, callers can pass a lambda.
     */
    void onResult(ActionResult result);
}
