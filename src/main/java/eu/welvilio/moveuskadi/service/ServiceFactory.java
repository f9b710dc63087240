package eu.welvilio.moveuskadi.service;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Hands out the remote services. The system property "moveuskadi.server" (a base URL such as
 * http://127.0.0.1:8080/) points all of them at one other server; without it each uses its real
 * host.
 */
public class ServiceFactory {

    public static final String SERVER_PROPERTY = "moveuskadi.server";

    private static final String INGARTEK_URL = "https://www.euskadi.eus/";
    private static final String MAPS_URL = "https://maps.googleapis.com/";
    private static final String KML_URL = "https://drive.google.com/";

    public static IngartekApiService getIngartekService() {
        return retrofit(INGARTEK_URL).create(IngartekApiService.class);
    }

    public static IngartekDestiniesApiService getIngartekDestiniesService() {
        return retrofit(INGARTEK_URL).create(IngartekDestiniesApiService.class);
    }

    public static GoogleMapsApiService getMapsService() {
        return retrofit(MAPS_URL).create(GoogleMapsApiService.class);
    }

    public static KmlService getKmlService() {
        return retrofit(KML_URL).create(KmlService.class);
    }

    /**
     * String bodies (destinations, KML) go through the scalars converter, everything else through
     * Gson; the scalars converter comes first because Gson would take Strings too.
     */
    private static Retrofit retrofit(String realHost) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_PROPERTY, realHost))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
