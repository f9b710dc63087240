/*
 * Shows a map of interest points that the user picks through a filter screen. The map view follows
 * the fragment's lifecycle callbacks and hands back its GoogleMap through onMapReady, which frames
 * a fixed area. Pressing the filter button opens InterestFilterActivity with the current
 * selection. Its result in onActivityResult builds a JSON request from the chosen ids and sends it
 * with Retrofit. A successful body is cleaned into JSON, parsed into a DestiniesResponse and drawn
 * by drawResponse as one marker per feature, with an icon picked from the feature's type code,
 * while any failure hides the progress bar and shows an error dialog.
 */
package eu.welvilio.moveuskadi;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import eu.welvilio.moveuskadi.helper.InterestPointIdHelper;
import eu.welvilio.moveuskadi.service.ServiceFactory;
import eu.welvilio.moveuskadi.service.models.ingartek.DestiniesResponse;
import eu.welvilio.moveuskadi.service.models.ingartek.Feature;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentInterestPoints extends Fragment implements OnMapReadyCallback {

    /**
     * Key under which the map view's own state bundle is looked up inside the fragment's saved
     * state.
     */
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";
    /**
     * Set in onAttach and used for the filter intent, the error dialog and loading marker
     * drawables.
     */
    private Context context;
    /**
     * Stored only by onMapReady; onActivityResult and drawResponse clear and draw on it, so they
     * depend on the map having been delivered first.
     */
    private GoogleMap gmap;

    /**
     * Ids chosen in the filter screen, sent back to it as "selectedIds" so it opens with the
     * previous choice, and replaced by the list it returns.
     */
    private ArrayList<String> selectedPointIds;
    /**
     * The running points request, cancelled when the screen is destroyed.
     */
    private Call<String> getDestinosCall;

    /**
     * Both view fields are filled by ButterKnife.bind in onCreateView, before any lifecycle method
     * below touches them.
     */
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_interest_points, container, false);
        // In this case, we set up ButterKnife
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Set up the MapView
        Bundle mapViewBundle = null;
        // On a first creation there is no saved state, and the map starts from a null bundle.
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }

        // MapView needs onCreate before its other lifecycle calls; it is made here, after the view
        // exists, and the onStart, onResume, onPause, onStop, onDestroy and onLowMemory overrides
        // forward each matching event to it.
        mapView.onCreate(mapViewBundle);

        // Call the MapView's getMapAsync() method to configure the map.
        mapView.getMapAsync(this);

        // Each time the view state is restored the selection starts empty again, so the next
        // filter screen opens with nothing selected.
        this.selectedPointIds = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume the mapView.
        mapView.onResume();
    }

    /**
     * Request code 1 is the one onActivityResult checks to recognise the filter screen's answer.
     */
    @OnClick(R.id.filterButton)
    public void filterClicked(){
        Intent intent = new Intent(context, InterestFilterActivity.class);
        intent.putStringArrayListExtra("selectedIds", selectedPointIds);
        startActivityForResult(intent, 1);
    }

    /*
     * This method is executed async by mapView.getMapAsync()
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        Log.d("MapReady", "Ready");

        // Keep the map so that later results can clear it and add markers.
        gmap = googleMap;

        // The two corners span the area framed on start; newLatLngBounds moves the camera so this
        // box fits with 10 pixels of padding on each side.
        LatLng southWest = new LatLng(42.706185, -3.231238);
        LatLng northEast = new LatLng(43.494051, -1.531424);
        gmap.animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(southWest, northEast), 10));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onPause() {
        // The map view is paused before the fragment's own pause, and in onDestroy it is destroyed
        // before the request is cancelled and the fragment is torn down.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        if (getDestinosCall != null) {
            getDestinosCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    // Manage the data received in the InterestFilterActivity
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the request started in filterClicked is handled; a
        // cancelled filter screen leaves markers and selection as they were.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Old markers go at once, and the progress bar shows until the new answer is drawn or
            // fails.
            gmap.clear();
            progressBar.setVisibility(View.VISIBLE);

            this.selectedPointIds = data.getStringArrayListExtra("selectedIds");
            // The id list is turned into one string for the "tipos_recursos" field.
            String tiposRecursos = InterestPointIdHelper.removeDuplicatesAndConvertIntoString(selectedPointIds);

            // A single trailing comma is cut, so "A,B," becomes "A,B"; a string without one is
            // left as is.
            if(tiposRecursos.substring(tiposRecursos.length()-1).equalsIgnoreCase(",")){
                tiposRecursos = tiposRecursos.substring(0, tiposRecursos.length()-1);
            }

            try {
                // Every value is put as a string; the corner coordinates, language and format are
                // fixed, and only the type list changes between requests. The object is sent as
                // its JSON text.
                JSONObject settings = new JSONObject();
                settings.put("peticion", "recursos");
                settings.put("lat1", "42.40317840201894");
                settings.put("lng1", "-3.5554502558593412");
                settings.put("lat2", "43.608239312550225");
                settings.put("lng2", "-1.6465757441405912");
                settings.put("zoom", "Recursos");
                settings.put("tipos_recursos", tiposRecursos);
                settings.put("idioma", "es");
                settings.put("mod", "JSON");
                settings.put("r01HNoPortal", "true");

                // Kept in the field so onDestroy can cancel it; enqueue runs the request off the
                // main thread, and Retrofit on Android delivers the callbacks back on the main
                // thread.
                getDestinosCall = ServiceFactory.getIngartekDestiniesService().getDestinos(settings.toString());
                getDestinosCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Only status 200 is parsed; any other code goes to onFailure with the
                        // status in the message, so the user sees the same dialog.
                        if (response.code() == 200) {
                            String rawResponse = response.body();

                            try {
                                // Must run before Html.fromHtml. Otherwise "&#34;" would decode to
                                // a double quote inside a string value and split it. A single
                                // quote leaves the JSON structure intact.
                                rawResponse = rawResponse.replace("&#34;", "'");
                                // fromHtml decodes entities and drops markup, then every backslash
                                // is removed and the first character cut, and the next line also
                                // cuts the last one. For body text "{\"k\":1}" with its outer
                                // quotes, this yields {"k":1}.
                                String cleanJson = Html.fromHtml(rawResponse).toString().replaceAll("\\\\", "").substring(1);

                                // The cleaned text without its last character is parsed; if the
                                // cleanup left anything other than the expected JSON, the throw
                                // lands in the catch below.
                                DestiniesResponse destiniesResponse = DestiniesResponse.create(cleanJson.substring(0, cleanJson.length()-1));

                                Log.d("My App", destiniesResponse.toString());

                                // Drawing runs here on the main thread, and the progress bar is
                                // hidden only after it completes.
                                drawResponse(destiniesResponse);

                                progressBar.setVisibility(View.GONE);
                            } catch (Throwable tx) {
                                Log.e("My App", "Could not parse malformed JSON: \"" + rawResponse + "\"");
                                onFailure(call, new Exception("Malformed response"));
                            }
                        } else {
                            onFailure(call, new Exception("Status " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A request cancelled with the screen has nothing left to report to.
                        if (call.isCanceled()) {
                            return;
                        }
                        // The message of t is logged; for the two calls from onResponse it is the
                        // status text or "Malformed response".
                        Log.d("getDestinos", t.getMessage());

                        // The dialog is built on the attached context, and its OK button only
                        // dismisses it, leaving the map empty until the next filter result.
                        progressBar.setVisibility(View.GONE);
                        new AlertDialog.Builder(context)
                                .setTitle(getString(R.string.interest_points_error_dialog_title))
                                .setMessage(getString(R.string.interest_points_error_dialog_message))
                                .setPositiveButton(getString(R.string.planification_error_dialog_ok_button), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                });
            } catch (JSONException e) {
                // A JSON error while building the request is only logged; no request is sent and
                // the progress bar stays as it was.
                Log.e("", e.toString());
            }
        }
    }

    /**
     * Method to draw the response on the map
     * @param response DestiniesResponse object from which to build the markers
     */
    private void drawResponse(DestiniesResponse response) {
        // Cleared again so only this response's markers remain, even if something was drawn
        // between request and answer.
        gmap.clear();

        // Draw POINTS
        for (Feature feature : response.getFeatures()) {
            // Coordinates are read with longitude at index 0 and latitude at index 1, since LatLng
            // takes latitude first; the marker title is the feature's message.
            ArrayList<Double> point = feature.getGeometry().getCoordinates();
            MarkerOptions options = new MarkerOptions().position(new LatLng(point.get(1), point.get(0))).title(
                    feature.getProperty().getMessage());

            String featureType = feature.getProperty().getType();
            // Checks run top to bottom and the first match sets the icon; most use contains, so a
            // code matches wherever the fragment appears in the type. Order matters: "B1_42" must
            // come before "B1_4", which would also match a "B1_42" type. "D6_A" alone is compared
            // exactly, so other longer "D6_A" types not caught earlier fall through to later
            // checks. A type matching none keeps the map's default marker.
            if(featureType.contains("C1_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.aeropuertos));
            } else if(featureType.contains("A1_H_1") || featureType.contains("A1_6_1")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.hoteles));
            } else if(featureType.contains("A1_H_2") || featureType.contains("A1_6_2")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.hoteles));
            } else if(featureType.contains("A1_H_3") || featureType.contains("A1_6_3")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.hoteles));
            } else if(featureType.contains("A1_6_4")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.hoteles));
            } else if(featureType.contains("A1_H_5")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.hoteles));
            } else if(featureType.contains("A1_7")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.pensiones));
            } else if(featureType.contains("A1_T")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.apartamentos));
            } else if(featureType.contains("A1_P")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.campings));
            } else if(featureType.contains("A1_K")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.agroturismo));
            } else if(featureType.contains("C6_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.aparcamientos));
            } else if(featureType.contains("C2_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.companiastransporte));
            } else if(featureType.contains("C3_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.estaciones));
            } else if(featureType.contains("M2_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.ofertasaloj));
            } else if(featureType.contains("B1_1")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.restaurantes));
            } else if(featureType.contains("B1_42")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.sidrerias));
            } else if(featureType.contains("B1_4")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.bodegas));
            } else if(featureType.contains("D6_A_TOP")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.experienciastop));
            } else if(featureType.equalsIgnoreCase("D6_A")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.experiencias));
            } else if(featureType.contains("D6_P")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.experiencias));
            } else if(featureType.contains("D6_G")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.experiencias));
            } else if(featureType.contains("D6_C")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.experiencias));
            } else if(featureType.contains("E1_0001")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.oficinasinformacion));
            } else if(featureType.contains("G1_0001")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.playas));
            } else if(featureType.contains("G1_0002") || featureType.contains("G1_0003")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.embalsespiscinas));
            } else if(featureType.contains("H4_0000")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.museos));
            } else if(featureType.contains("H4_0004")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.centrosinterpretacion));
            } else if(featureType.contains("H5_0014")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.cuevas));
            } else if(featureType.contains("H1_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.teatroscines));
            } else if(featureType.contains("H6_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.puertospesqueros));
            } else if(featureType.contains("K1_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.plazastoros));
            } else if(featureType.contains("H10_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.artesanos));
            } else if(featureType.contains("K3_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.parquestematicos));
            } else if(featureType.contains("K5_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.acuarios));
            } else if(featureType.contains("L3_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.centroscomerciales));
            } else if(featureType.contains("N5_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.turismotermal));
            } else if(featureType.contains("M1_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.eventosagenda));
            } else if(featureType.contains("I2_1010")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.centrosbtt));
            } else if(featureType.contains("I2_1003")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.camposgolf));
            } else if(featureType.contains("I2_1008")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.hipodromos));
            } else if(featureType.contains("I2_1004")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.puertosdeportivos));
            } else if(featureType.contains("I2_1001") || featureType.contains("I2_1005") || featureType.contains("I2_1006") || featureType.contains("I2_1007") || featureType.contains("I2_1009")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.instalacionesdeportivas));
            } else if(featureType.contains("N1_0040")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.palacioscongresos));
            } else if(featureType.contains("N2_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.recintosferiales));
            } else if(featureType.contains("N3_0009")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.conventionbureau));
            } else if(featureType.contains("N3_0006")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.empresasservicios));
            } else if(featureType.contains("J4_")){
                options.icon(bitmapDescriptorFromVector(context, R.drawable.centrosformgast));
            }

            // Each feature yields one marker, with or without a custom icon.
            gmap.addMarker(options);
        }
    }

    /**
     * Renders a drawable into a bitmap usable as a marker icon
     * @param context Context
     * @param vectorId Drawable
     * @return BitmapDescriptor
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int vectorId) {

        // Both drawables come from the same resource id and are sized to its intrinsic width and
        // height, and the bitmap takes the background's size, so the second draw lands exactly
        // over the first.
        Drawable background = ContextCompat.getDrawable(context, vectorId);
        background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        // ARGB_8888 keeps the alpha channel, so transparent parts of the icon stay transparent on
        // the map.
        Bitmap bitmap = Bitmap.createBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.draw(canvas);
        vectorDrawable.draw(canvas);
        // A new bitmap is created and wrapped for each call, so each marker gets its own.
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
