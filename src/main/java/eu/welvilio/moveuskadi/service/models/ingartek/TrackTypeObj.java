/*
 * Pairs a Track with an int type tag, which is expected to be one of the four constants: three
 * road types and one bike type.
 */
package eu.welvilio.moveuskadi.service.models.ingartek;

public class TrackTypeObj {

    public static int TRACK_TYPE_ROAD_1 = 1;
    public static int TRACK_TYPE_ROAD_2 = 2;
    public static int TRACK_TYPE_ROAD_3 = 3;
    public static int TRACK_TYPE_BIKES = 4;
    public Track track;
    public int trackType;

    public TrackTypeObj(Track track, int trackType) {
        this.track = track;
        this.trackType = trackType;
    }

}
