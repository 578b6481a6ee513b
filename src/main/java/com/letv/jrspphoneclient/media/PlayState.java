/*
 * Three resume states: none, resume for pause, or resume for play.
 */
package com.letv.jrspphoneclient.media;

enum PlayState {
	NONE, RESUME_FOR_PAUSE, RESUME_FOR_PLAY;
}
