/*
 * Unchecked exception for an action code that has no matching message; the message includes the
 * code.
 */
package action;

public final class InvalidActionException extends IllegalArgumentException {

    public InvalidActionException(int action) {
        super("No message associated with action = " + action + ".");
    }

}
