/*
 * A Fragment subclass that adds no members of its own.
 */
package app.ui.common.base.fragment;

import androidx.fragment.app.Fragment;

public class PlaceholderFragment extends Fragment {
}
