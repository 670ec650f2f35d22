// Stand-in for the Facebook SDK's graph request (the social graph is a service that is not
// rebuilt). A request is answered at once: with no graph object when nobody is signed in, else
// with the object a test set for its path (none by default).
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class GraphRequest {
    static final Map<String, JSONObject> ANSWERS = new HashMap<String, JSONObject>();

    private final AccessToken token;
    private final String path;
    private final ae callback;

    /**
     * @param params the request's parameters
     * @param method "GET" or "POST"
     */
    public GraphRequest(final AccessToken token, final String path, final Bundle params, final String method,
                        final ae callback) {
        // Params and method are dropped; the SDK sends both with the request.
        this.token = token;
        this.path = path;
        this.callback = callback;
    }

    /** Sends the request; the callback (if any) gets the answer before this returns. */
    public void execute() {
        final an response = new an(token == null ? null : ANSWERS.get(path));
        if (callback != null) {
            callback.a(response);
        }
    }

    /** Test-only: the graph object that signed-in requests for the path are answered with. */
    public static void answerForTest(final String path, final JSONObject graphObject) {
        ANSWERS.put(path, graphObject);
    }
}
