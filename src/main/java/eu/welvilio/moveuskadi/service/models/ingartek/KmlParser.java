/*
 * Parses a KML document through SAX callbacks into a Track supplied by the caller, building one
 * LineString per Placemark. The text of each element collects in builder, which is cleared at
 * every start tag and read at the matching end tag. Name and description go onto the track, and
 * coordinate tuples become Location points appended to the track's current list. When a Placemark
 * closes, those locations become a new LineString added to the track, and the track gets a fresh
 * empty list. The instance holds parse state across callbacks.
 */
package eu.welvilio.moveuskadi.service.models.ingartek;

import android.location.Location;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class KmlParser extends DefaultHandler {

    private static final String PLACEMARK = "Placemark";
    private static final String NAME = "name";
    private static final String DESCRIPTION = "description";
    private static final String LINESTRING = "LineString";
    private static final String COORDINATES = "coordinates";
    /**
     * The target of the parse, which both gathers the points of the current Placemark and stores
     * the finished LineStrings.
     */
    private Track mTrack;
    private boolean mItIsTrack = false;
    private boolean mItIsPlacemark = false;
    private String[] mTuples;
    private String[] mTupleValues;
    /**
     * Holds the last description read. When titleUsed is false it has not yet named a LineString,
     * so each description names at most one LineString.
     */
    private String titleForBikePlacemark = "";
    private boolean titleUsed = true;
    private StringBuilder builder = new StringBuilder();

    public KmlParser(Track track) {
        this.mTrack = track;
    }

    /**
     * Appends rather than replaces, because SAX may deliver one text node over several calls.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
        builder.append(ch, start, length);
        super.characters(ch, start, length);
    }

    public void startElement(
            String namespaceURI, String localName, String qName, Attributes attr)
            throws SAXException {
        // Clearing here means that the text read at an end tag is that of the most recently opened
        // element.
        builder.delete(0, builder.length());
        // Matching uses localName, which SAX leaves empty when namespace processing is off, so the
        // parser must be namespace aware.
        if (localName.equalsIgnoreCase(LINESTRING)) {
            mItIsTrack = true;
        } else if (localName.equalsIgnoreCase(PLACEMARK)) {
            mItIsPlacemark = true;
        }

        super.startElement(namespaceURI, localName, qName, attr);
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (localName.equalsIgnoreCase(PLACEMARK)) {
            // The locations gathered since the last Placemark close form this LineString. A name
            // is attached only if a description arrived that no LineString has used yet.
            LineString lineString = new LineString();
            lineString.setLocations(mTrack.getLocations());
            if (!titleUsed) {
                lineString.setName(titleForBikePlacemark);
                titleUsed = true;
            }

            mTrack.addLineString(lineString);

            // Gives the next Placemark its own empty list of points.
            mTrack.setLocations(new ArrayList<Location>());
            mItIsPlacemark = false;
        } else if (localName.equalsIgnoreCase(NAME)) {
            // Each name element overwrites the track name, so the last one in the document wins.
            mTrack.setName(builder.toString().trim());
        } else if (localName.equalsIgnoreCase(DESCRIPTION)) {
            // The same text becomes both the pending title for the next closed Placemark and the
            // track description, which each later description overwrites.
            titleForBikePlacemark = builder.toString().trim();
            titleUsed = false;
            mTrack.setDescription(builder.toString().trim());
        } else if (localName.equalsIgnoreCase(COORDINATES)) {

            if (mItIsTrack) {
                // Tuples are split on newlines first, and on spaces if that gives fewer than two
                // pieces. Example: "-2.9,43.26,12 -2.8,43.27,15" on one line yields two tuples.
                // The first becomes latitude 43.26, longitude -2.9 and altitude 12, following the
                // KML order of longitude, latitude, altitude.
                mTuples = builder.toString().trim().split("\n");
                if (mTuples.length < 2) {
                    mTuples = builder.toString().trim().split(" ");
                }

                for (int i = 0; i < mTuples.length; i++) {
                    // Blank pieces left by consecutive separators are skipped.
                    if (!mTuples[i].trim().equals("")) {
                        mTupleValues = mTuples[i].trim().split(",");
                        Location location = new Location("gps");
                        // A tuple that cannot be parsed as a number, or has fewer than two values,
                        // throws out of endElement and stops the parse.
                        location.setLatitude(Double.parseDouble(mTupleValues[1]));
                        location.setLongitude(Double.parseDouble(mTupleValues[0]));

                        if (mTupleValues.length > 2) {
                            // Altitude is optional. It is tried as a double and then as an int,
                            // and if both fail the stack trace is printed and the point is kept
                            // without an altitude.
                            try {
                                location.setAltitude(Double.parseDouble(mTupleValues[2]));
                            } catch (NumberFormatException e1) {
                                try {
                                    location.setAltitude(Integer.parseInt(mTupleValues[2]));
                                } catch (NumberFormatException e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }

                        mTrack.addLocation(location);
                    }
                }
            } else {
                // Coordinates outside a LineString go through the same parsing and land in the
                // same location list.
                mTuples = builder.toString().trim().split("\n");
                if (mTuples.length < 2) {
                    mTuples = builder.toString().trim().split(" ");
                }

                for (int i = 0; i < mTuples.length; i++) {
                    if (!mTuples[i].trim().equals("")) {
                        mTupleValues = mTuples[i].trim().split(",");
                        Location location = new Location("gps");
                        location.setLatitude(Double.parseDouble(mTupleValues[1]));
                        location.setLongitude(Double.parseDouble(mTupleValues[0]));

                        if (mTupleValues.length > 2) {
                            try {
                                location.setAltitude(Double.parseDouble(mTupleValues[2]));
                            } catch (NumberFormatException e1) {
                                try {
                                    location.setAltitude(Integer.parseInt(mTupleValues[2]));
                                } catch (NumberFormatException e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }

                        mTrack.addLocation(location);
                    }
                }

            }


        } else if (localName.equalsIgnoreCase(LINESTRING)) {
            // Closing a LineString clears the flag that chooses between the two coordinate
            // branches.
            mItIsTrack = false;
        }

        super.endElement(uri, localName, qName);
    }
}
