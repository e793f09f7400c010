/*
 * Resolves data binding objects for this module's layouts. A static table turns an Android layout
 * resource id into a small local id, and getDataBinder switches on that id and checks the root
 * view's tag before building the matching binding class. getLayoutId runs the reverse path, from a
 * tag string back to the resource id. convertBrIdToString turns binding variable ids into names,
 * and collectDependencies returns the mappers of three other modules. The tables are filled once
 * in static initializers and only read afterwards, so tag strings, resource ids and local ids must
 * stay consistent across them.
 */
package com.mivotec.android.weathernchat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.weathernchat.databinding.ItemCardLifeIndexBindingImpl;
import com.mivotec.android.weathernchat.databinding.ItemCityComparisonBindingImpl;
import com.mivotec.android.weathernchat.databinding.ItemCitySelectCityBindingImpl;
import com.mivotec.android.weathernchat.databinding.ItemCitySelectMunicipalityBindingImpl;
import com.mivotec.android.weathernchat.databinding.ItemCitySelectProvinceBindingImpl;
import com.mivotec.android.weathernchat.databinding.LayoutSundialForecatItemBindingImpl;
import com.mivotec.android.weathernchat.databinding.LayoutSundialForecatItemLastBindingImpl;
import com.mivotec.android.weathernchat.databinding.LayoutSundialLiveInfoEditBindingImpl;
import com.mivotec.android.weathernchat.databinding.LayoutSundialThemeSelectItemBindingImpl;
import com.mivotec.android.weathernchat.databinding.LayoutWelcomePageFragmentBindingImpl;
import com.mivotec.android.weathernchat.databinding.LayoutWelcomePageFragmentNewBindingImpl;
import com.mivotec.android.weathernchat.databinding.LayoutWelcomePageFragmentNewViewPaperBindingImpl;
import com.mivotec.android.weathernchat.databinding.LayoutZm24FestivalBindingImpl;
import com.mivotec.android.weathernchat.databinding.SearchCityListItemCityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers only for the fourteen layouts listed below. getDataBinder returns null for
 * any other layout id, and getLayoutId returns 0 for any other tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 14 with no gaps. 0 is left unused because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats 0 as not handled here.
   */
  private static final int LAYOUT_ITEMCARDLIFEINDEX = 1;

  private static final int LAYOUT_ITEMCITYCOMPARISON = 2;

  private static final int LAYOUT_ITEMCITYSELECTCITY = 3;

  private static final int LAYOUT_ITEMCITYSELECTMUNICIPALITY = 4;

  private static final int LAYOUT_ITEMCITYSELECTPROVINCE = 5;

  private static final int LAYOUT_LAYOUTSUNDIALFORECATITEM = 6;

  private static final int LAYOUT_LAYOUTSUNDIALFORECATITEMLAST = 7;

  private static final int LAYOUT_LAYOUTSUNDIALLIVEINFOEDIT = 8;

  private static final int LAYOUT_LAYOUTSUNDIALTHEMESELECTITEM = 9;

  private static final int LAYOUT_LAYOUTWELCOMEPAGEFRAGMENT = 10;

  private static final int LAYOUT_LAYOUTWELCOMEPAGEFRAGMENTNEW = 11;

  private static final int LAYOUT_LAYOUTWELCOMEPAGEFRAGMENTNEWVIEWPAPER = 12;

  private static final int LAYOUT_LAYOUTZM24FESTIVAL = 13;

  private static final int LAYOUT_SEARCHCITYLISTITEMCITY = 14;

  /**
   * Maps each R.layout id to its local id. It is sized for the fourteen entries that the static
   * block puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // A new layout needs four things: an entry here, a local constant, a case in getDataBinder and
    // a tag entry in InnerLayoutIdLookup. Without any one of them, that layout cannot be resolved
    // through one of the lookup paths.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_life_index, LAYOUT_ITEMCARDLIFEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_comparison, LAYOUT_ITEMCITYCOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_select_city, LAYOUT_ITEMCITYSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_select_municipality, LAYOUT_ITEMCITYSELECTMUNICIPALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_select_province, LAYOUT_ITEMCITYSELECTPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sundial_forecat_item, LAYOUT_LAYOUTSUNDIALFORECATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sundial_forecat_item_last, LAYOUT_LAYOUTSUNDIALFORECATITEMLAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sundial_live_info_edit, LAYOUT_LAYOUTSUNDIALLIVEINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sundial_theme_select_item, LAYOUT_LAYOUTSUNDIALTHEMESELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_welcome_page_fragment, LAYOUT_LAYOUTWELCOMEPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_welcome_page_fragment_new, LAYOUT_LAYOUTWELCOMEPAGEFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_welcome_page_fragment_new_view_paper, LAYOUT_LAYOUTWELCOMEPAGEFRAGMENTNEWVIEWPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_zm_24_festival, LAYOUT_LAYOUTZM24FESTIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_city_list_item_city, LAYOUT_SEARCHCITYLISTITEMCITY);
  }

  /**
   * Example: for R.layout.item_city_comparison the lookup gives 2. The case for 2 checks that the
   * view's tag equals "layout/item_city_comparison_0" and returns a new
   * ItemCityComparisonBindingImpl. A tag such as "layout/item_city_comparison_1" throws
   * IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids that are not in the table come back as 0 and skip straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the fourteen. Untagged views
      // of other layouts therefore return null without an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCARDLIFEINDEX: {
          // Only the exact "_0" tag is accepted. Every case below follows the same pattern,
          // accepting its own tag string and throwing for any other.
          if ("layout/item_card_life_index_0".equals(tag)) {
            return new ItemCardLifeIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_life_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYCOMPARISON: {
          if ("layout/item_city_comparison_0".equals(tag)) {
            return new ItemCityComparisonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_comparison is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYSELECTCITY: {
          if ("layout/item_city_select_city_0".equals(tag)) {
            return new ItemCitySelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYSELECTMUNICIPALITY: {
          if ("layout/item_city_select_municipality_0".equals(tag)) {
            return new ItemCitySelectMunicipalityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_select_municipality is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYSELECTPROVINCE: {
          if ("layout/item_city_select_province_0".equals(tag)) {
            return new ItemCitySelectProvinceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_select_province is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUNDIALFORECATITEM: {
          if ("layout/layout_sundial_forecat_item_0".equals(tag)) {
            return new LayoutSundialForecatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sundial_forecat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUNDIALFORECATITEMLAST: {
          if ("layout/layout_sundial_forecat_item_last_0".equals(tag)) {
            return new LayoutSundialForecatItemLastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sundial_forecat_item_last is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUNDIALLIVEINFOEDIT: {
          if ("layout/layout_sundial_live_info_edit_0".equals(tag)) {
            return new LayoutSundialLiveInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sundial_live_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUNDIALTHEMESELECTITEM: {
          if ("layout/layout_sundial_theme_select_item_0".equals(tag)) {
            return new LayoutSundialThemeSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sundial_theme_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWELCOMEPAGEFRAGMENT: {
          if ("layout/layout_welcome_page_fragment_0".equals(tag)) {
            return new LayoutWelcomePageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_welcome_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWELCOMEPAGEFRAGMENTNEW: {
          if ("layout/layout_welcome_page_fragment_new_0".equals(tag)) {
            return new LayoutWelcomePageFragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_welcome_page_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWELCOMEPAGEFRAGMENTNEWVIEWPAPER: {
          if ("layout/layout_welcome_page_fragment_new_view_paper_0".equals(tag)) {
            return new LayoutWelcomePageFragmentNewViewPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_welcome_page_fragment_new_view_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTZM24FESTIVAL: {
          if ("layout/layout_zm_24_festival_0".equals(tag)) {
            return new LayoutZm24FestivalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_zm_24_festival is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCITYLISTITEMCITY: {
          if ("layout/search_city_list_item_city_0".equals(tag)) {
            return new SearchCityListItemCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_city_list_item_city is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not one of the fourteen handled here.
    return null;
  }

  /**
   * Variant for a layout whose binding receives several root views. Only views[0] is checked for a
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still ends at the null
      // return. The missing-tag exception is the only other outcome for a known layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's lookup. For example, the tag "layout/item_card_life_index_0" gives
   * R.layout.item_card_life_index.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag that is not in the table makes the HashMap return null. That null is turned into 0
    // here instead of being unboxed, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name; for example, 1 gives "click". Any id other than 0,
   * 1 or 2 returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds new mapper instances and a new list on every call: the base adapters mapper followed by
   * the moduleuser and modulesharedsource mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mivotec.android.moduleuser.DataBinderMapperImpl());
    result.add(new com.mivotec.weather.modulesharedsource.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the ids declared in BR. The keys and strings here must match BR's constants, because
   * convertBrIdToString returns whatever is stored. Keeping the table in a nested class means,
   * under Java class initialization rules, that it is built only on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
    }
  }

  /**
   * Maps a tag string to a resource id for getLayoutId and is built lazily on first use. Each key
   * must equal the string that getDataBinder compares for the same layout, or the two lookups
   * disagree for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/item_card_life_index_0", R.layout.item_card_life_index);
      sKeys.put("layout/item_city_comparison_0", R.layout.item_city_comparison);
      sKeys.put("layout/item_city_select_city_0", R.layout.item_city_select_city);
      sKeys.put("layout/item_city_select_municipality_0", R.layout.item_city_select_municipality);
      sKeys.put("layout/item_city_select_province_0", R.layout.item_city_select_province);
      sKeys.put("layout/layout_sundial_forecat_item_0", R.layout.layout_sundial_forecat_item);
      sKeys.put("layout/layout_sundial_forecat_item_last_0", R.layout.layout_sundial_forecat_item_last);
      sKeys.put("layout/layout_sundial_live_info_edit_0", R.layout.layout_sundial_live_info_edit);
      sKeys.put("layout/layout_sundial_theme_select_item_0", R.layout.layout_sundial_theme_select_item);
      sKeys.put("layout/layout_welcome_page_fragment_0", R.layout.layout_welcome_page_fragment);
      sKeys.put("layout/layout_welcome_page_fragment_new_0", R.layout.layout_welcome_page_fragment_new);
      sKeys.put("layout/layout_welcome_page_fragment_new_view_paper_0", R.layout.layout_welcome_page_fragment_new_view_paper);
      sKeys.put("layout/layout_zm_24_festival_0", R.layout.layout_zm_24_festival);
      sKeys.put("layout/search_city_list_item_city_0", R.layout.search_city_list_item_city);
    }
  }
}
