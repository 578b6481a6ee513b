/*
 * The three constants have no fields or behaviour of their own; callers compare them by identity.
 */
package com.letv.jrspphoneclient.view;

/**
 * State of a list's paging footer.
 */
public enum LoadState {
    LOADING, NO_MORE, NET_ERROR
}
