// Replacement of the maker's request library: the marker type of every value a request returns.
package com.letv.core.http;

import java.io.Serializable;

public interface ResponseBean extends Serializable {
}
