package app.platform.base.im.events;

/** Unread counts after a chat closes: group and one-to-one (or the total and 0). */
public class ConversationCountEvent {
    public final int groupCount;
    public final int singleCount;

    public ConversationCountEvent(int groupCount, int singleCount) {
        this.groupCount = groupCount;
        this.singleCount = singleCount;
    }
}
