package app.core.im.group;

/** Options of a new group room. */
public class GroupCreateOptions {
}
