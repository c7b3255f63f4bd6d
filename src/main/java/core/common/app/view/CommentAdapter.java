package core.common.app.view;

/** What the product page asks of its host: show one of its sections (2: the reviews). */
public interface CommentAdapter {
    void switchTab(int index);
}
