/*
 * Declares four Retrofit GET calls that download fixed KML documents as strings, three road layers
 * and one bike layer. A fixed id in the query string selects each document.
 */
package eu.welvilio.moveuskadi.service;

import retrofit2.Call;
import retrofit2.http.GET;

public interface KmlService {
    @GET("/uc?export=download&id=0BxWm6PxFHoIGUEFIRjBkMGFZZUU")
    Call<String> getRoadKml1();

    @GET("/uc?export=download&id=0BxWm6PxFHoIGYUE0VVAxaGwyVVU")
    Call<String> getRoadKml2();

    @GET("/uc?export=download&id=0BxWm6PxFHoIGQ1JMYTFhWmgzNkU")
    Call<String> getRoadKml3();

    @GET("/uc?export=download&id=0BxWm6PxFHoIGTGJzcDhWMVpPcmM")
    Call<String> getBikesKml();
}
