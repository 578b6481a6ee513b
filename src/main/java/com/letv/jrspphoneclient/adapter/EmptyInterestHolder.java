/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.letv.jrspphoneclient.adapter;

class EmptyInterestHolder {
}
