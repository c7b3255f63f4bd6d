package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** The stub server's in-memory data, seeded from stubs/server/seed.json. */
public class Store {

    public static class User {
        public long id;
        public String mobile;
        public String password;
        public String pay_password;
        public String nick_name;
    }

    private static class Seed {
        List<User> users = new ArrayList<>();
    }

    final Map<String, User> users = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    /** Delivery addresses per user mobile (AddressRoutes). */
    public final Map<String, java.util.List<Map<String, String>>> addresses = new HashMap<>();
    public final Map<String, java.util.List<Map<String, Object>>> bonusApplies = new HashMap<>();
    private final Random random = new Random();

    static Store seeded() throws IOException {
        Path file = Paths.get(System.getProperty("basedir", "."), "stubs", "server", "seed.json");
        Store store = new Store();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            for (User user : new Gson().fromJson(reader, Seed.class).users) {
                store.users.put(user.mobile, user);
            }
        }
        return store;
    }

    synchronized String newToken(String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        return token;
    }

    synchronized String newCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return code;
    }

    /** The verification code last sent to this mobile (a test reads it; there is no SMS). */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Whether some session of this mobile holds a live token. */
    public synchronized boolean signedIn(String mobile) {
        return tokens.containsValue(mobile);
    }
}
