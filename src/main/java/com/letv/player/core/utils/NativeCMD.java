/*
 * Starts a command with Runtime.exec and returns its stdout under "input" and stderr under
 * "error", or null on any exception; callers read the streams.
 */
package com.letv.player.core.utils;

import java.util.HashMap;
import java.util.Map;

public class NativeCMD {

	@SuppressWarnings("unchecked")
	public static Map<String, Object> runCmd(String cmd) {
		Map<String, Object> map = new HashMap<String, Object>();
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(cmd);
			map.put("input", process.getInputStream());
			map.put("error", process.getErrorStream());
		} catch (Exception e) {
			map = null;
		}
		return map;
	}
}
