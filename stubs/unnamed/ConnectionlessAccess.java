/*
 * Stand-in (not rebuilt): the marker parameter of ConnectionlessCallback's second constructor.
 */
package unnamed;

public final class ConnectionlessAccess {
}
