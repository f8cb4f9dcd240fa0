/*
 * Holds a fixed, static list of dossier detail UI items and implements the repository interface
 * without any storage or network. The list has two groups. Each holds one header, four article
 * items with the same title, image and text, and one button, all tagged with the group's id and a
 * sort order. getDossierDetails and putDetailsIntoStorage return null, and clearCache does
 * nothing. Neither the injector's constructor nor any method reads the list.
 */
package ch.dorbero.mobilelite.data.dossiers.details;

import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierDetails;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.BaseDossierDetialItemUiModel;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.ButtonItemUiModel;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.HeaderItemUiModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class FakeDossierDetailsRepository implements DossierDetailsRepository {

    /**
     * Static, so every instance shares it. The static block fills it once when the class is first
     * initialised, in the order the items are added.
     */
    private static final List<BaseDossierDetialItemUiModel> DOSSIER_DETAIL_ITEMS = new ArrayList<>();

    static {
        // Group 0 header. Its sort order is 2, above the articles' 1 and the button's 0, which is
        // the reverse of the order in which they are added below.
        HeaderItemUiModel group1Header = new HeaderItemUiModel();
        group1Header.setTitle("Auslandschweiz aktuell");
        group1Header.setGroupId(0L);
        group1Header.setSortOrder(2);
        // The four group 0 articles differ only as objects: title, image, text, group id and sort
        // order 1 are the same for each, so sort order alone cannot tell them apart.
        ArticleItemUiModel group1Item1 = new ArticleItemUiModel();
        group1Item1.setTitle("STRATEGIE DES BUNDES");
        group1Item1.setImageUri("http://www.newsportal.example/image/42382664/3x2/305/203/2c38fea9cf5734eb5cf79363768cec8c/oF/rtxbuwy-jpg.jpg");
        group1Item1.setText("Bald neue Schweizerschulen im Ausland?");
        group1Item1.setGroupId(0L);
        group1Item1.setSortOrder(1);
        ArticleItemUiModel group1Item2 = new ArticleItemUiModel();
        group1Item2.setTitle("STRATEGIE DES BUNDES");
        group1Item2.setImageUri("http://www.newsportal.example/image/42382664/3x2/305/203/2c38fea9cf5734eb5cf79363768cec8c/oF/rtxbuwy-jpg.jpg");
        group1Item2.setText("Bald neue Schweizerschulen im Ausland?");
        group1Item2.setGroupId(0L);
        group1Item2.setSortOrder(1);
        ArticleItemUiModel group1Item3 = new ArticleItemUiModel();
        group1Item3.setTitle("STRATEGIE DES BUNDES");
        group1Item3.setImageUri("http://www.newsportal.example/image/42382664/3x2/305/203/2c38fea9cf5734eb5cf79363768cec8c/oF/rtxbuwy-jpg.jpg");
        group1Item3.setText("Bald neue Schweizerschulen im Ausland?");
        group1Item3.setGroupId(0L);
        group1Item3.setSortOrder(1);
        ArticleItemUiModel group1Item4 = new ArticleItemUiModel();
        group1Item4.setTitle("STRATEGIE DES BUNDES");
        group1Item4.setImageUri("http://www.newsportal.example/image/42382664/3x2/305/203/2c38fea9cf5734eb5cf79363768cec8c/oF/rtxbuwy-jpg.jpg");
        group1Item4.setText("Bald neue Schweizerschulen im Ausland?");
        group1Item4.setGroupId(0L);
        group1Item4.setSortOrder(1);
        // The button gets only a group id and sort order 0, with no title or text.
        ButtonItemUiModel button1 = new ButtonItemUiModel();
        button1.setGroupId(0L);
        button1.setSortOrder(0);
        // Added as header, four articles, then button, making entries 0 to 5 of the list.
        DOSSIER_DETAIL_ITEMS.add(group1Header);
        DOSSIER_DETAIL_ITEMS.add(group1Item1);
        DOSSIER_DETAIL_ITEMS.add(group1Item2);
        DOSSIER_DETAIL_ITEMS.add(group1Item3);
        DOSSIER_DETAIL_ITEMS.add(group1Item4);
        DOSSIER_DETAIL_ITEMS.add(button1);
        // Group 1 copies group 0 except for its header title and group id 1, so the list ends with
        // twelve items, six for each group.
        HeaderItemUiModel group2Header = new HeaderItemUiModel();
        group2Header.setTitle("E-Voting");
        group2Header.setGroupId(1L);
        group2Header.setSortOrder(2);
        ArticleItemUiModel group2Item1 = new ArticleItemUiModel();
        group2Item1.setTitle("STRATEGIE DES BUNDES");
        group2Item1.setImageUri("http://www.newsportal.example/image/42382664/3x2/305/203/2c38fea9cf5734eb5cf79363768cec8c/oF/rtxbuwy-jpg.jpg");
        group2Item1.setText("Bald neue Schweizerschulen im Ausland?");
        group2Item1.setGroupId(1L);
        group2Item1.setSortOrder(1);
        ArticleItemUiModel group2Item2 = new ArticleItemUiModel();
        group2Item2.setTitle("STRATEGIE DES BUNDES");
        group2Item2.setImageUri("http://www.newsportal.example/image/42382664/3x2/305/203/2c38fea9cf5734eb5cf79363768cec8c/oF/rtxbuwy-jpg.jpg");
        group2Item2.setText("Bald neue Schweizerschulen im Ausland?");
        group2Item2.setGroupId(1L);
        group2Item2.setSortOrder(1);
        ArticleItemUiModel group2Item3 = new ArticleItemUiModel();
        group2Item3.setTitle("STRATEGIE DES BUNDES");
        group2Item3.setImageUri("http://www.newsportal.example/image/42382664/3x2/305/203/2c38fea9cf5734eb5cf79363768cec8c/oF/rtxbuwy-jpg.jpg");
        group2Item3.setText("Bald neue Schweizerschulen im Ausland?");
        group2Item3.setGroupId(1L);
        group2Item3.setSortOrder(1);
        ArticleItemUiModel group2Item4 = new ArticleItemUiModel();
        group2Item4.setTitle("STRATEGIE DES BUNDES");
        group2Item4.setImageUri("http://www.newsportal.example/image/42382664/3x2/305/203/2c38fea9cf5734eb5cf79363768cec8c/oF/rtxbuwy-jpg.jpg");
        group2Item4.setText("Bald neue Schweizerschulen im Ausland?");
        group2Item4.setGroupId(1L);
        group2Item4.setSortOrder(1);
        // As in group 0, the button carries sort order 0 and no other fields.
        ButtonItemUiModel button2 = new ButtonItemUiModel();
        button2.setGroupId(1L);
        button2.setSortOrder(0);
        // Entries 6 to 11 of the list, in the same order as group 0.
        DOSSIER_DETAIL_ITEMS.add(group2Header);
        DOSSIER_DETAIL_ITEMS.add(group2Item1);
        DOSSIER_DETAIL_ITEMS.add(group2Item2);
        DOSSIER_DETAIL_ITEMS.add(group2Item3);
        DOSSIER_DETAIL_ITEMS.add(group2Item4);
        DOSSIER_DETAIL_ITEMS.add(button2);
    }

    /**
     * Has no dependencies, so the injector can build it with no arguments.
     */
    @Inject
    public FakeDossierDetailsRepository() {}

    @Override
    public Observable<DossierDetails> getDossierDetails(String id) {
        // Returns null whatever the id, not an Observable.
        return null;
    }

    @Override
    public Observable<DossierDetails> putDetailsIntoStorage(String id, DossierDetails details) {
        // Returns null, and the details passed in are not stored.
        return null;
    }

    @Override
    public void clearCache() {

    }
}
