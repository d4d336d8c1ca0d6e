/*
 * Binds the word_item layout, a RelativeLayout with two text views, and exposes them as fields.
 * inflate builds the tree; bind requires both text views and throws a NullPointerException naming
 * the first absent ID.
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

public final class WordItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvLangFrom;

    @NonNull
    public final TextView tvLangTo;

    private WordItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLangFrom,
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
    public static WordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and false, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root itself is returned; attaching happens below
        // only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.word_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // tvLangFrom is looked up first, so if both are absent the exception names only
        // tvLangFrom.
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

            // The cast requires the root to be a RelativeLayout, otherwise ClassCastException.
            return new WordItemBinding((RelativeLayout) rootView, tvLangFrom, tvLangTo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
