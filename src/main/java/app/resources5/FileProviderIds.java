/*
 * Holds three int resource ids. path_provider is set in the static block, so callers do not inline
 * it.
 */
package app.resources5;

public abstract class FileProviderIds {
	
	public static final int file_paths = 2132213760;
	public static final int file_provider_path = 2132213761;
	public static final int path_provider;
	
	static {
		path_provider
		= 2132213766;
	}
	
}
