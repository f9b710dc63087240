/*
 * Declares one Retrofit POST that takes a JSON request string and returns the reply as a string,
 * which DestiniesResponse.create parses.
 */
package eu.welvilio.moveuskadi.service;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IngartekDestiniesApiService {

    @Headers("Content-Type: application/json")
    @POST("/aa27aModuloWar/destinos/cargarGeojson?r01HNoPortal=true&R01HNoPortal=true")
    Call<String> getDestinos(@Body String request);
}
