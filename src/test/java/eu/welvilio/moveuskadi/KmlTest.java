/*
 * Robolectric tests of KmlParser: each KML text is run through a namespace-aware SAX parser into a
 * new Track, and the tests check the LineStrings it builds, their names from Placemark
 * descriptions, and their locations with latitude, longitude and altitude.
 */
package eu.welvilio.moveuskadi;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import eu.welvilio.moveuskadi.service.ServiceFactory;
import eu.welvilio.moveuskadi.service.models.ingartek.KmlParser;
import eu.welvilio.moveuskadi.service.models.ingartek.LineString;
import eu.welvilio.moveuskadi.service.models.ingartek.Track;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;

@RunWith(RobolectricTestRunner.class)
public class KmlTest {

    @Test
    public void downloadedTrackParsesIntoItsLineStrings() throws Exception {
        Support.useLocalServer();
        // The KML comes from the KML service as a String body, here answered by the local server.
        Track track = parse(ServiceFactory.getKmlService().getRoadKml1().execute().body());

        assertEquals(2, track.getLineStrings().size());
        LineString first = track.getLineStrings().get(0);
        assertEquals("N-634", first.getName());
        assertEquals(3, first.getLocations().size());
        Location start = first.getLocations().get(0);
        // KML tuples list longitude before latitude, so the parser has to swap them; here latitude
        // 43.26 and longitude -2.93, with altitude 20.
        assertEquals(43.26, start.getLatitude(), 1e-9);
        assertEquals(-2.93, start.getLongitude(), 1e-9);
        assertEquals(20, start.getAltitude(), 1e-9);
        assertEquals(2, track.getLineStrings().get(1).getLocations().size());
    }

    @Test
    public void tuplesOnOneLineAndPlacemarksWithoutDescription() throws Exception {
        // Space-separated tuples on one line make two locations; the Point Placemark also becomes
        // a one-location LineString, and a name does not carry from one Placemark to the next.
        Track track = parse("<kml><Placemark><LineString><coordinates>-2.9,43.2 -2.8,43.3,x</coordinates></LineString></Placemark>"
                + "<Placemark><description>Bidegorri</description><Point><coordinates>-1.9,43.3</coordinates></Point></Placemark>"
                + "<Placemark><LineString><coordinates>-1.0,42.0</coordinates></LineString></Placemark></kml>");

        assertEquals(3, track.getLineStrings().size());
        LineString first = track.getLineStrings().get(0);
        assertEquals(null, first.getName());
        assertEquals(2, first.getLocations().size());
        // An altitude that is no number is left unset.
        assertEquals(false, first.getLocations().get(1).hasAltitude());
        assertEquals("Bidegorri", track.getLineStrings().get(1).getName());
        assertEquals(1, track.getLineStrings().get(1).getLocations().size());
        assertEquals(null, track.getLineStrings().get(2).getName());
    }

    private static Track parse(String kml) throws Exception {
        Track track = new Track();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        // Each call builds its own Track and parser, so no state passes between tests.
        factory.newSAXParser().parse(new InputSource(new StringReader(kml)), new KmlParser(track));
        return track;
    }
}
