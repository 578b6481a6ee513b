/*
 * Checks DataUtils by worked examples. It covers lenient number and string conversion, where null,
 * empty, malformed input and the text "null" in any letter case all take the fallback. It also
 * covers formatting file sizes, durations and money, and splitting strings and normalizing URLs.
 */
package com.letv.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DataUtilsTest {

	@Test
	public void lenientConversionsFallBackOnEmptyNullTextAndGarbage() {
		assertEquals(12, DataUtils.toInt("12", -1));
		assertEquals(-1, DataUtils.toInt(null, -1));
		// "null" is matched in any letter case, so "NuLl" here and "NULL" below are treated like
		// null.
		assertEquals(-1, DataUtils.toInt("NuLl", -1));
		// A partly numeric "12a" gives the fallback, not 12.
		assertEquals(-1, DataUtils.toInt("12a", -1));
		assertEquals(7L, DataUtils.toLong("", 7L));
		assertEquals(2.5, DataUtils.toDouble("2.5", 0), 0);
		assertEquals("x", DataUtils.defaultIfEmpty("null", "x"));
		assertEquals("", DataUtils.emptyIfNull("NULL"));
	}

	@Test
	public void formatsSizesDurationsAndMoney() {
		assertEquals("1023B", DataUtils.formatFileSize(1023));
		// 1023 stays in bytes because it is under 1024. 1536 / 1024 = 1.5 gives "1.5KB", and
		// 2097152 / 1048576 gives "2.0MB".
		assertEquals("1.5KB", DataUtils.formatFileSize(1536));
		assertEquals("2.0MB", DataUtils.formatFileSize(2 * 1048576L));
		// 3723000 ms is 1 h, 2 min and 3 s, each padded to two digits.
		assertEquals("01:02:03", DataUtils.formatDuration(3723000));
		// The value is cut rather than rounded: rounding 12.3456 would give "12.35".
		assertEquals("12.34", DataUtils.truncateToTwoDecimals(12.3456f));
		// Divides by 10 to the given power: 1234 / 100 = 12.34.
		assertEquals(12.34, DataUtils.parseYuan("1234", 2), 1e-9);
		assertEquals(Integer.valueOf(150), DataUtils.yuanToCents("1.5", 2));
		// In double arithmetic 0.29 * 100 is 28.999999999999996, so this case catches a conversion
		// that truncates to 28.
		assertEquals(Integer.valueOf(29), DataUtils.yuanToCents("0.29", 2));
	}

	@Test
	public void splitsAndNormalizes() {
		assertArrayEquals(new String[] { "a", "b", "c" }, DataUtils.splitByDelimiter(",", "a,b,c"));
		// A trailing delimiter adds no empty last element.
		assertArrayEquals(new String[] { "a", "b" }, DataUtils.splitByDelimiter(",", "a,b,"));
		assertArrayEquals(new String[] { "abc" }, DataUtils.splitByDelimiter(",", "abc"));
		assertEquals("http://a.b/c%20d?x=1&y=2", DataUtils.normalizeUrl(" a.b/c d?x=1&amp;y=2 "));
		// After trimming, the text "null" normalizes to an empty string.
		assertEquals("", DataUtils.normalizeUrl(" null "));
		assertEquals("https://a.b/c", DataUtils.normalizeUrl("https://a.b/c"));
	}
}
