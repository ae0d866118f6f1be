/*
 * Keeps direct references to the views of a form screen whose root is a LinearLayout. The screen
 * holds four text input layouts with their edit texts, three AppCompat image views, a document
 * preview area and a file card. The static bind method takes a root view that is already inflated
 * and finds each required child by resource ID in a fixed order. Only when every lookup succeeds
 * does it pass the found views to the constructor. Callers then read the public final fields
 * directly and use getRoot to get the LinearLayout back. Nothing here inflates, changes or listens
 * to the views.
 */
package tm.jan.beletvideo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tm.jan.beletvideo.R;

public final class FragmentAppealBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, after bind cast it to LinearLayout; getRoot hands
     * back this reference.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clAttach;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clBack;

    @NonNull
    public final TextInputLayout clDesc;

    @NonNull
    public final TextInputLayout clEmail;

    @NonNull
    public final TextInputLayout clFullName;

    @NonNull
    public final TextInputLayout clPhone;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView clSend;

    @NonNull
    public final MaterialButton docDel;

    @NonNull
    public final ImageView docImage;

    @NonNull
    public final LinearLayout docLayout;

    @NonNull
    public final TextInputEditText entryDesc;

    @NonNull
    public final TextInputEditText entryEmail;

    @NonNull
    public final TextInputEditText entryName;

    @NonNull
    public final TextInputEditText entryPhone;

    @NonNull
    public final ImageView fileDel;

    @NonNull
    public final MaterialCardView fileLayout;

    @NonNull
    public final TextView fileName;

    public FragmentAppealBinding(@NonNull LinearLayout rootView,
            @NonNull androidx.appcompat.widget.AppCompatImageView clAttach,
            @NonNull androidx.appcompat.widget.AppCompatImageView clBack, @NonNull TextInputLayout clDesc,
            @NonNull TextInputLayout clEmail, @NonNull TextInputLayout clFullName, @NonNull TextInputLayout clPhone,
            @NonNull androidx.appcompat.widget.AppCompatImageView clSend, @NonNull MaterialButton docDel,
            @NonNull ImageView docImage, @NonNull LinearLayout docLayout, @NonNull TextInputEditText entryDesc,
            @NonNull TextInputEditText entryEmail, @NonNull TextInputEditText entryName,
            @NonNull TextInputEditText entryPhone, @NonNull ImageView fileDel,
            @NonNull MaterialCardView fileLayout, @NonNull TextView fileName) {
        this.rootView = rootView;
        this.clAttach = clAttach;
        this.clBack = clBack;
        this.clDesc = clDesc;
        this.clEmail = clEmail;
        this.clFullName = clFullName;
        this.clPhone = clPhone;
        this.clSend = clSend;
        this.docDel = docDel;
        this.docImage = docImage;
        this.docLayout = docLayout;
        this.entryDesc = entryDesc;
        this.entryEmail = entryEmail;
        this.entryName = entryName;
        this.entryPhone = entryPhone;
        this.fileDel = fileDel;
        this.fileLayout = fileLayout;
        this.fileName = fileName;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as a
     * LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppealBinding bind(@NonNull View rootView) {
        // Required child views are looked up in turn; the first missing one is reported.
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that was not
        // found, and the code after this block runs only on that failure path.
        missingId: {
            id = R.id.cl_attach;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view that has this ID but is of another class throws
            // ClassCastException here instead of being reported as missing.
            androidx.appcompat.widget.AppCompatImageView clAttach = ViewBindings
                    .findChildViewById(rootView, id);
            if (clAttach == null) {
                break missingId;
            }

            id = R.id.cl_back;
            androidx.appcompat.widget.AppCompatImageView clBack = ViewBindings
                    .findChildViewById(rootView, id);
            if (clBack == null) {
                break missingId;
            }

            id = R.id.cl_desc;
            TextInputLayout clDesc = ViewBindings.findChildViewById(rootView, id);
            if (clDesc == null) {
                break missingId;
            }

            id = R.id.cl_email;
            TextInputLayout clEmail = ViewBindings.findChildViewById(rootView, id);
            if (clEmail == null) {
                break missingId;
            }

            id = R.id.cl_full_name;
            TextInputLayout clFullName = ViewBindings.findChildViewById(rootView, id);
            if (clFullName == null) {
                break missingId;
            }

            id = R.id.cl_phone;
            TextInputLayout clPhone = ViewBindings.findChildViewById(rootView, id);
            if (clPhone == null) {
                break missingId;
            }

            id = R.id.cl_send;
            androidx.appcompat.widget.AppCompatImageView clSend = ViewBindings
                    .findChildViewById(rootView, id);
            if (clSend == null) {
                break missingId;
            }

            // This title view must be present for bind to succeed, but the constructor takes no
            // argument for it.
            id = R.id.cl_title1;
            androidx.appcompat.widget.AppCompatTextView clTitle1 = ViewBindings
                    .findChildViewById(rootView, id);
            if (clTitle1 == null) {
                break missingId;
            }

            id = R.id.doc_del;
            MaterialButton docDel = ViewBindings.findChildViewById(rootView, id);
            if (docDel == null) {
                break missingId;
            }

            id = R.id.doc_image;
            ImageView docImage = ViewBindings.findChildViewById(rootView, id);
            if (docImage == null) {
                break missingId;
            }

            id = R.id.doc_layout;
            LinearLayout docLayout = ViewBindings.findChildViewById(rootView, id);
            if (docLayout == null) {
                break missingId;
            }

            // Like the title above, this text view is required to be found but is not handed to
            // the constructor.
            id = R.id.doc_text;
            TextView docText = ViewBindings.findChildViewById(rootView, id);
            if (docText == null) {
                break missingId;
            }

            id = R.id.entry_desc;
            TextInputEditText entryDesc = ViewBindings.findChildViewById(rootView, id);
            if (entryDesc == null) {
                break missingId;
            }

            id = R.id.entry_email;
            TextInputEditText entryEmail = ViewBindings.findChildViewById(rootView, id);
            if (entryEmail == null) {
                break missingId;
            }

            id = R.id.entry_name;
            TextInputEditText entryName = ViewBindings.findChildViewById(rootView, id);
            if (entryName == null) {
                break missingId;
            }

            id = R.id.entry_phone;
            TextInputEditText entryPhone = ViewBindings.findChildViewById(rootView, id);
            if (entryPhone == null) {
                break missingId;
            }

            id = R.id.file_del;
            ImageView fileDel = ViewBindings.findChildViewById(rootView, id);
            if (fileDel == null) {
                break missingId;
            }

            // This icon is checked the same way: its absence ends the binding, but no field keeps
            // it.
            id = R.id.file_icon1;
            ImageView fileIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (fileIcon1 == null) {
                break missingId;
            }

            id = R.id.file_layout;
            MaterialCardView fileLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileLayout == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout happens only after all lookups succeed, so a
            // root of another class throws ClassCastException at this point.
            return new FragmentAppealBinding((LinearLayout) rootView, clAttach, clBack, clDesc, clEmail, clFullName,
                    clPhone, clSend, docDel, docImage, docLayout, entryDesc, entryEmail, entryName, entryPhone,
                    fileDel, fileLayout, fileName);
        }
        // Example: if cl_attach is found but cl_back is not, id still holds R.id.cl_back,
        // getResourceName returns its full name in the form package:id/cl_back, and the message
        // ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception means bind never returns a partly filled binding; a caller
        // gets either every field set or no object at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
