/*
 * Shows a searchable list of transport operators. A fixed list is built once in onActivityCreated,
 * and each change of the search text narrows it, by case-insensitive name match, into a second
 * list that the adapter displays. Views are bound in onCreateView, data is loaded in
 * onActivityCreated, and the search view, layout manager and adapter are wired in onResume, so
 * filterOperators works only after all three steps have run. The full list and the filtered list
 * are kept apart, so each query filters from every operator again rather than from the previous
 * result.
 */
package eu.welvilio.moveuskadi;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.adapters.OperatorAdapter;
import eu.welvilio.moveuskadi.service.models.ingartek.Operator;

import java.util.ArrayList;

/**
 * Registers itself as the search view's text listener, so typing drives filterOperators directly.
 */
public class FragmentTimetable extends Fragment implements SearchView.OnQueryTextListener {

    /**
     * Set by ButterKnife.bind in onCreateView and null before that; the binding assigns these
     * fields, so they cannot be private.
     */
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Kept from onCreateView so that onResume can ask it for the SearchManager.
     */
    private FragmentActivity fragmentActivity;
    private OperatorAdapter operatorAdapter;
    /**
     * Every operator, in name order; this class does not modify it after loading.
     */
    private ArrayList<Operator> operators;
    /**
     * The same list object is cleared and refilled on each filter pass and handed to the adapter
     * each time.
     */
    private ArrayList<Operator> filteredOperators;
    /**
     * The last search text. It starts empty, and String.contains matches that in every name, so
     * the first pass in onResume shows the whole list.
     */
    private String query = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_timetables, container, false);
        ButterKnife.bind(this, view);
        fragmentActivity = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading here rather than in onResume builds the list once per activity creation instead
        // of on every resume.
        operators = loadOperators();
        // Created empty; only filterOperators fills it.
        filteredOperators = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Links the search view to the hosting activity's searchable configuration, looked up by
        // that activity's component name.
        SearchManager searchManager = (SearchManager) fragmentActivity.getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this);

        // Tapping anywhere on the search view expands its text field, not only a tap on the icon.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setIconified(false);
            }
        });

        // The layout manager is set before the adapter so the RecyclerView can lay out the rows it
        // receives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Each resume builds a new adapter, filtered again by the query the search view still shows.
        operatorAdapter = new OperatorAdapter(getContext(), operators);
        recyclerView.setAdapter(operatorAdapter);
        // Runs at once so the new adapter, built with the full list, shows only the matches for
        // the stored query. For example, after returning with "metro" typed, only names containing
        // it remain.
        filterOperators();
    }

    /**
     * Builds thirty entries with distinct ids, listed in name order, and filtering keeps that
     * order; the ids do not follow the name order. The entries pass either four address strings or
     * one.
     */
    private ArrayList<Operator> loadOperators() {
        ArrayList<Operator> operators = new ArrayList<>();
        operators.add(new Operator(1, "Alavabus",
                "http://www.araba.eus/alavabus/",
                "http://www.araba.eus/alavabus/",
                "http://www.araba.eus/alavabus/",
                "http://www.araba.eus/alavabus/"));
        operators.add(new Operator(30, "Autobuses La Union S.A.",
                "https://www.autobuseslaunion.com/",
                "https://www.autobuseslaunion.com/eu/",
                "https://www.autobuseslaunion.com/en/",
                "https://www.autobuseslaunion.com/en/"));
        operators.add(new Operator(27,"Bilbobus",
                "https://www.bilbao.eus/cs/Satellite/bilbobus/es/inicio",
                "https://www.bilbao.eus/cs/Satellite/bilbobus/eu/inicio",
                "https://www.bilbao.eus/cs/Satellite/bilbobus/es/inicio",
                "https://www.bilbao.eus/cs/Satellite/bilbobus/es/inicio"));
        operators.add(new Operator(9,"Bizkaibus",
                "https://web.bizkaia.eus/es/web/bizkaibus",
                "https://web.bizkaia.eus/eu/web/bizkaibus",
                "https://web.bizkaia.eus/es/web/bizkaibus",
                "https://web.bizkaia.eus/es/web/bizkaibus"));
        operators.add(new Operator(11,"Dbus",
                "https://www.dbus.eus/es/",
                "https://www.dbus.eus/",
                "https://www.dbus.eus/en/",
                "https://www.dbus.eus/fr/"));
        operators.add(new Operator(33,"El Transbordador de Vizcaya S.L.",
                "https://puente-colgante.com/",
                "https://puente-colgante.com/eu/",
                "https://puente-colgante.com/en/",
                "https://puente-colgante.com/en/"));
        operators.add(new Operator(32,"Euskotren",
                "https://www.euskotren.eus/",
                "https://www.euskotren.eus/eu",
                "https://www.euskotren.eus/en",
                "https://www.euskotren.eus/fr"));
        operators.add(new Operator(35,"Funicular de Artxanda",
                "https://www.bilbao.eus/cs/Satellite/funicularArtxanda/Funicular-de-Artxanda/es/100001096/Home",
                "https://www.bilbao.eus/cs/Satellite/funicularArtxanda/Funicular-de-Artxanda/eu/100001096/Home",
                "https://www.bilbao.eus/cs/Satellite/funicularArtxanda/Home/en/100010291/Home",
                "https://www.bilbao.eus/cs/Satellite/funicularArtxanda/Home/en/100010291/Home"));
        operators.add(new Operator(31,"La Burundesa S.A.",
                "https://laburundesa.com/",
                "https://laburundesa.com/?lang=eu",
                "https://laburundesa.com",
                "https://laburundesa.com"));
        // From here on the entries use the three-argument constructor, each with the same single
        // address.
        operators.add(new Operator(10,"Lurraldebus Areizaga",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(12,"Lurraldebus Arrasate",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(25,"Lurraldebus Auif_Urb",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(39,"Lurraldebus Eibar",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(18,"Lurraldebus Ekialdebus",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(26,"Lurraldebus Errenteria",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(14,"Lurraldebus Euskotren",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(15,"Lurraldebus Garayar",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(17,"Lurraldebus Gipuzcoana",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(16,"Lurraldebus Goierrialdea",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(23,"Lurraldebus Hernani",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(40,"Lurraldebus Lasarte",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(24,"Lurraldebus Oiartzun",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(19,"Lurraldebus Pesa",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(21,"Lurraldebus Tolosaldea",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(22,"Lurraldebus Tsst",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(38,"Lurraldebus Zarautz",
                "http://www.lurraldebus.eus/"));
        operators.add(new Operator(29,"Metro Bilbao",
                "https://www.metrobilbao.eus/",
                "https://www.metrobilbao.eus/eu",
                "https://www.metrobilbao.eus/en",
                "https://www.metrobilbao.eus/en"));
        operators.add(new Operator(36,"Renfe",
                "http://www.renfe.com/",
                "http://www.renfe.com/EU/viajeros/index.html",
                "http://www.renfe.com/EN/viajeros/index.html",
                "http://www.renfe.com/EN/viajeros/index.html"));
        operators.add(new Operator(20,"Renfe Cercanías",
                "http://www.renfe.com/viajeros/cercanias/index.html",
                "http://www.renfe.com/EU/viajeros/cercanias/index.html",
                "http://www.renfe.com/EN/viajeros/cercanias/index.html",
                "http://www.renfe.com/EN/viajeros/cercanias/index.html"));
        operators.add(new Operator(28,"Tuvisa-EuskoTran",
                "https://www.vitoria-gasteiz.org/wb021/was/contenidoAction.do?idioma=es&uid=3cd3619b_11cc0f19a54__7ff1",
                "https://www.vitoria-gasteiz.org/wb021/was/contenidoAction.do?lang=eu&locale=eu&idioma=eu&uid=3cd3619b_11cc0f19a54__7ff1",
                "https://www.vitoria-gasteiz.org/wb021/was/contenidoAction.do?lang=en&locale=en&idioma=en&uid=3cd3619b_11cc0f19a54__7ff1",
                "https://www.vitoria-gasteiz.org/wb021/was/contenidoAction.do?lang=fr&locale=fr&idioma=fr&uid=3cd3619b_11cc0f19a54__7ff1"));

        return operators;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Only drops focus from the field, since the list was already filtered as each character
        // changed.
        searchView.clearFocus();
        // Returning false leaves the search view to perform its default submit action as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Stored in the field so that onResume can apply the same filter to its new adapter.
        query = newText;
        filterOperators();
        // Returning false lets the search view still do its default handling, such as showing
        // suggestions.
        return false;
    }

    /**
     * Matches each name against query as a case-insensitive substring and keeps list order. For
     * example, "BUS" becomes "bus", so a name like "Citybus" matches and "Metro" does not.
     * operators, filteredOperators and operatorAdapter must already be set, which happens only in
     * onActivityCreated and onResume.
     */
    public void filterOperators () {
        // Cleared first so that matches from an earlier query do not stay in the list.
        filteredOperators.clear();
        for (Operator operator : operators) {
            if (operator.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredOperators.add(operator);
            }
        }
        // The whole data set is reported as changed because one pass can both remove and add rows.
        operatorAdapter.setOperators(filteredOperators);
        operatorAdapter.notifyDataSetChanged();
    }
}
