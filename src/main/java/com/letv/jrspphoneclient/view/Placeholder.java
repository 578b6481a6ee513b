/*
 * Empty class; it declares no fields or methods.
 */
package com.letv.jrspphoneclient.view;

class Placeholder{
	
}
