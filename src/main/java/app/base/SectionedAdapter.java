package app.base;

/** A list whose rows fall into sections (by first letter); tells whether a row's section goes on. */
public interface SectionedAdapter {

    boolean isSameSection(int position);
}
