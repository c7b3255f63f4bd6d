/*
 * Empty interface with no methods; PlayerWrapper forwards instances to its player.
 */
package app.player2;

public interface OnBufferingUpdateListener {
}
