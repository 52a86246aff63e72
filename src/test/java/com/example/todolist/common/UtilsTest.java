package com.example.todolist.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

/**
 * Plain unit tests with no Spring context; Utils is called statically.
 */
class UtilsTest {

	// ===== 日付変換の確認 =====

    @Test
    void testStr2date_valid() {
        // 現象: 正常な日付文字列を入力
        // 期待: 変換後のLocalDateオブジェクトが返る
        LocalDate d = Utils.str2date("2026-01-16");
        assertNotNull(d);
        assertEquals(2026, d.getYear());
        assertEquals(1, d.getMonthValue());
        assertEquals(16, d.getDayOfMonth());
    }

    @Test
    void testStr2date_invalidOrEmpty() {
        // 現象: null, 空文字, 不正な形式
        // 期待: 全てnullを返す
        assertNull(Utils.str2date(null));
        assertNull(Utils.str2date(""));
        // Slashes must be rejected, so only the hyphenated yyyy-MM-dd form parses.
        assertNull(Utils.str2date("2026/01/16"));
    }

    @Test
    void testStr2dateOrNull() {
        // 現象: null, 空文字, 不正な日付形式
        // 期待: 例外をスローせず、nullを返す
        assertNull(Utils.str2dateOrNull(null));
        assertNull(Utils.str2dateOrNull(""));
        // Unparseable text must yield null, not throw.
        assertNull(Utils.str2dateOrNull("invalid-date"));

        // 期待: 正常な日付文字列の場合、LocalDateが返る
        LocalDate d = Utils.str2dateOrNull("2026-01-16");
        assertNotNull(d);
    }

    // ===== LocalDate to String utility =====

    @Test
    void testDate2str() {
        // 現象: LocalDateをStringに変換
        // 期待: "yyyy-MM-dd" 形式の文字列が返る
        LocalDate d = LocalDate.of(2026, 1, 16);
        assertEquals("2026-01-16", Utils.date2str(d));
        // Null maps to an empty string, not null, so callers can render it directly.
        assertEquals("", Utils.date2str(null)); // nullの場合は空文字を期待
    }

    // ===== validation check utility =====

    @Test
    void testIsAllDoubleSpace() {
        // 現象: null, 空文字, 全角スペースのみ
        // 期待: true（半角スペースを含む場合は false）
        assertTrue(Utils.isAllDoubleSpace(null));
        // An empty string counts as all full-width spaces, same as null.
        assertTrue(Utils.isAllDoubleSpace(""));
        assertTrue(Utils.isAllDoubleSpace("　　"));
        // One half-width space is enough to make the result false.
        assertFalse(Utils.isAllDoubleSpace(" 　"));
    }

    @Test
    void testIsBlank() {
    	// 現象: null、空文字、空白のみ
        // 期待: true（空白以外の文字を含む場合は false）
        assertTrue(Utils.isBlank(null));
        assertTrue(Utils.isBlank(""));
        // A tab counts as blank along with spaces.
        assertTrue(Utils.isBlank("   	"));
        assertFalse(Utils.isBlank(" a "));
    }

    @Test
    void testIsValidDateFormat() {
        // 現象: 正しい YYYY-MM-DD形式、不正な形式
        // 期待: 正しい日付形式のみ true
        assertFalse(Utils.isValidDateFormat(null));
        // Null and empty input are invalid, unlike isBlank where they count as true.
        assertFalse(Utils.isValidDateFormat(""));
        assertTrue(Utils.isValidDateFormat("2026-01-16"));
        assertFalse(Utils.isValidDateFormat("2026/01/16"));
    }

    @Test
    void testIsTodayOrFutureDate() {
        // Dates are built from the current day so the test holds whenever it runs.
        LocalDate today = LocalDate.now();
        String tomorrow = today.plusDays(1).toString();
        String yesterday = today.minusDays(1).toString();
        String todayStr = today.toString();

        // 現象: 今日の日付、未来の日付
        // 期待: 両方とも true
        assertTrue(Utils.isTodayOrFutureDate(todayStr));
        assertTrue(Utils.isTodayOrFutureDate(tomorrow));

        // 現象: 過去の日付、不正な形式
        // 期待: 全て false
        assertFalse(Utils.isTodayOrFutureDate(yesterday));
        // Unparseable input gives false rather than an exception.
        assertFalse(Utils.isTodayOrFutureDate("invalid-date"));
    }
}
