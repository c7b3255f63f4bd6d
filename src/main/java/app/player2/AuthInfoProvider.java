/*
 * Abstract source of three strings, handed to PlayerWrapper.setAuthInfoSource.
 */
package app.player2;

public abstract class AuthInfoProvider {

    public abstract String getFirstValue();

    public abstract String getSecondValue();

    public abstract String getThirdValue();
}
