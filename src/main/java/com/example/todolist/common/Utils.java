/*
 * Static helpers used by the controllers, the DAO and the services: ISO date parsing and
 * formatting, blank and full-width-space checks, the disk path of an attached file's body, and an
 * extension test for files a browser can show inline. Date parsing never throws. Every bad input
 * becomes null, and the other date checks are built on that.
 */
package com.example.todolist.common;

import com.example.todolist.entity.AttachedFile;

import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import java.util.Set;

public class Utils {
	/**
	 * ISO_LOCAL_DATE is strict about shape, so "2026-1-5" fails to parse while "2026-01-05"
	 * parses.
	 */
	private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ISO_LOCAL_DATE;

	// ブラウザ自身が表示できる拡張子（画像、PDF）
	private static final Set<String> INLINE_EXTENSIONS = Set.of("png", "jpg", "jpeg", "gif", "bmp", "webp", "pdf");

	// "yyyy-MM-dd" を LocalDate に変換する。null、空文字、不正な形式は null
	public static LocalDate str2date(String s) {
		if (isBlank(s)) {
			return null;
		}
		try {
			return LocalDate.parse(s, DATE_FORMAT);
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	/**
	 * Delegates to str2date, so the same null rules apply.
	 */
	public static LocalDate str2dateOrNull(String s) {
		return str2date(s);
	}

	// LocalDate を "yyyy-MM-dd" に変換する。null は空文字
	public static String date2str(LocalDate date) {
		return date == null ? "" : date.format(DATE_FORMAT);
	}

	// null、空文字、全角スペースのみなら true
	public static boolean isAllDoubleSpace(String s) {
		// The empty string also returns true, because allMatch on an empty stream is true.
		return s == null || s.chars().allMatch(c -> c == '　');
	}

	// null、空文字、空白のみなら true
	public static boolean isBlank(String s) {
		return s == null || s.isBlank();
	}

	public static boolean isValidDateFormat(String s) {
		return str2date(s) != null;
	}

	/**
	 * The date is compared with LocalDate.now() in the JVM's default zone. Today counts as valid,
	 * and unparsable input gives false.
	 */
	public static boolean isTodayOrFutureDate(String s) {
		LocalDate date = str2date(s);
		return date != null && !date.isBefore(LocalDate.now());
	}

	// 添付ファイル本体の保存先: {path}/{id}_{fileName}
	public static String makeAttachedFilePath(String path, AttachedFile af) {
		// The id prefix separates two files with the same name. For example, id 7 with "a.png"
		// gives "{path}/7_a.png".
		return Path.of(path, af.getId() + "_" + af.getFileName()).toString();
	}

	// ブラウザで表示できるファイル（画像、PDF）なら true
	public static boolean isInlineDisplayable(String fileName) {
		if (fileName == null || fileName.lastIndexOf('.') < 0) {
			return false;
		}
		// Only the text after the last dot counts, so "a.tar.PNG" gives "png" and matches. A name
		// ending in a dot gives "" and fails.
		String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
		return INLINE_EXTENSIONS.contains(ext);
	}
}
