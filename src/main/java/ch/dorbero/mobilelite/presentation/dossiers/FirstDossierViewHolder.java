/*
 * Holder for the enlarged first dossier row, adding a main text view that the adapter fills with
 * the dossier's content.
 */
package ch.dorbero.mobilelite.presentation.dossiers;

import android.view.View;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;

public class FirstDossierViewHolder extends DossierViewHolder {

    public TextView mDossierTextMain;

    public FirstDossierViewHolder(View itemView) {
        super(itemView);
        mDossierTextMain = (TextView) itemView.findViewById(R.id.dossier_item_text_main);
    }

}
