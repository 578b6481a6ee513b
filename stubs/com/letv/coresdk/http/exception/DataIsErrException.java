// Replacement of the maker's request library: a response that reports an error in its data.
package com.letv.coresdk.http.exception;

public class DataIsErrException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataIsErrException(String message) {
        super(message);
    }
}
