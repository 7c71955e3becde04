/*
 * Resolves an inflated layout root to the data-binding object built for its layout. A static table
 * turns each R.layout id into a dense index from 1 to 51. getDataBinder switches on that index,
 * checks that the root's tag has the form "layout/<name>_0" for the same layout, and then
 * constructs the matching binding class with the given component and view. getLayoutId runs the
 * lookup the other way, from such a tag back to an R.layout id, by reading the field of that name
 * on R.layout through reflection. The table is filled once in a static initializer, before any
 * method here can read it, and layouts outside it yield null or 0.
 */
package com.symelix.achmea;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import nl.paxx.zcnvervoer.R;

import app.databinding.AboutBindingImpl;
import app.databinding.ActionButtonBinding;
import app.databinding.AddServiceBindingImpl;
import app.databinding.AddressCardBindingImpl;
import app.databinding.AddressItemContentBinding;
import app.databinding.AuthBindingImpl;
import app.databinding.BookReturnBindingImpl;
import app.databinding.BookReturnCardBinding;
import app.databinding.BookingFormBinding;
import app.databinding.ButtonRowBinding;
import app.databinding.DeleteProfileBinding;
import app.databinding.EditTripBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.IconLabelBinding;
import app.databinding.IntroBindingImpl;
import app.databinding.ItemCardBindingImpl;
import app.databinding.JourneyCardBinding;
import app.databinding.LayoutFromToBindingImpl;
import app.databinding.LayoutHomeNewsItemBinding;
import app.databinding.LayoutTripStatusHeaderBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.MapCardBindingImpl;
import app.databinding.MigrationBindingImpl;
import app.databinding.MoreBindingImpl;
import app.databinding.NewsBindingImpl;
import app.databinding.NewsCardContentBinding;
import app.databinding.NewsItemBinding;
import app.databinding.NewsListBindingImpl;
import app.databinding.NextTripCardBinding;
import app.databinding.OverviewContentBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.RateFragmentBinding;
import app.databinding.RateTripBindingImpl;
import app.databinding.RecyclerPreviewBinding;
import app.databinding.RouteSummaryBinding;
import app.databinding.SearchAddressBindingImpl;
import app.databinding.SettingBindingImpl;
import app.databinding.SettingsSwitchBinding;
import app.databinding.SimpleItemBindingImpl;
import app.databinding.TextContentBinding;
import app.databinding.TreatmentItemBinding;
import app.databinding.TreatmentPlansBinding;
import app.databinding.TripDetailsBinding;
import app.databinding.TripDetailsBinding2;
import app.databinding.TripItemBinding;
import app.databinding.TripPreviewBinding;
import app.databinding.TripStatusBinding;
import app.databinding.TripStatusBinding2;
import app.databinding.TripsBindingImpl;
import app.databinding.DalreToBindingImpl;
import app.databinding.WhatToTakeBindingImpl;

