package eu.welvilio.moveuskadi.service.models.ingartek;

import android.location.Location;

import java.util.List;

/**
 * One line of a KML track: its locations in order, and the name its Placemark's description gave.
 */
public class LineString {

    private List<Location> locations;
    private String name;

    public List<Location> getLocations() {
        return locations;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
