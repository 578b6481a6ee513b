/*
 * Holds the field names for user id, token, name and picture.
 */
package com.letv.jrspphoneclient.constants;

interface UserInfoKeys {

	String UID = "uid";
	String TOKEN = "token";
	String UNAME = "uname";
	String UPIC = "upic";
}
