package eu.welvilio.moveuskadi.service.models.ingartek;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * A KML track filled by KmlParser: the locations gathered since the last Placemark, the line
 * strings made of them, and the track's name and description.
 */
public class Track {

    private List<Location> locations = new ArrayList<>();
    private final List<LineString> lineStrings = new ArrayList<>();
    private String name;
    private String description;

    public List<Location> getLocations() {
        return locations;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public void addLocation(Location location) {
        locations.add(location);
    }

    public List<LineString> getLineStrings() {
        return lineStrings;
    }

    public void addLineString(LineString lineString) {
        lineStrings.add(lineString);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
