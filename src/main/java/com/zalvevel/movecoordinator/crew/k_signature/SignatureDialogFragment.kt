/*
 * Hosts a signature pad in a dialog and passes the drawing to a listener supplied through the
 * constructor rather than the argument bundle; onViewCreated finds the pad and buttons, sets their
 * labels and attaches handlers, and the listener is reached only from the OK handler.
 */
package com.zalvevel.movecoordinator.crew.k_signature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.zalvevel.movecoordinator.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Dialog with the signature pad. OK hands the drawing to the listener, once something is drawn;
 * Clear empties the pad; Cancel closes the dialog.
 */
class SignatureDialogFragment(private val onSignedCaptureListener: OnSignedCaptureListener? = null) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_signature_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener exists only through the constructor, so an instance created without one,
        // such as one the framework recreates using the default, closes before any handler is
        // wired.
        if (onSignedCaptureListener == null) {
            dismiss()
            return
        }
        val signatureView = view.findViewById<SignatureView>(R.id.signatureView)!!
        view.findViewById<TextView>(R.id.txtOK)!!.text = "OK"
        view.findViewById<TextView>(R.id.txtClear)!!.text = "Clear"
        view.findViewById<TextView>(R.id.txtCancel)!!.text = "Cancel"
        view.findViewById<View>(R.id.buttonOk)!!.setOnClickListener {
            // With an empty pad OK does nothing and the dialog stays open.
            if (signatureView.hasSignature()) {
                onSignedCaptureListener.onSignatureCaptured(signatureView.signatureBitmap, "")
                dismiss()
            }
        }
        view.findViewById<View>(R.id.buttonClear)!!.setOnClickListener { signatureView.clearSignature() }
        view.findViewById<View>(R.id.buttonCancel)!!.setOnClickListener { dismiss() }
    }

    override fun getTheme(): Int {
        return R.style.Dialog_App
    }
}
