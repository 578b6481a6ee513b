/*
 * CollapseAnimatorListener moves a layout back to IDLE_COLLAPSE once its collapse animation ends.
 */
package com.letv.jrspphoneclient.view;

/**
 * Where an ExpandableLayout stands: closed, open, or running its collapse animation (taps are
 * ignored then).
 */
public enum ExpandState {
	IDLE_COLLAPSE, IDLE_EXPANDED, ANIMATING
}
