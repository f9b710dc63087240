package eu.welvilio.moveuskadi.service.models.maps;

import java.util.List;

/**
 * Reply of the Directions API: the routes found, none when there is no route.
 */
public class DirectionsResponse {

    public List<Route> routes;
}
