/*
 * Runs the agent twice from a state with no notes.ini and checks that the stored serial number
 * reaches two.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;

import lotus.domino.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JavaAgentTest {

	@Before
	@After
	public void deleteNotesIni() {
		new File("notes.ini").delete();
	}

	@Test
	public void twoRunsIssueSerialNumbersOneAndTwo() throws Exception {
		new JavaAgent().NotesMain();
		new JavaAgent().NotesMain();
		// A Double is expected because Session returns numeric values parsed with Double.valueOf.
		assertEquals(2.0, new Session().getEnvironmentValue("SerialNumber"));
	}
}
