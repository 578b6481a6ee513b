// Replacement of the maker's network library: the marker type of every value a request returns.
package com.letv.network.bean;

import java.io.Serializable;

public interface ResponseBean extends Serializable {
}
