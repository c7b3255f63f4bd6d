// Stand-in for the Aliyun VOD player SDK's native signing helper com.alivc.player.TBMPlayer (not on
// Maven Central; obfuscated names kept as the callers use them): e() a client random, g(rand) the
// value sent as Rand, h/d the stream key and its type (the native signing and key derivation can't be
// had: values are passed on as given).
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
