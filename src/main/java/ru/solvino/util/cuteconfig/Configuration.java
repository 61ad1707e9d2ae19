/*
 * Gives read access to named string settings held by a FileObserver, which is built from the file
 * path, check interval and listener. getParam asks the observer for its property map on every call
 * rather than keeping a copy.
 */
package ru.solvino.util.cuteconfig;

import java.io.FileNotFoundException;

import ru.solvino.util.cuteconfig.exc.ParamNotFoundException;

/**
 * Настройки из отслеживаемого файла
 */
public class Configuration {

	private final FileObserver fileObserver;

	public Configuration(String filePath, long checkRate, ConfigurationListener confListener) throws FileNotFoundException {
		fileObserver = new FileObserver(filePath, checkRate, confListener);
	}

	public String getParam(String paramName) {
		Object value = fileObserver.getProperties().get(paramName);
		if (value == null) {
			// An absent key raises ParamNotFoundException instead of returning null; a present
			// value must be a String or the cast below fails.
			throw new ParamNotFoundException(paramName);
		}
		return (String) value;
	}
}
