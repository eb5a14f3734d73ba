// Stand-in for Domino's AgentBase: no Domino server runs here.
package lotus.domino;

public class AgentBase {

	public Session getSession() {
		return new Session();
	}

	public void NotesMain() {
	}

	/** Starts the agent class named by args[0], as the server does. */
	public static void main(String[] args) throws Exception {
		((AgentBase) Class.forName(args[0]).getDeclaredConstructor().newInstance()).NotesMain();
	}
}
