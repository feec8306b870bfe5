/*
 * Lists a service's locations as single-choice rows and remembers which one is checked.
 * setLocationsTimeSlots takes the keys of the location to time slots map in that map's iteration
 * order. A tap stores the choice, redraws every row and tells the listener. Only the location
 * names are kept; the time slots stay with the caller.
 */
package com.renrato.gosell.ui.modules.booking.service_booking.choose_location.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The locations of a service (the keys of its location to time slots map), the chosen one checked.
 * A tap chooses a location and tells the listener.
 */
public class ServiceBookingChooseLocationAdapter extends RecyclerView.Adapter<ServiceBookingChooseLocationAdapter.LocationViewHolder> {

    public interface OnLocationSelectedListener {
        void onLocationSelected(String location);
    }

    private final List<String> locations = new ArrayList<>();
    private String selectedLocation;
    private OnLocationSelectedListener listener;

    /**
     * Replaces the list, and a null map leaves it empty; it doesn't notify, so call it before the
     * adapter is attached or notify afterwards.
     */
    public void setLocationsTimeSlots(Map<String, List<String>> locationsTimeSlots) {
        locations.clear();
        if (locationsTimeSlots != null) {
            locations.addAll(locationsTimeSlots.keySet());
        }
    }

    public void setSelectedLocation(String selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public void setOnLocationSelectedListener(OnLocationSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        String location = locations.get(position);
        CheckedTextView view = (CheckedTextView) holder.itemView;
        view.setText(location);
        // A null selection checks no row, since equals(null) is false.
        view.setChecked(location.equals(selectedLocation));
        view.setOnClickListener(clicked -> {
            selectedLocation = location;
            // Redrawing every row clears the check of the location chosen before.
            notifyDataSetChanged();
            // A listener isn't required; without one the choice is kept only here.
            if (listener != null) {
                listener.onLocationSelected(location);
            }
        });
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        LocationViewHolder(View itemView) {
            super(itemView);
        }
    }
}
