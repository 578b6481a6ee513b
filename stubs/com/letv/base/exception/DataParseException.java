// Replacement of the maker's request library: a response whose data cannot be used.
package com.letv.base.exception;

public class DataParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataParseException(String message) {
        super(message);
    }
}
