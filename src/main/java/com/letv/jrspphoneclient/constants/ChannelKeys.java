/*
 * Holds the key name for the user's channel list, which ChannelSetParser also reads.
 */
package com.letv.jrspphoneclient.constants;

interface ChannelKeys {

	String MY_CHANNEL = "mychannel";
}
