package app.base.net.config;

/** Where an API facade sends its requests. */
public class ApiConfig {
    public final String baseUrl;

    public ApiConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
