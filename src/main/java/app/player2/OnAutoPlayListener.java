/*
 * Single no-argument callback, registered through PlayerWrapper.setOnAutoPlayListener.
 */
package app.player2;

public interface OnAutoPlayListener {

	void onAutoPlay();

}
