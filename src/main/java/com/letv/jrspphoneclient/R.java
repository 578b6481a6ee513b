package com.letv.jrspphoneclient;

public final class R {}
