/*
 * Gson model of a place result with its name, coordinates, class name and visibility, plus
 * optional distance, duration, price and a distance description. The coordinates arrive as strings
 * and are not parsed here. Every field is private behind accessors; distance, price and
 * distanceDescription have getters only, so only deserialization fills them.
 */
package io.ulu.ulu.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A search or POI result. Java, because Kotlin callers use both property and getter/setter forms.
 */
public class NearestObject {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Latitude is kept as the JSON text, and this class does no parsing or range check on it; the
     * same holds for lon below.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("class_name")
    @Expose
    private String className;
    @SerializedName("visible_to")
    @Expose
    private String visibleTo;
    /**
     * Boxed types let a missing key stay null rather than turning into zero.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("duration")
    @Expose
    private Long duration;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("distance_description")
    @Expose
    private String distanceDescription;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getVisibleTo() {
        return visibleTo;
    }

    public void setVisibleTo(String visibleTo) {
        this.visibleTo = visibleTo;
    }

    public Double getDistance() {
        return distance;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Double getPrice() {
        return price;
    }

    public String getDistanceDescription() {
        return distanceDescription;
    }
}
