/*
 * Keeps a parsed property map in step with a settings file: the constructor reads it once, then a
 * daemon timer polls the loader and rereads on change. Read errors go to the optional listener
 * instead of being thrown.
 */
package ru.solvino.util.cuteconfig;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import ru.solvino.util.cuteconfig.loader.Loader;
import ru.solvino.util.cuteconfig.loader.LoaderFactory;

/**
 * Класс, отвечающий за контроль и последующее прочтение сконфигурированного файла настроек 
 */
class FileObserver {
	
	private final Timer timer;
	private final Loader fileLoader;
	private final ConfigurationListener confListener;
	private volatile Map<String, Object> properties;
	
	public FileObserver(String filePath, long checkRate, ConfigurationListener confListener) throws FileNotFoundException {
		fileLoader = LoaderFactory.obtainLoader(filePath);
		this.confListener = confListener;
		// Daemon timer, so polling alone does not keep the JVM running.
		this.timer = new Timer(true);
		// The first read runs before scheduling; if it fails, properties stays null until a reread
		// after a change succeeds.
		readFile();
		timer.schedule(new LoaderTask(), checkRate, checkRate);
	}

	/**
	 * Задача поиска изменений в сконфигурированном файле настроек
	 */
	private class LoaderTask extends TimerTask {

		@Override
		public void run() {
			try {
				if (fileLoader.fileIsChanged()) {
					// The listener hears of a change only when the reread and parse succeed.
					if (readFile() && confListener != null) {
						confListener.onFileChanged(fileLoader.getLastTimeModified());
					}
				}
			} catch (IOException e) { 
				if (confListener != null) {
					confListener.onReadFileError(e.getMessage(), e);
				}
			}
		}
	}
	
	private boolean readFile() {
		try {
			List<String> lines = fileLoader.readFile();
			properties = new Parser().parse(lines);
			return true;
		} catch (IOException e) { 
			if (confListener != null) {
				confListener.onReadFileError(e.getMessage(), e);
			}
		}
		return false;
	}

	public Map<String, Object> getProperties() {
		return properties;
	}
}
