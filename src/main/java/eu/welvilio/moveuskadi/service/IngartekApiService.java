/*
 * Declares Retrofit GET calls to the transit schedule service, and each call returns a JSON list
 * mapped onto one of the model classes. Every path starts with "/", so Retrofit resolves it from
 * the host root of the base URL, and each path carries a fixed R01HNoPortal=true flag. Line
 * carries a route id and an agency id, and Service carries a trip id, the kinds of values these
 * paths take.
 */
package eu.welvilio.moveuskadi.service;

import eu.welvilio.moveuskadi.service.models.ingartek.Line;
import eu.welvilio.moveuskadi.service.models.ingartek.News;
import eu.welvilio.moveuskadi.service.models.ingartek.Route;
import eu.welvilio.moveuskadi.service.models.ingartek.Service;
import eu.welvilio.moveuskadi.service.models.ingartek.Stop;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IngartekApiService {

    @GET("/aa31-home/es/aa27aModuloWar/noticias/cargaNoticias/0?R01HNoPortal=true")
    Call<ArrayList<News>> getNotifications();

    /**
     * The agency id fills the {id} segment as a decimal number.
     */
    @GET("/aa31-home/es/aa27aModuloWar/horarios/cargarRutas/{id}?R01HNoPortal=true")
    Call<ArrayList<Line>> getLines(@Path("id") int idAgency);

    /**
     * The quoted '0' segment is a fixed part of the path, not a parameter.
     */
    @GET("/aa31-home/es/aa27aModuloWar/horarios/obtenerCalendario/{id_route}/{id_operator}/'0'/{date}?R01HNoPortal=true")
    Call<ArrayList<Service>> getCalendar(@Path("id_route") String idRoute, @Path("id_operator") int idOperator,
                                         @Path("date") String date);

    /**
     * The line id is a string, while the operator id is an int.
     */
    @GET("/aa31-home/es/aa27aModuloWar/horarios/obtenerRecorridos/{id_line}/{id_operator}?R01HNoPortal=true")
    Call<ArrayList<Route>> getRoutes(@Path("id_line") String idLine, @Path("id_operator") int idOperator);

    @GET("/aa31-home/es/aa27aModuloWar/horarios/obtenerParadas/{id_route}/{id_operator}?R01HNoPortal=true")
    Call<ArrayList<Stop>> getStops(@Path("id_route") String idRoute, @Path("id_operator") int idOperator);

    /**
     * Reuses the Stop model for the stops of a single trip, keyed by a string trip id plus the
     * operator id.
     */
    @GET("/aa31-home/es/aa27aModuloWar/horarios/obtenerDatosParadas/{trip_id}/{id_operator}/?R01HNoPortal=true" +
            "&R01HNoPortal=true")
    Call<ArrayList<Stop>> getServiceDetail(@Path("trip_id") String tripId, @Path("id_operator") int idOperator);

}
