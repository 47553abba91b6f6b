/*
 * Connects the content_edit_item_per_room layout to typed fields for a search box, a grid inside a
 * horizontal scroller, and a list. The root is a LinearLayout. inflate creates the views and
 * passes the root to bind, which requires four descendants by ID in a fixed order. bind returns a
 * complete instance only when all four are found; otherwise it throws NullPointerException naming
 * the first ID that is absent.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentEditItemPerRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtFindItem;

    @NonNull
    public final GridView horizontalDvPerRoom;

    @NonNull
    public final HorizontalScrollView horizontalScrollViewPerRoom;

    @NonNull
    public final ListView listItems;

    @NonNull
    public final LinearLayout lnync;

    /**
     * Private, so construction goes through bind and its null checks.
     */
    private ContentEditItemPerRoomBinding(@NonNull LinearLayout rootView, @NonNull EditText edtFindItem,
            @NonNull GridView horizontalDvPerRoom, @NonNull HorizontalScrollView horizontalScrollViewPerRoom,
            @NonNull ListView listItems, @NonNull LinearLayout lnync) {
        this.rootView = rootView;
        this.edtFindItem = edtFindItem;
        this.horizontalDvPerRoom = horizontalDvPerRoom;
        this.horizontalScrollViewPerRoom = horizontalScrollViewPerRoom;
        this.listItems = listItems;
        this.lnync = lnync;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentEditItemPerRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentEditItemPerRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false so the layout root, not the parent, is returned;
        // attaching happens afterwards if requested.
        View root = inflater.inflate(R.layout.content_edit_item_per_room, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentEditItemPerRoomBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being sought, so a break reports the first missing view in the
        // order edtFindItem, horizontal_dv_perRoom, horizontalScrollView_perRoom, listItems.
        missingId: {
            id = R.id.edtFindItem;
            EditText edtFindItem = ViewBindings.findChildViewById(rootView, id);
            if (edtFindItem == null) {
                break missingId;
            }

            id = R.id.horizontal_dv_perRoom;
            // Typed as GridView; a view of another class under this ID throws ClassCastException
            // at assignment instead of breaking out.
            GridView horizontalDvPerRoom = ViewBindings.findChildViewById(rootView, id);
            if (horizontalDvPerRoom == null) {
                break missingId;
            }

            id = R.id.horizontalScrollView_perRoom;
            HorizontalScrollView horizontalScrollViewPerRoom = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollViewPerRoom == null) {
                break missingId;
            }

            id = R.id.listItems;
            ListView listItems = ViewBindings.findChildViewById(rootView, id);
            if (listItems == null) {
                break missingId;
            }

            // Cast only after every child lookup has succeeded, so a root of the wrong type fails
            // here with ClassCastException rather than at a lookup.
            LinearLayout lnync = (LinearLayout) rootView;

            return new ContentEditItemPerRoomBinding((LinearLayout) rootView, edtFindItem, horizontalDvPerRoom,
                    horizontalScrollViewPerRoom, listItems, lnync);
        }
        // Reached only via a break; the exception message is built from the resource name of the
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
