// Stand-in for the Cast SDK's Session (renamed session.BaseSession): one connection to a cast
// receiver, handed to the session listeners; no receiver is ever reached here.
package session;

public abstract class BaseSession {
}
