// Stand-in for the Aliyun VOD player SDK's native signing helper com.alivc.player.TBMPlayer (its
// obfuscated names, as the callers use them): e() a client random, g(rand) the value sent as Rand,
// h/d the stream key and its type (no native signing or key derivation: values are passed on as
// given).
package com.alivc.player;

import java.util.UUID;

public class TBMPlayer {
    public static String e() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String g(String rand) {
        return rand;
    }

    public static String h(String prefix, String rand, String plainText) {
        return plainText;
    }

    public static int d(String prefix, String rand, String plainText) {
        return 0;
    }
}
