package app.player2;

public class AuthInfo {
}
