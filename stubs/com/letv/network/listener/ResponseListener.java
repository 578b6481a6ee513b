// Replacement of the maker's network library: the listener type a request may carry. The app's
// reports pass none, so it declares nothing.
package com.letv.network.listener;

public interface ResponseListener<T, D> {
}
