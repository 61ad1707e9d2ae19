/*
 * Callback contract for configuration file read failures and detected changes.
 */
package ru.solvino.util.cuteconfig;

public interface ConfigurationListener {

	public void onReadFileError(String errorMessage, Throwable t);
	
	public void onFileChanged(long lastTimeModified);
}