/**
 * Each layout in the table needs three things kept in step: a put in the static block, a case with
 * the same index in getDataBinder, and the tag string compared inside that case. Adding a layout
 * means choosing index 52 and writing all three.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local indices 1 to 51. SparseIntArray.get returns 0
   * for a missing key, which is why no layout is given index 0: a result of 0 means the id is not
   * handled here. The initial capacity of 51 equals the number of entries, so filling it needs no
   * resize.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(51);

  static {
    // The index given here is what selects the case in getDataBinder, so R.layout.activity_about
    // maps to 1 and case 1 builds AboutBindingImpl. Renumbering an entry without renumbering its
    // case would pair a layout with another layout's binding or tag check.
    layoutIds.put(R.layout.activity_about, 1);
    layoutIds.put(R.layout.activity_auth, 2);
    layoutIds.put(R.layout.activity_main, 3);
    layoutIds.put(R.layout.dialog_rate_trip, 4);
    layoutIds.put(R.layout.dialog_search_address, 5);
    layoutIds.put(R.layout.fragment_about_overview, 6);
    layoutIds.put(R.layout.fragment_about_paxx_profile, 7);
    layoutIds.put(R.layout.fragment_about_services, 8);
    layoutIds.put(R.layout.fragment_add_service, 9);
    layoutIds.put(R.layout.fragment_book_return, 10);
    layoutIds.put(R.layout.fragment_book_return_card, 11);
    layoutIds.put(R.layout.fragment_delete_profile, 12);
    layoutIds.put(R.layout.fragment_edit, 13);
    layoutIds.put(R.layout.fragment_home, 14);
    layoutIds.put(R.layout.fragment_intro, 15);
    layoutIds.put(R.layout.fragment_map_card, 16);
    layoutIds.put(R.layout.fragment_more, 17);
    layoutIds.put(R.layout.fragment_news, 18);
    layoutIds.put(R.layout.fragment_news_card, 19);
    layoutIds.put(R.layout.fragment_news_list, 20);
    layoutIds.put(R.layout.fragment_next_trip_card, 21);
    layoutIds.put(R.layout.fragment_rate_trip, 22);
    layoutIds.put(R.layout.fragment_settings, 23);
    layoutIds.put(R.layout.fragment_treatment_plans, 24);
    layoutIds.put(R.layout.fragment_trip_overview, 25);
    layoutIds.put(R.layout.fragment_trips, 26);
    layoutIds.put(R.layout.fragment_trips_filter, 27);
    layoutIds.put(R.layout.fragment_user_migration_screen, 28);
    layoutIds.put(R.layout.fragment_what_to_take, 29);
    layoutIds.put(R.layout.layout_address_item_dropdown, 30);
    layoutIds.put(R.layout.layout_address_result_item, 31);
    layoutIds.put(R.layout.layout_bottom_buttons, 32);
    layoutIds.put(R.layout.layout_edit_trip, 33);
    layoutIds.put(R.layout.layout_filter_item, 34);
    layoutIds.put(R.layout.layout_from_to_addresses, 35);
    layoutIds.put(R.layout.layout_help_call, 36);
    layoutIds.put(R.layout.layout_home_news_close_item, 37);
    layoutIds.put(R.layout.layout_home_news_item, 38);
    layoutIds.put(R.layout.layout_luggage, 39);
    layoutIds.put(R.layout.layout_news_item, 40);
    layoutIds.put(R.layout.layout_ongoing_item, 41);
    layoutIds.put(R.layout.layout_section_header, 42);
    layoutIds.put(R.layout.layout_service_item, 43);
    layoutIds.put(R.layout.layout_setting_selected, 44);
    layoutIds.put(R.layout.layout_treatment_item, 45);
    layoutIds.put(R.layout.layout_trip_details, 46);
    layoutIds.put(R.layout.layout_trip_future, 47);
    layoutIds.put(R.layout.layout_trip_future_item, 48);
    layoutIds.put(R.layout.layout_trip_past, 49);
    layoutIds.put(R.layout.layout_trip_past_item, 50);
    // Index 51 is the highest. Any index above it would pass the greater-than-zero test yet match
    // no case, and getDataBinder would return null.
    layoutIds.put(R.layout.layout_trip_status_header, 51);
  }

  /**
   * Returns a new one-element list on each call, holding the base-adapters mapper from the data
   * binding library so that mapper is offered alongside this one; nothing from it is cached here.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This is a two-step lookup: the resource id is first reduced to the local index, because
    // R.layout values are not small consecutive numbers that a switch could use compactly. An id
    // missing from the table gives 0 and skips straight to the final null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch, so every layout in the table needs a tagged root. A
      // null tag throws a RuntimeException rather than the IllegalArgumentException the cases
      // raise for a wrong tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/" plus the layout name plus "_0", the same form
      // getLayoutId parses. The binding class chosen does not follow the layout name: case 4,
      // dialog_rate_trip, builds RateFragmentBinding while case 22, fragment_rate_trip, builds
      // RateTripBindingImpl. Changing a case therefore means checking the class as well as the
      // string.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the string literal, so a tag of any type can be passed. A tag that
          // is not an equal String never matches and falls through to the throw.
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutBindingImpl(component, view);
          }
          // With a tag of "layout/other_0" the message reads "The tag for activity_about is
          // invalid. Received: layout/other_0", naming the expected layout and echoing what the
          // view carried.
          throw new IllegalArgumentException(Messages.concat("The tag for activity_about is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new AuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for activity_auth is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/dialog_rate_trip_0".equals(tag)) {
            return new RateFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for dialog_rate_trip is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/dialog_search_address_0".equals(tag)) {
            return new SearchAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for dialog_search_address is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/fragment_about_overview_0".equals(tag)) {
            return new OverviewContentBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_about_overview is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/fragment_about_paxx_profile_0".equals(tag)) {
            return new ProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_about_paxx_profile is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/fragment_about_services_0".equals(tag)) {
            return new RecyclerPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_about_services is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/fragment_add_service_0".equals(tag)) {
            return new AddServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_add_service is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/fragment_book_return_0".equals(tag)) {
            return new BookReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_book_return is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/fragment_book_return_card_0".equals(tag)) {
            return new BookReturnCardBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_book_return_card is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/fragment_delete_profile_0".equals(tag)) {
            return new DeleteProfileBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_delete_profile is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/fragment_edit_0".equals(tag)) {
            return new EditTripBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_edit is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new IntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_intro is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/fragment_map_card_0".equals(tag)) {
            return new MapCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_map_card is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new MoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_more is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new NewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_news is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/fragment_news_card_0".equals(tag)) {
            return new NewsCardContentBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_news_card is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/fragment_news_list_0".equals(tag)) {
            return new NewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_news_list is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/fragment_next_trip_card_0".equals(tag)) {
            return new NextTripCardBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_next_trip_card is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/fragment_rate_trip_0".equals(tag)) {
            return new RateTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_rate_trip is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsSwitchBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_settings is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/fragment_treatment_plans_0".equals(tag)) {
            return new TreatmentPlansBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_treatment_plans is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/fragment_trip_overview_0".equals(tag)) {
            // Case 25 builds TripDetailsBinding2, while case 47 for layout_trip_future builds
            // TripDetailsBinding. These are distinct classes, each tied to its own layout's tag.
            return new TripDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_trip_overview is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/fragment_trips_0".equals(tag)) {
            return new TripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_trips is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/fragment_trips_filter_0".equals(tag)) {
            return new DalreToBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_trips_filter is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/fragment_user_migration_screen_0".equals(tag)) {
            return new MigrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_user_migration_screen is invalid. Received: ", tag));
        }
        case  29: {
          if ("layout/fragment_what_to_take_0".equals(tag)) {
            return new WhatToTakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for fragment_what_to_take is invalid. Received: ", tag));
        }
        case  30: {
          if ("layout/layout_address_item_dropdown_0".equals(tag)) {
            return new SimpleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_address_item_dropdown is invalid. Received: ", tag));
        }
        case  31: {
          if ("layout/layout_address_result_item_0".equals(tag)) {
            return new AddressItemContentBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_address_result_item is invalid. Received: ", tag));
        }
        case  32: {
          if ("layout/layout_bottom_buttons_0".equals(tag)) {
            return new ButtonRowBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_bottom_buttons is invalid. Received: ", tag));
        }
        case  33: {
          if ("layout/layout_edit_trip_0".equals(tag)) {
            return new BookingFormBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_edit_trip is invalid. Received: ", tag));
        }
        case  34: {
          if ("layout/layout_filter_item_0".equals(tag)) {
            return new TripItemBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_filter_item is invalid. Received: ", tag));
        }
        case  35: {
          if ("layout/layout_from_to_addresses_0".equals(tag)) {
            return new RouteSummaryBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_from_to_addresses is invalid. Received: ", tag));
        }
        case  36: {
          if ("layout/layout_help_call_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_help_call is invalid. Received: ", tag));
        }
        case  37: {
          if ("layout/layout_home_news_close_item_0".equals(tag)) {
            return new NewsItemBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_home_news_close_item is invalid. Received: ", tag));
        }
        case  38: {
          if ("layout/layout_home_news_item_0".equals(tag)) {
            return new LayoutHomeNewsItemBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_home_news_item is invalid. Received: ", tag));
        }
        case  39: {
          if ("layout/layout_luggage_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_luggage is invalid. Received: ", tag));
        }
        case  40: {
          if ("layout/layout_news_item_0".equals(tag)) {
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_news_item is invalid. Received: ", tag));
        }
        case  41: {
          if ("layout/layout_ongoing_item_0".equals(tag)) {
            return new LayoutFromToBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_ongoing_item is invalid. Received: ", tag));
        }
        case  42: {
          if ("layout/layout_section_header_0".equals(tag)) {
            return new IconLabelBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_section_header is invalid. Received: ", tag));
        }
        case  43: {
          if ("layout/layout_service_item_0".equals(tag)) {
            return new AddressCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_service_item is invalid. Received: ", tag));
        }
        case  44: {
          if ("layout/layout_setting_selected_0".equals(tag)) {
            return new TextContentBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_setting_selected is invalid. Received: ", tag));
        }
        case  45: {
          if ("layout/layout_treatment_item_0".equals(tag)) {
            return new TreatmentItemBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_treatment_item is invalid. Received: ", tag));
        }
        case  46: {
          if ("layout/layout_trip_details_0".equals(tag)) {
            return new TripPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_trip_details is invalid. Received: ", tag));
        }
        case  47: {
          if ("layout/layout_trip_future_0".equals(tag)) {
            return new TripDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_trip_future is invalid. Received: ", tag));
        }
        case  48: {
          if ("layout/layout_trip_future_item_0".equals(tag)) {
            // Case 48 uses TripStatusBinding and case 50 uses TripStatusBinding2, one per trip
            // item layout, so the suffix must be kept when editing either case.
            return new TripStatusBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_trip_future_item is invalid. Received: ", tag));
        }
        case  49: {
          if ("layout/layout_trip_past_0".equals(tag)) {
            return new JourneyCardBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_trip_past is invalid. Received: ", tag));
        }
        case  50: {
          if ("layout/layout_trip_past_item_0".equals(tag)) {
            return new TripStatusBinding2(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_trip_past_item is invalid. Received: ", tag));
        }
        case  51: {
          if ("layout/layout_trip_status_header_0".equals(tag)) {
            return new LayoutTripStatusHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(Messages.concat("The tag for layout_trip_status_header is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the id is absent from the table, because every stored index from 1 to 51
    // has a case that either returns a binding or throws.
    return null;
  }

  /**
   * This overload returns null for an empty array. For a layout in the table it only demands a tag
   * on the first view, and past that check every path returns null, since no case here builds a
   * binding from an array of views.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from an empty array, which would throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not looked at. An
      // untagged first view of a known layout throws, just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The R.layout id of a root tag "layout/<name>_0", or 0 when the layout is not in the table. */
  @Override
  public int getLayoutId(String tag) {
    // A null tag or a tag of another form fails here and gives 0 without touching reflection.
    // Because "layout/" ends with a slash and "_0" starts with an underscore, the two affixes
    // cannot overlap. A tag that passes is therefore at least nine characters long, and the
    // substring below never has its end before its start.
    if (tag != null && tag.startsWith("layout/") && tag.endsWith("_0")) {
      try {
        // Strips the seven characters of "layout/" and the two of "_0", so
        // "layout/fragment_home_0" becomes "fragment_home". That name's public static int field on
        // R.layout is then read with getInt(null), because a static field needs no instance.
        int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        // A name that exists in R.layout but was never put in the table still gives 0. The result
        // is therefore always either 0 or an id that getDataBinder handles.
        return layoutIds.get(layoutId) > 0 ? layoutId : 0;
      } catch (ReflectiveOperationException e) {
        return 0;
      }
    }
    return 0;
  }

  /** No binding here declares variables, so no BR id has a name to give. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /** The message text of the tag errors above. */
  private static final class Messages {
    /**
     * String concatenation turns value into text via String.valueOf, so the tag's own toString is
     * printed. The callers above never pass null, because a null tag is rejected before any case
     * runs.
     */
    static String concat(String text, Object value) {
      return text + value;
    }
  }
}
