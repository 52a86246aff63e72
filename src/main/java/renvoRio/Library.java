/*
 * One method that always returns true and uses no state.
 */
package renvoRio;

public class Library {
	public boolean someLibraryMethod() {
		return true;
	}
}
