/*
 * Serves a fixed in-memory list of six dossier previews as the dossier repository, with no disk or
 * network access. The list is built once in a static block, each preview filled through its
 * setters with an image URI, a title and a text. Every call to getDossiers emits that same list
 * instance and then completes.
 */
package ch.dorbero.mobilelite.data.dossiers;

import ch.dorbero.mobilelite.domain.dossiers.DossierRepository;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierPreview;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class FakeDossierRepositoryImpl implements DossierRepository {

    /**
     * Shared by all instances and handed out as is, so a caller that modifies the emitted list
     * changes what every later call emits.
     */
    private final static List<DossierPreview> DOSSIER_PREVIEWs = new ArrayList<>();
    static {
        // dossier1, dossier2 and dossier3 have identical content, as do dossier5 and dossier6, so the
        // list holds duplicate entries.
        DossierPreview dossier1 = new DossierPreview();
        dossier1.setImageUri("http://www.newsportal.example/image/42422580/3x2/640/426/628dd40c8e54abdd9adc9441e891325f/mO/1-anna-muster-sudan-jpg.jpg");
        dossier1.setTitle("How does Cairo compare with Zurich?");
        dossier1.setContent("Muster is working on a documentary about the perception of time and how it differs between Western and Southern societies. She’s been filming at the main train stations in Zurich and Cairo. ");

        DossierPreview dossier2 = new DossierPreview();
        dossier2.setImageUri("http://www.newsportal.example/image/42422580/3x2/640/426/628dd40c8e54abdd9adc9441e891325f/mO/1-anna-muster-sudan-jpg.jpg");
        dossier2.setTitle("How does Cairo compare with Zurich?");
        dossier2.setContent("Muster is working on a documentary about the perception of time and how it differs between Western and Southern societies. She’s been filming at the main train stations in Zurich and Cairo. ");

        DossierPreview dossier3 = new DossierPreview();
        dossier3.setImageUri("http://www.newsportal.example/image/42422580/3x2/640/426/628dd40c8e54abdd9adc9441e891325f/mO/1-anna-muster-sudan-jpg.jpg");
        dossier3.setTitle("How does Cairo compare with Zurich?");
        dossier3.setContent("Muster is working on a documentary about the perception of time and how it differs between Western and Southern societies. She’s been filming at the main train stations in Zurich and Cairo. ");

        // The only preview whose content appears just once in the list.
        DossierPreview dossier4 = new DossierPreview();
        dossier4.setImageUri("http://www.newsportal.example/image/42421808/3x2/640/426/d3b06f36f2785a896bb994a143b0ce11/ZF/000-cs8mz-jpg.jpg");
        dossier4.setTitle("Blowing your own Trump-et");
        dossier4.setContent("The Niagara Falls are at the border between the US and Canada. Peter Keller, who grew up north of them, shares his opinion of what's going on south of them, in the run-up to the US presidential election.");

        DossierPreview dossier5 = new DossierPreview();
        dossier5.setImageUri("http://www.newsportal.example/image/42377482/3x2/640/426/d6848622d6c9ca2d820af21ed97bd52a/Cp/88467960-jpg.jpg");
        dossier5.setTitle("Meeting the need for skilled workers");
        dossier5.setContent("In February 2014, Swiss voters passed the anti-immigration initiative, which states among other things that local workers should have priority for job openings. But is this feasible? How can Swiss businesses best deal with the new cap on immigration from European Union countries?");

        DossierPreview dossier6 = new DossierPreview();
        dossier6.setImageUri("http://www.newsportal.example/image/42377482/3x2/640/426/d6848622d6c9ca2d820af21ed97bd52a/Cp/88467960-jpg.jpg");
        dossier6.setTitle("Meeting the need for skilled workers");
        dossier6.setContent("In February 2014, Swiss voters passed the anti-immigration initiative, which states among other things that local workers should have priority for job openings. But is this feasible? How can Swiss businesses best deal with the new cap on immigration from European Union countries?");

        // The insertion order dossier1, dossier5, dossier4, dossier2, dossier3, dossier6 is the order
        // emitted, which keeps the identical pairs apart.
        DOSSIER_PREVIEWs.add(dossier1);
        DOSSIER_PREVIEWs.add(dossier5);
        DOSSIER_PREVIEWs.add(dossier4);
        DOSSIER_PREVIEWs.add(dossier2);
        DOSSIER_PREVIEWs.add(dossier3);
        DOSSIER_PREVIEWs.add(dossier6);
    }


    /**
     * The empty constructor carries the injection annotation so the dependency injector can build
     * the class; there is nothing to set up because all data is static.
     */
    @Inject
    public FakeDossierRepositoryImpl() {
    }

    @Override
    public Observable<List<DossierPreview>> getDossiers() {
        // Emits synchronously on subscribe: one onNext carrying the whole list, then completion,
        // with no error path.
        return Observable.just(DOSSIER_PREVIEWs);
    }
}
