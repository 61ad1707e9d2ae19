/*
 * Turns lines of text into a key-to-value map, splitting each line at its first equals sign and
 * trimming both sides.
 */
package ru.solvino.util.cuteconfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Разбор строк файла настроек
 */
class Parser {

	public Map<String, Object> parse(List<String> lines) {
		Map<String, Object> properties = new HashMap<>();
		for (String line : lines) {
			int index = line.indexOf('=');
			// Lines without '=' or starting with '#' after leading blanks are skipped; a repeated
			// key keeps its last value.
			if (index >= 0 && !line.trim().startsWith("#")) {
				// Example: "url = a=b" has its first '=' at index 4, giving key "url" and value
				// "a=b".
				properties.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
			}
		}
		return properties;
	}
}
