// Replacement of the maker's request library: the base of every response parser.
package com.letv.base.parser;

import com.letv.core.http.PlayEvent;
import com.letv.core.http.ResponseBean;

/**
 * Turns a response body into a result in three steps: isResponseValid, parseResponse (body to the
 * data type D), parse (D to the result T).
 */
public abstract class AbstractResponseParser<T extends ResponseBean, D> {

    private final int state;

    public AbstractResponseParser() {
        this(0);
    }

    public AbstractResponseParser(int state) {
        this.state = state;
    }

    public abstract T parse(D data) throws Exception;

    protected abstract boolean isResponseValid(String response);

    protected abstract Object parseResponse(String response) throws Exception;

    /**
     * Runs the three steps on a body the server answered with the given HTTP status. A rejected
     * body is a failure; an exception while parsing is an error; a null result is a completion
     * without result.
     */
    @SuppressWarnings("unchecked")
    public PlayEvent<T> handle(int code, String body) {
        if (body == null || !isResponseValid(body)) {
            return new PlayEvent<T>(PlayEvent.TYPE_FAILURE, code, "invalid response", null);
        }
        T result;
        try {
            result = parse((D) parseResponse(body));
        } catch (Exception e) {
            return new PlayEvent<T>(PlayEvent.TYPE_ERROR, code, String.valueOf(e.getMessage()), null);
        }
        if (result == null) {
            return new PlayEvent<T>(PlayEvent.TYPE_COMPLETE, code, null, null);
        }
        return new PlayEvent<T>(PlayEvent.TYPE_RESULT, code, null, result);
    }
}
