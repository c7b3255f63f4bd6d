/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package app.player2;

public interface PlayerListener {

}
