/*
 * Binds the main content screen, whose root is a MotionLayoutExt, to typed fields for its buttons,
 * images, text views, list, refresh layouts, progress bar and two nested LayoutZeroBinding
 * sections. inflate loads the layout and passes the root to bind. bind first walks a nested chain
 * of lookups that share one id variable and one failure message, then a flat series of lookups
 * that each throw at once. Only when every lookup succeeds does it build the holder. The root
 * appears twice in the result, as rootView and as motionLayout, and getRoot returns it.
 */
package com.solsaria.databinding;

import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.solsaria.R;
import com.solsaria.utilities.ui.motion.MotionLayoutExt;

public final class FragmentMyhomeContentBinding implements ViewBinding {
   @NonNull
   private final MotionLayoutExt rootView;

   /**
    * buttonOne through buttonFive are bound from button_one to button_five, in that order, ahead
    * of every other view.
    */
   @NonNull
   public final MaterialButton buttonOne;

   @NonNull
   public final MaterialButton buttonTwo;

   @NonNull
   public final MaterialButton buttonThree;

   @NonNull
   public final MaterialButton buttonFour;

   @NonNull
   public final MaterialButton buttonFive;

   @NonNull
   public final ImageView imageViewOne;

   @NonNull
   public final ImageView imageViewTwo;

   /**
    * This is a child binding rather than a view: LayoutZeroBinding.bind builds it from the view
    * with id layout_zero, so its fields reach into that included section.
    */
   @NonNull
   public final LayoutZeroBinding layoutZero;

   @NonNull
   public final Guideline guideline;

   @NonNull
   public final ConstraintLayout contentLayout;

   /**
    * The same object as the root; bind casts rootView rather than searching for a child.
    */
   @NonNull
   public final MotionLayoutExt motionLayout;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final MaterialButton buttonSix;

   @NonNull
   public final TextView textView;

   @NonNull
   public final CardView cardView;

   @NonNull
   public final ConstraintLayout containerLayout;

   @NonNull
   public final SwipeRefreshLayout swipeRefreshLayout;

   @NonNull
   public final View divider;

   @NonNull
   public final TextView firstTextView;

   @NonNull
   public final TextView secondTextView;

   @NonNull
   public final TextView thirdTextView;

   @NonNull
   public final MaterialButton btnDelete;

   /**
    * Declared as a TextInputEditText, the type the btn_edit lookup is assigned to.
    */
   @NonNull
   public final TextInputEditText btnEdit;

   @NonNull
   public final MaterialButton btnNotificationToggle;

   @NonNull
   public final MaterialButton btnRename;

   @NonNull
   public final MaterialButton btnUnsave;

   @NonNull
   public final MaterialButton buttonMenu;

   /**
    * A second LayoutZeroBinding, built from the include_zero_layout view and separate from
    * layoutZero, which wraps the layout_zero view.
    */
   @NonNull
   public final LayoutZeroBinding includeZeroLayout;

   @NonNull
   public final FrameLayout saveSearchPanel;

   @NonNull
   public final SwipeRefreshLayout swipeToRefresh;

   /**
    * Takes 32 arguments that must arrive in the same order as the fields. Several share a type,
    * such as the run of MaterialButtons and the two SwipeRefreshLayouts, so swapped arguments
    * would still compile and bind the wrong view.
    */
   private FragmentMyhomeContentBinding(@NonNull MotionLayoutExt rootView,
         @NonNull MaterialButton buttonOne, @NonNull MaterialButton buttonTwo,
         @NonNull MaterialButton buttonThree, @NonNull MaterialButton buttonFour,
         @NonNull MaterialButton buttonFive, @NonNull ImageView imageViewOne,
         @NonNull ImageView imageViewTwo, @NonNull LayoutZeroBinding layoutZero,
         @NonNull Guideline guideline,
         @NonNull ConstraintLayout contentLayout, @NonNull MotionLayoutExt motionLayout,
         @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
         @NonNull MaterialButton buttonSix, @NonNull TextView textView, @NonNull CardView cardView,
         @NonNull ConstraintLayout containerLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
         @NonNull View divider, @NonNull TextView firstTextView, @NonNull TextView secondTextView,
         @NonNull TextView thirdTextView, @NonNull MaterialButton btnDelete, @NonNull TextInputEditText btnEdit, @NonNull MaterialButton btnNotificationToggle, @NonNull MaterialButton btnRename, @NonNull MaterialButton btnUnsave, @NonNull MaterialButton buttonMenu, @NonNull LayoutZeroBinding includeZeroLayout, @NonNull FrameLayout saveSearchPanel, @NonNull SwipeRefreshLayout swipeToRefresh) {
      // Only stores references; all checking has already happened in bind.
      this.rootView = rootView;
      this.buttonOne = buttonOne;
      this.buttonTwo = buttonTwo;
      this.buttonThree = buttonThree;
      this.buttonFour = buttonFour;
      this.buttonFive = buttonFive;
      this.imageViewOne = imageViewOne;
      this.imageViewTwo = imageViewTwo;
      this.layoutZero = layoutZero;
      this.guideline = guideline;
      this.contentLayout = contentLayout;
      this.motionLayout = motionLayout;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.buttonSix = buttonSix;
      this.textView = textView;
      this.cardView = cardView;
      this.containerLayout = containerLayout;
      this.swipeRefreshLayout = swipeRefreshLayout;
      this.divider = divider;
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.thirdTextView = thirdTextView;
      this.btnDelete = btnDelete;
      this.btnEdit = btnEdit;
      this.btnNotificationToggle = btnNotificationToggle;
      this.btnRename = btnRename;
      this.btnUnsave = btnUnsave;
      this.buttonMenu = buttonMenu;
      this.includeZeroLayout = includeZeroLayout;
      this.saveSearchPanel = saveSearchPanel;
      this.swipeToRefresh = swipeToRefresh;
   }

