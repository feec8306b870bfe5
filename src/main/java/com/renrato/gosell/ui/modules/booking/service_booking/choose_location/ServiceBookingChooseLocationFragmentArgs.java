/*
 * Holds the location screen's two navigation arguments, action_type and selected_location, in a
 * raw map keyed by their bundle keys. fromBundle checks the arguments and copies them out of a
 * Bundle, and toBundle writes back only the keys that are present. The Builder assembles the same
 * map from plain values. action_type is rejected when null on every path in, while
 * selected_location must be present in a bundle but may hold null.
 */
package com.renrato.gosell.ui.modules.booking.service_booking.choose_location;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ServiceBookingChooseLocationFragmentArgs implements NavArgs {
  /**
   * The raw HashMap is keyed by bundle key names. containsKey tells whether an argument was set at
   * all, separately from whether its value is null.
   */
  private final HashMap arguments = new HashMap();

  private ServiceBookingChooseLocationFragmentArgs() {
  }

  private ServiceBookingChooseLocationFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so changing the Builder after build leaves this instance
    // unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ServiceBookingChooseLocationFragmentArgs fromBundle(Bundle bundle) {
    ServiceBookingChooseLocationFragmentArgs __result = new ServiceBookingChooseLocationFragmentArgs();
    // Points unparcelling at this class's loader before any key is read.
    bundle.setClassLoader(ServiceBookingChooseLocationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("action_type")) {
      String actionType;
      actionType = bundle.getString("action_type");
      if (actionType == null) {
        throw new IllegalArgumentException("Argument \"action_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("action_type", actionType);
    } else {
      throw new IllegalArgumentException("Required argument \"action_type\" is missing and does not have an android:defaultValue");
    }
    // The key must exist but its value may be null. A bundle holding selected_location as null
    // passes, and getSelectedLocation then returns null.
    if (bundle.containsKey("selected_location")) {
      String selectedLocation;
      selectedLocation = bundle.getString("selected_location");
      __result.arguments.put("selected_location", selectedLocation);
    } else {
      throw new IllegalArgumentException("Required argument \"selected_location\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getActionType() {
    return (String) arguments.get("action_type");
  }

  @SuppressWarnings("unchecked")
  public String getSelectedLocation() {
    return (String) arguments.get("selected_location");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("action_type")) {
      String actionType = (String) arguments.get("action_type");
      __result.putString("action_type", actionType);
    }
    if (arguments.containsKey("selected_location")) {
      String selectedLocation = (String) arguments.get("selected_location");
      __result.putString("selected_location", selectedLocation);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ServiceBookingChooseLocationFragmentArgs that = (ServiceBookingChooseLocationFragmentArgs) object;
    // Two instances are equal only when each key is present in both or absent in both, and the
    // values match, with null matching null.
    if (arguments.containsKey("action_type") != that.arguments.containsKey("action_type")) {
      return false;
    }
    if (getActionType() != null ? !getActionType().equals(that.getActionType()) : that.getActionType() != null) {
      return false;
    }
    if (arguments.containsKey("selected_location") != that.arguments.containsKey("selected_location")) {
      return false;
    }
    if (getSelectedLocation() != null ? !getSelectedLocation().equals(that.getSelectedLocation()) : that.getSelectedLocation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses only the values, so instances that equals accepts always hash alike; an absent key and
    // a null value both contribute 0.
    int result = 1;
    result = 31 * result + (getActionType() != null ? getActionType().hashCode() : 0);
    result = 31 * result + (getSelectedLocation() != null ? getSelectedLocation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ServiceBookingChooseLocationFragmentArgs{"
        + "actionType=" + getActionType()
        + ", selectedLocation=" + getSelectedLocation()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of another instance's map, so the setters here do not change that
     * instance.
     */
    public Builder(ServiceBookingChooseLocationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String actionType, String selectedLocation) {
      if (actionType == null) {
        throw new IllegalArgumentException("Argument \"action_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("action_type", actionType);
      // Accepts null for selected_location and stores it as a present key.
      this.arguments.put("selected_location", selectedLocation);
    }

    public ServiceBookingChooseLocationFragmentArgs build() {
      ServiceBookingChooseLocationFragmentArgs result = new ServiceBookingChooseLocationFragmentArgs(arguments);
      return result;
    }

    public Builder setActionType(String actionType) {
      if (actionType == null) {
        throw new IllegalArgumentException("Argument \"action_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("action_type", actionType);
      return this;
    }

    public Builder setSelectedLocation(String selectedLocation) {
      this.arguments.put("selected_location", selectedLocation);
      return this;
    }

    public String getActionType() {
      return (String) arguments.get("action_type");
    }

    @SuppressWarnings("unchecked")
    public String getSelectedLocation() {
      return (String) arguments.get("selected_location");
    }
  }
}
