/*
 * Binds the views of a video description panel rooted in a ConstraintLayout: channel image, name
 * and the layout around them, a progress bar, title, description, likes, upload day and year, and
 * both a plain views text and a DigitCounter. inflate builds this layout and hands its root to
 * bind. bind requires eighteen ids, stores eleven of the views and throws on the first id it
 * cannot find.
 */
package tm.jan.beletvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tm.jan.beletvideo.R;
import tm.jan.beletvideo.ui.views.DigitCounter;

public final class FragmentDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView channelImage;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ProgressBar descProgress;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView uploadDay;

  @NonNull
  public final TextView uploadYear;

  @NonNull
  public final TextView views;

  @NonNull
  public final DigitCounter viewsAnimated;

  public FragmentDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView channelImage, @NonNull LinearLayout channelLayout,
      @NonNull TextView channelName, @NonNull ProgressBar descProgress,
      @NonNull TextView description, @NonNull TextView likes, @NonNull TextView title,
      @NonNull TextView uploadDay, @NonNull TextView uploadYear, @NonNull TextView views,
      @NonNull DigitCounter viewsAnimated) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.channelLayout = channelLayout;
    this.channelName = channelName;
    this.descProgress = descProgress;
    this.description = description;
    this.likes = likes;
    this.title = title;
    this.uploadDay = uploadDay;
    this.uploadYear = uploadYear;
    this.views = views;
    this.viewsAnimated = viewsAnimated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies the layout params for the inflated root. When attachToParent is true, parent
   * must be non-null, because it is dereferenced to add the view.
   */
  @NonNull
  public static FragmentDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. With true, LayoutInflater
    // returns parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_description, parent, false);
    // Adding the view by hand after inflating produces the same tree as an attached inflate, while
    // root still refers to the inflated layout that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any absent id in R.layout.fragment_description shows up here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_image;
      ShapeableImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channel_layout;
      LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      // From here on, the scroll container, the desc_like, desc_upload, desc_views and ln_layout
      // layouts, and the like_title and views_title labels are checked but never stored. bind
      // throws if any of them is absent, yet the binding does not expose them.
      id = R.id.descFragContainer;
      NestedScrollView descFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (descFragContainer == null) {
        break missingId;
      }

      id = R.id.desc_like;
      LinearLayout descLike = ViewBindings.findChildViewById(rootView, id);
      if (descLike == null) {
        break missingId;
      }

      id = R.id.desc_progress;
      ProgressBar descProgress = ViewBindings.findChildViewById(rootView, id);
      if (descProgress == null) {
        break missingId;
      }

      id = R.id.desc_upload;
      LinearLayout descUpload = ViewBindings.findChildViewById(rootView, id);
      if (descUpload == null) {
        break missingId;
      }

      id = R.id.desc_views;
      LinearLayout descViews = ViewBindings.findChildViewById(rootView, id);
      if (descViews == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.like_title;
      TextView likeTitle = ViewBindings.findChildViewById(rootView, id);
      if (likeTitle == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.ln_layout;
      LinearLayout lnLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload_day;
      TextView uploadDay = ViewBindings.findChildViewById(rootView, id);
      if (uploadDay == null) {
        break missingId;
      }

      id = R.id.upload_year;
      TextView uploadYear = ViewBindings.findChildViewById(rootView, id);
      if (uploadYear == null) {
        break missingId;
      }

      id = R.id.views;
      TextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // The DigitCounter is looked up under its own id, separate from the plain views text. Both
      // must be present, and both are stored.
      id = R.id.views_animated;
      DigitCounter viewsAnimated = ViewBindings.findChildViewById(rootView, id);
      if (viewsAnimated == null) {
        break missingId;
      }

      id = R.id.views_title;
      TextView viewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The seven views
      // that were only checked are dropped at this point.
      return new FragmentDescriptionBinding((ConstraintLayout) rootView, channelImage,
          channelLayout, channelName, descProgress, description, likes, title, uploadDay,
          uploadYear, views, viewsAnimated);
    }
    // Names the first of the eighteen ids that failed, in lookup order. Example: with both title
    // and views absent, the message reports title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
