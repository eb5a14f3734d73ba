import MailGateway.SerialNumberApp;

import lotus.domino.AgentBase;
import lotus.domino.Session;

public class JavaAgent extends AgentBase {  

	/**
	 * Domino calls NotesMain when the agent runs; any exception is swallowed, so failures end the
	 * agent silently.
	 */
	public void NotesMain() {

		try {
			// The session comes from AgentBase.
			Session session = this.getSession();
			// The constructor runs the application with the agent's session.
			new SerialNumberApp(session);			
			return;

		} catch (Exception e) {

		}
	}
}
