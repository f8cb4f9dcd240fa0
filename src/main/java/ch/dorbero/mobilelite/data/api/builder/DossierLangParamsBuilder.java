/*
 * Stores a language string under the public "lang" key, which other code can read through
 * LANG_KEY.
 */
package ch.dorbero.mobilelite.data.api.builder;

public class DossierLangParamsBuilder extends ParamsBuilder {
    public static final String LANG_KEY = "lang";

    public DossierLangParamsBuilder addLang(String lang) {
        addPostParam(LANG_KEY, lang);
        return this;
    }
}
