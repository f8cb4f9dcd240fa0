/*
 * Callbacks the presenter uses to report outcomes: the filled model with a result code and id, or
 * an error message.
 */
package ch.dorbero.mobilelite.presentation.frontpopup;

import ch.dorbero.mobilelite.presentation.common.BaseView;
import ch.dorbero.mobilelite.presentation.common.IndicatorView;

public interface FrontPopupView extends BaseView,IndicatorView {
    void SuccessResponse(FrontPopupModel frontPopupModel, int result,String id);
    void FailureResponse(String message);
}
