/*
 * Extends Event with display strings and a list of grouped events, and crosses between Android
 * components as one Gson JSON string in the Parcel.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.jalnolin.common.model.msg.Event;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventDisplay extends Event implements Parcelable {

    public EventDisplay() {
    }

    public EventDisplay(Event event) {
        super(event);
        // a checkable row shows one event: its type's name is filled in (from blank) and it stands for itself
        event_type_display = "";
        // Wrapping in an ArrayList gives a resizable list, since singletonList alone rejects add
        // and remove.
        events = new ArrayList<>(Collections.singletonList(event));
    }

    public String event_level_display;
    public int event_proc_confim_user;
    public String event_proc_confim_username;
    public String event_station_name;
    public String event_time_display;
    public String event_type_display;
    public List<Event> events;

    /**
     * 以 JSON 形式写入 Parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every non-transient field, including the inherited Event fields and the events
        // list, into one string.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventDisplay> CREATOR = new Creator<EventDisplay>() {
        @Override
        public EventDisplay createFromParcel(Parcel source) {
            // Must read back exactly the one string writeToParcel wrote.
            return new Gson().fromJson(source.readString(), EventDisplay.class);
        }

        @Override
        public EventDisplay[] newArray(int size) {
            return new EventDisplay[size];
        }
    };
}
