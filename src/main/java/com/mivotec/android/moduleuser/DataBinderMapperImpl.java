/*
 * Turns layout resource ids into data binding objects for this module's eight bound layouts, and
 * turns root tags back into layout ids. getDataBinder maps a resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, checks the root view's tag against the
 * expected "layout/<name>_0" string, and builds the matching BindingImpl class. getLayoutId goes
 * the other way, from tag string to resource id, through InnerLayoutIdLookup. The two tables must
 * list the same layouts with the same tag strings. collectDependencies returns the mappers of two
 * other packages.
 */
package com.mivotec.android.moduleuser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivotec.android.moduleuser.databinding.ItemCardSettingBindingImpl;
import com.mivotec.android.moduleuser.databinding.ItemCardSettingCheckableBindingImpl;
import com.mivotec.android.moduleuser.databinding.ItemWarningMsgBindingImpl;
import com.mivotec.android.moduleuser.databinding.LayoutItemReportTypeBindingImpl;
import com.mivotec.android.moduleuser.databinding.LayoutReportTypeIconBindingImpl;
import com.mivotec.android.moduleuser.databinding.LayoutReportTypePicBindingImpl;
import com.mivotec.android.moduleuser.databinding.LayoutReportTypeTextBindingImpl;
import com.mivotec.android.moduleuser.databinding.LayoutReportTypeTimestampBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of this module's layouts" in the > 0 tests below.
   */
  private static final int LAYOUT_ITEMCARDSETTING = 1;

  private static final int LAYOUT_ITEMCARDSETTINGCHECKABLE = 2;

  private static final int LAYOUT_ITEMWARNINGMSG = 3;

  private static final int LAYOUT_LAYOUTITEMREPORTTYPE = 4;

  private static final int LAYOUT_LAYOUTREPORTTYPEICON = 5;

  private static final int LAYOUT_LAYOUTREPORTTYPEPIC = 6;

  private static final int LAYOUT_LAYOUTREPORTTYPETEXT = 7;

  private static final int LAYOUT_LAYOUTREPORTTYPETIMESTAMP = 8;

  /**
   * Keyed by R.layout id, with the local constant as the value; the capacity of 8 matches the
   * eight puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_setting, LAYOUT_ITEMCARDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_setting_checkable, LAYOUT_ITEMCARDSETTINGCHECKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warning_msg, LAYOUT_ITEMWARNINGMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_report_type, LAYOUT_LAYOUTITEMREPORTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_type_icon, LAYOUT_LAYOUTREPORTTYPEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_type_pic, LAYOUT_LAYOUTREPORTTYPEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_type_text, LAYOUT_LAYOUTREPORTTYPETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_type_timestamp, LAYOUT_LAYOUTREPORTTYPETIMESTAMP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is not a key here, so get returns 0, the if is
    // skipped, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with no tag on its root is a hard error, unlike an unknown layout id, which
      // only yields null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCARDSETTING: {
          // The tag must match exactly. A root carrying any other tag for this layout throws
          // IllegalArgumentException, and the message includes the tag that was received.
          if("layout/item_card_setting_0".equals(tag)) {
            return new ItemCardSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDSETTINGCHECKABLE: {
          if("layout/item_card_setting_checkable_0".equals(tag)) {
            return new ItemCardSettingCheckableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_setting_checkable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWARNINGMSG: {
          if("layout/item_warning_msg_0".equals(tag)) {
            return new ItemWarningMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_warning_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMREPORTTYPE: {
          if("layout/layout_item_report_type_0".equals(tag)) {
            return new LayoutItemReportTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_report_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTTYPEICON: {
          if("layout/layout_report_type_icon_0".equals(tag)) {
            return new LayoutReportTypeIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_type_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTTYPEPIC: {
          if("layout/layout_report_type_pic_0".equals(tag)) {
            return new LayoutReportTypePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_type_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTTYPETEXT: {
          if("layout/layout_report_type_text_0".equals(tag)) {
            return new LayoutReportTypeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_type_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTTYPETIMESTAMP: {
          if("layout/layout_report_type_timestamp_0".equals(tag)) {
            return new LayoutReportTypeTimestampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_type_timestamp is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, because each of the eight cases either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "no layout" value the lookup uses.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_warning_msg_0" yields R.layout.item_warning_msg, while
    // "layout/item_warning_msg_1" is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered, so BR's click (1) and data (2) come back as null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Contains the androidx base adapters mapper and the modulesharedsource mapper, in that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mivotec.weather.modulesharedsource.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each table sits in a nested class, so Java builds it only when that class is first used, not
   * when the outer mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag string to R.layout id. These keys must be the same strings that getDataBinder compares
   * against, or the two directions would disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/item_card_setting_0", com.mivotec.android.moduleuser.R.layout.item_card_setting);
      sKeys.put("layout/item_card_setting_checkable_0", com.mivotec.android.moduleuser.R.layout.item_card_setting_checkable);
      sKeys.put("layout/item_warning_msg_0", com.mivotec.android.moduleuser.R.layout.item_warning_msg);
      sKeys.put("layout/layout_item_report_type_0", com.mivotec.android.moduleuser.R.layout.layout_item_report_type);
      sKeys.put("layout/layout_report_type_icon_0", com.mivotec.android.moduleuser.R.layout.layout_report_type_icon);
      sKeys.put("layout/layout_report_type_pic_0", com.mivotec.android.moduleuser.R.layout.layout_report_type_pic);
      sKeys.put("layout/layout_report_type_text_0", com.mivotec.android.moduleuser.R.layout.layout_report_type_text);
      sKeys.put("layout/layout_report_type_timestamp_0", com.mivotec.android.moduleuser.R.layout.layout_report_type_timestamp);
    }
  }
}
