/*
 * Checks that a path names an existing regular file and returns a Loader that reads it as UTF-8
 * lines. Each readFile stores the file's modification time, and fileIsChanged compares the time
 * now on disk with that stored one.
 */
package ru.solvino.util.cuteconfig.loader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Фабрика загрузчиков файла
 */
public class LoaderFactory {

	public static Loader obtainLoader(String filePath) throws FileNotFoundException {
		File file = new File(filePath);
		// Directories and absent paths alike give FileNotFoundException, before any loader is
		// made.
		if (!file.isFile()) {
			throw new FileNotFoundException(filePath);
		}
		return new FileLoader(file);
	}

	/**
	 * Загрузчик файла с диска
	 */
	private static class FileLoader implements Loader {

		private final File file;
		/**
		 * Stays zero until the first readFile.
		 */
		private long readTimeModified;

		private FileLoader(File file) {
			this.file = file;
		}

		@Override
		public List<String> readFile() throws IOException {
			// The time is taken before reading, so a write during the read can leave a different
			// time that the next check flags.
			readTimeModified = file.lastModified();
			return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		}

		@Override
		public long getLastTimeModified() {
			return file.lastModified();
		}

		@Override
		public boolean fileIsChanged() {
			// File.lastModified gives 0 for a missing file, so a deleted file also counts as
			// changed.
			return file.lastModified() != readTimeModified;
		}
	}
}
