/*
 * Binds the list_item_trans layout, a RelativeLayout holding a source and a target text view.
 * inflate builds the tree and bind requires both text views, returning an instance or throwing a
 * NullPointerException naming the absent one.
 */
package cn.calrolix.dictlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.calrolix.dictlib.R;

public final class ListItemTransBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvLangFrom;

    @NonNull
    public final TextView tvLangTo;

    private ListItemTransBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLangFrom,
            @NonNull TextView tvLangTo) {
        this.rootView = rootView;
        this.tvLangFrom = tvLangFrom;
        this.tvLangTo = tvLangTo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTransBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTransBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; a non-null parent only
        // supplies its layout parameters.
        View root = inflater.inflate(R.layout.list_item_trans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTransBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // tvLangFrom is checked first, so when both text views are absent only tvLangFrom is named
        // in the exception.
        missingId: {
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

            // Requires the root to be a RelativeLayout; otherwise the cast throws
            // ClassCastException after both lookups succeed.
            return new ListItemTransBinding((RelativeLayout) rootView, tvLangFrom, tvLangTo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
