/*
 * Checks with JUnit 5 that someLibraryMethod on a new Library returns true, and fails with the
 * given message otherwise.
 */
package renvoRio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LibraryTest {

	@Test
	void someLibraryMethodReturnsTrue() {
		Library classUnderTest = new Library();
		assertTrue(classUnderTest.someLibraryMethod(), "someLibraryMethod should return 'true'");
	}

}
