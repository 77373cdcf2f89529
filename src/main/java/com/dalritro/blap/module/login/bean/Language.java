/*
 * Holds one language code. The tests expect getLanguage to return "meiyoushezhi" before any code
 * is stored.
 */
package com.dalritro.blap.module.login.bean;

public class Language {
    private String languageCode;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
