/*
 * Plain mutable holder for one popup's data, filled field by field by FrontPopupPresenter while it
 * parses server JSON and then handed whole to the view. Every field starts as an empty string, so
 * getters never return null before a setter runs.
 */
package ch.dorbero.mobilelite.presentation.frontpopup;

public class FrontPopupModel {

    /**
     * appMesage and appDataPrivacy hold the title of the last header item inspected, not message
     * text; the presenter compares them with appMessage and privacyStatement to learn whether a
     * match was found.
     */
    String title = "", surTitle = "", appMesage = "", url = "", richhtmlTextData = "",id="",appDataPrivacy="";

    public FrontPopupModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSurTitle() {
        return surTitle;
    }

    public void setSurTitle(String surTitle) {
        this.surTitle = surTitle;
    }

    public String getAppMesage() {
        return appMesage;
    }

    public void setAppMesage(String appMesage) {
        this.appMesage = appMesage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRichhtmlTextData() {
        return richhtmlTextData;
    }

    public void setRichhtmlTextData(String richhtmlTextData) {
        this.richhtmlTextData = richhtmlTextData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppDataPrivacy() {
        return appDataPrivacy;
    }

    public void setAppDataPrivacy(String appDataPrivacy) {
        this.appDataPrivacy = appDataPrivacy;
    }
}
