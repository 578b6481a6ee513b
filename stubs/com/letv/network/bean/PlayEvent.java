// Replacement of the maker's network library: the finished outcome of one request.
package com.letv.network.bean;

public class PlayEvent<T> {

    /** The request was answered with HTTP 200. */
    public static final int RESULT_SUCCESS = 262;
    /** The server answered with another status. */
    public static final int RESULT_FAILURE = 263;
    /** The request could not be sent or read. */
    public static final int RESULT_ERROR = 264;

    private final int resultCode;

    public PlayEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
