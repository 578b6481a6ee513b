/*
 * Numbers the states from 1 to 5; JsonResponseParser tests for 1 and 4.
 */
package com.letv.jrspphoneclient.parser;

public interface ResponseState {

	int STATE_ACTIVE = 1;
	int STATE_PAUSED = 2;
	int STATE_DONE = 3;
	int STATE_FAILED = 4;
	int STATE_CANCELLED = 5;
}
