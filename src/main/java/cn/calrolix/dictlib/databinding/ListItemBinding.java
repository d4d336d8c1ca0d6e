/*
 * Binds the list_item layout, a LinearLayout holding two text views for one list entry; inflate
 * builds it and bind resolves the two text views by ID.
 */
package cn.calrolix.dictlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calrolix.dictlib.R;

public final class ListItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView: bind takes it from the root itself rather than by ID lookup, so
     * it can never be reported missing.
     */
    @NonNull
    public final LinearLayout layoutWordItem;

    @NonNull
    public final TextView tvLangFrom;

    @NonNull
    public final TextView tvLangTo;

    private ListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutWordItem,
            @NonNull TextView tvLangFrom, @NonNull TextView tvLangTo) {
        this.rootView = rootView;
        this.layoutWordItem = layoutWordItem;
        this.tvLangFrom = tvLangFrom;
        this.tvLangTo = tvLangTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the layout root; attaching is done below only
        // when requested.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        // A true attachToParent requires a non-null parent, since the root is added through
        // parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before the text views are checked.
            LinearLayout layoutWordItem = (LinearLayout) rootView;

            id = R.id.tvLangFrom;
            TextView tvLangFrom = rootView.findViewById(id);
            if (tvLangFrom == null) {
                break missingId;
            }

            id = R.id.tvLangTo;
            TextView tvLangTo = rootView.findViewById(id);
            if (tvLangTo == null) {
                break missingId;
            }

            return new ListItemBinding((LinearLayout) rootView, layoutWordItem, tvLangFrom,
                    tvLangTo);
        }
        // Reached only after a break; id then holds whichever text view ID was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
