/*
 * Binds the layout_add_search_city layout. Beside an input field, its container and two icons, the
 * tree holds two nested sections, bound through LayoutAddCityBinding and LayoutSearchCityBinding.
 * bind walks the ids in order. For each nested section it finds the container view and binds it at
 * once with the nested class, so that class's own required-id checks run before the remaining
 * outer ids are checked. A missing outer id ends with a NullPointerException naming it. A missing
 * id inside a section is thrown by the nested bind instead.
 */
package com.mivotec.android.weathernchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.mivotec.android.weathernchat.R;

public final class LayoutAddSearchCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Views of the add-city section are reached through this object, e.g.
   * addCityContainer.locateCity.
   */
  @NonNull
  public final LayoutAddCityBinding addCityContainer;

  @NonNull
  public final AppCompatImageView inputCityClear;

  @NonNull
  public final EditText inputCityView;

  @NonNull
  public final RelativeLayout inputCityViewContainer;

  /**
   * Views of the search section are reached through this nested binding.
   */
  @NonNull
  public final LayoutSearchCityBinding searchCityContainer;

  @NonNull
  public final AppCompatImageView searchCityIcon;

  private LayoutAddSearchCityBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAddCityBinding addCityContainer, @NonNull AppCompatImageView inputCityClear,
      @NonNull EditText inputCityView, @NonNull RelativeLayout inputCityViewContainer,
      @NonNull LayoutSearchCityBinding searchCityContainer,
      @NonNull AppCompatImageView searchCityIcon) {
    this.rootView = rootView;
    this.addCityContainer = addCityContainer;
    this.inputCityClear = inputCityClear;
    this.inputCityView = inputCityView;
    this.inputCityViewContainer = inputCityViewContainer;
    this.searchCityContainer = searchCityContainer;
    this.searchCityIcon = searchCityIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards so that bind gets the layout root, not the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_add_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddSearchCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addCityContainer;
      View addCityContainer = rootView.findViewById(id);
      if (addCityContainer == null) {
        break missingId;
      }
      // The container view becomes the nested root, so it must satisfy LayoutAddCityBinding.bind:
      // a LinearLayout holding all of its ids. Otherwise that bind throws before inputCityClear is
      // checked.
      LayoutAddCityBinding binding_addCityContainer = LayoutAddCityBinding.bind(addCityContainer);

      id = R.id.inputCityClear;
      AppCompatImageView inputCityClear = rootView.findViewById(id);
      if (inputCityClear == null) {
        break missingId;
      }

      id = R.id.inputCityView;
      EditText inputCityView = rootView.findViewById(id);
      if (inputCityView == null) {
        break missingId;
      }

      id = R.id.inputCityViewContainer;
      RelativeLayout inputCityViewContainer = rootView.findViewById(id);
      if (inputCityViewContainer == null) {
        break missingId;
      }

      id = R.id.searchCityContainer;
      View searchCityContainer = rootView.findViewById(id);
      if (searchCityContainer == null) {
        break missingId;
      }
      // What the search container must contain is decided by LayoutSearchCityBinding.bind, which
      // runs before searchCityIcon is checked.
      LayoutSearchCityBinding binding_searchCityContainer = LayoutSearchCityBinding.bind(searchCityContainer);

      id = R.id.searchCityIcon;
      AppCompatImageView searchCityIcon = rootView.findViewById(id);
      if (searchCityIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new LayoutAddSearchCityBinding((RelativeLayout) rootView, binding_addCityContainer,
          inputCityClear, inputCityView, inputCityViewContainer, binding_searchCityContainer,
          searchCityIcon);
    }
    // The resource name of the outer id that was missing goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
