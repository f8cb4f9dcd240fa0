/*
 * Holds the dossier row's views, looked up once from the item layout so binding can reuse them;
 * mWholeView is the row root that the adapter uses as the click target.
 */
package ch.dorbero.mobilelite.presentation.dossiers;

import android.view.View;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.articles.ArticlesAdapter;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;

public class DossierViewHolder extends ArticlesAdapter.ViewHolder {

    public View mWholeView;

    public DownloadImageView mDossierImage;

    public TextView mDossierText;

    public TextView mDossierContent;

    public DossierViewHolder(View itemView) {
        super(itemView);
        mWholeView = itemView;
        mDossierImage = (DownloadImageView) itemView.findViewById(R.id.dossier_item_image);
        mDossierText = (TextView) itemView.findViewById(R.id.dossier_item_text);
        // A layout without this id leaves mDossierContent null, and the adapter checks for that
        // before using it.
        mDossierContent = (TextView) itemView.findViewById(R.id.dossier_item_content);
    }

}