   /**
    * Returns the MotionLayoutExt root, which is also held in the motionLayout field.
    */
   @Override
   @NonNull
   public MotionLayoutExt getRoot() {
      return this.rootView;
   }

   /**
    * Convenience form with no parent: the root gets no layout params from a container and is not
    * attached.
    */
   @NonNull
   public static FragmentMyhomeContentBinding inflate(@NonNull final LayoutInflater inflater) {
      return FragmentMyhomeContentBinding.inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentMyhomeContentBinding inflate(@NonNull final LayoutInflater inflater,
         @Nullable final ViewGroup parent, final boolean attachToParent) {
      // The layout is inflated against parent without attaching, so parent can supply layout
      // params for the root; attachToParent set to true needs a non-null parent for addView.
      final View root = inflater.inflate(R.layout.fragment_myhome_content, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind receives the freshly inflated root, whether or not it was just attached to parent.
      return FragmentMyhomeContentBinding.bind(root);
   }

   @NonNull
   public static FragmentMyhomeContentBinding bind(@NonNull final View rootView) {
      // id is reassigned before each lookup in the nested chain, so the throw after the chain
      // names the first missing view. For example, if button_one through image_view_two are found
      // but layout_zero is not, control falls out of every enclosing if and the message names
      // layout_zero.
      int id;
      id = R.id.button_one;
      final MaterialButton buttonOne = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonOne != null) {
         id = R.id.button_two;
         final MaterialButton buttonTwo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
         if (buttonTwo != null) {
            id = R.id.button_three;
            final MaterialButton buttonThree = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonThree != null) {
               id = R.id.button_four;
               final MaterialButton buttonFour = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
               if (buttonFour != null) {
                  id = R.id.button_five;
                  final MaterialButton buttonFive = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                  if (buttonFive != null) {
                     id = R.id.image_view_one;
                     // The two image views are checked after the five buttons, so a layout missing
                     // both a button and an image reports the button.
                     final ImageView imageViewOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
                     if (imageViewOne != null) {
                        id = R.id.image_view_two;
                        final ImageView imageViewTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageViewTwo != null) {
                           id = R.id.layout_zero;
                           // Looked up as a plain View because it is passed to
                           // LayoutZeroBinding.bind rather than stored directly.
                           final View layoutZero_ = ViewBindings.findChildViewById(rootView, id);
                           if (layoutZero_ != null) {
                              // Built right after its null check and before the remaining lookups,
                              // so if a later view is missing, this nested binding is dropped
                              // along with the exception.
                              final LayoutZeroBinding layoutZero = LayoutZeroBinding.bind(layoutZero_);
                              id = R.id.guideline;
                              final Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                              if (guideline != null) {
                                 id = R.id.content_layout;
                                 final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                 if (contentLayout != null) {
                                    // The root itself is cast instead of searched for, since
                                    // findChildViewById looks only at views below the one it is
                                    // given; the cast throws ClassCastException if the root is not
                                    // a MotionLayoutExt.
                                    final MotionLayoutExt motionLayout = (MotionLayoutExt) rootView;
                                    id = R.id.progress_bar;
                                    final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (progressBar != null) {
                                       id = R.id.recycler_view;
                                       final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                       if (recyclerView != null) {
                                          id = R.id.button_six;
                                          final MaterialButton buttonSix = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                          if (buttonSix != null) {
                                             id = R.id.text_view;
                                             final TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                             if (textView != null) {
                                                id = R.id.card_view;
                                                final CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                if (cardView != null) {
                                                   // container_layout and content_layout are both
                                                   // ConstraintLayouts stored in different fields, so
                                                   // their ids and arguments must not be swapped.
                                                   id = R.id.container_layout;
                                                   final ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                   if (containerLayout != null) {
                                                      id = R.id.swipe_refresh_layout;
                                                      final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                                      if (swipeRefreshLayout != null) {
                                                         id = R.id.divider;
                                                         // divider is kept as a plain View, so only View
                                                         // methods are available on it without a cast.
                                                         final View divider = ViewBindings.findChildViewById(rootView, id);
                                                         if (divider != null) {
                                                            // The three text views use content_-prefixed ids
                                                            // that differ from their field names.
                                                            id = R.id.content_first_text_view;
                                                            final TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (firstTextView != null) {
                                                               id = R.id.content_second_text_view;
                                                               final TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                               if (secondTextView != null) {
                                                                  id = R.id.content_third_text_view;
                                                                  final TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                  if (thirdTextView != null) {
                                                                     // From here each lookup checks and throws on its own
                                                                     // instead of using the shared id and message at the
                                                                     // end; the message format is the same, so the
                                                                     // failing id is still named.
                                                                     MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, R.id.btn_delete);
                                                                     if (btnDelete == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_delete)));
                                                                     }
                                                                     // The generic lookup infers the type from the
                                                                     // assignment, so a view of another type under
                                                                     // btn_edit fails with ClassCastException at this
                                                                     // line.
                                                                     TextInputEditText btnEdit = ViewBindings.findChildViewById(rootView, R.id.btn_edit);
                                                                     if (btnEdit == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_edit)));
                                                                     }
                                                                     // The lookups below all use the same find, test and
                                                                     // throw pattern; their order decides which missing
                                                                     // view is reported first when several are absent.
                                                                     MaterialButton btnNotificationToggle = ViewBindings.findChildViewById(rootView, R.id.btn_notification_toggle);
                                                                     if (btnNotificationToggle == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_notification_toggle)));
                                                                     }
                                                                     MaterialButton btnRename = ViewBindings.findChildViewById(rootView, R.id.btn_rename);
                                                                     if (btnRename == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_rename)));
                                                                     }
                                                                     MaterialButton btnUnsave = ViewBindings.findChildViewById(rootView, R.id.btn_unsave);
                                                                     if (btnUnsave == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_unsave)));
                                                                     }
                                                                     // button_menu is separate from the five numbered
                                                                     // buttons and button_six; each is its own
                                                                     // MaterialButton field.
                                                                     MaterialButton buttonMenu = ViewBindings.findChildViewById(rootView, R.id.button_menu);
                                                                     if (buttonMenu == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_menu)));
                                                                     }
                                                                     // The null check runs before LayoutZeroBinding.bind,
                                                                     // so the nested binding is never built from a null
                                                                     // view.
                                                                     View includeZeroLayoutView = ViewBindings.findChildViewById(rootView, R.id.include_zero_layout);
                                                                     if (includeZeroLayoutView == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.include_zero_layout)));
                                                                     }
                                                                     LayoutZeroBinding binding_includeZeroLayout = LayoutZeroBinding.bind(includeZeroLayoutView);
                                                                     // saveSearchPanel is required like the rest, so a
                                                                     // layout without save_search_panel cannot be bound
                                                                     // at all.
                                                                     FrameLayout saveSearchPanel = ViewBindings.findChildViewById(rootView, R.id.save_search_panel);
                                                                     if (saveSearchPanel == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.save_search_panel)));
                                                                     }
                                                                     // swipe_to_refresh is a second SwipeRefreshLayout,
                                                                     // distinct from swipe_refresh_layout looked up
                                                                     // earlier; both must be present.
                                                                     SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_to_refresh);
                                                                     if (swipeToRefresh == null) {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.swipe_to_refresh)));
                                                                     }
                                                                     // motionLayout fills both the rootView and
                                                                     // motionLayout slots; layoutZero comes from
                                                                     // layout_zero and binding_includeZeroLayout from
                                                                     // include_zero_layout.
                                                                     return new FragmentMyhomeContentBinding(motionLayout, buttonOne, buttonTwo,
                                                                           buttonThree, buttonFour, buttonFive, imageViewOne, imageViewTwo,
                                                                           layoutZero, guideline, contentLayout, motionLayout, progressBar,
                                                                           recyclerView, buttonSix, textView, cardView, containerLayout,
                                                                           swipeRefreshLayout, divider, firstTextView, secondTextView,
                                                                           thirdTextView, btnDelete, btnEdit, btnNotificationToggle, btnRename, btnUnsave, buttonMenu, binding_includeZeroLayout, saveSearchPanel, swipeToRefresh);
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only by falling out of the nested chain; the flat lookups above throw directly and
      // never arrive here. getResourceName gives the id's full resource name for the message.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
