// Stand-in for Domino's AgentContext: no Domino server runs here.
package lotus.domino;

public interface AgentContext {
}
