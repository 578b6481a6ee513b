// Replacement of the maker's request library: the finished outcome of one request.
package com.letv.core.http;

/**
 * Outcome of one request. The type tells which callback it leads to: TYPE_RESULT carries a parsed
 * result, TYPE_FAILURE a response the server or the parser rejected, TYPE_COMPLETE a request
 * answered without a parser, TYPE_ERROR a request that could not be sent or read.
 */
public class PlayEvent<T extends ResponseBean> {

    public static final int TYPE_RESULT = 259;
    public static final int TYPE_ERROR = 261;
    public static final int TYPE_FAILURE = 263;
    public static final int TYPE_COMPLETE = 265;

    private final int type;
    private final int code;
    private final String message;
    private final T result;

    /**
     * @param code the HTTP status, or 0 when no answer came
     */
    public PlayEvent(int type, int code, String message, T result) {
        this.type = type;
        this.code = code;
        this.message = message;
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
