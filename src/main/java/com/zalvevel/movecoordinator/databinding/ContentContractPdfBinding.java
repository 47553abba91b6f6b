/*
 * Binds the content_contract_pdf layout to its ConstraintLayout root and to one required PDFView
 * child from the barteksc pdfviewer library. The inflate overloads inflate the layout and pass the
 * new root to bind, which looks up the PDFView and throws if it is absent.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ContentContractPdfBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PDFView pdfView;

    /**
     * Private; bind calls it only after pdfView has been found, so neither field is ever null.
     */
    private ContentContractPdfBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull PDFView pdfView) {
        this.rootView = rootView;
        this.pdfView = pdfView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentContractPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only supplies layout params, then attaches the
     * root by hand when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ContentContractPdfBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_contract_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentContractPdfBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below with its id.
        int id;
        // With only one lookup, a failure here can only name pdfView.
        missingId: {
            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout, or a
            // ClassCastException is thrown.
            return new ContentContractPdfBinding((ConstraintLayout) rootView, pdfView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
