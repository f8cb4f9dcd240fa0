/*
 * A text-button row in the dossier details list, identified by its group and compared by its text.
 */
package ch.dorbero.mobilelite.presentation.dossiers.details.model;

public class ButtonItemUiModel extends BaseDossierDetialItemUiModel {

    private String mText;

    @Override
    public boolean areItemsTheSame(BaseDossierDetialItemUiModel other) {
        // Identity is the group id alone, so any two buttons in one group count as the same item.
        // A null own group id throws.
        return other instanceof ButtonItemUiModel && getGroupId().equals(other.getGroupId());
    }

    @Override
    public boolean areContentsTheSame(BaseDossierDetialItemUiModel other) {
        // A null text on this button throws here. A null text on the other button just gives
        // false.
        return other instanceof ButtonItemUiModel && getText().equals(((ButtonItemUiModel) other).getText());
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }


}
