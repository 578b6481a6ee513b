/*
 * Lists base URLs for a test host, the recommendation service, DC and search. The DC and search
 * entries repeat the same values under separate names.
 */
package com.letv.jrspphoneclient.constants;

public interface ServerUrls {

	String TEST_URL = "http://203.0.113.10:8822/hlv";
	String REC_URL = "http://rec.mediahub.example/hlv";
	String DC_URL = "http://dc.mediahub.example/op/";
	String DC_URL_2 = "http://dc.mediahub.example/op/";
	String SEARCH_URL = "http://so.streamsite.example/";
	String SEARCH_URL_2 = "http://so.streamsite.example/";
	String SEARCH_URL_3 = "http://so.streamsite.example/";
	String SEARCH_URL_4 = "http://so.streamsite.example/";
}
