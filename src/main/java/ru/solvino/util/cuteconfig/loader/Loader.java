/*
 * Source of a settings file's lines, its modification time and whether it changed.
 */
package ru.solvino.util.cuteconfig.loader;

import java.io.IOException;
import java.util.List;

public interface Loader {
	
	public List<String> readFile() throws IOException;
	
	public long getLastTimeModified() throws IOException;
	
	public boolean fileIsChanged() throws IOException;
}
