package app.group.common;

/**
 * Only registers itself with the host. start does nothing and detach clears the host.
 */
public class GroupCommonPresenter implements GroupCommonView {
    private GroupCommonHost host;

    public GroupCommonPresenter(GroupCommonHost host) {
        this.host = host;
        this.host.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        this.host = null;
    }
}
