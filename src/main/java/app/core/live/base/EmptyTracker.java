package app.core.live.base;

/** Marker the gift message adapter creates on construction; it holds no state. */
public class EmptyTracker {
}
