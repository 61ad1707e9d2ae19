/*
 * Unchecked exception for a missing named parameter; getMessage builds its text from the stored
 * name, since no message is passed to super.
 */
package ru.solvino.util.cuteconfig.exc;

public class ParamNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	private String paramName;

	public ParamNotFoundException(String paramName) {
		super();
		this.paramName = paramName;
	}
	
	@Override
	public String getMessage() {
		return String.format("Parameter '%s' not found!", paramName);
	}

	public String getParamName() {
		return paramName;
	}
}
