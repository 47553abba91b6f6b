/*
 * Lists signatures already stored for a move and report so one can be reused, or lets the user
 * start a new one. onCreate reads edcid_login, moveId and reportId from the arguments.
 * onViewCreated passes them to getPaperworkSignatureDistinct, decodes each record's image file
 * from the move's folder into a bitmap, and gives the list to SignaturesAdapter. A tap sends the
 * tapped entry's id to the OnPrevSignatureOpenDialog callback, and the New button asks that
 * callback to open a fresh pad; both then close the dialog.
 */
package com.zalvevel.movecoordinator.crew.k_signature

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvevel.movecoordinator.R
import com.zalvevel.movecoordinator.crew.CrewSignatureItem
import com.zalvevel.movecoordinator.crew.SignatureImageId
import com.zalvevel.movecoordinator.utilities.RecyclerItemClickListener
import com.zalvevel.movecoordinator.utilities.crew_functions.CrewFunctions

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

/**
 * Callers must store the three ids under these same keys, since onCreate reads them back by these
 * strings.
 */
private const val ARG_PARAM1 = "edcid_login"
private const val ARG_PARAM2 = "moveId"
private const val ARG_PARAM3 = "reportId"
class Signature_PrevSignaturefragment(private val onPrevSignatureOpenDialog: OnPrevSignatureOpenDialog? = null) : DialogFragment(){
    private var edcid_login: String? = null
    private var moveId:String ?= null
    private var reportId: String?= null

    var crewFunctions: CrewFunctions ?= null
    private var buttonNew:ConstraintLayout?= null
    private var imgClose: ImageView?= null

    private val TAG = "Signature_PrevSignaturefragment"

    /**
     * Filled once in onViewCreated, which requires a non-null result because it loops over it with
     * !!.
     */
    private var signatures: Collection<CrewSignatureItem> ?= null

    /**
     * Kept as a field so the item click handler can map a touched position back to its
     * SignatureImageId.
     */
    private var adapter:SignaturesAdapter ?= null
    private var linearLayoutManager: LinearLayoutManager?= null

    /**
     * A key missing from the arguments leaves its id null, and that null is then passed on to
     * getPaperworkSignatureDistinct.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            edcid_login = it.getString(ARG_PARAM1)
            moveId = it.getString(ARG_PARAM2)
            reportId= it.getString(ARG_PARAM3)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_signature__prev_signaturefragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback comes only through the constructor, so an instance without one dismisses
        // before any records are loaded or files read.
        if (onPrevSignatureOpenDialog == null) {
            dismiss()
            return
        }

        buttonNew = view.findViewById(R.id.buttonNew)
        imgClose = view.findViewById(R.id.imgClose)

        var rvSignatures:RecyclerView? = view.findViewById(R.id.rvSignatures)

        crewFunctions = CrewFunctions(context?.applicationContext)

        linearLayoutManager = LinearLayoutManager(context)
        rvSignatures?.layoutManager = linearLayoutManager

        //przejscie do nowego podpisu
        buttonNew?.setOnClickListener {
            onPrevSignatureOpenDialog.openNewSignature()
            dismiss()
        }
        imgClose?.setOnClickListener {
            dismiss()
        }
        // Tapping a previous signature loads it and closes the dialog
        rvSignatures!!.addOnItemTouchListener(RecyclerItemClickListener(context, rvSignatures, object: RecyclerItemClickListener.OnItemClickListener{
            // position indexes the adapter's list, which holds only records whose image decoded,
            // so it need not match the order of signatures.
            override fun onItemClick(view: View, position: Int) {
                val item = adapter!!.getItem(position)

                Log.d(TAG, "item: ${item.id}")
                // The entry's id is sent with .jpg appended, so an id of 42 reaches the callback
                // as "42.jpg".
                onPrevSignatureOpenDialog.LoadPrevSignature(item.id + ".jpg")
                dismiss()
               }

            override fun onLongItemClick(view: View, position: Int) {

            }

            }))
        //wczytanie podpisów i przekonwertowanie do bitmapy
        signatures = crewFunctions?.getPaperworkSignatureDistinct(edcid_login, moveId, reportId)
        // Only records whose image decodes are added here, so this list can be shorter than
        // signatures.
        val signatureImageIds = arrayListOf<SignatureImageId>()
        for (item: CrewSignatureItem in signatures!!){
            // Records with an empty image name are skipped without opening any file.
            if (item.signatureImg!= ""){
                val signatureImg: String = item.signatureImg
                // Images are looked up in a folder named after moveId inside the app's files
                // directory; for moveId 123 that is filesDir/123/<signatureImg>.
                val directory = context?.filesDir.toString() + File.separator + moveId
                try{
                    val file = File(directory, signatureImg)
                    // use closes the stream even when decoding throws; a missing file throws here
                    // and lands in the catch below.
                    val b = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
                    val stream = ByteArrayOutputStream()
                    b.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    if (b != null) {
                        val signatureImageId = SignatureImageId(item.signatureId,b)
                        signatureImageIds.add(signatureImageId)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }

        // The adapter is set only after every file has been read, so the list appears all at once.
        adapter = SignaturesAdapter(signatureImageIds)
        rvSignatures.adapter = adapter
    }

    override fun getTheme(): Int {
        return R.style.Dialog_App
    }

   /**
    * Read-only adapter over the decoded bitmaps; tap handling lives in the fragment's touch
    * listener, not here.
    */
   class SignaturesAdapter(private val signatures: ArrayList<SignatureImageId>) : RecyclerView.Adapter<SignaturesAdapter.SignatureHolder>(){

       override fun onCreateViewHolder(parent: ViewGroup, p1: Int): SignatureHolder {
           val itemView = LayoutInflater
               .from(parent.context)
               .inflate(R.layout.item_img_signature,parent,false)

           return SignatureHolder(itemView)
       }

       /**
        * Each bind replaces the row's image, so a recycled row does not keep the bitmap it showed
        * before.
        */
       override fun onBindViewHolder(holder: SignatureHolder, position: Int) {
           holder.bind(signatures[position])
       }

       override fun getItemCount(): Int {
           return signatures.size
       }

       /**
        * The ImageView is looked up once when the holder is created, so binding only has to set
        * the bitmap.
        */
       class SignatureHolder(v: View) : RecyclerView.ViewHolder(v){
           private var view: View ?= v
           private var signatureImageId: SignatureImageId? = null

           private var imgSignature:ImageView? = null

           init {
               this.imgSignature = v.findViewById(R.id.imgSignature)
           }

           companion object {
               private const val PHOTO_KEY = "PHOTO"
           }

           fun bind(signatureImageId: SignatureImageId) {
               imgSignature?.setImageBitmap(signatureImageId.bitmap)

           }
        }

       /**
        * Used by the fragment's click handler; position must lie within 0 until getItemCount().
        */
       fun getItem(position: Int): SignatureImageId{
           return signatures[position]
       }
   }
}
