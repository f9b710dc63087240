/*
 * Declares Retrofit calls to the Google Maps Directions JSON endpoint. Both methods send the same
 * GET query and differ only in whether the trip time goes as a departure or an arrival time.
 */
package eu.welvilio.moveuskadi.service;

import eu.welvilio.moveuskadi.service.models.maps.DirectionsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * API de Google Maps Directions
 */
public interface GoogleMapsApiService {

    @GET("/maps/api/directions/json")
    Call<DirectionsResponse> getDirectionsFromDepartureTime(@Query("origin") String origin, @Query("destination") String
            destination, @Query("departure_time") long timestamp, @Query("mode") String mode, @Query("key") String
                                                                    key);

    @GET("/maps/api/directions/json")
    Call<DirectionsResponse> getDirectionsFromArrivalTime(@Query("origin") String origin, @Query("destination") String
            destination, @Query("arrival_time") long timestamp, @Query("mode") String mode, @Query("key") String key);
}
