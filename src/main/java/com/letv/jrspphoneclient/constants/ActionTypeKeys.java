/*
 * Holds the request parameter name that carries an action type.
 */
package com.letv.jrspphoneclient.constants;

interface ActionTypeKeys {

	String ACTION_TYPE = "actiontype";
}
