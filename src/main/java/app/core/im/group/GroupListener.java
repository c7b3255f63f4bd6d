/*
 * Per-group notifications keyed by group id: changes, removal, member changes, and messages with
 * their sender.
 */
package app.core.im.group;

public interface GroupListener {
    void onGroupChanged(String groupId, String reason);

    void onGroupRemoved(String groupId, String reason);

    void onMemberAdded(String groupId, String member);

    void onMemberRemoved(String groupId, String member);

    void onMessage(String groupId, String from, String message);
}
