/*
 * Binds the user section of the menu under a ConstraintLayout root: an avatar, four text views, a
 * progress bar, a divider, login, retry and sign-up buttons, a welcome text and a frame named
 * space. inflate loads the layout and hands the root to bind. bind resolves the first seven
 * children through a nested chain with one shared failure message, then five more with immediate
 * throws, and only then builds the holder. The root fills both rootView and contentLayout.
 */
package com.solsaria.databinding;

import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solsaria.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMyhomeMenuUserBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * A CircleImageView bound from the avatar_image id.
    */
   @NonNull
   public final CircleImageView avatarImage;

   @NonNull
   public final TextView firstTextView;

   @NonNull
   public final TextView secondTextView;

   @NonNull
   public final TextView thirdTextView;

   @NonNull
   public final ConstraintLayout contentLayout;

   /**
    * Bound from the progress_indicator id, not from a progress_bar id.
    */
   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final View divider;

   @NonNull
   public final TextView fourthTextView;

   @NonNull
   public final MaterialButton btnLogin;

   @NonNull
   public final MaterialButton btnRetry;

   @NonNull
   public final MaterialButton btnSignUp;

   /**
    * Stored as a FrameLayout and bound from the space id.
    */
   @NonNull
   public final FrameLayout space;

   @NonNull
   public final TextView tvWelcome;

   /**
    * Takes 14 references already null-checked by bind; rootView and contentLayout receive the same
    * object.
    */
   private FragmentMyhomeMenuUserBinding(@NonNull ConstraintLayout rootView,
         @NonNull CircleImageView avatarImage, @NonNull TextView firstTextView,
         @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
         @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar,
         @NonNull View divider, @NonNull TextView fourthTextView, @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnRetry, @NonNull MaterialButton btnSignUp, @NonNull FrameLayout space, @NonNull TextView tvWelcome) {
      this.rootView = rootView;
      this.avatarImage = avatarImage;
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.thirdTextView = thirdTextView;
      this.contentLayout = contentLayout;
      this.progressBar = progressBar;
      this.divider = divider;
      this.fourthTextView = fourthTextView;
      this.btnLogin = btnLogin;
      this.btnRetry = btnRetry;
      this.btnSignUp = btnSignUp;
      this.space = space;
      this.tvWelcome = tvWelcome;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FragmentMyhomeMenuUserBinding inflate(@NonNull final LayoutInflater inflater) {
      return FragmentMyhomeMenuUserBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMyhomeMenuUserBinding inflate(@NonNull final LayoutInflater inflater,
         @Nullable final ViewGroup parent, final boolean attachToParent) {
      // Inflating with parent but without attaching lets parent supply the root's layout params;
      // attachToParent set to true needs a non-null parent for addView.
      final View root = inflater.inflate(R.layout.fragment_myhome_menu_user, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return FragmentMyhomeMenuUserBinding.bind(root);
   }

   @NonNull
   public static FragmentMyhomeMenuUserBinding bind(@NonNull final View rootView) {
      // id is set before each nested lookup. If, say, the avatar and three text views are found
      // but progress_indicator is not, the throw at the end names progress_indicator.
      int id;
      id = R.id.avatar_image;
      final CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage != null) {
         id = R.id.menu_user_first_text_view;
         final TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (firstTextView != null) {
            id = R.id.menu_user_second_text_view;
            final TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTextView != null) {
               id = R.id.menu_user_third_text_view;
               final TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (thirdTextView != null) {
                  // The root is cast rather than searched for. The cast comes after the third text
                  // view lookup, so a missing earlier view is reported before any
                  // ClassCastException.
                  final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                  id = R.id.progress_indicator;
                  final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                  if (progressBar != null) {
                     // The divider uses the menu_user_divider id and is kept as a plain View.
                     id = R.id.menu_user_divider;
                     final View divider = ViewBindings.findChildViewById(rootView, id);
                     if (divider != null) {
                        // fourth_text_view has no menu_user_ prefix, unlike the first three text
                        // views.
                        id = R.id.fourth_text_view;
                        final TextView fourthTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (fourthTextView != null) {
                           // From here each lookup throws on its own with the same message format;
                           // their order decides which missing view is named when several are
                           // absent.
                           MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, R.id.btn_login);
                           if (btnLogin == null) {
                              throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_login)));
                           }
                           MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, R.id.btn_retry);
                           if (btnRetry == null) {
                              throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_retry)));
                           }
                           MaterialButton btnSignUp = ViewBindings.findChildViewById(rootView, R.id.btn_sign_up);
                           if (btnSignUp == null) {
                              throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_sign_up)));
                           }
                           FrameLayout space = ViewBindings.findChildViewById(rootView, R.id.space);
                           if (space == null) {
                              throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.space)));
                           }
                           // tv_welcome is the last required view; once it is found, the holder is
                           // built.
                           TextView tvWelcome = ViewBindings.findChildViewById(rootView, R.id.tv_welcome);
                           if (tvWelcome == null) {
                              throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_welcome)));
                           }
                           // contentLayout is passed twice, so getRoot and the contentLayout field
                           // return the same view.
                           return new FragmentMyhomeMenuUserBinding(contentLayout, avatarImage, firstTextView,
                                 secondTextView, thirdTextView, contentLayout, progressBar, divider,
                                 fourthTextView, btnLogin, btnRetry, btnSignUp, space, tvWelcome);
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only from the nested chain, naming the id that was being looked up when the chain
      // failed.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
